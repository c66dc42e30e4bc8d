/*
 * Lets a user view and edit a farmer's customized breeding plan, which links one chosen business
 * entry to each of nine service categories. On start it fetches the farmer's plans through the
 * presenter. The first plan's JSON list strings are parsed into nine BusinessBean fields, and
 * showData redraws a name label and a switch for each. Tapping a category row opens
 * BusinessCheckActivity for a result, and the returned bean replaces that category's field. Saving
 * builds one post object from the nine fields and either inserts a new plan or updates the first
 * fetched one, then closes the screen on success.
 */
package com.selvenex.plan.ui.activity;

import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.Switch;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.selvenex.basecommon.base.BaseActivity;
import com.selvenex.plan.R;
import com.selvenex.plan.R2;
import com.selvenex.plan.bean.BreedingPlanBean;
import com.selvenex.plan.bean.BreedingPlanBeanForPostData;
import com.selvenex.plan.bean.BusinessBean;
import com.selvenex.plan.iview.CustomizedBreeedingPlanView;
import com.selvenex.plan.presenter.CustomizedBreedingPlanPresenter;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.hjq.toast.ToastUtils;

import java.util.ArrayList;
import java.util.List;

public class CustomizedBreedingPlanActivity extends BaseActivity implements CustomizedBreeedingPlanView {
    /**
     * Each of the nine categories has a name label, shown only when a business is chosen, and a
     * switch that mirrors whether one is chosen; showData sets both.
     */
    @BindView(R2.id.tv_operation_salesman_name)TextView mTvOperationSalesmanName;
    @BindView(R2.id.switch_operation_salesman)Switch mSwitchOperationSalesman;
    @BindView(R2.id.tv_animal_nutrition_name)TextView mTvAnimalNutritionName;
    @BindView(R2.id.switch_animal_nutrition)Switch mSwitchAnimalNutrition;
    @BindView(R2.id.tv_animal_health_name)TextView mTvAnimalHealthName;
    @BindView(R2.id.switch_animal_health)Switch mSwitchAnimalHealth;
    @BindView(R2.id.tv_ecological_aquaculture_name)TextView mTvEcologicalAquacultureName;
    @BindView(R2.id.switch_ecological_aquaculture)Switch mSwitchEcologicalAquaculture;
    @BindView(R2.id.tv_inspection_and_quarantine_name)TextView mTvInspectionAndQuarantineName;
    @BindView(R2.id.switch_inspection_and_quarantine)Switch mSwitchInspectionAndQuarantine;
    @BindView(R2.id.tv_calf_source_name)TextView mTvCalfSourceName;
    @BindView(R2.id.switch_calf_source)Switch mSwitchCalfSource;
    @BindView(R2.id.tv_veterinary_name)TextView mTvVeterinaryName;
    @BindView(R2.id.switch_veterinary)Switch mSwitchVeterinary;
    @BindView(R2.id.tv_bank_name)TextView mTvBankName;
    @BindView(R2.id.switch_bank)Switch mSwitchBank;
    @BindView(R2.id.tv_insurance_name)TextView mTvInsuranceName;
    @BindView(R2.id.switch_insurance)Switch mSwitchInsurance;

    /**
     * Created once per activity instance; every fetch, insert and update goes through it, and its
     * results come back through the view callbacks below.
     */
    private CustomizedBreedingPlanPresenter presenter;
    /**
     * Current choice per category, null when none is chosen; filled from the fetched plan or from
     * a picker result, and read by showData and createBreedingPlanBean.
     */
    private BusinessBean mBusinessBeanOperationSalesman;
    private BusinessBean mBusinessBeanAnimalNutrition;
    private BusinessBean mBusinessBeanAnimalHealth;
    private BusinessBean mBusinessBeanEcologicalBreeding;
    private BusinessBean mBusinessBeanInspectionAndQuarantine;
    private BusinessBean mBusinessBeanCalfSource;
    private BusinessBean mBusinessBeanVeterinarian;
    private BusinessBean mBusinessBeanBank;
    private BusinessBean mBusinessBeanInsurance;


    @Override
    protected int getFragmentContentId() {
        return 0;
    }

    /**
     * Extra key that the generated injector reads into farmerId.
     */
    public final static String FARMER_ID = "farmer_id";
    /**
     * Farmer whose plans are fetched and, for a new plan, posted; stays 0 if the intent has no
     * farmer_id extra.
     */
    public @Autowired
    (name = FARMER_ID)
    int farmerId;
    /**
     * Plans from the last successful fetch, null until one arrives; on save, null or empty means
     * insert and anything else means update.
     */
    private List<BreedingPlanBean> breedingPlanBeans;

    /**
     * Building the presenter in the constructor means it already exists when initView asks it to
     * fetch.
     */
    public CustomizedBreedingPlanActivity(){
        presenter = new CustomizedBreedingPlanPresenter(this,this);
    }

    /**
     * Each category row opens the picker for that category with its current choice, and the save
     * button submits. Ids are matched against R while the bindings use R2, so both must refer to
     * the same views.
     */
    @OnClick({R2.id.cl_operation_salesman, R2.id.cl_animal_nutrition, R2.id.cl_animal_health, R2.id
            .cl_ecological_aquaculture, R2.id.cl_inspection_and_quarantine, R2.id.cl_calf_source,
    R2.id.cl_veterinary, R2.id.cl_bank, R2.id.cl_insurance,R2.id.bt_save_customized_breeding_plan})
    @Override
    public void onClick(View v) {
        if (v.getId()==R.id.cl_operation_salesman){
            getBusiness(BusinessCheckActivity.BUSINESS_OPERATION_SALESMAN,mBusinessBeanOperationSalesman);
        }else if (v.getId()==R.id.cl_animal_nutrition){
            getBusiness(BusinessCheckActivity.BUSINESS_ANIMAL_NUTRITION,mBusinessBeanAnimalNutrition);
        }else if(v.getId()==R.id.cl_animal_health){
            getBusiness(BusinessCheckActivity.BUSINESS_ANIMAL_HEALTH,mBusinessBeanAnimalHealth);
        }else if(v.getId()==R.id.cl_ecological_aquaculture){
            getBusiness(BusinessCheckActivity.BUSINESS_ECOLOGICAL_BREEDING,mBusinessBeanEcologicalBreeding);
        }else if(v.getId()==R.id.cl_inspection_and_quarantine){
            getBusiness(BusinessCheckActivity.BUSINESS_INSPECTION_AND_QUARANTINE,mBusinessBeanInspectionAndQuarantine);
        }else if (v.getId()==R.id.cl_calf_source){
            getBusiness(BusinessCheckActivity.BUSINESS_CALF_SOURCE,mBusinessBeanCalfSource);
        }else if(v.getId()==R.id.cl_veterinary){
            getBusiness(BusinessCheckActivity.BUSINESS_VETERINARIAN,mBusinessBeanVeterinarian);
        }else if(v.getId()==R.id.cl_bank){
            getBusiness(BusinessCheckActivity.BUSINESS_BANK,mBusinessBeanBank);
        }else if(v.getId()==R.id.cl_insurance){
            getBusiness(BusinessCheckActivity.BUSINESS_INSURANCE,mBusinessBeanInsurance);
        }else if(v.getId()==R.id.bt_save_customized_breeding_plan){
            saveCustomizedBreedingPlan();
        }
    }

    /**
     * With no fetched plan (the fetch has not returned, failed, or found none) a new plan is
     * inserted; otherwise the first fetched plan is updated.
     */
    private void saveCustomizedBreedingPlan() {
        if (breedingPlanBeans == null||breedingPlanBeans.size()==0){
            presenter.insertCustomizedBreedingPlan(createBreedingPlanBean(null));
        }else {
            // Only index 0 is updated, even when the fetch returned several plans.
            presenter.saveCustomizedBreedingPlan(createBreedingPlanBean(breedingPlanBeans.get(0)));
        }
    }

    /**
     * Pass null to build data for an insert, which carries the routed farmerId. Id, creation time
     * and status are then not set here, and are copied only from an existing plan.
     */
    private BreedingPlanBeanForPostData createBreedingPlanBean(BreedingPlanBean breedingPlanBean) {

        BreedingPlanBeanForPostData breedingPlanBeanForPostData = new BreedingPlanBeanForPostData();
        // Set first as the default for an insert; for an existing plan the stored plan's farmer id
        // then replaces it.
        breedingPlanBeanForPostData.setFarmerId(farmerId);
        if (breedingPlanBean!=null){
            breedingPlanBeanForPostData.setId(breedingPlanBean.getId());
            breedingPlanBeanForPostData.setFarmerId(breedingPlanBean.getFarmerId());
            breedingPlanBeanForPostData.setCreatTime(breedingPlanBean.getCreatTime());
            breedingPlanBeanForPostData.setStatus(breedingPlanBean.getStatus());
        }

        // Each chosen category is sent as a one-element list, and a category with no choice leaves
        // its list unset rather than empty. Example: with only a bank chosen, the bank list holds
        // that one bean and the other eight lists stay unset.
        if (mBusinessBeanOperationSalesman!=null){
            List<BusinessBean> list = new ArrayList<>();
            list.add(mBusinessBeanOperationSalesman);
            breedingPlanBeanForPostData.setSalesmanList(list);

        }

        if (mBusinessBeanAnimalNutrition!=null){
            List<BusinessBean> list = new ArrayList<>();
            list.add(mBusinessBeanAnimalNutrition);
            breedingPlanBeanForPostData.setAnimalNutritionList(list);
        }

        if (mBusinessBeanAnimalHealth!=null){
            List<BusinessBean> list = new ArrayList<>();
            list.add(mBusinessBeanAnimalHealth);
            breedingPlanBeanForPostData.setAnimalHealthList(list);
        }

        if (mBusinessBeanEcologicalBreeding!=null){
            List<BusinessBean> list = new ArrayList<>();
            list.add(mBusinessBeanEcologicalBreeding);
            breedingPlanBeanForPostData.setEcologicalBreedingList(list);
        }

        if (mBusinessBeanInspectionAndQuarantine!=null){
            List<BusinessBean> list = new ArrayList<>();
            list.add(mBusinessBeanInspectionAndQuarantine);
            breedingPlanBeanForPostData.setInspectionQuarantineList(list);
        }

        if (mBusinessBeanCalfSource!=null){
            List<BusinessBean> list = new ArrayList<>();
            list.add(mBusinessBeanCalfSource);
            breedingPlanBeanForPostData.setCalfCourseList(list);
        }

        if (mBusinessBeanVeterinarian!=null){
            List<BusinessBean> list = new ArrayList<>();
            list.add(mBusinessBeanVeterinarian);
            breedingPlanBeanForPostData.setVeterinarianList(list);
        }

        if (mBusinessBeanBank!=null){
            List<BusinessBean> list = new ArrayList<>();
            list.add(mBusinessBeanBank);
            breedingPlanBeanForPostData.setBankList(list);
        }

        if (mBusinessBeanInsurance!=null){
            List<BusinessBean> list = new ArrayList<>();
            list.add(mBusinessBeanInsurance);
            breedingPlanBeanForPostData.setInsuranceList(list);
        }


        // The result always carries a farmer id, so an insert with no choices still posts a plan
        // for the farmer with every list unset.
        return breedingPlanBeanForPostData;
    }


    @Override
    public int getLayoutId() {
        return R.layout.activity_costomized_breeding_plan;
    }

    @Override
    protected void initData() {

    }

    /**
     * Draws the empty state first, with every label hidden and every switch off, then requests the
     * farmer's plans; getCustomizedBreedingPlanSuccess redraws once they arrive.
     */
    @Override
    protected void initView() {
        initTitle("\u5b9a\u5236\u517b\u6b96\u89c4\u5212");
        showData();
        presenter.getCustomizedBreedingPlan(farmerId);
    }

    @Override
    public void startLoading() {

    }

    @Override
    protected void NetError() {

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
    public void errorLoading() {

    }

    @Override
    public void showToast(String message) {
        ToastUtils.showShort(message);
    }

    /**
     * Keeps the whole list for the insert-or-update decision on save, then loads the first plan
     * into the nine fields and redraws.
     */
    @Override
    public void getCustomizedBreedingPlanSuccess(List<BreedingPlanBean> breedingPlanBeans) {
        this.breedingPlanBeans = breedingPlanBeans;
        getBusinessData(breedingPlanBeans);
    }

    @Override
    public void getCustomizedBreedingFailed(String message) {
        // On failure breedingPlanBeans keeps its earlier value, so with no earlier fetch a later
        // save inserts.
        ToastUtils.showShort(message);
    }

    /**
     * Both insert and update close the screen on success, while their failure callbacks only show
     * a toast, leaving the user's choices in place for another save.
     */
    @Override
    public void insertCustomizedBreedingPlanSuccess() {
        finish();
    }

    @Override
    public void insertCustomizedBreedingFailed(String message) {
        ToastUtils.showShort(message);
    }

    @Override
    public void saveCustomizedBreedingPlanSuccess() {
        finish();
    }

    @Override
    public void saveCustomizedBreedingFailed(String message) {
        ToastUtils.showShort(message);
    }

    /**
     * Passes the category's current bean, null when nothing is chosen, along with the category id;
     * the reply comes back through onActivityResult.
     */
    private void getBusiness(int businessId,BusinessBean mBusinessBean) {
        BusinessCheckActivity.startActivityForResult(this,businessId,mBusinessBean);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only a reply with BusinessCheckActivity's own OK code is handled; any other result code
        // leaves every field unchanged.
        if (resultCode==BusinessCheckActivity.RESULT_OK_CODE){
            // The category id is returned with the bean, so one handler serves all nine rows
            // without checking the request code; a missing id reads as -1.
            int businessId = data.getIntExtra("businessId", -1);
            // The bean travels as a Serializable extra under "businessBean"; if it is absent the
            // cast yields null, which clears that category and hides its row on redraw.
            BusinessBean mBusinessBean = (BusinessBean) data.getSerializableExtra("businessBean");
            switch (businessId){
                case BusinessCheckActivity.BUSINESS_OPERATION_SALESMAN:
                    mBusinessBeanOperationSalesman = mBusinessBean;
                    break;
                case BusinessCheckActivity.BUSINESS_ANIMAL_NUTRITION:
                    mBusinessBeanAnimalNutrition = mBusinessBean;
                    break;
                case BusinessCheckActivity.BUSINESS_ANIMAL_HEALTH:
                    mBusinessBeanAnimalHealth = mBusinessBean;
                    break;
                case BusinessCheckActivity.BUSINESS_ECOLOGICAL_BREEDING:
                    mBusinessBeanEcologicalBreeding = mBusinessBean;
                    break;
                case BusinessCheckActivity.BUSINESS_INSPECTION_AND_QUARANTINE:
                    mBusinessBeanInspectionAndQuarantine = mBusinessBean;
                    break;
                case BusinessCheckActivity.BUSINESS_CALF_SOURCE:
                    mBusinessBeanCalfSource = mBusinessBean;
                    break;
                case BusinessCheckActivity.BUSINESS_VETERINARIAN:
                    mBusinessBeanVeterinarian = mBusinessBean;
                    break;
                case BusinessCheckActivity.BUSINESS_BANK:
                    mBusinessBeanBank = mBusinessBean;
                    break;
                case BusinessCheckActivity.BUSINESS_INSURANCE:
                    mBusinessBeanInsurance = mBusinessBean;
                    break;
                default:
                    break;
            }
            // Redraws all rows. Example: a bank reply sets mBusinessBeanBank, so the bank label
            // shows its name and the bank switch is checked.
            showData();
        }

    }

    /**
     * Only the first plan is read. Each category is stored as a JSON string of a BusinessBean
     * list, and a null or empty string leaves that field as it was.
     */
    private void getBusinessData(List<BreedingPlanBean> breedingPlanBeanList) {
        if (breedingPlanBeanList!=null){
            if (breedingPlanBeanList.size()>0){
                String salemanString = breedingPlanBeanList.get(0).getSalesmanList();
                if (!TextUtils.isEmpty(salemanString)){
                    Gson gson = new Gson();
                    // The TypeToken keeps the generic element type, so Gson builds BusinessBean
                    // objects instead of generic maps.
                    List<BusinessBean> listTemp = gson.fromJson(salemanString,new TypeToken<List<BusinessBean>>(){}.getType());
                    // Only the first element is kept, so extra entries in the stored list are
                    // dropped and the next save posts a one-element list.
                    mBusinessBeanOperationSalesman = listTemp.get(0);
                }
                String nutritionString = breedingPlanBeanList.get(0).getAnimalNutritionList();
                if (!TextUtils.isEmpty(nutritionString)){
                    Gson gson = new Gson();
                    List<BusinessBean> listTemp = gson.fromJson(nutritionString,new TypeToken<List<BusinessBean>>(){}.getType());
                    mBusinessBeanAnimalNutrition = listTemp.get(0);
                }
                String healthString = breedingPlanBeanList.get(0).getAnimalHealthList();
                if (!TextUtils.isEmpty(healthString)){
                    Gson gson = new Gson();
                    List<BusinessBean> listTemp = gson.fromJson(healthString,new TypeToken<List<BusinessBean>>(){}.getType());
                    mBusinessBeanAnimalHealth = listTemp.get(0);
                }
                String ecologicalBreedingString = breedingPlanBeanList.get(0).getEcologicalBreedingList();
                if (!TextUtils.isEmpty(ecologicalBreedingString)){
                    Gson gson = new Gson();
                    List<BusinessBean> listTemp = gson.fromJson(ecologicalBreedingString,new TypeToken<List<BusinessBean>>(){}.getType());
                    mBusinessBeanEcologicalBreeding = listTemp.get(0);
                }
                String inspectAndQuarantineString = breedingPlanBeanList.get(0).getInspectionQuarantineList();
                if (!TextUtils.isEmpty(inspectAndQuarantineString)){
                    Gson gson = new Gson();
                    List<BusinessBean> listTemp = gson.fromJson(inspectAndQuarantineString,new TypeToken<List<BusinessBean>>(){}.getType());
                    mBusinessBeanInspectionAndQuarantine = listTemp.get(0);
                }
                String calfString = breedingPlanBeanList.get(0).getCalfCourseList();
                if (!TextUtils.isEmpty(calfString)){
                    Gson gson = new Gson();
                    List<BusinessBean> listTemp = gson.fromJson(calfString,new TypeToken<List<BusinessBean>>(){}.getType());
                    mBusinessBeanCalfSource = listTemp.get(0);
                }
                String veterinaryString = breedingPlanBeanList.get(0).getVeterinarianList();
                if (!TextUtils.isEmpty(veterinaryString)){
                    Gson gson = new Gson();
                    List<BusinessBean> listTemp = gson.fromJson(veterinaryString,new TypeToken<List<BusinessBean>>(){}.getType());
                    mBusinessBeanVeterinarian = listTemp.get(0);
                }
                String bankString = breedingPlanBeanList.get(0).getBankList();
                if (!TextUtils.isEmpty(bankString)){
                    Gson gson = new Gson();
                    List<BusinessBean> listTemp = gson.fromJson(bankString,new TypeToken<List<BusinessBean>>(){}.getType());
                    mBusinessBeanBank = listTemp.get(0);
                }
                String insuranceString = breedingPlanBeanList.get(0).getInsuranceList();
                if (!TextUtils.isEmpty(insuranceString)){
                    Gson gson = new Gson();
                    List<BusinessBean> listTemp = gson.fromJson(insuranceString,new TypeToken<List<BusinessBean>>(){}.getType());
                    mBusinessBeanInsurance = listTemp.get(0);
                }


            }
        }
        // Runs even when the list is null or empty, so after any successful fetch the rows match
        // the current fields.
        showData();
    }


    /**
     * Resets every row to hidden and unchecked before applying the non-null fields, so a category
     * set back to null does not keep showing an old name. It uses the bound views, so it can only
     * run once they are bound.
     */
    private void showData(){
        mTvOperationSalesmanName.setVisibility(View.GONE);
        mSwitchOperationSalesman.setChecked(false);

        mTvAnimalNutritionName.setVisibility(View.GONE);
        mSwitchAnimalNutrition.setChecked(false);

        mTvAnimalHealthName.setVisibility(View.GONE);
        mSwitchAnimalHealth.setChecked(false);

        mTvEcologicalAquacultureName.setVisibility(View.GONE);
        mSwitchEcologicalAquaculture.setChecked(false);

        mTvInspectionAndQuarantineName.setVisibility(View.GONE);
        mSwitchInspectionAndQuarantine.setChecked(false);

        mTvCalfSourceName.setVisibility(View.GONE);
        mSwitchCalfSource.setChecked(false);

        mTvVeterinaryName.setVisibility(View.GONE);
        mSwitchVeterinary.setChecked(false);

        mTvBankName.setVisibility(View.GONE);
        mSwitchBank.setChecked(false);

        mTvInsuranceName.setVisibility(View.GONE);
        mSwitchInsurance.setChecked(false);

        // Example: if only the salesman and bank fields are set, those two labels show their names
        // with switches on, and the other seven rows stay hidden and off.
        if (mBusinessBeanOperationSalesman!=null){
            mTvOperationSalesmanName.setVisibility(View.VISIBLE);
            mTvOperationSalesmanName.setText(mBusinessBeanOperationSalesman.getName());
            // The switch is only set from code, and no handler in this class listens to it, so
            // toggling it does not clear the choice.
            mSwitchOperationSalesman.setChecked(true);
        }

        if (mBusinessBeanAnimalNutrition!=null){
            mTvAnimalNutritionName.setVisibility(View.VISIBLE);
            mTvAnimalNutritionName.setText(mBusinessBeanAnimalNutrition.getName());
            mSwitchAnimalNutrition.setChecked(true);
        }

        if (mBusinessBeanAnimalHealth!=null){
            mTvAnimalHealthName.setVisibility(View.VISIBLE);
            mTvAnimalHealthName.setText(mBusinessBeanAnimalHealth.getName());
            mSwitchAnimalHealth.setChecked(true);
        }

        if (mBusinessBeanEcologicalBreeding!=null){
            mTvEcologicalAquacultureName.setVisibility(View.VISIBLE);
            mTvEcologicalAquacultureName.setText(mBusinessBeanEcologicalBreeding.getName());
            mSwitchEcologicalAquaculture.setChecked(true);
        }

        if (mBusinessBeanInspectionAndQuarantine!=null){
            mTvInspectionAndQuarantineName.setVisibility(View.VISIBLE);
            mTvInspectionAndQuarantineName.setText(mBusinessBeanInspectionAndQuarantine.getName());
            mSwitchInspectionAndQuarantine.setChecked(true);
        }

        if (mBusinessBeanCalfSource!=null){
            mTvCalfSourceName.setVisibility(View.VISIBLE);
            mTvCalfSourceName.setText(mBusinessBeanCalfSource.getName());
            mSwitchCalfSource.setChecked(true);
        }

        if (mBusinessBeanVeterinarian!=null){
            mTvVeterinaryName.setVisibility(View.VISIBLE);
            mTvVeterinaryName.setText(mBusinessBeanVeterinarian.getName());
            mSwitchVeterinary.setChecked(true);
        }

        if (mBusinessBeanBank!=null){
            mTvBankName.setVisibility(View.VISIBLE);
            mTvBankName.setText(mBusinessBeanBank.getName());
            mSwitchBank.setChecked(true);
        }


        if (mBusinessBeanInsurance!=null){
            mTvInsuranceName.setVisibility(View.VISIBLE);
            mTvInsuranceName.setText(mBusinessBeanInsurance.getName());
            mSwitchInsurance.setChecked(true);
        }
    }
}
