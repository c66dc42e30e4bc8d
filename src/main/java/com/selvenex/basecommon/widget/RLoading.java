package com.selvenex.basecommon.widget;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.view.Window;

import com.selvenex.basecommon.R;

/**
 * Loading dialog. Call builder() once, then show() and dissmiss() as often as needed: a second
 * show() while showing, or a dissmiss() with nothing showing, does nothing.
 */
public class RLoading {

    private final Context context;
    private Dialog dialog;

    public RLoading(Context context) {
        this.context = context;
    }

    public RLoading builder() {
        dialog = new Dialog(context);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(R.layout.dialog_loading);
        dialog.setCanceledOnTouchOutside(false);
        Window window = dialog.getWindow();
        if (window != null) {
            window.setBackgroundDrawableResource(android.R.color.transparent);
        }
        return this;
    }

    public void show() {
        // A finishing activity can no longer add windows.
        if (context instanceof Activity && ((Activity) context).isFinishing()) {
            return;
        }
        if (!dialog.isShowing()) {
            dialog.show();
        }
    }

    public void dissmiss() {
        if (dialog.isShowing()) {
            dialog.dismiss();
        }
    }
}
