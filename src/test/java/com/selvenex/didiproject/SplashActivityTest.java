/*
 * Checks that the launcher screen, once three seconds of main-looper time pass, starts
 * MainActivity and finishes itself.
 */
package com.selvenex.didiproject;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.content.Intent;

import com.selvenex.didiproject.ui.activity.MainActivity;
import com.selvenex.didiproject.ui.activity.SplashActivity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLooper;

import java.util.concurrent.TimeUnit;

public class SplashActivityTest extends AppTestSupport {

    @Test
    public void splashOpensMainScreenThroughARouterAfterThreeSeconds() throws Exception {
        ActivityController<SplashActivity> splash = Robolectric.buildActivity(SplashActivity.class).setup();
        // Runs the main-looper tasks due within the next three seconds, so a delayed navigation
        // posted during setup fires without real waiting.
        ShadowLooper.idleMainLooper(3, TimeUnit.SECONDS);

        Intent intent = nextStartedActivity();
        assertNotNull("nothing was started", intent);
        assertEquals(MainActivity.class.getName(), intent.getComponent().getClassName());
        // Starting MainActivity is not enough: the splash must also have finished itself.
        assertTrue(splash.get().isFinishing());
    }
}
