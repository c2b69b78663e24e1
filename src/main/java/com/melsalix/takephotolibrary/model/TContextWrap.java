/*
 * Holds one activity for the permission checks; the constructor is private, so instances come only
 * from of, and the activity is fixed once set.
 */
package com.melsalix.takephotolibrary.model;

import android.app.Activity;

/**
 * The activity a pick runs in.
 */
public class TContextWrap {

    private final Activity activity;

    private TContextWrap(Activity activity) {
        this.activity = activity;
    }

    public static TContextWrap of(Activity activity) {
        return new TContextWrap(activity);
    }

    public Activity getActivity() {
        return activity;
    }
}
