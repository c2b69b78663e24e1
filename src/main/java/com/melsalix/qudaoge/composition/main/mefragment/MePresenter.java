/*
 * Loads MeBean data for the Me screen through DataManager.getData, and each method reads its own
 * source: meindex.txt, recommend.txt or meindexevent.txt. Each result goes to the matching
 * MeContract.View setter. On error the same setter receives null, so the view has to accept null.
 * The disposable returned by each request is passed to addDisposabe.
 */
package com.melsalix.qudaoge.composition.main.mefragment;

import com.melsalix.common.base.rxjava.ErrorDisposableObserver;
import com.melsalix.common.model.DataManager;
import com.melsalix.qudaoge.composition.BasePresenter;
import com.melsalix.qudaoge.entities.MeBean;

import io.reactivex.observers.DisposableObserver;

import javax.inject.Inject;

public class MePresenter extends BasePresenter implements MeContract.Presenter {

    private static final String TAG = MePresenter.class.getSimpleName();
    private DataManager mDataManager;
    private MeContract.View mMeView;

    /**
     * Built by MePresenter_Factory from a DataManager and the view that MePresenterModule
     * supplies.
     */
    @Inject
    public MePresenter(DataManager mDataManager, MeContract.View view) {
        this.mDataManager = mDataManager;
        this.mMeView = view;
    }



    /**
     * Declared by the contract but has an empty body, so calling it does nothing.
     */
    @Override
    public void getText() {
    }


    @Override
    public void getMeIndexData() {

        // getData takes the observer, the class to parse into and the source name; onComplete does
        // nothing because onNext has already delivered the result.
        addDisposabe( mDataManager.getData(new ErrorDisposableObserver<MeBean>() {
            @Override
            public void onNext(MeBean index) {
                mMeView.setMeIndexData(index);
            }

            @Override
            public void onError(Throwable e) {
                mMeView.setMeIndexData(null);
            }

            @Override
            public void onComplete() {
            }
        }, MeBean.class, "meindex.txt"));;


    }



    @Override
    public void getRecommendedWares() {

        // On failure the view receives null, as with getMeIndexData.
        addDisposabe( mDataManager.getData(new DisposableObserver<MeBean>() {
            @Override
            public void onNext(MeBean index) {
                mMeView.setRecommendedWares(index);
            }

            @Override
            public void onError(Throwable e) {
                mMeView.setRecommendedWares(null);
            }

            @Override
            public void onComplete() {
            }
        }, MeBean.class, "recommend.txt"));;


    }

    @Override
    public void getMoreRecommendedWares() {
        // Same as getRecommendedWares but for the meindexevent.txt source. On failure the
        // view receives null.
        addDisposabe( mDataManager.getData(new DisposableObserver<MeBean>() {
            @Override
            public void onNext(MeBean index) {
                mMeView.setMoreRecommendedWares(index);
            }

            @Override
            public void onError(Throwable e) {
                mMeView.setMoreRecommendedWares(null);
            }

            @Override
            public void onComplete() {
            }
        }, MeBean.class, "meindexevent.txt"));;
    }
}
