/*
 * Binds the item_rv_todo_item layout: a LinearLayout root with five TextViews and one plain View,
 * viewTodoItemState. Both inflate overloads end in bind, which resolves the six children in a
 * fixed order. The binding is constructed only when each child is found; a missing one aborts with
 * a NullPointerException that names its resource id. getRoot returns the same root that bind
 * received.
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

public final class ItemRvTodoItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView tvTodoItemContent;

  @NonNull
  public final TextView tvTodoItemIgnore;

  @NonNull
  public final TextView tvTodoItemReceived;

  @NonNull
  public final TextView tvTodoItemTime;

  @NonNull
  public final TextView tvTodoItemTitle;

  /**
   * This field is typed only as View, so any widget class under view_todo_item_state binds without
   * a cast failure.
   */
  @NonNull
  public final View viewTodoItemState;

  private ItemRvTodoItemBinding(@NonNull LinearLayout rootView,
      @NonNull TextView tvTodoItemContent, @NonNull TextView tvTodoItemIgnore,
      @NonNull TextView tvTodoItemReceived, @NonNull TextView tvTodoItemTime,
      @NonNull TextView tvTodoItemTitle, @NonNull View viewTodoItemState) {
    this.rootView = rootView;
    this.tvTodoItemContent = tvTodoItemContent;
    this.tvTodoItemIgnore = tvTodoItemIgnore;
    this.tvTodoItemReceived = tvTodoItemReceived;
    this.tvTodoItemTime = tvTodoItemTime;
    this.tvTodoItemTitle = tvTodoItemTitle;
    this.viewTodoItemState = viewTodoItemState;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemRvTodoItemBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root is inflated without layout parameters from one; the three-argument
    // overload is needed to apply them.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemRvTodoItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only to supply layout parameters. Attachment is done by addView below,
    // so the returned view is this layout's root, and a true flag with a null parent throws there.
    View root = inflater.inflate(R.layout.item_rv_todo_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemRvTodoItemBinding bind(@NonNull View rootView) {
    // The id of the view being looked up is kept so a missing one can be reported by name.
    int id;
    // Lookups run in the order content, ignore, received, time, title, state. The first missing
    // view stops the block, so if time and title are both absent, the message names
    // tv_todo_item_time.
    missingId: {
      id = R.id.tv_todo_item_content;
      TextView tvTodoItemContent = ViewBindings.findChildViewById(rootView, id);
      if (tvTodoItemContent == null) {
        break missingId;
      }

      id = R.id.tv_todo_item_ignore;
      TextView tvTodoItemIgnore = ViewBindings.findChildViewById(rootView, id);
      if (tvTodoItemIgnore == null) {
        break missingId;
      }

      id = R.id.tv_todo_item_received;
      TextView tvTodoItemReceived = ViewBindings.findChildViewById(rootView, id);
      if (tvTodoItemReceived == null) {
        break missingId;
      }

      id = R.id.tv_todo_item_time;
      TextView tvTodoItemTime = ViewBindings.findChildViewById(rootView, id);
      if (tvTodoItemTime == null) {
        break missingId;
      }

      id = R.id.tv_todo_item_title;
      TextView tvTodoItemTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTodoItemTitle == null) {
        break missingId;
      }

      id = R.id.view_todo_item_state;
      // Because the target type is View, this lookup can fail only when the id is absent, never
      // because of the view's class.
      View viewTodoItemState = ViewBindings.findChildViewById(rootView, id);
      if (viewTodoItemState == null) {
        break missingId;
      }

      return new ItemRvTodoItemBinding((LinearLayout) rootView, tvTodoItemContent,
          tvTodoItemIgnore, tvTodoItemReceived, tvTodoItemTime, tvTodoItemTitle, viewTodoItemState);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
