/*
 * Sends the withdrawal and verification-code requests through DataManager, parses each reply body
 * into a CheckResultBean with Gson and passes it to the CaseContract.View given at construction.
 * Each request's Disposable is handed to the base class through addDisposabe. When a request
 * fails, only ErrorDisposableObserver's handling runs, and when the body cannot be read the
 * exception is printed; in both cases no result reaches the view.
 */
package com.melsalix.qudaoge.composition.main.personal.personalcase;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.melsalix.common.base.rxjava.ErrorDisposableObserver;
import com.melsalix.common.model.DataManager;
import com.melsalix.qudaoge.CommonParameter;
import com.melsalix.qudaoge.composition.BasePresenter;
import com.melsalix.qudaoge.entities.CheckResultBean;

import io.reactivex.disposables.Disposable;

import java.io.IOException;
import java.util.HashMap;
import java.util.Map;

import javax.inject.Inject;

import okhttp3.ResponseBody;

public class CasePresenter extends BasePresenter implements CaseContract.Presenter {

    private DataManager mDataManager;
    /**
     * The screen that receives every parsed result, held for the presenter's whole lifetime.
     */
    private CaseContract.View registView;

    @Inject
    public CasePresenter(DataManager mDataManager, CaseContract.View View) {
        this.mDataManager = mDataManager;
        this.registView = View;

    }


    @Override
    public void caseMoney(String id,String casemoney,String code,String password) {
        // The 2 is only a starting capacity; four entries go in and the map grows as needed.
        Map<String, Object> map = new HashMap<>(2);
        map.put("id", id);
        // The amount is sent under the key "casemony"; changing that spelling changes what the
        // server receives.
        map.put("casemony", casemoney);
        map.put("code", code);
        map.put("password", password);
        // The withdrawal goes through getMainDataPost, while the code request below uses
        // getMainData.
        Disposable disposable = mDataManager.getMainDataPost(CommonParameter.caseMoney, map, new ErrorDisposableObserver<ResponseBody>() {


            @Override
            public void onNext(ResponseBody responseBody) {
                try {
                    // string() reads the whole body, and an OkHttp body can be consumed only once.
                    String res = responseBody.string().toString();

                    Gson gson = new Gson();
                    // A body that is not valid JSON makes Gson throw inside onNext, so the view is
                    // not called.
                    CheckResultBean resulet = gson.fromJson(res, new TypeToken<CheckResultBean>() {
                    }.getType());
                    registView.setCaseMoneyResult(resulet);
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
    public void getCodeDate(String mobile) {
        Map<String, Object> map = new HashMap<>(2);
        // The mobile number is sent under the key "username".
        map.put("username", mobile);
        Disposable disposable = mDataManager.getMainData(CommonParameter.getAvailabkeCode, map, new ErrorDisposableObserver<ResponseBody>() {


            @Override
            public void onNext(ResponseBody responseBody) {
                try {
                    String res = responseBody.string().toString();

                    Gson gson = new Gson();
                    CheckResultBean resulet = gson.fromJson(res, new TypeToken<CheckResultBean>() {
                    }.getType());
                    registView.setCodeDate(resulet);
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onError(Throwable e) {
                // Only the base handling runs, so the activity is not told and its 60-second
                // countdown keeps running.
                super.onError(e);
            }

            @Override
            public void onComplete() {

            }
        });
        addDisposabe(disposable);

    }



}
