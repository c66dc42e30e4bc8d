/*
 * When an ARouter interceptor stops a route, sends the user to the login page instead. The
 * original extras are passed along, and the blocked path is added under the key "path". The other
 * callbacks do nothing.
 */
package com.selvenex.basecommon.base;

import android.os.Bundle;

import com.alibaba.android.arouter.facade.Postcard;
import com.alibaba.android.arouter.facade.callback.NavigationCallback;
import com.alibaba.android.arouter.launcher.ARouter;

public class LoginNavigationCallbackImpl implements NavigationCallback {

  //被拦截后回调
  @Override
  public void onInterrupt(Postcard postcard) {
    String path = postcard.getPath();
    Bundle mBundle = postcard.getExtras();
    ARouter.getInstance().build(Constants.ACTIVITY_URL_OTHER_LOGIN).with(mBundle).withString("path",path).navigation();
  }

  @Override
  public void onFound(Postcard postcard) {

  }

  @Override
  public void onLost(Postcard postcard) {

  }

  @Override
  public void onArrival(Postcard postcard) {

  }
}
