// Stand-in for xUtils 2 (com.lidroid.xutils) HttpUtils: GET/POST over Apache HttpClient, asynchronous (callback on
// the main thread) or synchronous, with a shared cookie store.
package com.lidroid.xutils;

import android.os.Handler;
import android.os.Looper;

import com.lidroid.xutils.exception.HttpException;
import com.lidroid.xutils.http.RequestParams;
import com.lidroid.xutils.http.ResponseInfo;
import com.lidroid.xutils.http.ResponseStream;
import com.lidroid.xutils.http.callback.RequestCallBack;
import com.lidroid.xutils.http.client.HttpRequest;

import org.apache.http.HttpResponse;
import org.apache.http.client.CookieStore;
import org.apache.http.client.HttpClient;
import org.apache.http.client.methods.HttpGet;
import org.apache.http.client.methods.HttpPost;
import org.apache.http.client.methods.HttpRequestBase;
import org.apache.http.entity.ContentType;
import org.apache.http.entity.StringEntity;
import org.apache.http.impl.client.DefaultHttpClient;
import org.apache.http.params.HttpConnectionParams;
import org.apache.http.util.EntityUtils;

import java.io.ByteArrayInputStream;
import java.io.IOException;

public class HttpUtils {

    private static final Handler MAIN = new Handler(Looper.getMainLooper());

    private final DefaultHttpClient httpClient = new DefaultHttpClient();

    public HttpUtils() {
        this(15000);
    }

    public HttpUtils(int connTimeout) {
        HttpConnectionParams.setConnectionTimeout(httpClient.getParams(), connTimeout);
        HttpConnectionParams.setSoTimeout(httpClient.getParams(), connTimeout);
    }

    public HttpClient getHttpClient() {
        return httpClient;
    }

    /** Nothing is cached here: every request goes to the network, as with an expiry of 0. */
    public HttpUtils configCurrentHttpCacheExpiry(long expiry) {
        return this;
    }

    public HttpUtils configCookieStore(CookieStore cookieStore) {
        if (cookieStore != null) {
            httpClient.setCookieStore(cookieStore);
        }
        return this;
    }

    public <T> void send(HttpRequest.HttpMethod method, String url, RequestCallBack<T> callBack) {
        send(method, url, null, callBack);
    }

    public <T> void send(final HttpRequest.HttpMethod method, final String url, final RequestParams params,
                         final RequestCallBack<T> callBack) {
        // A new thread runs each call, and nothing is returned to cancel it, while the library
        // runs requests on a pool and send returns an HttpHandler.
        new Thread(new Runnable() {
            @Override
            public void run() {
                try {
                    final String[] body = execute(method, url, params);
                    // Only onSuccess and onFailure are ever called, whereas the library's callback
                    // also gets onStart and onLoading progress.
                    MAIN.post(new Runnable() {
                        @SuppressWarnings("unchecked")
                        @Override
                        public void run() {
                            int status = Integer.parseInt(body[0]);
                            if (status >= 300) {
                                // The failure message here is the response body, while the library
                                // passes the status line's reason phrase.
                                callBack.onFailure(new HttpException(status, body[1]), body[1]);
                            } else {
                                callBack.onSuccess(new ResponseInfo<T>((T) body[1], status));
                            }
                        }
                    });
                } catch (final IOException e) {
                    MAIN.post(new Runnable() {
                        @Override
                        public void run() {
                            callBack.onFailure(new HttpException(e), e.getMessage());
                        }
                    });
                }
            }
        }).start();
    }

    public ResponseStream sendSync(HttpRequest.HttpMethod method, String url) throws HttpException {
        return sendSync(method, url, null);
    }

    public ResponseStream sendSync(HttpRequest.HttpMethod method, String url, RequestParams params)
            throws HttpException {
        try {
            String[] body = execute(method, url, params);
            if (Integer.parseInt(body[0]) >= 300) {
                throw new HttpException(Integer.parseInt(body[0]), body[1]);
            }
            // The whole body is read into memory before this returns, unlike the library's
            // ResponseStream, which reads the live response entity.
            return new ResponseStream(new ByteArrayInputStream(body[1].getBytes("UTF-8")), "UTF-8");
        } catch (IOException e) {
            throw new HttpException(e);
        }
    }

    /** Runs the request; answers {status, body}. */
    private String[] execute(HttpRequest.HttpMethod method, String url, RequestParams params) throws IOException {
        if (params != null && params.getQueryString().length() > 0) {
            url += (url.contains("?") ? "&" : "?") + params.getQueryString();
        }
        HttpRequestBase request;
        if (method == HttpRequest.HttpMethod.POST) {
            HttpPost post = new HttpPost(url);
            if (params != null && params.hasBody()) {
                post.setEntity(new StringEntity(params.getBody(), ContentType.APPLICATION_FORM_URLENCODED));
            }
            request = post;
        } else {
            request = new HttpGet(url);
        }
        HttpResponse response = httpClient.execute(request);
        String text = response.getEntity() == null ? "" : EntityUtils.toString(response.getEntity(), "UTF-8");
        return new String[] {String.valueOf(response.getStatusLine().getStatusCode()), text};
    }
}
