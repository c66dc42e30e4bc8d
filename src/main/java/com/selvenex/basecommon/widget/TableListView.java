package com.selvenex.basecommon.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.selvenex.basecommon.adapter.TableListAdapter;
import com.selvenex.basecommon.bean.TableListBean;

import java.util.List;

/**
 * Form list: a RecyclerView showing TableListBean rows through TableListAdapter. Edits are written
 * into the beans of the list passed to setData.
 */
public class TableListView extends LinearLayout {

    private RecyclerView recyclerView;
    private TableListAdapter adapter;
    private boolean isEdit = false;

    public TableListView(Context context) {
        this(context, null);
    }

    public TableListView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public TableListView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        setOrientation(VERTICAL);
        recyclerView = new RecyclerView(context);
        recyclerView.setLayoutManager(new LinearLayoutManager(context));
        addView(recyclerView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
    }

    /**
     * Shows the list with the current edit mode; onListDataChange hears every user edit.
     */
    public void setData(List<TableListBean> list, final onListDataChange onListDataChange) {
        adapter = new TableListAdapter(getContext(), list);
        adapter.setEdit(isEdit);
        adapter.setOnItemDataChangeEvent(new TableListAdapter.onItemDataChangeEvent() {
            @Override
            public void onItemChange() {
                if (onListDataChange != null) {
                    onListDataChange.onDataChange();
                }
            }
        });
        recyclerView.setAdapter(adapter);
    }

    /**
     * May come before setData; the mode is then applied when the data arrives.
     */
    public void setEdit(boolean edit) {
        isEdit = edit;
        if (adapter != null) {
            adapter.setEdit(edit);
        }
    }

    public interface onListDataChange {
        void onDataChange();
    }
}
