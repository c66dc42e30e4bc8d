/*
 * Runs the login screen's network calls: password login, SMS login, SMS code sending and user-info
 * loading. Each public method builds an HttpRxObserver whose callbacks set the view's loading
 * state and report through LoginView. It then subscribes that observer to a LoginAPi request bound
 * to the activity until ActivityEvent.DESTROY. Both login paths parse the response into a
 * LoginUser and store its token in LoginManager before calling LoginSuccess. getUserInfo parses
 * the same type but stores nothing. Every callback checks getView() for null before touching the
 * view.
 */
package com.selvenex.login.presenter;

import android.app.Activity;

import com.selvenex.basecommon.base.BasePresenter;
import com.selvenex.basecommon.base.LoginManager;
import com.selvenex.basecommon.bean.LoginUser;
import com.selvenex.basecommon.http.Api.ApiUtils;
import com.selvenex.basecommon.http.exception.ApiException;
import com.selvenex.basecommon.http.observer.HttpRxObservable;
import com.selvenex.basecommon.http.observer.HttpRxObserver;
import com.selvenex.basecommon.untils.L;
import com.selvenex.login.iview.LoginView;
import com.selvenex.login.ui.activity.LoginActivity;
import com.google.gson.Gson;
import com.trello.rxlifecycle3.android.ActivityEvent;

import io.reactivex.disposables.Disposable;

import java.util.Map;

/**
 * 登陆
 */
public class LoginPresenter extends BasePresenter<LoginView, LoginActivity> {
    /**
     * Prefix for the tag given to each observer; all four methods append the same "getInfo"
     * suffix, so their observers share one tag.
     */
    private final String TAG = "LoginActivity";
    /**
     * Own reference to the activity, used by the success handlers to reach getApplication() for
     * LoginManager.
     */
    private Activity activity;

    public LoginPresenter(LoginView view, LoginActivity activity) {
        super(view, activity);
        this.activity = activity;
    }

    /**
     * Password login; the caller's request fields in map go straight to doLogin.
     */
    public void login(Map<String, Object> map) {
        HttpRxObserver rxObserver = new HttpRxObserver(TAG + "getInfo") {
            @Override
            protected void onStart(Disposable d) {
                if (getView() != null) {
                    getView().showLoading();
                }
            }

            @Override
            protected void onError(ApiException e) {
                // The error code is only logged; the view gets the message alone.
                L.e("onError code:" + e.getCode() + " msg:" + e.getMsg());
                if (getView() != null) {
                    getView().closeLoading();
                    getView().loginFail(e.getMsg());
                }
            }

            @Override
            protected void onSuccess(Object data) {
                L.e("-->login response received");
                if (getView() != null) {
                    getView().closeLoading();
                    // Any failure in parsing or in storing the token lands in the catch, which
                    // reports the raw response text as the error. For example, if the response
                    // text is "null", Gson returns null, getToken() then throws, and loginFail
                    // receives "null".
                    try {
                        Gson gson = new Gson();
                        LoginUser loginUser = gson.fromJson(data.toString(), LoginUser.class);
                        LoginManager loginManager = LoginManager.getInstance(activity.getApplication());
                        // The token is stored before the view is told, so it is already set by the
                        // time LoginSuccess runs.
                        loginManager.setToken(loginUser.getToken());
                        getView().LoginSuccess(loginUser);
                    } catch (Exception e) {
                        getView().loginFail(data.toString());
                    }
                }
            }
        };
        // Bound to ActivityEvent.DESTROY: a pause, e.g. for a call, lets the request finish; it is
        // disposed when the activity is destroyed, and no callback arrives after that.
        HttpRxObservable
                .getObservable(ApiUtils.getLoginAPi().doLogin(map), getActivity(), ActivityEvent.DESTROY)
                .subscribe(rxObserver);
    }

    /**
     * Same flow as login, but sends map to the smsLogin endpoint; success also stores the returned
     * token.
     */
    public void smsLogin(Map<String, Object> map) {
        HttpRxObserver rxObserver = new HttpRxObserver(TAG + "getInfo") {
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
                    getView().loginFail(e.getMsg());
                }
            }

            @Override
            protected void onSuccess(Object data) {
                L.e("-->login response received");
                if (getView() != null) {
                    getView().closeLoading();
                    try {
                        Gson gson = new Gson();
                        LoginUser loginUser = gson.fromJson(data.toString(), LoginUser.class);
                        LoginManager loginManager = LoginManager.getInstance(activity.getApplication());
                        loginManager.setToken(loginUser.getToken());
                        getView().LoginSuccess(loginUser);
                    } catch (Exception e) {
                        getView().loginFail(data.toString());
                    }
                }
            }
        };
        HttpRxObservable
                .getObservable(ApiUtils.getLoginAPi().smsLogin(map), getActivity(), ActivityEvent.DESTROY)
                .subscribe(rxObserver);
    }

    /**
     * Requests an SMS code and shows loading while the request runs.
     */
    public void sendSMS(Map<String, Object> map) {
        HttpRxObserver rxObserver = new HttpRxObserver(TAG + "getInfo") {
            @Override
            protected void onStart(Disposable d) {
                if (getView() != null) {
                    getView().showLoading();
                }
            }

            @Override
            protected void onError(ApiException e) {
                // The server's code and message go only to the log; the view always receives the
                // fixed failure text below.
                L.e("onError code:" + e.getCode() + " msg:" + e.getMsg());
                if (getView() != null) {
                    getView().closeLoading();
                    getView().sendSMSFail("发送失败");
                }
            }

            @Override
            protected void onSuccess(Object data) {
                // The response body is only logged; the view gets a fixed success text.
                L.e("-->" + data);
                if (getView() != null) {
                    getView().closeLoading();
                    getView().sendSMSSuc("发送成功");
                }
            }
        };
        HttpRxObservable
                .getObservable(ApiUtils.getLoginAPi().sendSMS(map), getActivity(), ActivityEvent.DESTROY)
                .subscribe(rxObserver);
    }

    /**
     * Loads the current user with no parameters and reports it through the same LoginSuccess and
     * loginFail callbacks as a login.
     */
    public void getUserInfo() {
        HttpRxObserver rxObserver = new HttpRxObserver(TAG + "getInfo") {
            // Left empty, so no loading indicator is shown for this call, although onError and
            // onSuccess still call closeLoading.
            @Override
            protected void onStart(Disposable d) {

            }

            @Override
            protected void onError(ApiException e) {
                L.e("onError code:" + e.getCode() + " msg:" + e.getMsg());
                if (getView() != null) {
                    getView().closeLoading();
                    getView().loginFail(e.getMsg());
                }
            }

            @Override
            protected void onSuccess(Object data) {
                L.e("-->user info received");
                if (getView() != null) {
                    getView().closeLoading();
                    // Unlike the login paths, no token is written here; a parse failure reports
                    // the raw response text through loginFail.
                    try {
                        Gson gson = new Gson();
                        LoginUser loginUser = gson.fromJson(data.toString(), LoginUser.class);
                        getView().LoginSuccess(loginUser);
                    } catch (Exception e) {
                        getView().loginFail(data.toString());
                    }
                }
            }
        };
        HttpRxObservable
                .getObservable(ApiUtils.getLoginAPi().getUserInfo(), getActivity(), ActivityEvent.DESTROY)
                .subscribe(rxObserver);
    }
}
