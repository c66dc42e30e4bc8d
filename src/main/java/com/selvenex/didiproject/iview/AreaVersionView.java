/*
 * Callbacks that deliver a list of area version entries or, on failure, an error message to
 * display.
 */
package com.selvenex.didiproject.iview;

import com.selvenex.basecommon.base.IBaseView;
import com.selvenex.basecommon.bean.appversion.AreaVersionBean;

import java.util.List;

public interface AreaVersionView extends IBaseView {
    void getAreaVersionSuccess(List<AreaVersionBean> areaVersionBeans);

    void getAreaVersionFailed(String errorMsg);
}
