/*
 * Fetches one page of a special goods list for a given id through the data manager, parses the raw
 * response body into a SpecialGoodsListBean with Gson, and hands the result to the view. The
 * first-page method and the load-more method build the same request and differ only in the view
 * callback: one gives a fresh list, the other gives data to append. Each subscription goes to
 * addDisposabe in the base presenter. A failure in the stream or while reading the body ends at
 * the view's error view.
 */
package com.melsalix.qudaoge.composition.main.specialfragment.specialGoodsList;

import com.google.gson.Gson;
import com.melsalix.common.base.rxjava.ErrorDisposableObserver;
import com.melsalix.common.model.DataManager;
import com.melsalix.qudaoge.CommonParameter;
import com.melsalix.qudaoge.composition.BasePresenter;
import com.melsalix.qudaoge.entities.SpecialGoodsListBean;

import io.reactivex.disposables.Disposable;

import java.io.IOException;
import java.util.HashMap;
import java.util.Map;

import javax.inject.Inject;

import okhttp3.ResponseBody;

public class SpecialGoodListPresenter extends BasePresenter implements SpecialGoodListContract.Presenter {
    /**
     * Both fields are set once by the injected constructor and read by every request callback
     * below.
     */
    private DataManager mDataManager;
    private SpecialGoodListContract.View mBrandDesListView;

    @Inject
    public SpecialGoodListPresenter(DataManager dataManager, SpecialGoodListContract.View view){
        this.mDataManager = dataManager;
        this.mBrandDesListView = view;
    }

    @Override
    public void getSpecialGoodsListData(String id, int page) {
        // The map holds exactly two keys, id and page, and page is boxed to an Integer, so a call
        // with id "7" and page 3 sends those two values under those keys.
        Map<String, Object> map = new HashMap<>(2);
        map.put("id",id);
        map.put("page",page);
        Disposable disposable = mDataManager.getMainData(CommonParameter.specialGoodsList,map,
                new ErrorDisposableObserver<ResponseBody>() {
                    @Override
                    public void onNext(ResponseBody responseBody) {
                        try {
                            // string() reads the whole body into memory and can throw IOException,
                            // which the catch below turns into the error view.
                            String res = responseBody.string().toString();
                            Gson gson = new Gson();
                            // Gson maps the JSON field names onto SpecialGoodsListBean, and fields
                            // missing from the JSON keep their default values in the bean.
                            SpecialGoodsListBean listBrand = gson.fromJson(res,SpecialGoodsListBean.class);
                            mBrandDesListView.setBrandDetListData(listBrand);
                        } catch (IOException e) {
                            // If reading the body fails, the view switches to its error view.
                            e.printStackTrace();
                            mBrandDesListView.setErrorView();
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        // The base observer's onError runs first, and then the view switches to
                        // its error view.
                        super.onError(e);
                        mBrandDesListView.setErrorView();
                    }

                    @Override
                    public void onComplete() {

                    }
                });
        addDisposabe(disposable);
    }

    @Override
    public void getMoreSpecialGoodsListData(String id, int page) {
        Map<String, Object> map = new HashMap<>(2);
        map.put("id",id);
        map.put("page",page);
        Disposable disposable = mDataManager.getMainData(CommonParameter.specialGoodsList,map,
                new ErrorDisposableObserver<ResponseBody>() {
                    @Override
                    public void onNext(ResponseBody responseBody) {
                        try {
                            String res = responseBody.string().toString();
                            Gson gson = new Gson();
                            SpecialGoodsListBean listBrand = gson.fromJson(res,SpecialGoodsListBean.class);
                            mBrandDesListView.setMoreData(listBrand);
                        } catch (IOException e) {
                            e.printStackTrace();
                            mBrandDesListView.setErrorView();
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        mBrandDesListView.setErrorView();
                    }

                    @Override
                    public void onComplete() {

                    }
                });
        addDisposabe(disposable);
    }
}
