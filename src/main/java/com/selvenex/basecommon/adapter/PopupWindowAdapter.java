/*
 * Shows a list of plain strings, one per row of layout_popupwidow_item.
 */
package com.selvenex.basecommon.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.selvenex.basecommon.R;

import java.util.List;

public class PopupWindowAdapter extends BaseQuickAdapter<String, BaseViewHolder> {

    public PopupWindowAdapter(List<String> data) {
        super(R.layout.layout_popupwidow_item, data);
    }

    @Override
    protected void convert(BaseViewHolder baseViewHolder, String s) {
        // Each row only sets its string into tvContent and attaches no click handling.
        baseViewHolder.setText(R.id.tvContent, s);
    }
}
