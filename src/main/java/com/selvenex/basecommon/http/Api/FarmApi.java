/*
 * Declares the farm-side requests: live-stream addresses, banners, commended farms, farm lists,
 * the city tree, and an update of farmer data. Most return an RxJava Observable of HttpResponse,
 * but getAliPlayerAddress returns a Call that the caller must execute or enqueue and that yields
 * raw JSON.
 */
package com.selvenex.basecommon.http.Api;

import com.google.gson.JsonObject;
import com.selvenex.basecommon.http.retrofit.HttpResponse;

import io.reactivex.Observable;

import java.util.Map;

import okhttp3.RequestBody;

import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Query;
import retrofit2.http.QueryMap;

public interface FarmApi {

    @GET("/api/live/getLiveAddress")
    Call<JsonObject> getAliPlayerAddress(@QueryMap Map<String, String> params);

    /**
     * String arguments passed as null are left out of the query, while the int arguments are
     * primitives and always appear, 0 included.
     */
    @GET("/api/banner/selectBannerList")
    Observable<HttpResponse> getBanners(@Query("token") String token,
                                        @Query("name") String name,
                                        @Query("houseTypes") String houseTypes,
                                        @Query("genreId") int genreId,
                                        @Query("category") String category,
                                        @Query("cyclone") int cyclone,
                                        @Query("farmerId") int farmerId,
                                        @Query("houseType") int houseType);

    @GET("/api/farm/selectCommendFarmList")
    Observable<HttpResponse> getCommendFarmList();

    /**
     * A page of commended farms (HomePageList), unlike the no-argument list of FarmBean above.
     */
    @GET("/api/farm/selectCommendFarmPage")
    Observable<HttpResponse> getCommendFarmList(@QueryMap Map<String, String> map);

    @GET("/api/live/selectLiveList")
    Observable<HttpResponse> getLives(@QueryMap Map<String, String> params);

    @GET("/api/farm/selectFarmList")
    Observable<HttpResponse> getFarmListForFarmId(@Query("keyword") int keyword);

    @GET("/sys/selectCityTree")
    Observable<HttpResponse> getCityTree(@Query("parentId") int parentId);

    /**
     * The body goes out exactly as the caller built it, media type included; no converter touches
     * it.
     */
    @POST("/api/farmer/updateFarmer")
    Observable<HttpResponse> changeFarmerInfo(@Body RequestBody body);
}
