/*
 * Finds the home page's RecyclerView and its empty-state LinearLayout in the root view and assigns
 * them to the fragment's fields. unbind later sets those fields back to null.
 */
package com.selvenex.didiproject.ui.Fragment;

import android.view.View;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.selvenex.didiproject.R;

public class HomePageFragment_ViewBinding implements Unbinder {
  private HomePageFragment target;

  public HomePageFragment_ViewBinding(HomePageFragment target, View source) {
    this.target = target;

    target.mRvDemonstrationFarmers = Utils.findRequiredViewAsType(source, R.id.rv_demonstration_farmers, "field 'mRvDemonstrationFarmers'", RecyclerView.class);
    target.mLlNoData = Utils.findRequiredViewAsType(source, R.id.ll_no_data, "field 'mLlNoData'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    HomePageFragment target = this.target;
    // The first call nulls target, so any later call throws here and the cleanup runs only once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRvDemonstrationFarmers = null;
    target.mLlNoData = null;
  }
}
