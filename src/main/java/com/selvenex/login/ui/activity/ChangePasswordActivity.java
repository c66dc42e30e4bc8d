/*
 * Collects the old password and the new password twice, checks them on the device, and sends a
 * change request only when a user is logged in. The request goes to the presenter with the stored
 * login ID. The presenter answers through the view callbacks at the bottom of the file. On success
 * the user is logged out and the screen closes; on failure the returned message is shown as a
 * toast.
 */
package com.selvenex.login.ui.activity;

import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;

import butterknife.BindView;
import butterknife.OnClick;

import com.selvenex.basecommon.base.BaseActivity;
import com.selvenex.basecommon.base.LoginManager;
import com.selvenex.login.R;
import com.selvenex.login.R2;
import com.selvenex.login.iview.ChangePasswordView;
import com.selvenex.login.presenter.ChangePasswordPresenter;
import com.hjq.toast.ToastUtils;

/**
 * 修改密码
 */
public class ChangePasswordActivity extends BaseActivity implements ChangePasswordView {

    @BindView(R2.id.et_old_password)
    EditText mEtOldPassword;
    @BindView(R2.id.et_new_password)
    EditText mEtNewPassword;
    @BindView(R2.id.et_new_password_2)
    EditText mEtNewPassword2;

    /**
     * Created as soon as the activity object is constructed, before initView runs, and given this
     * activity for both constructor arguments.
     */
    private ChangePasswordPresenter mPresenter = new ChangePasswordPresenter(this, this);

    @Override
    protected void NetError() {

    }

    @Override
    public void errorLoading() {

    }

    @Override
    protected void initView() {
        initTitle("修改密码");
    }

    @Override
    protected int getFragmentContentId() {
        return 0;
    }

    @Override
    protected void initData() {

    }

    @OnClick({R2.id.bt_save})
    @Override
    public void onClick(View view) {
        // The annotation must use R2 ids, but at runtime the click is matched against R ids. Only
        // the save button is bound here, so this is the only branch.
        if (view.getId() == R.id.bt_save) {
            changePassword();
        }
    }

    /**
     * Each check toasts and returns at the first failure, so the user sees one message at a time.
     * No request is sent unless all four checks pass. Only truly empty fields are rejected; a
     * field holding only spaces passes.
     */
    private void changePassword() {
        String oldPassword = mEtOldPassword.getText().toString();
        if (TextUtils.isEmpty(oldPassword)) {
            ToastUtils.showShort("输入旧密码");
            return;
        }
        String newPassword = mEtNewPassword.getText().toString();
        if (TextUtils.isEmpty(newPassword)) {
            ToastUtils.showShort("输入新密码");
            return;
        }
        String newPassword2 = mEtNewPassword2.getText().toString();
        if (TextUtils.isEmpty(newPassword2)) {
            ToastUtils.showShort("再次输入新密码");
            return;
        }
        // An exact, case-sensitive comparison with no trimming. For example, "abc1" and "abc1 "
        // differ and produce the mismatch toast.
        if (!newPassword.equals(newPassword2)) {
            ToastUtils.showShort("两次输入新密码不一致，请重新输入");
            return;
        }
        // The login ID comes from the stored login user's farmer record. That record is read only
        // when getLogin() reports a logged-in state.
        LoginManager instance = LoginManager.getInstance(getApplication());
        if (instance.getLogin()) {//已经登录了
            mPresenter.changePassword(instance.getLoginUser().getFarmer().getLoginId(), oldPassword, newPassword);
        } else {
            ToastUtils.showShort("请登陆后，再修改密码");
        }
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_change_password;
    }

    @Override
    public void startLoading() {
        // startLoading and showLoading both show the same loading dialog; closeLoading dismisses
        // it.
        rLoading.show();
    }

    @Override
    public void showLoading() {
        rLoading.show();
    }

    @Override
    public void closeLoading() {
        rLoading.dissmiss();
    }

    @Override
    public void showToast(String msg) {
        ToastUtils.showShort(msg);
    }

    /**
     * The success message is not displayed. Logout runs before finish, so any screen that resumes
     * next sees the logged-out state.
     */
    @Override
    public void changePasswordSuccess(String msg) {
        //执行注销操作
        LoginManager.getInstance(getApplication()).logout();
        //关闭当前的界面
        finish();
    }

    @Override
    public void changePasswordFailed(String msg) {
        ToastUtils.showShort(msg);
    }


}
