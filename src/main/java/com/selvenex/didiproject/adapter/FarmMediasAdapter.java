/*
 * Shows a thumbnail for each farm media item and marks video items with a play icon.
 */
package com.selvenex.didiproject.adapter;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.selvenex.basecommon.base.BaseAppliccation;
import com.selvenex.basecommon.bean.farm.FarmBean;
import com.selvenex.basecommon.untils.GlideUtils;
import com.selvenex.didiproject.R;

import java.util.List;

public class FarmMediasAdapter extends BaseQuickAdapter<FarmBean.FarmMediaBean, BaseViewHolder> {
    Context mContext;
    private String appHost;

    public FarmMediasAdapter(Context context, List<FarmBean.FarmMediaBean> data) {
        super(R.layout.item_rv_farm_media, data);
        this.mContext = context;
        this.appHost = BaseAppliccation.ImgHost;
    }

    @Override
    protected void convert(BaseViewHolder helper, FarmBean.FarmMediaBean item) {
        ImageView img = helper.getView(R.id.img_farm_media_icon);
        ImageView imgPlay = helper.getView(R.id.img_play);
        // Hidden first because a recycled row may still show the icon from a video bound earlier.
        imgPlay.setVisibility(View.GONE);
        if(item.getIsVideo()==1){
            imgPlay.setVisibility(View.VISIBLE);
        }
        // The host read at construction is always prepended, with no check for an absolute address
        // like the http check in DemonstrationAdapter's gallery.
        GlideUtils.loadImage(mContext, appHost + item.getMediaUrl(), img);
    }
}
