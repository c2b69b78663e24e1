/*
 * Fetches the brand list from the CommonParameter.brand endpoint with an empty parameter map. It
 * decodes the JSON array into BrandBean objects with Gson and passes them to the view's
 * setTypeOfNameData. The latest Disposable is kept in a field for closeDisposable and is also
 * handed to BasePresenter's addDisposabe.
 */
package com.melsalix.qudaoge.composition.main.bandfragment;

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

public class BandPresenter extends BasePresenter implements BandContract.Presenter {
    private Disposable disposable;
    private DataManager mDataManager;
    private BandContract.View mBrandView;
    @Inject
    public BandPresenter(DataManager dataManager, BandContract.View brandView) {
        this.mDataManager = dataManager;
        this.mBrandView = brandView;
    }

    @Override
    public void getTypeIconsData() {

    }

    @Override
    public void getTypeOfNameData() {
        Map<String, Object> map  = new HashMap<>(2);
        disposable = mDataManager.getMainData(CommonParameter.brand, map, new ErrorDisposableObserver<ResponseBody>() {
            @Override
            public void onNext(ResponseBody responseBody) {
                try {
                    String res = responseBody.string().toString();
                    Gson gson = new Gson();
                    // The TypeToken subclass keeps the List<BrandBean> element type at runtime,
                    // which Gson needs to build BrandBean objects rather than generic maps.
                    List<BrandBean> listBrand = gson.fromJson(res, new TypeToken<List<BrandBean>>(){}.getType());
                    mBrandView.setTypeOfNameData(listBrand);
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
     * Only the subscription from the most recent getTypeOfNameData call is disposed; a null field
     * means no request has been made yet.
     */
    public void closeDisposable(){
        if(disposable!=null){
            disposable.dispose();
        }
    }
}
