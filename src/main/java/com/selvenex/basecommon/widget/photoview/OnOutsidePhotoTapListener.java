package com.selvenex.basecommon.widget.photoview;

import android.widget.ImageView;

/**
 * Counterpart of OnPhotoTapListener for taps that land outside the photo.
 */
public interface OnOutsidePhotoTapListener {

    /**
     * A callback to receive a tap on the area outside the photo.
     *
     * @param imageView The ImageView the user has touched.
     */
    void onOutsidePhotoTap(ImageView imageView);
}
