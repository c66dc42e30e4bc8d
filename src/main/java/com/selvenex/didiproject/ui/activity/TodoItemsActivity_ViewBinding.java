package com.selvenex.didiproject.ui.activity;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.internal.Utils;

import com.selvenex.basecommon.base.BaseActivity_ViewBinding;
import com.selvenex.didiproject.R;

public class TodoItemsActivity_ViewBinding extends BaseActivity_ViewBinding {
    private TodoItemsActivity target;

    public TodoItemsActivity_ViewBinding(TodoItemsActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    public TodoItemsActivity_ViewBinding(TodoItemsActivity target, View source) {
        super(target, source);

        this.target = target;

        target.mRvTodoItems = Utils.findRequiredViewAsType(source, R.id.rv_todo_items, "field 'mRvTodoItems'", RecyclerView.class);
    }

    @Override
    public void unbind() {
        TodoItemsActivity target = this.target;
        // A second unbind finds the target already null and throws.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        this.target = null;

        target.mRvTodoItems = null;

        super.unbind();
    }
}
