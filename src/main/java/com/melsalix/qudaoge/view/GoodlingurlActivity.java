/*
 * Loads a goods' coupon link in a WebView, with pull-to-refresh reloading and a page-load progress
 * bar, and hands off to the Baichuan trade detail page when the page navigates to that goods. The
 * goods comes from the "goods" bundle entry. When a navigation URL carries its id, the load is
 * cancelled, a spinner is shown and shoutaobao opens the trade page; four seconds later
 * MiddleManager goes back and the spinner is hidden. shoutaobao reads the PID from "userInfo"
 * preferences and picks show params by whether the Taobao package is installed. alibcShowParams is
 * shared state written by the *Checked methods and read by AlibcTrade.show.
 */
package com.melsalix.qudaoge.view;

import android.app.Activity;
import android.content.Context;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.os.Handler;
import android.support.v4.widget.SwipeRefreshLayout;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebChromeClient;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ProgressBar;

import com.alibaba.baichuan.android.trade.AlibcTrade;
import com.alibaba.baichuan.android.trade.callback.AlibcTradeCallback;
import com.alibaba.baichuan.android.trade.model.AlibcShowParams;
import com.alibaba.baichuan.android.trade.model.OpenType;
import com.alibaba.baichuan.android.trade.page.AlibcBasePage;
import com.alibaba.baichuan.android.trade.page.AlibcDetailPage;
import com.alibaba.baichuan.trade.biz.context.AlibcTradeResult;
import com.alibaba.baichuan.trade.biz.core.taoke.AlibcTaokeParams;
import com.melsalix.qudaoge.ConstantValue;
import com.melsalix.qudaoge.GlobalParams;
import com.melsalix.qudaoge.R;
import com.melsalix.qudaoge.bean.Good;
import com.melsalix.qudaoge.view.manager.BaseUI;
import com.melsalix.qudaoge.view.manager.MiddleManager;

import java.util.Date;
import java.util.HashMap;
import java.util.Map;

public class GoodlingurlActivity extends BaseUI {
    private AlibcShowParams alibcShowParams;
    /**
     * Page-load progress bar driven by onProgressChanged, separate from the spinner in
     * progressBar.
     */
    private ProgressBar pg1;
    private WebView webView;
    private String qurl, gurl;
    private String url;
    private Good data;
    /**
     * "userInfo" preferences, read by shoutaobao for the stored PID.
     */
    private SharedPreferences sp;
    /**
     * Spinner shown while the trade page opens and hidden by the delayed go-back.
     */
    private ProgressBar progressBar;
    private SwipeRefreshLayout swipeLayout;

    public GoodlingurlActivity(Context context, Bundle bundle) {
        super(context, bundle);
    }

    @Override
    public void init() {

        if (bundle != null) {
            data = new Good();
            data = (Good) bundle.getSerializable("goods");
            qurl = "http://" + data.getYouhuilianjie();

        }
        // The layout is inflated into showInMiddle before any findViewById call below.
        showInMiddle = (ViewGroup) View.inflate(context, R.layout.test_activity, null);
        sp = context.getSharedPreferences("userInfo", Context.MODE_PRIVATE);
        webView = (WebView) findViewById(R.id.webView);
        swipeLayout = (SwipeRefreshLayout) findViewById(R.id.swipe_container);
        pg1 = (ProgressBar) findViewById(R.id.progressBar1);
        progressBar = (ProgressBar) findViewById(R.id.spin_kit);
        // 设置webview 可以调用js
        webView.getSettings().setJavaScriptEnabled(true);

        swipeLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {

            public void onRefresh() {
                //进行刷新
                webView.loadUrl(webView.getUrl());
            }
        });

        // 要展示的地址
        webView.loadUrl(qurl);

        // 设置 webviewclient
        webView.setWebViewClient(new WebViewClient() {
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                boolean falg = false;
                // A plain substring test: for goods id 123, any URL containing "id=123" matches,
                // including one with "id=1234".
                if (url.contains("id=" + data.getGoods_id())) {
                    progressBar.setVisibility(View.VISIBLE);
                    // Returning true below stops the WebView from loading this URL, so the trade
                    // page replaces it.
                    shoutaobao(data);
                    // Handler() binds to the calling thread's Looper, and the delayed Thread is
                    // only used as a Runnable: it is never started, so run executes on that looper
                    // after 4000 ms.
                    Handler handler = new Handler();
                    handler.postDelayed(new Thread() {
                        @Override
                        public void run() {
                            super.run();
                            MiddleManager.getInstance().goBack();
                            progressBar.setVisibility(View.GONE);
                        }
                    }, 4000);
                    falg = true;

                }
                // false lets the WebView load every URL that does not match the goods id.
                return falg;
            }

            @Override
            public void onLoadResource(WebView view, String url) {

            }

            @Override
            public void onPageFinished(WebView view, String url) {
                super.onPageFinished(view, url);
                // Ends the pull-to-refresh animation started by onRefresh.
                swipeLayout.setRefreshing(false);

            }
        });

        // 设置webchromeclient
        webView.setWebChromeClient(new WebChromeClient() {
            @Override
            public void onProgressChanged(WebView view, int newProgress) {
                // 设置网页加载进度
                if (newProgress == 100) {
                    pg1.setVisibility(View.GONE);
                } else {
                    pg1.setVisibility(View.VISIBLE);
                    pg1.setProgress(newProgress);

                }
            }

        });

    }

    @Override
    public void setListener() {

    }

    public void shoutaobao(Good date) {
        // Extra parameters passed straight through to AlibcTrade.show.
        Map<String, String> exParams = new HashMap<String, String>();
        exParams.put("isv_code", "appisvcode");
        exParams.put("melsalix", "示例工作室");
        AlibcBasePage alibcBasePage = new AlibcDetailPage(date.getGoods_id());
        AlibcTaokeParams alibcTaokeParams = new AlibcTaokeParams();
        String pid = sp.getString("PID", "mm_00000000_00000000_00000000");
        // The PID is expected to hold at least four "_"-separated parts, and the fourth becomes
        // the adzone id; for "mm_1_2_3", adzoneId is "3".
        String adzoneId = pid.split("_")[3];
        alibcTaokeParams.adzoneid = adzoneId;
        alibcTaokeParams.pid = pid;
        alibcTaokeParams.extraParams = new HashMap<String, String>();
        alibcTaokeParams.extraParams.put("taokeAppkey", "YOUR_TAOKE_APPKEY");
        PackageManager localPackageManager = GlobalParams.CONTEXT.getPackageManager();
        boolean flag = isInstallApp(GlobalParams.CONTEXT,
                "com.taobao.taobao", localPackageManager);
        // alibcShowParams must be set here, before AlibcTrade.show reads it; with Taobao installed
        // it gets the taobao_scheme client type, and otherwise it gets Native params with no
        // client type.
        if (flag) {
            taobaoChecked();
        } else {
            h5Checked();
        }
        // GlobalParams.CONTEXT must be an Activity for this cast to succeed; both trade callbacks
        // are empty, so success and failure are ignored here.
        AlibcTrade.show((Activity) GlobalParams.CONTEXT, alibcBasePage, alibcShowParams, alibcTaokeParams, exParams, new AlibcTradeCallback() {
            @Override
            public void onTradeSuccess(AlibcTradeResult tradeResult) {

            }

            @Override
            public void onFailure(int code, String msg) {

            }

        });
    }

    /**
     * 未设置客户端类型(首选客户端，首选无线，首选H5)
     */
    public void defaultChecked() {
        alibcShowParams = new AlibcShowParams(OpenType.Auto, false);
    }

    /**
     * 淘宝客户端
     */
    public void taobaoChecked() {
        alibcShowParams = new AlibcShowParams(OpenType.Native, false);
        alibcShowParams.setClientType("taobao_scheme");
    }

    /**
     * 天猫客户端
     */
    public void tmallChecked() {
        alibcShowParams = new AlibcShowParams(OpenType.Native, false);
        alibcShowParams.setClientType("tmall_scheme");
    }

    /**
     * h5
     */
    public void h5Checked() {
        alibcShowParams = new AlibcShowParams(OpenType.Native, false);

    }

    /**
     * getApplicationInfo throws NameNotFoundException for an unknown package.
     * With flags 0, packages that were removed with their data kept are not counted.
     */
    private boolean isInstallApp(Context paramContext, String paramString, PackageManager paramPackageManager) {
        // The result stays true unless getApplicationInfo throws.
        boolean flag = true;
        try {
            paramPackageManager.getApplicationInfo(paramString,
                    0);
        } catch (PackageManager.NameNotFoundException localNameNotFoundException) {
            flag = false;
        }
        return flag;
    }

    public static int getSecondTimestampTwo(Date date) {
        // A null date yields 0.
        if (null == date) {
            return 0;
        }
        // Converts milliseconds to whole seconds, e.g. getTime() 1500 gives "1" and then 1; a
        // second count above Integer.MAX_VALUE makes Integer.valueOf throw NumberFormatException.
        String timestamp = String.valueOf(date.getTime() / 1000);
        return Integer.valueOf(timestamp);
    }

    @Override
    public int getID() {
        // Reports ConstantValue.JDGOODURL as this screen's id.
        return ConstantValue.JDGOODURL;
    }

    @Override
    public void onClick(View view) {

    }


}
