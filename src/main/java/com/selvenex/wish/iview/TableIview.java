/*
 * Callbacks TablePresenter drives: saveSuc or saveFail after an insert or update, and getTableList
 * with parsed module details.
 */
package com.selvenex.wish.iview;

import com.selvenex.basecommon.base.IBaseView;
import com.selvenex.basecommon.bean.TableListBean;

import java.util.List;

public interface TableIview extends IBaseView {
    void saveSuc();
    void saveFail();
    void getTableList(List<TableListBean> itemBeans);
}
