/*
 * Declares image upload and the detail-value and apply-module requests; paths with and without a
 * leading slash are mixed here, so they resolve against the base URL differently.
 */
package com.selvenex.basecommon.http.Api;

import com.selvenex.basecommon.http.retrofit.HttpResponse;

import io.reactivex.Observable;

import java.util.Map;

import okhttp3.MultipartBody;

import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.Multipart;
import retrofit2.http.POST;
import retrofit2.http.Part;
import retrofit2.http.QueryMap;

public interface WishApi {
    @POST("sys/imge/upload")
    @Multipart
    Observable<HttpResponse> uploadFile(@Part MultipartBody.Part file,
                                        @Part MultipartBody.Part type);
    @POST("/api/tab/inertDetailValue")
    Observable<HttpResponse> insertDetailValue(@Body Map<String, Object> map);

    @GET("api/tab/selectDetailValue")
    Observable<HttpResponse>selectDetailValue(@QueryMap Map<String,Object> map);
    @POST("api/tab/updateDetailValue")
    Observable<HttpResponse> updateDetailValue(@Body Map<String, Object> map);

    @GET("api/apply/selectApplyModuleList")
    Observable<HttpResponse> selectApplyModuleList(@QueryMap Map<String,Object> map);
    @GET("api/apply/selectApplyModuleDetail")
    Observable<HttpResponse> selectApplyModuleDetail(@QueryMap Map<String,Object> map);
}
