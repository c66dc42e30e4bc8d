/*
 * Drives the change-user-info screen with three requests: loading a user's info, saving edited
 * farmer details, and fetching the city tree for parent id 0. Each method follows the same
 * pattern. It calls startLoading on subscribe, then either closeLoading plus a failed callback
 * carrying e.getMsg(), or closeLoading before the success callback. All of these steps are skipped
 * when getView() returns null. In each success path here, loading is closed before any parsing.
 */
package com.selvenex.didiproject.presenter;

import com.selvenex.basecommon.base.BasePresenter;
import com.selvenex.basecommon.bean.LoginUser;
import com.selvenex.basecommon.bean.farm.CityTreeBean;
import com.selvenex.basecommon.http.Api.ApiUtils;
import com.selvenex.basecommon.http.exception.ApiException;
import com.selvenex.basecommon.http.observer.HttpRxObservable;
import com.selvenex.basecommon.http.observer.HttpRxObserver;
import com.selvenex.didiproject.bean.UserInfo;
import com.selvenex.didiproject.iview.UserInfoView;
import com.selvenex.didiproject.ui.activity.ChangeUserInfoActivity;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import io.reactivex.disposables.Disposable;

import okhttp3.FormBody;
import okhttp3.MediaType;
import okhttp3.RequestBody;

public class UserInfoPresenter extends BasePresenter<UserInfoView, ChangeUserInfoActivity> {
    public UserInfoPresenter(UserInfoView view, ChangeUserInfoActivity content) {
        super(view, content);
    }

    /**
     * type and userId are both forwarded unchanged to getUserInfoForId.
     */
    public void getInfo(int type, int userId) {
        HttpRxObservable.getObservable(ApiUtils.getLoginAPi().getUserInfoForId(type, userId))

                .subscribe(new HttpRxObserver() {
                    // The Disposable passed to onStart is not stored, so nothing here can cancel
                    // the request once it is sent.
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
                            // Only the message text of the ApiException reaches the view.
                            getView().getInfoFailed(e.getMsg());
                        }
                    }

                    @Override
                    protected void onSuccess(Object data) {
                        if (getView() != null) {
                            getView().closeLoading();
                            // UserInfo has no generic parameter, so a TypeToken is not required;
                            // UserInfo.class would give the same result.
                            UserInfo userInfo = new Gson().fromJson(data.toString(), new TypeToken<UserInfo>() {
                            }.getType());
                            getView().getInfoSuccess(userInfo);
                        }
                    }
                });
    }

    /**
     * The DTO is serialized by Gson to JSON and sent as the request body; no field is checked
     * before sending.
     */
    public void changeFarmerInfo(LoginUser.FarmerDTO farmerDTO) {
        // FormBody.create is the static create method that RequestBody declares and FormBody
        // inherits, so the body is raw JSON with the given media type, not form-encoded fields.
        RequestBody bodyFormat =
                FormBody.create(MediaType.parse("application/json; charset=utf-8"),
                        new Gson().toJson(farmerDTO));
        HttpRxObservable.getObservable(ApiUtils.getFarmAPi().changeFarmerInfo(bodyFormat))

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
                            getView().changeFarmerInfoFailed(e.getMsg());
                        }
                    }

                    @Override
                    protected void onSuccess(Object data) {
                        if (getView() != null) {
                            getView().closeLoading();
                            // The success callback receives the response as its toString() text,
                            // with no Gson parsing.
                            getView().changeFarmerInfoSuccess(data.toString());
                        }
                    }
                });
    }

    /**
     * Takes no parameter and always asks for the tree under parent id 0, the same request
     * MainActivityPresenter.getCityTree(0) makes.
     */
    public void getCityTree(){

        HttpRxObservable.getObservable(ApiUtils.getFarmAPi().getCityTree(0))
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
                            getView().closeLoading();
                            // A single CityTreeBean is parsed straight from the response text by
                            // class, since the type has no generic parameter.
                            CityTreeBean cityTreeBean = new Gson()
                                    .fromJson(data.toString(),
                                            CityTreeBean.class);
                            getView().getCityTreeSuccess(cityTreeBean);
                        }
                    }
                });
    }
}
