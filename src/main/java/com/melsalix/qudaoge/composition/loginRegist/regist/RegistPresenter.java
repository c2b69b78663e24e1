/*
 * Presenter for the register screen: each of the four request methods builds a small parameter
 * map, asks DataManager.getMainData to call one endpoint, and gets back a Disposable. The response
 * body is read as a string, parsed by Gson into a CheckResultBean, and handed to the one View
 * callback that matches the request. Each Disposable is stored in its own field and also added to
 * the inherited disposables set, so it can be cancelled through either closeDisposable or that
 * set.
 */
package com.melsalix.qudaoge.composition.loginRegist.regist;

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

/**
 * Register screen presenter. Each request sends a parameter map through DataManager and passes the
 * parsed CheckResultBean to the view.
 */
public class RegistPresenter extends BasePresenter implements RegistContract.Presenter {

    private DataManager mDataManager;
    private RegistContract.View registView;
    /**
     * One field per request kind; calling the same method again overwrites its field, so
     * closeDisposable reaches only the latest call of each kind while earlier ones remain in
     * disposables.
     */
    private Disposable disposable1,disposable2,disposable3,disposable4;

    @Inject
    public RegistPresenter(DataManager mDataManager,RegistContract.View view) {
        this.mDataManager = mDataManager;
        this.registView = view;
    }

    @Override
    public void getUserAvailable(String mobile) {
        Map<String,Object> map = new HashMap<>(2);
        map.put("mobile",mobile);
        // onError only defers to ErrorDisposableObserver, and onComplete does nothing, so the view
        // hears only about successful replies.
        disposable1=mDataManager.getMainData(CommonParameter.usernameAvailable,map,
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
                try {
                    // ResponseBody.string() reads the whole body and closes it, so it can be read
                    // only once; the extra toString() returns the same String.
                    String res = responseBody.string().toString();
                    Gson gson = new Gson();
                    // Gson returns null for an empty body, and the view is then called with null;
                    // malformed JSON throws JsonSyntaxException, which passes through because only
                    // IOException is caught.
                    CheckResultBean resulet = gson.fromJson(res, CheckResultBean.class);
                    registView.setUserAvailable(resulet);
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        });
        // Adding to the composite lets a single dispose on it cancel this request together with
        // the others.
        addDisposabe(disposable1);
    }

    @Override
    public void getCodeDate(String mobile) {
        Map<String,Object> map = new HashMap<>(2);
        // The number goes under the key username here but under mobile in getUserAvailable, so
        // keep each key as written.
        map.put("username",mobile);
        disposable2=mDataManager.getMainData(CommonParameter.getAvailabkeCode,map,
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
                try {
                    String res = responseBody.string().toString();
                    Gson gson = new Gson();
                    CheckResultBean resulet = gson.fromJson(res, CheckResultBean.class);
                    registView.setCodeDate(resulet);
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        });
        addDisposabe(disposable2);
    }

    @Override
    public void getRegistDate(String username,String password,String code,String type) {
        // Four entries with initial capacity 4 pass the 0.75 load threshold of 3, so the map
        // resizes once to 8; this affects only allocation, not the values sent.
        Map<String,Object> map = new HashMap<>(4);
        map.put("username",username);
        map.put("password",password);
        map.put("code",code);
        map.put("type",type);
        // The parsed result goes to setRegistDate; username, password, code and type are sent
        // exactly as passed, without trimming or checks.
        disposable3=mDataManager.getMainData(CommonParameter.signup,map,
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
                try {
                    String res = responseBody.string().toString();
                    Gson gson = new Gson();
                    CheckResultBean resulet = gson.fromJson(res, CheckResultBean.class);
                    registView.setRegistDate(resulet);
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        });
        addDisposabe(disposable3);
    }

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
                try {
                    String res = responseBody.string().toString();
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
     * Each field stays null until its request has run once, hence the checks; disposing twice has
     * no further effect, and the disposed entries stay in the composite.
     */
    public void closeDisposable(){
        if (null!=disposable1)disposable1.dispose();
        if (null!=disposable2)disposable2.dispose();
        if (null!=disposable3)disposable3.dispose();
        if (null!=disposable4)disposable4.dispose();
    }
}
