/*
 * Sends the main screen's network requests through DataManager.getMainData, passing a small map
 * with the user id. Each observer reads the ResponseBody as a string, parses it with Gson into
 * CheckResultBean or HomeIndex, and hands the object to the view. Every subscription goes through
 * addDisposabe, so destory can clear them all when the activity is destroyed. Only getText drives
 * the progress dialog, hiding it on both error and completion.
 */
package com.melsalix.qudaoge.composition.main;

import android.util.Log;

import com.google.gson.Gson;
import com.melsalix.common.base.rxjava.ErrorDisposableObserver;
import com.melsalix.common.model.DataManager;
import com.melsalix.qudaoge.CommonParameter;
import com.melsalix.qudaoge.composition.BasePresenter;
import com.melsalix.qudaoge.entities.CheckResultBean;
import com.melsalix.qudaoge.entities.HomeIndex;

import io.reactivex.disposables.Disposable;

import java.io.IOException;
import java.util.HashMap;
import java.util.Map;

import javax.inject.Inject;

import okhttp3.ResponseBody;

public class MainPresenter extends BasePresenter implements MainContract.Presenter {
    private static final String TAG = "MainBasePresenter";
    private MainContract.View mMainView;
    private DataManager mDataManager;

    @Inject
    public MainPresenter(DataManager dataManager, MainContract.View view) {
        this.mDataManager = dataManager;
        this.mMainView = view;
    }

    @Override
    public void saveData() {

    }
    @Override
    public void getText() {
        // getText sends an empty map; the capacity of 2 only sizes the map.
        Map<String, Object> map = new HashMap<>(2);
        mMainView.showProgressDialogView();
        Disposable disposable = mDataManager.getMainData("http://www.shopsite.example/index.php?s=/App/Baicai/gettest", map, new ErrorDisposableObserver<ResponseBody>() {
            @Override
            public void onNext(ResponseBody classificationListResultBean) {
                try {
                    System.out.print(classificationListResultBean);
                    // The body can be read only once.
                    String body = classificationListResultBean.string();
                    Log.d(TAG, "onNext: " + body);
                    System.out.print(body);
                    Gson gson = new Gson();
                    mMainView.setText(body);
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onError(Throwable e) {
                super.onError(e);
                // Hiding on error as well as on completion keeps the dialog from staying up after
                // a failed request.
                mMainView.hiddenProgressDialogView();
            }

            @Override
            public void onComplete() {
                mMainView.hiddenProgressDialogView();

            }
        });
        addDisposabe(disposable);
    }

    @Override
    public void destory() {
        if (disposables != null) {
            disposables.clear();
        }
    }

    @Override
    public Map<String, String> getData() {
        // Narrows the interface's raw Map to Map<String, String> by returning DataManager's map
        // directly.
        return mDataManager.getSPMapData();
    }

    @Override
    public void getUserInfo(String id){
        Map<String, Object> map = new HashMap<>(2);
        map.put("id",id);
        Disposable disposable = mDataManager.getMainData(CommonParameter.getUserInfo, map, new ErrorDisposableObserver<ResponseBody>() {
            @Override
            public void onNext(ResponseBody responseBody) {
                try {
                    String res = responseBody.string().toString();
                    Gson gson = new Gson();
                    CheckResultBean resulet = gson.fromJson(res, CheckResultBean.class);
                    // The parsed result is passed on unchecked; the view decides what to do by its
                    // statecode.
                    mMainView.setUserDate(resulet);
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

    @Override
    public void getActivityPop(String id){
        Map<String, Object> map = new HashMap<>(2);
        // The activity passes "0" here when no user is logged in, so the popup is requested either
        // way.
        map.put("id",id);
        Disposable disposable = mDataManager.getMainData(CommonParameter.activityPop, map, new ErrorDisposableObserver<ResponseBody>() {
            @Override
            public void onNext(ResponseBody responseBody) {
                try {
                    String res = responseBody.string().toString();
                    Gson gson = new Gson();
                    HomeIndex index = gson.fromJson(res, HomeIndex.class);
                    mMainView.setHomeIndexData(index);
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
