/*
 * Fetches a user's orders from the backend through DataManager and hands the parsed UserOrderBean
 * to the injected view. getUserOrderData loads the first result set. getMoreUserOrderData sends
 * the same filter plus a page number. Both read the raw ResponseBody and parse it with Gson in
 * onNext. Each call stores its subscription in a field, overwriting the previous one, and also
 * passes it to addDisposabe, so closeDisposable reaches only the latest request of each kind.
 */
package com.melsalix.qudaoge.composition.main.personal.order.orderlist;

import com.google.gson.Gson;
import com.melsalix.common.base.rxjava.ErrorDisposableObserver;
import com.melsalix.common.model.DataManager;
import com.melsalix.qudaoge.CommonParameter;
import com.melsalix.qudaoge.composition.BasePresenter;
import com.melsalix.qudaoge.entities.UserOrderBean;

import io.reactivex.disposables.Disposable;

import java.io.IOException;
import java.util.HashMap;
import java.util.Map;

import javax.inject.Inject;

import okhttp3.ResponseBody;

public class OrderListPresenter extends BasePresenter implements OrderListContract.Presenter {
    private static final String TAG = "MePresenter";

    private DataManager mDataManager;

    /**
     * Holds the latest subscription of each request kind; it is reassigned on every call and read
     * only by closeDisposable.
     */
    private Disposable userOrderDisposable;
    private Disposable moreUserOrderDisposable;

    private OrderListContract.View mUserOrderView;



    @Inject
    public OrderListPresenter(DataManager dataManager, OrderListContract.View view) {
        mDataManager = dataManager;
        mUserOrderView = view;
    }

    @Override
    public void getUserOrderData(String userid, String channelId, int orderState, String start, String end) {
        // The body carries five keys: id is the user id, type the channel, state the order state,
        // and stime and etime the start and end values exactly as given.
        Map<String, Object> requestBody = new HashMap<>(2);
        requestBody.put("id", userid);
        requestBody.put("type", channelId);
        requestBody.put("state",orderState);
        requestBody.put("stime", start);
        requestBody.put("etime", end);

        userOrderDisposable = mDataManager.getMainData(CommonParameter.userOrderInfo, requestBody, new ErrorDisposableObserver<ResponseBody>() {
            @Override
            public void onNext(ResponseBody responseBody) {
                // An IOException while reading the body switches the view to its error state.
                try {
                    // string() reads the whole body into memory once; the following toString()
                    // returns that same text.
                    String res = responseBody.string().toString();
                    Gson gson = new Gson();
                    UserOrderBean orderInfo = gson.fromJson(res, UserOrderBean.class);
                    mUserOrderView.setUserOrderData(orderInfo);
                } catch (IOException e) {
                    e.printStackTrace();
                    mUserOrderView.setErrorView();
                }
            }

            @Override
            public void onError(Throwable e) {
                // Upstream failures go to the base observer first, and then the view switches to
                // its error state, the same as a read failure in onNext.
                super.onError(e);
                mUserOrderView.setErrorView();
            }

            @Override
            public void onComplete() {

            }
        });
        addDisposabe(userOrderDisposable);
    }

    @Override
    public void getMoreUserOrderData(String userid, String channelId, int orderState, String start, String end, int pageNum) {
        // The filter keys match the first-page request, plus page, so the server sees one
        // consistent query across pages; pageNum is forwarded as given.
        Map<String, Object> requestBody = new HashMap<>(2);
        requestBody.put("id", userid);
        requestBody.put("type", channelId);
        requestBody.put("state",orderState);
        requestBody.put("stime", start);
        requestBody.put("etime", end);
        requestBody.put("page", pageNum);

        moreUserOrderDisposable = mDataManager.getMainData(CommonParameter.userMoreOrderInfo, requestBody, new ErrorDisposableObserver<ResponseBody>() {
            @Override
            public void onNext(ResponseBody responseBody) {
                try {
                    String res = responseBody.string().toString();
                    Gson gson = new Gson();
                    UserOrderBean orderInfo = gson.fromJson(res, UserOrderBean.class);
                    // Results are routed to setMoreUserOrderData instead of setUserOrderData,
                    // which keeps paged results apart from the first load.
                    mUserOrderView.setMoreUserOrderData(orderInfo);
                } catch (IOException e) {
                    // Unlike the first-page request, neither a read failure here nor onError calls
                    // setErrorView, so the view keeps whatever it already shows.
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
        addDisposabe(moreUserOrderDisposable);
    }


    /**
     * Cancels only the subscriptions held in the two fields; earlier requests whose references
     * were overwritten are not reached here.
     */
    public void closeDisposable() {
        if (userOrderDisposable != null) {
            userOrderDisposable.dispose();
        }
        if (moreUserOrderDisposable != null) {
            moreUserOrderDisposable.dispose();
        }
    }
}
