// Stand-in for the Ys7/Hikvision EZOpenSDK (com.videogo.openapi), whose player is native ARM code
// that cannot run on a JVM. It holds only what this app calls: it keeps the app key and access
// token and creates EZPlayer stand-ins; no video.
package com.videogo.openapi;

import android.app.Application;

public class EZOpenSDK {

    private static EZOpenSDK sInstance;

    private final Application application;
    private final String appKey;
    private String accessToken;

    private EZOpenSDK(Application application, String appKey) {
        this.application = application;
        this.appKey = appKey;
    }

    /** Must run (in Application.onCreate) before getInstance(). */
    public static boolean initLib(Application application, String appKey) {
        sInstance = new EZOpenSDK(application, appKey);
        return true;
    }

    public static EZOpenSDK getInstance() {
        return sInstance;
    }

    /** The token last set, or null while none is. */
    public String getEZAccessToken() {
        return accessToken;
    }

    public void setAccessToken(String accessToken) {
        this.accessToken = accessToken;
    }

    public EZPlayer createPlayer(String deviceSerial, int cameraNo) {
        return new EZPlayer(deviceSerial, cameraNo);
    }
}
