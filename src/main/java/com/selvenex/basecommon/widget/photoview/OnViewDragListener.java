package com.selvenex.basecommon.widget.photoview;

/**
 * Only coordinate changes are passed, never absolute positions of the drag.
 */
public interface OnViewDragListener {

    /**
     * Callback for when the Photo is Dragged.
     * @param dx    The change of the coordinates in the x-direction
     * @param dy    The change of the coordinates in the y-direction
     */
    void onDrag(float dx, float dy);
}
