/*
 * Runs in ARouter's interceptor chain: init stores the application context once, and then process
 * checks each navigation. It interrupts the route with an exception naming its path when needLogin
 * matches and LoginManager reports no login; otherwise it passes the route on.
 */
package com.selvenex.basecommon.base;

import android.app.Application;
import android.content.Context;

import com.alibaba.android.arouter.facade.Postcard;
import com.alibaba.android.arouter.facade.annotation.Interceptor;
import com.alibaba.android.arouter.facade.callback.InterceptorCallback;
import com.alibaba.android.arouter.facade.template.IInterceptor;

/**
 * Stops routes that need the logged-in farmer (the wish and plan groups and the password change)
 * while nobody is logged in. Every other route continues.
 */
@Interceptor(priority = 6, name = "login")
public class LoginInterceptorImpl implements IInterceptor {

    private static final String ACTIVITY_URL_CHANGE_PASSWORD = "/login/ChangePasswordActivity";

    private Application application;

    @Override
    public void init(Context context) {
        // Stored for process, which looks up LoginManager with it.
        application = (Application) context.getApplicationContext();
    }

    @Override
    public void process(Postcard postcard, InterceptorCallback callback) {
        // needLogin is checked first, so routes outside the guarded groups never query the login
        // state.
        if (needLogin(postcard) && !LoginManager.getInstance(application).getLogin()) {
            callback.onInterrupt(new RuntimeException("not logged in: " + postcard.getPath()));
        } else {
            callback.onContinue(postcard);
        }
    }

    private boolean needLogin(Postcard postcard) {
        return "wish".equals(postcard.getGroup())
                || "plan".equals(postcard.getGroup())
                || ACTIVITY_URL_CHANGE_PASSWORD.equals(postcard.getPath());
    }
}
