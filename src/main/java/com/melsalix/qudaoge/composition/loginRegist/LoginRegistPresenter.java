/*
 * Presenter that checks a WeChat unionid with the server, parses the JSON reply with Gson and
 * hands the resulting CheckResultBean to the view. Requests go through the data manager, and each
 * disposable is kept and registered so that closeDisposable can stop the request.
 */
package com.melsalix.qudaoge.composition.loginRegist;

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

public class LoginRegistPresenter extends BasePresenter implements LoginRegistContract.Presenter {
    private Disposable disposable;
    private DataManager mDataManager;
    private LoginRegistContract.View registView;

    @Inject
    public LoginRegistPresenter(DataManager mDataManager, LoginRegistContract.View view) {
        this.mDataManager = mDataManager;
        this.registView = view;
    }

    @Override
    public void getUserAvailable(String wechat) {
        // The only request parameter is the unionid, sent under the key unionid to the
        // userWechatAvailable address.
        Map<String, Object> map = new HashMap<>(2);
        map.put("unionid", wechat);
        disposable = mDataManager.getMainData(CommonParameter.userWechatAvailable, map, new ErrorDisposableObserver<ResponseBody>() {
            @Override
            public void onNext(ResponseBody responseBody) {

                try {
                    // The response body can be read only once; if reading it throws an
                    // IOException, the error is printed and the view gets no result.
                    String res = responseBody.string().toString();
                    Gson gson = new Gson();
                    CheckResultBean result = gson.fromJson(res, CheckResultBean.class);
                    registView.setUserAvailable(result);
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

    /**
     * Disposes only the most recent request, because each getUserAvailable call overwrites the
     * field.
     */
    public void closeDisposable() {
        if (disposable != null){
            disposable.dispose();
        }
    }
}
