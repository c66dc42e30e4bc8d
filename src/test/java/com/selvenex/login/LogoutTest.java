package com.selvenex.login;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;

import com.selvenex.basecommon.base.LoginManager;
import com.selvenex.didiproject.AppTestSupport;
import com.selvenex.didiproject.ui.activity.MainActivity;
import com.selvenex.login.ui.activity.LoginActivity;

import org.junit.Test;
import org.robolectric.Robolectric;

public class LogoutTest extends AppTestSupport {

    @Test
    public void logoutFromTheDrawerClearsTheLoginAndOpensLoginScreen() throws Exception {
        loginAs("13800000001", "123456");
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        main.findViewById(R.id.tv_logout).performClick();

        LoginManager loginManager = LoginManager.getInstance(app);
        assertFalse(loginManager.getLogin());
        assertEquals("", loginManager.getToken());
        assertNull(loginManager.getLoginUser());
        assertEquals(LoginActivity.class.getName(), nextStartedActivity().getComponent().getClassName());
    }
}
