/*
 * updateUsername puts the user id and new name in a map, subscribes through DataManager's
 * getMainData, parses the reply into CheckResultBean with Gson and hands it to setUsername. The
 * subscription is registered through addDisposabe.
 */
package com.melsalix.qudaoge.composition.main.personal.setname;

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
 * Sends the new nickname and passes the parsed result to the view.
 */
public class SetnamePresenter extends BasePresenter implements SetnameContract.Presenter {

    private DataManager mDataManager;
    private SetnameContract.View setnameView;

    @Inject
    public SetnamePresenter(DataManager dataManager, SetnameContract.View view) {
        mDataManager = dataManager;
        setnameView = view;
    }

    @Override
    public void updateUsername(String id, String username) {
        Map<String, Object> requestBody = new HashMap<>(2);
        requestBody.put("id", id);
        // No length or blank check is made here, so the name is sent as given.
        requestBody.put("username", username);
        Disposable disposable = mDataManager.getMainData(CommonParameter.updateUsername, requestBody, new ErrorDisposableObserver<ResponseBody>() {
            @Override
            public void onNext(ResponseBody responseBody) {
                try {
                    String res = responseBody.string().toString();
                    Gson gson = new Gson();
                    // This code does not inspect the result; it passes it on whatever it says.
                    CheckResultBean result = gson.fromJson(res, CheckResultBean.class);
                    setnameView.setUsername(result);
                } catch (IOException e) {
                    // If the body cannot be read, the failure is only printed and setUsername is
                    // not called.
                    e.printStackTrace();
                }
            }

            @Override
            public void onError(Throwable e) {
                // Request errors stop at the base observer, so the view gets no callback.
                super.onError(e);
            }

            @Override
            public void onComplete() {

            }
        });
        addDisposabe(disposable);
    }
}
