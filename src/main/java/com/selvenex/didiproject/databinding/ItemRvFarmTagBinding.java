/*
 * Holds typed references to the views of the item_rv_farm_tag layout: a LinearLayout root with an
 * ImageView and a TextView. Both inflate overloads lead to bind. bind looks up each child by id.
 * It then either builds the instance through the private constructor or throws, naming the first
 * id it could not find.
 */
package com.selvenex.didiproject.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.selvenex.didiproject.R;

public final class ItemRvFarmTagBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView imgFarmTagIcon;

  @NonNull
  public final TextView tvFarmTagValue;

  private ItemRvFarmTagBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView imgFarmTagIcon, @NonNull TextView tvFarmTagValue) {
    this.rootView = rootView;
    this.imgFarmTagIcon = imgFarmTagIcon;
    this.tvFarmTagValue = tvFarmTagValue;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemRvFarmTagBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemRvFarmTagBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout is inflated with attachToParent false, so the call returns the layout's own root
    // rather than the parent. The parent still supplies layout parameters. When the flag is true,
    // the root is added by hand below, and that requires a non-null parent.
    View root = inflater.inflate(R.layout.item_rv_farm_tag, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemRvFarmTagBinding bind(@NonNull View rootView) {
    // The id of the view being looked up is kept so a missing one can be reported by name.
    int id;
    missingId: {
      id = R.id.img_farm_tag_icon;
      ImageView imgFarmTagIcon = ViewBindings.findChildViewById(rootView, id);
      if (imgFarmTagIcon == null) {
        break missingId;
      }

      id = R.id.tv_farm_tag_value;
      TextView tvFarmTagValue = ViewBindings.findChildViewById(rootView, id);
      if (tvFarmTagValue == null) {
        break missingId;
      }

      // The cast assumes the layout's top-level view is a LinearLayout; any other root type throws
      // ClassCastException here.
      return new ItemRvFarmTagBinding((LinearLayout) rootView, imgFarmTagIcon, tvFarmTagValue);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
