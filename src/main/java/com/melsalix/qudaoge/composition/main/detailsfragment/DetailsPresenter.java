/*
 * Loads goods details and a coupon link through DataManager, parses each raw response body with
 * Gson into DetailsBean types and passes the result to the DetailsContract.View. Each request
 * stores its Disposable in its own field and also registers it with addDisposabe; closeDisposable
 * disposes the latest of each. An IOException while reading a body gives the view null, while
 * request errors go to ErrorDisposableObserver's onError.
 */
package com.melsalix.qudaoge.composition.main.detailsfragment;

import com.google.gson.Gson;
import com.melsalix.common.base.rxjava.ErrorDisposableObserver;
import com.melsalix.common.model.DataManager;
import com.melsalix.qudaoge.CommonParameter;
import com.melsalix.qudaoge.composition.BasePresenter;
import com.melsalix.qudaoge.entities.DetailsBean;

import io.reactivex.disposables.Disposable;

import java.io.IOException;
import java.util.HashMap;
import java.util.Map;

import javax.inject.Inject;

import okhttp3.ResponseBody;

public class DetailsPresenter extends BasePresenter implements DetailsContract.Presenter {

    /**
     * Each field holds only the most recent subscription of its request; a repeated call replaces
     * it, so closeDisposable reaches only the latest one, while earlier ones stay registered
     * through addDisposabe.
     */
    private Disposable disposable1;
    private Disposable disposable2;

    private DataManager mDataManager;

    private DetailsContract.View mBrandDesListView;

    /**
     * Called by DetailsPresenter_Factory with a DataManager and the view that
     * DetailsPresenterModule provides.
     */
    @Inject
    public DetailsPresenter(DataManager dataManager, DetailsContract.View mBrandDesListView) {
        mDataManager = dataManager;
        this.mBrandDesListView = mBrandDesListView;
    }

    @Override
    public void getGoodsDetListData(String id,String uid,String page) {

        // Sends the goods id code, user id and page as given; null arguments go into the map
        // unchanged.
        Map<String, Object> map = new HashMap<>(2);
        map.put("goods_id_code",id);
        map.put("uid",uid);
        map.put("page",page);

        disposable1 = mDataManager.getMainData(CommonParameter.detailsInfo, map, new ErrorDisposableObserver<ResponseBody>() {
            @Override
            public void onNext(ResponseBody responseBody) {
                try {
                    // The body can be read only once. On IOException the error is logged and the
                    // view gets null, as for an empty result.
                    String res = responseBody.string().toString();
                    Gson gson = new Gson();
                    DetailsBean listBrand = gson.fromJson(res, DetailsBean.class);
                    mBrandDesListView.setGoodsDetListData(listBrand);

                } catch (IOException e) {
                    e.printStackTrace();
                    mBrandDesListView.setGoodsDetListData(null);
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
        addDisposabe(disposable1);
    }

    @Override
    public void getGoodsJdCoupons(String jpid, String goods_id_code, String coupon) {
        Map<String, Object> map = new HashMap<>(2);
        map.put("jpid",jpid);
        map.put("goods_id_code",goods_id_code);
        map.put("coupon",coupon);
        // Posts jpid, goods id code and coupon; the reply is parsed into
        // DetailsBean.goodsCouponBean and handed to setGoodsJdCoupon, or null goes there if
        // reading the body fails.
        disposable2 = mDataManager.getMainDataPost(CommonParameter.getjdGoodsLink, map, new ErrorDisposableObserver<ResponseBody>() {
            @Override
            public void onNext(ResponseBody responseBody) {
                try {
                    String res = responseBody.string().toString();
                    Gson gson = new Gson();
                    DetailsBean.goodsCouponBean listBrand = gson.fromJson(res, DetailsBean.goodsCouponBean.class);
                    mBrandDesListView.setGoodsJdCoupon(listBrand);

                } catch (IOException e) {
                    e.printStackTrace();
                    mBrandDesListView.setGoodsJdCoupon(null);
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
        addDisposabe(disposable2);
    }

    /**
     * The null checks cover a call made before the matching request has ever started.
     */
    public  void closeDisposable(){
        if (disposable1!=null){
            disposable1.dispose();
        }
        if (disposable2!=null){
            disposable2.dispose();
        }
    }

}
