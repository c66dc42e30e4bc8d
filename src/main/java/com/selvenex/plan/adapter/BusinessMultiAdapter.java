/*
 * Renders a mixed list of BusinessMultiBean items in which title rows and business rows use
 * different layouts, picked per item from its getItemType value. Title rows show the text of the
 * nested title bean, and content rows load the image and fill name and address from the nested
 * BusinessBean. A listener of the nested OnItemClickListener type can be stored through
 * setOnItemClickListener.
 */
package com.selvenex.plan.adapter;

import android.content.Context;
import android.widget.ImageView;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.selvenex.basecommon.untils.GlideUtils;
import com.selvenex.plan.R;
import com.selvenex.plan.bean.BusinessBean;
import com.selvenex.plan.bean.BusinessMultiBean;

import java.util.List;

public class BusinessMultiAdapter extends BaseMultiItemQuickAdapter<BusinessMultiBean, BaseViewHolder> {

    Context mContext;

    private OnItemClickListener onItemClickListener;

    public void setOnItemClickListener(OnItemClickListener mOnItemClickListener) {
        this.onItemClickListener = mOnItemClickListener;
    }


    public BusinessMultiAdapter(Context context, List<BusinessMultiBean> data) {
        super(data);
        mContext = context;

        // The two constants from BusinessMultiBean pick the layout, so each item must have one of
        // them set before the list is shown.
        addItemType(BusinessMultiBean.TYPE_TITLE, R.layout.item_rv_business_title);
        addItemType(BusinessMultiBean.TYPE_CONTENT, R.layout.item_rv_business);
    }

    @Override
    protected void convert(BaseViewHolder helper, BusinessMultiBean item) {
        // An item whose type is neither TYPE_TITLE nor TYPE_CONTENT matches no case and gets no
        // data bound.
        switch (item.getItemType()){
            case BusinessMultiBean.TYPE_TITLE: //TITLE
                // Title items need a non-null title bean here, and content items need a non-null
                // BusinessBean below; otherwise the call throws a NullPointerException.
                helper.setText(R.id.tv_title, item.getTitle().getTitle());
                break;
            case BusinessMultiBean.TYPE_CONTENT: //CONTENT
                ImageView imgBusiness = helper.getView(R.id.img_business);
                TextView tvBusinessName = helper.getView(R.id.tv_business_name);
                TextView tvBusinessAdderss = helper.getView(R.id.tv_business_address);
                TextView tvCallPhone = helper.getView(R.id.tv_call_phone);
                BusinessBean businessBean = item.getBusinessBeans();
                GlideUtils.loadImage(mContext, businessBean.getImgUrl(), imgBusiness);
                tvBusinessName.setText(businessBean.getName());
                tvBusinessAdderss.setText(businessBean.getAddress());
                break;
        }

    }

    /**
     * Callback that takes the BusinessBean of a content row; setOnItemClickListener stores one
     * instance.
     */
    public interface OnItemClickListener {
        void onItemClickListener(BusinessBean item);
    }

}
