/*
 * Treats each string as an image address and loads it with GlideUtils into one row, using the
 * string as given with no host prefix.
 */
package com.selvenex.didiproject.adapter;

import android.content.Context;
import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.selvenex.basecommon.untils.GlideUtils;
import com.selvenex.didiproject.R;

import java.util.List;

public class HomePageFarmImgAdapter extends BaseQuickAdapter<String, BaseViewHolder> {
    Context context;

    public HomePageFarmImgAdapter(Context context, List<String> data) {
        super(R.layout.item_rv_home_page_farm_img, data);
        this.context = context;
    }

    @Override
    protected void convert(BaseViewHolder helper, String item) {
        ImageView imageView = helper.getView(R.id.img);
        GlideUtils.loadImage(context, item, imageView);
    }


}
