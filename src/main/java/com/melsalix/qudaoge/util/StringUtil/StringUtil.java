/*
 * Static helpers shared across the app. They cover image URL and type icon lookup, installed-app
 * checks, reading the logged-in user from local storage, commission rates, clipboard copy and
 * read, opening a link through the Alibaba Baichuan trade SDK, and the central router
 * openActivity. openActivity uses getUserInfo for the user id, and for external app schemes it
 * uses handleOtherwise and isInstallApp to choose between an Intent and the in-app web view. copy
 * labels its clips "qdgcopy" and getClipContent skips clips with that label, so text the app
 * copied itself is never returned as fresh clipboard input.
 */
package com.melsalix.qudaoge.util.StringUtil;

import android.app.Activity;
import android.content.ClipData;
import android.content.ClipDescription;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.text.TextUtils;
import android.util.Log;
import android.widget.Toast;

import com.alibaba.android.arouter.launcher.ARouter;
import com.alibaba.baichuan.android.trade.AlibcTrade;
import com.alibaba.baichuan.android.trade.callback.AlibcTradeCallback;
import com.alibaba.baichuan.android.trade.model.AlibcShowParams;
import com.alibaba.baichuan.android.trade.model.OpenType;
import com.alibaba.baichuan.trade.biz.context.AlibcTradeResult;
import com.alibaba.baichuan.trade.biz.core.taoke.AlibcTaokeParams;
import com.melsalix.qudaoge.MyApplication;
import com.melsalix.qudaoge.R;
import com.melsalix.qudaoge.composition.main.webviewcommon.CWebViewActivity;
import com.melsalix.qudaoge.entities.UserBean;

import java.lang.reflect.Field;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import xiaofei.library.datastorage.DataStorageFactory;
import xiaofei.library.datastorage.IDataStorage;
import xiaofei.library.datastorage.util.Condition;

public class StringUtil {

    public static String getImaheUrl(String imageurl) {
        return !imageurl.contains("http") ? "http:" + imageurl : imageurl;
    }

    public static boolean isInstallApp(String packageName, PackageManager packageManager) {
        // Stays true unless getApplicationInfo throws NameNotFoundException, which it does for a
        // package not present on the device.
        boolean isInstall = true;
        try {
            packageManager.getApplicationInfo(
                    packageName,
                    0);
        } catch (PackageManager.NameNotFoundException e) {
            isInstall = false;
        }

        return isInstall;
    }

    public static Drawable getTypeImage(String type){
        // Maps the type codes "2" to "6" to their own drawables. Null or any other value falls
        // back to qdg_cp_icon_tb.
        return type!=null&&type.equals("2")?(MyApplication.getContext().getResources().getDrawable(R.drawable.qdg_cp_icon_tm)):
                type!=null&&type.equals("3")?(MyApplication.getContext().getResources().getDrawable(R.drawable.qdg_cp_icon_jd)):
                type!=null&&type.equals("4")?(MyApplication.getContext().getResources().getDrawable(R.drawable.qdg_pdd_icon)):
                type!=null&&type.equals("5")?(MyApplication.getContext().getResources().getDrawable(R.drawable.qdg_cp_icon_sn)):
                type!=null&&type.equals("6")?(MyApplication.getContext().getResources().getDrawable(R.drawable.qdg_cp_icon_vph)):
                (MyApplication.getContext().getResources().getDrawable(R.drawable.qdg_cp_icon_tb));
    }

    public static String handleOtherwise(String url) {
        String appPackageName = "";
        if (url.contains("alipays")) {
            appPackageName = "com.eg.android.AlipayGphone";
        }
        if (url.contains("weixin://wap/pay")) {
            appPackageName = "com.tencent.mm";
        }
        if (url.contains("openapp.jdMobile://")) {
            appPackageName = "com.jingdong.app.mall";
        }
        if (url.contains("taobao://")) {
            appPackageName = "com.taobao.taobao";
        }
        if (url.contains("list://") || url.contains("hy://desc")||url.contains("hy://list")||url.contains("hy://brands")||url.contains("hy://newgoods")) {
            // For the in-app schemes the URL itself is returned, and isInstallApp then looks it up
            // as a package name.
            appPackageName = url;
        }
        return appPackageName;
    }
    public static UserBean getUserInfo(){
        IDataStorage storage = DataStorageFactory.getInstance(MyApplication.getContext(), 0);
        // Loads every stored UserBean whose isLogin is "1" and returns the first one found, or
        // null when none matches.
        List<UserBean> list = storage.load(UserBean.class, new Condition<UserBean>() {
            @Override
            public boolean satisfy(UserBean user) {
                return user.isLogin.equals("1");
            }
        });
        if(list.size()>0){
            return list.get(0);
        }
        return null;
    }

    public static double getCommission(){
        UserBean userbase=StringUtil.getUserInfo();
        // Parses the stored commission string; with no logged-in user the default 0.55 is
        // returned. A non-numeric stored value throws NumberFormatException.
        return userbase!=null?Double.parseDouble(userbase.commission):0.55d;
    }
    public static double getCommissionN(){
        UserBean userbase=StringUtil.getUserInfo();
        // Same as getCommission but reads commissionN, with a default of 0.65.
        return userbase!=null?Double.parseDouble(userbase.commissionN):0.65d;
    }
    public static void openActivity(Context mContext,String type,String clickUrl){
        // type carries a scheme or base URL and clickUrl the rest. The branch order matters: the
        // brand and special checks on clickUrl win over any type.
        UserBean userbase=getUserInfo();
        // Every type other than these three external app schemes is handled inside the app.
        if(!type.contains("taobao://")&&!type.contains("tmall://")&&!type.contains("openapp.jdMobile://")){
            if(clickUrl.contains("type=brand")){
                // The id is everything after the first "id=", so "type=brand&id=42" gives "42".
                // When "id=" is absent, indexOf gives -1 and the substring starts at index 2.
                ARouter.getInstance().build("/com/BrandListDetailsFragment").withString("id",clickUrl.substring(clickUrl.indexOf("id=")+3)).navigation();
            }else if(clickUrl.contains("type=special")){
                ARouter.getInstance().build("/com/SpecialGoodList").withString("id",clickUrl.substring(clickUrl.indexOf("id=")+3)).navigation();
            }else if(type.equals("hy://desc")){
                // goods_id_code is the text after the first "=" in clickUrl, so "code=A1" gives
                // "A1".
                ARouter.getInstance().build("/com/DetailsFragment").withString("goods_id_code",clickUrl.substring(clickUrl.indexOf("=")+1)).navigation();
            }else if(type.equals("hy://brands")){
                ARouter.getInstance().build("/com/BandFragment").navigation();
            }else if(type.equals("hy://newgoods")){
                ARouter.getInstance().build("/com/NewGoodsListFragment").navigation();
            }else if(type.equals("hy://login")){
                ARouter.getInstance().build("/com/LoginRegistActivity").navigation();
            }else if(type.contains("http://")){
                String url=type+clickUrl;
                if(url.contains("?")){
                    url = url+"&id="+(userbase!=null&&userbase.id!=null?userbase.id:"0");
                }else{
                    url = url+"?id="+(userbase!=null&&userbase.id!=null?userbase.id:"0");
                }
                if(url!=null){
                    CWebViewActivity.loadUrl(mContext, url, "渠道鸽");
                }
            } else if(type.equals("hy://InvatationFragment")){
                ARouter.getInstance().build("/com/InvatationFragment").navigation();
            }else {
                String pattern = "\\[(.*?)\\]";
                Pattern p = Pattern.compile(pattern);

                Matcher m = p.matcher(clickUrl);
                String string = clickUrl;
                if(userbase==null||userbase.id==null){

                }
                // The lazy .*? stops at the first "]", so "[id][name]" gives two placeholders
                // rather than one spanning both.
                while(m.find()){
                    Log.e("m.group(1)",m.group(1));
                    System.out.println(m.group(1));
                    String value=getFieldValueByFieldName(m.group(1),userbase);
                    if(value==null){
                        value="";
                    }
                    Log.e("value",value);
                    // replace swaps every occurrence of the placeholder, so a repeated placeholder
                    // is filled on its first find and later finds change nothing.
                    string=string.replace(m.group(0),value);
                    Log.e("string",string);

                }
                CWebViewActivity.loadUrl(mContext, string, "渠道鸽");

            }
        }else if(isInstallApp(StringUtil.handleOtherwise(type),MyApplication.getContext().getPackageManager())){
            type=type.equals("openapp.jdMobile://")?"openApp.jdMobile://":type;
            String url = type+clickUrl;
            Intent intent = new Intent();
            Uri uri = Uri.parse(url);
            // NEW_TASK is required because the Intent is started from the application context,
            // which has no task of its own.
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            intent.setData(uri);
            MyApplication.getContext().startActivity(intent);
        }else{
            CWebViewActivity.loadUrl(mContext, "http://"+clickUrl, "渠道鸽");
        }
    }
    public static <T extends Comparable<T>> boolean equalList(List<UserBean.pushlable> a, List<UserBean.pushlable> b){
        // The lists are equal only with the same size and the same lablename at each index, so
        // order matters.
        if (a.size() == b.size()) {//长度相等
            for (int i = 0; i < a.size(); i++) {
                if(!a.get(i).lablename.equals(b.get(i).lablename)){
                    return false;
                }
            }
            return true;
        } else {//长度不相等
            return false;
        }
    }
    //复制
    public static void copy(String content) {
        // Does nothing for null or empty content. The trimmed text is set first and then replaced
        // by a clip labelled "qdgcopy" that holds the untrimmed text.
        if (!TextUtils.isEmpty(content)) {
            ClipboardManager cmb = (ClipboardManager) MyApplication.getContext().getSystemService(Context.CLIPBOARD_SERVICE);
            cmb.setText(content.trim());
            ClipData clipData = ClipData.newPlainText("qdgcopy", content);
            cmb.setPrimaryClip(clipData);
            Toast.makeText(MyApplication.getContext(), "复制成功", Toast.LENGTH_LONG).show();
        }
    }

    public static String getClipContent() {
        ClipboardManager manager = (ClipboardManager) MyApplication.getContext().getSystemService(
                Context.CLIPBOARD_SERVICE);
        if (null != manager) {
            // Returns the first item's text only when a clip exists, has items and is not labelled
            // "qdgcopy". Every other case, including empty text, ends in the empty result.
            if (manager.hasPrimaryClip() && manager.getPrimaryClip().getItemCount() > 0) {
                ClipData clip = manager.getPrimaryClip();
                ClipDescription description = clip.getDescription();
                if (description == null || description.getLabel() == null ||
                     !description.getLabel().toString().equals("qdgcopy")) {
                    CharSequence addedText = clip.getItemAt(0).getText();
                    String addedTextString = addedText == null ? "" : String.valueOf(addedText);
                    if (!TextUtils.isEmpty(addedTextString)) {
                        return addedTextString;
                    }
                }
            }
        }
        return "";
    }
    public static void clearClipboard() {
        ClipboardManager manager = (ClipboardManager) MyApplication.getContext().getSystemService(
                Context.CLIPBOARD_SERVICE);
        if (null != manager) {
            try {
                // Sets the current clip again and then sets null text. Any exception is printed
                // and swallowed.
                manager.setPrimaryClip(manager.getPrimaryClip());
                manager.setText(null);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    public static void  opentb(Activity activity,String url){
        Map<String, String> exParams = new HashMap<String, String>();
        // Extra parameters passed to the trade SDK along with the request.
        exParams.put("isv_code", "appisvcode");
        exParams.put("melsalix", "示例商户");
        AlibcTaokeParams alibcTaokeParams = new AlibcTaokeParams("", "", "");
        //设置淘客参数 appkey
        alibcTaokeParams.extraParams = new HashMap<String, String>();
        alibcTaokeParams.extraParams.put("taokeAppkey", "YOUR_TAOKE_APPKEY");
        AlibcShowParams alibcShowParams = new AlibcShowParams();
        //以open开头跳手淘 h5开头内嵌
        alibcShowParams.setOpenType(OpenType.Native);
        //设置跳转方式为走手淘，如果手机没装手淘，则跳转degradeUrl 这个参数不设置则默认为当前页面打开
        alibcShowParams.setClientType("taobao_scheme");
        alibcShowParams.setBackUrl("alisdk://");//设置返回回到三方应用参数
        //如果openType设置为h5 拦截到的非http\https协议的url 通过此url传入手淘处理
        alibcShowParams.setDegradeUrl(url);
        // Opens url with the Native open type and the "taobao_scheme" client type. url also serves
        // as the degrade URL. Success is only logged and failure is ignored.
        AlibcTrade.openByUrl(activity,"", url,  null, null,null, alibcShowParams, alibcTaokeParams, exParams, new AlibcTradeCallback() {
            @Override
            public void onTradeSuccess(AlibcTradeResult alibcTradeResult) {
                Log.e("seccuss","opentbSuccess");
            }
            //交易失败
            @Override
            public void onFailure(int code, String msg) {
            }
        });
    }
    //根据属性名获取属性值
    public static String getFieldValueByFieldName(String fieldName, Object object) {
        String value=null;
        try {
            // getField finds only public fields, inherited ones included. Any exception, such as
            // no such field, a non-String value or a null object, leaves the result null.
            Field field = object.getClass().getField(fieldName);
            value=(String)field.get(object);

        }catch (Exception e){

        }
        return value;
    }

}
