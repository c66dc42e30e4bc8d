/*
 * Callbacks through which a presenter passes a page of demonstration farmer data or an error
 * message.
 */
package com.selvenex.didiproject.iview;

import com.selvenex.basecommon.base.IBaseView;
import com.selvenex.basecommon.bean.farm.HomePageList;

public interface DemonstrationFarmersView extends IBaseView {
    void getDemonstrationFarmersSuccess(HomePageList data);
    void getDemonstrationFarmersFailed(String errorMsg);
}
