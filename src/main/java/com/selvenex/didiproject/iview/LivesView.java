/*
 * Callbacks that deliver the live entries nested in the home page records, or an error message.
 */
package com.selvenex.didiproject.iview;

import com.selvenex.basecommon.base.IBaseView;
import com.selvenex.basecommon.bean.farm.HomePageList;

import java.util.List;

public interface LivesView extends IBaseView {
    void getLivesSuccess(List<HomePageList.RecordsBean.DdLiveListsBean> lives);

    void getLivesFailed(String errorMsg);
}
