package com.melsalix.common;

/**
 * Holds the one AppComponent of the process; the application sets it at start.
 */
public class GlobalAppComponent {
    private static AppComponent appComponent;

    public static void setAppComponent(AppComponent component) {
        appComponent = component;
    }

    public static AppComponent getAppComponent() {
        return appComponent;
    }
}
