/*
 * Loads the new-goods list from the server for the view, one page at a time. getBrandDetListData
 * serves the first load and getMoreData serves further pages. Both send the page number as the
 * only query field to the same CommonParameter.newGoodsList endpoint, parse the raw response body
 * with Gson into a BrandDesListBean, and hand that bean to the view. Each subscription is passed
 * to addDisposabe of the base presenter.
 */
package com.melsalix.qudaoge.composition.main.newfragment;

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

public class NewGoodsListPresenter extends BasePresenter implements NewGoodsListContract.Presenter {
    private DataManager mDataManager;
    private NewGoodsListContract.View mBrandDesListView;

    @Inject
    public NewGoodsListPresenter(DataManager mDataManager, NewGoodsListContract.View view) {
        this.mDataManager = mDataManager;
        mBrandDesListView = view;
    }

    @Override
    public void getBrandDetListData(int page) {
        // Capacity 2 is only a sizing hint, since the map holds the single "page" entry; for
        // example, page 1 gives {page=1}.
        Map<String, Object> map = new HashMap<>(2);
        map.put("page", page);
        Disposable disposable = mDataManager.getMainData(CommonParameter.newGoodsList, map, new ErrorDisposableObserver<ResponseBody>() {
            @Override
            public void onNext(ResponseBody value) {
                try {
                    // A body that cannot be read is logged and the error view is shown.
                    String res = value.string().toString();
                    Gson gson = new Gson();
                    // Gson returns null for an empty body, and that null reaches
                    // setBrandDetListData unchanged.
                    BrandDesListBean listBrand = gson.fromJson(res, BrandDesListBean.class);
                    mBrandDesListView.setBrandDetListData(listBrand);
                } catch (IOException e) {
                    e.printStackTrace();
                    mBrandDesListView.setErrorView();
                }
            }

            @Override
            public void onError(Throwable e) {
                // The base observer handles the error first, and the view is told afterwards.
                super.onError(e);
                // Only the first-page request shows the error view. A failed getMoreData hands
                // null to setMoreData.
                mBrandDesListView.setErrorView();
            }

            @Override
            public void onComplete() {

            }
        });
        addDisposabe(disposable);
    }

    @Override
    public void getMoreData(int page) {
        // This is the same single-entry query as getBrandDetListData, and the caller picks the
        // page number.
        Map<String, Object> map = new HashMap<>(2);
        map.put("page", page);
        Disposable disposable = mDataManager.getMainData(CommonParameter.newGoodsList, map, new ErrorDisposableObserver<ResponseBody>() {
            @Override
            public void onNext(ResponseBody value) {
                try {
                    String res = value.string().toString();
                    Gson gson = new Gson();
                    BrandDesListBean listBrand = gson.fromJson(res, BrandDesListBean.class);
                    // Parsing matches the first-page request, but the result goes to setMoreData
                    // instead of setBrandDetListData.
                    mBrandDesListView.setMoreData(listBrand);
                } catch (IOException e) {
                    // Here a read failure is only logged, and the view gets no call.
                    e.printStackTrace();
                }
            }

            @Override
            public void onError(Throwable e) {
                super.onError(e);
                mBrandDesListView.setMoreData(null);
            }

            @Override
            public void onComplete() {

            }
        });
        addDisposabe(disposable);
    }
}
