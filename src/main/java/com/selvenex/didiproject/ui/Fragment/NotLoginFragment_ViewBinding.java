/*
 * Connects the not-logged-in fragment to its views. It finds a banner, a RecyclerView, two
 * LinearLayouts, a tab layout and a ViewPager2 in the root view and stores them on the fragment.
 * Taps on ln_wish and ll_plan go to the fragment's onClick through a debouncing listener. The
 * binder keeps the two clickable views in its own fields, so unbind can detach their listeners
 * after it clears the fragment's fields.
 */
package com.selvenex.didiproject.ui.Fragment;

import android.view.View;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager2.widget.ViewPager2;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.angcyo.tablayout.DslTabLayout;
import com.selvenex.didiproject.R;
import com.youth.banner.Banner;

public class NotLoginFragment_ViewBinding implements Unbinder {
  private NotLoginFragment target;

  private View lnWishView;

  private View llPlanView;

  public NotLoginFragment_ViewBinding(final NotLoginFragment target, View source) {
    this.target = target;

    target.banner = Utils.findRequiredViewAsType(source, R.id.banner, "field 'banner'", Banner.class);
    target.rc_demonstration = Utils.findRequiredViewAsType(source, R.id.rc_demonstration, "field 'rc_demonstration'", RecyclerView.class);
    View view;
    // Uses the untyped lookup because this one view both fills a field and gets a click listener.
    // castView then types it as a LinearLayout.
    view = Utils.findRequiredView(source, R.id.ln_wish, "field 'ln_wish' and method 'onClick'");
    target.ln_wish = Utils.castView(view, R.id.ln_wish, "field 'ln_wish'", LinearLayout.class);
    lnWishView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.ll_no_data = Utils.findRequiredViewAsType(source, R.id.ll_no_data, "field 'll_no_data'", LinearLayout.class);
    target.tablayout = Utils.findRequiredViewAsType(source, R.id.tablayout, "field 'tablayout'", DslTabLayout.class);
    target.viewpager = Utils.findRequiredViewAsType(source, R.id.viewpager, "field 'viewpager'", ViewPager2.class);
    // ll_plan only gets a click listener and is never stored on the fragment, so llPlanView holds
    // the only reference to it.
    view = Utils.findRequiredView(source, R.id.ll_plan, "method 'onClick'");
    llPlanView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    NotLoginFragment target = this.target;
    // The first call nulls target, so a second call throws instead of clearing things twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.banner = null;
    target.rc_demonstration = null;
    target.ln_wish = null;
    target.ll_no_data = null;
    target.tablayout = null;
    target.viewpager = null;

    // Clearing the listeners removes the views' references to the fragment through those anonymous
    // listeners.
    lnWishView.setOnClickListener(null);
    lnWishView = null;
    llPlanView.setOnClickListener(null);
    llPlanView = null;
  }
}
