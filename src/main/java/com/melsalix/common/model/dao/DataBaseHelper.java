package com.melsalix.common.model.dao;

import android.content.Context;

/**
 * The local-store part of DataManager; the app keeps its records elsewhere and asks nothing of it.
 */
public class DataBaseHelper {
    private final Context context;

    public DataBaseHelper(Context context) {
        this.context = context;
    }
}
