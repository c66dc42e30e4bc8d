/*
 * Callbacks for breeding plan results: loading returns a list of BreedingPlanBean, insert and save
 * success carry no data, and each failure passes a message.
 */
package com.selvenex.plan.iview;

import com.selvenex.basecommon.base.IBaseView;
import com.selvenex.plan.bean.BreedingPlanBean;

import java.util.List;

public interface CustomizedBreeedingPlanView extends IBaseView {
    void getCustomizedBreedingPlanSuccess(List<BreedingPlanBean> breedingPlanBeans);

    void getCustomizedBreedingFailed(String msg);

    void insertCustomizedBreedingPlanSuccess();

    void insertCustomizedBreedingFailed(String msg);

    void saveCustomizedBreedingPlanSuccess();

    void saveCustomizedBreedingFailed(String msg);
}
