/*
 * Shows two ID card images side by side and lets the user replace each one by picking and
 * uploading a photo, or clear it. Per the field comments, the left image is the portrait side and
 * the right is the emblem side. A mode flag decides what a tap does: in edit mode it opens the
 * image picker and then uploadFile, otherwise it opens a full-size viewer for the stored URL.
 * leftUrl and rightUrl hold the current server URLs. The close buttons, upload results and
 * setIDData all write them, and each change after setup is reported to the listener with both
 * URLs. Call setIDData before setEdit, because setEdit decides close-button visibility from the
 * URLs.
 */
package com.selvenex.basecommon.widget;

import android.app.Activity;
import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.selvenex.basecommon.R;
import com.selvenex.basecommon.base.BaseActivity;
import com.selvenex.basecommon.dailog.UpLoadDialog;
import com.selvenex.basecommon.http.Api.ApiUtils;
import com.selvenex.basecommon.http.exception.ApiException;
import com.selvenex.basecommon.http.observer.HttpRxObservable;
import com.selvenex.basecommon.http.observer.HttpRxObserver;
import com.selvenex.basecommon.http.retrofit.HttpResponse;
import com.selvenex.basecommon.untils.GlideUtils;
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

/**
 * 身份证图片上传（单张图片上传）
 */
public class IdCardView extends LinearLayout {

    private Context mContext;

    private View contentView;

    private ImageView img_id_positive;      //人像面
    private ImageView img_id_other;      //国徽面
    private TextView tv_select_title;
    private ImageView img_id_close;
    private ImageView img_other_close;
    /**
     * Starts false, so until setEdit(true) a tap only opens the preview.
     */
    private boolean isEdit = false;
    /**
     * Set only by setIDData; every place that notifies checks it for null first.
     */
    private onIdCardEvent onIdCardEvent;

    /**
     * Portrait-side URL: null until setIDData, and an empty string after its close button is
     * tapped. Null and empty both count as no image.
     */
    private String leftUrl;
    private String rightUrl;

    /**
     * Reused one-item list for ShowBigImgDialog; it is cleared before each preview so it holds
     * only the tapped side's URL.
     */
    private List<String> imgList = new ArrayList<>();

    public IdCardView(Context context) {
        super(context);
        mContext = context;
        initView();
    }

    public IdCardView(Context context, AttributeSet attrs) {
        super(context, attrs);
        mContext = context;
        initView();
    }

    public IdCardView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);

        mContext = context;
        initView();
    }

    public IdCardView(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);

        mContext = context;
        initView();
    }

    private void initView() {
        //将布局文件转化成View
        contentView = LayoutInflater.from(mContext).inflate(R.layout.layout_idcard_view, this);
        img_id_positive = contentView.findViewById(R.id.img_id_positive);
        img_id_other = contentView.findViewById(R.id.img_id_other);
        tv_select_title = contentView.findViewById(R.id.tv_select_title);
        img_id_close = contentView.findViewById(R.id.img_id_close);
        img_other_close = contentView.findViewById(R.id.img_other_close);
        img_id_other.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                if (isEdit) {
                    // mContext must be an Activity for the picker and a BaseActivity for the
                    // upload, since both casts are applied to it. Only the first picked photo is
                    // uploaded, and card 2 tells the upload callback to store the result in
                    // rightUrl.
                    SelectImagesUntils.openDialog((Activity) mContext, v, new SelectImagesUntils.ResultCall() {
                        @Override
                        public void selectImage(List<String> photoList) {
                            if(photoList!=null&&photoList.size()>0){
                                uploadFile((BaseActivity) mContext,photoList.get(0),"apply",img_id_other,2);

                            }
                        }
                    });
                } else {
                    // With no stored URL there is nothing to preview, so the tap is ignored.
                    if (rightUrl != null && !rightUrl.isEmpty()) {
                        imgList.clear();
                        imgList.add(rightUrl);
                        new ShowBigImgDialog(mContext, imgList,0).builder().show();

                    }

                }

            }
        });

        img_id_positive.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (isEdit) {
                    // Same flow as the emblem side, but card 1 stores the uploaded URL in leftUrl.
                    SelectImagesUntils.openDialog((Activity) mContext, v, new SelectImagesUntils.ResultCall() {
                        @Override
                        public void selectImage(List<String> photoList) {
                            if(photoList!=null&&photoList.size()>0){
                                uploadFile((BaseActivity) mContext,photoList.get(0),"apply",img_id_positive,1);
                            }
                        }
                    });
                } else {
                    if (leftUrl != null && !leftUrl.isEmpty()) {
                        imgList.clear();
                        imgList.add(leftUrl);
                        new ShowBigImgDialog(mContext, imgList, 0).builder().show();

                    }

                }
            }
        });

        img_id_close.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                // Clears the URL to an empty string, hides this close button and puts back the
                // placeholder drawable, then reports the pair, e.g. ("", rightUrl).
                leftUrl = "";
                img_id_close.setVisibility(View.GONE);
                GlideUtils.loadImage(mContext, R.mipmap.ic_app_idcard_zm, img_id_positive);
                if (onIdCardEvent != null) {
                    onIdCardEvent.onIdCardChange();
                    onIdCardEvent.onIdCardImageUrl(leftUrl, rightUrl);
                }

            }
        });

        img_other_close.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                rightUrl = "";
                img_other_close.setVisibility(View.GONE);
                GlideUtils.loadImage(mContext, R.mipmap.ic_app_idcard_fm, img_id_other);
                if (onIdCardEvent != null) {
                    onIdCardEvent.onIdCardChange();
                    onIdCardEvent.onIdCardImageUrl(leftUrl, rightUrl);
                }


            }
        });
    }

    public interface onIdCardEvent {
        public void onIdCardChange();

        public void onIdCardImageUrl(String leftUrl, String rightUrl);
    }

    /**
     * A close button appears only for a side with a non-empty URL; turning edit off hides both
     * whatever the URLs are.
     */
    public void setEdit(boolean edit) {
        isEdit = edit;
        if (edit) {
            if (leftUrl != null && !leftUrl.isEmpty()) {
                img_id_close.setVisibility(View.VISIBLE);
            }
            if (rightUrl != null && !rightUrl.isEmpty()) {
                img_other_close.setVisibility(View.VISIBLE);
            }

        } else {
            img_id_close.setVisibility(View.GONE);
            img_other_close.setVisibility(GONE);
        }
    }


    /**
     *  设置图片
     * @param leftUrl   人像面
     * @param rightUrl  国徽面（反面）
     * @param event
     */
    public void setIDData(String leftUrl,String rightUrl,onIdCardEvent event){
        // Replaces the listener and both URLs but leaves close-button visibility as it was; a
        // later setEdit call brings it in line.
        this.onIdCardEvent=event;
        this.leftUrl=leftUrl;
        this.rightUrl=rightUrl;
        GlideUtils.loadImage(mContext,leftUrl,img_id_positive);
        GlideUtils.loadImage(mContext,rightUrl,img_id_other);

    }

    public void setTitle(String title){
        tv_select_title.setText(title);
    }


    /**
     * 上传图片
     *
     * @param mActivity
     * @param path
     * @param type
     */
    public void uploadFile(BaseActivity mActivity, String path, String type, ImageView imageView,int card) {
        // Sends the picked file as a multipart request with a "file" part and a "type" part. On
        // success it stores the first returned URL for the side chosen by card (1 portrait, 2
        // emblem) and shows that URL in imageView. The upload dialog is shown when the observer
        // starts and dismissed on both error and success.
        UpLoadDialog upLoadDialog = new UpLoadDialog(mActivity);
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
                // The response is turned into a string and parsed again as HttpResponse, whose
                // data is cast to a list of URL strings. A null or empty list leaves every URL and
                // view unchanged.
                HttpResponse httpResponse = new Gson().fromJson(response.toString(), HttpResponse.class);
                List<String> imageUrls = (List<String>) httpResponse.getData();
                if (imageUrls != null&&imageUrls.size()>0) {
                   // A card value other than 1 or 2 updates neither URL, but the image is still
                   // loaded into imageView below.
                   if(card==1){
                       leftUrl=imageUrls.get(0);
                   }else if(card==2){
                           rightUrl=imageUrls.get(0);

                   }

                    // Repeats setEdit's visibility rule so that a newly stored URL gets its close
                    // button while editing.
                    if(isEdit){
                        if (leftUrl != null && !leftUrl.isEmpty()) {
                            img_id_close.setVisibility(View.VISIBLE);
                        }
                        if (rightUrl != null && !rightUrl.isEmpty()) {
                            img_other_close.setVisibility(View.VISIBLE);
                        }

                    }else{
                        img_id_close.setVisibility(View.GONE);
                        img_other_close.setVisibility(GONE);
                    }

                    if(onIdCardEvent!=null){
                        onIdCardEvent.onIdCardChange();
                        onIdCardEvent.onIdCardImageUrl(leftUrl,rightUrl);
                    }

                    // Loaded last, after the listener has received the new URLs.
                    GlideUtils.loadImage(mActivity, imageUrls.get(0), imageView);

                }
            }


        };
        //执行网络请求。
        HttpRxObservable.getObservableResult(ApiUtils.getWishApi().uploadFile(requestBodyImage, requestBodyType), mActivity, ActivityEvent.DESTROY).subscribe(observer);
    }

}
