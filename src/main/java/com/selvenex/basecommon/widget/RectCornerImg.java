/*
 * The radius is set once from 6dp at construction. The clip path is rebuilt on every size change,
 * and onDraw applies it around the normal image drawing.
 */
package com.selvenex.basecommon.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Path;
import android.graphics.RectF;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatImageView;

/**
 * ImageView whose content is clipped to a rectangle with rounded corners.
 */
public class RectCornerImg extends AppCompatImageView {

    private static final float RADIUS_DP = 6;

    private final Path clipPath = new Path();
    private float radius;

    public RectCornerImg(Context context) {
        this(context, null);
    }

    public RectCornerImg(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public RectCornerImg(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // 6dp times the screen density, for example 18px at density 3.
        radius = RADIUS_DP * context.getResources().getDisplayMetrics().density;
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        clipPath.reset();
        // The path spans the whole view, so corners are cut at the view's edges, not at the
        // drawable's.
        clipPath.addRoundRect(new RectF(0, 0, w, h), radius, radius, Path.Direction.CW);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        // save and restore confine the clip to the image drawing alone.
        canvas.save();
        canvas.clipPath(clipPath);
        super.onDraw(canvas);
        canvas.restore();
    }
}
