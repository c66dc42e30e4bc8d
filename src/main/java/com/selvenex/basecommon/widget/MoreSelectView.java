/*
 * Shows a titled vertical list of TableListBean items through ItemSelectAdapter and passes the
 * adapter's two callbacks on to the caller's MoreSelectEvent. setData refills the shared data
 * list, sets single or multiple choice on the adapter and redraws. getMoreSelectData hands that
 * same list back so the caller can read the current items.
 */
package com.selvenex.basecommon.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.selvenex.basecommon.R;
import com.selvenex.basecommon.adapter.ItemSelectAdapter;
import com.selvenex.basecommon.bean.TableListBean;

import java.util.ArrayList;
import java.util.List;

public class MoreSelectView  extends LinearLayout {

    private Context mContext;
    private View contentView;

    private TextView tvTitle;
    private RecyclerView rcList;

    /**
     * Handed to the adapter's constructor and refilled in place by setData; the field is never
     * given a new list.
     */
    private List<TableListBean.TableListItemBean> data=new ArrayList<>();
    private ItemSelectAdapter itemSelectAdapter;

    private MoreSelectEvent moreSelectEvent;

    public MoreSelectView(Context context) {
        super(context);
        mContext = context;

        initView();
    }

    public MoreSelectView(Context context, AttributeSet attrs) {
        super(context, attrs);
        mContext = context;

        initView();
    }

    public MoreSelectView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        mContext = context;

        initView();
    }

    public MoreSelectView(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        mContext = context;

        initView();
    }


    private void initView(){
        //将布局文件转化成View
        contentView = LayoutInflater.from(mContext).inflate(R.layout.layout_item_selectview, this);
        tvTitle=contentView.findViewById(R.id.tv_select_title);
        rcList=contentView.findViewById(R.id.rc_list);
        rcList.setLayoutManager(new LinearLayoutManager(mContext));
        // Each callback is forwarded only when a listener exists. None is set until setData runs,
        // so adapter events before then are dropped.
        itemSelectAdapter=new ItemSelectAdapter(mContext,data, new ItemSelectAdapter.onItemSelectEvent() {
            @Override
            public void onItemChange() {
                if(moreSelectEvent!=null){
                    moreSelectEvent.onItemChange();
                }
            }

            @Override
            public void setItemData() {
                if(moreSelectEvent!=null){
                    moreSelectEvent.setItemData();
                }
            }
        });
        rcList.setAdapter(itemSelectAdapter);

    }


    public void setData(String title,List<TableListBean.TableListItemBean> list,boolean isSingle,MoreSelectEvent moreSelectEvent){
     tvTitle.setText(title);
     // A null list clears data and shows no rows; the listener and single mode are this call's.
     data.clear();
        if(list!=null){
           data.addAll(list);
        }
        this.moreSelectEvent=moreSelectEvent;
        itemSelectAdapter.setSingle(isSingle);
        itemSelectAdapter.notifyDataSetChanged();

    }


    /**
     * Returns the internal list itself, not a copy, so any change the caller makes also changes
     * the view's data.
     */
    public List<TableListBean.TableListItemBean> getMoreSelectData(){
        return data;
    }

    public interface MoreSelectEvent{
        public void onItemChange();
        public void setItemData();

    }
}
