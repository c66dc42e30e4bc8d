/*
 * Binds to-do items to rows that show a formatted creation date, title and content. Only items
 * with status 0 get the state marker and the two action buttons. The two button ids are registered
 * as child-click targets, so the host handles taps on them through the base adapter's child-click
 * listener.
 */
package com.selvenex.didiproject.adapter;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.selvenex.basecommon.bean.userinfo.TodoItemBean;
import com.selvenex.basecommon.untils.TimeUtils;
import com.selvenex.didiproject.R;

import java.util.List;

public class TodoItemsAdapter extends BaseQuickAdapter<TodoItemBean, BaseViewHolder> {
    Context context;

    public TodoItemsAdapter(Context context, List<TodoItemBean> data) {
        super(R.layout.item_rv_todo_item, data);
        this.context = context;
        // Without this registration, taps on the two action buttons would not reach the adapter's
        // child-click listener.
        addChildClickViewIds(R.id.tv_todo_item_received, R.id.tv_todo_item_ignore);
    }

    @Override
    protected void convert(BaseViewHolder helper, TodoItemBean item) {

        TextView tv_todo_item_time = helper.findView(R.id.tv_todo_item_time);
        TextView tv_todo_item_title = helper.findView(R.id.tv_todo_item_title);
        View view_todo_item_state = helper.findView(R.id.view_todo_item_state);
        TextView tv_todo_item_content = helper.findView(R.id.tv_todo_item_content);
        TextView tv_todo_item_received = helper.findView(R.id.tv_todo_item_received);
        TextView tv_todo_item_ignore = helper.findView(R.id.tv_todo_item_ignore);
        //1646066438是10位，不是13位
        String creatTime = item.getCreatTime();
        // The stored time is parsed as seconds and scaled to milliseconds before formatting; for
        // example, 1646066438 becomes 1646066438000 and is formatted with the date pattern.
        try {
            creatTime = TimeUtils.getTime((Long.parseLong(creatTime) * 1000), TimeUtils.DATE_FORMAT_DATE);
        } catch (Exception e) {
        } finally {
            // Runs whether or not parsing succeeds: if the time is non-numeric or null, the
            // exception is swallowed and the raw string is shown unchanged.
            tv_todo_item_time.setText(creatTime);
        }
        tv_todo_item_title.setText(item.getTitle());
        // Status 0 shows the marker and both buttons, and any other status hides all three, so
        // handled items lose their actions.
        int visibility = item.getStatus() == 0 ? View.VISIBLE : View.GONE;
        view_todo_item_state.setVisibility(visibility);
        tv_todo_item_received.setVisibility(visibility);
        tv_todo_item_ignore.setVisibility(visibility);
        tv_todo_item_content.setText(item.getContent());

    }

}
