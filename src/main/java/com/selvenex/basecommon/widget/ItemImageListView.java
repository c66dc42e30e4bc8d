/*
 * Shows up to MaxCount images in a three-column grid and lets the user add them one at a time by
 * picking and uploading a photo, or remove them. imageList is the adapter's data. While it holds
 * fewer than MaxCount images, setData appends an empty string as an add slot. A tap on that slot
 * in edit mode opens the picker; other taps open a viewer over the non-empty entries. Uploads and
 * removals both report the whole list, add slot included, through onImageAddEvent.
 */
package com.selvenex.basecommon.widget;

import android.app.Activity;
import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.selvenex.basecommon.R;
import com.selvenex.basecommon.adapter.ItemImageAdapter;
import com.selvenex.basecommon.base.BaseActivity;
import com.selvenex.basecommon.dailog.UpLoadDialog;
import com.selvenex.basecommon.http.Api.ApiUtils;
import com.selvenex.basecommon.http.exception.ApiException;
import com.selvenex.basecommon.http.observer.HttpRxObservable;
import com.selvenex.basecommon.http.observer.HttpRxObserver;
import com.selvenex.basecommon.http.retrofit.HttpResponse;
import com.selvenex.basecommon.untils.L;
import com.selvenex.basecommon.untils.SelectImagesUntils;
import com.google.gson.Gson;
import com.trello.rxlifecycle3.android.ActivityEvent;

import io.reactivex.disposables.Disposable;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

public class ItemImageListView extends LinearLayout {

    private Context mContext;

    private View contentView;

    private TextView tv_select_title;

    private RecyclerView rc_img;

    private ItemImageAdapter adapter;

    /**
     * Upper bound on entries in imageList; setData and a successful upload both keep the list at
     * or below it.
     */
    private int MaxCount=9; //最大上传图片数量

    /**
     * The same list object the adapter was built with, so changes here appear after
     * notifyDataSetChanged.
     */
    private List<String> imageList=new ArrayList<>();

    /**
     * Scratch list for the viewer, rebuilt on every preview tap.
     */
    private List<String> showImagList=new ArrayList<>();

    private boolean  isEdit=false;

    private onImageAddEvent onImageAddEvent;

    public ItemImageListView(Context context) {
        super(context);
        mContext=context;
        initView();
    }

    public ItemImageListView(Context context, AttributeSet attrs) {
        super(context, attrs);
        mContext=context;
        initView();
    }

    public ItemImageListView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        mContext=context;
        initView();
    }

    public ItemImageListView(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        mContext=context;
        initView();
    }

    private void initView(){
        //将布局文件转化成View
        contentView = LayoutInflater.from(mContext).inflate(R.layout.layout_itemimage_view, this);
        tv_select_title =contentView.findViewById(R.id.tv_select_title);
        rc_img=contentView.findViewById(R.id.rc_img);

        GridLayoutManager gridLayoutManager = new GridLayoutManager(mContext, 3);

        rc_img.setLayoutManager(gridLayoutManager);
        adapter=new ItemImageAdapter(mContext,imageList);
        rc_img.setAdapter(adapter);
        adapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter<?, ?> adapter, View view, final int position) {
                // In edit mode only the empty add slot starts an upload, and the tapped position
                // is kept so the new URL can be inserted there. mContext must be an Activity and a
                // BaseActivity for the two casts.
                if(isEdit  && imageList.get(position).isEmpty()){
                    SelectImagesUntils.openDialog((Activity) mContext, view, new SelectImagesUntils.ResultCall() {
                        @Override
                        public void selectImage(List<String> photoList) {
                            if(photoList!=null&&photoList.size()>0){
                                uploadFile((BaseActivity) mContext,photoList.get(0),"apply",position);
                            }
                        }
                    });

                }else{
                    // Empty entries are dropped so the viewer never gets the add slot; if nothing
                    // remains, no dialog opens.
                    showImagList.clear();
                    for(int i=0;i<imageList.size();i++){
                        if(!imageList.get(i).isEmpty()){
                            showImagList.add(imageList.get(i));
                        }
                    }
                    if(showImagList.size()>0){
                        new ShowBigImgDialog(mContext,showImagList,position).builder().show();
                    }

                }

            }
        });

        adapter.setOnItemRemoveEvent(new ItemImageAdapter.onItemRemoveEvent() {
            @Override
            public void onItemRemove(String imgPath) {
                // Removes the first entry equal to imgPath, so when paths are duplicated only one
                // copy goes.
                imageList.remove(imgPath);
                L.i("============>"+imageList.toString());
                if(onImageAddEvent!=null){
                    onImageAddEvent.onItemChange(imageList);
                }
            }
        });


    }

    /**
     * Copies images, then adds the empty add slot if there are fewer than MaxCount; e.g. 4 images
     * give 5 entries, while 9 give 9 with no slot. The listener passed here replaces any earlier
     * one.
     */
    public void setData(List<String> images,onImageAddEvent addImageEvent){
        imageList.clear();
        onImageAddEvent=addImageEvent;
        imageList.addAll(images);
        if(imageList.size()<MaxCount){
            imageList.add("");
        }
        adapter.notifyDataSetChanged();
    }


    public void setEdit(boolean edit){
        isEdit=edit;
        adapter.setEdit(edit);

    }

    public void setTitle(String title){
        tv_select_title.setText(title);
    }


    public interface onImageAddEvent{
        public void onItemChange(List<String> images);
    }


    /**
     * 上传图片
     *
     * @param mActivity
     * @param path
     * @param type
     */
    public void uploadFile(BaseActivity mActivity, String path, String type, int position) {
        // Builds a "file" part and a "type" part like the ID card upload, and shows the dialog on
        // start and dismisses it on error or success.
        UpLoadDialog upLoadDialog=new UpLoadDialog(mActivity);
        final File file = new File(path);
        RequestBody body = RequestBody.create(MediaType.parse("image/*"), file);
        //参数Part创建
        MultipartBody.Part requestBodyImage = MultipartBody.Part.createFormData("file", file.getName(), body);
        MultipartBody.Part requestBodyType =
                MultipartBody.Part.createFormData("type", type);
        HttpRxObserver observer = new HttpRxObserver("getInfo") {
            @Override
            protected void onStart(Disposable disposable) {
                upLoadDialog.show();
            }

            @Override
            protected void onError(ApiException e) {
            upLoadDialog.dismiss();
            }

            @Override
            protected void onSuccess(Object response) {
                L.e("onSuccess response:" + response.toString());
                upLoadDialog.dismiss();
                HttpResponse httpResponse = new Gson().fromJson(response.toString(), HttpResponse.class);
                List<String> imageUrls = (List<String>) httpResponse.getData();
                if (imageUrls != null&&imageUrls.size()>0) {
                    // Inserting at the add slot's position pushes the slot one place right. With 3
                    // images plus the slot, a tap at 3 gives 5 entries and the slot stays last.
                    // With 8 plus the slot, a tap at 8 gives 10 entries, and removing index 9
                    // drops the slot, leaving 9 images.
                    imageList.add(position,imageUrls.get(0));
                    if(imageList.size()>MaxCount){
                        imageList.remove(MaxCount);
                    }
                    if(onImageAddEvent!=null){
                        onImageAddEvent.onItemChange(imageList);
                    }

                    // The grid is redrawn only after the listener has seen the new list.
                    adapter.notifyDataSetChanged();

                }
            }


        };
        //执行网络请求。
        HttpRxObservable.getObservableResult(ApiUtils.getWishApi().uploadFile(requestBodyImage, requestBodyType), mActivity, ActivityEvent.DESTROY).subscribe(observer);
    }

}
