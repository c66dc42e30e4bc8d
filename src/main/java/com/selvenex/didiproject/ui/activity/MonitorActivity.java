package com.selvenex.didiproject.ui.activity;

import android.view.Gravity;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.angcyo.tablayout.DslTabLayout;
import com.angcyo.tablayout.delegate.ViewPager1Delegate;
import com.selvenex.basecommon.adapter.ViewPagerAdapter;
import com.selvenex.basecommon.base.BaseActivity;
import com.selvenex.basecommon.bean.farm.HomePageList;
import com.selvenex.basecommon.untils.GlideUtils;
import com.selvenex.didiproject.R;
import com.selvenex.didiproject.ui.Fragment.MonitorFragment;

import java.util.ArrayList;
import java.util.List;

/**
 * One farm's cameras: the farm header, then one tab and one MonitorFragment page per camera of the
 * record's live list. Tapping the camera in a page opens ShowMonitorActivity.
 */
public class MonitorActivity extends BaseActivity {
    public static final String KEY_RECORDS_BEAN = "records_bean";
    /**
     * Index of the camera tab shown first; the home list's camera block shows camera 0 and sends 0.
     */
    public static final String KEY_MONITOR_TYPE = "monitor_type";

    @BindView(R.id.img_icon)
    ImageView img;

    @BindView(R.id.tv_name)
    TextView tvName;

    @BindView(R.id.tv_address)
    TextView tvAddress;

    @BindView(R.id.tablayout)
    DslTabLayout tablayout;

    @BindView(R.id.vp)
    ViewPager vp;

    /**
     * ARouter fills this from the "records_bean" serializable extra; callers must pass it.
     */
    @Autowired(name = KEY_RECORDS_BEAN)
    HomePageList.RecordsBean recordsBean;

    @Autowired(name = KEY_MONITOR_TYPE)
    int monitorType;

    @Override
    protected void NetError() {

    }

    @Override
    protected void initView() {
        initTitle(recordsBean.getName());
        GlideUtils.loadImage(mContext, recordsBean.getIconUrl(), img);
        tvName.setText(recordsBean.getName());
        tvAddress.setText(recordsBean.getAddress());

        List<HomePageList.RecordsBean.DdLiveListsBean> ddLiveLists = new ArrayList<>();
        if (recordsBean.getHomeLiveVOS() != null && recordsBean.getHomeLiveVOS().getDdLiveLists() != null) {
            ddLiveLists = recordsBean.getHomeLiveVOS().getDdLiveLists();
        }
        // Tab i and page i are added in the same loop, so tab order matches page order.
        List<Fragment> fragmentList = new ArrayList<>();
        for (HomePageList.RecordsBean.DdLiveListsBean ddLiveListsBean : ddLiveLists) {
            TextView tvTab = new TextView(this);
            tvTab.setText(ddLiveListsBean.getDescription());
            tvTab.setMaxLines(1);
            tvTab.setGravity(Gravity.CENTER);
            tvTab.setSingleLine(true);
            tablayout.addView(tvTab);
            List<HomePageList.RecordsBean.DdLiveListsBean> page = new ArrayList<>();
            page.add(ddLiveListsBean);
            fragmentList.add(MonitorFragment.newInstance(page));
        }
        vp.setAdapter(new ViewPagerAdapter(getSupportFragmentManager(), fragmentList));
        ViewPager1Delegate.Companion.install(vp, tablayout, true);
        if (monitorType > 0 && monitorType < fragmentList.size()) {
            vp.setCurrentItem(monitorType);
        }
    }

    @Override
    protected int getFragmentContentId() {
        return 0;
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_monitor;
    }

    @Override
    protected void initData() {

    }

    @Override
    public void onClick(View view) {

    }
}
