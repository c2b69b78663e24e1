/*
 * Returns the icon folder inside the app's cache directory and creates it the first time it is
 * needed.
 */
package com.melsalix.qudaoge.util;

import com.melsalix.qudaoge.GlobalParams;

import java.io.File;

/**
 * 文件目录
 */
public class FileUtils {

	/**
	 * 图片缓存目录（应用缓存目录下的 icon）
	 */
	public static File getIconDir() {
		File dir = new File(GlobalParams.CONTEXT.getCacheDir(), "icon");
		if (!dir.exists()) {
			dir.mkdirs();
		}
		return dir;
	}
}
