/*
 * Declares two callbacks: one with no arguments, one taking a commodity number string.
 */
package com.selvenex.basecommon.callback;

public interface JumpBottomNavigationInterface {
    void jumpHomeCallBack();
    void jumpCategoryCallBack(String commodityNo);
}
