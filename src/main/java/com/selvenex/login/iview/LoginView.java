/*
 * Callbacks reporting login, user-info and SMS-code results, each with a success and a failure
 * method.
 */
package com.selvenex.login.iview;

import com.selvenex.basecommon.base.IBaseView;
import com.selvenex.basecommon.bean.LoginUser;

public interface LoginView extends IBaseView {
    void LoginSuccess(LoginUser data);

    void loginFail(String error);

    void sendSMSSuc(String data);

    void sendSMSFail(String error);
}
