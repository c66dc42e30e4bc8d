package com.selvenex.basecommon.widget.photoview;

import android.graphics.RectF;

/**
 * Callback when the Matrix displayed by this view changes.
 */
public interface OnMatrixChangedListener {

    /**
     * Listeners receive the change as a RectF, not the matrix itself.
     */
    void onMatrixChanged(RectF rect);
}
