package com.melsalix.cretinautoupdatelibrary.utils;

import android.content.Context;

/**
 * The app's update helper, one per process; destroy() lets it go with the context it holds.
 */
public class CretinAutoUpdateUtils {

    private static CretinAutoUpdateUtils sInstance;
    private Context mContext;

    private CretinAutoUpdateUtils(Context context) {
        mContext = context.getApplicationContext();
    }

    public static synchronized CretinAutoUpdateUtils getInstance(Context context) {
        if (sInstance == null) {
            sInstance = new CretinAutoUpdateUtils(context);
        }
        return sInstance;
    }

    public synchronized void destroy() {
        mContext = null;
        if (sInstance == this) {
            sInstance = null;
        }
    }
}
