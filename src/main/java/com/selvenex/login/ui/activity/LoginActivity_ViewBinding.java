/*
 * Binds LoginActivity's views in the ButterKnife style. The constructor fills eight
 * package-visible fields and sends clicks from four views (code request, login and the two
 * agreement links) to the activity's single onClick, which tells them apart by id. It keeps each
 * clicked view so that unbind can remove the listeners, null every field and release the base
 * binding. unbind may run only once per binding.
 */
package com.selvenex.login.ui.activity;

import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.selvenex.basecommon.base.BaseActivity_ViewBinding;
import com.selvenex.login.R;

public class LoginActivity_ViewBinding extends BaseActivity_ViewBinding {
  private LoginActivity target;

  private View tvGetCodeView;

  private View tv_loginView;

  private View tv_1View;

  private View tv_2View;

  /**
   * The decor view is the lookup root, so every id must exist in the activity's inflated layout.
   */
  public LoginActivity_ViewBinding(LoginActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public LoginActivity_ViewBinding(final LoginActivity target, View source) {
    // The base binding runs first, so base-class views are bound before this screen's views.
    super(target, source);

    this.target = target;

    View view;
    target.loginPhone = Utils.findRequiredViewAsType(source, R.id.login_phone, "field 'loginPhone'", EditText.class);
    target.loginCode = Utils.findRequiredViewAsType(source, R.id.login_code, "field 'loginCode'", EditText.class);
    // One lookup serves both as the field and as the click target. castView then checks the type,
    // and the message names both uses for the error if the view is missing.
    view = Utils.findRequiredView(source, R.id.tv_getCode, "field 'tvGetCode' and method 'onClick'");
    target.tvGetCode = Utils.castView(view, R.id.tv_getCode, "field 'tvGetCode'", TextView.class);
    tvGetCodeView = view;
    // Each click listener is a debouncing listener, which drops rapid repeat clicks before
    // forwarding to onClick.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_login, "field 'tv_login' and method 'onClick'");
    target.tv_login = Utils.castView(view, R.id.tv_login, "field 'tv_login'", TextView.class);
    tv_loginView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // Each required lookup throws if its id is absent or has the wrong view type, naming the field
    // in the message.
    target.ln_code = Utils.findRequiredViewAsType(source, R.id.ln_code, "field 'ln_code'", LinearLayout.class);
    target.ln_password = Utils.findRequiredViewAsType(source, R.id.ln_password, "field 'ln_password'", LinearLayout.class);
    target.loginPassword = Utils.findRequiredViewAsType(source, R.id.login_password, "field 'loginPassword'", EditText.class);
    target.cb = Utils.findRequiredViewAsType(source, R.id.cb, "field 'cb'", CheckBox.class);
    // The two agreement links have no activity field; their views are kept only here so their
    // listeners can be removed later.
    view = Utils.findRequiredView(source, R.id.tv_1, "method 'onClick'");
    tv_1View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_2, "method 'onClick'");
    tv_2View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    LoginActivity target = this.target;
    // Clearing target first makes a second unbind throw instead of running the cleanup twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields stops the activity from holding views after unbinding.
    target.loginPhone = null;
    target.loginCode = null;
    target.tvGetCode = null;
    target.tv_login = null;
    target.ln_code = null;
    target.ln_password = null;
    target.loginPassword = null;
    target.cb = null;

    // Every stored listener is removed, which breaks each anonymous listener's reference to the
    // activity.
    tvGetCodeView.setOnClickListener(null);
    tvGetCodeView = null;
    tv_loginView.setOnClickListener(null);
    tv_loginView = null;
    tv_1View.setOnClickListener(null);
    tv_1View = null;
    tv_2View.setOnClickListener(null);
    tv_2View = null;

    // The base binding is released last, the reverse of the constructor's order.
    super.unbind();
  }
}
