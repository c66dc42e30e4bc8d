/*
 * Shows one farm's name, address and icon with a list of its media, and opens a full-size image
 * dialog when an item is tapped. The farm record arrives by ARouter injection under
 * KEY_RECORDS_BEAN and must be non-null before initView reads it.
 */
package com.selvenex.didiproject.ui.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.selvenex.basecommon.base.BaseActivity;
import com.selvenex.basecommon.bean.farm.HomePageList;
import com.selvenex.basecommon.untils.GlideUtils;
import com.selvenex.basecommon.widget.ShowBigImgDialog;
import com.selvenex.didiproject.R;
import com.selvenex.didiproject.adapter.FarmImgAdapter;

import java.util.ArrayList;
import java.util.List;

public class ShowImgActivity extends BaseActivity {
    /**
     * 农场列表数据
     */
    public static final String KEY_RECORDS_BEAN = "records_bean";
    @BindView(R.id.img_icon)
    ImageView img;

    @BindView(R.id.tv_name)
    TextView tvName;

    @BindView(R.id.tv_address)
    TextView tvAddress;

    @BindView(R.id.rv)
    RecyclerView rv;

    /**
     * Filled by ARouter from the extra named KEY_RECORDS_BEAN; the field is non-private so that
     * the generated injector can write it.
     */
    @Autowired(name = KEY_RECORDS_BEAN)
    HomePageList.RecordsBean recordsBean;

    @Override
    protected void NetError() {

    }

    @Override
    protected void initView() {
        initTitle(recordsBean.getName());
        GlideUtils.loadImage(mContext, recordsBean.getIconUrl(), img);
        tvName.setText(recordsBean.getName());
        tvAddress.setText(recordsBean.getAddress());
        List<HomePageList.RecordsBean.DdFarmMediaListsBean> ddFarmMediaLists = recordsBean.getDdFarmMediaLists();
        FarmImgAdapter adapter = new FarmImgAdapter(mContext, ddFarmMediaLists);
        // The URL list follows the media list's order, so the tapped position indexes the matching
        // image; tapping position 2 opens the dialog at the third URL.
        List<String> imageUrls = new ArrayList<>();
        for (HomePageList.RecordsBean.DdFarmMediaListsBean mediaListsBean : ddFarmMediaLists) {
            imageUrls.add(mediaListsBean.getMediaUrl());
        }
        adapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(@NonNull BaseQuickAdapter<?, ?> adapter, @NonNull View view, int position) {
                // The dialog is given every URL together with the tapped position.
                new ShowBigImgDialog(mContext, imageUrls, position).builder().show();
            }
        });
        rv.setAdapter(adapter);
    }

    @Override
    protected int getFragmentContentId() {
        return 0;
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_show_img;
    }

    @Override
    protected void initData() {

    }

    @Override
    public void onClick(View view) {

    }
}
