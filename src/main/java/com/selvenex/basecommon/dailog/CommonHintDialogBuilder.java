/*
 * Builds and shows a fixed-width modal hint dialog with a title, a message, two buttons and a
 * close icon, configured through chained setters and shown by show(). One Dialog lives in a static
 * field shared by all builders. create reuses it when it belongs to the same activity and
 * otherwise makes a new one. Clicking either button or the close icon dismisses the dialog and
 * clears the field. Back presses and outside touches never close it, and the context must be an
 * Activity because show casts it.
 */
package com.selvenex.basecommon.dailog;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.ContextWrapper;
import android.text.SpannableStringBuilder;
import android.text.TextUtils;
import android.text.method.LinkMovementMethod;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.ImageView;
import android.widget.TextView;

import com.selvenex.basecommon.R;
import com.selvenex.basecommon.untils.ScreenUtil;

public class CommonHintDialogBuilder {
    private String title;
    private String message;
    private SpannableStringBuilder ssb;
    private String leftBtnText;
    private String rightBtnText;
    private IClickListener rightClickListener;
    private IClickListener leftClickListener;
    private boolean showIvExit = true;
    private Context context;
    // 隐藏tvConfirm，只保留tvCancel一个按钮
    private boolean showOneBtn;

    public CommonHintDialogBuilder(Context context) {
        this.context = context;
    }

    public CommonHintDialogBuilder setTitle(String title) {
        this.title = title;
        return this;
    }

    public CommonHintDialogBuilder setMessage(String message) {
        this.message = message;
        return this;
    }

    /**
     * In create, a spannable message takes precedence over the plain string, and its links become
     * clickable through LinkMovementMethod.
     */
    public CommonHintDialogBuilder setMessage(SpannableStringBuilder ssb) {
        this.ssb = ssb;
        return this;
    }

    public CommonHintDialogBuilder setLeftBtnText(String leftBtnText) {
        this.leftBtnText = leftBtnText;
        return this;
    }

    public CommonHintDialogBuilder setShowOneBtn(boolean showOneBtn) {
        this.showOneBtn = showOneBtn;
        return this;
    }

    public CommonHintDialogBuilder setRightBtnText(String rightBtnText) {
        this.rightBtnText = rightBtnText;
        return this;
    }

    public CommonHintDialogBuilder setRightClickListener(IClickListener rightClickListener) {
        this.rightClickListener = rightClickListener;
        return this;
    }

    public CommonHintDialogBuilder setLeftClickListener(IClickListener leftClickListener) {
        this.leftClickListener = leftClickListener;
        return this;
    }

    public CommonHintDialogBuilder showIvExit(boolean showIvExit) {
        this.showIvExit = showIvExit;
        return this;
    }

    /**
     * Because this field is static, a dialog opened by one builder is the object another builder
     * reuses or replaces, and it keeps a reference to its activity until dismiss clears it.
     */
    private static Dialog dialog;

    private void create() {
        // Precondition: context must be an Activity; otherwise nothing is built.
        if (null != context && context instanceof Activity) {
            // A fresh view is inflated on every call, so texts and listeners set by an earlier
            // builder never carry over.
            View defaultView = LayoutInflater.from(context).inflate(R.layout.common_hint_dialog, null);
            // A dialog left from another activity, e.g. a destroyed one, is not reused; one of
            // this activity takes the new view in place of the one it showed.
            if (null == dialog || ((ContextWrapper) dialog.getContext()).getBaseContext() != context) {
                dialog = new Dialog(context);
                dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
                dialog.setCancelable(false);
                dialog.setCanceledOnTouchOutside(false);
                // 拦截返回键
                dialog.setOnKeyListener((dialogInterface, keyCode, event) -> keyCode == KeyEvent.KEYCODE_BACK);
                Window window = dialog.getWindow();
                if (null != window) {
                    // The dialog is 300dp wide, converted to pixels for the screen density, and
                    // its height follows the content.
                    window.setLayout(ScreenUtil.dip2px(context, 300), ViewGroup.LayoutParams.WRAP_CONTENT);
                    window.setBackgroundDrawableResource(android.R.color.transparent);
                }
            }
            dialog.setContentView(defaultView);

            TextView tvTitle = defaultView.findViewById(R.id.tvTitle);
            TextView tvContent = defaultView.findViewById(R.id.tvContent);
            TextView tvCancel = defaultView.findViewById(R.id.tvCancel);
            TextView tvConfirm = defaultView.findViewById(R.id.tvConfirm);
            ImageView ivClose = defaultView.findViewById(R.id.ivClose);
            // Null or empty texts leave the layout's own strings in place; for example, never
            // calling setTitle keeps the title from the layout.
            if (!TextUtils.isEmpty(title)) tvTitle.setText(title);
            if (null != ssb) {
                tvContent.setMovementMethod(LinkMovementMethod.getInstance());
                tvContent.setText(ssb, TextView.BufferType.SPANNABLE);
            } else if (!TextUtils.isEmpty(message)) {
                tvContent.setText(message);
            }
            if (!TextUtils.isEmpty(leftBtnText)) tvCancel.setText(leftBtnText);
            if (!TextUtils.isEmpty(rightBtnText)) tvConfirm.setText(rightBtnText);
            ivClose.setVisibility(showIvExit ? View.VISIBLE : View.GONE);
            // With showOneBtn set to true only tvCancel remains, so leftClickListener becomes the
            // sole button callback.
            tvConfirm.setVisibility(showOneBtn ? View.GONE : View.VISIBLE);
            // dismiss runs before the listener and nulls the static field, so a callback that
            // calls show() builds a fresh dialog instead of reusing the one that is closing.
            tvCancel.setOnClickListener(v -> {
                dismiss();
                if (null != leftClickListener) leftClickListener.onClick(v);
            });
            tvConfirm.setOnClickListener(v -> {
                dismiss();
                if (null != rightClickListener) rightClickListener.onClick(v);
            });
            // The close icon only dismisses the dialog; it calls neither listener.
            ivClose.setOnClickListener(v -> dismiss());
        }
    }

    public interface IClickListener {
        void onClick(View v);
    }


    public CommonHintDialogBuilder show() {
        Activity mActivity = (Activity) context;
        // A finishing activity skips both create and show, so nothing is attached to a window that
        // is going away.
        if (null != mActivity && !mActivity.isFinishing()) {
            create();
            // dialog is non-null here, because create either kept or built one for an Activity
            // context.
            dialog.show();
        }
        return this;
    }

    private void dismiss() {
        // The field is cleared only after a real dismiss, so a dialog that was never shown stays
        // cached for reuse.
        if (null != dialog && dialog.isShowing()) {
            dialog.dismiss();
            dialog = null;
        }
    }
}
