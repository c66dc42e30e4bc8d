/*
 * Tests the password-change screen against the server running in this JVM. A logged-in user
 * reaches the screen from settings, and each save either shows a check's toast or, on success,
 * logs out and opens LoginActivity. Both tests start with loginAs, fill writes all three boxes at
 * once, and toastAfterSave taps save and returns the newest toast. passwordLoginCode then asks the
 * server directly which password it now accepts.
 */
package com.selvenex.login;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.widget.EditText;

import com.selvenex.basecommon.base.LoginManager;
import com.selvenex.basecommon.http.Api.ApiUtils;
import com.selvenex.didiproject.AppTestSupport;
import com.selvenex.didiproject.ui.activity.SettingActivity;
import com.selvenex.login.ui.activity.ChangePasswordActivity;
import com.selvenex.login.ui.activity.LoginActivity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import java.util.HashMap;
import java.util.Map;

public class ChangePasswordActivityTest extends AppTestSupport {

    private static final String PHONE = "13800000001";

    @Test
    public void changePasswordFromSettingsLogsOutAndOnlyTheNewPasswordLogsIn() throws Exception {
        loginAs(PHONE, "123456");
        SettingActivity setting = Robolectric.buildActivity(SettingActivity.class).setup().get();
        setting.findViewById(R.id.ll_change_password).performClick();
        Intent intent = nextStartedActivity();
        assertEquals(ChangePasswordActivity.class.getName(), intent.getComponent().getClassName());
        // The settings screen's intent is passed on, so the screen starts with whatever extras
        // that screen attached.
        ChangePasswordActivity activity = Robolectric.buildActivity(ChangePasswordActivity.class, intent).setup().get();

        fill(activity, "123456", "abc789", "abc789");
        activity.findViewById(R.id.bt_save).performClick();
        // The save's answer arrives asynchronously, so the test waits for the screen to finish
        // rather than checking at once.
        assertTrue(waitFor(activity::isFinishing));
        assertFalse(LoginManager.getInstance(app).getLogin());
        assertEquals(LoginActivity.class.getName(), nextStartedActivity().getComponent().getClassName());

        // The server now refuses the old password with 500 and accepts the new one with 200, so
        // the change reached the server and not only the local session.
        assertEquals(500, passwordLoginCode("123456"));
        assertEquals(200, passwordLoginCode("abc789"));
    }

    @Test
    public void inputChecksAndWrongOldPassword() throws Exception {
        loginAs(PHONE, "123456");
        ChangePasswordActivity activity = Robolectric.buildActivity(ChangePasswordActivity.class).setup().get();
        // Checks run in box order: with all boxes empty the old password is asked for first, and
        // each later fill passes one more check, ending with two new passwords that differ in one
        // character.
        assertEquals("输入旧密码", toastAfterSave(activity));
        fill(activity, "123456", "", "");
        assertEquals("输入新密码", toastAfterSave(activity));
        fill(activity, "123456", "abc789", "");
        assertEquals("再次输入新密码", toastAfterSave(activity));
        fill(activity, "123456", "abc789", "abc780");
        assertEquals("两次输入新密码不一致，请重新输入", toastAfterSave(activity));

        // With every local check passed, the server rejects the wrong old password; the screen
        // stays open, the session survives and the old password still logs in.
        fill(activity, "111111", "abc789", "abc789");
        assertEquals("原密码错误", toastAfterSave(activity));
        assertFalse(activity.isFinishing());
        assertTrue(LoginManager.getInstance(app).getLogin());
        assertEquals(200, passwordLoginCode("123456"));
    }

    private static void fill(ChangePasswordActivity activity, String old, String new1, String new2) {
        ((EditText) activity.findViewById(R.id.et_old_password)).setText(old);
        ((EditText) activity.findViewById(R.id.et_new_password)).setText(new1);
        ((EditText) activity.findViewById(R.id.et_new_password_2)).setText(new2);
    }

    private static String toastAfterSave(ChangePasswordActivity activity) throws InterruptedException {
        // Counting toasts first lets the wait spot a new toast even when its text equals the
        // previous one.
        int shown = ShadowToast.shownToastCount();
        activity.findViewById(R.id.bt_save).performClick();
        // Runs the click's main-thread work first, so a local check's toast shows at once; a
        // server refusal is awaited by waitFor.
        ShadowLooper.idleMainLooper();
        waitFor(() -> ShadowToast.shownToastCount() > shown);
        return ShadowToast.getTextOfLatestToast();
    }

    /** The stand-in's answer code to a password login of the farmer. */
    private static int passwordLoginCode(String password) {
        Map<String, Object> map = new HashMap<>();
        map.put("userName", PHONE);
        map.put("passWord", password);
        map.put("type", 7);
        // blockingFirst waits on this thread for the server's reply to the login request.
        return ApiUtils.getLoginAPi().doLogin(map).blockingFirst().getCode();
    }
}
