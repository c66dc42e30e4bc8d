/*
 * Copies the intent extras "isEdit", "title" and "list_id" into a WishActivity's fields. Each
 * lookup passes the field's current value as its default, so a missing extra leaves the field as
 * it was; for example, listId stays 1 unless "list_id" is sent.
 */
package com.selvenex.wish.ui.activity;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;

public class WishActivity$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    WishActivity substitute = (WishActivity)target;
    substitute.isEdit = substitute.getIntent().getBooleanExtra("isEdit", substitute.isEdit);
    // title is read only when the intent carries an extras bundle; with no bundle the field is
    // left untouched.
    substitute.title = substitute.getIntent().getExtras() == null ? substitute.title : substitute.getIntent().getExtras().getString("title", substitute.title);
    substitute.listId = substitute.getIntent().getIntExtra("list_id", substitute.listId);
    
  }
}
