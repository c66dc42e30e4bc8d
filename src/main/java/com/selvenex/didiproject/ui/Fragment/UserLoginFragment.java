/*
 * Creates a fragment that shows the fragment_user_login layout, with the given Bundle as its
 * arguments. Its view setup, data loading and click handling are all empty.
 */
package com.selvenex.didiproject.ui.Fragment;

import android.os.Bundle;
import android.view.View;

import com.selvenex.basecommon.base.BaseFragment;
import com.selvenex.didiproject.R;

public class UserLoginFragment extends BaseFragment {

    public static UserLoginFragment newInstance(Bundle bundle) {
        UserLoginFragment userLoginFragment = new UserLoginFragment();

        // The bundle is attached as it is and is never read in this class.
        userLoginFragment.setArguments(bundle);

        return userLoginFragment;
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_user_login;
    }

    @Override
    protected void initView(View view, Bundle savedInstanceState) {

    }

    @Override
    public void loadData() {

    }

    @Override
    public void onClick(View v) {

    }
}
