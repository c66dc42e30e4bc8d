package com.selvenex.basecommon.widget.photoview;

/**
 * Each scale change comes with its focus point inside the image.
 */
public interface OnScaleChangedListener {

    /**
     * A callback to receive a change of the photo's scale.
     *
     * @param scaleFactor The scale factor of the change.
     * @param focusX      float indicate x focus position within the image.
     * @param focusY      float indicate y focus position within the image.
     */
    void onScaleChange(float scaleFactor, float focusX, float focusY);
}
