/*
 * Holds one lazily built BitmapUtils shared across the app, with its disk cache in FileUtils' icon
 * directory.
 */
package com.melsalix.qudaoge.util;

import com.melsalix.qudaoge.GlobalParams;
import com.lidroid.xutils.BitmapUtils;

/**
 * 图像加载辅助类(单例)
 */
public class BitmapHelper {
    private static BitmapUtils bitmapUtils;


    private BitmapHelper() {
    }


    public static BitmapUtils getBitmapUtils() {
        if (bitmapUtils == null) {
            // GlobalParams.CONTEXT must be set before the first call; later calls return this same
            // instance even if that context changes.
            bitmapUtils = new BitmapUtils(GlobalParams.CONTEXT, FileUtils.getIconDir().getAbsolutePath(), 0.3f);
        }
        return bitmapUtils;
    }
}
