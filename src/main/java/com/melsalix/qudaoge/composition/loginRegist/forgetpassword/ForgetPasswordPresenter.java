/*
 * Sends the reset screen's three requests through DataManager.getMainData and reports each parsed
 * reply to the view. Every method builds a parameter map and subscribes an observer that reads the
 * response body as a string. The observer converts that string with Gson into a CheckResultBean
 * and passes it to the matching View callback. Each returned Disposable is stored in a field for
 * its request kind and also given to addDisposabe. closeDisposable can then cancel the most recent
 * request of each kind.
 */
package com.melsalix.qudaoge.composition.loginRegist.forgetpassword;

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

public class ForgetPasswordPresenter extends BasePresenter implements ForgetPasswordContract.Presenter {
    /**
     * Each disposable field holds only the latest request of its kind, because a new call
     * overwrites the earlier reference.
     */
    private Disposable disposable1;
    private DataManager mDataManager;
    private ForgetPasswordContract.View registView;
    private Disposable disposable2;
    private Disposable disposable3;

    @Inject
    public ForgetPasswordPresenter(DataManager mDataManager, ForgetPasswordContract.View view) {
        this.mDataManager = mDataManager;
        registView = view;
    }

    @Override
    public void updatePassword(String mobile, String code, String password) {
        Map<String, Object> map = new HashMap<>(2);
        // The password update sends the keys username, password and code.
        map.put("username", mobile);
        map.put("password", password);
        map.put("code", code);
        disposable1 = mDataManager.getMainData(CommonParameter.forgetPassword, map, new ErrorDisposableObserver<ResponseBody>() {
            @Override
            public void onNext(ResponseBody responseBody) {
                try {
                    // string() reads the whole body. An IOException while reading is printed and
                    // the view gets no callback.
                    String res = responseBody.string().toString();
                    Gson gson = new Gson();
                    CheckResultBean resulet = gson.fromJson(res, CheckResultBean.class);
                    // Only IOException is caught around the parse and callback.
                    registView.setUpdatePasswordResult(resulet);
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onError(Throwable e) {
                // Errors go to ErrorDisposableObserver, and no View method is called, so the
                // screen shows nothing for a failed request.
                super.onError(e);
            }

            @Override
            public void onComplete() {

            }
        });
        addDisposabe(disposable1);
    }

    @Override
    public void getCodeDate(String mobile) {
        Map<String, Object> map = new HashMap<>(2);
        // The code request sends the phone under username, while the availability check below
        // sends it under mobile.
        map.put("username", mobile);
        disposable2 = mDataManager.getMainData(CommonParameter.getAvailabkeCode, map, new ErrorDisposableObserver<ResponseBody>() {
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
        addDisposabe(disposable2);
    }

    @Override
    public void getUserAvailable(String mobile) {
        Map<String, Object> map = new HashMap<>(2);
        map.put("mobile", mobile);
        // Called on every 11-character phone edit, so rapid edits can leave several checks
        // running. Only the newest is kept in disposable3.
        disposable3 = mDataManager.getMainData(CommonParameter.userAvailable, map, new ErrorDisposableObserver<ResponseBody>() {
            @Override
            public void onNext(ResponseBody responseBody) {
                try {
                    String res = responseBody.string().toString();
                    Gson gson = new Gson();
                    CheckResultBean resulet = gson.fromJson(res, CheckResultBean.class);
                    registView.setUserAvailable(resulet);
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
        addDisposabe(disposable3);
    }

    public void closeDisposable() {
        // The null checks cover request kinds that were never started before the screen closed.
        if (disposable1 != null)
            disposable1.dispose();
        if (disposable2 != null)
            disposable2.dispose();
        if (disposable3 != null)
            disposable3.dispose();
    }

}
