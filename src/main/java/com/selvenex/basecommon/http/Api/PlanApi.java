/*
 * Declares breeding-plan requests: reading, updating and inserting a farmer's plan, reading and
 * inserting farmer-plan relations, and plain GETs for the company's service lists, banks,
 * insurances and salespeople. Request bodies are either prebuilt RequestBody objects sent
 * unchanged or a raw Map left to whatever converter the shared Retrofit instance has.
 */
package com.selvenex.basecommon.http.Api;

import com.selvenex.basecommon.http.retrofit.HttpResponse;

import io.reactivex.Observable;

import java.util.Map;

import okhttp3.RequestBody;

import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Query;

public interface PlanApi {

    @GET("/api/farmPlanning/selectPlanningList")
    Observable<HttpResponse> getCustomizedBreedingPlan(@Query("farmerId") int farmerId);

    @POST("/api/farmPlanning/updatePlanningList")
    Observable<HttpResponse> saveCustomizedBreedingPlan(@Body RequestBody map);

    @POST("/api/farmPlanning/inertPlanningList")
    Observable<HttpResponse> insertCustomizedBreedingPlan(@Body RequestBody map);

    /**
     * Both filters are primitive ints, so both are always sent, even when 0.
     */
    @GET("/api/farmerPlanRela/selectPlanRela")
    Observable<HttpResponse> selectPlanRela(@Query("farmerId") int farmerId, @Query("type") int type);

    @GET("/api/company/selectVeterinarian")
    Observable<HttpResponse> getVeterinarian();

    @GET("/api/company/selectAnimalNutrition")
    Observable<HttpResponse> getAnimalNutrition();

    @GET("/api/company/selectAnimalHealth")
    Observable<HttpResponse> getAnimalHealth();

    @GET("/api/company/selectInspectionQuaran")
    Observable<HttpResponse> getInspectionAndQuarantine();

    @GET("/api/company/selectCalfCourse")
    Observable<HttpResponse> getCalfSource();

    @GET("/api/company/selectEcologicalBreeding")
    Observable<HttpResponse> getEcologicalBreeding();

    @GET("/api/userBank/selectUserBankList")
    Observable<HttpResponse> getBanks();

    @GET("/api/userinsurance/selectUserInsurance")
    Observable<HttpResponse> getInsurances();

    @GET("/sys/operationSalesman/selectOperationSales")
    Observable<HttpResponse> getOperationSalesman(@Query("companyId") int companyId);

    /**
     * The raw Map is untyped, so nothing checks its keys or value types at compile time; how it is
     * written to the body depends on the converter registered with the shared Retrofit instance.
     */
    @POST("/api/farmerPlanRela/insertFarmerPlanRela")
    Observable<HttpResponse> insertFarmerPlanRela(@Body Map map);

}
