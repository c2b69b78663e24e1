/*
 * Offers static helpers that run code on the main thread and inflate layouts from the global
 * context, plus instance methods that open a goods detail page through the Baichuan trade SDK.
 * shoutaobao reads the PID saved in the "userInfo" preferences and builds the taoke parameters
 * from it. It then picks show options with a *Checked setter, depending on whether package
 * com.taobao.taobao is installed, and calls AlibcTrade.show with the alibcShowParams field those
 * setters fill.
 */
package com.melsalix.qudaoge.util;

import android.app.Activity;
import android.content.Context;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.view.View;

import com.alibaba.baichuan.android.trade.AlibcTrade;
import com.alibaba.baichuan.android.trade.callback.AlibcTradeCallback;
import com.alibaba.baichuan.android.trade.model.AlibcShowParams;
import com.alibaba.baichuan.android.trade.model.OpenType;
import com.alibaba.baichuan.android.trade.page.AlibcBasePage;
import com.alibaba.baichuan.android.trade.page.AlibcDetailPage;
import com.alibaba.baichuan.trade.biz.context.AlibcTradeResult;
import com.alibaba.baichuan.trade.biz.core.taoke.AlibcTaokeParams;
import com.melsalix.qudaoge.BaseApplication;
import com.melsalix.qudaoge.GlobalParams;
import com.melsalix.qudaoge.bean.Good;

import java.util.HashMap;
import java.util.Map;

public class UiUtils {
    //需要使用的参数通过sp对象存储
    private SharedPreferences sp;
    /**
     * shoutaobao always replaces this before showing, so options set earlier by defaultChecked or
     * tmallChecked do not reach the page.
     */
    private AlibcShowParams alibcShowParams;

    /**
     * 运行在主线程的方法
     */
    public static void runOnUiThread(Runnable runnable) {
        // Compares the calling thread id with the main thread id kept by BaseApplication; off the
        // main thread, the runnable is queued on the app handler and runs later.
        if (android.os.Process.myTid() == BaseApplication.getMainTid()) {
            runnable.run();
        } else {
            BaseApplication.getHandler().post(runnable);
        }
    }

    public static View inflate(int id) {
        return View.inflate(GlobalParams.CONTEXT, id, null);
    }

    public void shoutaobao(Good date) {
        //获取sp实例
        sp = GlobalParams.CONTEXT.getSharedPreferences("userInfo", Context.MODE_PRIVATE);
        // 使用：传递参数，可选。
        Map<String, String> exParams = new HashMap<>();
        exParams.put("isv_code", "appisvcode");
        exParams.put("melsalix", "示例公司");
        //获取商品goodID
        AlibcBasePage alibcBasePage = new AlibcDetailPage(date.getGoods_id());
        //获取淘客实例
        AlibcTaokeParams alibcTaokeParams = new AlibcTaokeParams();
        // The fourth underscore-separated part becomes the adzone id: "mm_1_2_3" gives "3" and the
        // default gives "ADZONE"; a PID with fewer parts throws ArrayIndexOutOfBoundsException.
        String adzone_id = sp.getString("PID", "mm_PUBLISHER_SITE_ADZONE").split("_")[3];
        alibcTaokeParams.adzoneid = adzone_id;
        alibcTaokeParams.pid = sp.getString("PID", "mm_PUBLISHER_SITE_ADZONE");
        alibcTaokeParams.extraParams = new HashMap<>();
        alibcTaokeParams.extraParams.put("taokeAppkey", "YOUR_TAOKE_APP_KEY");

        PackageManager pm = GlobalParams.CONTEXT.getPackageManager();
        // GlobalParams.CONTEXT is also cast to Activity for show below, so it must hold an
        // Activity, or a ClassCastException is thrown.
        if (isInstallApp(GlobalParams.CONTEXT, "com.taobao.taobao", pm)) {
            taobaoChecked();
        } else {
            h5Checked();
        }
        //打开商品页面
        AlibcTrade.show((Activity) GlobalParams.CONTEXT, alibcBasePage, alibcShowParams, alibcTaokeParams, exParams, new AlibcTradeCallback() {
            @Override
            public void onTradeSuccess(AlibcTradeResult alibcTradeResult) {

            }

            @Override
            public void onFailure(int i, String s) {

            }
        });
    }

    public void defaultChecked() {
        alibcShowParams = new AlibcShowParams(OpenType.Auto, false);
    }

    public void taobaoChecked() {
        alibcShowParams = new AlibcShowParams(OpenType.Native, false);
        alibcShowParams.setClientType("taobao_scheme");
    }

    public void tmallChecked() {
        alibcShowParams = new AlibcShowParams(OpenType.Native, false);
        alibcShowParams.setClientType("tmall_scheme");
    }

    public void h5Checked() {
        alibcShowParams = new AlibcShowParams(OpenType.Native, false);
    }


    /**
     * An app counts as installed when getApplicationInfo does not throw. With flags 0, apps that
     * were removed but kept their data do not count.
     */
    private boolean isInstallApp(Context context, String packageName, PackageManager pm) {
        boolean installed = false;
        try {
            pm.getApplicationInfo(packageName, 0);
            installed = true;
        } catch (Exception e) {
            installed = false;
        }
        return installed;
    }
}
