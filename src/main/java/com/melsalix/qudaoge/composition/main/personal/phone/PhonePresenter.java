/*
 * Sends PhoneActivity's requests through DataManager and hands each parsed reply back to the view.
 * Each method builds a parameter map and starts a call with an ErrorDisposableObserver. The
 * observer parses the response body into a CheckResultBean with Gson and passes it to the matching
 * View callback. The returned Disposable is registered through BasePresenter's addDisposabe. The
 * view and the DataManager come from the constructor and are shared by all three requests.
 */
package com.melsalix.qudaoge.composition.main.personal.phone;

import com.google.gson.Gson;
import com.melsalix.common.base.rxjava.ErrorDisposableObserver;
import com.melsalix.common.model.DataManager;
import com.melsalix.qudaoge.CommonParameter;
import com.melsalix.qudaoge.composition.BasePresenter;
import com.melsalix.qudaoge.entities.CheckResultBean;

import io.reactivex.disposables.Disposable;

import java.io.IOException;
import java.util.HashMap;
import java.util.Map;

import javax.inject.Inject;

import okhttp3.ResponseBody;

public class PhonePresenter extends BasePresenter implements
    PhoneContract.Presenter {

  private PhoneContract.View registView;
  private DataManager mDataManager;

  @Inject
  public PhonePresenter(DataManager mDataManager,
      PhoneContract.View view) {
    this.mDataManager = mDataManager;
    this.registView = view;
  }

  @Override
  public void updatePhone(String id,String mobile,String code) {
    Map<String, Object> map = new HashMap<>(2);
    map.put("id",id);
    map.put("username", mobile);
    map.put("code", code);
    // Only updatePhone goes through getMainDataPost; the other two requests use getMainData.
    Disposable disposable=mDataManager.getMainDataPost(CommonParameter.phoneSet,map,new ErrorDisposableObserver<ResponseBody>() {
      @Override
      public void onNext(ResponseBody responseBody) {
        try {
          // string() reads the whole body. An IOException here is only logged, so the view gets no
          // callback for that request.
          String res=responseBody.string().toString();
          Gson gson=new Gson();
          CheckResultBean resulet=gson.fromJson(res,CheckResultBean.class);
          registView.setUpdatePhoneResult(resulet);
        } catch (IOException e) {
          e.printStackTrace();
        }
      }

      @Override
      public void onError(Throwable e) {
        // Defers to the inherited error handling; this class makes no View callback on error.
        super.onError(e);
      }

      @Override
      public void onComplete() {

      }
    });
    addDisposabe(disposable);
  }

  @Override
  public void getUserAvailable(String mobile) {
    Map<String, Object> map = new HashMap<>(2);
    // The availability check sends the number under "mobile", while updatePhone and getCodeDate
    // send it under "username".
    map.put("mobile", mobile);
    Disposable disposable=mDataManager.getMainData(CommonParameter.usernameAvailable,map,new ErrorDisposableObserver<ResponseBody>() {
      @Override
      public void onNext(ResponseBody responseBody) {
        try {
          String res=responseBody.string().toString();
          Gson gson=new Gson();
          CheckResultBean resulet=gson.fromJson(res,CheckResultBean.class);
          registView.setUserAvailable(resulet);
        } catch (IOException e) {
          e.printStackTrace();
        }
      }

      @Override
      public void onError(Throwable e) {
        super.onError(e);
      }

      @Override
      public void onComplete() {

      }
    });
    addDisposabe(disposable);
  }

  @Override
  public void getCodeDate(String mobile) {
    Map<String, Object> map = new HashMap<>(2);
    map.put("username", mobile);
    Disposable disposable=mDataManager.getMainData(CommonParameter.getAvailabkeCode,map,new ErrorDisposableObserver<ResponseBody>() {
      @Override
      public void onNext(ResponseBody responseBody) {
        try {
          String res=responseBody.string().toString();
          Gson gson=new Gson();
          CheckResultBean resulet=gson.fromJson(res,CheckResultBean.class);
          // setCodeDate resets the countdown in the activity whenever statecode is not "0".
          registView.setCodeDate(resulet);
        } catch (IOException e) {
          e.printStackTrace();
        }
      }

      @Override
      public void onError(Throwable e) {
        super.onError(e);
      }

      @Override
      public void onComplete() {

      }
    });
    addDisposabe(disposable);
  }
}
