/*
 * Reads and writes app settings (debug, log and config-display flags and a host type number)
 * through MySharePreferencesUtils under fixed key strings. getInstance lazily creates one shared
 * instance with the first context passed, and ignores contexts passed later. The boolean getters
 * default to true and the host type defaults to 0 when nothing has been stored. getAppHost logs
 * the stored host type but returns the same fixed address as getReleaseHost.
 */
package com.selvenex.basecommon.config;

import android.content.Context;

import com.selvenex.basecommon.untils.L;
import com.selvenex.basecommon.untils.MySharePreferencesUtils;

public class AppConfigUntils {
    public static String IS_DEBUG = "WEBUYAppDebug";
    public static String IS_LOG = "WEBUYAppLog";

    public static String APP_HOST_TYPE = "WEBUYAppHostType";
    public static String SHOW_CONFIG = "WEBUYAppConfig";
    private Context mContext;
    public static AppConfigUntils appConfigUntils;

    /**
     * The public constructor bypasses the shared instance, so objects built here keep their own
     * context.
     */
    public AppConfigUntils(Context context) {
        this.mContext = context;
    }

    public static AppConfigUntils getInstance(Context context) {
        if (null == appConfigUntils) {
            appConfigUntils = new AppConfigUntils(context);
        }
        return appConfigUntils;
    }

    public void setIsDebug(boolean isDebug) {
        MySharePreferencesUtils.setParam(mContext, IS_DEBUG, isDebug);
    }

    public boolean getDebug() {
        return (boolean) MySharePreferencesUtils.getParam(mContext, IS_DEBUG, true);
    }

    public void setShowConfig(boolean showConfig) {
        MySharePreferencesUtils.setParam(mContext, SHOW_CONFIG, showConfig);
    }

    public boolean getShowConfig() {
        return (boolean) MySharePreferencesUtils.getParam(mContext, SHOW_CONFIG, true);
    }


    public void setIsLog(boolean isLog) {
        MySharePreferencesUtils.setParam(mContext, IS_LOG, isLog);
    }

    public boolean getIsLog() {
        return (boolean) MySharePreferencesUtils.getParam(mContext, IS_LOG, true);
    }

    public void setAppHostType(int appHostType) {
        MySharePreferencesUtils.setParam(mContext, APP_HOST_TYPE, appHostType);
    }

    public int getAPPHostType() {
        // The cast expects an int stored by setAppHostType; with no stored value the default 0 is
        // returned.
        return (int) MySharePreferencesUtils.getParam(mContext, APP_HOST_TYPE, 0);
    }

    /**
     * 获取APPHost
     */
    public String getAppHost() {
        L.i("==========================>getAppHost" + (int) MySharePreferencesUtils.getParam(mContext, APP_HOST_TYPE, 0));
        // 正式地址
        return "https://farm-api.example/";
    }

    /**
     * 获取正式的APPHost
     */
    public String getReleaseHost() {
        return "https://farm-api.example/";
    }
}
