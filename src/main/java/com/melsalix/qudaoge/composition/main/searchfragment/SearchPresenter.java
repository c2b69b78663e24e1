/*
 * Runs the search screen's network requests and passes the parsed results to the view. Each public
 * method builds a parameter map and calls DataManager.getMainData with an endpoint constant from
 * CommonParameter. It supplies an observer whose onNext reads the raw response body as a string,
 * parses it with Gson into the matching bean and hands that bean to one SearchContract.View
 * setter. The returned Disposable is kept in a per-method field and also registered through
 * addDisposabe; closeDisposable disposes whichever of the five fields are set.
 */
package com.melsalix.qudaoge.composition.main.searchfragment;

import com.google.gson.Gson;
import com.melsalix.common.base.rxjava.ErrorDisposableObserver;
import com.melsalix.common.model.DataManager;
import com.melsalix.qudaoge.CommonParameter;
import com.melsalix.qudaoge.composition.BasePresenter;
import com.melsalix.qudaoge.entities.HomeIndex;
import com.melsalix.qudaoge.entities.HotSearchBean;

import io.reactivex.disposables.Disposable;

import java.io.IOException;
import java.util.HashMap;
import java.util.Map;

import javax.inject.Inject;

import okhttp3.ResponseBody;

public class SearchPresenter extends BasePresenter implements SearchContract.Presenter{
    private DataManager mDataManager;
    private SearchContract.View mSearchView;
    /**
     * There is one slot per request method, in declaration order: hot search, title search, search
     * content, more content, goods coupon. A new call replaces its slot, so closeDisposable
     * reaches only the latest subscription of each method. A slot stays null until its method
     * first runs.
     */
    private Disposable disposable1,disposable2,disposable3,disposable4,disposable5;
    /**
     * Both dependencies are stored as given. Every callback below reads mSearchView when its
     * response arrives, not when the request is made.
     */
    @Inject
    public SearchPresenter(DataManager dataManager, SearchContract.View view) {
        mDataManager = dataManager;
        mSearchView = view;
    }
    @Override
    public void getHotsearch() {
        // The hot-search endpoint is called with an empty parameter map.
        Map<String, Object> map = new HashMap<>(2);
        disposable1 = mDataManager.getMainData(CommonParameter.hotsearch, map, new ErrorDisposableObserver<ResponseBody>() {
            @Override
            public void onError(Throwable e) {
                // Errors go only to the base observer; the view gets no callback for a failed hot
                // search.
                super.onError(e);
            }
            @Override
            public void onNext(ResponseBody responseBody) {
                try {
                    // OkHttp's string() reads the whole body into memory, and the body can be
                    // consumed only once. If reading fails, the IOException is printed and the
                    // view receives nothing. Gson parse errors are unchecked, so this catch does
                    // not handle them.
                    String res = responseBody.string().toString();
                    Gson gson = new Gson();
                    HotSearchBean searchBean = gson.fromJson(res, HotSearchBean.class);
                    mSearchView.setHotsearch(searchBean);
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
            @Override
            public void onComplete() {}
        });
        addDisposabe(disposable1);
    }

    @Override
    public void getTitleSearch(String title) {
        Map<String, Object> map = new HashMap<>(2);
        // The only parameter is the typed title. The result is parsed as the nested
        // SearchTitleBean, not as HotSearchBean itself.
        map.put("title",title);
        disposable2 = mDataManager.getMainData(CommonParameter.searchTitle, map, new ErrorDisposableObserver<ResponseBody>() {
            @Override
            public void onError(Throwable e) {
                super.onError(e);
            }
            @Override
            public void onNext(ResponseBody responseBody) {
                try {
                    String res = responseBody.string().toString();
                    Gson gson = new Gson();
                    HotSearchBean.SearchTitleBean searchBean = gson.fromJson(res, HotSearchBean.SearchTitleBean.class);
                    mSearchView.setTitleSearch(searchBean);
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
            @Override
            public void onComplete() {}
        });
        addDisposabe(disposable2);
    }

    @Override
    public void getSearchContent(String keyword, String goods_mold, String order, int page, int pagemore) {
        // page and pagemore are stored as boxed Integers and the other three as strings.
        // getSearchMoreContent builds the same five keys.
        Map<String, Object> map = new HashMap<>(2);
        map.put("keyword",keyword);
        map.put("goods_mold",goods_mold);
        map.put("order",order);
        map.put("page",page);
        map.put("pagemore",pagemore);
        // This loads the first page. It uses the same endpoint and parameters as
        // getSearchMoreContent, but the result goes to setSearchContent.
        disposable3 = mDataManager.getMainData(CommonParameter.searchContent, map, new ErrorDisposableObserver<ResponseBody>() {
            @Override
            public void onError(Throwable e) {
                super.onError(e);
                // Only this request moves the view to its error state on failure. It does so both
                // here and when the body cannot be read.
                mSearchView.setErrorView();
            }
            @Override
            public void onNext(ResponseBody responseBody) {
                try {
                    String res = responseBody.string().toString();
                    Gson gson = new Gson();
                    HotSearchBean.SearchGoods searchBean = gson.fromJson(res, HotSearchBean.SearchGoods.class);
                    mSearchView.setSearchContent(searchBean);
                } catch (IOException e) {
                    e.printStackTrace();
                    mSearchView.setErrorView();
                }
            }
            @Override
            public void onComplete() {}
        });
        addDisposabe(disposable3);
    }

    @Override
    public void getSearchMoreContent(String keyword, String goods_mold, String order, int page, int pagemore) {
        Map<String, Object> map = new HashMap<>(2);
        map.put("keyword",keyword);
        map.put("goods_mold",goods_mold);
        map.put("order",order);
        map.put("page",page);
        map.put("pagemore",pagemore);
        // This fetches a further page from the same searchContent endpoint and delivers the result
        // through setSearchMoreContent. Unlike the first-page request, a failure gives no view
        // callback.
        disposable4 = mDataManager.getMainData(CommonParameter.searchContent, map, new ErrorDisposableObserver<ResponseBody>() {
            @Override
            public void onError(Throwable e) {
                super.onError(e);
            }
            @Override
            public void onNext(ResponseBody responseBody) {
                try {
                    String res = responseBody.string().toString();
                    Gson gson = new Gson();
                    HotSearchBean.SearchGoods searchBean = gson.fromJson(res, HotSearchBean.SearchGoods.class);
                    mSearchView.setSearchMoreContent(searchBean);
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
            @Override
            public void onComplete() {
            }
        });
        addDisposabe(disposable4);
    }

    @Override
    public void getGoodsCoupon(String goods_id) {
        Map<String, Object> map = new HashMap<>(2);
        // This looks up coupon data for a single goods_id. The reply is parsed as
        // HomeIndex.ItemInfoListBean.ItemContentGoodsListBean and passed to setGoodsCoupon.
        map.put("goods_id",goods_id);
        disposable5 = mDataManager.getMainData(CommonParameter.searchGoodsCoupon, map, new ErrorDisposableObserver<ResponseBody>() {
            @Override
            public void onError(Throwable e) {
                super.onError(e);
            }
            @Override
            public void onNext(ResponseBody responseBody) {
                try {
                    String res = responseBody.string().toString();
                    Gson gson = new Gson();
                    HomeIndex.ItemInfoListBean.ItemContentGoodsListBean coupon = gson.fromJson(res, HomeIndex.ItemInfoListBean.ItemContentGoodsListBean.class);
                    mSearchView.setGoodsCoupon(coupon);
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
            @Override
            public void onComplete() {
            }
        });
        addDisposabe(disposable5);
    }

    /**
     * Disposes each non-null slot; the null checks skip methods that were never called. The slots
     * are not cleared afterwards, so a second call disposes the same objects again, which has no
     * further effect on an already disposed RxJava Disposable.
     */
    public void closeDisposable(){
        if (disposable1!=null){
            disposable1.dispose();
        }
        if (disposable2!=null){
            disposable2.dispose();
        }
        if (disposable3!=null){
            disposable3.dispose();
        }
        if (disposable4!=null){
            disposable4.dispose();
        }
        if (disposable5!=null){
            disposable5.dispose();
        }
    }
}
