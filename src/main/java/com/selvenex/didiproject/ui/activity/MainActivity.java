package com.selvenex.didiproject.ui.activity;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.core.view.GravityCompat;
import androidx.fragment.app.FragmentTransaction;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.android.arouter.launcher.ARouter;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.selvenex.basecommon.base.BaseActivity;
import com.selvenex.basecommon.base.BaseFragment;
import com.selvenex.basecommon.base.LoginManager;
import com.selvenex.basecommon.base.LoginNavigationCallbackImpl;
import com.selvenex.basecommon.bean.LoginUser;
import com.selvenex.basecommon.bean.appversion.AreaVersionBean;
import com.selvenex.basecommon.bean.farm.CityTreeBean;
import com.selvenex.basecommon.bean.farm.FarmBean;
import com.selvenex.basecommon.untils.GlideUtils;
import com.selvenex.basecommon.untils.MySharePreferencesUtils;
import com.selvenex.didiproject.R;
import com.selvenex.didiproject.adapter.DemonstrationAdapter;
import com.selvenex.didiproject.adapter.DrawerListAdapter;
import com.selvenex.didiproject.databinding.ActivityMainBinding;
import com.selvenex.didiproject.databinding.LayoutDrawerViewBinding;
import com.selvenex.didiproject.iview.MainActivityView;
import com.selvenex.didiproject.presenter.MainActivityPresenter;
import com.selvenex.didiproject.ui.Fragment.HomePageFragment;
import com.selvenex.didiproject.ui.Fragment.NotLoginFragment;
import com.hjq.toast.ToastUtils;

import java.util.Arrays;
import java.util.List;

/**
 * The main screen. Its content is the home fragment picked by login state (NotLoginFragment for a
 * guest, HomePageFragment for a farmer) under the "关注牧场" tab, or the farmer's own farms under
 * the "我的牧场" tab. The left drawer holds the user header, the menu and logout. At start it also
 * refreshes the cached region tree when the server's area version changed.
 */
public class MainActivity extends BaseActivity implements MainActivityView {

    private static final List<String> DRAWER_MENU = Arrays.asList("个人信息", "定制养殖规划", "我的心愿", "设置");

    private MainActivityPresenter presenter = new MainActivityPresenter(this, this);
    private ActivityMainBinding binding;
    private LayoutDrawerViewBinding drawerBinding;
    private LoginManager loginManager;
    /**
     * The login state the shown home fragment was picked for.
     */
    private boolean isLogin;
    private BaseFragment mHomeFragment;
    /**
     * The farmer's own farms ("我的牧场"), added into ll_addView beside the home fragment.
     */
    private RecyclerView rvMyFarm;
    /**
     * The server's area version, stored once the city tree it belongs to is stored.
     */
    private AreaVersionBean mAreaVersionBean;

    @Override
    public int getLayoutId() {
        return R.layout.activity_main;
    }

    @Override
    protected int getFragmentContentId() {
        return R.id.ll_addView;
    }

    @Override
    protected void initView() {
        loginManager = LoginManager.getInstance(getApplication());
        binding = ActivityMainBinding.bind(findViewById(R.id.drawer_layout));

        // The pane's root is laid out at the start edge (layout_gravity start), so the drawer
        // layout treats it as the left drawer.
        drawerBinding = LayoutDrawerViewBinding.inflate(getLayoutInflater(), binding.drawerLayout, true);
        DrawerListAdapter drawerListAdapter = new DrawerListAdapter(mContext, DRAWER_MENU);
        drawerListAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(@NonNull BaseQuickAdapter<?, ?> adapter, @NonNull View view, int position) {
                binding.drawerLayout.closeDrawers();
                openMenu(position);
            }
        });
        drawerBinding.rcDrawerMenu.setAdapter(drawerListAdapter);
        drawerBinding.tvLogout.setOnClickListener(this);

        rvMyFarm = new RecyclerView(mContext);
        rvMyFarm.setLayoutManager(new LinearLayoutManager(mContext));
        rvMyFarm.setVisibility(View.GONE);
        binding.llAddView.addView(rvMyFarm, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT,
                LinearLayout.LayoutParams.MATCH_PARENT));

        binding.tvMyfarm.setOnClickListener(this);
        binding.tvFollowFarm.setOnClickListener(this);
        binding.lnDealt.setOnClickListener(this);
        binding.lnMine.setOnClickListener(this);

        showHome();
        presenter.getAreaVersion();
    }

    @Override
    protected void initData() {

    }

    /**
     * LoginActivity and logout come back here (singleTask), so the home is picked again when the
     * login state changed meanwhile.
     */
    @Override
    protected void onResume() {
        super.onResume();
        if (loginManager != null && isLogin != loginManager.getLogin()) {
            showHome();
        }
    }

    /**
     * addFragment keeps each home fragment on the back stack, but the home is this screen itself,
     * not a step to go back through.
     */
    @Override
    public void onBackPressed() {
        finish();
    }

    /**
     * Puts the home fragment for the current login state under the "关注牧场" tab and refreshes the
     * drawer header.
     */
    private void showHome() {
        isLogin = loginManager.getLogin();
        mHomeFragment = isLogin ? new HomePageFragment() : new NotLoginFragment();
        addFragment(mHomeFragment);
        selectTab(false);
        // getLoginUser re-reads the stored user that getUserName reads (none after a logout).
        loginManager.getLoginUser();
        drawerBinding.tvUserName.setText(loginManager.getUserName());
        drawerBinding.tvUserAddress.setText(loginManager.getUserAddress());
        GlideUtils.loadImage(mContext, loginManager.getAvatarUrl(), drawerBinding.imgUserHeadPortrait);
    }

    /**
     * true: "我的牧场", the farmer's own farms; false: "关注牧场", the home fragment.
     */
    private void selectTab(boolean myFarm) {
        binding.tvMyfarm.setSelected(myFarm);
        binding.tvFollowFarm.setSelected(!myFarm);
        rvMyFarm.setVisibility(myFarm ? View.VISIBLE : View.GONE);
        FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
        if (myFarm) {
            transaction.hide(mHomeFragment);
        } else {
            transaction.show(mHomeFragment);
        }
        transaction.commitAllowingStateLoss();
    }

    /**
     * The logged-in farmer's id (LoginUser.farmer.id, what the plan module sends as farmerId), or 0
     * for a guest.
     */
    private int getFarmerId() {
        LoginUser loginUser = loginManager.getLoginUser();
        return loginUser == null ? 0 : loginUser.getFarmer().getId();
    }

    private void openMenu(int position) {
        switch (position) {
            case 0:
                ChangeUserInfoActivity.startActivity(mContext);
                break;
            case 1:
                ARouter.getInstance().build("/plan/PlanActivity")
                        .withInt("farmer_id", getFarmerId())
                        .navigation(mContext, new LoginNavigationCallbackImpl());
                break;
            case 2:
                ARouter.getInstance().build("/wish/WishActivity")
                        .withInt("list_id", 1)
                        .withString("title", DRAWER_MENU.get(2))
                        .navigation(mContext, new LoginNavigationCallbackImpl());
                break;
            case 3:
                SettingActivity.startActivity(mContext);
                break;
            default:
                break;
        }
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.tv_myfarm:
                if (!loginManager.getLogin()) {
                    loginManager.goTOLogin();
                    break;
                }
                selectTab(true);
                presenter.getFarmList(getFarmerId());
                break;
            case R.id.tv_follow_farm:
                selectTab(false);
                break;
            case R.id.ln_dealt:
                // The to-do list belongs to a farmer.
                if (!loginManager.getLogin()) {
                    loginManager.goTOLogin();
                    break;
                }
                TodoItemsActivity.startActivity(mContext);
                break;
            case R.id.ln_mine:
                binding.drawerLayout.openDrawer(GravityCompat.START);
                break;
            case R.id.tv_logout:
                binding.drawerLayout.closeDrawers();
                loginManager.logout();
                break;
            default:
                break;
        }
    }

    @Override
    public void getFarmListSuccess(List<FarmBean> farms) {
        rvMyFarm.setAdapter(new DemonstrationAdapter(mContext, farms));
    }

    @Override
    public void getFarmListFailed(String errorMsg) {
        showToast(errorMsg);
    }

    /**
     * The first entry is the server's area version. The city tree is fetched again when no tree is
     * stored or the stored version differs.
     */
    @Override
    public void getAreaVersionSuccess(List<AreaVersionBean> areaVersionBeans) {
        if (areaVersionBeans == null || areaVersionBeans.isEmpty()) {
            return;
        }
        AreaVersionBean storedVersion = MySharePreferencesUtils.getAreaVersionBean(mContext);
        mAreaVersionBean = areaVersionBeans.get(0);
        if (storedVersion == null || storedVersion.getAreaVersion() != mAreaVersionBean.getAreaVersion()
                || MySharePreferencesUtils.getCityTree(mContext) == null) {
            presenter.getCityTree(0);
        }
    }

    /**
     * The region refresh runs in the background, so its failure is not shown; it is tried again at
     * the next start.
     */
    @Override
    public void getAreaVersionFailed(String errorMsg) {

    }

    /**
     * The version is stored only with its tree, so a failed tree request is retried next start.
     */
    @Override
    public void getCityTreeSuccess(CityTreeBean cityTreeBean) {
        MySharePreferencesUtils.setCityTree(mContext, cityTreeBean);
        MySharePreferencesUtils.setAreaVersion(mContext, mAreaVersionBean);
    }

    @Override
    public void getCityTreeFailed(String errorMsg) {

    }

    @Override
    protected void NetError() {

    }

    @Override
    public void startLoading() {
        rLoading.show();
    }

    @Override
    public void errorLoading() {
        rLoading.dissmiss();
    }

    @Override
    public void closeLoading() {
        rLoading.dissmiss();
    }

    @Override
    public void showLoading() {
        rLoading.show();
    }

    @Override
    public void showToast(String msg) {
        ToastUtils.showShort(msg);
    }
}
