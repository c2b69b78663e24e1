/*
 * Keeps a process-wide list of weakly held activities, reached through a singleton that
 * getInstance creates lazily. Each add first prunes references whose activity has been collected,
 * then appends the new one, so dead entries do not pile up.
 */
package com.melsalix.qudaoge.util;

import android.app.Activity;
import android.app.Application;

import java.lang.ref.WeakReference;
import java.util.Iterator;
import java.util.LinkedList;
import java.util.List;

/**
 * 存放需要退出的Activity
 */
public class ExitAPPUtils extends Application{

    /**
     * Raw list whose elements are all WeakReference<Activity>; the cast in addActivity relies on
     * that.
     */
    private List activityList = new LinkedList();

    private static ExitAPPUtils instance;

    private ExitAPPUtils() {
    }

    //单例模式中获取唯一的ExitAPPUtils实例
    public static ExitAPPUtils getInstance(){
        if( null == instance){
            instance = new ExitAPPUtils();
        }
        return instance;
    }
    //添加Activity到集合里面
    public void addActivity( Activity activity){
        // Activities are held weakly so finished ones can be collected; cleared entries are dropped here.
        for (Iterator it = activityList.iterator(); it.hasNext();) {
            if (((WeakReference) it.next()).get() == null) {
                it.remove();
            }
        }
        activityList.add(new WeakReference<Activity>(activity));
    }
}
