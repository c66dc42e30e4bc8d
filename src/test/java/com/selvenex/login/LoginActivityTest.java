/*
 * Drives LoginActivity against the server in this JVM: the consent dialog and its links, switching
 * between SMS-code and password login, the code countdown, accepted and refused logins, and the
 * tap debounce. setUp gives RxJava's computation scheduler a TestScheduler, so the countdown moves
 * only when tick advances it, and copies everything printed to System.out into serverLog, where
 * sendCode finds the SMS code the server printed. tearDown undoes both. Login taps go through
 * tapLogin, which waits past the 500 ms fast-click window, and toastAfterLogin and sendCode count
 * toasts to tell when an answer has arrived.
 */
package com.selvenex.login;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.text.Spanned;
import android.text.style.ClickableSpan;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.TextView;

import com.selvenex.basecommon.base.LoginManager;
import com.selvenex.basecommon.base.WebViewActivity;
import com.selvenex.didiproject.AppTestSupport;
import com.selvenex.didiproject.ui.activity.MainActivity;
import com.selvenex.login.ui.activity.LoginActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import java.io.ByteArrayOutputStream;
import java.io.OutputStream;
import java.io.PrintStream;
import java.util.concurrent.TimeUnit;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import io.reactivex.plugins.RxJavaPlugins;
import io.reactivex.schedulers.TestScheduler;

public class LoginActivityTest extends AppTestSupport {

    private static final String PHONE = "13800000001";

    /** The countdown's interval runs on the computation scheduler; the test moves its clock. */
    private final TestScheduler clock = new TestScheduler();
    /** What the stand-in prints (it prints the SMS codes it sends). */
    private final ByteArrayOutputStream serverLog = new ByteArrayOutputStream();
    /**
     * The original System.out, kept so the copying stream can forward to it and tearDown can put
     * it back.
     */
    private PrintStream out;

    @Before
    public void setUp() {
        // Every request for the computation scheduler now gets clock, so the countdown's interval
        // never fires on real time.
        RxJavaPlugins.setComputationSchedulerHandler(scheduler -> clock);
        out = System.out;
        // Each byte goes to the real stream and to serverLog, with autoflush on; the lock on
        // serverLog keeps writes that may come from other threads from interleaving with
        // sendCode's read on the test thread.
        System.setOut(new PrintStream(new OutputStream() {
            @Override
            public void write(int b) {
                out.write(b);
                synchronized (serverLog) {
                    serverLog.write(b);
                }
            }
        }, true));
    }

    @After
    public void tearDown() {
        System.setOut(out);
        RxJavaPlugins.setComputationSchedulerHandler(null);
        // Runs tasks still queued on the main looper before the test ends.
        ShadowLooper.idleMainLooper();
    }

    @Test
    public void consentDialogAgreeStoresItRefuseFinishesAllAndLinksOpenWebView() throws Exception {
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());

        // The two links inside the dialog's text.
        TextView content = dialog.findViewById(R.id.tvContent);
        Spanned text = (Spanned) content.getText();
        // The dialog text must hold exactly two clickable spans; the text each covers decides the
        // expected page: the 《用户服务协议》 span opens the page titled 用户协议, the other one the privacy
        // page.
        ClickableSpan[] links = text.getSpans(0, text.length(), ClickableSpan.class);
        assertEquals(2, links.length);
        for (ClickableSpan link : links) {
            String linkText = text.subSequence(text.getSpanStart(link), text.getSpanEnd(link)).toString();
            link.onClick(content);
            assertWebView(linkText.equals("《用户服务协议》") ? "用户协议" : "隐私条款", nextStartedActivity());
        }

        // Confirming closes the dialog and stores the agreement, while the login screen stays
        // open.
        dialog.findViewById(R.id.tvConfirm).performClick();
        assertFalse(dialog.isShowing());
        assertTrue(LoginManager.getInstance(app).isAgree());
        assertFalse(login.isFinishing());

        // The same two pages from tv_1 and tv_2 below the login button.
        login.findViewById(R.id.tv_1).performClick();
        assertWebView("用户协议", nextStartedActivity());
        login.findViewById(R.id.tv_2).performClick();
        assertWebView("隐私条款", nextStartedActivity());

        // Once refused, every open screen closes and nothing is stored.
        LoginManager.getInstance(app).saveIsAgree(false);
        LoginActivity second = Robolectric.buildActivity(LoginActivity.class).setup().get();
        // Cancel on the second screen's dialog finishes both screens, not just its own.
        ShadowDialog.getLatestDialog().findViewById(R.id.tvCancel).performClick();
        assertTrue(login.isFinishing());
        assertTrue(second.isFinishing());
        assertFalse(LoginManager.getInstance(app).isAgree());
    }

    private static void assertWebView(String title, Intent intent) {
        assertEquals(WebViewActivity.class.getName(), intent.getComponent().getClassName());
        assertEquals(title, intent.getStringExtra(WebViewActivity.WEB_TITLE));
        assertTrue(intent.getStringExtra(WebViewActivity.WEB_CONTENT_URL).startsWith("https://"));
    }

    @Test
    public void titleLeftTextSwitchesBetweenCodeAndPasswordLogin() {
        // The left title text names the mode a tap would switch to: in code mode it offers
        // password login, and each tap swaps that text and which of ln_code and ln_password is
        // visible.
        LoginActivity login = agreedLoginActivity();
        TextView left = login.findViewById(R.id.base_tv_left);
        assertEquals("账号密码登录", left.getText().toString());
        assertEquals(View.VISIBLE, login.findViewById(R.id.ln_code).getVisibility());
        assertEquals(View.GONE, login.findViewById(R.id.ln_password).getVisibility());

        left.performClick();
        assertEquals("验证码登录", left.getText().toString());
        assertEquals(View.GONE, login.findViewById(R.id.ln_code).getVisibility());
        assertEquals(View.VISIBLE, login.findViewById(R.id.ln_password).getVisibility());

        left.performClick();
        assertEquals("账号密码登录", left.getText().toString());
        assertEquals(View.VISIBLE, login.findViewById(R.id.ln_code).getVisibility());
    }

    @Test
    public void smsCodeCountsDownThenLogsInAndOpensMainScreen() throws Exception {
        LoginActivity login = agreedLoginActivity();
        TextView getCode = login.findViewById(R.id.tv_getCode);
        ((EditText) login.findViewById(R.id.login_phone)).setText(PHONE);
        // The phone is filled before asking for a code; sendCode returns the six digits the server
        // printed for it.
        String code = sendCode(login);

        // The countdown starts at 60: one tick shows 59s and disables the button, 58 more show 1s,
        // and the 60th second restores the resend text and enables it again.
        tick(1);
        assertEquals("59s", getCode.getText().toString());
        assertFalse(getCode.isEnabled());
        tick(58);
        assertEquals("1s", getCode.getText().toString());
        tick(1);
        assertEquals(login.getString(R.string.app_login_reset_code), getCode.getText().toString());
        assertTrue(getCode.isEnabled());

        ((EditText) login.findViewById(R.id.login_code)).setText(code);
        ((CheckBox) login.findViewById(R.id.cb)).setChecked(true);
        tapLogin(login);
        assertLoggedInAndOnMainScreen(login);
    }

    @Test
    public void passwordLoginStoresUserAndOpensMainScreen() throws Exception {
        LoginActivity login = agreedLoginActivity();
        // Switches to password mode before the password box is filled.
        login.findViewById(R.id.base_tv_left).performClick();
        ((EditText) login.findViewById(R.id.login_phone)).setText(PHONE);
        ((EditText) login.findViewById(R.id.login_password)).setText("123456");
        ((CheckBox) login.findViewById(R.id.cb)).setChecked(true);
        tapLogin(login);
        assertLoggedInAndOnMainScreen(login);
    }

    @Test
    public void aPauseLetsTheLoginFinish() throws Exception {
        LoginManager.getInstance(app).saveIsAgree(true);
        // The controller is kept so the test can pause the screen in the middle of the login.
        ActivityController<LoginActivity> controller = Robolectric.buildActivity(LoginActivity.class).setup();
        LoginActivity login = controller.get();
        ((EditText) login.findViewById(R.id.login_phone)).setText(PHONE);
        login.findViewById(R.id.base_tv_left).performClick();
        ((EditText) login.findViewById(R.id.login_password)).setText("123456");
        ((CheckBox) login.findViewById(R.id.cb)).setChecked(true);
        // Waits past the 500 ms fast-click window so the tap is not dropped.
        Thread.sleep(510);
        // A call comes in right after the tap; the stand-in answers only once the screen paused.
        synchronized (server) {
            login.findViewById(R.id.tv_login).performClick();
            controller.pause();
        }
        assertLoggedInAndOnMainScreen(login);
    }

    private void assertLoggedInAndOnMainScreen(LoginActivity login) throws Exception {
        // The main screen must be the next started activity and the login screen must finish; the
        // stored session must be logged in, with a non-empty token and a farmer whose phone is the
        // one typed.
        Intent main = nextStartedActivity();
        assertEquals(MainActivity.class.getName(), main.getComponent().getClassName());
        assertTrue(login.isFinishing());
        LoginManager loginManager = LoginManager.getInstance(app);
        assertTrue(loginManager.getLogin());
        assertNotEquals("", loginManager.getToken());
        assertEquals(PHONE, loginManager.getLoginUser().getFarmer().getPhone());
    }

    @Test
    public void wrongPasswordIsRefused() throws Exception {
        LoginActivity login = agreedLoginActivity();
        login.findViewById(R.id.base_tv_left).performClick();
        ((EditText) login.findViewById(R.id.login_phone)).setText(PHONE);
        ((EditText) login.findViewById(R.id.login_password)).setText("654321");
        ((CheckBox) login.findViewById(R.id.cb)).setChecked(true);
        // The server refuses the wrong password with this toast, and no session is stored.
        assertEquals("账号或密码错误", toastAfterLogin(login));
        assertNotLoggedIn(login);
    }

    @Test
    public void wrongOrStaleSmsCodeIsRefused() throws Exception {
        LoginActivity login = agreedLoginActivity();
        ((EditText) login.findViewById(R.id.login_phone)).setText(PHONE);
        ((CheckBox) login.findViewById(R.id.cb)).setChecked(true);
        String first = sendCode(login);
        // Waits out the full 60 s countdown so tv_getCode is enabled for a second request; the two
        // codes must differ for the stale-code check to mean anything.
        tick(60);
        String second = sendCode(login);
        assertNotEquals(first, second);

        // The first code was replaced by the second one.
        ((EditText) login.findViewById(R.id.login_code)).setText(first);
        assertEquals("验证码错误或已过期", toastAfterLogin(login));
        // Builds a code sure to differ from the valid one while keeping six digits: 123456 gives
        // 123457, and 999999 wraps to 000000.
        String wrong = String.format("%06d", (Integer.parseInt(second) + 1) % 1000000);
        ((EditText) login.findViewById(R.id.login_code)).setText(wrong);
        assertEquals("验证码错误或已过期", toastAfterLogin(login));
        assertNotLoggedIn(login);
    }

    private void assertNotLoggedIn(LoginActivity login) throws InterruptedException {
        // A short real wait and a looper run give a late server answer time to arrive, so a login
        // it started would show in the checks below.
        Thread.sleep(300);
        ShadowLooper.idleMainLooper();
        assertFalse(login.isFinishing());
        assertFalse(LoginManager.getInstance(app).getLogin());
        // Nothing may have been started; this reads the application's queue of started activities
        // directly.
        assertNull(shadowOf(app).getNextStartedActivity());
    }

    @Test
    public void loginChecksInputBoxAndFastTaps() throws Exception {
        LoginActivity login = agreedLoginActivity();
        ((EditText) login.findViewById(R.id.login_phone)).setText(PHONE);
        // Checks come in order: the missing SMS code in code mode, then the missing password after
        // switching, then the unticked agreement box; each tap goes through tapLogin, so none is
        // debounced.
        assertEquals("输入验证码", toastAfterLogin(login));

        login.findViewById(R.id.base_tv_left).performClick();
        assertEquals("输入密码", toastAfterLogin(login));

        ((EditText) login.findViewById(R.id.login_password)).setText("123456");
        assertEquals("请阅读并同意《用户协议》及《隐私条款》", toastAfterLogin(login));

        // Ticked now, but a tap within 500 ms of the last one is dropped before any check.
        ((CheckBox) login.findViewById(R.id.cb)).setChecked(true);
        // Tapped with no wait after the last tapLogin, this tap falls inside the 500 ms window and
        // is dropped, so the toast count stays at three and no login starts.
        login.findViewById(R.id.tv_login).performClick();
        assertEquals(3, ShadowToast.shownToastCount());
        assertNotLoggedIn(login);
    }

    private LoginActivity agreedLoginActivity() {
        // Stores the agreement before building the screen, so these tests start past the consent
        // step.
        LoginManager.getInstance(app).saveIsAgree(true);
        return Robolectric.buildActivity(LoginActivity.class).setup().get();
    }

    /** Taps login once the last tap is more than Regexp.isFastClick's 500 ms ago. */
    private static void tapLogin(LoginActivity login) throws InterruptedException {
        Thread.sleep(510);
        login.findViewById(R.id.tv_login).performClick();
        // Runs the tap's main-thread work, such as a local check's toast, at once.
        ShadowLooper.idleMainLooper();
    }

    /** Taps login and returns the toast it brings (a check's, or the stand-in's refusal). */
    private static String toastAfterLogin(LoginActivity login) throws InterruptedException {
        int shown = ShadowToast.shownToastCount();
        tapLogin(login);
        waitFor(() -> ShadowToast.shownToastCount() > shown);
        return ShadowToast.getTextOfLatestToast();
    }

    private void tick(int seconds) {
        // Moving the TestScheduler's clock fires the interval once per elapsed second; the looper
        // run then applies whatever that posted to the main thread.
        clock.advanceTimeBy(seconds, TimeUnit.SECONDS);
        ShadowLooper.idleMainLooper();
    }

    /** Taps tv_getCode and returns the code the stand-in printed for the phone once it answered. */
    private String sendCode(LoginActivity login) throws InterruptedException {
        int shown = ShadowToast.shownToastCount();
        login.findViewById(R.id.tv_getCode).performClick();
        // The success toast means the server has answered, so the code it printed is expected in
        // serverLog by the time it is read.
        waitFor(() -> ShadowToast.shownToastCount() > shown);
        assertEquals("发送成功", ShadowToast.getTextOfLatestToast());
        String log;
        synchronized (serverLog) {
            log = serverLog.toString();
        }
        Matcher matcher = Pattern.compile("SMS code for " + PHONE + ": (\\d{6})").matcher(log);
        String code = null;
        // The log may hold several codes for the phone; the loop keeps the last match, so the
        // newest code is returned, or null if none was printed.
        while (matcher.find()) {
            code = matcher.group(1);
        }
        return code;
    }
}
