/*
 * Binds ChangePasswordActivity's views in the ButterKnife style. The constructor looks up the
 * three password fields and the save button under a root view, stores them in the activity's
 * package-visible fields, and routes save clicks to the activity's onClick. unbind reverses every
 * assignment and may run only once per binding.
 */
package com.selvenex.login.ui.activity;

import android.view.View;
import android.widget.EditText;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.selvenex.basecommon.base.BaseActivity_ViewBinding;
import com.selvenex.login.R;

public class ChangePasswordActivity_ViewBinding extends BaseActivity_ViewBinding {
  private ChangePasswordActivity target;

  private View btSaveView;

  /**
   * Uses the window's decor view as the search root, so the ids are found anywhere in the
   * activity's layout. The content view must already be set when this runs.
   */
  public ChangePasswordActivity_ViewBinding(ChangePasswordActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public ChangePasswordActivity_ViewBinding(final ChangePasswordActivity target, View source) {
    // The base binding is set up first, so the base activity's views are bound before this class's
    // views.
    super(target, source);

    this.target = target;

    View view;
    // Throws if the id is missing from the layout or the view is not an EditText. The quoted
    // string names the field in that error.
    target.mEtOldPassword = Utils.findRequiredViewAsType(source, R.id.et_old_password, "field 'mEtOldPassword'", EditText.class);
    target.mEtNewPassword = Utils.findRequiredViewAsType(source, R.id.et_new_password, "field 'mEtNewPassword'", EditText.class);
    target.mEtNewPassword2 = Utils.findRequiredViewAsType(source, R.id.et_new_password_2, "field 'mEtNewPassword2'", EditText.class);
    view = Utils.findRequiredView(source, R.id.bt_save, "method 'onClick'");
    btSaveView = view;
    // The debouncing listener drops rapid repeat clicks before forwarding the click to the
    // activity's onClick.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    ChangePasswordActivity target = this.target;
    // Clearing target first makes a second unbind fail loudly instead of silently nulling the
    // fields again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mEtOldPassword = null;
    target.mEtNewPassword = null;
    target.mEtNewPassword2 = null;

    // Removing the listener drops the anonymous class's reference to the activity.
    btSaveView.setOnClickListener(null);
    btSaveView = null;

    // The base binding is released last, mirroring the constructor's order.
    super.unbind();
  }
}
