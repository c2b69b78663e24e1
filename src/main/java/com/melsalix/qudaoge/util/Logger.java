/*
 * Wraps android.util.Log so that each level prints only while LOG_LEVEL is above that level's
 * constant. LOG_LEVEL is a public mutable static, so a single assignment changes logging across
 * the app.
 */
package com.melsalix.qudaoge.util;

import android.util.Log;

/**
 * 日志辅助类
 * log等级控制值越小，log打印内容越少
 */
public class Logger {

    // 日志等级控制
    public static int LOG_LEVEL = 6;

    // 错误
    public static final int ERROR = 1;
    // 警告
    public static final int WARN = 2;
    // 信息
    public static final int INFO = 3;
    // 调试
    public static final int DEBUG = 4;
    // 详细
    public static final int VERBOSE = 5;

    // 详细信息
    public static void v(String tag, String msg) {
        // With LOG_LEVEL 6 every level prints; at 3 only w and e print (3 > 2, 3 > 1); at 1 or
        // below nothing prints.
        if (LOG_LEVEL > Logger.VERBOSE) {
            Log.v(tag, msg);
        }
    }

    // 调试
    public static void d(String tag, String msg) {
        if (LOG_LEVEL > Logger.DEBUG) {
            Log.d(tag, msg);
        }
    }

    // 普通信息
    public static void i(String tag, String msg) {
        if (LOG_LEVEL > Logger.INFO) {
            Log.i(tag, msg);
        }
    }

    // 警告信息
    public static void w(String tag, String msg) {
        if (LOG_LEVEL > Logger.WARN) {
            Log.w(tag, msg);
        }
    }

    // 错误信息
    public static void e(String tag, String msg) {
        if (LOG_LEVEL > Logger.ERROR) {
            Log.e(tag, msg);
        }
    }

}
