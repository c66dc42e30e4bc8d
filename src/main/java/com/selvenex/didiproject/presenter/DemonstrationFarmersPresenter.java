/*
 * Loads a HomePageList through the farm API's getCommendFarmList call and passes it to a
 * DemonstrationFarmersView. There are two overloads, one without and one with a parameter map, and
 * both use the same observer logic. That logic starts loading on subscribe. On error it closes
 * loading and reports the message; on success it parses the data, delivers it and then closes
 * loading. The callbacks skip all work when getView() is null.
 */
package com.selvenex.didiproject.presenter;

import com.selvenex.basecommon.base.BasePresenter;
import com.selvenex.basecommon.bean.farm.HomePageList;
import com.selvenex.basecommon.http.Api.ApiUtils;
import com.selvenex.basecommon.http.exception.ApiException;
import com.selvenex.basecommon.http.observer.HttpRxObservable;
import com.selvenex.basecommon.http.observer.HttpRxObserver;
import com.selvenex.didiproject.iview.DemonstrationFarmersView;
import com.selvenex.didiproject.ui.Fragment.HomePageFragment;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import io.reactivex.disposables.Disposable;

import java.util.Map;

public class DemonstrationFarmersPresenter extends BasePresenter<DemonstrationFarmersView, HomePageFragment> {

    public DemonstrationFarmersPresenter(DemonstrationFarmersView demonstrationFarmersView, HomePageFragment homePageFragment) {
        super(demonstrationFarmersView, homePageFragment);
    }

    public void getDemonstrationFarmers() {
        HttpRxObservable
                .getObservable(ApiUtils
                        .getFarmAPi().getCommendFarmList())
                .subscribe(new HttpRxObserver() {
                    @Override
                    protected void onStart(Disposable disposable) {
                        // The Disposable is ignored, so the request cannot be cancelled from this
                        // presenter.
                        if (getView() != null)
                            //开启加载动画
                            getView().startLoading();
                    }

                    @Override
                    protected void onError(ApiException e) {
                        if (getView() != null) {
                            getView().closeLoading();
                            getView().getDemonstrationFarmersFailed(e.getMsg());
                        }
                    }

                    @Override
                    protected void onSuccess(Object response) {
                        if (getView() != null) {
                            // The TypeToken yields the same type as HomePageList.class because the
                            // type is not generic; response.toString() must be JSON for a single
                            // object.
                            HomePageList data = new Gson().fromJson(response.toString(), new TypeToken<HomePageList>() {
                            }.getType());
                            getView().getDemonstrationFarmersSuccess(data);
                            // closeLoading comes after delivery, so the view receives the data
                            // while its loading state is still on.
                            getView().closeLoading();
                        }
                    }
                });
    }
    /**
     * Same handling as the no-argument overload; only the API call differs, and it takes the map
     * supplied by the caller.
     */
    public void getDemonstrationFarmers(Map<String,String> map) {
        HttpRxObservable
                .getObservable(ApiUtils
                        .getFarmAPi().getCommendFarmList(map))
                .subscribe(new HttpRxObserver() {
                    @Override
                    protected void onStart(Disposable disposable) {
                        if (getView() != null)
                            //开启加载动画
                            getView().startLoading();
                    }

                    @Override
                    protected void onError(ApiException e) {
                        // On failure, loading is closed before the message is passed on.
                        if (getView() != null) {
                            getView().closeLoading();
                            getView().getDemonstrationFarmersFailed(e.getMsg());
                        }
                    }

                    @Override
                    protected void onSuccess(Object response) {
                        if (getView() != null) {
                            // Parsed and delivered exactly as in the first overload, so any change
                            // to the success handling must be made in both places.
                            HomePageList data = new Gson().fromJson(response.toString(), new TypeToken<HomePageList>() {
                            }.getType());
                            getView().getDemonstrationFarmersSuccess(data);
                            getView().closeLoading();
                        }
                    }
                });
    }
}
