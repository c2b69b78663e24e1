/*
 * Creates the app's single DataManager with its HTTP, preference and database helpers, all on one
 * context, and returns that same instance on every call.
 */
package com.melsalix.common;

import android.content.Context;

import com.melsalix.common.model.DataManager;
import com.melsalix.common.model.dao.DataBaseHelper;
import com.melsalix.common.model.http.HttpHelper;
import com.melsalix.common.model.sp.SharePreferenceHelper;

/**
 * The app component: builds the DataManager once from the application context.
 */
public class AppComponentImpl implements AppComponent {
    private final DataManager dataManager;

    public AppComponentImpl(Context context) {
        // Prefers the application context so the helpers don't keep the passed context alive;
        // falls back to the passed context when there is none.
        Context app = context.getApplicationContext() != null ? context.getApplicationContext() : context;
        dataManager = new DataManager(app, new HttpHelper(app), new SharePreferenceHelper(app), new DataBaseHelper(app));
    }

    @Override
    public DataManager getDataManager() {
        return dataManager;
    }
}
