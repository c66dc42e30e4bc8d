/*
 * Draws a solid divider of the given color and height under each visible row of a RecyclerView
 * except the last, and reserves that height below every row.
 */
package com.selvenex.basecommon.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

public class MyDividerItemDecoration extends RecyclerView.ItemDecoration {

    private float dividerHeight=0;
    private int paddingLeft=0;
    private int paddingRight=0;


    private Paint mPaint;
    public MyDividerItemDecoration(Context context, int color, int height) {
        mPaint=new Paint(Paint.ANTI_ALIAS_FLAG);
        mPaint.setColor(color);
        this.dividerHeight=height;
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        super.getItemOffsets(outRect, view, parent, state);
        // Every item, the last one included, gets the divider height as bottom space.
        outRect.bottom =(int)dividerHeight;
    }

    @Override
    public void onDraw(Canvas c, RecyclerView parent, RecyclerView.State state) {
        int childCount = parent.getChildCount();
        int left  = parent.getPaddingLeft();
        int right = parent.getWidth() - parent.getPaddingRight();
        // Stops one short of childCount, so 5 visible children get 4 dividers, each spanning the
        // parent's width inside its horizontal padding.
        for (int i = 0; i < childCount-1; i++) {
            View child = parent.getChildAt(i);
            c.drawRect(left, child.getBottom(), right, child.getBottom() + dividerHeight, mPaint);
        }

    }




}
