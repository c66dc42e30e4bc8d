/*
 * Requests a farm list from the farm API and passes the parsed result to a FarmListView, with a
 * loading state around the request. Each observer callback calls the view only when getView() is
 * non-null, so a response that arrives with no view attached is dropped.
 */
package com.selvenex.didiproject.presenter;

import com.selvenex.basecommon.base.BasePresenter;
import com.selvenex.basecommon.bean.farm.FarmBean;
import com.selvenex.basecommon.http.Api.ApiUtils;
import com.selvenex.basecommon.http.exception.ApiException;
import com.selvenex.basecommon.http.observer.HttpRxObservable;
import com.selvenex.basecommon.http.observer.HttpRxObserver;
import com.selvenex.didiproject.iview.FarmListView;
import com.selvenex.didiproject.ui.Fragment.NotLoginFragment;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import io.reactivex.disposables.Disposable;

import java.util.List;

public class FarmListPresenter extends BasePresenter<FarmListView, NotLoginFragment> {
    public FarmListPresenter(FarmListView view, NotLoginFragment context) {
        super(view, context);
    }

    /**
     * Each call opens a new subscription, so overlapping calls give one startLoading/closeLoading
     * pair each.
     */
    public void getFarmListForDemonstrationFarmer() {
        HttpRxObservable.getObservable(ApiUtils.getFarmAPi().getCommendFarmList())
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
                            getView().getFarmListFailed(e.getMsg());
                        }
                    }

                    @Override
                    protected void onSuccess(Object data) {
                        if (getView() != null) {
                            // The anonymous TypeToken subclass keeps the List<FarmBean> type that
                            // erasure would otherwise lose, so Gson builds FarmBean items from the
                            // toString() text of data.
                            List<FarmBean> farmListForFarmer = new Gson()
                                    .fromJson(data.toString(), new TypeToken<List<FarmBean>>() {
                                    }.getType());
                            getView().getFarmListSuccess(farmListForFarmer);
                            // Loading closes only after the list is delivered; if fromJson throws,
                            // this line is not reached.
                            getView().closeLoading();
                        }
                    }
                });
    }
}
