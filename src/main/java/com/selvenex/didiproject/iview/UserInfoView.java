/*
 * Success and failure callbacks for loading user info, changing farmer info and loading the city
 * tree; the city tree pair repeats CityTreeView's signatures without extending it.
 */
package com.selvenex.didiproject.iview;

import com.selvenex.basecommon.base.IBaseView;
import com.selvenex.basecommon.bean.farm.CityTreeBean;
import com.selvenex.didiproject.bean.UserInfo;

public interface UserInfoView extends IBaseView {
    void getInfoSuccess(UserInfo userInfo);

    void getInfoFailed(String errorMsg);

    void changeFarmerInfoSuccess(String data);

    void changeFarmerInfoFailed(String errorMsg);

    void getCityTreeSuccess(CityTreeBean cityTreeBean);

    void getCityTreeFailed(String errorMsg);
}
