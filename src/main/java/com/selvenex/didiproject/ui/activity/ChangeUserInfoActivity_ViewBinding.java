/*
 * Connects ChangeUserInfoActivity's annotated fields and its click handler to views in its layout,
 * after the base class has bound its own views. Each of the four clickable views gets a debouncing
 * listener that forwards to the activity's onClick. The binding keeps those views so that unbind
 * can detach their listeners. unbind clears the activity's fields and listeners, then calls the
 * base unbind, and a second call throws.
 */
package com.selvenex.didiproject.ui.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.selvenex.basecommon.base.BaseActivity_ViewBinding;
import com.selvenex.didiproject.R;

public class ChangeUserInfoActivity_ViewBinding extends BaseActivity_ViewBinding {
    private ChangeUserInfoActivity target;

    private View tvTxtChangeHeadPortraitView;
    private View tvUserAddressView;
    private View imgUserAddressMoreView;
    private View btSaveUserInfoView;

    public ChangeUserInfoActivity_ViewBinding(ChangeUserInfoActivity target) {
        // Binds against the window's decor view, so the activity's content view must already be
        // set.
        this(target, target.getWindow().getDecorView());
    }

    public ChangeUserInfoActivity_ViewBinding(final ChangeUserInfoActivity target, View source) {
        super(target, source);

        this.target = target;

        View view;
        // findRequiredView throws if the id is missing from the layout, and the description string
        // names the field and method in that error.
        view = Utils.findRequiredView(source, R.id.tv_txt_change_head_portrait, "field 'mTvTxtChangeHeadPortrait' and method 'onClick'");
        target.mTvTxtChangeHeadPortrait = Utils.castView(view, R.id.tv_txt_change_head_portrait, "field 'mTvTxtChangeHeadPortrait'", TextView.class);
        tvTxtChangeHeadPortraitView = view;
        // The debouncing listener lets rapid repeated taps reach onClick only once, so a double
        // tap does not upload or save twice.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        target.mImgUserHeadPortrait = Utils.findRequiredViewAsType(source, R.id.img_user_head_portrait, "field 'mImgUserHeadPortrait'", ImageView.class);
        target.mEtUserName = Utils.findRequiredViewAsType(source, R.id.et_user_name, "field 'mEtUserName'", TextView.class);
        target.mTvUserPhone = Utils.findRequiredViewAsType(source, R.id.tv_user_phone, "field 'mTvUserPhone'", TextView.class);
        view = Utils.findRequiredView(source, R.id.tv_user_address, "field 'mTvUserAddress' and method 'onClick'");
        target.mTvUserAddress = Utils.castView(view, R.id.tv_user_address, "field 'mTvUserAddress'", TextView.class);
        tvUserAddressView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.img_user_address_more, "field 'mImgUserAddressMore' and method 'onClick'");
        target.mImgUserAddressMore = Utils.castView(view, R.id.img_user_address_more, "field 'mImgUserAddressMore'", ImageView.class);
        imgUserAddressMoreView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        target.mEtUserDetailsAddress = Utils.findRequiredViewAsType(source, R.id.et_user_details_address, "field 'mEtUserDetailsAddress'", TextView.class);
        // The save button has no field, only a listener, so the binding keeps its own reference to
        // it for unbind.
        view = Utils.findRequiredView(source, R.id.bt_save_user_info, "method 'onClick'");
        btSaveUserInfoView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
    }

    @Override
    public void unbind() {
        ChangeUserInfoActivity target = this.target;
        // target is nulled first, so a second unbind throws instead of acting on cleared views.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mTvTxtChangeHeadPortrait = null;
        target.mImgUserHeadPortrait = null;
        target.mEtUserName = null;
        target.mTvUserPhone = null;
        target.mTvUserAddress = null;
        target.mImgUserAddressMore = null;
        target.mEtUserDetailsAddress = null;

        tvTxtChangeHeadPortraitView.setOnClickListener(null);
        tvTxtChangeHeadPortraitView = null;
        tvUserAddressView.setOnClickListener(null);
        tvUserAddressView = null;
        imgUserAddressMoreView.setOnClickListener(null);
        imgUserAddressMoreView = null;
        btSaveUserInfoView.setOnClickListener(null);
        btSaveUserInfoView = null;

        super.unbind();
    }
}
