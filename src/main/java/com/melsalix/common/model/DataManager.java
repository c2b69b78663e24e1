/*
 * Puts the app's data sources behind one object: the three HTTP calls hand their request to
 * HttpHelper, getData reads an asset file, and all of them pass through subscribe, which starts
 * the work on an io thread and delivers on the main thread. Each returns the observer as a
 * Disposable so callers can cancel. Preference reads are passed straight through.
 */
package com.melsalix.common.model;

import android.content.Context;

import com.google.gson.Gson;
import com.melsalix.common.base.rxjava.ErrorDisposableObserver;
import com.melsalix.common.model.dao.DataBaseHelper;
import com.melsalix.common.model.http.HttpHelper;
import com.melsalix.common.model.sp.SharePreferenceHelper;

import java.io.InputStreamReader;
import java.io.Reader;
import java.util.Map;
import java.util.concurrent.Callable;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.observers.DisposableObserver;
import io.reactivex.schedulers.Schedulers;
import okhttp3.RequestBody;
import okhttp3.ResponseBody;

/**
 * The presenters' one door to data: HTTP, preferences and the app's asset files. Work runs on an
 * io thread; results reach the observer on the main thread.
 */
public class DataManager {
    private final Context mContext;
    private final HttpHelper mHttpHelper;
    private final SharePreferenceHelper mSharePreferenceHelper;
    private final DataBaseHelper mDataBaseHelper;

    public DataManager(Context context, HttpHelper httpHelper, SharePreferenceHelper sharePreferenceHelper,
                       DataBaseHelper dataBaseHelper) {
        mContext = context;
        mHttpHelper = httpHelper;
        mSharePreferenceHelper = sharePreferenceHelper;
        mDataBaseHelper = dataBaseHelper;
    }

    public Disposable getMainData(String url, Map<String, Object> params, ErrorDisposableObserver<ResponseBody> observer) {
        // Params become query parameters; the observer gets the response body.
        return subscribe(mHttpHelper.get(url, params), observer);
    }

    public Disposable getMainDataPost(String url, Map<String, Object> params, ErrorDisposableObserver<ResponseBody> observer) {
        // Same as getMainData, but the params go in a form POST body.
        return subscribe(mHttpHelper.post(url, params), observer);
    }

    public Disposable uploadFile(String url, RequestBody body, ErrorDisposableObserver<ResponseBody> observer) {
        return subscribe(mHttpHelper.upload(url, body), observer);
    }

    /** Reads the JSON file fileName from the assets and emits it parsed as clazz. */
    public <T> Disposable getData(DisposableObserver<T> observer, final Class<T> clazz, final String fileName) {
        return subscribe(Observable.fromCallable(new Callable<T>() {
            @Override
            public T call() throws Exception {
                // Runs on the io thread when subscribed; an asset that can't be opened or parsed
                // reaches observer.onError.
                Reader reader = new InputStreamReader(mContext.getAssets().open(fileName), "UTF-8");
                try {
                    return new Gson().fromJson(reader, clazz);
                } finally {
                    // Closed in finally so the asset stream is released even when parsing throws.
                    reader.close();
                }
            }
        }), observer);
    }

    public Map<String, String> getSPMapData() {
        // Runs on the caller's thread, not through subscribe.
        return mSharePreferenceHelper.getSPMapData();
    }

    private <T> Disposable subscribe(Observable<T> observable, DisposableObserver<T> observer) {
        // subscribeWith returns the given observer, so disposing it stops delivery and disposes
        // the upstream work.
        return observable.subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeWith(observer);
    }
}
