/*
 * Requests an access token from an absolute URL fixed in the annotation, so the shared base URL
 * does not apply.
 */
package com.selvenex.basecommon.http.Api;

import com.google.gson.JsonObject;

import retrofit2.Call;
import retrofit2.http.GET;

public interface EZOpenSdkApi {

    @GET("https://open.ys7.com/api/lapp/trust/device/v2/token/get?appKey=YOUR_APP_KEY&appSecret=YOUR_APP_SECRET")
    Call<JsonObject> getAccessToken();
}
