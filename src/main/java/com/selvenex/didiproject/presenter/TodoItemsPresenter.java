package com.selvenex.didiproject.presenter;

import com.selvenex.basecommon.base.BasePresenter;
import com.selvenex.basecommon.bean.userinfo.TodoItemBean;
import com.selvenex.basecommon.http.Api.ApiUtils;
import com.selvenex.basecommon.http.exception.ApiException;
import com.selvenex.basecommon.http.observer.HttpRxObservable;
import com.selvenex.basecommon.http.observer.HttpRxObserver;
import com.selvenex.didiproject.iview.TodoItemsView;
import com.selvenex.didiproject.ui.activity.TodoItemsActivity;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import io.reactivex.disposables.Disposable;

import java.util.List;

public class TodoItemsPresenter extends BasePresenter<TodoItemsView, TodoItemsActivity> {
    public TodoItemsPresenter(TodoItemsView view, TodoItemsActivity content) {
        super(view, content);
    }

    /**
     * userId is sent unchanged to getTodoItems on the to-do API; no check is made on its value
     * here.
     */
    public void getTodoItems(int userId) {
        HttpRxObservable.getObservable(ApiUtils.getTodoItemsApi().getTodoItems(userId))
                .subscribe(new HttpRxObserver() {
                    @Override
                    protected void onStart(Disposable d) {
                        if (getView() != null) {
                            getView().startLoading();
                        }
                    }

                    @Override
                    protected void onError(ApiException e) {
                        if (getView() != null) {
                            getView().closeLoading();
                            getView().getTodoItemsFailed(e.getMsg());
                        }
                    }

                    @Override
                    protected void onSuccess(Object data) {
                        if (getView() != null) {
                            List<TodoItemBean> todoItemBeans = new Gson()
                                    .fromJson(data.toString(), new TypeToken<List<TodoItemBean>>() {
                                    }.getType());
                            getView().getTodoItemsSuccess(todoItemBeans);
                            // Runs after the success callback, so the view still shows loading
                            // while it handles the list.
                            getView().closeLoading();
                        }
                    }
                });
    }
}
