/*
 * Injects routed extras into CustomizedBreedingPlanActivity: inject casts the target and reads the
 * int extra "farmer_id" into farmerId, keeping the field's current value when the intent does not
 * carry it.
 */
package com.selvenex.plan.ui.activity;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;

public class CustomizedBreedingPlanActivity$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    CustomizedBreedingPlanActivity substitute = (CustomizedBreedingPlanActivity)target;
    substitute.farmerId = substitute.getIntent().getIntExtra("farmer_id", substitute.farmerId);
  }
}
