/*
 * Fetches a brand's goods from CommonParameter.brandGoodsList, parses the body with Gson into
 * BrandDesListBean and hands it to the view. getBrandDetListData reports first pages and failures
 * to the view, while getMoreData reports only pages it could read. Each subscription is kept in
 * its own field and registered with the base presenter, so closeDisposable can end it when the
 * screen goes.
 */
package com.melsalix.qudaoge.composition.main.bandfragment.brandListDetails;

import com.google.gson.Gson;
import com.melsalix.common.base.rxjava.ErrorDisposableObserver;
import com.melsalix.common.model.DataManager;
import com.melsalix.qudaoge.CommonParameter;
import com.melsalix.qudaoge.composition.BasePresenter;
import com.melsalix.qudaoge.entities.BrandDesListBean;

import io.reactivex.disposables.Disposable;

import java.io.IOException;
import java.util.HashMap;
import java.util.Map;

import javax.inject.Inject;

import okhttp3.ResponseBody;

public class BrandListDetailsPresenter extends BasePresenter implements BrandListDetailsContract.Presenter {
    private BrandListDetailsContract.View mBrandDesListView;
    private DataManager mDataManager;
    @Inject
    public BrandListDetailsPresenter(DataManager dataManager, BrandListDetailsContract.View view){
        mDataManager=dataManager;
        mBrandDesListView=view;
    }


    /**
     * Each field holds only the most recent subscription of its kind; a new call replaces the
     * reference.
     */
    private Disposable disposable1,disposable2;
    @Override
    public void getBrandDetListData(String id, String goods_class, int page) {

        // Initial capacity 2 fits the two entries, id and page.
        Map<String, Object> stringObjectMap = new HashMap<>(2);
        stringObjectMap.put("id", id);
        stringObjectMap.put("page", page);
        disposable1=mDataManager.getMainData(CommonParameter.brandGoodsList,stringObjectMap,new ErrorDisposableObserver<ResponseBody>(){
            @Override
            public void onNext(ResponseBody responseBody) {
                String response = null;
                try {
                    // responseBody.string() reads the whole body and closes it, so the body can be
                    // consumed only once.
                    response = responseBody.string().toString();
                    Gson gson=new Gson();
                    BrandDesListBean listBrand=gson.fromJson(response,BrandDesListBean.class);
                    mBrandDesListView.setBrandDetListData(listBrand);

                } catch (IOException e) {
                    // On a read failure the error view is shown, whose click retries the request.
                    e.printStackTrace();
                    mBrandDesListView.setErrorView();
                }
            }

            @Override
            public void onError(Throwable e) {
                // After the base observer handles the error, the view swaps in its error view and
                // stops any refresh.
                super.onError(e);
                mBrandDesListView.setErrorView();
            }

            @Override
            public void onComplete() {

            }
        });

        addDisposabe(disposable1);
    }

    @Override
    public void getMoreData(String id, String goods_class, int page) {
        // This request sends goods_class as well, making three entries.
        Map<String, Object> stringObjectMap = new HashMap<>(2);
        stringObjectMap.put("id", id);
        stringObjectMap.put("goods_class", goods_class);
        stringObjectMap.put("page",page);
        disposable2= mDataManager.getMainData(CommonParameter.brandGoodsList, stringObjectMap, new ErrorDisposableObserver<ResponseBody>() {
            @Override
            public void onNext(ResponseBody responseBody) {
                String response = null;
                try {
                    response = responseBody.string().toString();
                    Gson gson = new Gson();
                    BrandDesListBean listBrand = gson.fromJson(response, BrandDesListBean.class);
                    mBrandDesListView.setMoreData(listBrand);

                } catch (IOException e) {
                    // A read failure is only printed; the view gets no callback for this page.
                    e.printStackTrace();
                }
            }

            @Override
            public void onError(Throwable e) {
                // Errors go only to the base observer, and setMoreData is not called.
                super.onError(e);
            }

            @Override
            public void onComplete() {

            }
        });
        addDisposabe(disposable2);
    }




    /**
     * Disposes the latest first-page and load-more requests; calling it again is harmless, since
     * dispose on an already disposed subscription does nothing.
     */
    public void closeDisposable(){
        if(disposable1!=null)
            disposable1.dispose();
        if (disposable2!=null)
            disposable2.dispose();
    }
}
