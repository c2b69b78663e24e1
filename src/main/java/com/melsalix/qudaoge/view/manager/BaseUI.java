/*
 * Base for screens shown in the middle container. Subclasses fill showInMiddle in init and attach
 * listeners in setListener; the container calls onResume and onPause as screens come and go. The
 * context field is static, so each new screen replaces it for every screen. MyHttpTask starts its
 * AsyncTask only while a network is connected.
 */
package com.melsalix.qudaoge.view.manager;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.AsyncTask;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;

import com.melsalix.qudaoge.util.PromptManager;

/**
 * 所有界面的基类：中间容器里显示的一屏
 */
public abstract class BaseUI implements View.OnClickListener {
	/**
	 * 所有界面共用的上下文（MainActivity）
	 */
	protected static Context context;
	protected Bundle bundle;
	/**
	 * 显示到中间容器的界面
	 */
	protected ViewGroup showInMiddle;

	public BaseUI(Context context, Bundle bundle) {
		// Overwrites the static context shared by every screen.
		BaseUI.context = context;
		this.bundle = bundle;
	}

	/**
	 * 界面初始化：填充 showInMiddle
	 */
	public abstract void init();

	/**
	 * 设置监听
	 */
	public abstract void setListener();

	/**
	 * 界面的标识，通知标题和底部导航
	 */
	public abstract int getID();

	public View getChild() {
		return showInMiddle;
	}

	public View findViewById(int id) {
		// showInMiddle must already be filled by init, or this throws NullPointerException.
		return showInMiddle.findViewById(id);
	}

	/**
	 * 界面显示到中间容器时
	 */
	public void onResume() {
	}

	/**
	 * 界面离开中间容器时
	 */
	public void onPause() {
	}

	/**
	 * 访问网络的任务：有网络时才执行
	 */
	protected abstract class MyHttpTask<Params, Result> extends AsyncTask<Params, Void, Result> {

		@SafeVarargs
		public final AsyncTask<Params, Void, Result> executeProxy(Params... params) {
			ConnectivityManager manager = (ConnectivityManager) context
					.getSystemService(Context.CONNECTIVITY_SERVICE);
			NetworkInfo info = manager == null ? null : manager.getActiveNetworkInfo();
			// Same connectivity check as NetUtils, done here against the shared context.
			if (info != null && info.isConnected()) {
				return execute(params);
			}
			PromptManager.showToast(context, "网络不可用");
			// When offline, callers get null instead of a task, so they must check before using
			// the result.
			return null;
		}
	}
}
