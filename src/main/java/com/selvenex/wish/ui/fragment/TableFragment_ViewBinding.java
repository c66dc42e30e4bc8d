/*
 * Binds TableFragment's table view and save button from the fragment's view and routes save-button
 * clicks to its onClick through a debouncing listener that filters rapid repeat clicks. unbind
 * clears the fields and removes the listener, so the button no longer refers to the fragment.
 * Calling unbind twice throws.
 */
package com.selvenex.wish.ui.fragment;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.selvenex.basecommon.widget.TableListView;
import com.selvenex.wish.R;

public class TableFragment_ViewBinding implements Unbinder {
  private TableFragment target;

  private View viewTvSave;

  public TableFragment_ViewBinding(final TableFragment target, View source) {
    this.target = target;

    target.tablelistview = Utils.findRequiredViewAsType(source, R.id.tablelistview, "field 'tablelistview'", TableListView.class);
    View view = Utils.findRequiredView(source, R.id.tv_save, "field 'tv_save' and method 'onClick'");
    target.tv_save = Utils.castView(view, R.id.tv_save, "field 'tv_save'", TextView.class);
    // Kept so that unbind can remove the click listener.
    viewTvSave = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
  }

  @Override
  public void unbind() {
    TableFragment target = this.target;
    // A second call to unbind fails here instead of clearing the fields again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tablelistview = null;
    target.tv_save = null;

    viewTvSave.setOnClickListener(null);
    viewTvSave = null;
  }
}
