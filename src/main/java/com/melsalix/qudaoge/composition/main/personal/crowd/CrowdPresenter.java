/*
 * Sends two requests through DataManager: one reads a user's crowd settings into CrowdBean, the
 * other sends the chosen dict and interest values and returns a CheckResultBean. Each parsed
 * result goes to the matching view callback. Each subscription is both handed to addDisposabe and
 * kept in its own field, so closeDisposable can dispose the latest one of each kind.
 */
package com.melsalix.qudaoge.composition.main.personal.crowd;

import com.google.gson.Gson;
import com.melsalix.common.base.rxjava.ErrorDisposableObserver;
import com.melsalix.common.model.DataManager;
import com.melsalix.qudaoge.CommonParameter;
import com.melsalix.qudaoge.composition.BasePresenter;
import com.melsalix.qudaoge.entities.CheckResultBean;
import com.melsalix.qudaoge.entities.CrowdBean;

import io.reactivex.disposables.Disposable;

import java.io.IOException;
import java.util.HashMap;
import java.util.Map;

import javax.inject.Inject;

import okhttp3.ResponseBody;

/**
 * Loads the user's crowd attributes and interests, and saves the chosen ones.
 */
public class CrowdPresenter extends BasePresenter implements CrowdContract.Presenter {

    /**
     * Latest crowd-info subscription; a second getCrowdInfo overwrites it, so closeDisposable
     * reaches only the newest call.
     */
    private Disposable disposable1;
    /**
     * Latest update subscription, kept the same way for closeDisposable.
     */
    private Disposable disposable2;
    private DataManager mDataManager;
    private CrowdContract.View crowdView;

    @Inject
    public CrowdPresenter(DataManager mDataManager, CrowdContract.View view) {
        this.mDataManager = mDataManager;
        this.crowdView = view;
    }

    @Override
    public void getCrowdInfo(String userid) {
        Map<String, Object> map = new HashMap<>(2);
        map.put("userid", userid);
        disposable1 = mDataManager.getMainData(CommonParameter.crowdInfo, map, new ErrorDisposableObserver<ResponseBody>() {
            @Override
            public void onNext(ResponseBody responseBody) {
                try {
                    String res = responseBody.string().toString();
                    Gson gson = new Gson();
                    CrowdBean result = gson.fromJson(res, CrowdBean.class);
                    crowdView.setCrowdResult(result);
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onError(Throwable e) {
                // Errors go only to the base observer; the view is not told.
                super.onError(e);
            }

            @Override
            public void onComplete() {

            }
        });
        addDisposabe(disposable1);
    }

    @Override
    public void updateCrowd(String userid, String dict, String interest) {
        // All three parameters are put in as given, and null values go into the map unchanged.
        Map<String, Object> map = new HashMap<>(4);
        map.put("userid", userid);
        map.put("dict", dict);
        map.put("interest", interest);
        disposable2 = mDataManager.getMainData(CommonParameter.setCrowd, map, new ErrorDisposableObserver<ResponseBody>() {
            @Override
            public void onNext(ResponseBody responseBody) {
                try {
                    String res = responseBody.string().toString();
                    Gson gson = new Gson();
                    CheckResultBean result = gson.fromJson(res, CheckResultBean.class);
                    // This code does not inspect the CheckResultBean; the view receives it as
                    // parsed.
                    crowdView.updateCrowdResult(result);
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

    public void closeDisposable() {
        // The null checks cover a request kind that was never started.
        if (disposable1 != null) disposable1.dispose();
        if (disposable2 != null) disposable2.dispose();
    }
}
