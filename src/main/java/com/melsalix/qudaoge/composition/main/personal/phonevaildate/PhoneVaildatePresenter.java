/*
 * Sends the verification-code requests for the phone-change screen through the DataManager and
 * passes each parsed reply back to the contract view. Both methods put their parameters in a map
 * and subscribe an ErrorDisposableObserver that reads the response body as JSON into a
 * CheckResultBean. Each then registers the returned Disposable with the base class through
 * addDisposabe.
 */
package com.melsalix.qudaoge.composition.main.personal.phonevaildate;

import com.google.gson.Gson;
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

public class PhoneVaildatePresenter extends BasePresenter implements
        PhoneVaildateContract.Presenter {

    private DataManager mDataManager;
    //获取view的实现类
    private PhoneVaildateContract.View registView;

    @Inject
    public PhoneVaildatePresenter(DataManager dataManager, PhoneVaildateContract.View view) {
        this.mDataManager = dataManager;
        this.registView = view;
    }

    @Override
    public void valiCode(String uid ,String name, String code) {
        Map<String, Object> paramMap = new HashMap<>(2);
        paramMap.put("id", uid);
        paramMap.put("username", name);
        paramMap.put("code", code);
        Disposable disposable = mDataManager.getMainDataPost(CommonParameter.phoneValidate, paramMap, new ErrorDisposableObserver<ResponseBody>() {
            @Override
            public void onNext(ResponseBody responseBody) {
                // If reading the body throws IOException, the trace is printed and the view is not
                // called, so the screen gets no result for that request.
                try {
                    String res = responseBody.string().toString();
                    Gson gson = new Gson();
                    CheckResultBean resulet = gson.fromJson(res, CheckResultBean.class);
                    registView.setValiCodeResult(resulet);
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
    public void getCodeDate(String name) {
        Map<String, Object> paramMap = new HashMap<>(2);
        paramMap.put("username", name);
        Disposable disposable = mDataManager.getMainData(CommonParameter.getAvailabkeCode, paramMap, new ErrorDisposableObserver<ResponseBody>() {
            @Override
            public void onNext(ResponseBody responseBody) {
                try {
                    String res = responseBody.string().toString();
                    Gson gson = new Gson();
                    CheckResultBean resulet = gson.fromJson(res, CheckResultBean.class);
                    registView.setCodeDate(resulet);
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
