package com.melsalix.qudaoge.util;

import android.app.Activity;
import android.view.View;

/**
 * 功能：状态栏文字颜色
 */
public class StatusBarUtil {

    /**
     * @param dark true: dark text on a light status bar, false: light text
     */
    public static void setStatusTextColor(boolean dark, Activity activity) {
        View decor = activity.getWindow().getDecorView();
        int flags = decor.getSystemUiVisibility();
        if (dark) {
            flags |= View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR;
        } else {
            flags &= ~View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR;
        }
        decor.setSystemUiVisibility(flags);
    }
}
