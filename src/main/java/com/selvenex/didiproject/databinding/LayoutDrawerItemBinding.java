/*
 * Binds the layout_drawer_item layout, whose LinearLayout root holds a single TextView,
 * tv_menu_title. inflate creates the views and routes the root through bind. bind returns a
 * binding only when that TextView exists; otherwise it throws, naming its id.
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

import com.selvenex.didiproject.R;

public final class LayoutDrawerItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView tvMenuTitle;

  private LayoutDrawerItemBinding(@NonNull LinearLayout rootView,
      @NonNull TextView tvMenuTitle) {
    this.rootView = rootView;
    this.tvMenuTitle = tvMenuTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutDrawerItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutDrawerItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout is inflated detached so the method returns this layout's root. A true
    // attachToParent then adds it to parent, which must not be null.
    View root = inflater.inflate(R.layout.layout_drawer_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutDrawerItemBinding bind(@NonNull View rootView) {
    // Declared outside the labelled block so the failure path after it can turn the id into a
    // resource name.
    int id;
    missingId: {
      id = R.id.tv_menu_title;
      TextView tvMenuTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvMenuTitle == null) {
        break missingId;
      }

      return new LayoutDrawerItemBinding((LinearLayout) rootView, tvMenuTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
