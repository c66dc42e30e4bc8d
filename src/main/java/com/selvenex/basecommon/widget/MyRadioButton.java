/*
 * Radio button whose left, top, right and bottom drawables come from custom attributes and are all
 * drawn as squares of one size. initView reads the attributes and passes the drawables to the
 * overridden setCompoundDrawablesWithIntrinsicBounds. That override sets each drawable's bounds to
 * mDrawableSize before handing them to setCompoundDrawables.
 */
package com.selvenex.basecommon.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatRadioButton;

import com.selvenex.basecommon.R;

public class MyRadioButton extends AppCompatRadioButton {
    private Context mContext;
    /**
     * Side length in pixels for every compound drawable; it stays 0 unless the drawableSize
     * attribute is set.
     */
    private int mDrawableSize;
    public MyRadioButton(Context context) {
        super(context);
        mContext=context;
        initView(null);
    }

    public MyRadioButton(Context context, AttributeSet attrs) {
        super(context, attrs);
        mContext=context;
        initView(attrs);
    }

    public MyRadioButton(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        mContext=context;
        initView(attrs);
    }

    /**
     * attrs is null for the one-argument constructor, so only set attributes are read through
     * getIndexCount and, with none set, no drawable is applied.
     */
    private void initView(AttributeSet attrs){
        //去掉父类RadioButton的点击效果
        setBackgroundColor(getResources().getColor(R.color.white));

        //获取自定义属性值
        TypedArray typedArray=mContext.obtainStyledAttributes(attrs, R.styleable.MyRadioButton);
        int length=typedArray.getIndexCount();  //获取属性个数

        Drawable drawableLeft=null;
        Drawable drawableTop=null;
        Drawable drawableRight=null;
        Drawable drawableBottom=null;
        for (int i=0;i<length;i++){
            int attr=typedArray.getIndex(i);  //获取属性类别

            if (attr == R.styleable.MyRadioButton_drawableSize) {
                // This branch runs only when the attribute is among those set, so without it the
                // 50 default is never used and the size stays 0.
                mDrawableSize = typedArray.getDimensionPixelSize(R.styleable.MyRadioButton_drawableSize, 50);
            } else if (attr == R.styleable.MyRadioButton_drawableTop) {
                drawableTop = typedArray.getDrawable(attr);
            } else if (attr == R.styleable.MyRadioButton_drawableBottom) {
                drawableBottom = typedArray.getDrawable(attr);
            } else if (attr == R.styleable.MyRadioButton_drawableRight) {
                drawableRight = typedArray.getDrawable(attr);
            } else if (attr == R.styleable.MyRadioButton_drawableLeft) {
                drawableLeft = typedArray.getDrawable(attr);
            }
        }
        typedArray.recycle();  //集合回收
        //设置drawable的宽和高
        setCompoundDrawablesWithIntrinsicBounds(drawableLeft,drawableTop, drawableRight, drawableBottom);
    }

    /**
     * 设置drawable的宽和高
     */
    @Override
    public void setCompoundDrawablesWithIntrinsicBounds(Drawable left, Drawable top, Drawable right, Drawable bottom) {
        // Intrinsic sizes are ignored: each non-null drawable becomes an mDrawableSize square
        // anchored at its top-left corner, so a size of 0 gives zero-size drawables.
        if (left != null) {
            left.setBounds(0, 0, mDrawableSize, mDrawableSize);
        }
        if (right != null) {
            right.setBounds(0, 0, mDrawableSize, mDrawableSize);
        }
        if (top != null) {
            top.setBounds(0, 0, mDrawableSize, mDrawableSize);
        }
        if (bottom != null) {
            bottom.setBounds(0, 0, mDrawableSize, mDrawableSize);
        }
        setCompoundDrawables(left, top, right, bottom);
    }

}
