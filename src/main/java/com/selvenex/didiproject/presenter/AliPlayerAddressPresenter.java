/*
 * Requests a player address for a device and reports it to an AliPlayerAddressView.
 * getAliPlayerAddress builds the query and enqueues a Retrofit call. The callback turns the JSON
 * reply, or the transport error, into a success or failure call on the view. Each callback checks
 * getView() first, so a reply that arrives while no view is held is dropped.
 */
package com.selvenex.didiproject.presenter;

import android.util.ArrayMap;
import android.util.Log;

import com.selvenex.basecommon.base.BasePresenter;
import com.selvenex.basecommon.http.Api.ApiUtils;
import com.selvenex.didiproject.iview.AliPlayerAddressView;
import com.selvenex.didiproject.ui.activity.ShowMonitorActivity;
import com.google.gson.JsonObject;

import java.util.Map;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class AliPlayerAddressPresenter extends BasePresenter<AliPlayerAddressView, ShowMonitorActivity> {
    public AliPlayerAddressPresenter(AliPlayerAddressView aliPlayerAddressView, ShowMonitorActivity showMonitorActivity) {
        super(aliPlayerAddressView, showMonitorActivity);
    }

    /**
     * deviceCode must be non-null. It is lowercased before sending, so "CAM01" goes out as
     * "cam01", and the scheme is always requested as rtmp.
     */
    public void getAliPlayerAddress(String deviceCode) {
        Map<String, String> params = new ArrayMap<>();
        params.put("deviceCode", deviceCode.toLowerCase());
        params.put("scheme", "rtmp");
        // enqueue runs the request asynchronously and returns at once; the result reaches the view
        // only through the callbacks below.
        ApiUtils.getFarmAPi().getAliPlayerAddress(params).enqueue(new Callback<JsonObject>() {
            @Override
            public void onResponse(Call<JsonObject> call, Response<JsonObject> response) {
                Log.d("TAG", "onResponse: ");
                if (getView()!=null){
                    JsonObject jsonObject = response.body();
                    // Code 200 means success, and "data" then carries the address string. Any
                    // other code delivers the server's "message" as the failure text. A reply
                    // with an HTTP error status has no body; its status is the failure text.
                    if (jsonObject == null) {
                        getView().getAliPlayerAddressFailed(response.code() + " " + response.message());
                    } else if (jsonObject.get("code").getAsInt() == 200){
                        String data = jsonObject.get("data").getAsString();

                        getView().getAliPlayerAddressSuccess(data);
                    } else {
                        String message = jsonObject.get("message").getAsString();
                        getView().getAliPlayerAddressFailed(message);
                    }
                }
            }

            @Override
            public void onFailure(Call<JsonObject> call, Throwable t) {
                if (getView() != null) {
                    // Network and conversion errors arrive here; the throwable's toString, its
                    // class name plus message, becomes the failure text.
                    getView().getAliPlayerAddressFailed(t.toString());
                }
            }
        });
    }
}
