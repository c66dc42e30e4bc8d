/*
 * Checks which route paths the login interceptor lets through, with and without a logged-in user.
 * Each check builds a fresh interceptor, initializes it with the test application, runs one route
 * through it and counts how often its callback continues or interrupts. The logged-in case also
 * navigates through ARouter with the login navigation callback and checks that the started
 * activity is the requested screen.
 */
package com.selvenex.login;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;

import com.alibaba.android.arouter.facade.Postcard;
import com.alibaba.android.arouter.facade.callback.InterceptorCallback;
import com.alibaba.android.arouter.launcher.ARouter;
import com.selvenex.basecommon.base.LoginInterceptorImpl;
import com.selvenex.basecommon.base.LoginNavigationCallbackImpl;
import com.selvenex.didiproject.AppTestSupport;
import com.selvenex.wish.ui.activity.WishActivity;

import org.junit.Test;

public class LoginInterceptorImplTest extends AppTestSupport {

    /**
     * Counts in the order {onContinue, onInterrupt}. A route that passes gets exactly one continue
     * and no interrupt; a stopped route gets the reverse.
     */
    private static final int[] CONTINUED = {1, 0};
    private static final int[] INTERRUPTED = {0, 1};

    @Test
    public void loggedOutUserIsStoppedAtScreensThatNeedTheFarmer() throws Exception {
        assertArrayEquals(INTERRUPTED, process("/wish/WishActivity"));
        assertArrayEquals(INTERRUPTED, process("/plan/PlanActivity"));
        assertArrayEquals(INTERRUPTED, process("/login/ChangePasswordActivity"));
        // The web view route is expected to pass even though nobody is logged in.
        assertArrayEquals(CONTINUED, process("/base/WebViewActivity"));
    }

    @Test
    public void loggedInUserGoesOn() throws Exception {
        // The login must come before the navigation below, because the interceptor's answer
        // depends on it.
        loginAs("13800000001", "123456");
        ARouter.getInstance().build("/wish/WishActivity").withInt("list_id", 1)
                .navigation(app, new LoginNavigationCallbackImpl());
        assertEquals(WishActivity.class.getName(), nextStartedActivity().getComponent().getClassName());

        assertArrayEquals(CONTINUED, process("/wish/WishActivity"));
        assertArrayEquals(CONTINUED, process("/login/ChangePasswordActivity"));
    }

    /** Calls of onContinue and onInterrupt for one route. */
    private int[] process(String path) {
        LoginInterceptorImpl interceptor = new LoginInterceptorImpl();
        interceptor.init(app);
        // Index 0 counts continues and index 1 counts interrupts. The tests assert as soon as
        // process returns, so a callback made later would not be counted.
        int[] calls = new int[2];
        interceptor.process(ARouter.getInstance().build(path), new InterceptorCallback() {
            @Override
            public void onContinue(Postcard postcard) {
                calls[0]++;
            }

            @Override
            public void onInterrupt(Throwable exception) {
                calls[1]++;
            }
        });
        return calls;
    }
}
