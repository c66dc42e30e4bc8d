/*
 * Shows each farm tag as an icon, loaded from the image host plus its icon path, beside the tag's
 * value text.
 */
package com.selvenex.didiproject.adapter;

import android.content.Context;
import android.widget.ImageView;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.selvenex.basecommon.base.BaseAppliccation;
import com.selvenex.basecommon.bean.farm.FarmBean;
import com.selvenex.basecommon.untils.GlideUtils;
import com.selvenex.didiproject.R;

import java.util.List;

public class FarmTagsAdapter extends BaseQuickAdapter<FarmBean.FarmTagsBean, BaseViewHolder> {
    Context mContext;
    private String appHost;

    public FarmTagsAdapter(Context context, List<FarmBean.FarmTagsBean> data) {
        super(R.layout.item_rv_farm_tag, data);
        this.mContext = context;
        // The host is read once here, so a later change to BaseAppliccation.ImgHost only reaches
        // adapters created afterwards.
        this.appHost = BaseAppliccation.ImgHost;
    }

    @Override
    protected void convert(BaseViewHolder helper, FarmBean.FarmTagsBean item) {
        ImageView img = helper.getView(R.id.img_farm_tag_icon);
        TextView tv = helper.getView(R.id.tv_farm_tag_value);
        GlideUtils.loadImage(mContext, appHost + item.getIconUrl(), img);
        tv.setText(item.getValue());
    }
}
