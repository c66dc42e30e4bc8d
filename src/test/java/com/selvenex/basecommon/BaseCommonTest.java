/*
 * Checks shared helpers directly rather than through a screen. ToastUtils and
 * LoginManager.LoginExpire must not block a calling worker thread and must leave their visible
 * work to the main looper. The moq and hour helpers must not depend on the default locale or time
 * zone, and CommonHintDialogBuilder must show on a plain Activity.
 */
package com.selvenex.basecommon;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.view.Gravity;
import android.widget.Toast;

import com.selvenex.basecommon.base.LoginManager;
import com.selvenex.basecommon.bean.ProductBean;
import com.selvenex.basecommon.dailog.CommonHintDialogBuilder;
import com.selvenex.basecommon.untils.TimeUtils;
import com.selvenex.basecommon.untils.ToastUtils;
import com.selvenex.didiproject.AppTestSupport;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import java.time.ZoneOffset;
import java.time.ZonedDateTime;
import java.util.Arrays;
import java.util.HashSet;
import java.util.Locale;
import java.util.Set;
import java.util.TimeZone;

/** The shared helpers' rules that no screen of this app reaches yet. */
public class BaseCommonTest extends AppTestSupport {

    @Test
    public void toastsAndTheSessionsEndFromAnyThreadReturnAndTheMainThreadDoesTheirWork() throws Exception {
        loginAs("13800000001", "123456");
        // Threads alive before the test are recorded so that the final check only looks at threads
        // started during the test.
        Set<Thread> before = new HashSet<>(Thread.getAllStackTraces().keySet());
        Thread worker = new Thread(() -> {
            ToastUtils.show(app, "登录已过期", Toast.LENGTH_SHORT);
            LoginManager.getInstance(app).LoginExpire("登录已过期");
        });
        worker.start();
        // The main looper is not run until after the join. A helper that waits on the main thread
        // therefore fails the assertion below instead of hanging the test.
        worker.join(5000);
        assertFalse("the worker is blocked", worker.isAlive());
        ShadowLooper.idleMainLooper();
        assertEquals("登录已过期", ShadowToast.getTextOfLatestToast());
        assertFalse(LoginManager.getInstance(app).getLogin());

        loginAs("13800000001", "123456");
        LoginManager.getInstance(app).LoginExpire("登录已过期");
        ShadowLooper.idleMainLooper();
        assertFalse(LoginManager.getInstance(app).getLogin());

        ToastUtils.showLocation(app, "已保存", Gravity.TOP);
        Thread.sleep(200);
        ShadowLooper.idleMainLooper();
        assertEquals("已保存", ShadowToast.getTextOfLatestToast());
        assertEquals(Gravity.TOP, ShadowToast.getLatestToast().getGravity());
        // No thread started during the test may still be running Looper.loop once the helpers are
        // done.
        for (Thread thread : Thread.getAllStackTraces().keySet()) {
            assertFalse("a looping thread is left: " + thread, !before.contains(thread) && Arrays.stream(thread.getStackTrace())
                    .anyMatch(frame -> frame.getClassName().equals("android.os.Looper") && frame.getMethodName().equals("loop")));
        }
    }

    @Test
    public void moqAndHourReadTheSameInAnyLocaleAndTimeOfDay() {
        Locale locale = Locale.getDefault();
        TimeZone zone = TimeZone.getDefault();
        try {
            Locale.setDefault(Locale.GERMANY);
            ProductBean product = new ProductBean();
            product.setMoq(2.3456);
            // German defaults use a comma as the decimal separator, so this case catches rounding
            // that passes through locale-formatted text; 2.3456 must come back as exactly 2.35.
            assertEquals(2.35, product.getMoq(), 0);

            // a zone where it is 15 o'clock now
            int offset = 15 - ZonedDateTime.now(ZoneOffset.UTC).getHour();
            // At 20:00 UTC the offset is -5 and the zone is GMT-5. At 01:00 UTC it is +14. At
            // 00:00 UTC the raw 15 becomes -9, so every case lands between GMT-9 and GMT+14 with a
            // local hour of 15.
            TimeZone.setDefault(TimeZone.getTimeZone(String.format("GMT%+d", offset > 14 ? offset - 24 : offset)));
            assertEquals(15, TimeUtils.getHour());
        } finally {
            // Both defaults are JVM-wide, so they are put back even when an assertion fails.
            Locale.setDefault(locale);
            TimeZone.setDefault(zone);
        }
    }

    @Test
    public void aHintShowsOnAnyActivity() {
        // A bare Activity, not one of the app's base classes, shows the builder needs no
        // app-specific activity.
        Activity plain = Robolectric.buildActivity(Activity.class).setup().get();
        new CommonHintDialogBuilder(plain).setMessage("是否更新").show();
        assertTrue(ShadowDialog.getLatestDialog().isShowing());
    }
}
