/*
 * Fetches the case list for a user id and page through DataManager.getMainData, parses the
 * response body with Gson into a CaseListBean, and hands it to the view. getCaseListData serves
 * the first-page path and reports failures through setErrorView. getMoreData feeds setMoreData and
 * sends the view nothing when a request fails. Every subscription is passed to addDisposabe so
 * BasePresenter can track it.
 */
package com.melsalix.qudaoge.composition.main.personal.personalcaselist;

import com.google.gson.Gson;
import com.melsalix.common.base.rxjava.ErrorDisposableObserver;
import com.melsalix.common.model.DataManager;
import com.melsalix.qudaoge.CommonParameter;
import com.melsalix.qudaoge.composition.BasePresenter;
import com.melsalix.qudaoge.entities.CaseListBean;

import io.reactivex.disposables.Disposable;

import java.io.IOException;
import java.util.HashMap;
import java.util.Map;

import javax.inject.Inject;

import okhttp3.ResponseBody;

public class CaseListPresenter extends BasePresenter implements CaseListContract.Presenter{
    private DataManager mDataManager;
    private CaseListContract.View mBrandDesListView;
    @Inject
    public CaseListPresenter(DataManager manager, CaseListContract.View mPersonalFragment) {
        this.mDataManager = manager;
        this.mBrandDesListView = mPersonalFragment;
    }

    @Override
    public void getCaseListData(String id, int page) {
        // Request parameters: for example, id "12" and page 2 give {id=12, page=2}.
        Map<String, Object> map = new HashMap<>(2);
        map.put("id", id);
        map.put("page", page);
        Disposable disposable = mDataManager.getMainData(CommonParameter.caseList, map, new ErrorDisposableObserver<ResponseBody>() {
            @Override
            public void onNext(ResponseBody responseBody) {
                try {
                    // string() reads the whole body. If that throws IOException, setErrorView is
                    // called so the view leaves its loading state.
                    String res=responseBody.string().toString();
                    Gson gson=new Gson();
                    CaseListBean list=gson.fromJson(res,CaseListBean.class);
                    mBrandDesListView.setCaswListData(list);
                } catch (IOException e) {
                    e.printStackTrace();
                    mBrandDesListView.setErrorView();
                }
            }

            @Override
            public void onError(Throwable e) {
                // The base observer's handling runs first, then the error view is shown.
                super.onError(e);
                mBrandDesListView.setErrorView();
            }

            @Override
            public void onComplete() {

            }
        });
        addDisposabe(disposable);
    }

    @Override
    public void getMoreData(String id, int page) {
        Map<String, Object> map = new HashMap<>(2);
        map.put("id", id);
        map.put("page", page);
        Disposable disposable = mDataManager.getMainData(CommonParameter.caseList, map, new ErrorDisposableObserver<ResponseBody>() {
            @Override
            public void onNext(ResponseBody responseBody) {
                try {
                    String res=responseBody.string().toString();
                    Gson gson=new Gson();
                    CaseListBean list=gson.fromJson(res,CaseListBean.class);
                    mBrandDesListView.setMoreData(list);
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
