/*
 * Binds the version text view and wires both the change-password and app-version rows to
 * SettingActivity.onClick, keeping the row views so unbind can detach their listeners. The
 * constructor must run after the layout is set, and unbind may run only once.
 */
package com.selvenex.didiproject.ui.activity;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.UiThread;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.selvenex.basecommon.base.BaseActivity_ViewBinding;
import com.selvenex.didiproject.R;

public class SettingActivity_ViewBinding extends BaseActivity_ViewBinding {
  private SettingActivity target;

  private View llChangePasswordView;

  private View llAppVersionView;

  @UiThread
  public SettingActivity_ViewBinding(SettingActivity target) {
    // With no root given, lookups start at the window's decor view.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SettingActivity_ViewBinding(final SettingActivity target, View source) {
    super(target, source);

    this.target = target;

    target.mTvAppVersion = Utils.findRequiredViewAsType(source, R.id.tv_app_version, "field 'mTvAppVersion'", TextView.class);
    View view;
    // The description string names the bound method in ButterKnife's error when the row id is
    // missing from the layout.
    view = Utils.findRequiredView(source, R.id.ll_change_password, "method 'onClick'");
    llChangePasswordView = view;
    // DebouncingOnClickListener drops taps that follow another too quickly, so a fast double tap
    // calls onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_app_version, "method 'onClick'");
    llAppVersionView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    SettingActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTvAppVersion = null;

    // Listeners are removed before the references are dropped, so the rows stop calling into the
    // released activity.
    llChangePasswordView.setOnClickListener(null);
    llChangePasswordView = null;
    llAppVersionView.setOnClickListener(null);
    llAppVersionView = null;

    super.unbind();
  }
}
