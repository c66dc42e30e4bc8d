/*
 * Assigns WebViewActivity's mWv from the view tree after the base binding has run. On unbind it
 * clears mWv before chaining to the base unbind.
 */
package com.selvenex.basecommon.base;

import android.view.View;
import android.webkit.WebView;

import androidx.annotation.UiThread;

import butterknife.internal.Utils;

import com.selvenex.basecommon.R;

/**
 * Binds WebViewActivity's WebView. A missing id or a different view type throws during binding.
 */
public class WebViewActivity_ViewBinding extends BaseActivity_ViewBinding {
  private WebViewActivity target;

  @UiThread
  public WebViewActivity_ViewBinding(WebViewActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public WebViewActivity_ViewBinding(WebViewActivity target, View source) {
    // The base constructor runs first and keeps its own target for its own unbind check.
    super(target, source);

    this.target = target;

    target.mWv = Utils.findRequiredViewAsType(source, R.id.wv, "field 'mWv'", WebView.class);
  }

  @Override
  public void unbind() {
    WebViewActivity target = this.target;
    // A second unbind throws, because target was set to null on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mWv = null;

    super.unbind();
  }
}
