/*
 * Sends the area application and the role query as POST requests through DataManager. Each
 * response body is parsed as JSON into a CheckResultBean and passed to the view. Every
 * subscription's Disposable is handed to addDisposabe. Errors go to the base observer first, and
 * then the view is told to hide its dialog.
 */
package com.melsalix.qudaoge.composition.main.personal.spread;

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

public class SpreadPresenter extends BasePresenter implements SpreadContract.Presenter{

  private DataManager mDataManager;
  private SpreadContract.View spreadview;

  @Inject
  public SpreadPresenter(DataManager mDataManager, SpreadContract.View view){

    this.mDataManager = mDataManager;
    this.spreadview = view;

  }

  @Override
  public void spread(String uid, String username, String role, String province, String city,
      String classify) {
    Map<String, Object> map = new HashMap<>(2);
    map.put("uid", uid);
    map.put("username", username);
    map.put("role", role);
    map.put("province", province);
    map.put("city", city);
    map.put("classify", classify);
    // Posts the six fields to CommonParameter.spread; the Disposable this returns is passed to
    // addDisposabe below.
    Disposable disposable = mDataManager.getMainDataPost(CommonParameter.spread, map,
        new ErrorDisposableObserver<ResponseBody>() {
          // Errors go to the base observer, and the view hides its progress dialog.
          @Override public void onError(Throwable e) {
            super.onError(e);
            spreadview.hiddenProgressDialogView();
          }

          @Override public void onNext(ResponseBody responseBody) {
            try {
              // If reading the body throws IOException, only the stack trace is printed; neither
              // setSpread nor hiddenProgressDialogView is called.
              String res = responseBody.string().toString();
              Gson gson = new Gson();
              CheckResultBean listBrand = gson.fromJson(res, CheckResultBean.class);
              spreadview.setSpread(listBrand);
            } catch (IOException e) {
              e.printStackTrace();
            }
          }

          // Completion needs no work, because results and errors are handled in onNext and
          // onError.
          @Override public void onComplete() {

          }
        });
    addDisposabe(disposable);
  }

  @Override public void userRole(String uid) {
    Map<String, Object> map = new HashMap<>(2);
    map.put("uid", uid);
    // Follows the same pattern as spread, but posts only uid to CommonParameter.userRole and
    // delivers the parsed result to setUserRole.
    Disposable disposable = mDataManager.getMainDataPost(CommonParameter.userRole, map,
        new ErrorDisposableObserver<ResponseBody>() {
          @Override public void onError(Throwable e) {
            super.onError(e);
            spreadview.hiddenProgressDialogView();
          }

          @Override public void onNext(ResponseBody responseBody) {
            try {
              String res = responseBody.string().toString();
              Gson gson = new Gson();
              CheckResultBean listBrand = gson.fromJson(res, CheckResultBean.class);
              spreadview.setUserRole(listBrand);
            } catch (IOException e) {
              e.printStackTrace();
            }
          }

          @Override public void onComplete() {

          }
        });
    addDisposabe(disposable);
  }
}
