/*
 * Sends four requests through DataManager.getMainData and passes each parsed reply to the matching
 * setter on the view. Each request method builds a small parameter map, subscribes with an
 * ErrorDisposableObserver, and stores the subscription both in its own field and through
 * addDisposabe. On success, onNext reads the body as a string, parses it with Gson into a
 * CheckResultBean and hands it to the view. closeDisposable disposes whichever of the four fields
 * have been set. A repeated call overwrites its field, so closeDisposable reaches only the latest
 * subscription for each request.
 */
package com.melsalix.qudaoge.composition.loginRegist.login;

import android.util.Log;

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

public class LoginPresenter extends BasePresenter implements LoginContract.Presenter {

    /**
     * Source of all four requests; each one goes through getMainData with a CommonParameter
     * endpoint constant and a parameter map.
     */
    private DataManager mDataManager;
    /**
     * Receives every parsed result; each request method calls exactly one setter on it.
     */
    private LoginContract.View registView;
    /**
     * One slot per request method, in the order login, user availability, code, WeChat
     * availability; each stays null until its method first runs.
     */
    private Disposable disposable1,disposable2,disposable3,disposable4;


    /**
     * LoginPresenter_Factory calls this with the DataManager and the view supplied by its
     * providers.
     */
    @Inject
    public LoginPresenter(DataManager mDataManager,LoginContract.View view) {
        this.mDataManager = mDataManager;
        this.registView = view;
    }


    /**
     * The reply goes to setLoginDate; errors only reach super.onError, so the view hears nothing
     * on a failed request.
     */
    @Override
    public void getLoginDate(String username,String password,String loginType) {
        // Keys must match the login endpoint's field names. "type" carries loginType.
        Map<String, Object> map = new HashMap<>(2);
        map.put("username", username);
        map.put("password", password);
        map.put("code", password);
        map.put("type", loginType);

        disposable1 = mDataManager.getMainData(CommonParameter.login,map,
                new ErrorDisposableObserver<ResponseBody>() {
            @Override
            public void onComplete() {

            }
            @Override
            public void onError(Throwable e) {
                super.onError(e);
            }
            @Override
            public void onNext(ResponseBody responseBody) {
                String res = null;
                try {
                    // string() consumes the whole body, so it can be read only once; an
                    // IOException here is printed and the view is not called.
                    res = responseBody.string().toString();
                    Log.e("TAG", "onError: "+res );
                    Gson gson = new Gson();
                    // An empty body makes Gson return null, and that null is passed to the view
                    // unchanged.
                    CheckResultBean resulet = gson.fromJson(res, CheckResultBean.class);
                    registView.setLoginDate(resulet);
                } catch (IOException e) {
                    e.printStackTrace();
                }

            }
        });
        // The subscription is handed to BasePresenter as well as kept in disposable1, so both
        // closeDisposable and the base class can reach it.
        addDisposabe(disposable1);
    }

    /**
     * Sends only the "mobile" key; the parsed reply goes to setUserAvailable.
     */
    @Override
    public void getUserAvailable(String mobile) {
        Map<String,Object> map = new HashMap<>(2);
        map.put("mobile",mobile);
        disposable2=mDataManager.getMainData(CommonParameter.userAvailable,map,
                new ErrorDisposableObserver<ResponseBody>() {
            @Override
            public void onError(Throwable e) {
                super.onError(e);
            }

            @Override
            public void onComplete() {

            }

            @Override
            public void onNext(ResponseBody responseBody) {
                String res = null;
                try {
                    res = responseBody.string().toString();
                    Gson gson = new Gson();
                    CheckResultBean resulet = gson.fromJson(res, CheckResultBean.class);
                    registView.setUserAvailable(resulet);
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }

        });
        addDisposabe(disposable2);
    }

    /**
     * The phone number is sent under the key "username"; the parsed reply goes to setCodeDate.
     */
    @Override
    public void getCodeDate(String mobile) {
        Map<String,Object> map = new HashMap<>(2);
        map.put("username",mobile);
        disposable3=mDataManager.getMainData(CommonParameter.getAvailabkeCode,map,
                new ErrorDisposableObserver<ResponseBody>() {
            @Override
            public void onError(Throwable e) {
                super.onError(e);
            }

            @Override
            public void onComplete() {

            }

            @Override
            public void onNext(ResponseBody responseBody) {
                String res = null;
                try {
                    res = responseBody.string().toString();
                    Gson gson = new Gson();
                    CheckResultBean resulet = gson.fromJson(res, CheckResultBean.class);
                    registView.setCodeDate(resulet);
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }

        });
        addDisposabe(disposable3);
    }

    /**
     * Sends the WeChat unionid alone; the parsed reply goes to setWechatUserAvailable.
     */
    @Override
    public void getWechatUserAvailable(String unionid) {
        Map<String,Object> map = new HashMap<>(2);
        map.put("unionid",unionid);
        disposable4=mDataManager.getMainData(CommonParameter.userWechatAvailable,map,
                new ErrorDisposableObserver<ResponseBody>() {
            @Override
            public void onError(Throwable e) {
                super.onError(e);
            }

            @Override
            public void onComplete() {

            }

            @Override
            public void onNext(ResponseBody responseBody) {
                String res = null;
                try {
                    res = responseBody.string().toString();
                    Gson gson = new Gson();
                    CheckResultBean resulet = gson.fromJson(res, CheckResultBean.class);
                    registView.setWechatUserAvailable(resulet);
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }

        });
        addDisposabe(disposable4);
    }


    /**
     * The null checks allow this to run before any request has been made; each dispose affects
     * only the subscription last stored in that field.
     */
    public void closeDisposable(){
        if (null!=disposable1)disposable1.dispose();
        if (null!=disposable2)disposable2.dispose();
        if (null!=disposable3)disposable3.dispose();
        if (null!=disposable4)disposable4.dispose();
    }
}
