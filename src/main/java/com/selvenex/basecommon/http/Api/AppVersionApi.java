/*
 * Declares two version-check GET requests, each sending its integers as query parameters and
 * returning the server's reply as an HttpResponse stream.
 */
package com.selvenex.basecommon.http.Api;

import com.selvenex.basecommon.http.retrofit.HttpResponse;

import io.reactivex.Observable;

import retrofit2.http.GET;
import retrofit2.http.Query;

public interface AppVersionApi {
    @GET("/sys/selectAppVersion")
    Observable<HttpResponse> getAppVersion(@Query("appVersion") int appVersion,
                                           @Query("type") int type);

    @GET("/sys/selectAreaVersion")
    Observable<HttpResponse> getAreaVersion(@Query("areaVersion") int areaVersion);
}
