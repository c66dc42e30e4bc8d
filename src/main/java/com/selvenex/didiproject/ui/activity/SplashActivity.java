/*
 * Shows a splash layout and logs the stored login state. After a three-second delay it navigates
 * through ARouter to "/app/MainActivity" and finishes. Back presses are ignored during the wait,
 * and onDestroy removes the pending message so navigation does not fire after the screen is gone.
 */
package com.selvenex.didiproject.ui.activity;

import android.os.Handler;
import android.os.Message;
import android.view.View;

import com.alibaba.android.arouter.launcher.ARouter;
import com.selvenex.basecommon.base.BaseActivity;
import com.selvenex.basecommon.base.LoginManager;
import com.selvenex.basecommon.untils.L;
import com.selvenex.didiproject.R;
import com.google.gson.Gson;

public class SplashActivity extends BaseActivity {

    /**
     * Only messages with what == 1 trigger navigation; any other message is ignored.
     */
    private Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            if (msg.what == 1) {
                ARouter.getInstance().build("/app/MainActivity").navigation();
                finish();
            }
        }
    };
    private LoginManager loginManager;

    /**
     * 消除返回键
     */
    @Override
    public void onBackPressed() {

    }

    @Override
    public void onClick(View v) {

    }


    @Override
    protected int getFragmentContentId() {
        return 0;
    }

    @Override
    protected void NetError() {

    }

    @Override
    protected void initData() {

    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_splash;
    }

    @Override
    protected void initView() {
        loginManager = LoginManager.getInstance(getApplication());
        // The login user is turned into JSON only so the log line below can print it.
        String json = new Gson().toJson(loginManager.getLoginUser());
        L.i("==========loginManager.getLogin()"+ loginManager.getLogin()+"=="
                +"==" +loginManager.getLoginType() + "-----" + json);

        // Posts message 1 after 3000 ms; handleMessage checks for that same value.
        handler.sendEmptyMessageDelayed(1, 3000);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (handler != null) {
            handler.removeMessages(1);
            // The handler is dropped after its pending message is removed, so no later message can
            // reach it.
            handler = null;
        }

    }
}
