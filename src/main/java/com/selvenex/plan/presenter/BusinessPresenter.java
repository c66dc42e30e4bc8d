/*
 * Fetches the service providers of nine categories and records a farmer's link to a chosen
 * provider, reporting each outcome to the BusinessCheckView. Each category loader passes its API
 * observable and a small callback to getBusinessList. getBusinessList shows and closes the loading
 * indicator, turns the reply's data into a list of BusinessBean and calls the callback. The
 * callback only decides which pair of view methods receives the result. insertFarmerPlanRela
 * follows the same loading pattern but passes the reply's data on as text.
 */
package com.selvenex.plan.presenter;

import com.selvenex.basecommon.base.BasePresenter;
import com.selvenex.basecommon.http.Api.ApiUtils;
import com.selvenex.basecommon.http.exception.ApiException;
import com.selvenex.basecommon.http.observer.HttpRxObservable;
import com.selvenex.basecommon.http.observer.HttpRxObserver;
import com.selvenex.basecommon.http.retrofit.HttpResponse;
import com.selvenex.plan.bean.BusinessBean;
import com.selvenex.plan.iview.BusinessCheckView;
import com.selvenex.plan.ui.activity.BusinessCheckActivity;
import com.google.gson.Gson;
import com.google.gson.JsonSyntaxException;
import com.google.gson.reflect.TypeToken;

import io.reactivex.Observable;
import io.reactivex.disposables.Disposable;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/**
 * Loads the service providers of each category for BusinessCheckActivity and sends a farmer's
 * request to be contacted by one. Every request ends in exactly one Success or Failed callback.
 */
public class BusinessPresenter extends BasePresenter<BusinessCheckView, BusinessCheckActivity> {

    /**
     * The caller names no company, so every company's salesmen are asked for.
     */
    private static final int COMPANY_ID = 0;

    public BusinessPresenter(BusinessCheckView view, BusinessCheckActivity activity) {
        super(view, activity);
    }

    /**
     * Only this category's endpoint takes an argument, the company id, which is fixed to
     * COMPANY_ID.
     */
    public void getOperationSalesman() {
        getBusinessList(ApiUtils.getPlanAPi().getOperationSalesman(COMPANY_ID), new BusinessListCallback() {
            @Override
            public void onSuccess(List<BusinessBean> businessBeans) {
                getView().getOperationSalesmanSuccess(businessBeans);
            }

            @Override
            public void onFailed(String msg) {
                getView().getOperationSalesmanFailed(msg);
            }
        });
    }

    /**
     * This loader and the ones below differ only in the endpoint and the pair of view methods they
     * call. Parsing, the loading indicator and the empty-list rule all live in getBusinessList, so
     * a change there reaches every category.
     */
    public void getAnimalNutrition() {
        getBusinessList(ApiUtils.getPlanAPi().getAnimalNutrition(), new BusinessListCallback() {
            @Override
            public void onSuccess(List<BusinessBean> businessBeans) {
                getView().getAnimalNutritionSuccess(businessBeans);
            }

            @Override
            public void onFailed(String msg) {
                getView().getAnimalNutritionFailed(msg);
            }
        });
    }

    public void getAnimalHealth() {
        getBusinessList(ApiUtils.getPlanAPi().getAnimalHealth(), new BusinessListCallback() {
            @Override
            public void onSuccess(List<BusinessBean> businessBeans) {
                getView().getAnimalHealthSuccess(businessBeans);
            }

            @Override
            public void onFailed(String msg) {
                getView().getAnimalHealthFailed(msg);
            }
        });
    }

    public void getEcologicalBreeding() {
        getBusinessList(ApiUtils.getPlanAPi().getEcologicalBreeding(), new BusinessListCallback() {
            @Override
            public void onSuccess(List<BusinessBean> businessBeans) {
                getView().getEcologicalBreedingSuccess(businessBeans);
            }

            @Override
            public void onFailed(String msg) {
                getView().getEcologicalBreedingFailed(msg);
            }
        });
    }

    public void getInspectionAndQuarantine() {
        getBusinessList(ApiUtils.getPlanAPi().getInspectionAndQuarantine(), new BusinessListCallback() {
            @Override
            public void onSuccess(List<BusinessBean> businessBeans) {
                getView().getInspectionAndQuarantineSuccess(businessBeans);
            }

            @Override
            public void onFailed(String msg) {
                getView().getInspectionAndQuarantineFailed(msg);
            }
        });
    }

    public void getCalfSource() {
        getBusinessList(ApiUtils.getPlanAPi().getCalfSource(), new BusinessListCallback() {
            @Override
            public void onSuccess(List<BusinessBean> businessBeans) {
                getView().getCalfSourceSuccess(businessBeans);
            }

            @Override
            public void onFailed(String msg) {
                getView().getCalfSourceFailed(msg);
            }
        });
    }

    public void getVeterinarian() {
        getBusinessList(ApiUtils.getPlanAPi().getVeterinarian(), new BusinessListCallback() {
            @Override
            public void onSuccess(List<BusinessBean> businessBeans) {
                getView().getVeterinarianSuccess(businessBeans);
            }

            @Override
            public void onFailed(String msg) {
                getView().getVeterinarianFailed(msg);
            }
        });
    }

    /**
     * The view methods called here are getBankSuccess and getBankFailed, singular, unlike this
     * method's name.
     */
    public void getBanks() {
        getBusinessList(ApiUtils.getPlanAPi().getBanks(), new BusinessListCallback() {
            @Override
            public void onSuccess(List<BusinessBean> businessBeans) {
                getView().getBankSuccess(businessBeans);
            }

            @Override
            public void onFailed(String msg) {
                getView().getBankFailed(msg);
            }
        });
    }

    public void getInsurances() {
        getBusinessList(ApiUtils.getPlanAPi().getInsurances(), new BusinessListCallback() {
            @Override
            public void onSuccess(List<BusinessBean> businessBeans) {
                getView().getInsurancesSuccess(businessBeans);
            }

            @Override
            public void onFailed(String msg) {
                getView().getInsurancesFailed(msg);
            }
        });
    }

    /**
     * Keys: farmerId, serviceId, serviceType, status. The data of the reply is handed on as text.
     */
    public void insertFarmerPlanRela(Map<String, Object> map) {
        // This call skips getBusinessList because its reply is not a provider list. It still shows
        // the loading indicator in onStart and closes it before either result reaches the view.
        HttpRxObservable.getObservable(ApiUtils.getPlanAPi().insertFarmerPlanRela(map))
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
                            getView().insertFarmerPlanRelaFailed(e.getMsg());
                        }
                    }

                    @Override
                    protected void onSuccess(Object data) {
                        if (getView() != null) {
                            getView().closeLoading();
                            // String.valueOf turns any data into text, so a reply with no data
                            // reaches the view as the four-letter string null, not as a null
                            // reference.
                            getView().insertFarmerPlanRelaSuccess(String.valueOf(data));
                        }
                    }
                });
    }

    /**
     * The data is a JSON array of BusinessBean; no data gives an empty list, because the activity
     * reads the list's size. A reply that cannot be parsed ends in the Failed callback.
     */
    private void getBusinessList(Observable<HttpResponse> api, final BusinessListCallback callback) {
        // The indicator shown in onStart is closed in whichever of onError or onSuccess runs,
        // before the callback is told, so the view handles the result with the indicator already
        // gone.
        HttpRxObservable.getObservable(api)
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
                            // HTTP errors and unparsable replies both end in onFailed. The view's
                            // Failed methods therefore receive either the ApiException's text or
                            // Gson's message.
                            callback.onFailed(e.getMsg());
                        }
                    }

                    @Override
                    protected void onSuccess(Object data) {
                        if (getView() != null) {
                            getView().closeLoading();
                            List<BusinessBean> businessBeans;
                            try {
                                // The data is turned back into text and parsed as a JSON array.
                                // For example, [{"id":3,"type":1,"name":"A"}] gives one
                                // BusinessBean with id 3, type 1 and name A, while fields missing
                                // from the JSON keep their defaults, 0 or null.
                                businessBeans = new Gson().fromJson(String.valueOf(data), new TypeToken<List<BusinessBean>>() {
                                }.getType());
                            } catch (JsonSyntaxException e) {
                                // The return keeps a failed parse from also reaching onSuccess.
                                callback.onFailed(e.getMessage());
                                return;
                            }
                            // Missing data becomes the text null, which Gson reads as a null list;
                            // that is replaced here by an empty list.
                            callback.onSuccess(businessBeans == null ? new ArrayList<BusinessBean>() : businessBeans);
                        }
                    }
                });
    }

    /**
     * Routes getBusinessList's single parsing path to each category's own view methods. For each
     * reply it handles while a view is attached, getBusinessList calls one of these two methods.
     */
    private interface BusinessListCallback {
        void onSuccess(List<BusinessBean> businessBeans);

        void onFailed(String msg);
    }
}
