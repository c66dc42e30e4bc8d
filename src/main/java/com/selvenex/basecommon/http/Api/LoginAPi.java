/*
 * Declares sign-in and account requests: an SMS code request, password and SMS login posted as
 * form fields, user-info lookups, and a password change.
 */
package com.selvenex.basecommon.http.Api;

import com.selvenex.basecommon.http.retrofit.HttpResponse;

import io.reactivex.Observable;

import java.util.Map;

import retrofit2.http.Field;
import retrofit2.http.FieldMap;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Query;
import retrofit2.http.QueryMap;

public interface LoginAPi {
    /**
     * Paths without a leading slash, as here, resolve under the base URL's own path, while those
     * starting with a slash replace that path from the host root.
     */
    @GET("sms")
    Observable<HttpResponse> sendSMS(@QueryMap Map<String,Object> map);
    /**
     * Each map entry becomes one form field; Retrofit rejects a null key or null value in the map.
     */
    @FormUrlEncoded
    @POST("login")
    Observable<HttpResponse> doLogin(@FieldMap Map<String,Object> map);
    @FormUrlEncoded
    @POST("mobile/login")
    Observable<HttpResponse> smsLogin(@FieldMap Map<String, Object> map);
    @GET("/api/user/getUserInfo")
    Observable<HttpResponse> getUserInfoForId(@Query("type") int type,
                                              @Query("userId")int userId);
    @GET("api/getUserInfo")
    Observable<HttpResponse> getUserInfo();

    @FormUrlEncoded
    @POST("/api/updatePass")
    Observable<HttpResponse> changePassword(@Field("loginId") int loginId,
                                            @Field("password") String password,
                                            @Field("passwordNew") String passwordNew);
}
