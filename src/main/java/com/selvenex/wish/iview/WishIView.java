/*
 * Callbacks WishPresenter drives: getTableList gets module items plus the user's values, which are
 * null if fetching or parsing fails.
 */
package com.selvenex.wish.iview;

import com.selvenex.basecommon.base.IBaseView;
import com.selvenex.wish.bean.TableInfoBean;
import com.selvenex.wish.bean.TableItemBean;

import java.util.List;

public interface WishIView extends IBaseView {
    void getTableList(List<TableItemBean> itemBeans, List<TableInfoBean> infoBeans);
    void getTableContent();
}
