/*
 * Wraps each subclass layout in a shared frame that also holds an error text, binds ButterKnife
 * views, and holds back the subclass loadData call until the view exists and the fragment is shown
 * to the user. onCreateView and setUserVisibleHint share the isViewCreated and isUiVisible flags.
 * Whichever of the two runs second calls loadData and resets both flags, so the next load needs
 * the fragment to be shown again while its view still exists. Lifecycle callbacks from onStart to
 * onDestroy are passed on to an optional LifeCycleListener, which is how BasePresenter hears of
 * them.
 */
package com.selvenex.basecommon.base;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.selvenex.basecommon.R;
import com.selvenex.basecommon.widget.RLoading;
import com.trello.rxlifecycle3.components.support.RxFragment;

import java.lang.ref.WeakReference;

public abstract class BaseFragment extends RxFragment implements View.OnClickListener {
    public LifeCycleListener mListener;
    public RLoading rLoading;
    /**
     * Set by onCreateView; cleared after loadData runs or in onDestroy.
     */
    private boolean isViewCreated = false;// 界面是否已创建完成
    private boolean isUiVisible = false;// 是否对用户可见
    private WeakReference<View> mRootView;

    protected Unbinder unBinder;

    protected BaseActivity mActivity;
    protected Context mContext;
    private TextView tv_error;


    protected BaseActivity getHoldingActivity() {
        return mActivity;
    }

    public abstract int getLayoutId();

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        // Throws ClassCastException if the host is not a BaseActivity; addFragment and
        // removeFragment go through this field, so they work only after attach.
        mActivity = (BaseActivity) activity;
    }

    protected void addFragment(BaseFragment mFragment) {
        if (mFragment != null) {
            getHoldingActivity().addFragment(mFragment);
        }
    }

    protected void removeFragment() {
        getHoldingActivity().removeFragment();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // onDestroy dismisses this dialog and sets the field to null.
        rLoading = new RLoading(getActivity()).builder();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        // attachToRoot is false because the fragment manager adds the returned view to the
        // container itself.
        View rootView = inflater.inflate(R.layout.layout_base_fragment, container, false);

        LinearLayout contentLayout = rootView.findViewById(R.id.ll_content_view);
        tv_error = rootView.findViewById(R.id.tv_error);
        // Passing contentLayout as the root appends the subclass layout inside ll_content_view, so
        // subclass views and tv_error share one view tree.
        View.inflate(getActivity(), getLayoutId(), contentLayout);

        // Binding runs on the whole root before initView, so subclasses can use their bound fields
        // inside initView.
        unBinder = ButterKnife.bind(this, rootView);

        mContext = getActivity();

        isViewCreated = true;
        initView(rootView, savedInstanceState);
        // 界面已可见时立即加载数据
        if (isUiVisible && isViewCreated) {
            // Covers the page being shown before its view existed: setUserVisibleHint(true) set
            // isUiVisible earlier, so here both flags are true and loadData runs once.
            loadData();
            isViewCreated = false;
            isUiVisible = false;
        }


        return rootView;
    }





    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);

        if (isVisibleToUser) {
            isUiVisible = true;
            // The view already exists when the page is shown, so data loads now and both flags
            // reset.
            if (isViewCreated) {
                loadData();
                isViewCreated = false;
                isUiVisible = false;
            }
        } else {
            // Hiding leaves isViewCreated alone, so the next time the page is shown loadData still
            // runs.
            isUiVisible = false;
        }
    }

    /**
     * 网络异常界面
     */
    public void showNetError() {
        // tv_error is assigned in onCreateView, so this and dissmissNetError need the view to be
        // created first.
        tv_error.setVisibility(View.VISIBLE);
    }

    /**
     * 隐藏异常界面
     */
    public void dissmissNetError() {
        tv_error.setVisibility(View.GONE);
    }

    protected abstract void initView(View rootView, Bundle savedInstanceState);

    public abstract void loadData();

    /**
     * The caller picks T, and a wrong type fails with ClassCastException where the result is
     * assigned.
     */
    public <T extends View> T getView(View view,int id) {
        return view.findViewById(id);
    }

    @Override
    public abstract void onClick(View view);

    public void setOnLifeCycleListener(LifeCycleListener listener) {
        // Only one listener is kept; a second call replaces the first.
        mListener = listener;
    }

    @Override
    public void onStart() {
        super.onStart();

        if (mListener != null) {
            mListener.onStart();
        }
    }


    @Override
    public void onResume() {
        super.onResume();

        if (mListener != null) {
            mListener.onResume();
        }
    }


    @Override
    public void onPause() {
        super.onPause();

        if (mListener != null) {
            mListener.onPause();
        }
    }


    @Override
    public void onStop() {
        super.onStop();

        if (mListener != null) {
            mListener.onStop();
        }
    }


    @Override
    public void onDestroy() {
        super.onDestroy();

        // The listener hears onDestroy before views are unbound and the loading dialog is
        // dismissed.
        if (mListener != null) {
            mListener.onDestroy();
        }
        if (unBinder != null) {
            unBinder.unbind();
        }
        isViewCreated=false;
        isUiVisible=false;

        if (rLoading != null) {
            rLoading.dissmiss();
          rLoading = null;
        }
    }
}
