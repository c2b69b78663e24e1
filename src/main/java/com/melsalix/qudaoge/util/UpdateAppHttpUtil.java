/*
 * Serves the update library's GET requests through the app's DataManager. The response body is
 * read as text and passed to the library's callback, and any failure reaches the callback's
 * onError as a message string.
 */
package com.melsalix.qudaoge.util;

import com.example.updateapp.HttpManager;
import com.melsalix.common.GlobalAppComponent;
import com.melsalix.common.base.rxjava.ErrorDisposableObserver;

import java.io.IOException;
import java.util.HashMap;
import java.util.Map;

import okhttp3.ResponseBody;

/**
 * 功能：版本更新的网络请求，走应用自己的 DataManager
 */
public class UpdateAppHttpUtil implements HttpManager {

    @Override
    public void asyncGet(String url, Map<String, String> params, final Callback callBack) {
        // Copied into a map with Object values, the type getMainData takes; a null params map
        // would throw here.
        Map<String, Object> map = new HashMap<String, Object>(params);
        GlobalAppComponent.getAppComponent().getDataManager().getMainData(url, map, new ErrorDisposableObserver<ResponseBody>() {
            @Override
            public void onNext(ResponseBody responseBody) {
                try {
                    // string() reads the whole body; if reading fails, the callback gets the
                    // IOException's message instead.
                    callBack.onResponse(responseBody.string());
                } catch (IOException e) {
                    callBack.onError(e.getMessage());
                }
            }

            @Override
            public void onError(Throwable e) {
                // The base observer's own error handling runs before the callback hears of it.
                super.onError(e);
                // String.valueOf turns a null message into the text "null", so the callback never
                // receives null here.
                callBack.onError(String.valueOf(e.getMessage()));
            }

            @Override
            public void onComplete() {

            }
        });
    }
}
