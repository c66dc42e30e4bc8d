/*
 * Callbacks that deliver a list of banner entries or a failure message to the view.
 */
package com.selvenex.didiproject.iview;

import com.selvenex.basecommon.base.IBaseView;
import com.selvenex.basecommon.bean.farm.BannerBean;

import java.util.List;

public interface BannerView extends IBaseView {
    void getBannersSuccess(List<BannerBean> bannerBeans);

    void getBannersFailed(String errorMsg);
}
