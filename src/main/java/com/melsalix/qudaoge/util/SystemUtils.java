/*
 * Returns the running device's API level, for example 26 on Android 8.0.
 */
package com.melsalix.qudaoge.util;

import android.os.Build;

/**
 * 系统信息
 */
public class SystemUtils {

	/**
	 * 系统版本（API 级别）
	 */
	public static int getSystemVersion() {
		return Build.VERSION.SDK_INT;
	}
}
