package com.selvenex.basecommon.base;

import android.app.Application;
import android.os.Environment;

import com.alibaba.android.arouter.launcher.ARouter;
import com.hjq.toast.ToastUtils;
import com.selvenex.basecommon.config.AppConfigUntils;
import com.videogo.openapi.EZOpenSDK;
import com.yxp.permission.util.lib.PermissionUtil;

import java.io.File;

/**
 * Application: keeps the instance for code without a Context, sets the image host and starts
 * ARouter, the toast library, the permission helper and the camera SDK.
 */
public class BaseAppliccation extends Application {

    /**
     * Same placeholder key as EZOpenSdkApi's token URL.
     */
    private static final String EZ_APP_KEY = "YOUR_APP_KEY";

    private static BaseAppliccation instance;

    /**
     * Prefix for relative image URLs: the app host, or the base URL named by the JVM system
     * property "app.host".
     */
    public static String ImgHost;

    public static BaseAppliccation getInstance() {
        return instance;
    }

    /**
     * Image folder used before Android 11.
     */
    public static String getStorageDirectory() {
        return Environment.getExternalStorageDirectory().getAbsolutePath() + File.separator
                + "didiproject" + File.separator + "Images";
    }

    @Override
    public void onCreate() {
        super.onCreate();
        instance = this;
        ImgHost = System.getProperty("app.host", AppConfigUntils.getInstance(this).getAppHost());

        ARouter.init(this);
        ToastUtils.init(this);
        PermissionUtil.getInstance().init(this);
        EZOpenSDK.initLib(this, EZ_APP_KEY);
    }
}
