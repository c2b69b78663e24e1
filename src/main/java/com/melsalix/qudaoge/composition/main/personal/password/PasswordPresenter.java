/*
 * Sends password-change and verification-code requests through DataManager, parses each raw
 * response into a CheckResultBean with Gson, and passes it to the view. updatePassword uses
 * getMainDataPost, while getCodeDate uses getMainData. Failures reach only the base observer's
 * onError or a printed stack trace, so the view gets no callback when a request fails.
 */
package com.melsalix.qudaoge.composition.main.personal.password;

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

public class PasswordPresenter extends BasePresenter implements PasswordContract.Presenter {

    private DataManager mDataManager;

    private PasswordContract.View registView;

    @Inject
    public PasswordPresenter(DataManager dataManager, PasswordContract.View v) {
        mDataManager = dataManager;
        registView = v;
    }

    @Override
    public void updatePassword(String id, String phone, String code, String password) {
        Map<String, Object> requestBody = new HashMap<>(2);
        // Sends the user id, the phone as username, the new password and the typed code.
        requestBody.put("id", id);
        requestBody.put("username", phone);
        requestBody.put("password", password);
        requestBody.put("code", code);

        Disposable disposable = mDataManager.getMainDataPost(CommonParameter.passwordSet, requestBody, new ErrorDisposableObserver<ResponseBody>() {
            @Override
            public void onNext(ResponseBody responseBody) {
                try {
                    String res = responseBody.string().toString();
                    Gson gson = new Gson();
                    CheckResultBean resulet = gson.fromJson(res, CheckResultBean.class);
                    // Passes the result on whatever its statecode; the view decides whether to
                    // finish or show the message.
                    registView.setUpdatePasswordResult(resulet);
                } catch (IOException e) {
                    e.printStackTrace();
                }

            }

            @Override
            public void onError(Throwable e) {
                // Only the base observer sees the error; the view is not told, so the activity
                // stays open with no message.
                super.onError(e);

            }

            @Override
            public void onComplete() {

            }
        });
        addDisposabe(disposable);
    }

    @Override
    public void getCodeDate(String phone) {

        Map<String, Object> requestBody = new HashMap<>(2);
        // The code is requested by phone number alone, sent as username to match the update
        // request.
        requestBody.put("username", phone);

        Disposable disposable = mDataManager.getMainData(CommonParameter.getAvailabkeCode, requestBody, new ErrorDisposableObserver<ResponseBody>() {
            @Override
            public void onNext(ResponseBody responseBody) {
                try {
                    String res = responseBody.string().toString();
                    Gson gson = new Gson();
                    CheckResultBean resulet = gson.fromJson(res, CheckResultBean.class);
                    // A statecode other than "0" makes the view reset its code button, so the user
                    // can request a code again.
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
