// Stand-in for the Ys7/Hikvision EZOpenSDK player (com.videogo.openapi), which is native ARM code
// that cannot run on a JVM. It holds only what this app calls: it keeps the device, camera and
// surface it is given and whether live play was started; no video.
package com.videogo.openapi;

import android.view.SurfaceHolder;

public class EZPlayer {

    private final String deviceSerial;
    private final int cameraNo;
    private SurfaceHolder surfaceHolder;
    private boolean playing;

    EZPlayer(String deviceSerial, int cameraNo) {
        this.deviceSerial = deviceSerial;
        this.cameraNo = cameraNo;
    }

    public boolean setSurfaceHold(SurfaceHolder surfaceHolder) {
        this.surfaceHolder = surfaceHolder;
        return true;
    }

    /** Starts live play on the held surface; returns false while there is none. */
    public boolean startRealPlay() {
        playing = surfaceHolder != null;
        return playing;
    }

    public boolean stopRealPlay() {
        playing = false;
        return true;
    }

    /** Frees the player: it lets go of its surface and plays no more. */
    public void release() {
        stopRealPlay();
        surfaceHolder = null;
    }

    @Override
    public String toString() {
        return "EZPlayer{device=" + deviceSerial + ", camera=" + cameraNo + ", playing=" + playing + "}";
    }
}
