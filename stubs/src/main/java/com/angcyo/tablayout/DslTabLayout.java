// Stand-in for com.angcyo:DslTabLayout, which no registry here serves. It holds only what this
// app uses: an XML-usable horizontal tab strip whose children are the tabs, plus the selection
// hooks that delegate.ViewPager1Delegate needs, and a plain indicator under the selected tab.
package com.angcyo.tablayout;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;

/**
 * Every child is a tab. Children added without layout params share the width equally. A click on
 * a child selects it and tells the listener; the selected child is marked with setSelected(true)
 * and shown by an orange bar along its bottom.
 */
public class DslTabLayout extends LinearLayout {

    public interface OnTabSelectedListener {
        void onTabSelected(int index);
    }

    private final Paint indicatorPaint = new Paint();
    private final float indicatorHeight;
    private int currentItem = 0;
    private OnTabSelectedListener onTabSelectedListener;

    public DslTabLayout(Context context) {
        this(context, null);
    }

    public DslTabLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(HORIZONTAL);
        setGravity(Gravity.CENTER_VERTICAL);
        indicatorPaint.setColor(0xFFFF9500);
        indicatorHeight = 3 * getResources().getDisplayMetrics().density;
    }

    @Override
    protected void dispatchDraw(Canvas canvas) {
        super.dispatchDraw(canvas);
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            if (child.isSelected()) {
                canvas.drawRect(child.getLeft(), child.getBottom() - indicatorHeight, child.getRight(),
                        child.getBottom(), indicatorPaint);
            }
        }
    }

    /** A child's setSelected changes its drawable state; the indicator moves with it. */
    @Override
    public void childDrawableStateChanged(View child) {
        super.childDrawableStateChanged(child);
        invalidate();
    }

    @Override
    protected LayoutParams generateDefaultLayoutParams() {
        return new LayoutParams(0, LayoutParams.MATCH_PARENT, 1f);
    }

    @Override
    public void onViewAdded(View child) {
        super.onViewAdded(child);
        child.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                int index = indexOfChild(v);
                setCurrentItem(index);
                if (onTabSelectedListener != null) {
                    onTabSelectedListener.onTabSelected(index);
                }
            }
        });
        child.setSelected(indexOfChild(child) == currentItem);
    }

    public int getCurrentItem() {
        return currentItem;
    }

    /** Marks the child at index as selected and every other child as not selected. */
    public void setCurrentItem(int index) {
        currentItem = index;
        for (int i = 0; i < getChildCount(); i++) {
            getChildAt(i).setSelected(i == index);
        }
    }

    /** Called when the user clicks a tab. */
    public void setOnTabSelectedListener(OnTabSelectedListener listener) {
        onTabSelectedListener = listener;
    }
}
