/*
 * Gives typed access to the monitor screen, whose linear root holds a rounded image, a tab layout,
 * two labels and a view pager. inflate builds the layout and passes it to bind, which resolves
 * each view by id in a fixed order. If any lookup fails, bind throws with the missing view's
 * resource name; otherwise it builds the binding around the root.
 */
package com.selvenex.didiproject.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager.widget.ViewPager;

import com.angcyo.tablayout.DslTabLayout;
import com.selvenex.basecommon.widget.RectCornerImg;
import com.selvenex.didiproject.R;

public final class ActivityMonitorBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * A project widget resolved by id just like the standard views.
   */
  @NonNull
  public final RectCornerImg imgIcon;

  @NonNull
  public final DslTabLayout tablayout;

  @NonNull
  public final TextView tvAddress;

  @NonNull
  public final TextView tvName;

  /**
   * The pager that sits beside the tab layout in this screen.
   */
  @NonNull
  public final ViewPager vp;

  /**
   * Private, so only bind creates instances, and only after all five children are found.
   */
  private ActivityMonitorBinding(@NonNull LinearLayout rootView, @NonNull RectCornerImg imgIcon,
      @NonNull DslTabLayout tablayout, @NonNull TextView tvAddress, @NonNull TextView tvName,
      @NonNull ViewPager vp) {
    this.rootView = rootView;
    this.imgIcon = imgIcon;
    this.tablayout = tablayout;
    this.tvAddress = tvAddress;
    this.tvName = tvName;
    this.vp = vp;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityMonitorBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Attaching is done after inflation and only when requested, which means a null parent works as
   * long as attachToParent is false.
   */
  @NonNull
  public static ActivityMonitorBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_monitor, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityMonitorBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    // The block's exit is the failure path: each null lookup breaks out with id set to the view
    // that could not be found.
    missingId: {
      id = R.id.img_icon;
      RectCornerImg imgIcon = ViewBindings.findChildViewById(rootView, id);
      if (imgIcon == null) {
        break missingId;
      }

      id = R.id.tablayout;
      DslTabLayout tablayout = ViewBindings.findChildViewById(rootView, id);
      if (tablayout == null) {
        break missingId;
      }

      id = R.id.tv_address;
      TextView tvAddress = ViewBindings.findChildViewById(rootView, id);
      if (tvAddress == null) {
        break missingId;
      }

      id = R.id.tv_name;
      TextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.vp;
      ViewPager vp = ViewBindings.findChildViewById(rootView, id);
      if (vp == null) {
        break missingId;
      }

      // Casts the root to LinearLayout; a layout with a different root type fails here with
      // ClassCastException.
      return new ActivityMonitorBinding((LinearLayout) rootView, imgIcon, tablayout, tvAddress,
          tvName, vp);
    }
    // For example, if vp is absent, id still holds R.id.vp, and the message names that resource.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
