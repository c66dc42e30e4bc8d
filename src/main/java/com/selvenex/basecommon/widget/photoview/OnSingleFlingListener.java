package com.selvenex.basecommon.widget.photoview;

import android.view.MotionEvent;

/**
 * A callback to receive notifications of a fling event.
 */
public interface OnSingleFlingListener {
    /**
     * Invoked when a fling gesture is detected.
     *
     * @return {@code true} if the event is handled.
     */
    boolean onFling(MotionEvent e1, MotionEvent e2, float velocityX, float velocityY);
}
