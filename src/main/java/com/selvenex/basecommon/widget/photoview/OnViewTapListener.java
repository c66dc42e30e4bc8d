package com.selvenex.basecommon.widget.photoview;

import android.view.View;

/**
 * Unlike OnPhotoTapListener, this reports the raw touch coordinates on the view.
 */
public interface OnViewTapListener {

    /**
     * A callback to receive where the user taps on the view.
     *
     * @param view The View the user has tapped.
     * @param x     The X co-ordinate of the touch.
     * @param y     The Y co-ordinate of the touch.
     */
    void onViewTap(View view, float x, float y);
}
