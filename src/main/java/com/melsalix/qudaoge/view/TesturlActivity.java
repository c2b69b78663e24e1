/*
 * Displays the link passed under "url", as TestActivity sends it, in a WebView with JavaScript
 * enabled, plus pull-to-refresh and a load progress bar. Coupon success or fail action URLs are
 * swallowed. A weixin pay scheme URL is opened in the app package named in the code when
 * isInstallApp finds it; otherwise a toast asks the user to install that app.
 */
package com.melsalix.qudaoge.view;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Bundle;
import android.support.v4.widget.SwipeRefreshLayout;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.CookieManager;
import android.webkit.WebChromeClient;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ProgressBar;

import com.melsalix.qudaoge.ConstantValue;
import com.melsalix.qudaoge.GlobalParams;
import com.melsalix.qudaoge.R;
import com.melsalix.qudaoge.util.PromptManager;
import com.melsalix.qudaoge.view.manager.BaseUI;

import java.util.Date;

public class TesturlActivity extends BaseUI {

	private SwipeRefreshLayout swipeLayout;
	private WebView webView;
	private ProgressBar pg1;
	private SharedPreferences sp;
	private String url;

	public TesturlActivity(Context context, Bundle bundle) {
		super(context, bundle);
	}

	@Override
	public void init() {
		if (bundle != null) {
			// A missing bundle leaves url null for the first loadUrl.
			url = bundle.getString("url");
		}
		showInMiddle = (ViewGroup) View.inflate(context, R.layout.test_activity,
				null);
		sp = context.getSharedPreferences("userInfo", Context.MODE_PRIVATE);
		webView = (WebView) findViewById(R.id.webView);
		pg1 = (ProgressBar) findViewById(R.id.progressBar1);
		swipeLayout = (SwipeRefreshLayout) findViewById(R.id.swipe_container);
		webView.getSettings().setJavaScriptEnabled(true);
		swipeLayout
				.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
					@Override
					public void onRefresh() {
						webView.loadUrl(webView.getUrl());
					}
				});
		webView.loadUrl(url);
		webView.setWebViewClient(new WebViewClient() {
			@Override
			public boolean shouldOverrideUrlLoading(WebView view, String url) {
				// These two URLs are stopped with no further action, unlike TestActivity, where
				// the same URLs trigger the link request.
				if (url.contains("http://coupon.m.jd.com/coupons/getCouponSuccessful.action")
						|| url.contains("http://coupon.m.jd.com/coupons/getCouponFail.action")) {
					return true;
				} else if (url.contains("weixin://wap/pay") ) {
					// Uses GlobalParams.CONTEXT rather than this screen's context both to look up
					// the app and to launch it.
					PackageManager info = GlobalParams.CONTEXT
							.getPackageManager();
					boolean isInstall = isInstallApp(GlobalParams.CONTEXT,
							"com.tencent.mm", info);
					if (isInstall) {
						// The intent is pinned to one package, so only that app can handle the pay
						// URL. Returning true on both branches stops the WebView from loading the
						// non-HTTP scheme itself.
						Intent intent = new Intent("android.intent.action.VIEW");
						intent.setData(Uri.parse(url));
						intent.setPackage("com.tencent.mm");
						GlobalParams.CONTEXT.startActivity(intent);
					} else {
						PromptManager.showToast(context, "请安装最新版的微信");
					}
					return true;
				}
				return false;
			}
			@Override
			public void onPageFinished(WebView view, final String url) {
				// Cookie acceptance is switched on for the whole process once the coupon show page
				// finishes, and nothing here switches it off.
				if (url.contains("http://coupon.m.jd.com/coupons/show.action")) {
					CookieManager.getInstance().setAcceptCookie(true);
				}
				super.onPageFinished(view, url);
				swipeLayout.setRefreshing(false);
			}

		});
		webView.setWebChromeClient(new WebChromeClient() {
			@Override
			public void onProgressChanged(WebView view, int newProgress) {
				if (newProgress == 100) {
					pg1.setVisibility(View.GONE);
				} else {
					pg1.setVisibility(View.VISIBLE);
					pg1.setProgress(newProgress);
				}
			}
		});

	}

	/**
	 * getApplicationInfo throws NameNotFoundException for a package that is not installed, and
	 * that case maps to false.
	 */
	private boolean isInstallApp(Context context, String packageName,
			PackageManager info) {
		boolean i;
		try {
			info.getApplicationInfo(packageName, 0);
			i = true;
		} catch (PackageManager.NameNotFoundException e) {
			i = false;
		}
		return i;
	}

	/**
	 * Same conversion as in TestActivity: whole epoch seconds, with null giving 0.
	 */
	public static int getSecondTimestampTwo(Date date) {
		if (null == date) {
			return 0;
		}
		String timestamp = String.valueOf(date.getTime() / 1000);
		return Integer.valueOf(timestamp);
	}

	@Override
	public void onClick(View v) {

	}

	@Override
	public void setListener() {

	}

	@Override
	public int getID() {
		return ConstantValue.JDGOODURL;
	}
}
