/*
 * Presenter that holds its view and its host, which is an activity or a fragment. When the host is
 * a BaseActivity or BaseFragment, the constructor registers the presenter as the host's
 * LifeCycleListener. Only onDestroy does any work: it drops the request objects, clears both
 * references and nulls the strong copies. Request bodies are built by putting data into one shared
 * BaseRequest and serializing the whole wrapper, so setRequestBody needs onDestroy not to have
 * run.
 */
package com.selvenex.basecommon.base;

import android.os.Bundle;
import android.util.Log;

import com.selvenex.basecommon.http.retrofit.BaseRequest;
import com.google.gson.Gson;

import java.lang.ref.Reference;
import java.lang.ref.WeakReference;

import okhttp3.MediaType;
import okhttp3.RequestBody;

public class BasePresenter<V, T> implements LifeCycleListener {


  /**
   * View接口类型的弱引用
   */
  protected Reference<V> mViewRef;
  protected Reference<T> mActivityRef;
  /**
   * These fields keep strong copies taken at attach time, cleared by onDestroy. getView and
   * getActivity read through the references and return null after onDestroy.
   */
  protected V mView;
  protected T mActivity;

  private RequestBody requestBody;
  private BaseRequest baseRequest;

  public BasePresenter(V view,T activity) {
    attachView(view);
    attachActivity(activity);
    // Must follow attachActivity, because setListener reads the host through getActivity().
    setListener(activity);
    baseRequest = new BaseRequest();
  }

  /**
   * Each call replaces the data on the same BaseRequest, logs its JSON under the tag "json", and
   * returns it as an application/json UTF-8 body.
   */
  public RequestBody setRequestBody(Object data){
    baseRequest.setData(data);
    Log.i("json",new Gson().toJson(baseRequest));
    requestBody = RequestBody
            .create(MediaType.parse("application/json; charset=utf-8")
                    , new Gson().toJson(baseRequest));

    return requestBody;
  }

  /**
   * The type is tested on the argument but the cast is applied to getActivity(), which is the same
   * object while the reference holds. A host of any other type gets no registration, so onDestroy
   * must then be called by hand.
   */
  private void setListener(T activity) {
    if (getActivity() != null) {
      if (activity instanceof BaseActivity) {
        ((BaseActivity)getActivity()).setOnLifeCycleListener(this);
      }

      if (activity instanceof BaseFragment) {
        ((BaseFragment)getActivity()).setOnLifeCycleListener(this);
      }
    }
  }

  /**
   * 建立View层的弱引用
   *
   * @param view
   */
  private void attachView(V view) {
    mViewRef = new WeakReference<V>(view);
    // The strong copy is taken right away, while the view argument is still in hand.
    mView = mViewRef.get();
  }

  /**
   * 建立Activity层的弱引用
   *
   * @param activity
   */
  private void attachActivity(T activity) {
    mActivityRef = new WeakReference<T>(activity);
    mActivity = mActivityRef.get();
  }

  /**
   * 断开View层的弱引用
   */
  private void detachView() {
    // If the referent is already gone, the reference object stays, and getView still returns null.
    if (isViewAttached()) {
      mViewRef.clear();
      mViewRef = null;
    }
  }

  private void detachActivity() {
    if (isActivityAttached()) {
      mActivityRef.clear();
      mActivityRef = null;
    }
  }

  /**
   * 返回View层的实例对象
   */
  public V getView() {
    return mViewRef == null ? null : mViewRef.get();
  }

  /**
   * 获取Activity实例对象
   */
  public T getActivity() {
    return mActivityRef == null ? null : mActivityRef.get();
  }

  public boolean isViewAttached() {
    // True only while the reference exists and its referent has not been collected.
    return mViewRef != null && mViewRef.get() != null;
  }

  public boolean isActivityAttached() {
    return mActivityRef != null && mActivityRef.get() != null;
  }

  @Override
  public void onCreate(Bundle savedInstanceState) {

  }

  @Override
  public void onStart() {

  }

  @Override
  public void onResume() {

  }

  @Override
  public void onPause() {

  }

  @Override
  public void onStop() {

  }

  @Override
  public void onRestart() {

  }

  @Override
  public void onDestroy() {
    if (requestBody!=null)
    requestBody = null;
    if (baseRequest!=null){
      baseRequest = null;
    }
    detachView();
    detachActivity();
    mView = null;
    mActivity = null;
  }
}
