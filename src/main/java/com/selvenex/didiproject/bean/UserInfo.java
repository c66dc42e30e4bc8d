/*
 * Holds one logged-in farmer record behind a getter and setter.
 */
package com.selvenex.didiproject.bean;

import com.selvenex.basecommon.bean.LoginUser;

public class UserInfo {
    LoginUser.FarmerDTO userInfo;

    public LoginUser.FarmerDTO getUserInfo() {
        return userInfo;
    }

    public void setUserInfo(LoginUser.FarmerDTO userInfo) {
        this.userInfo = userInfo;
    }
}
