/*
 * Fetches banner entries and passes them to a BannerView. getBanners forwards its eight filter
 * arguments, in the same order, to the farm API. The observer starts loading on subscribe, parses
 * the success data into a list and reports errors by message. Each callback does nothing when
 * getView() returns null.
 */
package com.selvenex.didiproject.presenter;

import com.selvenex.basecommon.base.BasePresenter;
import com.selvenex.basecommon.bean.farm.BannerBean;
import com.selvenex.basecommon.http.Api.ApiUtils;
import com.selvenex.basecommon.http.exception.ApiException;
import com.selvenex.basecommon.http.observer.HttpRxObservable;
import com.selvenex.basecommon.http.observer.HttpRxObserver;
import com.selvenex.didiproject.iview.BannerView;
import com.selvenex.didiproject.ui.Fragment.NotLoginFragment;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import io.reactivex.disposables.Disposable;

import java.util.List;

public class BannersPresenter extends BasePresenter<BannerView, NotLoginFragment> {

    public BannersPresenter(BannerView bannerView, NotLoginFragment notLoginFragment) {
        super(bannerView, notLoginFragment);
    }

    public void getBanners(String token, String name, String houseTypes, int genreId, String category, int cyclone, int farmerId, int houseType) {
        HttpRxObservable
                .getObservable(ApiUtils
                        .getFarmAPi()
                        .getBanners(token, name, houseTypes, genreId, category, cyclone, farmerId, houseType))
                .subscribe(new HttpRxObserver() {
                    @Override
                    protected void onStart(Disposable disposable) {
                        // The Disposable is not stored, so this request cannot be cancelled from
                        // this presenter.
                        if (getView() != null)
                            //开启加载动画
                            getView().startLoading();
                    }

                    @Override
                    protected void onError(ApiException e) {
                        if (getView() != null) {
                            getView().closeLoading();
                            getView().getBannersFailed(e.getMsg());
                        }
                    }

                    @Override
                    protected void onSuccess(Object data) {
                        if (getView() != null) {
                            // A TypeToken keeps the element type at run time, so Gson builds
                            // BannerBean objects rather than generic maps; data.toString() must
                            // yield a JSON array.
                            List<BannerBean> bannerBeans = new Gson().fromJson(data.toString(), new TypeToken<List<BannerBean>>() {
                            }.getType());
                            getView().getBannersSuccess(bannerBeans);
                            // Here the list is delivered before loading is closed, while the error
                            // path closes loading first.
                            getView().closeLoading();
                        }
                    }
                });
    }
}
