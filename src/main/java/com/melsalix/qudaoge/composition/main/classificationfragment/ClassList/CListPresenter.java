/*
 * Requests classification data for the list screen and passes the parsed result to the view. Each
 * request builds a parameter map and calls DataManager.getMainData with an endpoint constant and
 * an observer. The observer reads the body as a string, parses it with Gson into
 * ClassificationBean, and calls one of three view methods. Each returned Disposable goes to
 * addDisposabe so it is tracked with the presenter. Only the index request tells the view about a
 * body read failure, by passing null.
 */
package com.melsalix.qudaoge.composition.main.classificationfragment.ClassList;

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

public class CListPresenter extends BasePresenter implements CListContract.Presenter {
    private static final String TAG = "MePresenter";
    private DataManager mDataManager;
    private CListContract.View mMeView;

    /**
     * Takes the data source and view through injection; CListPresenter_Factory calls this
     * constructor.
     */
    @Inject
    public CListPresenter(DataManager dataManager, CListContract.View view) {
        mDataManager = dataManager;
        mMeView = view;
    }

    @Override
    public void getText() {

    }

    @Override
    public void getCListIndexData(String classid) {

        // The index request sends only goods_class, taken from the classid argument.
        Map<String, Object> map = new HashMap<>(2);
        map.put("goods_class", classid);
        // The response goes to the anonymous observer below; onComplete does nothing, so all work
        // happens in onNext.
        Disposable disposable = mDataManager.getMainData(
                CommonParameter.classificationinfo,
                map, new ErrorDisposableObserver<ResponseBody>() {
                    @Override
                    public void onNext(ResponseBody responseBody) {

                        try {
                            // string() reads and closes the body, so it can be consumed only once.
                            // If reading fails, the trace is printed and the view gets null.
                            // An empty body makes Gson return null, which is passed to the view as
                            // is.
                            String res = responseBody.string().toString();
                            Gson gson = new Gson();
                            ClassificationBean classinfo = gson.fromJson(res, ClassificationBean.class);

                            mMeView.setCListIndexData(classinfo);
                        } catch (IOException e) {
                            e.printStackTrace();
                            mMeView.setCListIndexData(null);
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        // Only the base observer's error handling runs; the view gets no callback
                        // when the request fails.
                        super.onError(e);

                    }

                    @Override
                    public void onComplete() {

                    }
                });

        // The subscription is handed over once it is created, so it is tracked from the moment the
        // request starts.
        addDisposabe(disposable);

    }

    @Override
    public void getRecommendedWares(String goods_class, String goods_mold, String order, String keyword) {
        Map<String, Object> map = new HashMap<>(2);
        map.put("goods_class", goods_class);
        map.put("goods_mold", goods_mold);
        map.put("order", order);
        map.put("keyword", keyword);
        // This first-page request always asks for page "1"; later pages go through
        // getMoreRecommendedWares with the caller's page.
        map.put("page", "1");

        Disposable disposable = mDataManager.getMainData(
                CommonParameter.classificationgoodsinfo,
                map, new ErrorDisposableObserver<ResponseBody>() {
                    @Override
                    public void onNext(ResponseBody responseBody) {

                        try {
                            String res = responseBody.string().toString();
                            Gson gson = new Gson();
                            ClassificationBean classinfo = gson.fromJson(res, ClassificationBean.class);

                            mMeView.setRecommendedWares(classinfo);
                        } catch (IOException e) {
                            // Unlike the index request, a read failure here only prints the trace;
                            // setRecommendedWares is not called.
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
    public void getMoreRecommendedWares(String goods_class, String goods_mold, String order, String keyword,String page) {
        Map<String, Object> map = new HashMap<>(2);
        map.put("goods_class", goods_class);
        map.put("goods_mold", goods_mold);
        map.put("order", order);
        map.put("keyword", keyword);
        // The page is sent as the caller's string without checks, so the caller tracks which page
        // comes next.
        map.put("page", page);

        Disposable disposable = mDataManager.getMainData(
                CommonParameter.classificationgoodsinfo,
                map, new ErrorDisposableObserver<ResponseBody>() {
                    @Override
                    public void onNext(ResponseBody responseBody) {

                        try {
                            String res = responseBody.string().toString();
                            Gson gson = new Gson();
                            ClassificationBean classinfo = gson.fromJson(res, ClassificationBean.class);

                            // Results go to setMoreRecommendedWares, so the view can tell an
                            // appended page from a fresh first page.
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
