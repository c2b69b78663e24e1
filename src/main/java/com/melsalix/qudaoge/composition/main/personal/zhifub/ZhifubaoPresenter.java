/*
 * Sends the binding and code requests through the data manager and turns each reply body into a
 * result for the view. Each method fills a map of request parameters and subscribes an observer to
 * the request. The observer reads the body as a string, parses it with Gson into a CheckResultBean
 * and passes it to the view. The subscription then goes to addDisposabe from the base presenter.
 */
package com.melsalix.qudaoge.composition.main.personal.zhifub;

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

public class ZhifubaoPresenter extends BasePresenter implements ZhifubaoContract.Presenter {
    private DataManager mDataManager;
    private ZhifubaoContract.View registView;
    @Inject
    public ZhifubaoPresenter(DataManager mDataManager, ZhifubaoContract.View view) {
        this.mDataManager = mDataManager;
        registView = view;
    }
    @Override
    public void zhifubaoAccount(String id,String mobile, String aliname,String aliaccount,String usercode) {
        // The capacity is only a starting size; the map grows to hold all five entries.
        Map<String,Object> map = new HashMap<>(2);
        map.put("id",id);
        map.put("username",mobile);
        map.put("aliname",aliname);
        map.put("aliaccount",aliaccount);
        map.put("code",usercode);
        // The binding is sent with getMainDataPost, while the code request below uses getMainData.
        Disposable disposable = mDataManager.getMainDataPost(CommonParameter.zhifubaoAccount,
                map,
                new ErrorDisposableObserver<ResponseBody>() {
            @Override
            public void onNext(ResponseBody responseBody) {
                try {
                    // If reading the body fails, the stack trace is printed and the view gets no
                    // result for this request.
                    String res = responseBody.string().toString();
                    Gson gson = new Gson();
                    CheckResultBean resulet =  gson.fromJson(res, CheckResultBean.class);
                    registView.setZhifubaoAccountResult(resulet);
                } catch (IOException e) {
                    e.printStackTrace();
                }


            }
            @Override
            public void onError(Throwable e) {

                // Errors go to the base observer only; neither view callback is called.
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


        Map<String,Object> map = new HashMap<>(2);
        // Only the mobile is sent, under the key "username".
        map.put("username",mobile);
        Disposable disposable = mDataManager.getMainData(CommonParameter.getAvailabkeCode,
                map,
                new ErrorDisposableObserver<ResponseBody>() {
                    @Override
                    public void onNext(ResponseBody responseBody) {
                        try {
                            String res = responseBody.string().toString();
                            Gson gson = new Gson();
                            CheckResultBean resulet =  gson.fromJson(res, CheckResultBean.class);
                            // Depending on statecode, the view may cancel its countdown and reset
                            // the code button.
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
