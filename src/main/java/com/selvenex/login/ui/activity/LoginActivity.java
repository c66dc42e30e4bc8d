/*
 * Login screen with two modes, SMS code and account password, switched from the title bar. Every
 * bound click goes through onClick. Requesting a code starts a 60-second countdown and sends the
 * phone number to the presenter. Logging in checks the active mode's field, the agreement checkbox
 * and the stored agreement flag before building the request map. If the agreement was never
 * accepted, a dialog with clickable agreement links appears on start. The presenter answers
 * through the LoginView callbacks; on success the user is stored and the app moves to the main
 * route.
 */
package com.selvenex.login.ui.activity;

import android.app.Activity;
import android.text.SpannableString;
import android.text.SpannableStringBuilder;
import android.text.TextPaint;
import android.text.style.ClickableSpan;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.android.arouter.launcher.ARouter;
import com.selvenex.basecommon.base.BaseActivity;
import com.selvenex.basecommon.base.LoginManager;
import com.selvenex.basecommon.bean.LoginUser;
import com.selvenex.basecommon.dailog.CommonHintDialogBuilder;
import com.selvenex.basecommon.untils.Regexp;
import com.selvenex.login.R;
import com.selvenex.login.R2;
import com.selvenex.login.iview.LoginView;
import com.selvenex.login.presenter.LoginPresenter;
import com.hjq.toast.ToastUtils;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;

import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.TimeUnit;

/**
 * 登录界面
 */
public class LoginActivity extends BaseActivity implements LoginView {

    @BindView(R2.id.login_phone)
    EditText loginPhone;
    @BindView(R2.id.login_code)
    EditText loginCode;
    @BindView(R2.id.tv_getCode)
    TextView tvGetCode;
    @BindView(R2.id.tv_login)
    TextView tv_login;
    @BindView(R2.id.ln_code)
    LinearLayout ln_code;
    @BindView(R2.id.ln_password)
    LinearLayout ln_password;
    @BindView(R2.id.login_password)
    EditText loginPassword;
    @BindView(R2.id.cb)
    CheckBox cb;

    /**
     * Blocks new code requests while a countdown runs. It is set on tap and cleared only by the
     * countdown's last tick, so a failed send still waits out the full 60 seconds.
     */
    private boolean isGetCode = false;

    private LoginPresenter presenter = new LoginPresenter(LoginActivity.this, this);

    /**
     * Holds the countdown subscription so that stopTimer can cancel it when the activity is
     * destroyed.
     */
    private Disposable disposable;

    //true为验证码登录，false为密码登录
    private boolean loginTypeCode = true;
    /**
     * 设备用户协议和隐私政策
     */
    private String policyPrefixText = "1.《隐私政策》中关于个人设备用户信息的收集和使用的说明。\n" +
            "用户协议和隐私说明：\n\n" +
            "阅读完整的";

    /**
     * addClickPart splits this text on "和". The first piece links to the service agreement and the
     * second to the privacy policy. The dialog message is the prefix, then this text, then the
     * suffix.
     */
    private String agreementLinkText = "《用户服务协议》和《隐私政策》";
    private String detailSuffixText = "了解详细内容";

    @Override
    protected void NetError() {

    }

    @Override
    public void errorLoading() {

    }

    @Override
    protected void initView() {
        // The first listener switches modes. The label is set before the flag flips, so it names
        // the mode that the next tap will switch to. The second listener closes the screen.
        initTitle("账号密码登录", v -> {
            if (loginTypeCode) {
                setTvLeft("验证码登录");
            } else {
                setTvLeft("账号密码登录");
            }
            loginTypeCode = !loginTypeCode;
            setLoginType();
        }, "登录", "关闭", v -> finish());
        // Applies the starting mode, SMS code, to the layout.
        setLoginType();

        // The agreement dialog also appears on entry, before any login attempt, whenever no
        // acceptance is stored.
        if (!LoginManager.getInstance(getApplication()).isAgree()) {
            showDialog();
        }
    }

    /**
     * Exactly one of the two input groups is visible at any time.
     */
    private void setLoginType() {
        if (loginTypeCode) {
            ln_code.setVisibility(View.VISIBLE);
            ln_password.setVisibility(View.GONE);
        } else {
            ln_code.setVisibility(View.GONE);
            ln_password.setVisibility(View.VISIBLE);
        }
    }

    @Override
    protected int getFragmentContentId() {
        return 0;
    }

    @Override
    protected void initData() {
    }

    /**
     * R.id.tv_getCode,验证码
     * R.id.tv_login，登录
     */
    @OnClick({R2.id.tv_getCode, R2.id.tv_login, R2.id.tv_1, R2.id.tv_2})
    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.tv_getCode) {//获取验证码
            // A tap during a countdown does nothing. The countdown starts before the request is
            // sent, so the button is locked even while the request is still pending.
            if (!isGetCode) {
                isGetCode = true;
                startTime();

                Map<String, Object> map = new HashMap<>();
                map.put("mobile", loginPhone.getText().toString());
                presenter.sendSMS(map);
            }
        } else if (v.getId() == R.id.tv_login) {//登录
            // Repeated login taps that come too close together are ignored before any validation
            // runs.
            if (Regexp.isFastClick()) {
                return;
            } //判断是否为快速点击
            // Only the field for the active mode is checked; the other field's contents are
            // ignored.
            if (loginTypeCode) {//验证码登录
                if (loginCode.getText().toString().isEmpty()) {
                    ToastUtils.showShort("输入验证码");
                    return;
                }
            } else {//账号密码登录
                if (loginPassword.getText().toString().isEmpty()) {
                    ToastUtils.showShort("输入密码");
                    return;
                }
            }
            // Login needs both the on-screen checkbox and the persisted acceptance. Without the
            // persisted acceptance the dialog is shown again and no login request is sent.
            if (!cb.isChecked()) {
                ToastUtils.showShort("请阅读并同意《用户协议》及《隐私条款》");
                return;
            }

            if (LoginManager.getInstance(getApplication()).isAgree()) {//已经同用户协议
                //执行登录方法
                login();
            } else {//没有同用户协议
                //提示用户同意协议
                showDialog();
            }

        } else if (v.getId() == R.id.tv_1) {//跳转到用户协议
            toServiceAgreement();
        } else if (v.getId() == R.id.tv_2) {//跳转到隐私策略
            toPrivacyClause();
        }
    }

    /**
     * 显示需要同意协议的dialog
     */
    private void showDialog() {
        // The dialog has no exit icon and the back key is ignored. Accepting only saves the flag,
        // so the user must tap login again. Declining calls finishAll.
        new CommonHintDialogBuilder(this).showIvExit(false).setTitle("用户协议与隐私政策").setMessage(addClickPart(agreementLinkText)).setLeftBtnText("不同意").setRightBtnText("同意并继续")
                .setRightClickListener(new CommonHintDialogBuilder.IClickListener() {//同意
                    @Override
                    public void onClick(View v) {
                        LoginManager.getInstance(((Activity) mContext).getApplication()).saveIsAgree(true);
                    }
                })
                .setLeftClickListener(new CommonHintDialogBuilder.IClickListener() {//不同意
                    @Override
                    public void onClick(View v) {
                        finishAll();
                    }
                })
                .show();

    }

    /**
     * 登录
     */
    private void login() {
        // Both modes send type 7. Code mode calls smsLogin with mobile and verificationCode.
        // Password mode calls login and sends the phone field as userName.
        Map<String, Object> map = new HashMap<>();
        if (loginTypeCode) {
            map.put("type", 7);
            map.put("mobile", loginPhone.getText().toString());
            map.put("verificationCode", loginCode.getText().toString());
            presenter.smsLogin(map);
        } else {
            map.put("userName", this.loginPhone.getText().toString());
            map.put("passWord", this.loginPassword.getText().toString());
            map.put("type", 7);
            presenter.login(map);
        }
    }


    /**
     * 屏蔽返回键
     */
    @Override
    public void onBackPressed() {
    }


    /**
     * Returns null for null input. Spans are placed on str's pieces, offset by the prefix length.
     * Example: with prefix length P, "《用户服务协议》" (8 chars) gets span [P, P+8), and "《隐私政策》" starts
     * at index 9 in str, so it gets [P+9, P+15).
     */
    private SpannableStringBuilder addClickPart(String str) {
        if (str == null) {
            return null;
        }
        //实例化SpannableString
        SpannableString prefix = new SpannableString(policyPrefixText);
        SpannableStringBuilder text = new SpannableStringBuilder(prefix).append(str);
        // Only pieces 0 and 1 trigger navigation; any further piece would get a styled span that
        // does nothing when tapped.
        String[] agreementParts = str.split("和");

        for (int i = 0; i < agreementParts.length; i++) {
            // The span offset is the position within str plus the prefix length, because str
            // follows the prefix in text. indexOf finds the first occurrence only.
            int start = str.indexOf(agreementParts[i]) + prefix.length();
            // A copy of the loop index is kept so the anonymous span can read it, because the span
            // needs an effectively final value.
            int finalI = i;
            text.setSpan(new ClickableSpan() {
                @Override
                public void onClick(View widget) {
                    if (finalI == 0) {
                        toServiceAgreement();
                    } else if (finalI == 1) {
                        toPrivacyClause();
                    }
                }

                @Override
                public void updateDrawState(TextPaint ds) {
                    super.updateDrawState(ds);
                    // Each link is coloured and drawn without the default underline.
                    ds.setColor(getColor(R.color.orange_ff95));
                    ds.setUnderlineText(false);
                }
            }, start, start + agreementParts[i].length(), 0);
        }

        // The suffix is appended after the spans are set. Appending at the end does not move the
        // existing span ranges.
        return text.append(detailSuffixText);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_login;
    }

    @Override
    public void startLoading() {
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

    @Override
    public void loginFail(String msg) {
        ToastUtils.showShort(msg);
    }

    /**
     * The user is stored before navigating, so the main screen can read the login state. finish
     * removes the login screen from the back stack.
     */
    @Override
    public void LoginSuccess(LoginUser msg) {
        //保存登录信息
        LoginManager.getInstance(getApplication()).login(msg);

        //跳转主页面
        ARouter.getInstance().build("/app/MainActivity").navigation();
        finish();
    }


    @Override
    public void sendSMSFail(String msg) {
        ToastUtils.showShort(msg);
    }

    @Override
    public void sendSMSSuc(String msg) {
        ToastUtils.showShort(msg);
    }

    //倒计时
    private void startTime() {
        // interval emits ticks 0 to 59, one per second, and take(60) stops after the last. Tick 0
        // arrives after one second and shows "59s", tick 58 shows "1s", and tick 59 re-enables the
        // button. During the first second the button still looks enabled, but isGetCode already
        // blocks taps.
        disposable = Observable
                .interval(1, TimeUnit.SECONDS)
                .take(60)//当前为60s
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(tick -> {
                    if (tick == 59) {
                        tvGetCode.setBackgroundResource(R.drawable.bg_green_019_4dp_shape);
                        tvGetCode.setText(getResources().getString(R.string.app_login_reset_code));
                        tvGetCode.setEnabled(true);
                        tvGetCode.setClickable(true);
                        isGetCode = false;
                    } else {
                        tvGetCode.setBackgroundResource(R.drawable.bg_green_019_40_4dp_shape);
                        tvGetCode.setText((60 - 1 - tick) + "s");
                        tvGetCode.setEnabled(false);
                        tvGetCode.setClickable(false);
                        isGetCode = true;
                    }
                }, Throwable::printStackTrace);
    }

    //停止计算
    private void stopTimer() {
        // The null check lets stopTimer run when no countdown was ever started or after it was
        // already stopped.
        if (disposable != null) {
            disposable.dispose();
            disposable = null;
        }
    }

    //当Activity销毁时，停止定时器的操作
    @Override
    protected void onDestroy() {
        // The countdown is cancelled before the base teardown, so no tick touches views after
        // destruction.
        stopTimer();
        super.onDestroy();
    }

    /**
     * 跳转到服务协议
     */
    private void toServiceAgreement() {
        // Opens the shared web view route, passing the page title and the agreement page address
        // as extras.
        ARouter.getInstance().build("/base/WebViewActivity")
                .withString("web_title", "用户协议")
                .withString("web_content_url", "https://www.portal.example/appservedelgate.html")
                .navigation();
    }

    /**
     * 跳转到隐私策略
     */
    private void toPrivacyClause() {
        ARouter.getInstance().build("/base/WebViewActivity")
                .withString("web_title", "隐私条款")
                .withString("web_content_url", "https://www.portal.example/appprivacydelgate.html")
                .navigation();
    }
}
