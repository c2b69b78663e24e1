/*
 * Shows the URL passed to loadUrl in a WebView with JavaScript on, with the given title in the bar
 * and a back button that finishes the activity.
 */
package com.melsalix.qudaoge.composition.main.webviewfragment;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.View;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.TextView;

import com.melsalix.common.base.BaseActivity;
import com.melsalix.qudaoge.R;
import com.melsalix.qudaoge.entities.HomeIndex;

/**
 * 功能：京东领券页，显示所给商品的领券链接
 */
public class WebViewActivity extends BaseActivity {

    public static void loadUrl(Context context, String url, String title, HomeIndex.ItemInfoListBean.ItemContentGoodsListBean goods) {
        Intent intent = new Intent(context, WebViewActivity.class);
        intent.putExtra("url", url);
        intent.putExtra("title", title);
        intent.putExtra("goods", goods);
        // Unlike CWebViewActivity.loadUrl, this adds no FLAG_ACTIVITY_NEW_TASK, so callers pass an
        // Activity context.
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
        // A plain WebViewClient keeps link navigation inside this WebView instead of handing it to
        // another app.
        webView.setWebViewClient(new WebViewClient());
        webView.loadUrl(getIntent().getStringExtra("url"));
    }
}
