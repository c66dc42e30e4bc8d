/*
 * Backs the main screen with three separate server reads: a farm list for an integer key, area
 * version entries, and a city tree for a parent id. Each method subscribes its own HttpRxObserver.
 * That observer shows loading on start, closes it on error or success, and forwards either the
 * Gson-parsed result or the error's message to the matching MainActivityView callback. Every view
 * call is guarded by a getView() null check.
 */
package com.selvenex.didiproject.presenter;

import com.selvenex.basecommon.base.BasePresenter;
import com.selvenex.basecommon.bean.appversion.AreaVersionBean;
import com.selvenex.basecommon.bean.farm.CityTreeBean;
import com.selvenex.basecommon.bean.farm.FarmBean;
import com.selvenex.basecommon.http.Api.ApiUtils;
import com.selvenex.basecommon.http.exception.ApiException;
import com.selvenex.basecommon.http.observer.HttpRxObservable;
import com.selvenex.basecommon.http.observer.HttpRxObserver;
import com.selvenex.didiproject.iview.MainActivityView;
import com.selvenex.didiproject.ui.activity.MainActivity;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import io.reactivex.disposables.Disposable;

import java.util.List;

public class MainActivityPresenter extends BasePresenter<MainActivityView, MainActivity> {
    public MainActivityPresenter(MainActivityView view, MainActivity content) {
        super(view, content);
    }

    /**
     * keyword is an int passed unchanged to getFarmListForFarmId; on success the view gets a
     * List<FarmBean> parsed from the response.
     */
    public void getFarmList(int keyword) {
        HttpRxObservable.getObservable(ApiUtils.getFarmAPi().getFarmListForFarmId(keyword))
                .subscribe(new HttpRxObserver() {
                    // onStart receives the Disposable but does not keep it, so the presenter has
                    // no handle to cancel this request.
                    @Override
                    protected void onStart(Disposable d) {
                        if (getView() != null) {
                            getView().startLoading();
                        }
                    }

                    // On failure the view receives only e.getMsg(), not the exception itself.
                    @Override
                    protected void onError(ApiException e) {
                        if (getView() != null) {
                            getView().closeLoading();
                            getView().getFarmListFailed(e.getMsg());
                        }
                    }

                    @Override
                    protected void onSuccess(Object data) {
                        if (getView() != null) {
                            List<FarmBean> farmListForFarmer = new Gson()
                                    .fromJson(data.toString(), new TypeToken<List<FarmBean>>() {
                                    }.getType());
                            getView().getFarmListSuccess(farmListForFarmer);
                            // Here loading closes after delivery, the reverse of the other two
                            // methods, so a parse exception skips this call.
                            getView().closeLoading();
                        }
                    }
                });
    }

    /**
     * Takes no input: the area version request is always made with the argument 0.
     */
    public void getAreaVersion() {
        HttpRxObservable.getObservable(ApiUtils.getAppVersionApi().getAreaVersion(0))
                .subscribe(new HttpRxObserver() {
                    @Override
                    protected void onStart(Disposable d) {
                        if (getView() != null) {
                            getView().startLoading();
                        }
                    }

                    @Override
                    protected void onError(ApiException e) {
                        if (getView() != null) {
                            getView().closeLoading();
                            getView().getAreaVersionFailed(e.getMsg());
                        }
                    }

                    @Override
                    protected void onSuccess(Object data) {
                        if (getView() != null) {
                            getView().closeLoading();
                            // The response text is parsed as a JSON array of AreaVersionBean
                            // through a TypeToken, which keeps the element type Gson needs.
                            List<AreaVersionBean> areaBeans = new Gson()
                                            .fromJson(data.toString(), new TypeToken<List<AreaVersionBean>>() {
                                            }.getType());
                            getView().getAreaVersionSuccess(areaBeans);
                        }
                    }
                });
    }

    /**
     * parentId goes straight to getCityTree; UserInfoPresenter makes the same request with a fixed
     * 0.
     */
    public void getCityTree(int parentId){

        HttpRxObservable.getObservable(ApiUtils.getFarmAPi().getCityTree(parentId))
                .subscribe(new HttpRxObserver() {
                    @Override
                    protected void onStart(Disposable d) {
                        if (getView() != null) {
                            getView().startLoading();
                        }
                    }

                    @Override
                    protected void onError(ApiException e) {
                        if (getView() != null) {
                            getView().closeLoading();
                            getView().getCityTreeFailed(e.getMsg());
                        }
                    }

                    @Override
                    protected void onSuccess(Object data) {
                        if (getView() != null) {
                            // Loading is closed first, so it is cleared even if fromJson throws.
                            getView().closeLoading();
                            // The result is a single object rather than a list, so
                            // CityTreeBean.class is enough and no TypeToken is needed.
                            CityTreeBean cityTreeBean = new Gson()
                                    .fromJson(data.toString(),
                                            CityTreeBean.class);
                            getView().getCityTreeSuccess(cityTreeBean);
                        }
                    }
                });
    }
}
