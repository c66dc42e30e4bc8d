package com.selvenex.basecommon.widget.photoview;

import android.widget.ImageView;

/**
 * Positions are given within the image, unlike OnViewTapListener, which reports view touch
 * coordinates.
 */
public interface OnPhotoTapListener {

    /**
     * A callback to receive where the user taps on a photo.
     *
     * @param imageView The ImageView the user has touched.
     * @param x         float indicate x position within the image.
     * @param y         float indicate y position within the image.
     */
    void onPhotoTap(ImageView imageView, float x, float y);
}
