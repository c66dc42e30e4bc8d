/*
 * Sends a change-password request for a login id and reports the outcome to a ChangePasswordView.
 * The request goes through HttpRxObservable to an HttpRxObserver. Its onStart shows loading, and
 * its onError or onSuccess closes loading and then calls the matching view method. Each callback
 * first checks that getView() is not null.
 */
package com.selvenex.login.presenter;

import com.selvenex.basecommon.base.BasePresenter;
import com.selvenex.basecommon.http.Api.ApiUtils;
import com.selvenex.basecommon.http.exception.ApiException;
import com.selvenex.basecommon.http.observer.HttpRxObservable;
import com.selvenex.basecommon.http.observer.HttpRxObserver;
import com.selvenex.login.iview.ChangePasswordView;
import com.selvenex.login.ui.activity.ChangePasswordActivity;

import io.reactivex.disposables.Disposable;

public class ChangePasswordPresenter extends BasePresenter<ChangePasswordView, ChangePasswordActivity> {
    public ChangePasswordPresenter(ChangePasswordView view, ChangePasswordActivity activity) {
        super(view, activity);
    }

    /**
     * Uses the one-argument getObservable, so no ActivityEvent is passed as in the login calls. On
     * success the view gets the server data only as its toString() text, and on failure it gets
     * the ApiException message.
     */
    public void changePassword(int loginId, String oldPassword, String newPassword) {
        HttpRxObservable.getObservable(ApiUtils.getLoginAPi().changePassword(loginId, oldPassword, newPassword))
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
                            getView().changePasswordFailed(e.getMsg());
                        }
                    }

                    @Override
                    protected void onSuccess(Object data) {
                        if (getView() != null) {
                            getView().closeLoading();
                            getView().changePasswordSuccess(data.toString());
                        }
                    }
                });
    }
}
