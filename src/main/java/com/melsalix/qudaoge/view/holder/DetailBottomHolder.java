/*
 * Gives the bottom bar of a goods detail page its click action. A tap asks the server for a share
 * code and a coupon link for the bound Goods. The code is copied to the clipboard. Then the Taobao
 * app opens, or the Tmall app if Taobao is absent, or else the coupon link goes to a VIEW intent.
 * The request is asynchronous, so the clipboard and launch steps run inside the success callback.
 */
package com.melsalix.qudaoge.view.holder;

import android.annotation.SuppressLint;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.view.View;
import android.widget.RelativeLayout;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONException;
import com.melsalix.qudaoge.GlobalParams;
import com.melsalix.qudaoge.R;
import com.melsalix.qudaoge.bean.Goods;
import com.melsalix.qudaoge.util.PromptManager;
import com.lidroid.xutils.HttpUtils;
import com.lidroid.xutils.ViewUtils;
import com.lidroid.xutils.exception.HttpException;
import com.lidroid.xutils.http.RequestParams;
import com.lidroid.xutils.http.ResponseInfo;
import com.lidroid.xutils.http.callback.RequestCallBack;
import com.lidroid.xutils.http.client.HttpRequest;

import java.util.List;

@SuppressLint("NewApi")
public class DetailBottomHolder extends BaseHolder<Goods> {

	private RelativeLayout tb_taokouling;
	private View view;

	@Override
	public View initView() {
		tb_taokouling = (RelativeLayout) view.findViewById(R.id.tb_taokouling);
		ViewUtils.inject(this, view); // 注入view和事件
		return view;
	}

	@Override
	public void refreshView(final Goods data) {

		// The listener captures the Goods passed in, so each tap sends a fresh request for that
		// item; binding new data replaces the listener.
		tb_taokouling.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				getDate(data);
			}
		});
	}
	/**
	 * Returns true only when the package manager resolves the package; a NameNotFoundException is
	 * swallowed and yields false. With flags 0, packages that were uninstalled but kept their
	 * data are not counted.
	 */
	boolean isInstallApp(Context context, String packageName,
			PackageManager packageManager) {

		boolean bol = false;
		try {
			packageManager.getApplicationInfo(packageName,
					0);
			bol = true;
		} catch (PackageManager.NameNotFoundException e) {
		}

		return bol;
	}
	protected void getDate(Goods date) {
		RequestParams params = new RequestParams();
		// All five values go on the query string of a GET request; the pid is a fixed value rather
		// than one taken from the Goods.
		params.addQueryStringParameter("good_id", date.getGood_id()); // 传递请求参数
		params.addQueryStringParameter("fuli_url", date.getGood_coupon_link());
		params.addQueryStringParameter("pid",
				"YOUR_PID");
		params.addQueryStringParameter("good_name", date.getGood_name());
		params.addQueryStringParameter("good_pic", date.getGood_pic());
		HttpUtils httpUtils = new HttpUtils();
		httpUtils.send(HttpRequest.HttpMethod.GET,
				"http://api.example/index.php?s=/App/Goods/goodsTaokoulin", params,
				new RequestCallBack<String>() {

					@Override
					public void onFailure(HttpException error, String msg) {
						PromptManager.showErrorDialog(GlobalParams.CONTEXT,
								"获取链接失败");
					}

					@Override
					public void onSuccess(ResponseInfo<String> responseInfo) {
						String result = responseInfo.result;
						List<Goods> value;
						try {
							// A reply that is not a JSON array of Goods shows the same error
							// dialog as a network failure and stops here.
							value = JSON.parseArray(result, Goods.class);
						} catch (JSONException e) {
							PromptManager.showErrorDialog(GlobalParams.CONTEXT,
									"获取链接失败");
							return;
						}
						// A null or empty array is ignored without any prompt; when several items
						// come back, only the first is used.
						if (value != null && value.size() > 0) {

							showPopwindow(value.get(0).getTaokouling(), value
									.get(0).getYouhuilianjie());
						}
					}

				});
	}

	private void showPopwindow(String conString, String lianjie) {
		ClipboardManager cm = (ClipboardManager) GlobalParams.CONTEXT
				.getSystemService(Context.CLIPBOARD_SERVICE);
		// The share code goes on the clipboard before any app is started, so it is already there
		// when the shopping app or browser opens.
		cm.setText(conString);
		PackageManager packageManager = GlobalParams.CONTEXT
				.getPackageManager();
		// Taobao is tried first, then Tmall; only when neither package resolves does the coupon
		// link go to whatever handles a VIEW intent.
		if (isInstallApp(GlobalParams.CONTEXT, "com.taobao.taobao",
				packageManager)) {
			Intent intent = new Intent();
			intent = packageManager
					.getLaunchIntentForPackage("com.taobao.taobao");
			GlobalParams.CONTEXT.startActivity(intent);
		} else if (isInstallApp(GlobalParams.CONTEXT, "com.tmall.wireless",
				packageManager)) {
			Intent intent = new Intent();
			intent = packageManager
					.getLaunchIntentForPackage("com.tmall.wireless");
			GlobalParams.CONTEXT.startActivity(intent);
		} else {
			Intent intent = new Intent();
			intent.setAction("android.intent.action.VIEW");
			Uri content_url = Uri.parse(lianjie);
			intent.setData(content_url);
			GlobalParams.CONTEXT.startActivity(intent);
		}
	}
}
