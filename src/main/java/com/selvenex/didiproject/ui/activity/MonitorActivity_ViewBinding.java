/*
 * Binds the monitor screen's icon, name, address, tab layout and view pager from the layout into
 * the activity's fields, on top of whatever the base binding attaches, and clears them again on
 * unbind. The constructor must run before these fields are used, and unbind may run only once.
 */
package com.selvenex.didiproject.ui.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.UiThread;
import androidx.viewpager.widget.ViewPager;

import butterknife.internal.Utils;

import com.angcyo.tablayout.DslTabLayout;
import com.selvenex.basecommon.base.BaseActivity_ViewBinding;
import com.selvenex.didiproject.R;

public class MonitorActivity_ViewBinding extends BaseActivity_ViewBinding {
  private MonitorActivity target;

  @UiThread
  public MonitorActivity_ViewBinding(MonitorActivity target) {
    // With no root given, lookups start at the window's decor view, so the activity's content must
    // already be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MonitorActivity_ViewBinding(MonitorActivity target, View source) {
    super(target, source);

    this.target = target;

    // findRequiredViewAsType fails with the quoted field name when the id is missing or the view
    // has another type, so layout and fields must agree.
    target.img = Utils.findRequiredViewAsType(source, R.id.img_icon, "field 'img'", ImageView.class);
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
    target.tvAddress = Utils.findRequiredViewAsType(source, R.id.tv_address, "field 'tvAddress'", TextView.class);
    target.tablayout = Utils.findRequiredViewAsType(source, R.id.tablayout, "field 'tablayout'", DslTabLayout.class);
    target.vp = Utils.findRequiredViewAsType(source, R.id.vp, "field 'vp'", ViewPager.class);
  }

  @Override
  public void unbind() {
    MonitorActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target before touching the fields makes any later unbind throw instead of nulling
    // the fields a second time.
    this.target = null;

    target.img = null;
    target.tvName = null;
    target.tvAddress = null;
    target.tablayout = null;
    target.vp = null;

    super.unbind();
  }
}
