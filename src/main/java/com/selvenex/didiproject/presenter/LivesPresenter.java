/*
 * Fetches the live entries for one device and delivers them to a LivesView as
 * HomePageList.RecordsBean.DdLiveListsBean items. getLives builds a two-key parameter map and
 * sends it through the farm API. An HttpRxObserver then toggles the view's loading state and
 * reports either the parsed list or the error message, skipping the view whenever getView()
 * returns null.
 */
package com.selvenex.didiproject.presenter;

import android.util.ArrayMap;

import com.selvenex.basecommon.base.BasePresenter;
import com.selvenex.basecommon.bean.farm.HomePageList;
import com.selvenex.basecommon.http.Api.ApiUtils;
import com.selvenex.basecommon.http.exception.ApiException;
import com.selvenex.basecommon.http.observer.HttpRxObservable;
import com.selvenex.basecommon.http.observer.HttpRxObserver;
import com.selvenex.didiproject.iview.LivesView;
import com.selvenex.didiproject.ui.activity.ShowMonitorActivity;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import io.reactivex.disposables.Disposable;

import java.lang.reflect.Type;
import java.util.List;
import java.util.Map;

public class LivesPresenter extends BasePresenter<LivesView, ShowMonitorActivity> {
    public LivesPresenter(LivesView view, ShowMonitorActivity content) {
        super(view, content);
    }

    public void getLives(String deviceCode, String deviceType) {
        // Both keys are always put, with whatever values the caller passes; this map is the whole
        // parameter set given to getLives.
        Map<String, String> params = new ArrayMap<>();
        params.put("deviceCode", deviceCode);
        params.put("deviceType",deviceType);
        HttpRxObservable.getObservable(ApiUtils.getFarmAPi().getLives(params))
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
                            getView().getLivesFailed(e.getMsg());
                        }
                    }

                    @Override
                    protected void onSuccess(Object data) {
                        if (getView() != null) {
                            // Unlike the farm list presenters, loading is closed before parsing,
                            // so the loading state is already closed if fromJson fails.
                            getView().closeLoading();
                            // Captures the full generic list type for Gson; a raw List.class would
                            // yield untyped maps instead of DdLiveListsBean objects.
                            Type type = new TypeToken<List<HomePageList.RecordsBean.DdLiveListsBean>>(){}.getType();
                            List<HomePageList.RecordsBean.DdLiveListsBean> lives = new Gson()
                                    .fromJson(data.toString(), type);
                            getView().getLivesSuccess(lives);

                        }
                    }
                });
    }
}
