/*
 * Finds the activity's two views by id into its fields and clears them again, on top of the base
 * class bindings.
 */
package com.selvenex.plan.ui.activity;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.internal.Utils;

import com.selvenex.basecommon.base.BaseActivity_ViewBinding;
import com.selvenex.plan.R;

public class BusinessCheckActivity_ViewBinding extends BaseActivity_ViewBinding {
    private BusinessCheckActivity target;

    @UiThread
    public BusinessCheckActivity_ViewBinding(BusinessCheckActivity target) {
        // With no root view given, lookups run under the activity window's decor view.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public BusinessCheckActivity_ViewBinding(BusinessCheckActivity target, View source) {
        super(target, source);

        this.target = target;

        // findRequiredViewAsType throws if the id is missing or the view is of another type; the
        // text names the field in that error.
        target.mLlNoData = Utils.findRequiredViewAsType(source, R.id.ll_no_data, "field 'mLlNoData'", LinearLayout.class);
        target.mRvBusinessCheck = Utils.findRequiredViewAsType(source, R.id.rv_business_check, "field 'mRvBusinessCheck'", RecyclerView.class);
    }

    @Override
    public void unbind() {
        BusinessCheckActivity target = this.target;
        // A second unbind throws, because the first one clears target.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mLlNoData = null;
        target.mRvBusinessCheck = null;

        super.unbind();
    }
}
