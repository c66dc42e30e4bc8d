/*
 * Presenter behind WishActivity that chains two Wish API requests. selectApplyModuleList parses
 * the module items, builds a farmerId map from the logged-in user id, and passes both on to
 * selectDetailValue. That second call delivers the items together with the user's stored values.
 * The loading indicator is shown once, when the first request starts. It is closed by the first
 * request's error or by either outcome of the second. Both subscriptions pass
 * ActivityEvent.DESTROY as their lifecycle end event.
 */
package com.selvenex.wish.presenter;

import android.app.Activity;

import com.selvenex.basecommon.base.BasePresenter;
import com.selvenex.basecommon.base.LoginManager;
import com.selvenex.basecommon.http.Api.ApiUtils;
import com.selvenex.basecommon.http.exception.ApiException;
import com.selvenex.basecommon.http.observer.HttpRxObservable;
import com.selvenex.basecommon.http.observer.HttpRxObserver;
import com.selvenex.basecommon.untils.L;
import com.selvenex.wish.bean.TableInfoBean;
import com.selvenex.wish.bean.TableItemBean;
import com.selvenex.wish.iview.WishIView;
import com.selvenex.wish.ui.activity.WishActivity;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.trello.rxlifecycle3.android.ActivityEvent;

import io.reactivex.disposables.Disposable;

import java.lang.reflect.Type;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class WishPresenter extends BasePresenter<WishIView, WishActivity> {
    private final String TAG = "WishActivity";
    private Activity activity;
    public WishPresenter(WishIView view, WishActivity activity) {
        super(view, activity);
        this.activity = activity;
    }

    // Loads the module list, then fetches the current user's filled-in values for it
    public void selectApplyModuleList(Map<String, Object> map) {
        // The loading indicator is shown here, but this observer closes it only on error. On
        // success, closing it is left to selectDetailValue.
        HttpRxObserver observer = new HttpRxObserver(TAG + "getInfo") {
            @Override
            protected void onStart(Disposable d) {
                if (getView() != null) {
                    getView().showLoading();
                }
            }

            @Override
            protected void onError(ApiException e) {
                L.e("onError code:" + e.getCode() + " msg:" + e.getMsg());
                if (getView() != null) {
                    getView().closeLoading();
                }
            }

            @Override
            protected void onSuccess(Object json) {
                L.e("-->" + json);
                if (getView() != null) {
                    Type listType = new TypeToken<List<TableItemBean>>() {
                    }.getType();
                    // Unlike the second request, this parse is not wrapped in a try. A body that
                    // is not a list of items is never forwarded, and the loading indicator stays
                    // open.
                    List<TableItemBean> models = new Gson().fromJson(json.toString(), listType);

                    HashMap<String, Object> hashMap = new HashMap<>();
                    // The user id is read from LoginManager at the moment the response arrives,
                    // not when the request was sent. It is stored under the key farmerId exactly
                    // as returned.
                    String userId = LoginManager.getInstance(getActivity().getApplication()).getUserId();
                    L.i("==========>userId" + userId);
                    hashMap.put("farmerId", userId);
                    selectDetailValue(models,hashMap);
                }
            }
        };
        HttpRxObservable.getObservable(ApiUtils.getWishApi().selectApplyModuleList(map), getActivity(), ActivityEvent.DESTROY).subscribe(observer);
    }

    /**
     * The items are passed through unchanged to the view together with whatever values arrive.
     * This method does not show a loading indicator itself, so when called directly it only closes
     * one.
     */
    public void selectDetailValue(List<TableItemBean> tableItemBeans,Map<String, Object> map) {
        HttpRxObserver observer = new HttpRxObserver(TAG + "getInfo") {
            @Override
            protected void onStart(Disposable d) {

            }

            @Override
            protected void onError(ApiException e) {
                L.e("onError code:" + e.getCode() + " msg:" + e.getMsg());
                if (getView() != null) {
                    getView().closeLoading();
                    // Even on a failed request, the view still gets the module items, with null
                    // values. This lets the screen render the modules without any filled-in data.
                    getView().getTableList(tableItemBeans, null);
                }
            }

            @Override
            protected void onSuccess(Object json) {
                L.e("-->" + json);
                if (getView() != null) {
                    getView().closeLoading();
                    Type listType = new TypeToken<List<TableInfoBean>>() {
                    }.getType();
                    // The parse failure is caught here. For example, if the body is not a JSON
                    // list, the view still gets the items with null values instead of the callback
                    // failing.
                    try {
                        List<TableInfoBean> models = new Gson().fromJson(json.toString(), listType);
                        getView().getTableList(tableItemBeans, models);
                    } catch (Exception ex) {
                        getView().getTableList(tableItemBeans, null);
                    }
                }
            }
        };
        HttpRxObservable.getObservable(ApiUtils.getWishApi().selectDetailValue(map), getActivity(), ActivityEvent.DESTROY).subscribe(observer);
    }
}
