/*
 * Looks up the five views that WishActivity uses from a root view, stores them in its fields and
 * clears them again on unbind. The one-argument constructor uses the window's decor view as the
 * root. Each lookup throws if the id is missing or the view has a different type.
 */
package com.selvenex.wish.ui.activity;

import android.view.View;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import butterknife.internal.Utils;

import com.angcyo.tablayout.DslTabLayout;
import com.selvenex.basecommon.base.BaseActivity_ViewBinding;
import com.selvenex.basecommon.widget.RectCornerImg;
import com.selvenex.wish.R;

public class WishActivity_ViewBinding extends BaseActivity_ViewBinding {
  private WishActivity target;

  public WishActivity_ViewBinding(WishActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public WishActivity_ViewBinding(WishActivity target, View source) {
    super(target, source);

    this.target = target;

    target.tablayout = Utils.findRequiredViewAsType(source, R.id.tablayout, "field 'tablayout'", DslTabLayout.class);
    target.viewpager = Utils.findRequiredViewAsType(source, R.id.viewpager, "field 'viewpager'", ViewPager.class);
    target.img_user = Utils.findRequiredViewAsType(source, R.id.img_user, "field 'img_user'", RectCornerImg.class);
    target.tv_userName = Utils.findRequiredViewAsType(source, R.id.tv_userName, "field 'tv_userName'", TextView.class);
    target.tv_user_address = Utils.findRequiredViewAsType(source, R.id.tv_user_address, "field 'tv_user_address'", TextView.class);
  }

  @Override
  public void unbind() {
    WishActivity target = this.target;
    // A second call to unbind fails here instead of clearing the fields again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tablayout = null;
    target.viewpager = null;
    target.img_user = null;
    target.tv_userName = null;
    target.tv_user_address = null;

    // The base class clears its own bindings only after this class's fields are nulled.
    super.unbind();
  }
}
