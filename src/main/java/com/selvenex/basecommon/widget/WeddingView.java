/*
 * Shows two image slots that, in edit mode, open a picker and upload the chosen file, and
 * otherwise open a full-size preview of the stored address. leftUrl belongs to img_id_positive and
 * rightUrl to img_id_other. setIDData, a successful upload and the close buttons all write these
 * two fields, and the last two then report both fields to the onIdCardEvent listener. Close
 * buttons change only in setEdit and after a successful upload, so setIDData must come before
 * setEdit(true) for existing images to get delete buttons.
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
 * In edit mode, slot taps cast the constructor's context to Activity and BaseActivity, so the view
 * has to be hosted by a BaseActivity.
 */
public class WeddingView extends LinearLayout {

    private View contentView;

    private ImageView img_id_other;
    private ImageView img_id_positive;

    private ImageView img_id_close;
    private ImageView img_other_close;

    private TextView tv_select_title;

    /**
     * Starts false, so a new view only previews images until setEdit(true) is called.
     */
    private boolean isEdit = false;

    private Context mContext;

    public WeddingView(Context context) {
        super(context);
        mContext = context;
        initView();
    }

    public WeddingView(Context context, AttributeSet attrs) {
        super(context, attrs);
        mContext = context;
        initView();
    }

    public WeddingView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        mContext = context;
        initView();
    }

    public WeddingView(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        mContext = context;
        initView();
    }


    private void initView() {
        // Passing this as root attaches the layout's views to this LinearLayout and returns this
        // same view, so the lookups below search its children.
        contentView = LayoutInflater.from(mContext).inflate(R.layout.layout_wedding_view, this);
        img_id_positive = contentView.findViewById(R.id.img_id_positive);
        img_id_other = contentView.findViewById(R.id.img_id_other);

        tv_select_title = contentView.findViewById(R.id.tv_select_title);

        img_id_close = contentView.findViewById(R.id.img_id_close);
        img_other_close = contentView.findViewById(R.id.img_other_close);

        // In edit mode the first picked path is uploaded with cardType 2, which stores the
        // returned address in rightUrl; otherwise the tap previews rightUrl if it is non-empty.
        img_id_other.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (isEdit) {
                    SelectImagesUntils.openDialog((Activity) mContext, v, new SelectImagesUntils.ResultCall() {
                        @Override
                        public void selectImage(List<String> result) {
                            // An empty or null selection does nothing.
                            if (null != result && result.size() > 0) {
                                uploadFile((BaseActivity) mContext, result.get(0), "apply", img_id_other, 2);
                            }
                        }
                    });
                } else {
                    if (null != rightUrl && !rightUrl.isEmpty()) {
                        // imgList is shared by both slots, so it is cleared first to make the
                        // preview show exactly this one image at index 0.
                        imgList.clear();
                        imgList.add(rightUrl);
                        new ShowBigImgDialog(mContext, imgList, 0).builder().show();
                    }
                }
            }
        });
        // Mirrors the other slot, but cardType 1 writes leftUrl and a read-only tap previews
        // leftUrl.
        img_id_positive.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (isEdit) {
                    SelectImagesUntils.openDialog((Activity) mContext, v, new SelectImagesUntils.ResultCall() {
                        @Override
                        public void selectImage(List<String> result) {
                            if (null != result && result.size() > 0) {
                                uploadFile((BaseActivity) mContext, result.get(0), "apply", img_id_positive, 1);
                            }
                        }
                    });
                } else {
                    if (null != leftUrl && !leftUrl.isEmpty()) {
                        imgList.clear();
                        imgList.add(leftUrl);
                        new ShowBigImgDialog(mContext, imgList, 0).builder().show();
                    }
                }
            }
        });

        // Clearing sets leftUrl to an empty string rather than null and restores the placeholder
        // drawable. The listener then gets onIdCardChange first and onIdCardImageUrl second, with
        // the cleared side empty.
        img_id_close.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                leftUrl = "";
                img_id_close.setVisibility(GONE);
                GlideUtils.loadImage(mContext, R.mipmap.ic_app_idcard_zm, img_id_positive);
                if (null != onIdCardEvent) {
                    onIdCardEvent.onIdCardChange();
                    onIdCardEvent.onIdCardImageUrl(leftUrl, rightUrl);

                }
            }
        });

        img_other_close.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                rightUrl = "";
                img_other_close.setVisibility(GONE);
                GlideUtils.loadImage(mContext, R.mipmap.ic_app_idcard_fm, img_id_other);
                if (null != onIdCardEvent) {
                    onIdCardEvent.onIdCardChange();
                    onIdCardEvent.onIdCardImageUrl(leftUrl, rightUrl);
                }
            }
        });
    }

    public void setTitle(String title) {
        tv_select_title.setText(title);
    }

    /**
     * Null until setIDData or an upload sets them, and empty after a close button clears them.
     */
    private String leftUrl;
    private String rightUrl;
    private onIdCardEvent onIdCardEvent;

    private List<String> imgList = new ArrayList<>();

    /**
     * Stores both addresses and the listener and loads both images, but it neither calls the
     * listener nor touches the close buttons.
     */
    public void setIDData(String left, String right, onIdCardEvent idCardEvent) {
        leftUrl = left;
        rightUrl = right;
        onIdCardEvent = idCardEvent;
        GlideUtils.loadImage(mContext, leftUrl, img_id_positive);
        GlideUtils.loadImage(mContext, rightUrl, img_id_other);


    }

    public interface onIdCardEvent {

        void onIdCardImageUrl(String left, String right);

        void onIdCardChange();
    }


    /**
     * A close button is shown only for a slot whose address is non-empty, and turning edit off
     * hides both buttons. Turning edit on never hides a button that is already visible.
     */
    public void setEdit(boolean edit) {
        isEdit = edit;
        if (isEdit) {
            //是否要显示删除按钮
            if (null != leftUrl && !leftUrl.isEmpty()) {
                img_id_close.setVisibility(VISIBLE);

            }
            if (null != rightUrl && !rightUrl.isEmpty()) {
                img_other_close.setVisibility(VISIBLE);
            }

        } else {
            img_id_close.setVisibility(GONE);
            img_other_close.setVisibility(GONE);
        }
    }

    /**
     * path is a local file path, and type is sent as the "type" form field. cardType 1 updates
     * leftUrl and 2 updates rightUrl. Any other value updates neither but still loads the result
     * into img and notifies the listener.
     */
    public void uploadFile(BaseActivity context, String path, String type, ImageView img, int cardType) {

        // The dialog is shown in onStart and dismissed on both error and success.
        UpLoadDialog upLoadDialog = new UpLoadDialog(context);
        File file = new File(path);
        RequestBody imgFile = RequestBody.create(MediaType.parse("image/*"), file);
        MultipartBody.Part requestBodyImage = MultipartBody.Part.createFormData("file", file.getName(), imgFile);
        MultipartBody.Part requestBodyType = MultipartBody.Part.createFormData("type", type);

        HttpRxObserver httpRxObserver = new HttpRxObserver("getInfo") {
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
                // The response is turned back into a string and parsed as HttpResponse. Its data
                // is treated as a list of address strings, and only the first is used.
                HttpResponse httpResponse = new Gson().fromJson(response.toString(), HttpResponse.class);
                List<String> resultData = (List<String>) httpResponse.getData();
                // An empty or missing list leaves the addresses, buttons, listener and image
                // unchanged.
                if (null != resultData && resultData.size() > 0) {
                    if (cardType == 1) {
                        leftUrl = resultData.get(0);
                    } else if (cardType == 2) {
                        rightUrl = resultData.get(0);
                    }

                    // Applies the same rule as setEdit, because the slot just filled may now need
                    // its close button.
                    if (isEdit) {
                        if (null != leftUrl && !leftUrl.isEmpty()) {
                            img_id_close.setVisibility(VISIBLE);

                        }
                        if (null != rightUrl && !rightUrl.isEmpty()) {
                            img_other_close.setVisibility(VISIBLE);
                        }
                    } else {
                        img_id_close.setVisibility(GONE);
                        img_other_close.setVisibility(GONE);
                    }
                    if (null != onIdCardEvent) {
                        onIdCardEvent.onIdCardChange();
                        onIdCardEvent.onIdCardImageUrl(leftUrl, rightUrl);
                    }
                    // Loads from the returned address, not the local path. Example: with cardType
                    // 1, leftUrl becomes resultData.get(0) and that address is shown in img.
                    GlideUtils.loadImage(context, resultData.get(0), img);
                }


            }
        };

        HttpRxObservable.getObservableResult(ApiUtils.getWishApi().uploadFile(requestBodyImage, requestBodyType), context, ActivityEvent.DESTROY).subscribe(httpRxObserver);
    }

}
