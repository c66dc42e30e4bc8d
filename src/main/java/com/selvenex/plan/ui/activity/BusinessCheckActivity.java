/*
 * Shows one list of service providers grouped under category headers, from which a content row can
 * be picked. initView starts seven presenter requests at once. Each success or failure callback
 * sets its loadFinish flag, turns a non-empty result into a header row plus one content row per
 * bean, and calls addData. Once all seven awaited flags are set, loadDataFinished joins the
 * sections in a fixed order and showRv shows either the list or the empty view. Tapping a content
 * row sets the activity result and sends a farmer–service link request through the same presenter.
 */
package com.selvenex.plan.ui.activity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.LinearLayout;

import androidx.activity.result.ActivityResultLauncher;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.selvenex.basecommon.base.BaseActivity;
import com.selvenex.basecommon.base.LoginManager;
import com.selvenex.plan.R;
import com.selvenex.plan.adapter.BusinessAdapter;
import com.selvenex.plan.adapter.BusinessMultiAdapter;
import com.selvenex.plan.bean.BusinessBean;
import com.selvenex.plan.bean.BusinessMultiBean;
import com.selvenex.plan.bean.BusinessTitleBean;
import com.selvenex.plan.iview.BusinessCheckView;
import com.selvenex.plan.presenter.BusinessPresenter;
import com.hjq.toast.ToastUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class BusinessCheckActivity extends BaseActivity implements BusinessCheckView {
    /**
     * The presenter is given this activity twice; every load result comes back through the
     * BusinessCheckView callbacks below.
     */
    private BusinessPresenter mBusinessPresenter = new BusinessPresenter(this, this);

    /**
     * 业务组缓存的类
     */
    private List<BusinessBean> businessBeans;
    /**
     * Only lists 1, 3, 4 and 7 get values, in their success callbacks; the screen is built from
     * the *Rows lists instead.
     */
    private List<BusinessBean> businessBeans1;
    private List<BusinessBean> businessBeans2;
    private List<BusinessBean> businessBeans3;
    private List<BusinessBean> businessBeans4;
    private List<BusinessBean> businessBeans5;
    private List<BusinessBean> businessBeans6;
    private List<BusinessBean> businessBeans7;
    private List<BusinessBean> businessBeans8;
    private List<BusinessBean> businessBeans9;
    /**
     * 用于判断什么时候加载完毕的变量
     */
    private boolean loadFinish1;
    /**
     * Flags are only ever set to true, never reset, so after the seven awaited ones are true every
     * later callback rebuilds the list again; flags 4 and 7 are not part of that check.
     */
    private boolean loadFinish2;
    private boolean loadFinish3;
    private boolean loadFinish4;
    private boolean loadFinish5;
    private boolean loadFinish6;
    private boolean loadFinish7;
    private boolean loadFinish8;
    private boolean loadFinish9;


    @BindView(R.id.rv_business_check)
    RecyclerView mRvBusinessCheck;
    @BindView(R.id.ll_no_data)
    LinearLayout mLlNoData;
    private BusinessAdapter mBusinessAdapter;
    private BusinessBean mBusinessBean;
    /**
     * 业务id
     */
    private int businessId;
    private int nowBusinessId;
    /**
     * Category codes 0 to 9; a missing businessId extra reads as -1, which is none of them.
     */
    public static final int BUSINESS_ERROR = 0;
    public static final int BUSINESS_OPERATION_SALESMAN = 1;
    public static final int BUSINESS_ANIMAL_NUTRITION = 2;
    public static final int BUSINESS_ANIMAL_HEALTH = 3;
    public static final int BUSINESS_ECOLOGICAL_BREEDING = 4;
    public static final int BUSINESS_INSPECTION_AND_QUARANTINE = 5;
    public static final int BUSINESS_CALF_SOURCE = 6;
    public static final int BUSINESS_VETERINARIAN = 7;
    public static final int BUSINESS_BANK = 8;
    public static final int BUSINESS_INSURANCE = 9;
    /**
     * Extra keys shared by the launch Intent and the result Intent built in showRv.
     */
    public static final String BUSINESS_ID = "businessId";
    public static final String BUSINESS_BEAN = "businessBean";
    private BusinessMultiAdapter businessMultiAdapter;
    /**
     * Each *Rows list stays null until its success callback receives a non-empty list; null means
     * loadDataFinished leaves that section out.
     */
    private List<BusinessMultiBean> salesmanRows;
    private List<BusinessMultiBean> bankRows;
    private List<BusinessMultiBean> insuranceRows;
    private List<BusinessMultiBean> animalNutritionRows;
    private List<BusinessMultiBean> animalHealthRows;
    private List<BusinessMultiBean> inspectionRows;
    private List<BusinessMultiBean> calfSourceRows;
    private List<BusinessMultiBean> businessMultiBean8;
    private List<BusinessMultiBean> businessMultiBeans;
    public static final int REQUEST_CODE = 100;
    /**
     * Equals 100, not Activity.RESULT_OK (-1), so callers must compare the result code against
     * this constant.
     */
    public static final int RESULT_OK_CODE = REQUEST_CODE;

    /**
     * The result comes back to the caller's onActivityResult under REQUEST_CODE 100; initView
     * reads the bean back with getSerializableExtra.
     */
    public static void startActivityForResult(Activity context, int businessId, BusinessBean businessBean) {
        Intent intent = new Intent(context, BusinessCheckActivity.class);
        intent.putExtra(BUSINESS_ID, businessId);
        intent.putExtra(BUSINESS_BEAN, businessBean);
        context.startActivityForResult(intent, REQUEST_CODE);
    }

    /**
     * No bean extra is added here, so mBusinessBean is null on this path.
     */
    public static void startActivityForResult(Context context, ActivityResultLauncher<Intent> launcher, int businessId) {
        Intent intent = new Intent(context, BusinessCheckActivity.class);
        intent.putExtra(BUSINESS_ID, businessId);
        launcher.launch(intent);
    }

    @Override
    public void errorLoading() {

    }

    @Override
    protected int getFragmentContentId() {
        return 0;
    }

    @Override
    protected void initView() {
        initTitle("定制养殖规划");
        // -1 is the fallback when the extra is absent.
        businessId = getIntent().getIntExtra(BUSINESS_ID, -1);
        mBusinessBean = (BusinessBean) getIntent().getSerializableExtra(BUSINESS_BEAN);
        // The seven requests run together and may finish in any order; ecological breeding and
        // veterinarian are not requested here, and their flags are not awaited.
        mBusinessPresenter.getOperationSalesman();
        mBusinessPresenter.getAnimalNutrition();
        mBusinessPresenter.getAnimalHealth();
        mBusinessPresenter.getInspectionAndQuarantine();
        mBusinessPresenter.getCalfSource();
        mBusinessPresenter.getBanks();
        mBusinessPresenter.getInsurances();

    }

    @Override
    protected void initData() {

    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_business_check;
    }

    @Override
    public void showLoading() {
        // rLoading comes from BaseActivity.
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
    public void onClick(View v) {

    }

    @Override
    public void startLoading() {

    }

    @Override
    protected void NetError() {

    }

    @Override
    public void getOperationSalesmanSuccess(List<BusinessBean> beans) {
        // The flag is set before the size check, so an empty result still counts as loaded and the
        // screen can still be built.
        loadFinish1 = true;
        //进行赋值操作
        businessBeans1 = new ArrayList<>();
        // beans must be non-null. An empty list leaves salesmanRows null, so the whole
        // section, header included, is left out of the merged list.
        if (beans.size() != 0) {
            //有数据
            salesmanRows = new ArrayList<>();
            BusinessTitleBean mBusinessTitleBean = new BusinessTitleBean();
            mBusinessTitleBean.setTitle("业务员");
            BusinessMultiBean titleRow = new BusinessMultiBean();
            titleRow.setTitle(mBusinessTitleBean);
            titleRow.setItemType(BusinessMultiBean.TYPE_TITLE);
            salesmanRows.add(titleRow);
            for (int i = 0; i < beans.size(); i++) {
                BusinessMultiBean mBusinessMultiBean = new BusinessMultiBean();
                mBusinessMultiBean.setBusinessBeans(beans.get(i));
                mBusinessMultiBean.setItemType(BusinessMultiBean.TYPE_CONTENT);
                salesmanRows.add(mBusinessMultiBean);
            }
        }
        // If this was the last of the seven awaited results, this call builds and shows the whole
        // list.
        addData(beans);
    }

    @Override
    public void getOperationSalesmanFailed(String msg) {
        // On failure the section stays null but the flag is still set, so the other sections can
        // still be shown.
        ToastUtils.showShort(msg);
        loadFinish1 = true;
        addData(null);
    }

    @Override
    public void getAnimalNutritionSuccess(List<BusinessBean> beans) {
        // loadDataFinished sets where this section is shown, not the order of the requests.
        loadFinish2 = true;
        //进行赋值操作
        if (beans.size() != 0) {
            //有数据
            animalNutritionRows = new ArrayList<>();
            BusinessTitleBean mBusinessTitleBean = new BusinessTitleBean();
            mBusinessTitleBean.setTitle("动物营养");
            BusinessMultiBean titleRow = new BusinessMultiBean();
            titleRow.setTitle(mBusinessTitleBean);
            titleRow.setItemType(BusinessMultiBean.TYPE_TITLE);
            animalNutritionRows.add(titleRow);
            for (int i = 0; i < beans.size(); i++) {
                BusinessMultiBean mBusinessMultiBean = new BusinessMultiBean();
                mBusinessMultiBean.setBusinessBeans(beans.get(i));
                mBusinessMultiBean.setItemType(BusinessMultiBean.TYPE_CONTENT);
                animalNutritionRows.add(mBusinessMultiBean);
            }
        }
        addData(beans);
    }

    @Override
    public void getAnimalNutritionFailed(String msg) {
        ToastUtils.showShort(msg);
        loadFinish2 = true;
        addData(null);
    }

    @Override
    public void getAnimalHealthSuccess(List<BusinessBean> beans) {
        loadFinish3 = true;
        //进行赋值操作
        if (beans.size() != 0) {
            //有数据
            animalHealthRows = new ArrayList<>();
            BusinessTitleBean mBusinessTitleBean = new BusinessTitleBean();
            mBusinessTitleBean.setTitle("动物保健");
            BusinessMultiBean titleRow = new BusinessMultiBean();
            titleRow.setTitle(mBusinessTitleBean);
            titleRow.setItemType(BusinessMultiBean.TYPE_TITLE);
            animalHealthRows.add(titleRow);
            for (int i = 0; i < beans.size(); i++) {
                BusinessMultiBean mBusinessMultiBean = new BusinessMultiBean();
                mBusinessMultiBean.setBusinessBeans(beans.get(i));
                mBusinessMultiBean.setItemType(BusinessMultiBean.TYPE_CONTENT);
                animalHealthRows.add(mBusinessMultiBean);
            }
        }
        // The raw list is kept in businessBeans3; the screen uses animalHealthRows.
        businessBeans3 = beans;
        addData(businessBeans3);
    }

    @Override
    public void getAnimalHealthFailed(String msg) {
        ToastUtils.showShort(msg);
        loadFinish3 = true;
        addData(null);
    }

    @Override
    public void getEcologicalBreedingSuccess(List<BusinessBean> beans) {
        // No rows are built for this category and loadDataFinished does not read them; addData
        // only re-runs the rebuild check.
        loadFinish4 = true;
        //进行赋值操作
        businessBeans4 = beans;
        addData(beans);
    }

    @Override
    public void getEcologicalBreedingFailed(String msg) {
        loadFinish4 = true;
        addData(null);
    }

    @Override
    public void getInspectionAndQuarantineSuccess(List<BusinessBean> beans) {
        loadFinish5 = true;
        //进行赋值操作
        if (beans.size() != 0) {
            //有数据
            inspectionRows = new ArrayList<>();
            BusinessTitleBean mBusinessTitleBean = new BusinessTitleBean();
            mBusinessTitleBean.setTitle("检验检疫");
            BusinessMultiBean titleRow = new BusinessMultiBean();
            titleRow.setTitle(mBusinessTitleBean);
            titleRow.setItemType(BusinessMultiBean.TYPE_TITLE);
            inspectionRows.add(titleRow);
            for (int i = 0; i < beans.size(); i++) {
                BusinessMultiBean mBusinessMultiBean = new BusinessMultiBean();
                mBusinessMultiBean.setBusinessBeans(beans.get(i));
                mBusinessMultiBean.setItemType(BusinessMultiBean.TYPE_CONTENT);
                inspectionRows.add(mBusinessMultiBean);
            }
        }
        addData(beans);
    }

    @Override
    public void getInspectionAndQuarantineFailed(String msg) {
        ToastUtils.showShort(msg);
        loadFinish5 = true;
        addData(null);
    }

    @Override
    public void getCalfSourceSuccess(List<BusinessBean> beans) {
        loadFinish6 = true;
        //进行赋值操作
        if (beans.size() != 0) {
            //有数据
            calfSourceRows = new ArrayList<>();
            BusinessTitleBean mBusinessTitleBean = new BusinessTitleBean();
            mBusinessTitleBean.setTitle("牛犊牛源");
            BusinessMultiBean titleRow = new BusinessMultiBean();
            titleRow.setTitle(mBusinessTitleBean);
            titleRow.setItemType(BusinessMultiBean.TYPE_TITLE);
            calfSourceRows.add(titleRow);
            for (int i = 0; i < beans.size(); i++) {
                BusinessMultiBean mBusinessMultiBean = new BusinessMultiBean();
                mBusinessMultiBean.setBusinessBeans(beans.get(i));
                mBusinessMultiBean.setItemType(BusinessMultiBean.TYPE_CONTENT);
                calfSourceRows.add(mBusinessMultiBean);
            }
        }
        addData(beans);
    }

    @Override
    public void getCalfSourceFailed(String msg) {
        ToastUtils.showShort(msg);
        loadFinish6 = true;
        addData(null);
    }

    @Override
    public void getVeterinarianSuccess(List<BusinessBean> beans) {
        // Like ecological breeding, this result adds no section to the list.
        loadFinish7 = true;
        //进行赋值操作
        businessBeans7 = beans;
        addData(beans);
    }

    @Override
    public void getVeterinarianFailed(String msg) {
        ToastUtils.showShort(msg);
        loadFinish7 = true;
        addData(null);
    }

    @Override
    public void getBankSuccess(List<BusinessBean> beans) {
        // Bank rows are shown directly after the salesman section.
        loadFinish8 = true;
        //进行赋值操作
        if (beans.size() != 0) {
            //有数据
            bankRows = new ArrayList<>();
            BusinessTitleBean mBusinessTitleBean = new BusinessTitleBean();
            mBusinessTitleBean.setTitle("银行");
            BusinessMultiBean titleRow = new BusinessMultiBean();
            titleRow.setTitle(mBusinessTitleBean);
            titleRow.setItemType(BusinessMultiBean.TYPE_TITLE);
            bankRows.add(titleRow);
            for (int i = 0; i < beans.size(); i++) {
                BusinessMultiBean mBusinessMultiBean = new BusinessMultiBean();
                mBusinessMultiBean.setBusinessBeans(beans.get(i));
                mBusinessMultiBean.setItemType(BusinessMultiBean.TYPE_CONTENT);
                bankRows.add(mBusinessMultiBean);
            }
        }
        addData(beans);
    }

    @Override
    public void getBankFailed(String msg) {
        ToastUtils.showShort(msg);
        loadFinish8 = true;
        addData(null);
    }

    @Override
    public void getInsurancesSuccess(List<BusinessBean> beans) {
        // Insurance is the third section, after bank.
        loadFinish9 = true;
        //进行赋值操作
        if (beans.size() != 0) {
            //有数据
            insuranceRows = new ArrayList<>();
            BusinessTitleBean mBusinessTitleBean = new BusinessTitleBean();
            mBusinessTitleBean.setTitle("保险");
            BusinessMultiBean titleRow = new BusinessMultiBean();
            titleRow.setTitle(mBusinessTitleBean);
            titleRow.setItemType(BusinessMultiBean.TYPE_TITLE);
            insuranceRows.add(titleRow);
            for (int i = 0; i < beans.size(); i++) {
                BusinessMultiBean mBusinessMultiBean = new BusinessMultiBean();
                mBusinessMultiBean.setBusinessBeans(beans.get(i));
                mBusinessMultiBean.setItemType(BusinessMultiBean.TYPE_CONTENT);
                insuranceRows.add(mBusinessMultiBean);
            }
        }
        addData(beans);
    }

    @Override
    public void getInsurancesFailed(String msg) {
        ToastUtils.showShort(msg);
        loadFinish9 = true;
        addData(null);
    }

    @Override
    public void insertFarmerPlanRelaSuccess(String msg) {
        // The server message is ignored; a fixed text is shown instead.
        showToast("已经联系，请耐心等待");
    }

    @Override
    public void insertFarmerPlanRelaFailed(String msg) {
        showToast(msg);
    }

    /**
     * Only forwards to loadDataFinished while holding the activity's lock, so two callbacks cannot
     * rebuild the list at the same time.
     */
    private synchronized void addData(List<BusinessBean> beans) {
        loadDataFinished();
    }

    /**
     * Builds the combined list in this order: salesman, bank, insurance, nutrition, health,
     * inspection, calf source. Example: salesman returns 2, bank returns
     * 0 and insurance returns 1. The list is then [业务员 header, s1, s2, 保险 header, i1], which is 5
     * rows.
     */
    private void loadDataFinished() {
        //判断是否加载完毕
        if (loadFinish1 && loadFinish2 && loadFinish3 && loadFinish5 && loadFinish6 && loadFinish8 && loadFinish9) {
            // A new list each time, so a repeated rebuild replaces the sections instead of adding
            // them twice.
            businessMultiBeans = new ArrayList<>();
            // A null section, whether it failed or came back empty, adds no rows, not even a
            // header.
            if (salesmanRows != null) {
                //添加数据
                businessMultiBeans.addAll(salesmanRows);
            }
            if (bankRows != null) {
                //添加数据
                businessMultiBeans.addAll(bankRows);
            }
            if (insuranceRows != null) {
                //添加数据
                businessMultiBeans.addAll(insuranceRows);
            }
            if (animalNutritionRows != null) {
                //添加数据
                businessMultiBeans.addAll(animalNutritionRows);
            }
            if (animalHealthRows != null) {
                //添加数据
                businessMultiBeans.addAll(animalHealthRows);
            }
            if (inspectionRows != null) {
                //添加数据
                businessMultiBeans.addAll(inspectionRows);
            }
            if (calfSourceRows != null) {
                //添加数据
                businessMultiBeans.addAll(calfSourceRows);
            }
            // If all seven sections are empty or failed, this list is empty and showRv shows the
            // no-data layout.
            showRv(businessMultiBeans);
        }
    }

    private void showRv(List<BusinessMultiBean> businessMultiBeans) {
        // Both views are hidden first so that exactly one is visible afterwards.
        mRvBusinessCheck.setVisibility(View.GONE);
        mLlNoData.setVisibility(View.GONE);
        if (businessMultiBeans == null || businessMultiBeans.size() == 0) {
            //显示无数据页面
            mLlNoData.setVisibility(View.VISIBLE);
        } else {
            mRvBusinessCheck.setVisibility(View.VISIBLE);
            // Each rebuild creates a new adapter, and its click listener reads the same list the
            // adapter shows, so a position maps straight into it.
            businessMultiAdapter = new BusinessMultiAdapter(mContext, businessMultiBeans);
            businessMultiAdapter.setOnItemClickListener(new OnItemClickListener() {
                @Override
                public void onItemClick(BaseQuickAdapter<?, ?> adapter, View view, int position) {
                    // Header rows have no bean, so taps on them do nothing.
                    if (businessMultiBeans.get(position).getItemType() == BusinessMultiBean.TYPE_CONTENT) {
                        // The tapped provider is the choice for its own category (its type).
                        setResult(RESULT_OK_CODE, new Intent().putExtra(BUSINESS_ID, businessMultiBeans.get(position).getBusinessBeans().getType()).putExtra(BUSINESS_BEAN, businessMultiBeans.get(position).getBusinessBeans()));
                        Map<String, Object> params = new HashMap<>();
                        // Assumes a logged-in user with a farmer record, since the chain calls
                        // methods on both with no null check.
                        params.put("farmerId", LoginManager.getInstance(getApplication()).getLoginUser().getFarmer().getId());
                        params.put("serviceId", businessMultiBeans.get(position).getBusinessBeans().getId());
                        params.put("serviceType", businessMultiBeans.get(position).getBusinessBeans().getType());
                        params.put("status", businessMultiBeans.get(position).getBusinessBeans().getStatus());
                        // The activity stays open; the result set above reaches the caller when it
                        // finishes, and tapping another row replaces it and sends another request.
                        mBusinessPresenter.insertFarmerPlanRela(params);
                    }
                }
            });
            mRvBusinessCheck.setAdapter(businessMultiAdapter);
        }
    }

}
