/*
 * Opens the private preferences file named after the package plus "_preferences", the file
 * Android's default shared preferences use, and copies its entries out as text.
 */
package com.melsalix.common.model.sp;

import android.content.Context;
import android.content.SharedPreferences;

import java.util.HashMap;
import java.util.Map;

/**
 * The app's default shared preferences.
 */
public class SharePreferenceHelper {
    private final SharedPreferences sp;

    public SharePreferenceHelper(Context context) {
        sp = context.getSharedPreferences(context.getPackageName() + "_preferences", Context.MODE_PRIVATE);
    }

    /** Every stored entry, each value as text. */
    public Map<String, String> getSPMapData() {
        Map<String, String> map = new HashMap<>();
        for (Map.Entry<String, ?> e : sp.getAll().entrySet()) {
            // String.valueOf turns a null value into the text "null" and a string set into its
            // toString form, so every type of value fits one String map.
            map.put(e.getKey(), String.valueOf(e.getValue()));
        }
        return map;
    }
}
