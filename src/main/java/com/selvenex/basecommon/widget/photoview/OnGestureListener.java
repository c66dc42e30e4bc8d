/*
 * Package-private callbacks that report drag deltas, fling start and velocity, and scale with its
 * focus point.
 */
package com.selvenex.basecommon.widget.photoview;

interface OnGestureListener {
    void onDrag(float dx, float dy);

    void onFling(float startX, float startY, float velocityX,
                 float velocityY);

    void onScale(float scaleFactor, float focusX, float focusY);
}
