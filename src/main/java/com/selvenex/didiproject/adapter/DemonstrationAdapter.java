/*
 * Binds each farm to a row with its name, its address, a nested tag list and a nested media list.
 * Tapping a media item opens a web page for a video, or a full-size gallery of the farm's images
 * opened at the tapped one.
 */
package com.selvenex.didiproject.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.android.arouter.launcher.ARouter;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.selvenex.basecommon.base.BaseAppliccation;
import com.selvenex.basecommon.bean.farm.FarmBean;
import com.selvenex.basecommon.widget.ShowBigImgDialog;
import com.selvenex.didiproject.R;

import java.util.ArrayList;
import java.util.List;

public class DemonstrationAdapter extends BaseQuickAdapter<FarmBean, BaseViewHolder> {


    private Context mContext;


    public DemonstrationAdapter(Context context, List<FarmBean> data) {
        super(R.layout.layout_demonstration_item, data);
        mContext = context;
    }

    @Override
    protected void convert(BaseViewHolder helper, FarmBean item) {
        //示范牧场
        TextView tvFarmName = helper.getView(R.id.tv_farm_name);
        TextView tvFarmAddress = helper.getView(R.id.tv_farm_address);
        RecyclerView rvFarmTags = helper.getView(R.id.rv_farm_tags);
        RecyclerView rvFarmMedias = helper.getView(R.id.rv_farm_medias);


        tvFarmName.setText(item.getName());
        tvFarmAddress.setText(item.getAddress());
        // New nested adapters are built on every bind, so a recycled row never keeps another
        // farm's tags or media.
        FarmTagsAdapter tagsAdapter = new FarmTagsAdapter(mContext, item.getFarmTags());
        rvFarmTags.setAdapter(tagsAdapter);
        FarmMediasAdapter mediasAdapter = new FarmMediasAdapter(mContext, item.getFarmMedia());

        mediasAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter<?, ?> adapter, View view, int position) {
                // position indexes getFarmMedia, the same list given to mediasAdapter, so the bean
                // is read from it directly.
                FarmBean.FarmMediaBean bean=  item.getFarmMedia().get(position);
                if(bean.getIsVideo()==1){
                    // A video opens in the routed web view, with its video address passed as
                    // web_content_url.
                    ARouter.getInstance().build("/base/WebViewActivity").withString("web_content_url",bean.getVideoUrl()).navigation();

                }else{
                    // The gallery holds images only, while mediaIndex tracks the index in the full
                    // media list. Example: media [image, video, image] with a tap at position 2 gives
                    // imgList of size 2 and index 1.
                    List<String> imgList = new ArrayList<>();
                    int index = 0;
                    int mediaIndex = 0;
                    for (FarmBean.FarmMediaBean farmMediasBean : item.getFarmMedia()) {
                        if(farmMediasBean.getIsVideo()==1){
                            mediaIndex++;
                            continue;
                        }
                        String url = farmMediasBean.getMediaUrl();
                        // An image without an address is left out of the gallery.
                        if (TextUtils.isEmpty(url)) {
                           mediaIndex++;
                           continue;
                        } else {
                            // A relative address gets BaseAppliccation.ImgHost in front; an
                            // address that already contains http is kept as is.
                            if (!url.contains("http")) {
                                url = BaseAppliccation.ImgHost + farmMediasBean.getMediaUrl();
                            }
                        }
                        // Any ":8080" is removed, including one brought in by the host prefix.
                        if (url.contains(":8080")) {
                            url = url.replace(":8080", "");
                        }

                        imgList.add(url);
                        // index is set only when the tapped item is an image that made it into the
                        // list; otherwise it stays 0 and the gallery opens at its first image.
                        if (mediaIndex == position) {
                            index = imgList.size() - 1;
                        }
                        mediaIndex++;
                    }

                    new ShowBigImgDialog(mContext, imgList, index).builder().show();
                }
            }
        });
        rvFarmMedias.setAdapter(mediasAdapter);
    }
}
