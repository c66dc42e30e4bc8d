/*
 * Shows a list of live-feed entries passed in through the fragment arguments, and opens a monitor
 * screen for the entry that is tapped. newInstance stores the list in a Bundle under
 * KEY_DD_LIVE_LIST. During view setup, getData reads the list back, and then showUI builds the
 * adapter from it. The click listener reads the same list field by position.
 */
package com.selvenex.didiproject.ui.Fragment;

import android.os.Bundle;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.alibaba.android.arouter.launcher.ARouter;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.selvenex.basecommon.base.BaseFragment;
import com.selvenex.basecommon.bean.farm.HomePageList;
import com.selvenex.didiproject.R;
import com.selvenex.didiproject.adapter.MonitorAdapter;

import java.io.Serializable;
import java.util.List;

public class MonitorFragment extends BaseFragment {

    public static final String KEY_DD_LIVE_LIST = "dd_live_list";

    @BindView(R.id.rv)
    RecyclerView rv;

    private List<HomePageList.RecordsBean.DdLiveListsBean> ddLiveListsBeans;

    public static MonitorFragment newInstance(List<HomePageList.RecordsBean.DdLiveListsBean> ddLiveLists) {
        //创建bundle
        Bundle bundle = new Bundle();
        //将fragment需要的数据放入bundle
        bundle.putSerializable(KEY_DD_LIVE_LIST, (Serializable) ddLiveLists);

        //创建fragment
        MonitorFragment monitorFragment = new MonitorFragment();

        //将bundle放入fragmetn中
        monitorFragment.setArguments(bundle);

        return monitorFragment;
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_monitor;
    }

    @Override
    protected void initView(View view, Bundle savedInstanceState) {
        // getData must run first, because showUI gives ddLiveListsBeans to both the adapter and
        // the click handler.
        getData();
        showUI();
    }

    private void getData() {
        // This expects the fragment to have been created through newInstance, so that the
        // arguments hold the list under this key.
        ddLiveListsBeans = (List<HomePageList.RecordsBean.DdLiveListsBean>) getArguments().getSerializable(KEY_DD_LIVE_LIST);
    }

    private void showUI() {
        MonitorAdapter monitorAdapter = new MonitorAdapter(mContext, ddLiveListsBeans);
        monitorAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter<?, ?> baseQuickAdapter, View view, int position) {
                // Sends the tapped entry under the key dd_live_bean to the
                // /app/ShowMonitorActivity route. The position indexes ddLiveListsBeans, the same
                // list the adapter shows.
                ARouter.getInstance().build("/app/ShowMonitorActivity")
                        .withSerializable("dd_live_bean", ddLiveListsBeans.get(position))
                        .navigation();
            }
        });

        rv.setAdapter(monitorAdapter);
    }

    @Override
    public void loadData() {

    }

    @Override
    public void onClick(View v) {

    }
}
