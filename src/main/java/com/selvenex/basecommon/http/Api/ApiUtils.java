/*
 * Hands out one shared Retrofit proxy per service interface, each built on first request from the
 * Retrofit instance that RetrofitUtils.get().retrofit() returns and then kept in a static field.
 * Callers go through these getters rather than calling create themselves, so every later call for
 * the same interface gets the same proxy for the life of the process.
 */
package com.selvenex.basecommon.http.Api;

import com.selvenex.basecommon.http.retrofit.RetrofitUtils;

public class ApiUtils {
    /**
     * Each field stays null until its getter first runs, and once set it is never replaced, so a
     * later change to the Retrofit setup does not reach proxies already built.
     */
    private static LoginAPi loginAPi;
    private static FarmApi farmApi;
    private static WishApi wishApi;
    private static PlanApi planApi;
    private static AppVersionApi appVersionApi;

    private static TodoItemsApi todoItemsApi;
    private static DownloadFileApi downloadFileApi;
    private static EZOpenSdkApi ezOpenSdkApi;

    public static LoginAPi getLoginAPi(){
        if (loginAPi == null){
            loginAPi = RetrofitUtils.get().retrofit().create(LoginAPi.class);
        }
        return loginAPi;
    }

    public static FarmApi getFarmAPi(){
        if (farmApi == null){
            farmApi = RetrofitUtils.get().retrofit().create(FarmApi.class);
        }
        return farmApi;
    }

    public static WishApi getWishApi(){
        if (wishApi == null){
            wishApi = RetrofitUtils.get().retrofit().create(WishApi.class);
        }
        return wishApi;
    }

    public static PlanApi getPlanAPi(){
        if (planApi == null){
            planApi = RetrofitUtils.get().retrofit().create(PlanApi.class);
        }
        return planApi;
    }

    public static AppVersionApi getAppVersionApi() {
        if (appVersionApi == null) {
            appVersionApi = RetrofitUtils.get().retrofit().create(AppVersionApi.class);
        }
        return appVersionApi;
    }

    public static TodoItemsApi getTodoItemsApi() {
        if (todoItemsApi == null) {
            todoItemsApi = RetrofitUtils.get().retrofit().create(TodoItemsApi.class);
        }
        return todoItemsApi;
    }

    public static DownloadFileApi getDownloadFileApi() {
        if (downloadFileApi == null) {
            downloadFileApi = RetrofitUtils.get().retrofit().create(DownloadFileApi.class);
        }
        return downloadFileApi;
    }

    /**
     * Same lazy pattern, but this interface's one endpoint carries an absolute URL, so the shared
     * base URL does not apply to it.
     */
    public static EZOpenSdkApi getEZOpenSdkApi(){
        if (ezOpenSdkApi == null) {
            ezOpenSdkApi = RetrofitUtils.get().retrofit().create(EZOpenSdkApi.class);
        }
        return ezOpenSdkApi;
    }
}
