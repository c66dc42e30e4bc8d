/*
 * Feeds farm tag entries to a banner, and each page gets a background picked by the tag's type
 * with the tag's value as text. The inflater is created once in the constructor and reused for
 * every page holder.
 */
package com.selvenex.didiproject.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.selvenex.basecommon.bean.farm.HomePageList;
import com.selvenex.didiproject.R;
import com.youth.banner.adapter.BannerAdapter;

import java.util.List;

public class HomePageBannerAdapter extends BannerAdapter<HomePageList.RecordsBean.DdFarmTagsListsBean, HomePageBannerAdapter.HomePageViewHolder> {

    Context context;

    public HomePageBannerAdapter(Context context, List<HomePageList.RecordsBean.DdFarmTagsListsBean> mDatas) {
        //设置数据，也可以调用banner提供的方法,或者自己在adapter中实现
        super(mDatas);
        this.context = context;
        layoutInflater = LayoutInflater.from(context);
    }

    private LayoutInflater layoutInflater;

    @Override
    public HomePageViewHolder onCreateHolder(ViewGroup parent, int viewType) {
        // attachToRoot is false so that the banner adds the page view itself.
        return new HomePageViewHolder(layoutInflater.inflate(R.layout.item_banner_home_page, parent, false));
    }

    @Override
    public void onBindView(HomePageViewHolder holder, HomePageList.RecordsBean.DdFarmTagsListsBean data, int position, int size) {
        // Types 12, 16, 17, 19 and 20 each have their own background; type 1 and any unlisted type
        // fall to bg_bank. Example: type 5 matches no case and shows bg_bank.
        int type = data.getType();
        int resID;
        switch (type) {
            case 1:
            default:
                resID = R.mipmap.bg_bank;
                break;
            case 12:
                resID = R.mipmap.bg_insure;

                break;

            case 16:
                resID = R.mipmap.bg_ainimal_nutrition;

                break;

            case 17:
                resID = R.mipmap.bg_animal_health;

                break;
            case 19:
                resID = R.mipmap.bg_inspection_and_quarantine;


                break;
            case 20:
                resID = R.mipmap.bg_calf_source;
                break;

        }

        holder.imgType.setImageDrawable(context.getResources().getDrawable(resID));
        holder.tvValue.setText(data.getValue());

    }


    /**
     * Caches the page's views once, so binding does not look them up again.
     */
    public static class HomePageViewHolder extends RecyclerView.ViewHolder {
        TextView tvType;
        ImageView imgType;
        TextView tvValue;

        public HomePageViewHolder(View itemView) {
            super(itemView);
            tvType = itemView.findViewById(R.id.tv_type);
            imgType = itemView.findViewById(R.id.img_type);
            tvValue = itemView.findViewById(R.id.tv_value);
        }
    }
}
