/*
 * Exposes native actions to web pages through a JS bridge module called "native". Pages can open a
 * shopping link, copy text, build and share a poster image, get the logged-in user id, and go to
 * the login or invitation screens. Only userinfo answers through its callback; the other methods
 * ignore theirs. The login and invitation methods both set the shared CWebViewActivity.isrefresh
 * flag before they route through StringUtil.openActivity.
 */
package com.melsalix.qudaoge.jsbridge;

import android.graphics.Bitmap;

import cn.sharesdk.onekeyshare.OnekeyShare;

import com.apkfuns.jsbridge.module.JBCallback;
import com.apkfuns.jsbridge.module.JSBridgeMethod;
import com.apkfuns.jsbridge.module.JsModule;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.CenterCrop;
import com.bumptech.glide.request.animation.GlideAnimation;
import com.bumptech.glide.request.target.SimpleTarget;
import com.melsalix.qudaoge.MyApplication;
import com.melsalix.qudaoge.composition.main.webviewcommon.CWebViewActivity;
import com.melsalix.qudaoge.entities.UserBean;
import com.melsalix.qudaoge.util.ShareView;
import com.melsalix.qudaoge.util.StringUtil.StringUtil;
import com.melsalix.qudaoge.util.ui.GlideRoundTransform;

public class NativeModule extends JsModule {

    @Override
    public String getModuleName() {
        // JS calls reach the methods below under this module name.
        return "native";
    }

    @JSBridgeMethod
    public void opentb(String url, JBCallback callback) {
        // Does nothing when no CWebViewActivity instance is open, because StringUtil.opentb needs
        // an Activity to launch from.
        if(CWebViewActivity.instance!=null){
            StringUtil.opentb(CWebViewActivity.instance, url);
        }
    }

    @JSBridgeMethod
    public void copytkl(String text, JBCallback callback) {
        StringUtil.copy(text);
    }

    @JSBridgeMethod
    public void sharehb(String title1, String title2, String gzhewm,String sharebc, JBCallback callback) {
        ShareView shareView=new ShareView(MyApplication.getContext());
        // The two image loads are chained: the sharebc background comes first, then the gzhewm
        // image, center-cropped and passed through GlideRoundTransform with the value 10. The
        // poster is rendered and the share panel shown only inside the second callback, so both
        // images must arrive before anything is shared.
        Glide.with(MyApplication.getContext()).load(sharebc).asBitmap().into(new SimpleTarget<Bitmap>() {
            @Override
            public void onResourceReady(Bitmap resource, GlideAnimation<? super Bitmap> glideAnimation) {
                shareView.sharebc.setImageBitmap(resource);
                Glide.with(MyApplication.getContext()).load(gzhewm).asBitmap()
                        .transform(new CenterCrop(MyApplication.getContext()), new GlideRoundTransform(MyApplication.getContext(), 10)).into(new SimpleTarget<Bitmap>() {
                    @Override
                    public void onResourceReady(Bitmap resource, GlideAnimation<? super Bitmap> glideAnimation) {
                        shareView.gzhewm.setImageBitmap(resource);
                        Bitmap image=shareView.createImage();
                        OnekeyShare oks = new OnekeyShare();
                        oks.disableSSOWhenAuthorize();
                        oks.setImageData(image);
                        oks.show(MyApplication.getContext());
                    }
                });

            }
        });
        // The titles are set right away, before the asynchronous loads finish, so they are already
        // in place when createImage draws the view.
        shareView.setTitle1(title1);
        shareView.setTitle2(title2);
    }

    @JSBridgeMethod
    public void userinfo(JBCallback callback) {
        UserBean userbase=StringUtil.getUserInfo();
        // Replies with the stored user id, or the string "0" when no user is logged in or the id
        // is null.
        callback.apply(userbase!=null&&userbase.id!=null?userbase.id:"0");
    }
    @JSBridgeMethod
    public void gotologin(JBCallback callback) {
        CWebViewActivity.isrefresh=true;
        StringUtil.openActivity(MyApplication.getContext(),"hy://login","");
    }

    @JSBridgeMethod
    public void gotoinvation(JBCallback callback) {
        CWebViewActivity.isrefresh=true;
        StringUtil.openActivity(MyApplication.getContext(),"hy://InvatationFragment","");
    }
}
