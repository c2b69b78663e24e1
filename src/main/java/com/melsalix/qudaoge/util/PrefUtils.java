/*
 * Reads and writes boolean flags in one preferences file, named config and private to the app.
 */
package com.melsalix.qudaoge.util;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * 功能：偏好设置读写
 */
public class PrefUtils {

    private static final String PREF_NAME = "config";

    public static boolean getBoolean(Context context, String key, boolean defValue) {
        return getPreferences(context).getBoolean(key, defValue);
    }

    public static void setBoolean(Context context, String key, boolean value) {
        // apply() updates the in-memory value at once, so a later getBoolean in this process sees
        // it, but writes to disk in the background.
        getPreferences(context).edit().putBoolean(key, value).apply();
    }

    private static SharedPreferences getPreferences(Context context) {
        return context.getSharedPreferences(PREF_NAME, Context.MODE_PRIVATE);
    }
}
