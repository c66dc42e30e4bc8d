/*
 * Binds the layout_demonstration_item layout: a LinearLayout root with two nested RecyclerViews
 * (rv_farm_medias, rv_farm_tags) and two TextViews (tv_farm_address, tv_farm_name). inflate
 * creates the hierarchy and passes its root to bind, which checks the four children in order and
 * builds the binding only when all exist. The RecyclerViews are exposed as bare references; this
 * class sets no adapter or layout manager on them.
 */
package com.selvenex.didiproject.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.selvenex.didiproject.R;

public final class LayoutDemonstrationItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RecyclerView rvFarmMedias;

  @NonNull
  public final RecyclerView rvFarmTags;

  @NonNull
  public final TextView tvFarmAddress;

  @NonNull
  public final TextView tvFarmName;

  private LayoutDemonstrationItemBinding(@NonNull LinearLayout rootView,
      @NonNull RecyclerView rvFarmMedias, @NonNull RecyclerView rvFarmTags,
      @NonNull TextView tvFarmAddress, @NonNull TextView tvFarmName) {
    this.rootView = rootView;
    this.rvFarmMedias = rvFarmMedias;
    this.rvFarmTags = rvFarmTags;
    this.tvFarmAddress = tvFarmAddress;
    this.tvFarmName = tvFarmName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutDemonstrationItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutDemonstrationItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout is inflated detached so the return value is this layout's root rather than
    // parent. The parent still provides layout parameters, and a true attachToParent then adds the
    // root below, which requires a non-null parent.
    View root = inflater.inflate(R.layout.layout_demonstration_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutDemonstrationItemBinding bind(@NonNull View rootView) {
    // The id of the view being looked up is kept so a missing one can be reported by name.
    int id;
    // id is overwritten before each lookup. If rv_farm_tags fails, id still equals
    // R.id.rv_farm_tags when control leaves the block, and the message reports that name.
    missingId: {
      id = R.id.rv_farm_medias;
      RecyclerView rvFarmMedias = ViewBindings.findChildViewById(rootView, id);
      if (rvFarmMedias == null) {
        break missingId;
      }

      id = R.id.rv_farm_tags;
      RecyclerView rvFarmTags = ViewBindings.findChildViewById(rootView, id);
      if (rvFarmTags == null) {
        break missingId;
      }

      id = R.id.tv_farm_address;
      TextView tvFarmAddress = ViewBindings.findChildViewById(rootView, id);
      if (tvFarmAddress == null) {
        break missingId;
      }

      id = R.id.tv_farm_name;
      TextView tvFarmName = ViewBindings.findChildViewById(rootView, id);
      if (tvFarmName == null) {
        break missingId;
      }

      // The root cast assumes a LinearLayout at the top of the layout; any other type throws
      // ClassCastException.
      return new LayoutDemonstrationItemBinding((LinearLayout) rootView, rvFarmMedias, rvFarmTags,
          tvFarmAddress, tvFarmName);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
