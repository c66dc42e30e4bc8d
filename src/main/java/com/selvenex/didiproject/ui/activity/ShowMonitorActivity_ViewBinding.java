/*
 * Binds the sv, img and rv fields of a ShowMonitorActivity to R.id.sv, R.id.img_play and R.id.rv
 * in the given root view, after the base class binds its own views. The one-argument constructor
 * uses the window's decor view. unbind nulls those fields and the target reference, then lets the
 * base class unbind.
 */
package com.selvenex.didiproject.ui.activity;

import android.view.SurfaceView;
import android.view.View;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.internal.Utils;

import com.selvenex.basecommon.base.BaseActivity_ViewBinding;
import com.selvenex.didiproject.R;

public class ShowMonitorActivity_ViewBinding extends BaseActivity_ViewBinding {
    private ShowMonitorActivity target;

    public ShowMonitorActivity_ViewBinding(ShowMonitorActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    public ShowMonitorActivity_ViewBinding(ShowMonitorActivity target, View source) {
        super(target, source);

        this.target = target;

        // findRequiredViewAsType throws if the id is missing from the layout or the view has
        // another type.
        target.sv = Utils.findRequiredViewAsType(source, R.id.sv, "field 'sv'", SurfaceView.class);
        target.img = Utils.findRequiredViewAsType(source, R.id.img_play, "field 'img'", ImageView.class);
        target.rv = Utils.findRequiredViewAsType(source, R.id.rv, "field 'rv'", RecyclerView.class);
    }

    @Override
    public void unbind() {
        ShowMonitorActivity target = this.target;
        // A second unbind finds the target already null and fails here.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        this.target = null;

        target.sv = null;
        target.img = null;
        target.rv = null;

        super.unbind();
    }
}
