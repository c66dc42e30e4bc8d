// Stand-in for the Aliyun player SDK (com.aliyun.player), which no registry here serves and whose
// player is native code. It holds only what this app calls.
package com.aliyun.player;

import android.view.Surface;

public interface IPlayer {

    interface OnPreparedListener {
        void onPrepared();
    }

    void setOnPreparedListener(OnPreparedListener listener);

    void setSurface(Surface surface);

    void surfaceChanged();

    void setAutoPlay(boolean autoPlay);

    void prepare();

    void start();

    void stop();

    void release();
}
