/*
 * Holds app-wide mutable state in public static fields with no synchronization. Any class may read
 * or overwrite these fields, and each keeps the default shown until something assigns it.
 */
package com.melsalix.qudaoge;

import android.content.Context;
import android.graphics.Bitmap;
import android.os.Bundle;

import com.melsalix.qudaoge.bean.Good;
import com.melsalix.qudaoge.bean.MePosition;

import org.apache.http.client.CookieStore;

public class GlobalParams {
	public static String PROXY = "";
	/**
	 * 代理端口
	 */
	public static int PORT = 0;

	public static int WIN_WIDTH = 0;

	public static boolean isLogin = false;

	public static Float MONEY = 0.00f;

	public static String USERNAME = "";

	public static String PHONE = "";

	public static Bitmap img = null;
	

	/**
	 * MainActivity.onCreate sets this to that activity.
	 */
	public static Context CONTEXT;
	
	public static CookieStore cookieStore = null;
	
	public static String IP = "";
	
	public static Bundle bundle;

	public static int huodongstate = 0;

	public static Good good;
	public static MePosition positionImg;
	
}
