/*
 * Loads one farmer's breeding plans and inserts or updates a plan. The fetch parses the reply into
 * a list of BreedingPlanBean. The insert and the update both send a BreedingPlanBeanForPostData as
 * a JSON body built by toJsonBody. Each request shows the loading indicator in onStart and closes
 * it before telling the view through its own pair of Success and Failed methods, all behind a null
 * check on getView().
 */
package com.selvenex.plan.presenter;

import com.selvenex.basecommon.base.BasePresenter;
import com.selvenex.basecommon.http.Api.ApiUtils;
import com.selvenex.basecommon.http.exception.ApiException;
import com.selvenex.basecommon.http.observer.HttpRxObservable;
import com.selvenex.basecommon.http.observer.HttpRxObserver;
import com.selvenex.plan.bean.BreedingPlanBean;
import com.selvenex.plan.bean.BreedingPlanBeanForPostData;
import com.selvenex.plan.iview.CustomizedBreeedingPlanView;
import com.selvenex.plan.ui.activity.CustomizedBreedingPlanActivity;
import com.google.gson.Gson;
import com.google.gson.JsonSyntaxException;
import com.google.gson.reflect.TypeToken;

import io.reactivex.disposables.Disposable;

import java.util.List;

import okhttp3.MediaType;
import okhttp3.RequestBody;

/**
 * Loads, inserts and updates a farmer's breeding plan. Every request ends in exactly one Success or
 * Failed callback.
 */
public class CustomizedBreedingPlanPresenter extends BasePresenter<CustomizedBreeedingPlanView, CustomizedBreedingPlanActivity> {

    public CustomizedBreedingPlanPresenter(CustomizedBreeedingPlanView view, CustomizedBreedingPlanActivity activity) {
        super(view, activity);
    }

    /**
     * The data is a list of plans (the farmer's plan, if any, first); a reply without data gives
     * null, which the activity treats as no plan.
     */
    public void getCustomizedBreedingPlan(int farmerId) {
        HttpRxObservable.getObservable(ApiUtils.getPlanAPi().getCustomizedBreedingPlan(farmerId))
                .subscribe(new HttpRxObserver() {
                    @Override
                    protected void onStart(Disposable d) {
                        if (getView() != null) {
                            getView().showLoading();
                        }
                    }

                    @Override
                    protected void onError(ApiException e) {
                        if (getView() != null) {
                            getView().closeLoading();
                            getView().getCustomizedBreedingFailed(e.getMsg());
                        }
                    }

                    @Override
                    protected void onSuccess(Object data) {
                        if (getView() != null) {
                            getView().closeLoading();
                            List<BreedingPlanBean> breedingPlanBeans;
                            try {
                                // Unlike the provider lists in BusinessPresenter, a null from Gson
                                // is not replaced by an empty list here. Data that is the JSON
                                // null reaches getCustomizedBreedingPlanSuccess as null, so the
                                // view must check for null before reading the first plan.
                                breedingPlanBeans = new Gson().fromJson(String.valueOf(data), new TypeToken<List<BreedingPlanBean>>() {
                                }.getType());
                            } catch (JsonSyntaxException e) {
                                // A reply that is not a JSON array of plans, such as a single
                                // object, throws JsonSyntaxException. It then goes to the same
                                // Failed method as a network error, carrying Gson's message, and
                                // the return stops the success call.
                                getView().getCustomizedBreedingFailed(e.getMessage());
                                return;
                            }
                            getView().getCustomizedBreedingPlanSuccess(breedingPlanBeans);
                        }
                    }
                });
    }

    /**
     * Inserts a new plan; the bean carries the farmer's id.
     */
    public void insertCustomizedBreedingPlan(BreedingPlanBeanForPostData breedingPlanBean) {
        // The reply's data is not read and success carries no value. The stored plan, with
        // anything the server filled in, can only be seen through a new getCustomizedBreedingPlan
        // call.
        HttpRxObservable.getObservable(ApiUtils.getPlanAPi().insertCustomizedBreedingPlan(toJsonBody(breedingPlanBean)))
                .subscribe(new HttpRxObserver() {
                    @Override
                    protected void onStart(Disposable d) {
                        if (getView() != null) {
                            getView().showLoading();
                        }
                    }

                    @Override
                    protected void onError(ApiException e) {
                        if (getView() != null) {
                            getView().closeLoading();
                            getView().insertCustomizedBreedingFailed(e.getMsg());
                        }
                    }

                    @Override
                    protected void onSuccess(Object data) {
                        if (getView() != null) {
                            getView().closeLoading();
                            getView().insertCustomizedBreedingPlanSuccess();
                        }
                    }
                });
    }

    /**
     * Updates the stored plan; the bean carries the stored plan's id, farmerId, creatTime and status.
     */
    public void saveCustomizedBreedingPlan(BreedingPlanBeanForPostData breedingPlanBean) {
        // This follows the same flow as the insert, with its own endpoint and view methods. Both
        // share toJsonBody, so both send the bean in the same JSON shape.
        HttpRxObservable.getObservable(ApiUtils.getPlanAPi().saveCustomizedBreedingPlan(toJsonBody(breedingPlanBean)))
                .subscribe(new HttpRxObserver() {
                    @Override
                    protected void onStart(Disposable d) {
                        if (getView() != null) {
                            getView().showLoading();
                        }
                    }

                    @Override
                    protected void onError(ApiException e) {
                        if (getView() != null) {
                            getView().closeLoading();
                            getView().saveCustomizedBreedingFailed(e.getMsg());
                        }
                    }

                    @Override
                    protected void onSuccess(Object data) {
                        if (getView() != null) {
                            getView().closeLoading();
                            getView().saveCustomizedBreedingPlanSuccess();
                        }
                    }
                });
    }

    /**
     * The body is the bean itself as JSON (its field names are the keys), as UserInfoPresenter
     * posts a farmer.
     */
    private RequestBody toJsonBody(BreedingPlanBeanForPostData breedingPlanBean) {
        // Gson writes each field under its own name and by default leaves out null fields, while
        // primitive fields always appear. For example, a bean whose only set object fields are
        // farmerId and status is sent with just those keys plus any primitives. The charset in the
        // media type is what OkHttp uses to encode the text.
        return RequestBody.create(MediaType.parse("application/json; charset=utf-8"),
                new Gson().toJson(breedingPlanBean));
    }
}
