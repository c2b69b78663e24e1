/*
 * Fetches home-screen data for the view. Each public method puts one parameter in a map and asks
 * DataManager for the raw response of an endpoint constant. It then parses the body with Gson into
 * HomeIndex and hands the result to a view callback. The view and the DataManager arrive through
 * the injected constructor, and each request's Disposable is passed to BasePresenter's
 * addDisposabe. getText reports read and network failures through setErrorView, while
 * getRecommendedWares only prints a read failure.
 */
package com.melsalix.qudaoge.composition.main.homefragment;

import com.google.gson.Gson;
import com.melsalix.common.base.rxjava.ErrorDisposableObserver;
import com.melsalix.common.model.DataManager;
import com.melsalix.qudaoge.CommonParameter;
import com.melsalix.qudaoge.composition.BasePresenter;
import com.melsalix.qudaoge.entities.HomeIndex;

import io.reactivex.disposables.Disposable;

import java.io.IOException;
import java.util.HashMap;
import java.util.Map;

import javax.inject.Inject;

import okhttp3.ResponseBody;

public class HomePresenter extends BasePresenter implements HomeContract.Presenter {
    private static final String TAG = "DetialPresenter";
    private DataManager mDataManager;
    private HomeContract.View mHomeView;

    @Inject
    public HomePresenter(DataManager dataManager, HomeContract.View view) {
        this.mDataManager = dataManager;
        this.mHomeView = view;
    }

    @Override
    public void getRecommendedWares(int page) {
        // The map carries only the page number; the caller decides which page to ask for.
        Map<String, Object> paramMap = new HashMap(2);
        paramMap.put("page", page);
        Disposable disposable = mDataManager.getMainData(CommonParameter.homeMore, paramMap, new ErrorDisposableObserver<ResponseBody>() {
            @Override
            public void onNext(ResponseBody responseBody) {
                try {
                    // string() reads the whole body as text and can throw IOException, which the
                    // catch below handles.
                    String json = responseBody.string().toString();
                    Gson gson = new Gson();
                    // Both endpoints parse into the same HomeIndex type; only the view callback
                    // differs.
                    HomeIndex result = gson.fromJson(json, HomeIndex.class);
                    mHomeView.setRecommendedWares(result);
                } catch (IOException e) {
                    // A failed read prints the trace and leaves the view as it is; no error view
                    // is shown for this request.
                    e.printStackTrace();
                }
            }

            @Override
            public void onComplete() {

            }
        });
        // The subscription goes to addDisposabe together with every other request this presenter
        // starts.
        addDisposabe(disposable);

    }

    @Override
    public void getText(String id) {
        Map<String, Object> paramMap = new HashMap(2);
        paramMap.put("id", id);
        Disposable disposable = mDataManager.getMainData(CommonParameter.home, paramMap, new ErrorDisposableObserver<ResponseBody>() {
            @Override
            public void onNext(ResponseBody responseBody) {
                try {
                    String json = responseBody.string().toString();
                    Gson gson = new Gson();
                    HomeIndex result = gson.fromJson(json, HomeIndex.class);
                    mHomeView.setHomeIndexData(result);
                } catch (IOException e) {
                    e.printStackTrace();
                    // A failed read shows the same error view as a network error reported through
                    // onError.
                    mHomeView.setErrorView();
                }
            }

            @Override
            public void onError(Throwable e) {
                // ErrorDisposableObserver's own handling runs first, and then the view switches to
                // its error state.
                super.onError(e);
                mHomeView.setErrorView();
            }

            @Override
            public void onComplete() {

            }
        });
        addDisposabe(disposable);

    }


}
