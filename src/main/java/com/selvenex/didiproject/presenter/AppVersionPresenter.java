/*
 * Queries the server for the app version tied to a version code and reports it to an
 * AppVersionView. The observer brackets the request with startLoading and closeLoading. On
 * success, how the data parses decides which of the view's two success callbacks is used.
 */
package com.selvenex.didiproject.presenter;

import com.selvenex.basecommon.base.BasePresenter;
import com.selvenex.basecommon.bean.appversion.AppVersionBean;
import com.selvenex.basecommon.http.Api.ApiUtils;
import com.selvenex.basecommon.http.exception.ApiException;
import com.selvenex.basecommon.http.observer.HttpRxObservable;
import com.selvenex.basecommon.http.observer.HttpRxObserver;
import com.selvenex.didiproject.iview.AppVersionView;
import com.selvenex.didiproject.ui.activity.SettingActivity;
import com.google.gson.Gson;

import io.reactivex.disposables.Disposable;

public class AppVersionPresenter extends BasePresenter<AppVersionView, SettingActivity> {


    public AppVersionPresenter(AppVersionView appVersionView, SettingActivity settingActivity) {
        super(appVersionView, settingActivity);
    }

    public void getAppVersion(int versionCode) {
        HttpRxObservable
                .getObservable(ApiUtils
                        .getAppVersionApi()
                        .getAppVersion(versionCode, 1))
                .subscribe(new HttpRxObserver() {
                    @Override
                    protected void onStart(Disposable disposable) {
                        if (getView() != null)
                            //开启加载动画
                            getView().startLoading();
                    }

                    @Override
                    protected void onError(ApiException e) {
                        // closeLoading runs before the failure callback, the same order as in
                        // onSuccess.
                        if (getView() != null) {
                            getView().closeLoading();
                            getView().getAppVersionFailed(e.getMsg());
                        }
                    }

                    @Override
                    protected void onSuccess(Object data) {
                        if (getView() != null) {
                            getView().closeLoading();
                            // A bare number such as 12 parses as an Integer and reaches the int
                            // overload. A JSON object makes the Integer parse throw, and the catch
                            // then parses the same text as an AppVersionBean.
                            try {
                                getView().getAppVersionSuccess(new Gson().fromJson(data.toString(), Integer.class));
                            } catch (Exception ignored) {
                                getView().getAppVersionSuccess(new Gson().fromJson(data.toString(), AppVersionBean.class));
                            }

                        }
                    }
                });
    }
}
