/*
 * Downloads a file by URL and hands the raw response body to a DownloadFileView. Unlike the
 * presenters that go through HttpRxObservable, it subscribes to the API observable directly and
 * picks the threads itself. Its typed observer receives the ResponseBody without any JSON parsing.
 */
package com.selvenex.didiproject.presenter;

import com.selvenex.basecommon.base.BasePresenter;
import com.selvenex.basecommon.http.Api.ApiUtils;
import com.selvenex.basecommon.http.exception.ApiException;
import com.selvenex.basecommon.http.observer.HttpRxObserver;
import com.selvenex.didiproject.iview.DownloadFileView;
import com.selvenex.didiproject.ui.activity.SettingActivity;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import okhttp3.ResponseBody;

public class DownloadFilePresenter extends BasePresenter<DownloadFileView, SettingActivity> {


    public DownloadFilePresenter(DownloadFileView downloadFileView, SettingActivity settingActivity) {
        super(downloadFileView, settingActivity);
    }

    public void downloadFile(String url) {
        ApiUtils.getDownloadFileApi().downloadFile(url)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new HttpRxObserver<ResponseBody>() {
                    @Override
                    protected void onStart(Disposable disposable) {
                        if (getView() != null)
                            //开启加载动画
                            getView().startLoading();
                    }

                    @Override
                    protected void onError(ApiException e) {
                        if (getView() != null) {
                            getView().closeLoading();
                            // The error's message is the only detail the view receives.
                            getView().downloadFileFailed(e.getMsg());
                        }
                    }

                    @Override
                    protected void onSuccess(ResponseBody responseBody) {
                        if (getView() != null) {
                            getView().closeLoading();
                            // The body is passed on unread and is not closed here, so the view
                            // owns reading and closing it.
                            getView().downloadFileSuccess(responseBody);
                        }
                    }

                });

    }
}
