/*
 * Opens a URL in a WebView with JavaScript and DOM storage on, shows the title and a back button,
 * and exposes NativeModule to the page through JsBridge. The bridge script is injected after a
 * page finishes loading, but only when that page's host and port match the starting URL. Two
 * static fields are shared with other code: instance points at the live page, and isrefresh asks
 * for a reload on the next onResume.
 */
package com.melsalix.qudaoge.composition.main.webviewcommon;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.View;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.TextView;

import com.apkfuns.jsbridge.JsBridge;
import com.melsalix.common.base.BaseActivity;
import com.melsalix.qudaoge.R;
import com.melsalix.qudaoge.jsbridge.NativeModule;

/**
 * 功能：通用网页，页面可通过 JS 桥调用 NativeModule
 */
public class CWebViewActivity extends BaseActivity {

    /** The page on screen, for NativeModule's calls that need an Activity. */
    public static CWebViewActivity instance = null;
    /** Set before leaving for a screen that changes the user; the page reloads on return. */
    public static boolean isrefresh = false;

    private WebView webView;

    /**
     * Starting an activity from a non-Activity context requires FLAG_ACTIVITY_NEW_TASK, so the
     * flag is added only in that case.
     */
    public static void loadUrl(Context context, String url, String title) {
        Intent intent = new Intent(context, CWebViewActivity.class);
        intent.putExtra("url", url);
        intent.putExtra("title", title);
        if (!(context instanceof android.app.Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.webview_activity);
        instance = this;
        ((TextView) findViewById(R.id.webview_title)).setText(getIntent().getStringExtra("title"));
        findViewById(R.id.webview_title_back).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        webView = findViewById(R.id.webview);
        WebSettings settings = webView.getSettings();
        settings.setJavaScriptEnabled(true);
        settings.setDomStorageEnabled(true);
        final JsBridge jsBridge = JsBridge.attach(webView, new NativeModule());
        final String startUrl = getIntent().getStringExtra("url");
        webView.setWebViewClient(new WebViewClient() {
            @Override
            public void onPageFinished(WebView view, String url) {
                // onPageFinished runs for every page the WebView finishes, including later
                // navigations, so this check is repeated for each page.
                if (isSameHost(startUrl, url)) {
                    jsBridge.injectJs();
                }
            }
        });
        webView.loadUrl(startUrl);
    }

    /**
     * Compares the host case-insensitively plus the port, and ignores scheme and path. Two hosts
     * that are both null also count as equal. A URL without an explicit port gives -1, so it does
     * not match the same host written with an explicit port.
     */
    private static boolean isSameHost(String a, String b) {
        if (a == null || b == null) {
            return false;
        }
        Uri ua = Uri.parse(a);
        Uri ub = Uri.parse(b);
        String ha = ua.getHost();
        String hb = ub.getHost();
        return (ha == null ? hb == null : ha.equalsIgnoreCase(hb))
                && ua.getPort() == ub.getPort();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // When a page on top of this one closes, this onResume runs before that page's onDestroy.
        // That onDestroy clears instance only if it still points at itself, so this page keeps the
        // reference.
        instance = this;
        if (isrefresh) {
            // The flag is cleared before reloading, so one request causes one reload.
            isrefresh = false;
            webView.reload();
        }
    }

    @Override
    protected void onDestroy() {
        if (instance == this) {
            instance = null;
        }
        super.onDestroy();
    }
}
