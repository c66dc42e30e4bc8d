/*
 * Gives typed access to the views of the change-user-info screen. inflate builds the layout and
 * hands it to bind, which looks up each required child by id and fails with the missing view's
 * resource name if any lookup returns null. When every view is found, the constructor stores them,
 * and getRoot returns the layout's top-level container for use as the screen's content.
 */
package com.selvenex.didiproject.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.selvenex.didiproject.R;

public final class ActivityChangeUserInfoBinding implements ViewBinding {
  /**
   * The layout's top-level view, which is returned by getRoot.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Button btSaveUserInfo;

  @NonNull
  public final EditText etUserDetailsAddress;

  @NonNull
  public final EditText etUserName;

  /**
   * Held like the other views even though a guideline only positions siblings and draws nothing.
   */
  @NonNull
  public final Guideline guidelineUserInfo;

  @NonNull
  public final ImageView imgUserAddressMore;

  @NonNull
  public final ImageView imgUserHeadPortrait;

  @NonNull
  public final TextView tvTxtChangeHeadPortrait;

  @NonNull
  public final TextView tvTxtUserAddress;

  @NonNull
  public final TextView tvTxtUserDetailsAddress;

  @NonNull
  public final TextView tvTxtUserName;

  @NonNull
  public final TextView tvTxtUserPhone;

  @NonNull
  public final TextView tvUserAddress;

  @NonNull
  public final TextView tvUserPhone;

  /**
   * Private, so instances come only from bind after every view has been found.
   */
  private ActivityChangeUserInfoBinding(@NonNull ConstraintLayout rootView,
      @NonNull Button btSaveUserInfo, @NonNull EditText etUserDetailsAddress,
      @NonNull EditText etUserName, @NonNull Guideline guidelineUserInfo,
      @NonNull ImageView imgUserAddressMore, @NonNull ImageView imgUserHeadPortrait,
      @NonNull TextView tvTxtChangeHeadPortrait, @NonNull TextView tvTxtUserAddress,
      @NonNull TextView tvTxtUserDetailsAddress, @NonNull TextView tvTxtUserName,
      @NonNull TextView tvTxtUserPhone, @NonNull TextView tvUserAddress,
      @NonNull TextView tvUserPhone) {
    this.rootView = rootView;
    this.btSaveUserInfo = btSaveUserInfo;
    this.etUserDetailsAddress = etUserDetailsAddress;
    this.etUserName = etUserName;
    this.guidelineUserInfo = guidelineUserInfo;
    this.imgUserAddressMore = imgUserAddressMore;
    this.imgUserHeadPortrait = imgUserHeadPortrait;
    this.tvTxtChangeHeadPortrait = tvTxtChangeHeadPortrait;
    this.tvTxtUserAddress = tvTxtUserAddress;
    this.tvTxtUserDetailsAddress = tvTxtUserDetailsAddress;
    this.tvTxtUserName = tvTxtUserName;
    this.tvTxtUserPhone = tvTxtUserPhone;
    this.tvUserAddress = tvUserAddress;
    this.tvUserPhone = tvUserPhone;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the layout is not attached anywhere.
   */
  @NonNull
  public static ActivityChangeUserInfoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityChangeUserInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching and then adds the view manually only when asked, so attaching is
    // controlled by one flag; the parent still supplies layout parameters during inflation.
    View root = inflater.inflate(R.layout.activity_change_user_info, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Succeeds only if every listed child id is present under rootView.
   */
  @NonNull
  public static ActivityChangeUserInfoBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    // Each failed lookup breaks out of this block with id still holding the id that failed, so the
    // code after the block can name the missing view.
    missingId: {
      id = R.id.bt_save_user_info;
      Button btSaveUserInfo = ViewBindings.findChildViewById(rootView, id);
      if (btSaveUserInfo == null) {
        break missingId;
      }

      id = R.id.et_user_details_address;
      EditText etUserDetailsAddress = ViewBindings.findChildViewById(rootView, id);
      if (etUserDetailsAddress == null) {
        break missingId;
      }

      id = R.id.et_user_name;
      EditText etUserName = ViewBindings.findChildViewById(rootView, id);
      if (etUserName == null) {
        break missingId;
      }

      id = R.id.guideline_user_info;
      Guideline guidelineUserInfo = ViewBindings.findChildViewById(rootView, id);
      if (guidelineUserInfo == null) {
        break missingId;
      }

      id = R.id.img_user_address_more;
      ImageView imgUserAddressMore = ViewBindings.findChildViewById(rootView, id);
      if (imgUserAddressMore == null) {
        break missingId;
      }

      id = R.id.img_user_head_portrait;
      ImageView imgUserHeadPortrait = ViewBindings.findChildViewById(rootView, id);
      if (imgUserHeadPortrait == null) {
        break missingId;
      }

      id = R.id.tv_txt_change_head_portrait;
      TextView tvTxtChangeHeadPortrait = ViewBindings.findChildViewById(rootView, id);
      if (tvTxtChangeHeadPortrait == null) {
        break missingId;
      }

      id = R.id.tv_txt_user_address;
      TextView tvTxtUserAddress = ViewBindings.findChildViewById(rootView, id);
      if (tvTxtUserAddress == null) {
        break missingId;
      }

      id = R.id.tv_txt_user_details_address;
      TextView tvTxtUserDetailsAddress = ViewBindings.findChildViewById(rootView, id);
      if (tvTxtUserDetailsAddress == null) {
        break missingId;
      }

      id = R.id.tv_txt_user_name;
      TextView tvTxtUserName = ViewBindings.findChildViewById(rootView, id);
      if (tvTxtUserName == null) {
        break missingId;
      }

      id = R.id.tv_txt_user_phone;
      TextView tvTxtUserPhone = ViewBindings.findChildViewById(rootView, id);
      if (tvTxtUserPhone == null) {
        break missingId;
      }

      id = R.id.tv_user_address;
      TextView tvUserAddress = ViewBindings.findChildViewById(rootView, id);
      if (tvUserAddress == null) {
        break missingId;
      }

      id = R.id.tv_user_phone;
      TextView tvUserPhone = ViewBindings.findChildViewById(rootView, id);
      if (tvUserPhone == null) {
        break missingId;
      }

      // The root is cast to ConstraintLayout; a root of any other type throws ClassCastException
      // here.
      return new ActivityChangeUserInfoBinding((ConstraintLayout) rootView, btSaveUserInfo,
          etUserDetailsAddress, etUserName, guidelineUserInfo, imgUserAddressMore,
          imgUserHeadPortrait, tvTxtChangeHeadPortrait, tvTxtUserAddress, tvTxtUserDetailsAddress,
          tvTxtUserName, tvTxtUserPhone, tvUserAddress, tvUserPhone);
    }
    // Turns the failing id into its resource name; for example, a missing et_user_name yields a
    // message ending with that id's full resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
