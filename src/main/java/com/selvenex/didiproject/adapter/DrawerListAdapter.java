/*
 * Binds each string as the title text of one drawer menu row; the stored context is not used when
 * binding.
 */
package com.selvenex.didiproject.adapter;

import android.content.Context;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.selvenex.didiproject.R;

import java.util.List;

public class DrawerListAdapter extends BaseQuickAdapter<String, BaseViewHolder> {
    private Context mContext;

    public DrawerListAdapter(Context context, List<String> data) {
        super(R.layout.layout_drawer_item, data);
        mContext = context;
    }

    @Override
    protected void convert(BaseViewHolder helper, String item) {
        helper.setText(R.id.tv_menu_title, item);
    }
}
