/*
 * Shows the logged-in farmer's recommended farms as a list of cards, or a no-data placeholder when
 * there are none. initView creates the presenter and then calls loadData, which requests a single
 * page. The presenter answers through the success or failure callbacks and drives the loading
 * dialog through the loading callbacks. On success the records field is replaced and a new adapter
 * is built. That adapter's card taps read the clicked record back from the field by position and
 * hand it to another screen through ARouter.
 */
package com.selvenex.didiproject.ui.Fragment;

import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.alibaba.android.arouter.launcher.ARouter;
import com.selvenex.basecommon.base.BaseFragment;
import com.selvenex.basecommon.bean.farm.HomePageList;
import com.selvenex.didiproject.R;
import com.selvenex.didiproject.adapter.HomePageListAdapter;
import com.selvenex.didiproject.iview.DemonstrationFarmersView;
import com.selvenex.didiproject.presenter.DemonstrationFarmersPresenter;
import com.hjq.toast.ToastUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * The logged-in farmer's home: the first page of recommended farms as HomePageListAdapter cards.
 * A card's camera block opens the farm's cameras, its photos open the farm's photo page.
 */
public class HomePageFragment extends BaseFragment implements DemonstrationFarmersView {

    @BindView(R.id.rv_demonstration_farmers)
    RecyclerView mRvDemonstrationFarmers;

    @BindView(R.id.ll_no_data)
    LinearLayout mLlNoData;

    /**
     * Must exist before loadData runs, because loadData calls it directly.
     */
    private DemonstrationFarmersPresenter presenter;

    /**
     * Holds the same list the current adapter was built from, so a position from a card tap
     * indexes the record shown on that card.
     */
    private List<HomePageList.RecordsBean> records = new ArrayList<>();

    @Override
    public int getLayoutId() {
        return R.layout.fragment_home_page;
    }

    @Override
    protected void initView(View rootView, Bundle savedInstanceState) {
        // The fragment is passed for both constructor parameters, and it also serves as the
        // callback target for the results.
        presenter = new DemonstrationFarmersPresenter(this, this);
        // The fragment is added straight into MainActivity, not into a pager, so no visibility
        // hint arrives to start loadData.
        loadData();
    }

    /**
     * Asks for the first page; "current" and "size" are the page object's own fields.
     */
    @Override
    public void loadData() {
        // The map holds only strings, so the page number and page size go in as text: page 1, 20
        // cards per page.
        Map<String, String> map = new HashMap<>();
        map.put("current", "1");
        map.put("size", "20");
        presenter.getDemonstrationFarmers(map);
    }

    @Override
    public void onClick(View view) {

    }

    @Override
    public void getDemonstrationFarmersSuccess(HomePageList data) {
        // Resetting to an empty list first means that null data or null records leave an empty
        // list. That empty list then shows the placeholder instead of failing on isEmpty.
        records = new ArrayList<>();
        if (data != null && data.getRecords() != null) {
            records = data.getRecords();
        }
        // Exactly one of the placeholder and the list is visible at a time, and both follow the
        // same isEmpty test.
        mLlNoData.setVisibility(records.isEmpty() ? View.VISIBLE : View.GONE);
        mRvDemonstrationFarmers.setVisibility(records.isEmpty() ? View.GONE : View.VISIBLE);
        // Each success builds a new adapter, so earlier cards are replaced outright rather than
        // appended.
        HomePageListAdapter adapter = new HomePageListAdapter(mContext, records);
        adapter.setOnItemChildClickListener(new HomePageListAdapter.OnItemChildClickListener() {
            @Override
            public void onMonitorClick(int position) {
                // Sends the whole card record as a Serializable extra under "records_bean", along
                // with a monitor_type of 0.
                ARouter.getInstance().build("/app/MonitorActivity")
                        .withSerializable("records_bean", records.get(position))
                        .withInt("monitor_type", 0)
                        .navigation();
            }

            @Override
            public void onFarmImgClick(int position) {
                // Uses the same "records_bean" key as the monitor route but sends no type.
                ARouter.getInstance().build("/app/ShowImgActivity")
                        .withSerializable("records_bean", records.get(position))
                        .navigation();
            }

            @Override
            public void onCattleClick(int position) {
                // No cattle screen survives to open.
            }
        });
        mRvDemonstrationFarmers.setAdapter(adapter);
    }

    @Override
    public void getDemonstrationFarmersFailed(String errorMsg) {
        // A failure only shows a toast, and the list and placeholder keep whatever they last
        // showed.
        showToast(errorMsg);
    }

    @Override
    public void startLoading() {
        // startLoading and showLoading both show the inherited rLoading dialog, and errorLoading
        // and closeLoading both close it.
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
