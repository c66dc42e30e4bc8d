/*
 * Binds the layout_drawer_right_view layout, whose root is a LinearLayout with no child views
 * looked up. Both inflate overloads end in bind, which only wraps the root, so the binding exposes
 * nothing but getRoot.
 */
package com.selvenex.didiproject.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.selvenex.didiproject.R;

public final class LayoutDrawerRightViewBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    private LayoutDrawerRightViewBinding(@NonNull LinearLayout rootView) {
        this.rootView = rootView;
    }

    @NonNull
    @Override
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static LayoutDrawerRightViewBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static LayoutDrawerRightViewBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // The view is inflated detached so that attaching happens once, below; when attachToParent
        // is true, parent must be non-null or addView throws.
        View root = inflater.inflate(R.layout.layout_drawer_right_view, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static LayoutDrawerRightViewBinding bind(@NonNull View rootView) {
        if (rootView == null) {
            throw new NullPointerException("rootView");
        }

        // The cast throws ClassCastException if the root is not a LinearLayout.
        return new LayoutDrawerRightViewBinding((LinearLayout) rootView);
    }
}
