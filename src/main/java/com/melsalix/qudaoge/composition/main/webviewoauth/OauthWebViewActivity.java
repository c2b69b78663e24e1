/*
 * Shows a web page in a WebView, titled from the launching intent, with JavaScript on and a back
 * button that closes the screen. Every navigation passes through the WebViewClient. A URL
 * containing the callback path is stored with a flag in CommonParameter's static fields, and the
 * screen closes without loading it. Any other URL loads in the same WebView.
 */
package com.melsalix.qudaoge.composition.main.webviewoauth;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.View;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.TextView;

import com.melsalix.common.base.BaseActivity;
import com.melsalix.qudaoge.CommonParameter;
import com.melsalix.qudaoge.R;

/**
 * 功能：淘宝渠道备案授权页。授权后页面转到 setCallback 地址，记下该地址并关闭，
 * 由 MainBaseActivity.onResume 查询备案结果。
 */
public class OauthWebViewActivity extends BaseActivity {

    /**
     * Matched as a substring anywhere in the URL, so any host or query string around this path
     * still counts.
     */
    private static final String CALLBACK = "/member/Memberspread/setCallback";

    /**
     * Starts this screen; onCreate reads back the url and title extras put here.
     */
    public static void loadUrl(Context context, String url, String title) {
        Intent intent = new Intent(context, OauthWebViewActivity.class);
        intent.putExtra("url", url);
        intent.putExtra("title", title);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.webview_activity);
        ((TextView) findViewById(R.id.webview_title)).setText(getIntent().getStringExtra("title"));
        findViewById(R.id.webview_title_back).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        WebView webView = findViewById(R.id.webview);
        webView.getSettings().setJavaScriptEnabled(true);
        webView.setWebViewClient(new WebViewClient() {
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                // The flag and URL are set before finish(), so the screen that resumes next can
                // already read them.
                if (url.contains(CALLBACK)) {
                    CommonParameter.isAuath = true;
                    CommonParameter.AuathUrl = url;
                    finish();
                    // Returning true keeps the WebView from loading the callback page itself.
                    return true;
                }
                // False lets the WebView load every other link in place rather than in an outside
                // browser.
                return false;
            }
        });
        // Loaded after the client is attached, so even the first redirect is checked.
        webView.loadUrl(getIntent().getStringExtra("url"));
    }
}
