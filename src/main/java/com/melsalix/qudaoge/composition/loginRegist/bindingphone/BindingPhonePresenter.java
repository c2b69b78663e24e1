/*
 * Presenter for the binding-phone screen that sends three kinds of request through DataManager and
 * reports each result to the view. Each request builds a parameter map and passes it with an
 * endpoint constant from CommonParameter and an observer. The observer reads the response body as
 * a string, parses it with Gson into CheckResultBean and calls the matching view method. Each
 * subscription is stored in its own field and handed to addDisposabe, and closeDisposable disposes
 * the latest one of each kind.
 */
package com.melsalix.qudaoge.composition.loginRegist.bindingphone;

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

public class BindingPhonePresenter extends BasePresenter implements BindingPhoneContract.Presenter {

    /**
     * Latest subscription for each request kind, 1 for binding, 2 for availability and 3 for the
     * code; a new call overwrites its field, so closeDisposable reaches only the most recent.
     */
    private Disposable disposable1;
    private Disposable disposable2;
    private Disposable disposable3;
    private DataManager mDataManager;
    private BindingPhoneContract.View registView;

    @Inject
    public BindingPhonePresenter(DataManager mDataManager, BindingPhoneContract.View registView) {
        this.mDataManager = mDataManager;
        this.registView = registView;
    }

    @Override
    public void bindingPhone(String unionid, String mobile, String code, String username, String avatar) {
        // The initial capacity is only a sizing hint; the map grows to hold all five entries.
        Map<String, Object> map = new HashMap<>(2);
        map.put("unionid", unionid);
        map.put("mobile", mobile);
        map.put("code", code);
        map.put("username", username);
        map.put("avatar", avatar);
        // Unlike the other two requests, this one goes through getMainDataPost.
        disposable1 = mDataManager.getMainDataPost(CommonParameter.bingingPhoneSet, map, new ErrorDisposableObserver<ResponseBody>() {
            @Override
            public void onNext(ResponseBody responseBody) {
                try {
                    // string() reads the whole body; when it throws IOException the error is
                    // printed and the view gets no callback.
                    String res = responseBody.string().toString();
                    Gson gson = new Gson();
                    CheckResultBean resulet = gson.fromJson(res, CheckResultBean.class);
                    registView.setUpdatePhoneResult(resulet);
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onError(Throwable e) {
                Log.e("aaa", "onError: " + e);
                // Logs the error and then leaves it to ErrorDisposableObserver's own handling; the
                // view is not called.
                super.onError(e);
            }

            @Override
            public void onComplete() {

            }
        });
        addDisposabe(disposable1);
    }

    @Override
    public void getUserAvailable(String mobile) {
        Map<String, Object> map = new HashMap<>(2);
        // Only the mobile number is sent, and the reply goes to setUserAvailable.
        map.put("mobile", mobile);
        disposable2 = mDataManager.getMainData(CommonParameter.bindingPhoneAvailable, map, new ErrorDisposableObserver<ResponseBody>() {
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
        addDisposabe(disposable2);
    }

    @Override
    public void getCodeDate(String mobile) {
        Map<String, Object> map = new HashMap<>(2);
        // The mobile number is sent under the key username for this endpoint.
        map.put("username", mobile);
        disposable3 = mDataManager.getMainData(CommonParameter.getAvailabkeCode, map, new ErrorDisposableObserver<ResponseBody>() {
            @Override
            public void onNext(ResponseBody responseBody) {
                try {
                    String res = responseBody.string().toString();
                    Gson gson = new Gson();
                    CheckResultBean resulet = gson.fromJson(res, CheckResultBean.class);
                    // The view restores the send-code button when this result's statecode is not
                    // "0".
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
        addDisposabe(disposable3);
    }


    /**
     * Called from the activity's onDestroy; the null checks cover request kinds that were never
     * started.
     */
    public void closeDisposable() {
        if (disposable1 != null) disposable1.dispose();
        if (disposable2 != null) disposable2.dispose();
        if (disposable3 != null) disposable3.dispose();
    }
}
