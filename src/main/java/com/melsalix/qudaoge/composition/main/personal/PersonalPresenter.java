/*
 * Loads the signed-in user's profile for the personal screen. getUserData puts the id into a
 * parameter map and asks DataManager.getMainData for the CommonParameter.userInfo endpoint. It
 * then reads the response body as text, parses it with Gson into a UserBean, and hands that to the
 * view's setUserData. The resulting subscription is registered through addDisposabe from
 * BasePresenter.
 */
package com.melsalix.qudaoge.composition.main.personal;

import com.google.gson.Gson;
import com.melsalix.common.base.rxjava.ErrorDisposableObserver;
import com.melsalix.common.model.DataManager;
import com.melsalix.qudaoge.CommonParameter;
import com.melsalix.qudaoge.composition.BasePresenter;
import com.melsalix.qudaoge.entities.UserBean;

import io.reactivex.disposables.Disposable;

import java.io.IOException;
import java.util.HashMap;
import java.util.Map;

import javax.inject.Inject;

import okhttp3.ResponseBody;

public class PersonalPresenter extends BasePresenter
    implements PersonalContract.Presenter {

  private DataManager mDataManager;
  private PersonalContract.View mUserView;

  @Inject
  public PersonalPresenter(DataManager mDataManager, PersonalContract.View view) {
    this.mDataManager = mDataManager;
    this.mUserView = view;
  }

  @Override
  public void getUserData(String id) {
    // An initial capacity of 2 suits the single "id" entry.
    Map<String, Object> map = new HashMap<>(2);
    map.put("id", id);
    Disposable disposable =
        mDataManager.getMainData(CommonParameter.userInfo, map, new ErrorDisposableObserver<ResponseBody>() {
          @Override
          public void onNext(ResponseBody value) {
            try {
              // ResponseBody.string() reads the whole body, and an OkHttp body can be consumed
              // only once. If reading fails, the IOException is printed and setUserData is not
              // called.
              String res = value.string().toString();
              Gson gson = new Gson();
              // Only IOException is caught around this parse.
              UserBean listBrand = gson.fromJson(res, UserBean.class);
              mUserView.setUserData(listBrand);
            } catch (IOException e) {
              e.printStackTrace();
            }
          }

          @Override
          public void onError(Throwable t) {
            // Errors go to ErrorDisposableObserver's handling; the view is not notified here.
            super.onError(t);
          }

          @Override public void onComplete() {

          }
        });
    addDisposabe(disposable);
  }
}
