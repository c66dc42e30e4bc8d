/*
 * Keeps one static JumpBottomNavigationInterface and forwards calls to it. setCallBack must run
 * before either forwarding method, which otherwise throws NullPointerException; a later
 * setCallBack replaces the earlier one.
 */
package com.selvenex.basecommon.callback;

public class JumpBottomNavigationUtils {
    private static JumpBottomNavigationInterface mCallBack;
    public static void setCallBack(JumpBottomNavigationInterface callBack){
        mCallBack = callBack;
    }
    public static void doCallBackMethod(){
        mCallBack.jumpHomeCallBack();
    }
    public static void doCategoryCallBackMethod(String commodityNo){
        mCallBack.jumpCategoryCallBack(commodityNo);
    }
}
