/*
 * Checks mobile numbers by pattern: 13812345678 passes, 12812345678 fails.
 */
package com.melsalix.qudaoge.util;

/**
 * 输入校验
 */
public class ValidateUtil {

	/**
	 * 是否为手机号：1开头的11位数字，第二位3-9
	 */
	public static boolean isMobileNO(String mobiles) {
		return mobiles != null && mobiles.matches("1[3-9]\\d{9}");
	}
}
