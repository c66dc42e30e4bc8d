/*
 * Follows a tap on a link in the login screen through to the web view screen. The intent that the
 * tap starts is captured and replayed into a new WebViewActivity. The test then checks the title
 * text and the last address the shadowed WebView loaded.
 */
package com.selvenex.login;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.webkit.WebView;
import android.widget.TextView;

import com.selvenex.basecommon.base.LoginManager;
import com.selvenex.basecommon.base.WebViewActivity;
import com.selvenex.didiproject.AppTestSupport;
import com.selvenex.login.ui.activity.LoginActivity;

import org.junit.Test;
import org.robolectric.Robolectric;

public class WebViewActivityTest extends AppTestSupport {

    @Test
    public void showsThePageOfItsAddressUnderItsTitle() throws Exception {
        LoginManager.getInstance(app).saveIsAgree(true);
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        login.findViewById(R.id.tv_2).performClick();
        // The intent started by the tap carries what the web screen reads for its title and
        // address.
        Intent intent = nextStartedActivity();

        // Replaying that intent runs the web screen with exactly the extras the login screen
        // wrote.
        WebViewActivity web = Robolectric.buildActivity(WebViewActivity.class, intent).setup().get();
        assertEquals("隐私条款", ((TextView) web.findViewById(R.id.base_tv_title)).getText().toString());
        assertEquals("https://www.portal.example/appprivacydelgate.html",
                shadowOf((WebView) web.findViewById(R.id.wv)).getLastLoadedUrl());
    }
}
