/*
 * Fills the two bean fields of a ShowMonitorActivity from the Serializable extras of its current
 * intent, under the same keys as the activity's KEY_ constants. An extra that is absent leaves its
 * field null.
 */
package com.selvenex.didiproject.ui.activity;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;
import com.selvenex.basecommon.bean.farm.FarmMonitorBean;
import com.selvenex.basecommon.bean.farm.HomePageList;

/**
* 给[ShowMonitorActivity]自动注入字段参数
*/
public class ShowMonitorActivity$$ARouter$$Autowired implements ISyringe{

  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    ShowMonitorActivity substitute = (ShowMonitorActivity)target;
    // The cast throws ClassCastException if the extra under this key holds another type.
    substitute.ddLiveListsBean = (HomePageList.RecordsBean.DdLiveListsBean)substitute.getIntent().getSerializableExtra("dd_live_bean");
    substitute.farmMonitorBean = (FarmMonitorBean)substitute.getIntent().getSerializableExtra("farm_monitor_bean");
  }
}
