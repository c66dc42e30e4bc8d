package com.selvenex.basecommon.apkUpdate;

import android.content.Context;

public class MyAppUtils {

    /**
     * The app's package name, e.g. for a "package:" settings URI.
     */
    public static String getPackageName(Context context) {
        return context.getPackageName();
    }
}
