package com.selvenex.basecommon.untils;

import android.content.Context;
import android.text.TextUtils;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.selvenex.basecommon.base.BaseAppliccation;

public class GlideUtils {

    /**
     * A URL without "http" is taken as relative to BaseAppliccation.ImgHost. A null or empty URL
     * clears the view.
     */
    public static void loadImage(Context context, String url, ImageView imageView) {
        if (!TextUtils.isEmpty(url) && !url.contains("http")) {
            url = BaseAppliccation.ImgHost + url;
        }
        Glide.with(context).load(url).into(imageView);
    }

    public static void loadImage(Context context, int resId, ImageView imageView) {
        Glide.with(context).load(resId).into(imageView);
    }
}
