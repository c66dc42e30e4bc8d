/*
 * Callbacks that deliver a list of farms or, on failure, an error message to the view.
 */
package com.selvenex.didiproject.iview;

import com.selvenex.basecommon.base.IBaseView;
import com.selvenex.basecommon.bean.farm.FarmBean;

import java.util.List;

public interface FarmListView extends IBaseView {
    void getFarmListSuccess(List<FarmBean> farms);

    void getFarmListFailed(String errorMsg);
}
