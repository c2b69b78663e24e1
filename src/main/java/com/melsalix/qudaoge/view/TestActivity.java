/*
 * Shows the coupon page of the Good passed under "goods" in a WebView and injects script that
 * watches the claim result. When the page reaches the coupon success or fail action URL,
 * shouldOverrideUrlLoading blocks that load and calls getaccess_token. getaccess_token asks the
 * app server for a product link built from the Good's activity code and the stored JDPID
 * preference. A "0" result opens TesturlActivity with that link, and any other result shows the
 * server message and goes back.
 */
package com.melsalix.qudaoge.view;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.support.v4.widget.SwipeRefreshLayout;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebChromeClient;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ProgressBar;

import com.alibaba.fastjson.JSON;
import com.melsalix.qudaoge.ConstantValue;
import com.melsalix.qudaoge.GlobalParams;
import com.melsalix.qudaoge.R;
import com.melsalix.qudaoge.bean.Good;
import com.melsalix.qudaoge.util.PromptManager;
import com.melsalix.qudaoge.view.manager.BaseUI;
import com.melsalix.qudaoge.view.manager.MiddleManager;
import com.lidroid.xutils.HttpUtils;
import com.lidroid.xutils.exception.HttpException;
import com.lidroid.xutils.http.RequestParams;
import com.lidroid.xutils.http.ResponseInfo;
import com.lidroid.xutils.http.callback.RequestCallBack;
import com.lidroid.xutils.http.client.HttpRequest;

import java.util.Date;

public class TestActivity extends BaseUI {
	private Good data;
	private SwipeRefreshLayout swipeLayout;
	private WebView webView;
	private ProgressBar pg1;
	private String code;
	private SharedPreferences sp;
	private String qurl;
	private String gurl;

	public TestActivity(Context context, Bundle bundle) {
		super(context, bundle);
	}

	@SuppressLint("JavascriptInterface")
	@Override
	public void init() {
		// Without a bundle, qurl and gurl stay null, so the first loadUrl and the lianurl
		// parameter both receive null.
		if (bundle != null) {
			data = new Good();
			data = (Good) bundle.getSerializable("goods");
			qurl = data.getQuan_url();
			gurl = data.getActivitycode();
		}
		showInMiddle = (ViewGroup) View.inflate(context, R.layout.test_activity,
				null);
		sp = context.getSharedPreferences("userInfo", Context.MODE_PRIVATE);
		webView = (WebView) findViewById(R.id.webView);
		swipeLayout = (SwipeRefreshLayout) findViewById(R.id.swipe_container);
		pg1 = (ProgressBar) findViewById(R.id.progressBar1);
		webView.getSettings().setJavaScriptEnabled(true);
		webView.getSettings().setSupportZoom(true);
		webView.getSettings().setDomStorageEnabled(true);
		webView.getSettings().setJavaScriptCanOpenWindowsAutomatically(true);
		webView.requestFocus();
		webView.getSettings().setUseWideViewPort(true);
		webView.getSettings().setLoadWithOverviewMode(true);
		webView.getSettings().setSupportZoom(true);
		webView.getSettings().setBuiltInZoomControls(true);
		swipeLayout
				.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
					@Override
					public void onRefresh() {
						// Pull-to-refresh reloads whatever page is showing, not the original qurl;
						// onPageFinished later clears the spinner.
						webView.loadUrl(webView.getUrl());
					}
				});
		webView.loadUrl(qurl);
		webView.setWebViewClient(new WebViewClient() {
			@Override
			public boolean shouldOverrideUrlLoading(WebView view, String url) {
				// Either action URL hands control to the server request instead of loading.
				// Returning true keeps the WebView on the current page, and other URLs return
				// false and load normally.
				if (url.contains("http://coupon.m.jd.com/coupons/getCouponSuccessful.action")
						|| url.contains("http://coupon.m.jd.com/coupons/getCouponFail.action")) {
					getaccess_token();
					return true;
				}
				return false;
			}
			
			@Override
			public void onPageFinished(WebView view, final String url) {
				super.onPageFinished(view, url);
				swipeLayout.setRefreshing(false);
				String js = "var script = document.createElement('script');";
				js += "script.type = 'text/javascript';";
				// The script is injected after every page finish, so a reload started by the
				// script itself attaches the handler again to the first element named btnSubmit.
				js += "var child=document.getElementsByName('btnSubmit')[0];";
				js += "child.onclick=function(){userIdClick();};";
				// After a submit click, the script checks about once a second and acts only while
				// under 2000 ms have passed since the click. Success or already-joined text in
				// coupon-txt redirects to the success action URL caught above. A captcha error,
				// empty or re-enter message in codeError stops the timer and reloads the page.
				js += "function userIdClick(){var startTime = new Date().getTime();var interval = setInterval(function() {if (new Date().getTime() - startTime < 2000) {var b = document.getElementsByClassName('coupon-txt')[0];if (b) {if (b.innerHTML.indexOf('领取成功') >= 0|| b.innerHTML.indexOf('已经参加') >= 0) {location.href = 'http://coupon.m.jd.com/coupons/getCouponSuccessful.action';}} else {var a = document.getElementsByClassName('codeError')[0].innerHTML;if (a.indexOf('验证码错误') >= 0|| a.indexOf('不能为空') >= 0|| a.indexOf('重新输入') >= 0) {clearInterval(interval);location = location;} else {var c = document.getElementsByClassName('coupon-txt')[0];if (c) {if (c.innerHTML.indexOf('领取成功') >= 0|| c.innerHTML.indexOf('已经参加') >= 0) {location.href = 'http://coupon.m.jd.com/coupons/getCouponSuccessful.action';}}else{clearInterval(interval);location = location;} }}}}, 1000);};\t";
				webView.loadUrl("javascript:" + js);
			}

			@Override
			public void onLoadResource(WebView view, String url) {
				super.onLoadResource(view, url);
			}
		});

		webView.setWebChromeClient(new WebChromeClient() {
			@Override
			public void onProgressChanged(WebView view, int newProgress) {
				// The bar hides at 100 and otherwise shows the current percentage; for example, 40
				// fills 40 of the default maximum of 100.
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
	 * Sends gurl as lianurl and the JDPID preference as jdpid in the query string; jdpid falls
	 * back to the literal default when the preference is absent.
	 */
	public void getaccess_token() {
		RequestParams params = new RequestParams();
		String pid = sp.getString("JDPID", "YOUR_JD_PID");
		params.addQueryStringParameter("lianurl", gurl);
		params.addQueryStringParameter("jdpid", pid);
		HttpUtils httpUtils = new HttpUtils();
		httpUtils.send(HttpRequest.HttpMethod.GET,
				"http://www.appserver.example/index.php?s=/App/Goods/getjdurl", params,
				new RequestCallBack<String>() {
					@Override
					public void onFailure(HttpException e, String arg1) {
						PromptManager.showErrorDialog(GlobalParams.CONTEXT,
								"获取链接失败");
					}

					@Override
					public void onSuccess(ResponseInfo<String> responseInfo) {
						String result = responseInfo.result;
						Good test = JSON.parseObject(result, Good.class);
						if (test != null) {
							// "0" is the only success code. The link is passed to TesturlActivity
							// under key "url", which is the key its init reads back.
							if (test.getResultCode().equals("0")) {
								Bundle bundle = new Bundle();
								bundle.putString("url", test.getUrl());
								MiddleManager.getInstance().changeUINoCreate(
										TesturlActivity.class, bundle);
							    MiddleManager.getInstance().cleaView();
							}else{
								PromptManager.showToast(context, test.getResultMessage());
								// A non-"0" code shows the server message and returns to the
								// previous screen; a null parse result does nothing.
								MiddleManager.getInstance().goBack();
							}
						}
					}
				});
	}



	/**
	 * Converts a Date to whole seconds since the epoch, dropping milliseconds, so 1500 ms gives 1.
	 * Null gives 0, and a count outside int range makes Integer.valueOf throw
	 * NumberFormatException.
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
		return ConstantValue.JDJUAN;
	}
}
