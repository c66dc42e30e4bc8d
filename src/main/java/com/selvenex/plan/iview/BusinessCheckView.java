/*
 * Callbacks a view implements to receive results for business choices. Each category load reports
 * either a list of BusinessBean or a failure message, while insertFarmerPlanRela reports a String
 * message on both success and failure.
 */
package com.selvenex.plan.iview;

import com.selvenex.basecommon.base.IBaseView;
import com.selvenex.plan.bean.BusinessBean;

import java.util.List;

public interface BusinessCheckView extends IBaseView {
    /**
     * Success and Failed methods come in pairs, one pair per category, and each load is expected
     * to end in one of the two.
     */
    void getOperationSalesmanSuccess(List<BusinessBean> businessBeans);

    void getOperationSalesmanFailed(String msg);

    void getBankSuccess(List<BusinessBean> businessBeans);

    void getBankFailed(String msg);

    void getInsurancesSuccess(List<BusinessBean> businessBeans);

    void getInsurancesFailed(String msg);

    void getAnimalHealthSuccess(List<BusinessBean> businessBeans);

    void getAnimalHealthFailed(String msg);

    void getEcologicalBreedingSuccess(List<BusinessBean> businessBeans);

    void getEcologicalBreedingFailed(String msg);

    void getInspectionAndQuarantineSuccess(List<BusinessBean> businessBeans);

    void getInspectionAndQuarantineFailed(String msg);

    void getCalfSourceSuccess(List<BusinessBean> businessBeans);

    void getCalfSourceFailed(String msg);

    void getVeterinarianSuccess(List<BusinessBean> businessBeans);

    void getVeterinarianFailed(String msg);



    /**
     * Unlike the category loads, success here carries a message string, not a list.
     */
    void insertFarmerPlanRelaSuccess(String msg);

    void insertFarmerPlanRelaFailed(String msg);

    void getAnimalNutritionSuccess(List<BusinessBean> businessBeans);

    void getAnimalNutritionFailed(String msg);
}
