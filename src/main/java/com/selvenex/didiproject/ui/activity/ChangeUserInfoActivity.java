/*
 * Lets a logged-in farmer edit their profile: the head portrait, name, region and detailed
 * address, while the phone is only displayed. initView reads the farmer from LoginManager and the
 * region tree from shared preferences, and asks the presenter for the tree when none is cached;
 * getCityTreeSuccess caches it and redraws. A new portrait is uploaded first, and only its
 * returned URL is kept in userIconUrl. The region picker writes ids straight into mFarmerDTO, and
 * saveFarmerInfo copies the text fields in and sends the whole object. After a successful save the
 * stored login user is updated and the profile is fetched again, which refills the screen.
 */
package com.selvenex.didiproject.ui.activity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.bigkoo.pickerview.builder.OptionsPickerBuilder;
import com.bigkoo.pickerview.listener.OnOptionsSelectListener;
import com.bigkoo.pickerview.view.OptionsPickerView;
import com.selvenex.basecommon.base.BaseActivity;
import com.selvenex.basecommon.base.LoginManager;
import com.selvenex.basecommon.bean.LoginUser;
import com.selvenex.basecommon.bean.farm.CityTreeBean;
import com.selvenex.basecommon.dailog.UpLoadDialog;
import com.selvenex.basecommon.http.Api.ApiUtils;
import com.selvenex.basecommon.http.exception.ApiException;
import com.selvenex.basecommon.http.observer.HttpRxObservable;
import com.selvenex.basecommon.http.observer.HttpRxObserver;
import com.selvenex.basecommon.http.retrofit.HttpResponse;
import com.selvenex.basecommon.untils.GlideUtils;
import com.selvenex.basecommon.untils.MySharePreferencesUtils;
import com.selvenex.basecommon.untils.SelectImagesUntils;
import com.selvenex.didiproject.R;
import com.selvenex.didiproject.bean.UserInfo;
import com.selvenex.didiproject.iview.UserInfoView;
import com.selvenex.didiproject.presenter.UserInfoPresenter;
import com.google.gson.Gson;
import com.hjq.toast.ToastUtils;
import com.trello.rxlifecycle3.android.ActivityEvent;

import io.reactivex.disposables.Disposable;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

/**
 * Implements UserInfoView so the presenter can report the results of getCityTree, changeFarmerInfo
 * and getInfo back to this screen.
 */
public class ChangeUserInfoActivity extends BaseActivity implements UserInfoView {
    @BindView(R.id.tv_txt_change_head_portrait)
    TextView mTvTxtChangeHeadPortrait;
    @BindView(R.id.et_user_details_address)
    TextView mEtUserDetailsAddress;
    @BindView(R.id.img_user_head_portrait)
    ImageView mImgUserHeadPortrait;
    @BindView(R.id.et_user_name)
    TextView mEtUserName;
    @BindView(R.id.tv_user_phone)
    TextView mTvUserPhone;
    @BindView(R.id.tv_user_address)
    TextView mTvUserAddress;
    @BindView(R.id.img_user_address_more)
    ImageView mImgUserAddressMore;
    /**
     * URL of the portrait on screen. It starts as the stored icon and is replaced by each
     * successful upload, but reaches mFarmerDTO only when the user saves.
     */
    private String userIconUrl;

    /**
     * Created at field initialisation, so it already exists when initView may call getCityTree.
     */
    private UserInfoPresenter mUserInfoPresenter = new UserInfoPresenter(this, this);

    /**
     * Static launcher that passes no extras, since the screen reads everything from LoginManager;
     * the context must be able to start an activity.
     */
    public static void startActivity(Context mContext) {
        Intent intent = new Intent(mContext, ChangeUserInfoActivity.class);
        mContext.startActivity(intent);
    }

    @Override
    protected void NetError() {

    }

    @Override
    protected void initView() {
        initTitle("编辑个人资料");
        loginManager = LoginManager.getInstance(getApplication());
        boolean isLogin = loginManager.getLogin();
        // Without a login there is no farmer to edit, so the screen closes before any view is
        // filled, and the return keeps the later getFarmer call from running.
        if (!isLogin) {
            showToast("未登录，请登录");
            finish();
            return;
        }
        setViewEnabled(true);
        // A cached tree lets showAddress name the region at once. Without one, the label stays
        // empty until getCityTreeSuccess redraws.
        mCityTreeBean = MySharePreferencesUtils.getCityTree(mContext);
        if (mCityTreeBean == null) {
            mUserInfoPresenter.getCityTree();
        }

        // setData must run before showFarmerData, which reads mFarmerDTO and userIconUrl.
        setData(LoginManager.getInstance(getApplication()).getLoginUser().getFarmer());
        showFarmerData();
    }

    /**
     * Holds the farmer object that the picker and saveFarmerInfo both modify in place. It also
     * resets the preview URL to the stored icon, which discards any unsaved upload.
     */
    private void setData(LoginUser.FarmerDTO farmer) {
        this.mFarmerDTO = farmer;
        userIconUrl = mFarmerDTO.getIconUrl();

    }

    @Override
    protected int getFragmentContentId() {
        return 0;
    }

    @Override
    protected void initData() {

    }

    @OnClick({R.id.tv_txt_change_head_portrait, R.id.tv_user_address, R.id.img_user_address_more, R.id.bt_save_user_info})
    @Override
    public void onClick(View v) {
        // The address label and its arrow both open the same picker.
        switch (v.getId()) {
            case R.id.tv_txt_change_head_portrait:
                changeUserHeadPortrait();
                break;
            case R.id.tv_user_address:
            case R.id.img_user_address_more:
                selectAddress();
                break;
            case R.id.bt_save_user_info:
                saveFarmerInfo();
                break;
        }
    }


    @Override
    public int getLayoutId() {
        return R.layout.activity_change_user_info;
    }

    @Override
    public void showLoading() {
        rLoading.show();
    }

    @Override
    public void closeLoading() {
        rLoading.dissmiss();
    }

    @Override
    public void showToast(String msg) {
        ToastUtils.showShort(msg);
    }

    @Override
    public void startLoading() {

    }

    @Override
    public void errorLoading() {

    }

    private LoginUser.FarmerDTO mFarmerDTO;

    /**
     * Refills every field from mFarmerDTO. When the stored address is empty, setText is skipped,
     * so the detailed-address view keeps whatever text it already shows.
     */
    private void showFarmerData() {
        GlideUtils.loadImage(mContext, userIconUrl, mImgUserHeadPortrait);
        mEtUserName.setText(mFarmerDTO.getName());
        mTvUserPhone.setText(mFarmerDTO.getPhone());
        showAddress();
        if (!TextUtils.isEmpty(mFarmerDTO.getAddress())) {
            mEtUserDetailsAddress.setText(mFarmerDTO.getAddress());

        }

    }

    /**
     * Builds the label level by level: the provinces are the children of the tree's first
     * top-level entry, and at each level it takes the child whose cityId equals the farmer's id. A
     * level with no match ends the label there. For example, if province id 11 matches "A", city
     * id 1101 matches "B" and no district matches, the label is "A-B".
     */
    private void showAddress() {
        String province = "";
        if (mCityTreeBean != null) {
            List<CityTreeBean.DdCityTreeVOSBean.ChildrenBean> provinceList = mCityTreeBean.getDdCityTreeVOS().get(0).getChildren();
            //地址，要一层一层拼
            for (CityTreeBean.DdCityTreeVOSBean.ChildrenBean provinceBean : provinceList) {
                if (provinceBean.getCityId() == mFarmerDTO.getProvince()) {
                    province = provinceBean.getName();

                    List<CityTreeBean.DdCityTreeVOSBean.ChildrenBean> cityList = provinceBean.getChildren();
                    // A place whose children were left out has none to name.
                    if (cityList == null) continue;
                    for (CityTreeBean.DdCityTreeVOSBean.ChildrenBean cityBean : cityList) {
                        if (cityBean.getCityId() == mFarmerDTO.getCity()) {
                            province += "-" + cityBean.getName();

                            List<CityTreeBean.DdCityTreeVOSBean.ChildrenBean> districtList = cityBean.getChildren();
                            // A place whose children were left out has none to name.
                            if (districtList == null) continue;
                            for (CityTreeBean.DdCityTreeVOSBean.ChildrenBean districtBean : districtList) {
                                if (districtBean.getCityId() == mFarmerDTO.getDistrict()) {
                                    province += "-" + districtBean.getName();
                                }
                            }
                        }
                    }
                }
            }
        }
        // This is an empty string when there is no tree or no province id matches.
        mTvUserAddress.setText(province);
    }

    //开启关闭是否可编辑
    private void setViewEnabled(boolean flag) {
        // Only the editable fields are toggled; the phone label and the save button are left as
        // they are.
        mTvTxtChangeHeadPortrait.setEnabled(flag);
        mEtUserName.setEnabled(flag);
        mTvUserAddress.setEnabled(flag);
        mImgUserAddressMore.setEnabled(flag);
        mEtUserDetailsAddress.setEnabled(flag);
    }

    //修改头像
    private void changeUserHeadPortrait() {
        // The cast requires mContext to be an Activity. Only the first selected image is uploaded,
        // and a null or empty selection does nothing.
        SelectImagesUntils.openDialog((Activity) mContext, mImgUserHeadPortrait, new SelectImagesUntils.ResultCall() {
            @Override
            public void selectImage(List<String> imgs) {
                if (imgs != null && imgs.size() > 0) {

                    uploadFile((BaseActivity) mContext, imgs.get(0), "user");

                }
            }
        });
    }

    //图片上传
    private void uploadFile(BaseActivity baseActivity, String fileUrl, String type) {

        // A new dialog is made for each upload and is dismissed on both error and success.
        UpLoadDialog upLoadDialog = new UpLoadDialog(baseActivity);
        File file = new File(fileUrl);
        RequestBody requestFile = RequestBody.create(MediaType.parse("image/*"), file);
        MultipartBody.Part requestBodyImage = MultipartBody.Part.createFormData("file", file.getName(), requestFile);

        MultipartBody.Part requestBodyType = MultipartBody.Part.createFormData("type", type);


        HttpRxObserver observer = new HttpRxObserver<Object>("getInfo") {
            @Override
            protected void onStart(Disposable d) {
                upLoadDialog.show();
            }

            @Override
            protected void onError(ApiException e) {
                upLoadDialog.dismiss();
                ToastUtils.showShort(e.getMsg());
            }

            @Override
            protected void onSuccess(Object o) {
                upLoadDialog.dismiss();
                Gson gson = new Gson();
                // The observer is typed to Object, so the result's string form is parsed as an
                // HttpResponse to reach isOk, getData and getMessage.
                HttpResponse response = gson.fromJson(o.toString(), HttpResponse.class);
                Object data = response.getData();
                if (response.isOk()) {
                    String dataText = data.toString();
                    // Drops the first and last characters of the data's string form, e.g. "[abc]"
                    // becomes "abc". The data must be non-null and at least two characters long.
                    // This only updates the preview. The server-side profile keeps the old icon
                    // until save.
                    userIconUrl=dataText.substring(1, dataText.length() - 1);
                    GlideUtils.loadImage(mContext, userIconUrl, mImgUserHeadPortrait);
                } else {
                    showToast(response.getMessage());
                }
            }

        };
        // The upload is bound to the activity's DESTROY event, so a pause lets it finish.
        HttpRxObservable.getObservableResult(ApiUtils.getWishApi().uploadFile(requestBodyImage, requestBodyType), baseActivity, ActivityEvent.DESTROY).subscribe(observer);

    }


    /**
     * Copies the preview URL and both text fields into mFarmerDTO, which already carries any
     * region ids chosen in the picker, and hands the whole object to the presenter. Nothing is
     * checked here, so an empty name is sent as it is.
     */
    private void saveFarmerInfo() {
        mFarmerDTO.setIconUrl(userIconUrl);
        mFarmerDTO.setAddress(mEtUserDetailsAddress.getText().toString());

        mFarmerDTO.setName(mEtUserName.getText().toString());
        mUserInfoPresenter.changeFarmerInfo(mFarmerDTO);
    }

    private LoginManager loginManager;

    @Override
    public void getInfoSuccess(UserInfo data) {
        // A null result, or one without user info, leaves the screen and the stored login
        // untouched.
        if (data != null && data.getUserInfo() != null) {
            // The login record is updated before setData, so LoginManager and the screen hold the
            // same farmer; setData also resets userIconUrl to the server's icon.
            LoginUser loginUser = loginManager.getLoginUser();
            loginUser.setFarmer(data.getUserInfo());
            loginManager.setLoginUser(loginUser);
            setData(data.getUserInfo());
            showFarmerData();
        }
    }

    @Override
    public void getInfoFailed(String msg) {

    }

    @Override
    public void changeFarmerInfoSuccess(String msg) {
        // The locally edited farmer goes into the login record at once. The profile fetched next
        // then replaces it with the server's copy in getInfoSuccess.
        LoginUser loginUser = loginManager.getLoginUser();
        loginUser.setFarmer(mFarmerDTO);
        loginManager.setLoginUser(loginUser);
        ToastUtils.showShort(msg);
        mUserInfoPresenter.getInfo(7, loginUser.getUserId());
    }

    @Override
    public void changeFarmerInfoFailed(String msg) {
        ToastUtils.showShort(msg);
    }

    private CityTreeBean mCityTreeBean;

    @Override
    public void getCityTreeSuccess(CityTreeBean cityTreeBean) {
        // The tree is cached for later launches before the redraw, so showAddress can now name the
        // farmer's region.
        MySharePreferencesUtils.setCityTree(mContext, cityTreeBean);
        mCityTreeBean = cityTreeBean;
        showFarmerData();
    }

    @Override
    public void getCityTreeFailed(String msg) {
        // mCityTreeBean stays null, so selectAddress returns without opening the picker.
        ToastUtils.showShort(msg);
    }

    //选择地址所需内容
    private OptionsPickerView<String> mCityOptionsPickerView;
    /**
     * Picker columns, in tree order: province names, city names per province, and district names
     * per city per province.
     */
    private List<String> mAllProvince = new ArrayList<>();
    private List<List<String>> mAllCity = new ArrayList<>();
    private List<List<List<String>>> mAllDistrict = new ArrayList<>();

    /**
     * Does nothing until a region tree is available. The picker and its three name lists are built
     * on the first open and reused afterwards.
     */
    private void selectAddress() {
        if (mCityTreeBean == null) {
            return;
        }
        if (mCityOptionsPickerView == null) {
            mCityOptionsPickerView = new OptionsPickerBuilder(this, new OnOptionsSelectListener() {
                @Override
                public void onOptionsSelect(int options1, int options2, int options3, View v) {
                    // options1, options2 and options3 index the same nested lists that
                    // formatCityTree built, so both must walk the tree in the same order. The
                    // blank entry of a province without cities or a city without districts is no
                    // place, stored as 0.
                    CityTreeBean.DdCityTreeVOSBean.ChildrenBean provinceBean = mCityTreeBean.getDdCityTreeVOS().get(0).getChildren().get(options1);
                    List<CityTreeBean.DdCityTreeVOSBean.ChildrenBean> cityList = provinceBean.getChildren();
                    CityTreeBean.DdCityTreeVOSBean.ChildrenBean cityBean = cityList == null || cityList.isEmpty() ? null : cityList.get(options2);
                    List<CityTreeBean.DdCityTreeVOSBean.ChildrenBean> districtList = cityBean == null ? null : cityBean.getChildren();
                    CityTreeBean.DdCityTreeVOSBean.ChildrenBean districtBean = districtList == null || districtList.isEmpty() ? null : districtList.get(options3);
                    // Only mFarmerDTO changes here; the new region reaches the server when the
                    // user saves.
                    mFarmerDTO.setProvince(provinceBean.getCityId());
                    mFarmerDTO.setCity(cityBean == null ? 0 : cityBean.getCityId());
                    mFarmerDTO.setDistrict(districtBean == null ? 0 : districtBean.getCityId());

                    showAddress();
                }
            }).build();

            formatCityTree();
            mCityOptionsPickerView.setPicker(mAllProvince, mAllCity, mAllDistrict);

        }
        mCityOptionsPickerView.show();
    }

    //处理城市 区域树
    private void formatCityTree() {
        mAllProvince.clear();
        mAllCity.clear();
        mAllDistrict.clear();

        List<CityTreeBean.DdCityTreeVOSBean.ChildrenBean> provinceList = mCityTreeBean.getDdCityTreeVOS().get(0).getChildren();
        for (int i = 0; i < provinceList.size(); i++) {
            mAllProvince.add(provinceList.get(i).getName());

            List<CityTreeBean.DdCityTreeVOSBean.ChildrenBean> cityList = provinceList.get(i).getChildren();
            List<String> cityNameList = new ArrayList<>();
            List<List<String>> districtNameList = new ArrayList<>();
            if (cityList == null || cityList.size() == 0) {
                cityNameList.add("");
                List<String> emptyDistricts = new ArrayList<>();
                emptyDistricts.add("");
                districtNameList.add(emptyDistricts);
            } else {
                for (int j = 0; j < cityList.size(); j++) {
                    cityNameList.add(cityList.get(j).getName());

                    List<CityTreeBean.DdCityTreeVOSBean.ChildrenBean> districtList = cityList.get(j).getChildren();
                    List<String> districtNames = new ArrayList<>();
                    if (districtList == null || districtList.size() == 0) {
                        districtNames.add("");
                    } else {
                        for (int k = 0; k < districtList.size(); k++) {
                            districtNames.add(districtList.get(k).getName());
                        }
                    }
                    districtNameList.add(districtNames);
                }
            }
            // Both lists are added at the province's own index, which keeps mAllCity and
            // mAllDistrict aligned with mAllProvince.
            mAllCity.add(cityNameList);
            mAllDistrict.add(districtNameList);

        }

    }

}
