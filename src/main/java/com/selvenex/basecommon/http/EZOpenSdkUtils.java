/*
 * Fetches an access token for the EZOpenSDK video SDK over HTTP and lets the caller install it
 * into the SDK's singleton. getEZOpenSdkToken only reports the token through SetTokenResponse; the
 * caller must pass it on to setToken, and hasSetToken checks whether the SDK currently holds one.
 */
package com.selvenex.basecommon.http;

import com.selvenex.basecommon.http.Api.ApiUtils;
import com.google.gson.JsonObject;
import com.videogo.openapi.EZOpenSDK;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class EZOpenSdkUtils {
    public boolean hasSetToken() {
        if (EZOpenSDK.getInstance().getEZAccessToken() == null) {
            return false;
        } else {
            return true;
        }
    }

    public void setToken(String token) {
        EZOpenSDK.getInstance().setAccessToken(token);
    }

    public void getEZOpenSdkToken(SetTokenResponse setTokenResponse) {
        ApiUtils.getEZOpenSdkApi().getAccessToken().enqueue(new Callback<JsonObject>() {
            @Override
            public void onResponse(Call<JsonObject> call, Response<JsonObject> response) {
                JsonObject responseBody = response.body();
                // A reply with an HTTP error status has no body; its status is the failure.
                if (responseBody == null) {
                    setTokenResponse.onFailed(response.code() + " " + response.message());
                } else if (responseBody.get("code").getAsInt() == 200) {
                    String token = responseBody.get("data").getAsJsonObject().get("accessToken").getAsString();
                    setTokenResponse.onSuccess(token);
                } else {
                    String msg = responseBody.get("msg").getAsString();
                    setTokenResponse.onFailed(msg);
                }
            }

            @Override
            public void onFailure(Call<JsonObject> call, Throwable t) {
                // Network and body-conversion failures arrive here and never in onResponse, so
                // onFailed gets the exception's class name and message.
                setTokenResponse.onFailed(t.toString());
            }
        });
    }


    public interface SetTokenResponse {
        void onSuccess(String accessToken);

        void onFailed(String errorMessage);
    }
}
