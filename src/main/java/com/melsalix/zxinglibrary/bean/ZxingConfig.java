package com.melsalix.zxinglibrary.bean;

import java.io.Serializable;

/**
 * Settings handed to the scan screen in the "zxingConfig" extra.
 */
public class ZxingConfig implements Serializable {

    /** true: decode the whole camera frame; false: only the scan frame in the middle. */
    private boolean isFullScreenScan = true;

    public void setFullScreenScan(boolean fullScreenScan) {
        isFullScreenScan = fullScreenScan;
    }
}
