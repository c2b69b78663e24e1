/*
 * Fetches a user's profile for the contract view. getUserData sends the id to
 * DataManager.getMainData under CommonParameter.userInfo, parses the raw response body with Gson
 * into a UserBean and hands the result to the view. The subscription is registered with the base
 * presenter through addDisposabe.
 */
package com.melsalix.qudaoge.composition.main.personal.extract;

import com.google.gson.Gson;
import com.melsalix.common.base.rxjava.ErrorDisposableObserver;
import com.melsalix.common.model.DataManager;
import com.melsalix.qudaoge.CommonParameter;
import com.melsalix.qudaoge.composition.BasePresenter;
import com.melsalix.qudaoge.entities.UserBean;

import io.reactivex.disposables.Disposable;

import java.io.IOException;
import java.util.HashMap;
import java.util.Map;

import javax.inject.Inject;

import okhttp3.ResponseBody;

public class ExtractPresenter extends BasePresenter implements ExtractContract.Presenter {

    private DataManager mDataManager;
    private ExtractContract.View mUserView;

    @Inject
    public ExtractPresenter(DataManager dataManager, ExtractContract.View paySetView) {
        this.mDataManager = dataManager;
        this.mUserView = paySetView;
    }

    @Override
    public void getUserData(String userId) {
        // The map is sized for a small parameter set and holds only the id.
        Map<String, Object> map = new HashMap<>(2);
        map.put("id", userId);
        Disposable disposable = mDataManager.getMainData(CommonParameter.userInfo, map, new ErrorDisposableObserver<ResponseBody>(){

            @Override
            public void onNext(ResponseBody s) {
                try {
                    // The response body can be read only once. If reading it throws IOException,
                    // the exception is printed and the view is not called.
                    String res = s.string().toString();
                    Gson gson = new Gson();
                    UserBean listBrand = gson.fromJson(res, UserBean.class);
                    mUserView.setUserData(listBrand);
                }catch (IOException e) {
                    e.printStackTrace();
                }

            }

            @Override
            public void onError(Throwable e) {
                // Errors are handled entirely by ErrorDisposableObserver.
                super.onError(e);
            }

            @Override
            public void onComplete() {

            }
        } );
        addDisposabe(disposable);

    }



}
