/*
 * Fetches the brand list for a category id and page from DataManager, parses the raw response body
 * with Gson into BrandListBean, and hands it to the view. getBListIndexData serves the first page
 * or a refresh, and sends both read failures and request errors to the view's error method.
 * getRecommendedWares serves appended pages and only logs failures. Each call's subscription is
 * kept in its own field and also given to addDisposabe, so closeDisposable cancels the latest of
 * each kind.
 */
package com.melsalix.qudaoge.composition.main.bandfragment.bandList;

import com.google.gson.Gson;
import com.melsalix.common.base.rxjava.ErrorDisposableObserver;
import com.melsalix.common.model.DataManager;
import com.melsalix.qudaoge.CommonParameter;
import com.melsalix.qudaoge.composition.BasePresenter;
import com.melsalix.qudaoge.entities.BrandListBean;

import io.reactivex.disposables.Disposable;

import java.io.IOException;
import java.util.HashMap;
import java.util.Map;

import javax.inject.Inject;

import okhttp3.ResponseBody;

public class BListPresenter extends BasePresenter implements  BListContract.Presenter {

  @SuppressWarnings("unused") private static final String TAG = "MePresenter";
  private DataManager mDataManager;
  private BListContract.View mMeView;
  /**
   * Latest subscription from getBListIndexData; a newer call overwrites it.
   */
  private  Disposable disposable1;
  /**
   * Latest subscription from getRecommendedWares; a newer call overwrites it.
   */
  private Disposable disposable2;
  @Inject
  public BListPresenter(DataManager dataManager, BListContract.View view) {
    mDataManager = dataManager;
    mMeView = view;
  }

  @Override public void getBListIndexData(String id,int page) {
      Map<String, Object> map = new HashMap<>(2);
      map.put("id", id);
      map.put("page",page);
      // Both fetches hit the same brandList endpoint with the same id and page; only the callback
      // differs.
      disposable1=mDataManager.getMainData(CommonParameter.brandList, map, new ErrorDisposableObserver<ResponseBody>() {
          @Override
          public void onNext(ResponseBody responseBody) {
              String res = null;
              try {
                  // The response body can be read only once. A read failure is logged and shows
                  // the error view.
                  res = responseBody.string().toString();
                  Gson gson = new Gson();
                  BrandListBean oauthChecBean = gson.fromJson(res,BrandListBean.class);
                  mMeView.setBListIndexData(oauthChecBean);
              } catch (IOException e) {
                  e.printStackTrace();
                  mMeView.setMoreRecommendedWares();
              }
          }
          @Override
          public void onError(Throwable e) {
              // The base observer's own error handling runs first, then the view shows its error
              // state.
              super.onError(e);
              mMeView.setMoreRecommendedWares();
          }
          @Override
          public void onComplete() {

          }
      });
      addDisposabe(disposable1);
  }

  @Override public void getRecommendedWares( String id,int page) {
      Map<String, Object> map = new HashMap<>(2);
      map.put("id", id);
      map.put("page",page);
      disposable2=mDataManager.getMainData(CommonParameter.brandList, map, new ErrorDisposableObserver<ResponseBody>() {
          @Override
          public void onNext(ResponseBody responseBody) {
              String res = null;
              try {
                  res = responseBody.string().toString();
                  Gson gson = new Gson();
                  BrandListBean oauthChecBean = gson.fromJson(res,BrandListBean.class);
                  mMeView.setRecommendedWares(oauthChecBean);
              } catch (IOException e) {
                  e.printStackTrace();
              }
          }

          @Override
          public void onError(Throwable e) {
              // Request errors for a next page go only to the base observer; the view is not
              // called.
              super.onError(e);

          }

          @Override
          public void onComplete() {

          }
      });
      addDisposabe(disposable2);
  }

    /**
     * Each field stays null until its method has run once, hence the checks.
     */
    public void closeDisposable(){
        if (disposable1!=null){
            disposable1.dispose();
        }
        if (disposable2!=null){
            disposable2.dispose();
        }
    }
}
