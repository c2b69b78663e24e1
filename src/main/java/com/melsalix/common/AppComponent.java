package com.melsalix.common;

import com.melsalix.common.model.DataManager;

/**
 * What the app's Dagger components depend on: the one DataManager of the app.
 */
public interface AppComponent {
    DataManager getDataManager();
}
