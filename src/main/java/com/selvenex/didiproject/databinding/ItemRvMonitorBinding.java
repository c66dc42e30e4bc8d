/*
 * Binds the item_rv_monitor layout: a ConstraintLayout root with an ImageView (img_monitor) and a
 * TextView (tv_position). inflate builds the hierarchy and routes its root through bind. bind
 * looks up both children in turn and constructs the binding only when both exist, so the public
 * fields are never null on a returned instance.
 */
package com.selvenex.didiproject.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.selvenex.didiproject.R;

public final class ItemRvMonitorBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView imgMonitor;

  @NonNull
  public final TextView tvPosition;

  private ItemRvMonitorBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView imgMonitor,
      @NonNull TextView tvPosition) {
    this.rootView = rootView;
    this.imgMonitor = imgMonitor;
    this.tvPosition = tvPosition;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemRvMonitorBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemRvMonitorBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout is inflated detached so this returns the layout's root rather than parent. The
    // parent still provides layout parameters, and a true attachToParent then adds the root below,
    // which requires a non-null parent.
    View root = inflater.inflate(R.layout.item_rv_monitor, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemRvMonitorBinding bind(@NonNull View rootView) {
    // The id of the view being looked up is kept so a missing one can be reported by name.
    int id;
    // A break leaves id at the failed lookup. For example, with img_monitor present but
    // tv_position absent, the thrown message ends in ":id/tv_position".
    missingId: {
      id = R.id.img_monitor;
      ImageView imgMonitor = ViewBindings.findChildViewById(rootView, id);
      if (imgMonitor == null) {
        break missingId;
      }

      id = R.id.tv_position;
      TextView tvPosition = ViewBindings.findChildViewById(rootView, id);
      if (tvPosition == null) {
        break missingId;
      }

      return new ItemRvMonitorBinding((ConstraintLayout) rootView, imgMonitor, tvPosition);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
