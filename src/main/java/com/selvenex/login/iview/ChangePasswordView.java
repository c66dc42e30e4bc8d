/*
 * Callbacks the change-password presenter uses to report the server result.
 */
package com.selvenex.login.iview;

import com.selvenex.basecommon.base.IBaseView;

public interface ChangePasswordView extends IBaseView  {
    void changePasswordSuccess(String data);
    void changePasswordFailed(String error);
}
