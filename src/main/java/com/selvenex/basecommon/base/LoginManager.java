/*
 * Keeps the signed-in user's session in shared preferences through MySharePreferencesUtils, under
 * the key constants below, and routes to the login screen through ARouter. login writes the user's
 * fields and full JSON, then sets isLogin. logout blanks those fields and opens login.
 * getLoginUser parses the stored JSON on every call and refreshes the cached loginUser that
 * getUserName reads. Avatar downloads run one at a time on a lazily created single-thread
 * executor. Each copies the image to a per-user png and stores the user name under the AVATAR key
 * on success, or blank on failure. The Facebook user is kept only in memory.
 */
package com.selvenex.basecommon.base;

import android.app.Application;
import android.os.Build;
import android.os.Handler;
import android.os.Looper;

import com.alibaba.android.arouter.launcher.ARouter;
import com.selvenex.basecommon.bean.FaceBookUser;
import com.selvenex.basecommon.bean.LoginUser;
import com.selvenex.basecommon.http.retrofit.DownLoadImageService;
import com.selvenex.basecommon.http.retrofit.ImageDownLoadCallBack;
import com.selvenex.basecommon.untils.L;
import com.selvenex.basecommon.untils.MySharePreferencesUtils;
import com.google.gson.Gson;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public class LoginManager {

  /**
   * Created on the first getInstance call without locking; the Application passed to that call is
   * the one used, and later arguments are ignored.
   */
  public static LoginManager loginManager;

  private Application application;
  private static final String ISLOGIN = "isLogin";  //是否已登录
  private static final String IS_AGREE = "is_agree";  //隐私协议 是否同意
  private static final String USER_ID = "user_id";  // 用户id
  private static final String LOGIN_TYPE = "loginType";  //  登录类型
  private static final String LOGIN_NAME = "loginName";  //  登录名称
  private static final String MEMBER = "member";
  private static final String USER_PHONE = "user_phone";   //手机号
  private static final String USER_ADDRESS = "user_address";   //地址
  private static final String USER_DATE = "user_date";   //用户数据
  /**
   * AVATAR holds the file name stem of the saved avatar image, while AVATAR_URL holds the remote
   * image address.
   */
  private static final String AVATAR = "user_avatar";   //用户头像
  private static final String AVATAR_URL = "user_avatar_url";   //用户头像

  private static final String USER_TOKEN = "token"; // token


  private LoginUser loginUser;
  private FaceBookUser faceBookUser;

  /**
   * Static, so all instances share one queue; it is created on first use, and tasks run one at a
   * time in the order they are submitted.
   */
  private static ExecutorService singleExecutor;

  public void runOnQueue(Runnable runnable) {
    if (singleExecutor == null)
      singleExecutor = Executors.newSingleThreadExecutor();
    singleExecutor.submit(runnable);
  }

  public LoginManager(Application application) {
    this.application = application;
  }

  public static LoginManager getInstance(Application application) {
    if (loginManager == null) {
      loginManager = new LoginManager(application);
    }
    return loginManager;
  }

  /**
   * 获取登录状态
   */
  public boolean getLogin() {
    // The cast assumes a Boolean was stored; false is returned when the key was never set.
    return (boolean) MySharePreferencesUtils.getParam(application, ISLOGIN, false);
  }

  /**
   * 跳转到登陆页面
   */
  public void goTOLogin() {
    ARouter.getInstance().build(Constants.ACTIVITY_URL_OTHER_LOGIN).navigation();
  }

  /**
   * 退出登录转到登录界面
   */
  public void LoginExpire(String msg){
    // The logout runs on the main thread's looper, which already loops, so a worker thread is not
    // blocked in a looper of its own and the main thread prepares no second one.
    new Handler(Looper.getMainLooper()).post(this::logout);
  }

  /**
   * 设置用户id
   * @param userId
   */
  public void setUserId(String userId){
    MySharePreferencesUtils.setParam(application,USER_ID,userId);
  }

  /**
   * 获取用户id
   */
  public String getUserId(){
    return (String) MySharePreferencesUtils.getParam(application,USER_ID,"");
  }

  /**
   * The privacy-agreement flag is reset too. LOGIN_TYPE, AVATAR and the cached loginUser are left
   * as they are, so getLoginType and getUserName keep their last values.
   */
  public void logout() {
    saveIsAgree(false);
    MySharePreferencesUtils.setParam(application, ISLOGIN,false);
    MySharePreferencesUtils.setParam(application, USER_TOKEN,"");
    MySharePreferencesUtils.setParam(application, USER_PHONE, "");
    MySharePreferencesUtils.setParam(application, LOGIN_NAME, "");
    MySharePreferencesUtils.setParam(application, AVATAR_URL, "");
    MySharePreferencesUtils.setParam(application, USER_ID, "");
    MySharePreferencesUtils.setParam(application, USER_ADDRESS, "");
    MySharePreferencesUtils.setParam(application, USER_DATE, "");
    ARouter.getInstance().build(Constants.ACTIVITY_URL_OTHER_LOGIN).navigation();
  }

  /**
   * 保存登录手机号
   */
  public void setUserPhone(String phone){
    MySharePreferencesUtils.setParam(application, USER_PHONE, phone);
  }

  /**
   * 获取登录类型
   */
  public String getLoginType(){
    // Falls back to "phone" when no type was saved.
    return (String) MySharePreferencesUtils.getParam(application, LOGIN_TYPE,"phone");
  }

  /**
   * 保存登录类型
   */
  public void setLoginType(String loginType){
    MySharePreferencesUtils.setParam(application,LOGIN_TYPE,loginType);
  }


  /**
   * 获取登录手机号
   */
  public String getUserPhone(){
    return (String) MySharePreferencesUtils.getParam(application, USER_PHONE, "");
  }


  public void login(LoginUser user) {
    // isLogin is set only after setLoginUser returns; setLoginUser calls getFarmer() on the user,
    // so a user without one throws before login is recorded.
    setLoginUser(user);
    MySharePreferencesUtils.setParam(application, ISLOGIN,true);
  }

  /**
   * 获取token
   */
  public String getToken(){
    return (String)MySharePreferencesUtils .getParam(application,USER_TOKEN,"");
  }

  /**
   * 设置token
   * @param token
   */
  public void setToken(String token){
    MySharePreferencesUtils
            .setParam(application,USER_TOKEN,token);
  }

  public  void saveIsAgree(boolean isAgree) {
    MySharePreferencesUtils.setParam(application, IS_AGREE, isAgree);
  }

  public boolean  isAgree() {
    return (boolean) MySharePreferencesUtils.getParam(application, IS_AGREE, false);
  }

  public void setLoginUser(LoginUser loginUser) {
    MySharePreferencesUtils.setParam(application, USER_PHONE, loginUser.getFarmer().getPhone());
    MySharePreferencesUtils.setParam(application, LOGIN_NAME, loginUser.getFarmer().getName());
    MySharePreferencesUtils.setParam(application, AVATAR_URL, loginUser.getFarmer().getIconUrl());
    // Appending "" stores the id as a String, which matches the String cast in getUserId.
    MySharePreferencesUtils.setParam(application, USER_ID, loginUser.getFarmer().getId() + "");
    MySharePreferencesUtils.setParam(application, USER_ADDRESS, loginUser.getFarmer().getAddress());
    // The whole user is stored as JSON so getLoginUser can rebuild it later.
    MySharePreferencesUtils.setParam(application, USER_DATE, new Gson().toJson(loginUser));

    this.loginUser = loginUser;
  }


  /**
   * 获取用户信息
   */
  public LoginUser getLoginUser() {
       // Parses the stored JSON on every call and overwrites the cached field, which updates what
       // getUserName returns.
       loginUser =  new Gson().fromJson(MySharePreferencesUtils.getParam(application, USER_DATE, "").toString(),LoginUser.class);
    return loginUser;
  }


  /**
   * 保存地址
   **/
  public void setUserAddress(String address){
    MySharePreferencesUtils
            .setParam(application, USER_ADDRESS,address);
  }

  /**
   * 获取地址
   **/
  public String getUserAddress(){
    return (String) MySharePreferencesUtils.getParam(application,USER_ADDRESS,"");
  }



  /**
   * 保存头像
   **/
  public void setUserAvatar(String avatarUrl){
    MySharePreferencesUtils
            .setParam(application, AVATAR_URL,avatarUrl);
  }

  /**
   * 获取头像
   **/
  public String getAvatarUrl(){
    return (String) MySharePreferencesUtils.getParam(application,AVATAR_URL,"");
  }

  /**
   * 保存facebook用户信息
   * @param faceBookUser
   */
  public void setFaceBookUser(FaceBookUser faceBookUser){
    this.faceBookUser = faceBookUser;
  }

  /**
   * 获取facebook用户信息
   */
  public FaceBookUser getFaceBookUser(){
    return faceBookUser;
  }



  /**
   * 获取用户名
   */
  public String getUserName() {
    // Reads the cached field only, not preferences, so it returns "" until setLoginUser or
    // getLoginUser has run in this process.
    if (loginUser==null){
      return "";
    }else {
      return loginUser.getFarmer().getName();
    }
  }


  /**
   * 获取头像
   */
  public String getUserAvatar() {
    // Returns the user name stored after a successful avatar download, or "" if none has been
    // saved.
    return (String) MySharePreferencesUtils.getParam(application, AVATAR, "");
  }

  /**
   * 下载并保存头像
   */
  private void onDownLoad(final String imgUrl, final String userName,final  DownLoadAvatar downLoadAvatar) {
    // The download task is queued on the single-thread executor, so downloads never overlap one
    // another.
    runOnQueue(new DownLoadImageService(application, imgUrl, new ImageDownLoadCallBack() {
      @Override
      public void onDownLoadSuccess(File file) {
        String path = "";
        // On Android 11 (R) and later the file goes to an Images folder in the app-specific
        // external files directory; older versions use BaseAppliccation.getStorageDirectory().
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
          path = BaseAppliccation.getInstance().getExternalFilesDir("") + File.separator + "Images"
                  + File.separator;
        } else {
          path = BaseAppliccation.getStorageDirectory();
        }

        File cacheFile = null;
        try {
          // For example, user "amy" on R or later gives the path of the Images folder followed by
          // "/amy.png"; that folder path already ends in a separator, so one more slash is added.
          cacheFile = new File(path + "/" + userName + ".png");
        } catch (Exception e) {
          downLoadAvatar.downFail();
          //存入头像地址
          MySharePreferencesUtils.setParam(application, AVATAR, "");
        }

        // An existing file of the same name is deleted and created again before the copy.
        if (cacheFile.exists()) {
          cacheFile.delete();
          try {
            cacheFile.createNewFile();
          } catch (IOException e) {
            downLoadAvatar.downFail();
            //存入头像地址
            MySharePreferencesUtils.setParam(application, AVATAR, "");
          }
        }

        // A running byte total, used only for the log line.
        int byteSum = 0;
        try {
          InputStream inStream = new FileInputStream(file);
          FileOutputStream fs = new FileOutputStream(cacheFile);
          // Copies in 1 MiB chunks until read returns -1 at end of stream.
          byte[] buffer = new byte[1024 * 1024];
          int len;
          while ((len = inStream.read(buffer)) != -1) {
            byteSum += len;
            L.i("--->" + byteSum);
            fs.write(buffer, 0, len);
          }
          L.i("----->下载完成");
          inStream.close();
          fs.close();
          // Success is reported before AVATAR is saved, so a callback that reads getUserAvatar
          // still sees the old value.
          downLoadAvatar.downSuccess();
          //存入头像地址
          MySharePreferencesUtils.setParam(application, AVATAR, userName);

        } catch (Exception e) {
          // Any exception during the copy reports failure and blanks the stored avatar name.
          e.printStackTrace();
          L.i("头像下载失败");
          downLoadAvatar.downFail();
          //存入头像地址
          MySharePreferencesUtils.setParam(application, AVATAR, "");
        }
      }

      @Override
      public void onDownLoadFailed() {
        // A failed download is handled the same way as a failed copy.
        downLoadAvatar.downFail();
        //存入头像地址
        MySharePreferencesUtils.setParam(application, AVATAR, "");
      }
    }));
  }

  /**
   * Outcome callbacks for onDownLoad.
   */
  public interface DownLoadAvatar {
    void downSuccess();

    void downFail();
  }





}
