/*
 * Runs once per process before any activity: it stores the application context in a static field,
 * then sets the global app component, then initialises ARouter and Fresco.
 */
package com.melsalix.qudaoge;

import android.app.Application;
import android.content.Context;

import com.alibaba.android.arouter.launcher.ARouter;
import com.facebook.drawee.backends.pipeline.Fresco;
import com.melsalix.common.AppComponentImpl;
import com.melsalix.common.GlobalAppComponent;

/**
 * 功能：应用入口，创建全局组件并初始化路由和图片加载
 */
public class MyApplication extends Application {

    /**
     * Set in onCreate; getContext returns null before then.
     */
    private static Context context;

    public static Context getContext() {
        return context;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        context = getApplicationContext();
        // Set before ARouter and Fresco start, so anything they trigger can already reach the
        // global component.
        GlobalAppComponent.setAppComponent(new AppComponentImpl(this));
        ARouter.init(this);
        Fresco.initialize(this);
    }
}
