/*
 * Shows two image slots under a title, a left one backed by leftUrl and a right one by rightUrl,
 * and lets the user replace, clear or enlarge them. The host calls setIDData to supply both URLs
 * and a listener, then setEdit to choose the mode. Close buttons are recomputed only by setEdit
 * and after an upload, not by setIDData. In edit mode, tapping a slot opens an image picker and
 * uploadFile sends the first picked file; otherwise tapping opens an enlarged preview. Each change
 * to a URL, whether by upload or by a close button, is reported to the listener with both current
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
 * The hosting Context must be an Activity for the picker and a BaseActivity for uploads, because
 * the click handlers cast mContext to those types.
 */
public class HouseHoldView extends LinearLayout {
    private Context mContext;
    private ImageView img_id_positive;
    private ImageView img_id_other;
    private TextView tv_select_title;
    private ImageView img_id_close;
    private ImageView img_other_close;
    /**
     * Holds the left slot's URL. Null or empty means no image, which keeps its close button hidden
     * and makes a tap outside edit mode do nothing.
     */
    private String leftUrl;
    private String rightUrl;
    /**
     * This flag is read at click time and again when an upload finishes, so a mode change during
     * an upload affects how the close buttons end up.
     */
    private boolean isEdit = false;
    /**
     * Reused as the one-item list handed to the preview dialog, and cleared before each use.
     */
    private List<String> imgList = new ArrayList<>();


    private onIdCardEvent onIdCardEvent;

    public HouseHoldView(Context context) {
        super(context);
        this.mContext = context;
        initView();
    }

    public HouseHoldView(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.mContext = context;
        initView();
    }

    public HouseHoldView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        this.mContext = context;
        initView();
    }

    public HouseHoldView(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        this.mContext = context;
        initView();
    }

    private View contentView;

    private void initView() {
        // Inflating with this view as the root attaches the layout's children directly to this
        // LinearLayout, so the lookups below must find their ids in that layout.
        contentView = LayoutInflater.from(mContext).inflate(R.layout.layout_household_view, this);
        img_id_positive = contentView.findViewById(R.id.img_id_positive);
        img_id_other = contentView.findViewById(R.id.img_id_other);
        tv_select_title = contentView.findViewById(R.id.tv_select_title);
        img_id_close = contentView.findViewById(R.id.img_id_close);
        img_other_close = contentView.findViewById(R.id.img_other_close);

        img_id_other.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View view) {
                if (isEdit){
                    // Only the first chosen image is uploaded, with card 2, so the result lands in
                    // rightUrl.
                    SelectImagesUntils.openDialog((Activity) mContext, view, new SelectImagesUntils.ResultCall() {
                        @Override
                        public void selectImage(List<String> list) {
                            if (list != null && list.size() > 0) {
                                uploadFile((BaseActivity) mContext, list.get(0), "apply", img_id_other, 2);
                            }
                        }
                    });
                }else {
                    // Without an image there is nothing to enlarge, so the tap does nothing.
                    if (rightUrl != null && !rightUrl.isEmpty()){
                        imgList.clear();
                        imgList.add(rightUrl);
                        new ShowBigImgDialog(mContext, imgList, 0).builder().show();
                    }
                }


            }
        });

        img_id_positive.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View view) {
                if (isEdit){
                    SelectImagesUntils.openDialog((Activity) mContext, view, new SelectImagesUntils.ResultCall() {
                        @Override
                        public void selectImage(List<String> list) {
                            if (list != null && list.size() > 0) {
                                // Card 1 routes the uploaded URL into leftUrl.
                                uploadFile((BaseActivity) mContext, list.get(0), "apply", img_id_positive, 1);
                            }
                        }
                    });
                }else {
                    if (leftUrl != null && !leftUrl.isEmpty()){
                        imgList.clear();
                        imgList.add(leftUrl);
                        new ShowBigImgDialog(mContext, imgList, 0).builder().show();
                    }
                }

            }
        });

        img_id_close.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Clearing sets the URL to an empty string rather than null, restores the front
                // placeholder drawable and hides this button; the listener then receives both
                // URLs.
                leftUrl = "";
                img_id_close.setVisibility(GONE);
                GlideUtils.loadImage(mContext, R.mipmap.ic_app_idcard_zm, img_id_positive);
                if (onIdCardEvent != null) {
                    onIdCardEvent.onIdCardChange( );
                    onIdCardEvent.onIdCardImageUrl(leftUrl, rightUrl);
                }
            }
        });

        img_other_close.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                rightUrl = "";
                img_other_close.setVisibility(GONE);
                // Restores the back placeholder drawable for the right slot.
                GlideUtils.loadImage(mContext,R.mipmap.ic_app_idcard_fm,img_id_other);
                if (onIdCardEvent != null) {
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
     * Stores the URLs and the listener and loads both images, but leaves close-button visibility
     * untouched, so call setEdit afterwards for the buttons to match these URLs.
     */
    public void setIDData(String left, String right, onIdCardEvent idCardEvent) {
        this.leftUrl = left;
        this.rightUrl = right;
        this.onIdCardEvent = idCardEvent;
        GlideUtils.loadImage(mContext, left, img_id_positive);
        GlideUtils.loadImage(mContext, right, img_id_other);
    }

    /**
     * Entering edit mode shows a close button only for a slot with a non-empty URL, and leaving it
     * hides both buttons.
     */
    public void setEdit(boolean edit) {
        isEdit = edit;
        if (edit) {
            if (leftUrl != null && !leftUrl.isEmpty()) {
                img_id_close.setVisibility(VISIBLE);
            }
            if (rightUrl != null && !rightUrl.isEmpty()) {
                img_other_close.setVisibility(VISIBLE);
            }
        } else {
            img_id_close.setVisibility(View.GONE);
            img_other_close.setVisibility(View.GONE);
        }

    }

    /**
     * Uploads one local file as multipart form data, with a file part and a type part, and shows a
     * progress dialog from subscription until success or error. The card argument selects the
     * slot: 1 is left and 2 is right. Any other value updates neither URL, yet still notifies the
     * listener and loads the image into imageView.
     */
    public void uploadFile(final BaseActivity activity, String path, String type, ImageView imageView, int card) {

        final UpLoadDialog upLoadDialog = new UpLoadDialog(activity);

        File file = new File(path);
        RequestBody imgFile = RequestBody.create(MediaType.parse("image/*"), file);
        //multipart/form-data;
        MultipartBody.Part requestBodyImage = MultipartBody.Part.createFormData("file", file.getName(), imgFile);
        MultipartBody.Part requestBodyType = MultipartBody.Part.createFormData("type", type);
        HttpRxObserver httpRxObserver = new HttpRxObserver("getInfo") {

            @Override
            protected void onStart(Disposable d) {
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
                // The response's string form is parsed as JSON into HttpResponse, whose data is
                // taken as a list of uploaded URLs; only the first one is used.
                HttpResponse httpResponse = new Gson().fromJson(response.toString(), HttpResponse.class);
                List<String> imageUrl = (List<String>) httpResponse.getData();

                // An empty or missing list leaves both slots and the listener untouched.
                if (imageUrl != null && imageUrl.size() > 0) {
                    if (card == 1) {
                        leftUrl = imageUrl.get(0);
                    } else if (card == 2) {
                        rightUrl = imageUrl.get(0);
                    }

                    // Repeats setEdit's visibility rule so that a newly filled slot gets its close
                    // button in edit mode.
                    if (isEdit) {
                        if (leftUrl != null && !leftUrl.isEmpty()) {
                            img_id_close.setVisibility(VISIBLE);
                        }
                        if (rightUrl != null && !rightUrl.isEmpty()) {
                            img_other_close.setVisibility(VISIBLE);
                        }
                    } else {
                        img_id_close.setVisibility(View.GONE);
                        img_other_close.setVisibility(View.GONE);
                    }

                    if (onIdCardEvent != null) {
                        onIdCardEvent.onIdCardChange();
                        onIdCardEvent.onIdCardImageUrl(leftUrl, rightUrl);
                    }
                    // Loads the server URL, not the local file, into the tapped slot.
                    GlideUtils.loadImage(activity, imageUrl.get(0), imageView);
                }


            }

        };

        // ActivityEvent.DESTROY is passed along with the activity as the lifecycle event for this
        // request.
        HttpRxObservable.getObservableResult(
                ApiUtils.getWishApi().uploadFile(requestBodyImage, requestBodyType),
                activity,
                ActivityEvent.DESTROY).subscribe(httpRxObserver);

    }

    /**
     * Callback for the host: onIdCardChange signals that a slot changed, and onIdCardImageUrl
     * carries both current URLs, with an empty string for a cleared slot.
     */
    public interface onIdCardEvent {
        void onIdCardChange();

        void onIdCardImageUrl(String leftUrl, String rightUrl);
    }

}
