/*
 * Shows one farm media entry per row, with its media address loaded into the image and its
 * description in the text.
 */
package com.selvenex.didiproject.adapter;

import android.content.Context;
import android.widget.ImageView;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.selvenex.basecommon.bean.farm.HomePageList;
import com.selvenex.basecommon.untils.GlideUtils;
import com.selvenex.didiproject.R;

import java.util.List;

public class FarmImgAdapter extends BaseQuickAdapter<HomePageList.RecordsBean.DdFarmMediaListsBean, BaseViewHolder> {
    Context context;

    public FarmImgAdapter(Context context, List<HomePageList.RecordsBean.DdFarmMediaListsBean> data) {
        super(R.layout.item_rv_img, data);
        this.context = context;
    }

    @Override
    protected void convert(BaseViewHolder helper, HomePageList.RecordsBean.DdFarmMediaListsBean item) {
        //图片描述

        ImageView imageView = helper.getView(R.id.img);
        TextView textView = helper.getView(R.id.tv);

        // The address goes to GlideUtils unchanged, without the image host prefix that
        // FarmMediasAdapter and FarmTagsAdapter add.
        GlideUtils.loadImage(context, item.getMediaUrl(), imageView);
        textView.setText(item.getDescription());
    }


}
