/*
 * Asks the system ActivityManager whether a given service class or process name is currently
 * running. Both methods scan the list the system returns and compare exact strings. Neither method
 * keeps any state.
 */
package com.melsalix.qudaoge.jpush;

import android.app.ActivityManager;
import android.content.Context;

import java.util.List;

public class Utils {
    /**
     * 判断服务是否运行
     */
    public static boolean isServiceWork(Context mContext, String className) {
        boolean isWork = false;
        ActivityManager myAM = (ActivityManager) mContext.getSystemService(Context.ACTIVITY_SERVICE);
        // Only the first 200 running services are examined. The match is against the full class
        // name, such as "com.x.MyService", not the simple name.
        List<ActivityManager.RunningServiceInfo> myList = myAM.getRunningServices(200);
        if (myList.size() > 0) {
            for (ActivityManager.RunningServiceInfo runningServiceInfo : myList) {
                if (runningServiceInfo.service.getClassName().equals(className)) {
                    isWork = true;
                    break;
                }
            }
        }
        return isWork;
    }

    /**
     * 判断一个进程是否正在运行
     *
     * @param context     Context
     * @param proessName 进程名
     * @return true 表示正在运行，false 表示没有运行
     */
    public static boolean isProessRunning(Context context, String proessName) {
        boolean isRunning = false;
        ActivityManager am = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
        List<ActivityManager.RunningAppProcessInfo> lists = am.getRunningAppProcesses();
        // The loop does not stop at a match. The result is true if any entry's processName equals
        // the argument exactly.
        for (ActivityManager.RunningAppProcessInfo info : lists) {
            if (info.processName.equals(proessName)) {
                isRunning = true;
            }
        }
        return isRunning;
    }
}
