/*
 * Wraps four requests for the invitation screen: the first page of invitations, further pages, the
 * current user and a role change. Each builds a parameter map, subscribes through DataManager,
 * parses the body with Gson and calls one view method, and each subscription goes to addDisposabe.
 * Only the first-page request reports failure to the view through setErrorView, both when the body
 * cannot be read and when the request errors.
 */
package com.melsalix.qudaoge.composition.main.personal.invatation;

import com.google.gson.Gson;
import com.melsalix.common.base.rxjava.ErrorDisposableObserver;
import com.melsalix.common.model.DataManager;
import com.melsalix.qudaoge.CommonParameter;
import com.melsalix.qudaoge.composition.BasePresenter;
import com.melsalix.qudaoge.entities.CheckResultBean;
import com.melsalix.qudaoge.entities.UserBean;
import com.melsalix.qudaoge.entities.UserInvitationBean;

import io.reactivex.disposables.Disposable;

import java.io.IOException;
import java.util.HashMap;
import java.util.Map;

import javax.inject.Inject;

import okhttp3.ResponseBody;

/**
 * Fetches the invitation list pages, the refreshed user and the role upgrade, and hands the parsed
 * results to the view.
 */
public class InvatationPresenter extends BasePresenter implements InvatationContract.Presenter {

    private DataManager mDataManager;
    private InvatationContract.View mInvitationView;

    @Inject
    public InvatationPresenter(DataManager dataManager, InvatationContract.View view) {
        this.mDataManager = dataManager;
        this.mInvitationView = view;
    }

    @Override
    public void getUserInvitationData(String userId, int page) {
        Map<String, Object> map = new HashMap<>(2);
        // The paged requests send the user under "id" together with the page number.
        map.put("id", userId);
        map.put("page", page);
        Disposable disposable = mDataManager.getMainData(CommonParameter.userInvitationInfo, map, new ErrorDisposableObserver<ResponseBody>() {
            @Override
            public void onNext(ResponseBody responseBody) {
                try {
                    String res = responseBody.string().toString();
                    Gson gson = new Gson();
                    UserInvitationBean invitation = gson.fromJson(res, UserInvitationBean.class);
                    mInvitationView.setUserInvitationData(invitation);
                } catch (IOException e) {
                    // Unlike the other requests here, a read failure also shows the error view, so
                    // a failed first page leaves the screen in its error state.
                    e.printStackTrace();
                    mInvitationView.setErrorView();
                }
            }

            @Override
            public void onError(Throwable e) {
                super.onError(e);
                // Network or server errors reach the view too, after the base observer has handled
                // them.
                mInvitationView.setErrorView();
            }

            @Override
            public void onComplete() {

            }
        });
        addDisposabe(disposable);
    }

    @Override
    public void getMoreUserInvitationData(String userId, int page) {
        // Same endpoint and parameters as the first page; only the callback differs, and the
        // caller chooses the page number.
        Map<String, Object> map = new HashMap<>(2);
        map.put("id", userId);
        map.put("page", page);
        Disposable disposable = mDataManager.getMainData(CommonParameter.userInvitationInfo, map, new ErrorDisposableObserver<ResponseBody>() {
            @Override
            public void onNext(ResponseBody responseBody) {
                try {
                    String res = responseBody.string().toString();
                    Gson gson = new Gson();
                    UserInvitationBean invitation = gson.fromJson(res, UserInvitationBean.class);
                    mInvitationView.setMoreUserInvitationData(invitation);
                } catch (IOException e) {
                    // A failed read of a later page is only printed, and setMoreUserInvitationData
                    // is not called.
                    e.printStackTrace();
                }
            }

            @Override
            public void onError(Throwable e) {
                // Errors on later pages stay with the base observer, so the view gets no callback.
                super.onError(e);
            }

            @Override
            public void onComplete() {

            }
        });
        addDisposabe(disposable);
    }

    @Override
    public void getUserInfo(String userId) {
        Map<String, Object> map = new HashMap<>(2);
        map.put("id", userId);
        // The refreshed user comes from the userInfo endpoint, not from the invitation one.
        Disposable disposable = mDataManager.getMainData(CommonParameter.userInfo, map, new ErrorDisposableObserver<ResponseBody>() {
            @Override
            public void onNext(ResponseBody responseBody) {
                try {
                    String res = responseBody.string().toString();
                    Gson gson = new Gson();
                    // The whole body is parsed as one UserBean and passed to setUserData.
                    UserBean user = gson.fromJson(res, UserBean.class);
                    mInvitationView.setUserData(user);
                } catch (IOException e) {
                    // Read failures are only printed, and setUserData is not called.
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

    @Override
    public void userRole(String userId) {
        Map<String, Object> map = new HashMap<>(2);
        // This request alone names the user "uid" instead of "id".
        map.put("uid", userId);
        // The only request here sent with getMainDataPost rather than getMainData.
        Disposable disposable = mDataManager.getMainDataPost(CommonParameter.userRole, map, new ErrorDisposableObserver<ResponseBody>() {
            @Override
            public void onNext(ResponseBody responseBody) {
                try {
                    String res = responseBody.string().toString();
                    Gson gson = new Gson();
                    CheckResultBean result = gson.fromJson(res, CheckResultBean.class);
                    // The view receives the CheckResultBean without any check here.
                    mInvitationView.setUserRole(result);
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
     * Disposes every request this presenter started.
     */
    public void closeDisposable() {
        disposables.clear();
    }
}
