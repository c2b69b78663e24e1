package com.melsalix.searchbox.cache;

import android.content.Context;

import org.json.JSONArray;
import org.json.JSONException;

import java.util.ArrayList;
import java.util.List;

/**
 * The search history, kept as a JSON array of strings in the app's preferences.
 */
public class HistoryCache {

    private static final String PREFS = "searchbox_history";
    private static final String KEY = "history";

    public static String toJsonArray(List<String> historys) {
        return new JSONArray(historys).toString();
    }

    public static void saveHistory(Context context, String jsonArray) {
        context.getSharedPreferences(PREFS, Context.MODE_PRIVATE).edit().putString(KEY, jsonArray).apply();
    }

    /** The saved history, or null where none is saved or it can't be read. */
    public static List<String> toArray(Context context) {
        String saved = context.getSharedPreferences(PREFS, Context.MODE_PRIVATE).getString(KEY, null);
        if (saved == null) {
            return null;
        }
        try {
            JSONArray array = new JSONArray(saved);
            List<String> result = new ArrayList<>();
            for (int i = 0; i < array.length(); i++) {
                result.add(array.getString(i));
            }
            return result;
        } catch (JSONException e) {
            return null;
        }
    }
}
