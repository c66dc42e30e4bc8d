package com.selvenex.didiproject.ui.activity;

import android.content.Context;
import android.content.Intent;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemChildClickListener;
import com.selvenex.basecommon.base.BaseActivity;
import com.selvenex.basecommon.base.LoginManager;
import com.selvenex.basecommon.bean.userinfo.TodoItemBean;
import com.selvenex.didiproject.R;
import com.selvenex.didiproject.adapter.TodoItemsAdapter;
import com.selvenex.didiproject.iview.TodoItemsView;
import com.selvenex.didiproject.presenter.TodoItemsPresenter;
import com.hjq.toast.ToastUtils;

import java.util.List;

public class TodoItemsActivity extends BaseActivity implements TodoItemsView {
    @BindView(R.id.rv_todo_items)
    RecyclerView mRvTodoItems;
    private TodoItemsPresenter mPresenter = new TodoItemsPresenter(this, this);
    private TodoItemsAdapter mAdapter;

    public static void startActivity(Context context) {
        context.startActivity(new Intent(context, TodoItemsActivity.class));
    }

    @Override
    protected void NetError() {
        
    }

    @Override
    protected int getFragmentContentId() {
        return 0;
    }

    @Override
    protected void initView() {
        initTitle("待办事项");
        // Assumes a logged-in user with a farmer record; a null at any step of this chain throws
        // NullPointerException.
        mPresenter.getTodoItems(LoginManager.getInstance(getApplication()).getLoginUser().getFarmer().getId());
    }

    @Override
    protected void initData() {

    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_todo_items;
    }

    @Override
    public void onClick(View v) {

    }

    @Override
    public void getTodoItemsSuccess(List<TodoItemBean> todoItems) {
        // Each successful load builds a new adapter that replaces the earlier list.
        mAdapter = new TodoItemsAdapter(this, todoItems);
        mAdapter.setOnItemChildClickListener(new OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                // Child clicks on any other view id are ignored.
                switch (view.getId()) {
                    case R.id.tv_todo_item_received:
                        showToast("点击了收到按钮");
                        break;
                    case R.id.tv_todo_item_ignore:
                        showToast("点击了忽略按钮");
                        break;
                }
            }
        });
        mRvTodoItems.setAdapter(mAdapter);
    }

    @Override
    public void getTodoItemsFailed(String message) {
        ToastUtils.showShort(message);
    }

    /**
     * 接口调用时需要做的一些事(一般调用弹框等)
     */
    @Override
    public void startLoading() {
        rLoading.show();
    }

    /**
     * Leaves the loading view as it is; only closeLoading dismisses it.
     */
    @Override
    public void errorLoading() {

    }

    /**
     * 展示弹框
     */
    @Override
    public void showLoading() {
        rLoading.show();
    }

    /**
     * 关闭弹框
     */
    @Override
    public void closeLoading() {
        rLoading.dissmiss();
    }

    /**
     * 展示toast
     */
    @Override
    public void showToast(String message) {
        ToastUtils.showShort(message);
    }
}
