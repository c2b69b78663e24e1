/*
 * Fetches a user record by id and hands it to the view. getUserData sends the id in a map through
 * the data manager and parses the response body with Gson into a UserBean. It then calls
 * setUserData with the result. The returned Disposable is kept for closeDisposable and also
 * registered with the base presenter.
 */
package com.melsalix.qudaoge.composition.main.personal.order;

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

public class OrderPresenter extends BasePresenter implements OrderContract.Presenter {

    private DataManager mDataManager;

    private OrderContract.View mUserView;

    private Disposable disposable;

    @Inject
    public OrderPresenter(DataManager dataManager, OrderContract.View mainView) {
        super();
        this.mDataManager = dataManager;
        this.mUserView = mainView;
    }

    @Override
    public void getUserData(String id) {
        // Capacity 2 holds the single id entry without resizing.
        Map<String, Object> map = new HashMap<>(2);
        map.put("id", id);
        // Each call replaces this field, so closeDisposable reaches only the latest request.
        // Earlier requests are still passed to addDisposabe.
        disposable = mDataManager.getMainData(
                CommonParameter.userInfo, map, new ErrorDisposableObserver<ResponseBody>() {
                    @Override
                    public void onNext(ResponseBody value) {
                        try {
                            // Reads the whole body. An IOException while reading is printed and
                            // the view is not called.
                            String res = value.string().toString();
                            Gson gson = new Gson();
                            UserBean listBrand = gson.fromJson(res, UserBean.class);
                            mUserView.setUserData(listBrand);
                        } catch (IOException e) {
                            e.printStackTrace();
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        // Leaves error handling to the base observer.
                        super.onError(e);
                    }

                    @Override
                    public void onComplete() {

                    }
                });
        addDisposabe(disposable);
    }

    /**
     * May be called before any request has run; the null check covers that case.
     */
    public void closeDisposable() {
        if (null != disposable) {
            disposable.dispose();
        }
    }
}
