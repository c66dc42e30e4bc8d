/*
 * Callbacks for an app version query; success arrives either as a full version object or as a bare
 * version code.
 */
package com.selvenex.didiproject.iview;

import com.selvenex.basecommon.base.IBaseView;
import com.selvenex.basecommon.bean.appversion.AppVersionBean;

public interface AppVersionView extends IBaseView {
    void getAppVersionSuccess(AppVersionBean appVersionInfo);
    void getAppVersionSuccess(int versionCode);
    void getAppVersionFailed(String errorMsg);
}
