/*
 * Presenter behind TableFragment that issues three Wish API requests. Each method builds an
 * HttpRxObserver and subscribes it through HttpRxObservable. FragmentEvent.DESTROY is passed as
 * the lifecycle end event for that subscription. Every callback checks getView() for null first,
 * so a response that arrives after the view is gone does nothing except log.
 */
package com.selvenex.wish.presenter;

import com.selvenex.basecommon.base.BasePresenter;
import com.selvenex.basecommon.bean.TableListBean;
import com.selvenex.basecommon.http.Api.ApiUtils;
import com.selvenex.basecommon.http.exception.ApiException;
import com.selvenex.basecommon.http.observer.HttpRxObservable;
import com.selvenex.basecommon.http.observer.HttpRxObserver;
import com.selvenex.basecommon.untils.L;
import com.selvenex.wish.iview.TableIview;
import com.selvenex.wish.ui.fragment.TableFragment;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.trello.rxlifecycle3.android.FragmentEvent;

import io.reactivex.disposables.Disposable;

import java.lang.reflect.Type;
import java.util.List;
import java.util.Map;

public class TablePresenter extends BasePresenter<TableIview, TableFragment> {

    /**
     * Prefix for the observer names. All three observers end up with the same name,
     * TableFragmentgetInfo.
     */
    private final String TAG = "TableFragment";

    public TablePresenter(TableIview view, TableFragment fragment) {
        super(view, fragment);
    }

    public void selectApplyModuleDetail(Map<String, Object> map) {
        // A loading indicator is shown when the request starts and closed on error. The success
        // path only hands the parsed list to the view.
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
                    // A TypeToken is needed because a plain Class cannot express
                    // List<TableListBean>. The response object is turned back into text with
                    // toString and then parsed. For example, "[]" gives an empty list, while a
                    // body of "null" makes Gson return null, which is passed on as is.
                    Type listType = new TypeToken<List<TableListBean>>() {
                    }.getType();
                    List<TableListBean> models = new Gson().fromJson(json.toString(), listType);
                    getView().getTableList(models);
                }
            }
        };
        HttpRxObservable.getObservable(ApiUtils.getWishApi().selectApplyModuleDetail(map), getActivity(), FragmentEvent.DESTROY).subscribe(observer);
    }

    /**
     * Insert and update share the same handling. onStart is empty, so no loading indicator
     * appears. The outcome reaches the view only as saveSuc or saveFail, and the response body is
     * only logged.
     */
    public void updateDetailValue(Map<String, Object> map) {
        HttpRxObserver observer = new HttpRxObserver(TAG + "getInfo") {
            @Override
            protected void onStart(Disposable d) {

            }

            @Override
            protected void onError(ApiException e) {
                L.e("onError code:" + e.getCode() + " msg:" + e.getMsg());
                if (getView() != null) {
                    getView().saveFail();
                }
            }

            @Override
            protected void onSuccess(Object json) {
                L.e("-->" + json);
                if (getView() != null) {
                    getView().saveSuc();
                }
            }
        };
        HttpRxObservable.getObservable(ApiUtils.getWishApi().updateDetailValue(map), getActivity(), FragmentEvent.DESTROY).subscribe(observer);
    }

    /**
     * Identical in shape to updateDetailValue; only the endpoint differs. The caller chooses
     * between insert and update, and both report back through the same two callbacks.
     */
    public void insertDetailValue(Map<String, Object> map) {
        HttpRxObserver observer = new HttpRxObserver(TAG + "getInfo") {
            @Override
            protected void onStart(Disposable d) {

            }

            @Override
            protected void onError(ApiException e) {
                L.e("onError code:" + e.getCode() + " msg:" + e.getMsg());
                if (getView() != null) {
                    getView().saveFail();
                }
            }

            @Override
            protected void onSuccess(Object json) {
                L.e("-->" + json);
                if (getView() != null) {
                    getView().saveSuc();
                }
            }
        };
        HttpRxObservable.getObservable(ApiUtils.getWishApi().insertDetailValue(map), getActivity(), FragmentEvent.DESTROY).subscribe(observer);
    }
}
