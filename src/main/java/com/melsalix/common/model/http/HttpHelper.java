package com.melsalix.common.model.http;

import android.content.Context;

import java.io.IOException;
import java.util.Map;

import io.reactivex.Observable;
import io.reactivex.ObservableEmitter;
import io.reactivex.ObservableOnSubscribe;
import okhttp3.FormBody;
import okhttp3.HttpUrl;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;
import okhttp3.ResponseBody;

/**
 * HTTP over OkHttp. Each call runs when subscribed and emits the body of a 2xx answer; any other
 * answer or a failed connection is an error.
 */
public class HttpHelper {
    private final OkHttpClient client;

    public HttpHelper(Context context) {
        client = new OkHttpClient();
    }

    /** GET of the url with the params as query parameters. */
    public Observable<ResponseBody> get(String url, Map<String, Object> params) {
        HttpUrl.Builder b = HttpUrl.get(url).newBuilder();
        if (params != null) {
            for (Map.Entry<String, Object> e : params.entrySet()) {
                b.addQueryParameter(e.getKey(), String.valueOf(e.getValue()));
            }
        }
        return call(new Request.Builder().url(b.build()).build());
    }

    /** Form POST of the params. */
    public Observable<ResponseBody> post(String url, Map<String, Object> params) {
        FormBody.Builder b = new FormBody.Builder();
        if (params != null) {
            for (Map.Entry<String, Object> e : params.entrySet()) {
                b.add(e.getKey(), String.valueOf(e.getValue()));
            }
        }
        return call(new Request.Builder().url(url).post(b.build()).build());
    }

    /** POST of a ready body, e.g. a multipart upload. */
    public Observable<ResponseBody> upload(String url, RequestBody body) {
        return call(new Request.Builder().url(url).post(body).build());
    }

    /** Runs the request when subscribed; a failure after the subscriber has gone is dropped. */
    private Observable<ResponseBody> call(final Request request) {
        return Observable.create(new ObservableOnSubscribe<ResponseBody>() {
            @Override
            public void subscribe(ObservableEmitter<ResponseBody> emitter) {
                try {
                    Response response = client.newCall(request).execute();
                    if (!response.isSuccessful()) {
                        response.close();
                        emitter.tryOnError(new IOException("HTTP " + response.code() + " " + request.url()));
                        return;
                    }
                    if (emitter.isDisposed()) {
                        response.close();
                        return;
                    }
                    emitter.onNext(response.body());
                    emitter.onComplete();
                } catch (IOException e) {
                    emitter.tryOnError(e);
                }
            }
        });
    }
}
