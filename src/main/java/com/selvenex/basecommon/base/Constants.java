package com.selvenex.basecommon.base;

/**
 * ARouter paths shared across modules. They are compile-time constants because @Route reads them.
 */
public final class Constants {

    public static final String ACTIVITY_URL_OTHER_LOGIN = "/login/LoginActivity";

    public static final String ACTIVITY_URL_OTHER_WebView = "/base/WebViewActivity";

    private Constants() {
    }
}
