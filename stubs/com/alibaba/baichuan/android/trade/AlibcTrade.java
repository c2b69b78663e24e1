// Stand-in for Alibaba Baichuan (com.alibaba.baichuan, service not rebuilt): opens a trade page by handing its URL (or,
// when nothing takes it, the show params' degrade URL) to the system as ACTION_VIEW; reports
// onFailure when no app takes either.
package com.alibaba.baichuan.android.trade;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.webkit.WebChromeClient;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.alibaba.baichuan.android.trade.callback.AlibcTradeCallback;
import com.alibaba.baichuan.android.trade.model.AlibcShowParams;
import com.alibaba.baichuan.android.trade.page.AlibcBasePage;
import com.alibaba.baichuan.trade.biz.core.taoke.AlibcTaokeParams;

import java.util.Map;

public class AlibcTrade {

    public static final int FAILURE_NO_APP = -1;

    private AlibcTrade() {
    }

    /**
     * webView, its clients, title, taokeParams and exParams go unused: this stub only hands the
     * URL to another app, while Baichuan loads the page into a passed WebView and applies the
     * taoke parameters.
     */
    public static int openByUrl(Activity activity, String title, String url, WebView webView,
                                WebViewClient webViewClient, WebChromeClient webChromeClient,
                                AlibcShowParams showParams, AlibcTaokeParams taokeParams,
                                Map<String, String> exParams, AlibcTradeCallback callback) {
        if (view(activity, url) || (showParams != null && view(activity, showParams.getDegradeUrl()))) {
            return 0;
        }
        if (callback != null) {
            callback.onFailure(FAILURE_NO_APP, "no app opens " + url);
        }
        return FAILURE_NO_APP;
    }

    public static int show(Activity activity, AlibcBasePage page, AlibcShowParams showParams,
                           AlibcTaokeParams taokeParams, Map<String, String> exParams, AlibcTradeCallback callback) {
        return openByUrl(activity, "", page.getUrl(), null, null, null, showParams, taokeParams, exParams, callback);
    }

    private static boolean view(Activity activity, String url) {
        if (url == null || url.isEmpty()) {
            return false;
        }
        Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
        if (intent.resolveActivity(activity.getPackageManager()) == null) {
            return false;
        }
        activity.startActivity(intent);
        return true;
    }
}
