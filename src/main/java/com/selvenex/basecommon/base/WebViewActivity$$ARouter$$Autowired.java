/*
 * Fills WebViewActivity's @Autowired fields for ARouter. It copies "web_title" and
 * "web_content_url" from the launching intent's extras into title and contentUrl. Each field keeps
 * its current value when there are no extras or the key is missing.
 */
package com.selvenex.basecommon.base;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;

public class WebViewActivity$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    WebViewActivity substitute = (WebViewActivity)target;
    // getString with the field as its default leaves title unchanged when the key is absent.
    substitute.title = substitute.getIntent().getExtras() == null ? substitute.title : substitute.getIntent().getExtras().getString("web_title", substitute.title);
    substitute.contentUrl = substitute.getIntent().getExtras() == null ? substitute.contentUrl : substitute.getIntent().getExtras().getString("web_content_url", substitute.contentUrl);
  }
}
