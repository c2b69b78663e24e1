/*
 * Fetches data for the sub-category screen and hands parsed results to the injected view. Each
 * request builds a parameter map and calls DataManager.getMainData with an endpoint constant from
 * CommonParameter. onNext reads the body as a string, parses it with Gson into ClassificationBean
 * and calls the matching set method on the view. Each subscription is passed to addDisposabe in
 * the base presenter. The two goods requests share an endpoint and differ only in the page sent
 * and the view method that receives the result.
 */
package com.melsalix.qudaoge.composition.main.classificationfragment.ClassNextList;

import com.google.gson.Gson;
import com.melsalix.common.base.rxjava.ErrorDisposableObserver;
import com.melsalix.common.model.DataManager;
import com.melsalix.qudaoge.CommonParameter;
import com.melsalix.qudaoge.composition.BasePresenter;
import com.melsalix.qudaoge.entities.ClassificationBean;

import io.reactivex.disposables.Disposable;

import java.io.IOException;
import java.util.HashMap;
import java.util.Map;

import javax.inject.Inject;

import okhttp3.ResponseBody;

public class CListNextPresenter extends BasePresenter implements CListNextContract.Presenter{
    private static final String TAG = "MePresenter";
    /**
     * Both references are supplied once by the injected constructor and never replaced.
     */
    private DataManager mDataManager;
    private CListNextContract.View mMeView;


    @Inject
    public CListNextPresenter(DataManager dataManager, CListNextContract.View mainView ) {
        this.mDataManager = dataManager;
        this.mMeView = mainView;
    }

    @Override
    public void getText() {

    }

    /**
     * Sends only goods_class. The view receives the parsed ClassificationBean, or null when
     * reading the body fails.
     */
    @Override
    public void getCListIndexData(String classid) {
        Map<String, Object> map = new HashMap<>(2);
        map.put("goods_class", classid);
        Disposable disposable = mDataManager.getMainData(CommonParameter.classificationnextinfo,
                map, new ErrorDisposableObserver<ResponseBody>() {
            @Override
            public void onNext(ResponseBody responseBody) {
                try {
                    // string() consumes the whole body, which can be read only once. On
                    // IOException the trace is printed and the view gets null.
                    String res =responseBody.string().toString();
                    Gson gson=new Gson();
                    // Malformed JSON raises a Gson JsonSyntaxException, which the IOException
                    // catch below does not handle.
                    ClassificationBean classinfo =gson.fromJson(res,ClassificationBean.class);
                    mMeView.setCListIndexData(classinfo);
                } catch (IOException e) {
                    e.printStackTrace();
                    mMeView.setCListIndexData(null);
                }
            }

            // Errors go only to ErrorDisposableObserver's handling. The view is not told, so it
            // keeps whatever it showed before.
            @Override
            public void onError(Throwable e) {
                super.onError(e);
            }

            @Override
            public void onComplete() {

            }
        });
        // The subscription is handed to the base presenter through addDisposabe; nothing in this
        // class disposes it.
        addDisposabe(disposable);
    }

    /**
     * Loads the first page: page is fixed at "1", and goods_class, goods_mold, order and keyword
     * are sent as given.
     */
    @Override
    public void getRecommendedWares(String goods_class, String goods_mold, String order, String keyword) {
        Map<String, Object> map = new HashMap<>(2);
        map.put("goods_class", goods_class);
        map.put("goods_mold", goods_mold);
        map.put("order",order);
        map.put("keyword",keyword);
        map.put("page","1");
        Disposable disposable = mDataManager.getMainData(CommonParameter.classificationnextgoodsinfo,
                map, new ErrorDisposableObserver<ResponseBody>() {
            @Override
            public void onNext(ResponseBody responseBody) {
                try {
                    String res =responseBody.string().toString();
                    Gson gson=new Gson();
                    ClassificationBean classinfo =gson.fromJson(res,ClassificationBean.class);
                    mMeView.setRecommendedWares(classinfo);
                } catch (IOException e) {
                    // Unlike getCListIndexData, a failed body read here only prints the trace and
                    // the view is not called.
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
     * Sends the same request as getRecommendedWares but with the caller's page string, for example
     * "2" for the second page. Results go to setMoreRecommendedWares instead.
     */
    @Override
    public void getMoreRecommendedWares(String goods_class, String goods_mold, String order, String keyword, String page) {
        Map<String, Object> map = new HashMap<>(2);
        map.put("goods_class", goods_class);
        map.put("goods_mold", goods_mold);
        map.put("order",order);
        map.put("keyword",keyword);
        map.put("page",page);
        Disposable disposable = mDataManager.getMainData(CommonParameter.classificationnextgoodsinfo,
                map, new ErrorDisposableObserver<ResponseBody>() {
            @Override
            public void onNext(ResponseBody responseBody) {
                try {
                    String res =responseBody.string().toString();
                    Gson gson=new Gson();
                    ClassificationBean classinfo =gson.fromJson(res,ClassificationBean.class);
                    mMeView.setMoreRecommendedWares(classinfo);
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
