/*
 * Callbacks that deliver a city tree object or, on failure, an error message.
 */
package com.selvenex.didiproject.iview;

import com.selvenex.basecommon.base.IBaseView;
import com.selvenex.basecommon.bean.farm.CityTreeBean;

public interface CityTreeView extends IBaseView {
    void getCityTreeSuccess(CityTreeBean cityTreeBean);

    void getCityTreeFailed(String errorMsg);
}
