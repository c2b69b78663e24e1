/*
 * Loads the brand list for the tab strip. getTypeOfNameData requests data from DataManager under
 * the special parameter, parses the response body as a JSON array of BrandBean with Gson, and
 * hands the list to the view. The returned Disposable is passed to addDisposabe in the base
 * presenter.
 */
package com.melsalix.qudaoge.composition.main.specialfragment;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.melsalix.common.base.rxjava.ErrorDisposableObserver;
import com.melsalix.common.model.DataManager;
import com.melsalix.qudaoge.CommonParameter;
import com.melsalix.qudaoge.composition.BasePresenter;
import com.melsalix.qudaoge.entities.BrandBean;

import io.reactivex.disposables.Disposable;

import java.io.IOException;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import javax.inject.Inject;

import okhttp3.ResponseBody;

public class SpecialPresenter extends BasePresenter implements SpeicalContract.Presenter {

    private DataManager mDataManager;
    private SpeicalContract.View mBrandView;

    @Inject
    public SpecialPresenter(DataManager mDataManager, SpeicalContract.View view) {
        this.mDataManager = mDataManager;
        this.mBrandView = view;
    }

    @Override
    public void getTypeOfNameData() {
        // The request is sent with an empty parameter map.
        Map<String, Object> map = new HashMap<>(2);
        Disposable disposable = mDataManager.getMainData(CommonParameter.special, map, new ErrorDisposableObserver<ResponseBody>() {
            @Override
            public void onNext(ResponseBody responseBody) {
                try {
                    // Reading the body can throw IOException. It is caught below and only printed,
                    // so the view is not called when the read fails.
                    String res = responseBody.string().toString();
                    Gson gson = new Gson();
                    // Gson returns null for an empty body, and that null is passed on to the view
                    // unchanged, which then builds no tabs.
                    List<BrandBean> listBrand  = gson.fromJson(res, new TypeToken<List<BrandBean>>(){}.getType());
                    mBrandView.setTypeOfNameData(listBrand);

                } catch (IOException e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onError(Throwable e) {
                // Errors reach only the base observer's handling; the view gets no callback.
                super.onError(e);
            }

            @Override
            public void onComplete() {
            }
        });
        addDisposabe(disposable);
    }

    @Override
    public void getTypeIconsData() {

    }

}
