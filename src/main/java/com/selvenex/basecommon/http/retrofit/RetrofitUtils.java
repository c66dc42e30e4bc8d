package com.selvenex.basecommon.http.retrofit;

import android.text.TextUtils;

import com.google.gson.GsonBuilder;
import com.google.gson.ToNumberPolicy;
import com.selvenex.basecommon.base.BaseAppliccation;
import com.selvenex.basecommon.base.LoginManager;
import com.selvenex.basecommon.config.AppConfigUntils;

import java.io.IOException;

import okhttp3.HttpUrl;
import okhttp3.Interceptor;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;
import retrofit2.Retrofit;
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;

/**
 * The one Retrofit of the app. The base URL is AppConfigUntils.getAppHost(), or the JVM system
 * property "app.host" when it is set (it must end with "/"). The token saved at login is sent
 * in the "token" header. A request for the camera cloud (EZOpenSdkApi's host) goes to the base URL
 * of the JVM system property "camera.cloud.host" when it is set, and as written otherwise.
 */
public class RetrofitUtils {

    private static final String CAMERA_CLOUD_HOST = "open.ys7.com";

    private static RetrofitUtils retrofitUtils;
    private Retrofit retrofit;

    public static RetrofitUtils get() {
        if (retrofitUtils == null) {
            retrofitUtils = new RetrofitUtils();
        }
        return retrofitUtils;
    }

    public Retrofit retrofit() {
        if (retrofit == null) {
            String host = System.getProperty("app.host");
            if (TextUtils.isEmpty(host)) {
                host = AppConfigUntils.getInstance(BaseAppliccation.getInstance()).getAppHost();
            }
            OkHttpClient client = new OkHttpClient.Builder()
                    .addInterceptor(new Interceptor() {
                        @Override
                        public Response intercept(Chain chain) throws IOException {
                            Request request = chain.request();
                            String cloud = System.getProperty("camera.cloud.host");
                            if (!TextUtils.isEmpty(cloud) && CAMERA_CLOUD_HOST.equals(request.url().host())) {
                                HttpUrl base = HttpUrl.get(cloud);
                                request = request.newBuilder().url(request.url().newBuilder().scheme(base.scheme())
                                        .host(base.host()).port(base.port()).build()).build();
                            }
                            String token = LoginManager.getInstance(BaseAppliccation.getInstance()).getToken();
                            if (!TextUtils.isEmpty(token)) {
                                request = request.newBuilder().header("token", token).build();
                            }
                            return chain.proceed(request);
                        }
                    })
                    .build();
            // Numbers inside HttpResponse.data keep their JSON text (7 stays 7, not 7.0), so the
            // data can be written back to JSON and parsed into the beans unchanged.
            retrofit = new Retrofit.Builder()
                    .baseUrl(host)
                    .client(client)
                    .addConverterFactory(GsonConverterFactory.create(new GsonBuilder()
                            .setObjectToNumberStrategy(ToNumberPolicy.LAZILY_PARSED_NUMBER)
                            .create()))
                    .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
                    .build();
        }
        return retrofit;
    }
}
