/*
 * Callbacks that deliver a list of to-do items or an error message for display.
 */
package com.selvenex.didiproject.iview;

import com.selvenex.basecommon.base.IBaseView;
import com.selvenex.basecommon.bean.userinfo.TodoItemBean;

import java.util.List;

public interface TodoItemsView extends IBaseView {
    void getTodoItemsSuccess(List<TodoItemBean> items);
    void getTodoItemsFailed(String errorMsg);
}
