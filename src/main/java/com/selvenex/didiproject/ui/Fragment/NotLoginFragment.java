/*
 * Builds the guest home screen from two independent requests, one for banners and one for the
 * demonstration farm list. Each request is handled by its own presenter, and this fragment
 * implements both view interfaces. loadData sends both requests one after the other, and each
 * reply updates only its own views, so the replies may arrive in either order. The wish and plan
 * entries navigate through ARouter and pass a LoginNavigationCallbackImpl as the navigation
 * callback. Failures from either request are shown as a toast, and both presenters share the same
 * loading dialog.
 */
package com.selvenex.didiproject.ui.Fragment;

import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager2.widget.ViewPager2;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.android.arouter.launcher.ARouter;
import com.angcyo.tablayout.DslTabLayout;
import com.selvenex.basecommon.base.BaseFragment;
import com.selvenex.basecommon.base.LoginManager;
import com.selvenex.basecommon.base.LoginNavigationCallbackImpl;
import com.selvenex.basecommon.bean.farm.BannerBean;
import com.selvenex.basecommon.bean.farm.FarmBean;
import com.selvenex.basecommon.untils.GlideUtils;
import com.selvenex.didiproject.R;
import com.selvenex.didiproject.adapter.DemonstrationAdapter;
import com.selvenex.didiproject.iview.BannerView;
import com.selvenex.didiproject.iview.FarmListView;
import com.selvenex.didiproject.presenter.BannersPresenter;
import com.selvenex.didiproject.presenter.FarmListPresenter;
import com.hjq.toast.ToastUtils;
import com.youth.banner.Banner;
import com.youth.banner.adapter.BannerImageAdapter;
import com.youth.banner.holder.BannerImageHolder;

import java.util.List;

/**
 * The guest home: banners, the demonstration farms, and the entries to the wish forms and the
 * breeding plan (both routed through the login check).
 */
public class NotLoginFragment extends BaseFragment implements BannerView, FarmListView {

    @BindView(R.id.banner)
    Banner banner;

    @BindView(R.id.rc_demonstration)
    RecyclerView rc_demonstration;

    @BindView(R.id.ln_wish)
    LinearLayout ln_wish;

    @BindView(R.id.ll_no_data)
    LinearLayout ll_no_data;

    @BindView(R.id.tablayout)
    DslTabLayout tablayout;

    @BindView(R.id.viewpager)
    ViewPager2 viewpager;

    /**
     * Both presenters must be created in initView before loadData uses them.
     */
    private BannersPresenter bannersPresenter;
    private FarmListPresenter farmListPresenter;

    @Override
    public int getLayoutId() {
        return R.layout.fragment_not_login;
    }

    @Override
    protected void initView(View rootView, Bundle savedInstanceState) {
        bannersPresenter = new BannersPresenter(this, this);
        farmListPresenter = new FarmListPresenter(this, this);
        // The fragment is added straight into MainActivity, not into a pager, so no visibility
        // hint arrives to start loadData.
        loadData();
    }

    /**
     * The banner request carries the stored token and no filter.
     */
    @Override
    public void loadData() {
        // Reads the token on every call from the LoginManager built on the Application, which
        // needs getActivity() to be non-null. That holds here because loadData runs from initView
        // while the fragment is attached.
        String token = LoginManager.getInstance(getActivity().getApplication()).getToken();
        bannersPresenter.getBanners(token, "", "", 0, "", 0, 0, 0);
        // This call is sent right after the banner request without waiting for it, so a slow
        // banner reply never delays the farm list.
        farmListPresenter.getFarmListForDemonstrationFarmer();
    }

    /**
     * Butter Knife routes taps on both ids to this method, and ll_plan needs no field of its own
     * because only its click is bound.
     */
    @OnClick({R.id.ln_wish, R.id.ll_plan})
    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.ln_wish:
                // Passes list_id 1 and a title string as extras, along with the context and a
                // fresh callback for the result of the navigation.
                ARouter.getInstance().build("/wish/WishActivity")
                        .withInt("list_id", 1)
                        .withString("title", "我的心愿")
                        .navigation(mContext, new LoginNavigationCallbackImpl());
                break;
            case R.id.ll_plan:
                // Sends no extras, only the same kind of navigation callback.
                ARouter.getInstance().build("/plan/PlanActivity")
                        .navigation(mContext, new LoginNavigationCallbackImpl());
                break;
            // Only the two ids named in @OnClick reach this method, so any other id is ignored.
            default:
                break;
        }
    }

    @Override
    public void getBannersSuccess(List<BannerBean> bannerBeans) {
        // Each success installs a new image adapter over the received list. For every banner page
        // it loads that item's imgUrl into the holder's imageView with GlideUtils.
        banner.setAdapter(new BannerImageAdapter<BannerBean>(bannerBeans) {
            @Override
            public void onBindView(BannerImageHolder holder, BannerBean data, int position, int size) {
                GlideUtils.loadImage(mContext, data.getImgUrl(), holder.imageView);
            }
        });
    }

    @Override
    public void getBannersFailed(String errorMsg) {
        showToast(errorMsg);
    }

    @Override
    public void getFarmListSuccess(List<FarmBean> farms) {
        // A null list counts as empty, so both the null case and the empty case show the
        // placeholder and hide the list.
        boolean empty = farms == null || farms.isEmpty();
        ll_no_data.setVisibility(empty ? View.VISIBLE : View.GONE);
        rc_demonstration.setVisibility(empty ? View.GONE : View.VISIBLE);
        // The adapter is set even when the list is empty, and the placeholder covers the hidden
        // list in that case.
        rc_demonstration.setAdapter(new DemonstrationAdapter(mContext, farms));
    }

    @Override
    public void getFarmListFailed(String errorMsg) {
        // The banner failure and the farm failure both end in a toast, and previously shown
        // content stays as it is.
        showToast(errorMsg);
    }

    @Override
    public void startLoading() {
        // Both presenters share this dialog, so whichever request finishes first can close it
        // while the other is still loading.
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
