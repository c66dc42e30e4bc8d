// Stand-in for the Aliyun player SDK (com.aliyun.player), which no registry here serves and whose
// player is native code. It holds only what this app calls: it keeps the surface and data source
// it is given and reports prepared through the app's listener; no video.
package com.aliyun.player;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.view.Surface;

import com.aliyun.player.source.UrlSource;

public class AliPlayer implements IPlayer {

    private final Context context;
    private final Handler handler = new Handler(Looper.getMainLooper());
    private OnPreparedListener onPreparedListener;
    private Surface surface;
    private UrlSource dataSource;
    private boolean autoPlay;
    private boolean playing;

    AliPlayer(Context context) {
        this.context = context;
    }

    public void setDataSource(UrlSource source) {
        dataSource = source;
    }

    @Override
    public void setOnPreparedListener(OnPreparedListener listener) {
        onPreparedListener = listener;
    }

    @Override
    public void setSurface(Surface surface) {
        this.surface = surface;
    }

    @Override
    public void surfaceChanged() {
    }

    @Override
    public void setAutoPlay(boolean autoPlay) {
        this.autoPlay = autoPlay;
    }

    /**
     * Prepares the data source; once done, on the main thread, it reports prepared to the listener
     * and starts playing if auto play is on. Without a data source there is nothing to prepare.
     */
    @Override
    public void prepare() {
        if (dataSource == null) {
            return;
        }
        handler.post(new Runnable() {
            @Override
            public void run() {
                if (onPreparedListener != null) {
                    onPreparedListener.onPrepared();
                }
                if (autoPlay) {
                    start();
                }
            }
        });
    }

    @Override
    public void start() {
        playing = true;
    }

    @Override
    public void stop() {
        playing = false;
        handler.removeCallbacksAndMessages(null);
    }

    /** Frees the player: it stops and lets go of its surface and data source. */
    @Override
    public void release() {
        stop();
        surface = null;
        dataSource = null;
    }
}
