package com.selvenex.basecommon.untils;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.selvenex.basecommon.R;
import com.selvenex.basecommon.base.BaseAppliccation;

public class GlideUtils {

    /**
     * A URL without "http" is taken as relative to BaseAppliccation.ImgHost. A null or empty URL
     * shows the image the view had before its first load (its layout's).
     */
    public static void loadImage(Context context, String url, ImageView imageView) {
        if (imageView.getTag(R.id.layout_image) == null) {
            imageView.setTag(R.id.layout_image, new Drawable[]{imageView.getDrawable()});
        }
        if (TextUtils.isEmpty(url)) {
            Glide.with(context).clear(imageView);
            imageView.setImageDrawable(((Drawable[]) imageView.getTag(R.id.layout_image))[0]);
            return;
        }
        if (!url.contains("http")) {
            url = BaseAppliccation.ImgHost + url;
        }
        Glide.with(context).load(url).into(imageView);
    }

    public static void loadImage(Context context, int resId, ImageView imageView) {
        Glide.with(context).load(resId).into(imageView);
    }
}
