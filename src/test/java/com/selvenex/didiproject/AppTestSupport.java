package com.selvenex.didiproject;

import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;

import com.alibaba.android.arouter.launcher.ARouter;
import com.google.gson.Gson;
import com.selvenex.basecommon.bean.LoginUser;
import com.selvenex.basecommon.http.Api.ApiUtils;
import com.selvenex.basecommon.http.retrofit.HttpResponse;
import com.selvenex.basecommon.http.retrofit.RetrofitUtils;
import com.selvenex.basecommon.base.BaseAppliccation;
import com.selvenex.basecommon.base.LoginManager;
import com.selvenex.basecommon.config.AppConfigUntils;
import com.selvenex.basecommon.dailog.CommonHintDialogBuilder;
import com.selvenex.stubs.server.BackendServer;
import com.selvenex.stubs.server.CameraCloudServer;

import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.util.ReflectionHelpers;

import butterknife.internal.DebouncingOnClickListener;

import java.lang.reflect.Field;
import java.util.HashMap;
import java.util.Map;
import java.util.function.BooleanSupplier;

/**
 * Joins the app to the backend's and the camera cloud's stand-ins for a test: one of each per sandbox, the backend's its state reloaded from the data file before each test, and the app's own singletons
 * (which keep the first Application they are given) pointed at this test's Application.
 */
@RunWith(RobolectricTestRunner.class)
public abstract class AppTestSupport {

    protected static BackendServer server;
    /** The camera cloud's token service, for the app key and secret the app is built with. */
    protected static CameraCloudServer cloud;

    static {
        server = BackendServer.start(0);
        cloud = CameraCloudServer.start(0, "YOUR_APP_KEY", "YOUR_APP_SECRET");
    }

    protected Application app;

    @Before
    public void joinApp() {
        app = RuntimeEnvironment.getApplication();
        server.reset();
        // Each Robolectric sandbox (one per graphics mode) has its own copy of these classes and its
        // own server, so the app's Retrofit is built again for this sandbox's server.
        System.setProperty("app.host", server.baseUrl());
        System.setProperty("camera.cloud.host", cloud.baseUrl());
        BaseAppliccation.ImgHost = server.baseUrl();
        ReflectionHelpers.setStaticField(RetrofitUtils.class, "retrofitUtils", null);
        for (Field api : ApiUtils.class.getDeclaredFields()) {
            ReflectionHelpers.setStaticField(api, null);
        }
        LoginManager.loginManager = null;
        AppConfigUntils.appConfigUntils = null;
        // ARouter keeps the Application of its first init; start it again on this test's one.
        ARouter.openDebug();
        ARouter.getInstance().destroy();
        ARouter.init(app);
        // Static UI state left by the last test: ButterKnife's click guard (re-enabled by a looper
        // message that the reset drops) and the hint dialog of the last test's activity.
        ReflectionHelpers.setStaticField(DebouncingOnClickListener.class, "enabled", true);
        ReflectionHelpers.setStaticField(CommonHintDialogBuilder.class, "dialog", null);
    }

    /** Logs in through the stand-in's password login and stores the user as LoginActivity does. */
    public LoginUser loginAs(String phone, String password) {
        Map<String, Object> map = new HashMap<>();
        map.put("userName", phone);
        map.put("passWord", password);
        map.put("type", 7);
        HttpResponse response = ApiUtils.getLoginAPi().doLogin(map).blockingFirst();
        Gson gson = new Gson();
        LoginUser user = gson.fromJson(gson.toJson(response.getData()), LoginUser.class);
        LoginManager loginManager = LoginManager.getInstance(app);
        loginManager.setToken(user.getToken());
        loginManager.login(user);
        return user;
    }

    /** Runs the main looper, letting the stand-in's replies arrive, until the condition holds. */
    public static boolean waitFor(BooleanSupplier condition) throws InterruptedException {
        for (int i = 0; i < 400; i++) {
            ShadowLooper.idleMainLooper();
            if (condition.getAsBoolean()) {
                return true;
            }
            Thread.sleep(10);
        }
        return false;
    }

    /** The next activity started on the Application (ARouter starts them there), waiting for it. */
    public static Intent nextStartedActivity() throws InterruptedException {
        Application application = RuntimeEnvironment.getApplication();
        Intent[] started = new Intent[1];
        waitFor(() -> (started[0] = shadowOf(application).getNextStartedActivity()) != null);
        return started[0];
    }
}
