/*
 * Lists TableListItemBean entries as named rows with a checkbox that mirrors isSelect, where 1
 * means selected. In multi mode, tapping a row toggles it. In single mode, tapping goes through
 * setSingleData, which makes that row the only selected one. The flags are written back into the
 * beans of the shared list. The listener's onItemChange fires only when the tapped row was not
 * already selected, while setItemData fires after every tap in both modes.
 */
package com.selvenex.basecommon.adapter;

import android.content.Context;
import android.view.View;
import android.widget.CheckBox;
import android.widget.LinearLayout;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.selvenex.basecommon.R;
import com.selvenex.basecommon.bean.TableListBean;

import java.util.List;

/**
 * description: 选择器列表适配器
 */
public class ItemSelectAdapter extends BaseQuickAdapter<TableListBean.TableListItemBean, BaseViewHolder> {
    private Context mContext;
    /**
     * This is the same list given to super; taps write isSelect into these beans.
     */
    private List<TableListBean.TableListItemBean> data;

    /**
     * Defaults to multi-select.
     */
    private boolean isSingle = false;

    public ItemSelectAdapter(Context mContext, List<TableListBean.TableListItemBean> dataList, onItemSelectEvent onItemSelectEvent) {
        super(R.layout.layout_select_contentview_item, dataList);
        this.mContext = mContext;
        this.onItemSelectEvent = onItemSelectEvent;
        this.data = dataList;
    }

    private onItemSelectEvent onItemSelectEvent;

    @Override
    protected void convert(BaseViewHolder baseViewHolder, TableListBean.TableListItemBean tableListItemBean) {
        LinearLayout ln_itemView = baseViewHolder.getView(R.id.ln_itemview);

        CheckBox checkBox = baseViewHolder.getView(R.id.check_item);
        baseViewHolder.setText(R.id.tv_item_name, tableListItemBean.getName());
        // Only a value of exactly 1 checks the box; any other value shows it unchecked.
        if (tableListItemBean.getIsSelect() == 1) {
            checkBox.setChecked(true);
        } else {
            checkBox.setChecked(false);
        }
        ln_itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (isSingle) {
                    // The position is looked up from the bean at tap time rather than bind time.
                    setSingleData(getItemPosition(tableListItemBean));
                } else {
                    // onItemChange fires only when a row goes from unselected to selected;
                    // deselecting does not fire it.
                    if (tableListItemBean.getIsSelect() != 1) {
                        if (onItemSelectEvent != null) {
                            onItemSelectEvent.onItemChange();
                        }
                    }
                    // Example: 1 becomes 0, 0 becomes 1, and any other value, such as 2, becomes
                    // 1.
                    tableListItemBean.setIsSelect(tableListItemBean.getIsSelect() == 1 ? 0 : 1);

                    notifyItemChanged(getItemPosition(tableListItemBean));
                }
                // Runs after every tap, once the flags have been updated.
                if (onItemSelectEvent != null) {
                    onItemSelectEvent.setItemData();
                }
            }
        });


    }

    public void setSingle(boolean single) {
        isSingle = single;
        // Switching modes only redraws the rows; flags already set are left as they are.
        notifyDataSetChanged();
    }

    /**
     * 设置单选的数据源，点击项设置为选中，其余item都设置为未选中
     *
     * @param position 点击当前的位置
     */
    private void setSingleData(int position) {
        // This check runs before any flag changes, so it sees the tapped row's previous state.
        if (data.get(position).getIsSelect() != 1) {
            if (onItemSelectEvent != null) {
                onItemSelectEvent.onItemChange();
            }
        }
        // Example: with three rows and position 1, the flags become 0, 1, 0 whatever they were
        // before.
        for (int i = 0; i < data.size(); i++) {
            if (i == position) {
                data.get(i).setIsSelect(1);
            } else {
                data.get(i).setIsSelect(0);
            }
        }
        // A full refresh is needed because any row's flag may have changed.
        notifyDataSetChanged();
    }


    public interface onItemSelectEvent {
        void onItemChange();

        void setItemData();
    }

}
