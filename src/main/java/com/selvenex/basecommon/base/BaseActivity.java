package com.selvenex.basecommon.base;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.alibaba.android.arouter.launcher.ARouter;
import com.selvenex.basecommon.R;
import com.selvenex.basecommon.widget.RLoading;
import com.trello.rxlifecycle3.components.support.RxAppCompatActivity;

import java.util.ArrayList;
import java.util.List;

/**
 * Base activity: puts the subclass layout into a shared frame (title bar, network-error view),
 * binds views with ButterKnife, injects ARouter extras, then calls initView and initData. Every
 * registered LifeCycleListener gets all seven lifecycle calls.
 */
public abstract class BaseActivity extends RxAppCompatActivity implements View.OnClickListener {

    /**
     * Every BaseActivity between its onCreate and onDestroy, oldest first; finishAll closes them.
     */
    private static final List<Activity> activityStack = new ArrayList<>();

    protected Context mContext;
    protected RLoading rLoading;

    /**
     * Presenters register here, often from field initialisers, so this list exists before onCreate.
     * An activity may hold several presenters, so every listener is kept.
     */
    private final List<LifeCycleListener> mListeners = new ArrayList<>();

    private Unbinder unBinder;

    private View titleBar;
    private ImageView ivBack;
    private TextView tvLeft;
    private TextView tvTitle;
    private TextView tvRight;
    private TextView tvNetError;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.layout_base_activity);
        titleBar = findViewById(R.id.base_title_bar);
        ivBack = findViewById(R.id.base_iv_back);
        tvLeft = findViewById(R.id.base_tv_left);
        tvTitle = findViewById(R.id.base_tv_title);
        tvRight = findViewById(R.id.base_tv_right);
        tvNetError = findViewById(R.id.base_tv_net_error);
        FrameLayout container = findViewById(R.id.base_fl_container);
        LayoutInflater.from(this).inflate(getLayoutId(), container, true);

        ivBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        tvNetError.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                NetError();
            }
        });

        unBinder = ButterKnife.bind(this);
        ARouter.getInstance().inject(this);

        mContext = this;
        rLoading = new RLoading(this).builder();
        activityStack.add(this);

        for (LifeCycleListener listener : mListeners) {
            listener.onCreate(savedInstanceState);
        }

        initView();
        initData();
    }

    public abstract int getLayoutId();

    /**
     * Runs after the views are bound and the @Autowired fields are injected.
     */
    protected abstract void initView();

    protected abstract void initData();

    /**
     * Called when the network-error view is tapped.
     */
    protected abstract void NetError();

    /**
     * Container view id that addFragment puts fragments into.
     */
    protected abstract int getFragmentContentId();

    @Override
    public abstract void onClick(View v);

    /**
     * Shows the title bar with a back button that finishes this activity. A null title shows none.
     */
    public void initTitle(String title) {
        titleBar.setVisibility(View.VISIBLE);
        ivBack.setVisibility(View.VISIBLE);
        tvLeft.setVisibility(View.GONE);
        tvTitle.setText(title);
        tvRight.setVisibility(View.GONE);
    }

    /**
     * Shows the title bar with a left text button instead of the back button, and a right text
     * button.
     */
    public void initTitle(String leftText, View.OnClickListener leftClick, String title,
                          String rightText, View.OnClickListener rightClick) {
        titleBar.setVisibility(View.VISIBLE);
        ivBack.setVisibility(View.GONE);
        tvLeft.setVisibility(View.VISIBLE);
        tvLeft.setText(leftText);
        tvLeft.setOnClickListener(leftClick);
        tvTitle.setText(title);
        tvRight.setVisibility(View.VISIBLE);
        tvRight.setText(rightText);
        tvRight.setOnClickListener(rightClick);
    }

    public void setTvLeft(String text) {
        tvLeft.setText(text);
    }

    /**
     * Shows the title bar with the back button and a right text button.
     */
    public void initTabRight(String title, String rightText, View.OnClickListener rightClick) {
        initTitle(title);
        tvRight.setVisibility(View.VISIBLE);
        tvRight.setText(rightText);
        tvRight.setOnClickListener(rightClick);
    }

    public void setRightText(String text) {
        tvRight.setText(text);
    }

    /**
     * 网络异常界面
     */
    public void showNetError() {
        tvNetError.setVisibility(View.VISIBLE);
    }

    /**
     * 隐藏异常界面
     */
    public void dissmissNetError() {
        tvNetError.setVisibility(View.GONE);
    }

    /**
     * Finishes every open BaseActivity.
     */
    public static void finishAll() {
        for (Activity activity : new ArrayList<>(activityStack)) {
            if (!activity.isFinishing()) {
                activity.finish();
            }
        }
    }

    /**
     * Replaces the content of getFragmentContentId() and keeps the old one on the back stack.
     */
    protected void addFragment(BaseFragment fragment) {
        if (fragment != null) {
            getSupportFragmentManager().beginTransaction()
                    .replace(getFragmentContentId(), fragment, fragment.getClass().getSimpleName())
                    .addToBackStack(fragment.getClass().getSimpleName())
                    .commitAllowingStateLoss();
        }
    }

    /**
     * Pops the last fragment, or finishes the activity when only one is left.
     */
    protected void removeFragment() {
        if (getSupportFragmentManager().getBackStackEntryCount() > 1) {
            getSupportFragmentManager().popBackStack();
        } else {
            finish();
        }
    }

    public void setOnLifeCycleListener(LifeCycleListener listener) {
        mListeners.add(listener);
    }

    @Override
    protected void onStart() {
        super.onStart();
        for (LifeCycleListener listener : mListeners) {
            listener.onStart();
        }
    }

    @Override
    protected void onRestart() {
        super.onRestart();
        for (LifeCycleListener listener : mListeners) {
            listener.onRestart();
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        for (LifeCycleListener listener : mListeners) {
            listener.onResume();
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
        for (LifeCycleListener listener : mListeners) {
            listener.onPause();
        }
    }

    @Override
    protected void onStop() {
        super.onStop();
        for (LifeCycleListener listener : mListeners) {
            listener.onStop();
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        for (LifeCycleListener listener : mListeners) {
            listener.onDestroy();
        }
        if (unBinder != null) {
            unBinder.unbind();
        }
        if (rLoading != null) {
            rLoading.dissmiss();
        }
        activityStack.remove(this);
    }
}
