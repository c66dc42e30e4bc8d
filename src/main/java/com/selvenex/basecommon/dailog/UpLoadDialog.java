/*
 * Shows a separate inner Dialog instead of itself. The constructor builds that inner dialog with a
 * custom style and the upload layout, and show and dismiss are overridden to act on it. It is
 * centered, half the screen width and 100dp tall. Back presses and outside touches cannot cancel
 * it.
 */
package com.selvenex.basecommon.dailog;

import android.app.Dialog;
import android.content.Context;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.widget.LinearLayout;

import com.selvenex.basecommon.R;
import com.selvenex.basecommon.untils.ScreenUtil;

public class UpLoadDialog extends Dialog {
    /**
     * This is the dialog actually displayed; the overrides never show the outer Dialog created by
     * super.
     */
    private Dialog dialog;
    private LinearLayout llSwitch;
    private LinearLayout llNoSwitch;
    private Context context;

    public UpLoadDialog(Context context) {
        super(context);
        this.context = context;
        initDialog();
    }

    private void initDialog() {
        dialog = new Dialog(context, R.style.CountryCodeDialogStyle);
        View viewDialog = LayoutInflater.from(context).inflate(R.layout.layout_upload_dialog, null);
        Window dialogWindow = dialog.getWindow();
        dialogWindow.setGravity(Gravity.CENTER); // 可以在此设置显示的位置
        dialogWindow.setContentView(viewDialog);
        // 宽度为屏幕的一半，高度固定100dp
        dialogWindow.setLayout((int) (dialogWindow.getWindowManager().getDefaultDisplay().getWidth() * 0.5),
                ScreenUtil.dip2px(context, 100));

        dialog.setContentView(viewDialog); // 设置布局
        dialog.setCancelable(false); // 设置是否可取消
        dialog.setCanceledOnTouchOutside(false); // 设置点击外部后是否关闭

    }

    @Override
    public void show() {
        if (null != dialog) {
            dialog.show();
        }
    }

    @Override
    public void dismiss() {
        // The isShowing check makes repeated calls do nothing, and the inner dialog is kept so
        // show can display it again.
        if (null != dialog && dialog.isShowing()) {
            dialog.dismiss();
        }
    }


}
