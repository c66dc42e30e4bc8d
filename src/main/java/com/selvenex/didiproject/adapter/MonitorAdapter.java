/*
 * Binds each live-stream entry to a row that shows the entry's description as position text and
 * loads its icon URL into an image through Glide.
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

public class MonitorAdapter extends BaseQuickAdapter<HomePageList.RecordsBean.DdLiveListsBean, BaseViewHolder> {

    /**
     * Used only as the Glide context when loading each row's icon.
     */
    Context context;

    public MonitorAdapter(Context context, List<HomePageList.RecordsBean.DdLiveListsBean> list) {
        super(R.layout.item_rv_monitor, list);
        this.context = context;
    }

    /**
     * Both values are read straight from the entry on every bind, so a recycled row never keeps a
     * previous entry's text or image.
     */
    @Override
    protected void convert(BaseViewHolder holder, HomePageList.RecordsBean.DdLiveListsBean ddLiveListsBean) {
        TextView tv_position = holder.getView(R.id.tv_position);
        ImageView img_monitor = holder.getView(R.id.img_monitor);
        tv_position.setText(ddLiveListsBean.getDescription());
        GlideUtils.loadImage(context, ddLiveListsBean.getIconUrl(), img_monitor);
    }
}
