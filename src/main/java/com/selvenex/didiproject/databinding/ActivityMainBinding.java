/*
 * Gives typed access to the main screen, whose root is a drawer layout holding a tab layout and
 * several containers and labels. inflate builds the layout and passes it to bind, which looks up
 * each child by id and reports the first one missing by its resource name. The root itself is
 * stored twice, once as the private root and once as the public drawer field.
 */
package com.selvenex.didiproject.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.angcyo.tablayout.DslTabLayout;
import com.selvenex.didiproject.R;

public final class ActivityMainBinding implements ViewBinding {
  @NonNull
  private final DrawerLayout rootView;

  /**
   * This is the same object as rootView, so drawer calls and getRoot act on the same view.
   */
  @NonNull
  public final DrawerLayout drawerLayout;

  @NonNull
  public final LinearLayout llAddView;

  @NonNull
  public final LinearLayout lnDealt;

  @NonNull
  public final LinearLayout lnMine;

  @NonNull
  public final DslTabLayout tablayout;

  @NonNull
  public final TextView tvFollowFarm;

  @NonNull
  public final TextView tvMyfarm;

  /**
   * Private; bind is the only path that creates an instance, and only after all children are
   * found.
   */
  private ActivityMainBinding(@NonNull DrawerLayout rootView, @NonNull DrawerLayout drawerLayout,
      @NonNull LinearLayout llAddView, @NonNull LinearLayout lnDealt, @NonNull LinearLayout lnMine,
      @NonNull DslTabLayout tablayout, @NonNull TextView tvFollowFarm,
      @NonNull TextView tvMyfarm) {
    this.rootView = rootView;
    this.drawerLayout = drawerLayout;
    this.llAddView = llAddView;
    this.lnDealt = lnDealt;
    this.lnMine = lnMine;
    this.tablayout = tablayout;
    this.tvFollowFarm = tvFollowFarm;
    this.tvMyfarm = tvMyfarm;
  }

  @Override
  @NonNull
  public DrawerLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityMainBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflates detached and attaches to the parent only when attachToParent is true, so a parent is
   * needed only in that case.
   */
  @NonNull
  public static ActivityMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_main, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityMainBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    missingId: {
      // The drawer needs no lookup because it is the root; a root that is not a DrawerLayout
      // throws ClassCastException here, before any child is checked.
      DrawerLayout drawerLayout = (DrawerLayout) rootView;

      // Lookups run in the order shown, so when several views are missing, the error names the
      // first one in this order.
      id = R.id.ll_addView;
      LinearLayout llAddView = ViewBindings.findChildViewById(rootView, id);
      if (llAddView == null) {
        break missingId;
      }

      id = R.id.ln_dealt;
      LinearLayout lnDealt = ViewBindings.findChildViewById(rootView, id);
      if (lnDealt == null) {
        break missingId;
      }

      id = R.id.ln_mine;
      LinearLayout lnMine = ViewBindings.findChildViewById(rootView, id);
      if (lnMine == null) {
        break missingId;
      }

      id = R.id.tablayout;
      DslTabLayout tablayout = ViewBindings.findChildViewById(rootView, id);
      if (tablayout == null) {
        break missingId;
      }

      id = R.id.tv_follow_farm;
      TextView tvFollowFarm = ViewBindings.findChildViewById(rootView, id);
      if (tvFollowFarm == null) {
        break missingId;
      }

      id = R.id.tv_myfarm;
      TextView tvMyfarm = ViewBindings.findChildViewById(rootView, id);
      if (tvMyfarm == null) {
        break missingId;
      }

      return new ActivityMainBinding((DrawerLayout) rootView, drawerLayout, llAddView, lnDealt,
          lnMine, tablayout, tvFollowFarm, tvMyfarm);
    }
    // Converts the id left by the failed lookup into its resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
