/*
 * builder() must run before show(). It creates the full-screen dialog, fills its ViewPager with an
 * ImagePagerAdapter over the URL list and moves to startIndex. show() only displays that dialog.
 */
package com.selvenex.basecommon.widget;

import android.app.Dialog;
import android.content.Context;

import androidx.viewpager.widget.ViewPager;

import com.selvenex.basecommon.R;
import com.selvenex.basecommon.adapter.ImagePagerAdapter;

import java.util.List;

/**
 * Full-screen pager over the given image URLs, opened at startIndex. Tapping a page closes it.
 */
public class ShowBigImgDialog {

    private final Context context;
    private final List<String> imageList;
    private final int startIndex;
    /**
     * Null until builder(), so calling show() before it throws NullPointerException.
     */
    private Dialog dialog;

    public ShowBigImgDialog(Context context, List<String> imageList, int startIndex) {
        this.context = context;
        this.imageList = imageList;
        this.startIndex = startIndex;
    }

    public ShowBigImgDialog builder() {
        dialog = new Dialog(context, android.R.style.Theme_Black_NoTitleBar_Fullscreen);
        dialog.setContentView(R.layout.dialog_show_big_img);
        ViewPager viewPager = dialog.findViewById(R.id.vp_big_img);
        ImagePagerAdapter adapter = new ImagePagerAdapter(context, imageList);
        // A click on any page dismisses the same dialog, whatever its position.
        adapter.setOnImagClick(new ImagePagerAdapter.onImagClick() {
            @Override
            public void onClick(int position) {
                dialog.dismiss();
            }
        });
        viewPager.setAdapter(adapter);
        // Called after setAdapter so the index has pages to land on; ViewPager clamps an
        // out-of-range index to the first or last page.
        viewPager.setCurrentItem(startIndex);
        return this;
    }

    public void show() {
        dialog.show();
    }
}
