package com.selvenex.basecommon.base;

/**
 * Contract for loading states and short toast messages on screen.
 */
public interface IBaseView {

  void startLoading();
  void errorLoading();
  void closeLoading();
  void showLoading();
  void showToast(String msg);
}
