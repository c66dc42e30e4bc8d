/*
 * Screen registered at the web view route that shows a title and loads a page in a WebView. The
 * title and address come from intent extras filled in by ARouter injection. initView sets the
 * title, configures the WebView and then loads contentUrl; initData, NetError and onClick do
 * nothing.
 */
package com.selvenex.basecommon.base;

import android.view.View;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import butterknife.BindView;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.selvenex.basecommon.R;
import com.selvenex.basecommon.R2;

@Route(path = Constants.ACTIVITY_URL_OTHER_WebView)
public class WebViewActivity extends BaseActivity {

    @BindView(R2.id.wv)
    WebView mWv;
    @Autowired(name = "web_title")
    String title;
    public static final String WEB_TITLE = "web_title";
    @Autowired(name = "web_content_url")
    String contentUrl ;
    public static final String WEB_CONTENT_URL = "web_content_url";
    @Override
    protected int getFragmentContentId() {
        return 0;
    }

    @Override
    protected void initView() {
        initTitle(title);
        initWebView();
        // contentUrl comes from the "web_content_url" extra, so the page shown is whatever the
        // caller passed.
        mWv.loadUrl(contentUrl);
    }

    private void initWebView() {
        mWv.setWebViewClient(new WebViewClient(){
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
               // Each link followed is loaded in this same WebView; returning true tells the
               // WebView this method has handled the load.
               view.loadUrl(url);
                return true;
            }
        });
        // Scripts on the loaded pages are allowed to run.
        mWv.getSettings().setJavaScriptEnabled(true);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_web_view;
    }

    @Override
    protected void initData() {

    }

    @Override
    protected void NetError() {

    }

    @Override
    public void onClick(View v) {

    }
}
