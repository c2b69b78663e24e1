/*
 * Requests special-list pages through DataManager and passes each parsed SpecialListBean to the
 * view: getSpecialListData feeds setSpecialListData and getMoreSpecialListData feeds setMoreData.
 * Both send the same endpoint with the same id and page parameters; the only difference is which
 * view method gets the result. Each subscription is handed to BasePresenter's addDisposabe, and
 * ErrorDisposableObserver handles errors.
 */
package com.melsalix.qudaoge.composition.main.specialfragment.specialList;

import com.google.gson.Gson;
import com.melsalix.common.base.rxjava.ErrorDisposableObserver;
import com.melsalix.common.model.DataManager;
import com.melsalix.qudaoge.CommonParameter;
import com.melsalix.qudaoge.composition.BasePresenter;
import com.melsalix.qudaoge.entities.SpecialListBean;

import java.io.IOException;
import java.util.HashMap;
import java.util.Map;

import javax.inject.Inject;

import okhttp3.ResponseBody;

/**
 * Fetches special topic pages. The first page replaces the list, a later page is appended.
 */
public class SpecialListPresenter extends BasePresenter implements SpecialListContract.Presenter {

    private DataManager mDataManager;
    private SpecialListContract.View mView;

    @Inject
    public SpecialListPresenter(DataManager dataManager, SpecialListContract.View view) {
        mDataManager = dataManager;
        mView = view;
    }

    @Override
    public void getSpecialListData(String id, int page) {
        addDisposabe(mDataManager.getMainData(CommonParameter.specialList, getParams(id, page), new ErrorDisposableObserver<ResponseBody>() {
            @Override
            public void onNext(ResponseBody responseBody) {
                try {
                    // The body is read once as a string and parsed with a new Gson. If reading
                    // fails, the stack trace is printed and the view gets nothing for this page.
                    mView.setSpecialListData(new Gson().fromJson(responseBody.string(), SpecialListBean.class));
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onComplete() {

            }
        }));
    }

    @Override
    public void getMoreSpecialListData(String id, int page) {
        addDisposabe(mDataManager.getMainData(CommonParameter.specialList, getParams(id, page), new ErrorDisposableObserver<ResponseBody>() {
            @Override
            public void onNext(ResponseBody responseBody) {
                try {
                    mView.setMoreData(new Gson().fromJson(responseBody.string(), SpecialListBean.class));
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onComplete() {

            }
        }));
    }

    private Map<String, Object> getParams(String id, int page) {
        // Capacity 2 fits the two entries; page is autoboxed and stored as an Integer.
        Map<String, Object> map = new HashMap<>(2);
        map.put("id", id);
        map.put("page", page);
        return map;
    }
}
