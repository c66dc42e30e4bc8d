/*
 * Binds image URL strings into grid cells built from layout_item_image. An empty string marks the
 * "add" cell, which shows a placeholder icon on a tinted background and skips the Glide load. In
 * edit mode, cells with a real image show a close button. Tapping it removes that URL from the
 * list, restores an add cell when needed, tells the optional listener, and refreshes the grid.
 * data is the same list given to the base adapter, so a removal changes what is displayed.
 */
package com.selvenex.basecommon.adapter;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.selvenex.basecommon.R;
import com.selvenex.basecommon.untils.GlideUtils;

import java.util.List;

/**
 * description: 图片适配器
 */
public class ItemImageAdapter extends BaseQuickAdapter<String, BaseViewHolder> {
    private Context mContext;
    /**
     * This is the same list instance passed to super, so editing it edits the shown items.
     */
    private List<String> data;
    /**
     * Starts false, so close buttons stay hidden until setEdit(true) is called.
     */
    private boolean isEdit;

    public ItemImageAdapter(Context mContext, List<String> dataList) {
        super(R.layout.layout_item_image,dataList);
        this.mContext = mContext;
        this.data = dataList;
    }

    private onItemRemoveEvent onItemRemoveEvent;

    public void setOnItemRemoveEvent(onItemRemoveEvent onItemRemoveEvent) {
        this.onItemRemoveEvent = onItemRemoveEvent;
    }

    @Override
    protected void convert(BaseViewHolder baseViewHolder, String url) {
        ImageView imageView = baseViewHolder.getView(R.id.img_item);
        ImageView icClose = baseViewHolder.getView(R.id.img_item_close);
        // The close button is visible only in edit mode, and only on a cell holding a real image.
        if (isEdit) {
            if (url.isEmpty()) { //数据为空时为新增状态
                icClose.setVisibility(View.GONE);
            } else {
                icClose.setVisibility(View.VISIBLE);
            }
        } else {
            icClose.setVisibility(View.GONE);
        }
        // The listener is set again on every bind because cells are recycled, so url is always the
        // item bound now.
        icClose.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // List.remove(Object) drops the first equal entry, so with duplicate URLs the
                // earliest one is removed.
                data.remove(url);
                // Example: a full grid of 9 images has no add slot; removing one leaves 8, so one
                // "" is appended to bring back the add cell. A grid that still has its add slot
                // gets no second one.
                if (data.size() == 8 && !data.contains("")) {//九宫格添加到8项时不带有新增属性，所以要处理
                    data.add("");
                }
                // The listener runs after the list has already changed and receives the removed
                // URL.
                if (onItemRemoveEvent != null) {
                    onItemRemoveEvent.onItemRemove(url);
                }
                // A full refresh is needed because positions shift and an add cell may have been
                // appended.
                notifyDataSetChanged();
            }
        });
        if (url.isEmpty()) {
            imageView.setImageResource(R.mipmap.ic_app_last_add_img);
            imageView.setBackgroundColor(mContext.getResources().getColor(R.color.green_0099_40));
        } else {
            GlideUtils.loadImage(mContext,url,imageView);
        }
    }

    /**
     * 设置编辑模式
     */
    public void setEdit(boolean isEdit) {
        this.isEdit = isEdit;
        // A full refresh makes every visible cell re-evaluate whether its close button shows.
        notifyDataSetChanged();
    }

    public interface onItemRemoveEvent {
        void onItemRemove(String url);
    }

}
