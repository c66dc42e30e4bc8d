/*
 * Binds the layout_drawer_view layout: a LinearLayout root holding an address icon, a
 * RectCornerImg head portrait, a user container, a RecyclerView menu and three text views for
 * logout, address and name. inflate builds the view tree from the layout and hands it to bind.
 * bind looks up each child by ID and builds the immutable binding only after all of them are
 * found, so every public field is non-null on any binding that exists. A missing child aborts
 * binding with the resource name of the first ID that was not found.
 */
package com.selvenex.didiproject.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.selvenex.basecommon.widget.RectCornerImg;
import com.selvenex.didiproject.R;

public final class LayoutDrawerViewBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final ImageView imgAddressIcon;

    @NonNull
    public final RectCornerImg imgUserHeadPortrait;

    @NonNull
    public final LinearLayout llUser;

    @NonNull
    public final RecyclerView rcDrawerMenu;

    @NonNull
    public final TextView tvLogout;

    @NonNull
    public final TextView tvUserAddress;

    @NonNull
    public final TextView tvUserName;

    /**
     * Private so that instances come only from bind, after every child has been found.
     */
    private LayoutDrawerViewBinding(@NonNull LinearLayout rootView, @NonNull ImageView imgAddressIcon,
                                    @NonNull RectCornerImg imgUserHeadPortrait, @NonNull LinearLayout llUser,
                                    @NonNull RecyclerView rcDrawerMenu, @NonNull TextView tvLogout,
                                    @NonNull TextView tvUserAddress, @NonNull TextView tvUserName) {
        this.rootView = rootView;
        this.imgAddressIcon = imgAddressIcon;
        this.imgUserHeadPortrait = imgUserHeadPortrait;
        this.llUser = llUser;
        this.rcDrawerMenu = rcDrawerMenu;
        this.tvLogout = tvLogout;
        this.tvUserAddress = tvUserAddress;
        this.tvUserName = tvUserName;
    }

    @NonNull
    @Override
    public LinearLayout getRoot() {
        return rootView;
    }

    /**
     * With a null parent the root's layout_* attributes produce no LayoutParams, and the caller
     * attaches the returned view itself.
     */
    @NonNull
    public static LayoutDrawerViewBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static LayoutDrawerViewBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
                                                  boolean attachToParent) {
        // Attaching is done by addView rather than by the inflater; parent must be non-null when
        // attachToParent is true.
        View root = inflater.inflate(R.layout.layout_drawer_view, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static LayoutDrawerViewBinding bind(@NonNull View rootView) {
        // id always holds the ID currently being looked up, so after a break it names the child
        // that was missing.
        int id;
        // Each lookup that returns null breaks out of this block to the error path and skips the
        // constructor; the order of the lookups decides which ID is reported when several are
        // missing.
        missingId: {
            id = R.id.img_address_icon;
            ImageView imgAddressIcon = ViewBindings.findChildViewById(rootView, id);
            if (imgAddressIcon == null) {
                break missingId;
            }

            id = R.id.img_user_head_portrait;
            RectCornerImg imgUserHeadPortrait = ViewBindings.findChildViewById(rootView, id);
            if (imgUserHeadPortrait == null) {
                break missingId;
            }

            id = R.id.ll_user;
            LinearLayout llUser = ViewBindings.findChildViewById(rootView, id);
            if (llUser == null) {
                break missingId;
            }

            id = R.id.rc_drawer_menu;
            RecyclerView rcDrawerMenu = ViewBindings.findChildViewById(rootView, id);
            if (rcDrawerMenu == null) {
                break missingId;
            }

            id = R.id.tv_logout;
            TextView tvLogout = ViewBindings.findChildViewById(rootView, id);
            if (tvLogout == null) {
                break missingId;
            }

            id = R.id.tv_user_address;
            TextView tvUserAddress = ViewBindings.findChildViewById(rootView, id);
            if (tvUserAddress == null) {
                break missingId;
            }

            id = R.id.tv_user_name;
            TextView tvUserName = ViewBindings.findChildViewById(rootView, id);
            if (tvUserName == null) {
                break missingId;
            }

            return new LayoutDrawerViewBinding((LinearLayout) rootView, imgAddressIcon, imgUserHeadPortrait,
                    llUser, rcDrawerMenu, tvLogout, tvUserAddress, tvUserName);
        }
        // For example, if tv_logout is absent, the message ends with the full resource name for
        // R.id.tv_logout, in the form package:id/tv_logout.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
