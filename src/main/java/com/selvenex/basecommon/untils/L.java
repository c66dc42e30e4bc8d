package com.selvenex.basecommon.untils;

import android.util.Log;

import com.selvenex.basecommon.config.AppConfig;
import com.selvenex.basecommon.config.AppConfigUntils;

/**
 * Log helper. Logging follows the stored log switch (AppConfigUntils.getIsLog) once AppConfigUntils
 * exists, and AppConfig.isLog before that.
 */
public class L {

    private static final String TAG = "selvenex";

    private L() {
    }

    private static boolean isLog() {
        if (AppConfigUntils.appConfigUntils != null) {
            return AppConfigUntils.appConfigUntils.getIsLog();
        }
        return AppConfig.isLog;
    }

    public static void i(String msg) {
        if (isLog()) {
            Log.i(TAG, msg);
        }
    }

    public static void e(String msg) {
        if (isLog()) {
            Log.e(TAG, msg);
        }
    }
}
