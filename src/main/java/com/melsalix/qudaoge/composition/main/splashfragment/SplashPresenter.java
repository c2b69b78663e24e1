/*
 * Fetches splash data for the view: getSplashData sends an empty parameter map to the splash URL
 * through DataManager, parses the response body as JSON into a SplashBean and passes it to the
 * view. The request's Disposable is kept both here and in the base presenter so the screen can
 * cancel it on destroy.
 */
package com.melsalix.qudaoge.composition.main.splashfragment;

import com.google.gson.Gson;
import com.melsalix.common.base.rxjava.ErrorDisposableObserver;
import com.melsalix.common.model.DataManager;
import com.melsalix.qudaoge.CommonParameter;
import com.melsalix.qudaoge.composition.BasePresenter;
import com.melsalix.qudaoge.entities.SplashBean;

import io.reactivex.disposables.Disposable;

import java.io.IOException;
import java.util.HashMap;
import java.util.Map;

import javax.inject.Inject;

import okhttp3.ResponseBody;

public class SplashPresenter extends BasePresenter implements SplashContract.Presenter{

    private DataManager mDataManager;
    private Disposable disposable;
    private SplashContract.View splashView;

    @Inject
    public SplashPresenter(DataManager manager, SplashContract.View splashView) {
        this.mDataManager = manager;
        this.splashView = splashView;
    }

    @Override
    public void getSplashData( ) {
        Map<String, Object> map = new HashMap<>(2);

        // Only onNext reaches the view; errors go to ErrorDisposableObserver and the view hears
        // nothing, which leaves the splash timer to move on.
        disposable =  mDataManager.getMainData(CommonParameter.splashUrl,map, new ErrorDisposableObserver<ResponseBody>() {
            @Override
            public void onNext(ResponseBody responseBody) {
                try {
                    // Reading the body consumes it, so it is read only once; an IOException is
                    // only logged, and setSplashData is then not called.
                    String res=responseBody.string().toString();
                    Gson gson = new Gson();
                    SplashBean splash =gson.fromJson(res, SplashBean.class);
                    splashView.setSplashData(splash);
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
     * Only the latest request is held here, so after a second getSplashData call, the earlier
     * request is left to the base presenter.
     */
    public void closeDisposable() {
        if (disposable!=null){
            disposable.dispose();

        }
    }
}
