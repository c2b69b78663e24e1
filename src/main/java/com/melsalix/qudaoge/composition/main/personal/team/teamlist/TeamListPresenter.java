/*
 * Loads a user's team list over the network and hands it to the view. Both request methods build
 * an id and page map, call DataManager.getMainData with the user team endpoint, parse the body
 * with Gson into UserTeamBean and pass the result to the view. The first-page method reports
 * errors through setErrorView, and the more-page method reports them through
 * setMoreUserTeamData(null). Each subscription is stored in its own field and registered with
 * BasePresenter, and closeDisposable disposes the latest one of each kind.
 */
package com.melsalix.qudaoge.composition.main.personal.team.teamlist;

import com.google.gson.Gson;
import com.melsalix.common.base.rxjava.ErrorDisposableObserver;
import com.melsalix.common.model.DataManager;
import com.melsalix.qudaoge.CommonParameter;
import com.melsalix.qudaoge.composition.BasePresenter;
import com.melsalix.qudaoge.entities.UserTeamBean;

import io.reactivex.disposables.Disposable;

import java.io.IOException;
import java.util.HashMap;
import java.util.Map;

import javax.inject.Inject;

import okhttp3.ResponseBody;

public class TeamListPresenter extends BasePresenter implements TeamListContract.Presenter {


    private DataManager mDataManager;
    private TeamListContract.View mUserTeamView;

    /**
     * Each new request overwrites its field, so closeDisposable reaches only the most recent
     * subscription of each kind.
     */
    private Disposable disposable1;
    private Disposable disposable2;

    private static final String TAG = "MePresenter";

    @Inject
    public TeamListPresenter(DataManager dataManager, TeamListContract.View view) {
        this.mDataManager = dataManager;
        this.mUserTeamView = view;
    }

    @Override
    public void getUserTeamData(String id, int page) {
        Map<String, Object> map = new HashMap<>(2);
        map.put("id", id);
        map.put("page", "1");

        disposable1 = mDataManager.getMainData(CommonParameter.userTeamInfo, map, new ErrorDisposableObserver<ResponseBody>() {
            @Override
            public void onNext(ResponseBody responseBody) {
                try {
                    // OkHttp's string() reads the whole body and closes it, so the body can be
                    // read only once.
                    String res = responseBody.string().toString();
                    Gson gson = new Gson();
                    // Only an IOException from reading the body is caught; in that case the view
                    // receives no call.
                    UserTeamBean orderInfo = gson.fromJson(res, UserTeamBean.class);
                    mUserTeamView.setUserTeamData(orderInfo);
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onError(Throwable e) {
                // The base observer handles the error first, and then the view shows its error
                // state.
                super.onError(e);
                mUserTeamView.setErrorView();
            }

            @Override
            public void onComplete() {


            }
        });


        addDisposabe(disposable1);
    }


    @Override
    public void getMoreUserTeamData(String id, int page) {
        Map<String, Object> map = new HashMap<>(2);
        map.put("id", id);
        // Sends the page number the fragment passes in, for example 2 on the first load-more.
        map.put("page", page);
        disposable2 = mDataManager.getMainData(CommonParameter.userTeamInfo, map, new ErrorDisposableObserver<ResponseBody>() {
            @Override
            public void onNext(ResponseBody responseBody) {
                try {
                    String res = responseBody.string().toString();
                    Gson gson = new Gson();
                    UserTeamBean orderInfo = gson.fromJson(res, UserTeamBean.class);
                    mUserTeamView.setMoreUserTeamData(orderInfo);
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onError(Throwable e) {
                super.onError(e);
                // The null value tells the view that the page failed, so it lowers its page
                // counter.
                mUserTeamView.setMoreUserTeamData(null);
            }

            @Override
            public void onComplete() {

            }
        });
        addDisposabe(disposable2);
    }


    /**
     * Called from the fragment's onDestroy; the null checks cover a request method that was never
     * called.
     */
    public void closeDisposable() {
        if (disposable1 != null) {
            disposable1.dispose();
        }
        if (disposable2 != null) {
            disposable2.dispose();
        }
    }
}
