/*
 * Sends search and Ouath requests through DataManager.getMainData and hands the decoded replies to
 * the view. Each public method builds a parameter map and subscribes an ErrorDisposableObserver.
 * That observer reads the response body as a string, parses it with Gson into a bean and passes it
 * to the matching View setter. The returned Disposable is then given to BasePresenter through
 * addDisposabe. The DataManager and view are fixed at construction and shared by every request.
 */
package com.melsalix.qudaoge.composition.main.activitybase;

import android.util.Log;

import com.google.gson.Gson;
import com.melsalix.common.base.rxjava.ErrorDisposableObserver;
import com.melsalix.common.model.DataManager;
import com.melsalix.qudaoge.CommonParameter;
import com.melsalix.qudaoge.composition.BasePresenter;
import com.melsalix.qudaoge.entities.CheckResultBean;
import com.melsalix.qudaoge.entities.HotSearchBean;

import io.reactivex.disposables.Disposable;

import java.io.IOException;
import java.util.HashMap;
import java.util.Map;

import okhttp3.ResponseBody;

public class MainBasePresenter extends BasePresenter implements MainBaseContract.Presenter {
    private static final String TAG = "MainBasePresenter";
    private DataManager mDataManager;
    private MainBaseContract.View mMainView;

    /**
     * Keeps the data source and the view for the presenter's whole lifetime; neither argument is
     * checked for null.
     */
    public MainBasePresenter(DataManager dataManager, MainBaseContract.View mainView) {
        this.mDataManager = dataManager;
        this.mMainView = mainView;
    }


    @Override
    public void getSearchGoods(String keyword, String type) {
        Log.e("keyword", keyword);
        // Holds the keyword and type query parameters sent to the searchGoodsInfo endpoint.
        Map<String, Object> map = new HashMap<>(2);
        map.put("keyword", keyword);
        map.put("type", type);
        Disposable disposable = mDataManager.getMainData(CommonParameter.searchGoodsInfo, map, new ErrorDisposableObserver<ResponseBody>() {
            @Override
            public void onNext(ResponseBody responseBody) {
                try {

                    // ResponseBody.string() reads the whole body at once and throws IOException if
                    // the read fails; that exception is caught below and only printed, so the view
                    // gets no callback in that case.
                    String res = responseBody.string().toString();
                    Gson gson = new Gson();
                    HotSearchBean.SearchGoods resulet = gson.fromJson(res, HotSearchBean.SearchGoods.class);
                    mMainView.setSearchGoods(resulet);
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onError(Throwable e) {
                // Defers to ErrorDisposableObserver's own error handling; no view setter is called
                // when the request fails.
                super.onError(e);
            }

            @Override
            public void onComplete() {

            }
        });
        addDisposabe(disposable);

    }


    /**
     * Same request, parameters and parsing as getSearchGoods, but the result goes to
     * setSearchGoods2, so the view can tell the two callers' results apart.
     */
    @Override
    public void getSearchGoods2(String keyword, String type) {
        Map<String, Object> map = new HashMap<>(2);
        map.put("keyword", keyword);
        map.put("type", type);
        Disposable disposable = mDataManager.getMainData(CommonParameter.searchGoodsInfo, map, new ErrorDisposableObserver<ResponseBody>() {
            @Override
            public void onNext(ResponseBody responseBody) {
                try {

                    String res = responseBody.string().toString();
                    Gson gson = new Gson();
                    HotSearchBean.SearchGoods resulet = gson.fromJson(res, HotSearchBean.SearchGoods.class);
                    mMainView.setSearchGoods2(resulet);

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


    /**
     * Requests the given url as is, with an empty parameter map. The raw reply is logged at error
     * level under TAG, then parsed as CheckResultBean and delivered to setOuathResult.
     */
    @Override
    public void getOuathResult(String url) {
        Map<String, Object> map = new HashMap<>(2);
        Disposable disposable = mDataManager.getMainData(url, map, new ErrorDisposableObserver<ResponseBody>() {
            @Override
            public void onNext(ResponseBody responseBody) {
                try {

                    String res = responseBody.string().toString();

                    Log.e(TAG, res);

                    Gson gson = new Gson();
                    CheckResultBean resulet = gson.fromJson(res, CheckResultBean.class);
                    mMainView.setOuathResult(resulet);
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
