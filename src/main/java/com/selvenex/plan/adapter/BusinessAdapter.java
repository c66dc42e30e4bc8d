/*
 * Binds each BusinessBean to a list row, loading its image through GlideUtils and showing its name
 * and address, and checks the radio button of at most one row by comparing each bean's id with a
 * stored id. Calling setCheckedBusinessId replaces that id and redraws every row, so the previous
 * check clears on its own.
 */
package com.selvenex.plan.adapter;

import android.content.Context;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.selvenex.basecommon.untils.GlideUtils;
import com.selvenex.plan.R;
import com.selvenex.plan.bean.BusinessBean;

import java.util.List;

public class BusinessAdapter extends BaseQuickAdapter<BusinessBean, BaseViewHolder> {

    Context mContext;

    /**
     * -1 stands for no row checked, which holds only while no bean has id -1.
     */
    private int mCheckedBusinessId = -1;

    public BusinessAdapter(Context context, List<BusinessBean> data) {
        super(R.layout.item_rv_business, data);
        mContext = context;

    }

    public void setCheckedBusinessId(int businessId) {
        mCheckedBusinessId = businessId;
        // The whole list is redrawn because the old checked row's position is not kept, so both
        // the old and the new row must be rebound.
        notifyDataSetChanged();
    }

    @Override
    protected void convert(BaseViewHolder helper, BusinessBean item) {
        ImageView imgBusiness = helper.getView(R.id.img_business);
        TextView tvBusinessName = helper.getView(R.id.tv_business_name);
        TextView tvBusinessAdderss = helper.getView(R.id.tv_business_address);
        RadioButton rbBusinessCheck = helper.getView(R.id.rb_business_check);

        GlideUtils.loadImage(mContext, item.getImgUrl(), imgBusiness);
        tvBusinessName.setText(item.getName());
        tvBusinessAdderss.setText(item.getAddress());
        // Reset first because row views are reused; without it a reused view would keep the check
        // of the row it showed before.
        rbBusinessCheck.setChecked(false);

        if (mCheckedBusinessId == item.getId()) {
            rbBusinessCheck.setChecked(true);
        }
    }
}
