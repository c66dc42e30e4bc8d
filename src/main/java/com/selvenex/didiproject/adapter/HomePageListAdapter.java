/*
 * Binds each home-page record into one row layout and picks one of two presentations by whether
 * the record has a description. With no description, the row shows the first farm image, the tag
 * event's label and temperature, and a banner over the record's tag list. With a description, it
 * shows the description tag and a strip of the record's media images instead. Every row also fills
 * a monitor block from the first live entry. Taps on the monitor, farm image, cattle and media
 * areas go to one optional listener with the record's position, and the host decides what each tap
 * does.
 */
package com.selvenex.didiproject.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.selvenex.basecommon.bean.farm.HomePageList;
import com.selvenex.basecommon.untils.GlideUtils;
import com.selvenex.didiproject.R;
import com.youth.banner.Banner;

import java.util.ArrayList;
import java.util.List;
import java.util.Random;

public class HomePageListAdapter extends BaseQuickAdapter<HomePageList.RecordsBean, BaseViewHolder> {


    /**
     * Context used for Glide image loads and for building the nested banner and image-strip
     * adapters.
     */
    private Context context;
    /**
     * Optional callback shared by every row; each click handler checks it for null, so with no
     * listener set, taps do nothing.
     */
    OnItemChildClickListener onItemChildClickListener;

    public void setOnItemChildClickListener(OnItemChildClickListener onItemChildClickListener) {
        this.onItemChildClickListener = onItemChildClickListener;
    }

    /**
     * The list becomes the adapter's backing data, and its order is the row order.
     */
    public HomePageListAdapter(Context context, List<HomePageList.RecordsBean> list) {
        super(R.layout.item_rv_home_page, list);
        this.context = context;
    }


    /**
     * Runs every time a holder is bound, including when a recycled holder is rebound to a
     * different record.
     */
    @Override
    protected void convert(BaseViewHolder holder, HomePageList.RecordsBean recordsBean) {


        TextView tv_name = holder.getView(R.id.tv_name);
        TextView tv_tag = holder.getView(R.id.tv_tag);
        // Forced back to visible because a recycled holder may come from a row whose branch hid
        // it; the same reset is applied to line_show, line_farm and the banner below, otherwise a
        // described row reused for an undescribed one would keep those views hidden.
        tv_tag.setVisibility(View.VISIBLE);
        RelativeLayout rl_monitor = holder.getView(R.id.rl_monitor);
        ImageView img_monitor = holder.getView(R.id.img_monitor);
        TextView tv_number = holder.getView(R.id.tv_number);
        TextView tv_monitor_position = holder.getView(R.id.tv_monitor_position);
        TextView tv_monitor_show_number = holder.getView(R.id.tv_monitor_show_number);
        LinearLayout line_show = holder.getView(R.id.line_show);
        line_show.setVisibility(View.VISIBLE);
        RecyclerView rv_show = holder.getView(R.id.rv_show);
        LinearLayout line_farm = holder.getView(R.id.line_farm);
        ImageView img_farm = holder.getView(R.id.img_farm);
        TextView tv_earmark = holder.getView(R.id.tv_earmark);
        TextView tv_temperature = holder.getView(R.id.tv_temperature);
        LinearLayout line_farm_img = holder.getView(R.id.line_farm_img);
        LinearLayout line_cattle = holder.getView(R.id.line_cattle);
        line_farm.setVisibility(View.VISIBLE);
        Banner banner_home_page = holder.getView(R.id.banner_home_page);
        banner_home_page.setVisibility(View.VISIBLE);

        tv_name.setText(recordsBean.getName());
        String description = recordsBean.getDescription();
        // Media URLs are collected in list order here, but only the described branch uses them,
        // for the image strip.
        List<String> list = new ArrayList<>();
        List<HomePageList.RecordsBean.DdFarmMediaListsBean> ddFarmMediaLists = recordsBean.getDdFarmMediaLists();
        for (HomePageList.RecordsBean.DdFarmMediaListsBean ddFarmMediaListsBean : ddFarmMediaLists) {
            list.add(ddFarmMediaListsBean.getMediaUrl());
        }

        // An empty or null description selects the single-image layout; any other text selects the
        // image-strip layout.
        if (TextUtils.isEmpty(description)) {
            tv_tag.setVisibility(View.GONE);
            line_show.setVisibility(View.GONE);
            // The first media entry supplies the main picture in this layout.
            GlideUtils.loadImage(context, recordsBean.getDdFarmMediaLists().get(0).getMediaUrl(), img_farm);
            String labelNumber = recordsBean.getDdTagEvent().getLabelNumber();
            // Only the last two characters of the label are shown after the fixed prefix; for
            // example, label 12345678 is shown ending in XX78.
            tv_earmark.setText("耳标：XX" + labelNumber.substring(labelNumber.length() - 2));
            tv_temperature.setText(recordsBean.getDdTagEvent().getTemperature());
            banner_home_page.setAdapter(new HomePageBannerAdapter(context, recordsBean.getDdFarmTagsLists()));
        } else {
            line_farm.setVisibility(View.GONE);
            banner_home_page.setVisibility(View.GONE);
            // Tapping any image in the strip reports the whole row's position, not the image's
            // index within the strip.
            HomePageFarmImgAdapter homePageFarmImgAdapter = new HomePageFarmImgAdapter(context, list);
            rv_show.setAdapter(homePageFarmImgAdapter);
            homePageFarmImgAdapter.setOnItemClickListener(new OnItemClickListener() {
                @Override
                public void onItemClick(BaseQuickAdapter<?, ?> adapter, View view, int position) {
                    if (onItemChildClickListener != null) {
                        onItemChildClickListener.onFarmImgClick(getItemPosition(recordsBean));
                    }
                }
            });
        }

        // Set in both branches; in the undescribed branch the text goes into a view that is
        // already hidden.
        tv_tag.setText(description);
        // Count plus a unit suffix; for example, a live count of 3 becomes "3" followed by that
        // suffix.
        String liveCountText = recordsBean.getLiveCount() + "个";
        // Empty defaults stay in place when there is no live data, so the monitor block then shows
        // blank position text and Glide is given an empty URL.
        String iconUrl = "";
        String monitorPosition = "";
        if (recordsBean.getHomeLiveVOS() != null) {
            List<HomePageList.RecordsBean.DdLiveListsBean> ddLiveLists = recordsBean.getHomeLiveVOS().getDdLiveLists();
            if (ddLiveLists != null) {
                // Only the first live entry feeds the icon and position text; later entries are
                // ignored here.
                if (ddLiveLists.size() > 0) {
                    iconUrl = ddLiveLists.get(0).getIconUrl();
                    monitorPosition = ddLiveLists.get(0).getDescription();
                }
            }
        }
        GlideUtils.loadImage(context, iconUrl, img_monitor);
        tv_number.setText(liveCountText);
        tv_monitor_position.setText(monitorPosition);
        // A fresh value is drawn on every bind, so the number shown can change each time the row
        // is rebound, for example while scrolling.
        tv_monitor_show_number.setText(getShowNumber()+"");
        rl_monitor.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (onItemChildClickListener != null) {
                    // The position is looked up when the tap happens, so it matches the data at
                    // that moment rather than at bind time.
                    onItemChildClickListener.onMonitorClick(getItemPosition(recordsBean));
                }

            }
        });
        line_farm_img.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (onItemChildClickListener != null) {
                    onItemChildClickListener.onFarmImgClick(getItemPosition(recordsBean));
                }
            }
        });
        line_cattle.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (onItemChildClickListener != null) {
                    onItemChildClickListener.onCattleClick(getItemPosition(recordsBean));
                }
            }
        });
        // The media-strip container reports through the same farm-image callback as line_farm_img.
        line_show.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (onItemChildClickListener != null) {
                    onItemChildClickListener.onFarmImgClick(getItemPosition(recordsBean));
                }
            }
        });

    }

    /**
     * nextInt(300) yields 0 to 299, and adding 800 gives a value from 800 to 1099; for example, a
     * draw of 42 returns 842.
     */
    private int getShowNumber() {
        Random rand = new Random();
        int showNumber = rand.nextInt(300);
        showNumber = 800+showNumber;
        return showNumber;
    }

    /**
     * Each position passed here is the record's index in the adapter's data.
     */
    public interface OnItemChildClickListener {
        void onMonitorClick(int position);

        void onFarmImgClick(int position);

        void onCattleClick(int position);
    }
}
