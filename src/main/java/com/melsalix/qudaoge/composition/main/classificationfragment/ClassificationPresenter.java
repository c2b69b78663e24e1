/*
 * Requests the category list, parses the body into ClassListBean with Gson and hands it to the
 * view. The subscription is passed to the base presenter's addDisposabe.
 */
package com.melsalix.qudaoge.composition.main.classificationfragment;

import com.google.gson.Gson;
import com.melsalix.common.base.rxjava.ErrorDisposableObserver;
import com.melsalix.common.model.DataManager;
import com.melsalix.qudaoge.CommonParameter;
import com.melsalix.qudaoge.composition.BasePresenter;
import com.melsalix.qudaoge.entities.ClassListBean;

import java.io.IOException;
import java.util.HashMap;
import java.util.Map;

import javax.inject.Inject;

import okhttp3.ResponseBody;

/**
 * Loads the first-level categories for the category tab.
 */
public class ClassificationPresenter extends BasePresenter implements ClassificationContract.Presenter {
    private DataManager mDataManager;
    private ClassificationContract.View mClassView;

    @Inject
    public ClassificationPresenter(DataManager dataManager, ClassificationContract.View view) {
        this.mDataManager = dataManager;
        this.mClassView = view;
    }

    /**
     * Does nothing; icon data is not requested.
     */
    @Override
    public void getTypeIconsData() {

    }

    @Override
    public void getTypeOfNameData() {
        // The map stays empty, so the endpoint is called with no extra parameters.
        Map<String, Object> map = new HashMap<>(2);
        addDisposabe(mDataManager.getMainData(CommonParameter.classification, map, new ErrorDisposableObserver<ResponseBody>() {
            @Override
            public void onNext(ResponseBody responseBody) {
                try {
                    mClassView.setTypeOfNameData(new Gson().fromJson(responseBody.string(), ClassListBean.class));
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onComplete() {

            }
        }));
    }
}
