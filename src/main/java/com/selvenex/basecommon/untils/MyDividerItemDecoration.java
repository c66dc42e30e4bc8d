package com.selvenex.basecommon.untils;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.util.TypedValue;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

/**
 * RecyclerView的item的间隔线
 * 使用例子：int poundColor = getResources().getColor(R.color.text_pound);
 *           RecyclerView.ItemDecoration itemDecoration = new MyDividerItemDecoration(mContext,poundColor);
 *           recyclerView.addItemDecoration(itemDecoration);
 */
public class MyDividerItemDecoration extends RecyclerView.ItemDecoration {

    private Paint mPaint;
    private float dividerHeight;

    /**
     * color goes straight to Paint.setColor, so it must already be a resolved ARGB color, as
     * in the usage example above.
     */
    public MyDividerItemDecoration(Context context, int color) {
        mPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        mPaint.setColor(color);
        // 0.5 dp in pixels: 1 px at density 2.0, but 0.5 px at density 1.0, which the int cast in
        // getItemOffsets turns into 0.
        dividerHeight = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP,
                0.5f, context.getResources().getDisplayMetrics());
    }

    /**
     * 添加偏移量
     * @param outRect 分割线偏移的大小
     * @param view The {@link View} to decorate
     * @param parent The RecyclerView to which the ItemDecoration is being
     *               applied
     * @param state The current state of RecyclerView
     */
    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        super.getItemOffsets(outRect, view, parent, state);
        RecyclerView.LayoutManager layoutManager = parent.getLayoutManager();
        // Only LinearLayoutManager gets an offset; with any other layout manager no space is
        // reserved and onDraw draws nothing.
        if (layoutManager instanceof LinearLayoutManager) {
            int orientation = ((LinearLayoutManager) layoutManager).getOrientation();
            if (orientation == LinearLayoutManager.HORIZONTAL) {
                outRect.right = (int) dividerHeight;
            } else {
                outRect.bottom = (int) dividerHeight;
            }
        }
    }

    /**
     * 划线
     * @param c Canvas to draw into
     * @param parent RecyclerView this ItemDecoration is drawing into
     * @param state The current state of RecyclerView
     */
    @Override
    public void onDraw(Canvas c, RecyclerView parent, RecyclerView.State state) {
        int count = parent.getChildCount();
        int left = parent.getPaddingLeft();
        int right = parent.getWidth() - parent.getPaddingRight();
        RecyclerView.LayoutManager layoutManager = parent.getLayoutManager();
        if (layoutManager instanceof LinearLayoutManager) {
            int orientation = ((LinearLayoutManager) layoutManager).getOrientation();
            if (orientation == LinearLayoutManager.HORIZONTAL) {
                // Stops before the last attached child, so no divider follows it; with 0 or 1
                // children nothing is drawn.
                for (int i = 0; i < count-1; i++) {
                    View child = parent.getChildAt(i);
                    // Fills the gap that getItemOffsets reserved on the child's right edge.
                    c.drawRect(child.getRight(), child.getTop(), child.getRight() + dividerHeight, child.getBottom(), mPaint);
                }
            } else {
                for (int i = 0; i < count-1; i++) {
                    View child = parent.getChildAt(i);
                    c.drawRect(left, child.getBottom(), right, child.getBottom() + dividerHeight, mPaint);
                }
            }
        }
    }

    /**
     * @param dividerHeight 注意 以px为单位
     */
    public MyDividerItemDecoration(Context context, int color, int dividerHeight){
        mPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        mPaint.setColor(color);
        this.dividerHeight = dividerHeight;
    }

}
