/*
 * Shows a list of image URLs as swipeable pages in a ViewPager. Each page is a zoomable PhotoView
 * built on demand in instantiateItem, filled through GlideUtils, and removed again in destroyItem.
 * The page view itself is the key object handed back to the pager. Taps on a page go to an
 * optional listener along with that page's index.
 */
package com.selvenex.basecommon.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.viewpager.widget.PagerAdapter;

import com.selvenex.basecommon.untils.GlideUtils;
import com.selvenex.basecommon.widget.photoview.PhotoView;

import java.util.ArrayList;
import java.util.List;

/**
 * 图片轮播
 */
public class ImagePagerAdapter extends PagerAdapter {

    private Context context;
    /**
     * Tracks the pages that are attached right now: instantiateItem adds each page and destroyItem
     * drops it.
     */
    private List<ImageView> imageViews = new ArrayList<ImageView>();
    private onImagClick onImagClick;

    /**
     * Both the page count and each page's URL are read from this list, which the constructor
     * stores as given.
     */
    private List<String> imageList;

    public ImagePagerAdapter(Context context,
                             List<String> imageList) {
        this.context = context;
        this.imageList = imageList;
    }

    @Override
    public int getCount() {
        return imageList.size();
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        // instantiateItem returns the PhotoView itself, so comparing identity is enough.
        return view == object;
    }

    @Override
    public int getItemPosition(Object object) {
        // The PagerAdapter default keeps existing pages in place when notifyDataSetChanged is
        // called.
        return super.getItemPosition(object);
    }

    @Override
    public Object instantiateItem(ViewGroup container, final int position) {
        PhotoView imageView = new PhotoView(context);
        GlideUtils.loadImage(context, imageList.get(position), imageView);
        imageViews.add(imageView);
        // Each image fills the page.
        container.addView(imageView, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        // position is captured as a final value, so a tap reports the index this page was built
        // for.
        imageView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (onImagClick != null) {
                    onImagClick.onClick(position);
                }
            }
        });
        return imageView;
    }

    public void setOnImagClick(onImagClick onImagClick) {
        this.onImagClick = onImagClick;
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        // object is the PhotoView that instantiateItem returned, so this cast holds.
        container.removeView((View) object);
        imageViews.remove(object);

    }

    public interface onImagClick {
        void onClick(int position);
    }
}
