/*
 * Shows a goods' info and description from the "goods" bundle entry and shares it through
 * OnekeyShare. setListener uses infoHolder, which init creates. Sharing first makes sure
 * GlobalParams.IP is known, fetching it from the server if it is empty, because every share URL
 * starts with it. getDate then branches on goods type: "taobao" shares the coupon URL directly,
 * "jd" builds a JD share link, and any other type first requests a taokouling from the server.
 * showShare builds the full share-page URL into encode, posts it to a shortener, and shares the
 * short url, except on WechatMoments, which gets encode itself.
 */
package com.melsalix.qudaoge.view;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;

import cn.sharesdk.framework.Platform;
import cn.sharesdk.framework.ShareSDK;
import cn.sharesdk.onekeyshare.OnekeyShare;
import cn.sharesdk.onekeyshare.ShareContentCustomizeCallback;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONException;
import com.melsalix.qudaoge.GlobalParams;
import com.melsalix.qudaoge.R;
import com.melsalix.qudaoge.bean.Good;
import com.melsalix.qudaoge.bean.Goods;
import com.melsalix.qudaoge.bean.RegistRsukt;
import com.melsalix.qudaoge.bean.Test;
import com.melsalix.qudaoge.util.JsonUtil;
import com.melsalix.qudaoge.util.PromptManager;
import com.melsalix.qudaoge.view.custom.CustomerScrollView;
import com.melsalix.qudaoge.view.holder.DetailBottomHolder;
import com.melsalix.qudaoge.view.holder.DetailDesHolder;
import com.melsalix.qudaoge.view.holder.DetailInfoHolder;
import com.melsalix.qudaoge.view.holder.DetailListHolder;
import com.melsalix.qudaoge.view.manager.BaseUI;
import com.melsalix.qudaoge.view.manager.MiddleManager;
import com.lidroid.xutils.HttpUtils;
import com.lidroid.xutils.exception.HttpException;
import com.lidroid.xutils.http.RequestParams;
import com.lidroid.xutils.http.ResponseInfo;
import com.lidroid.xutils.http.callback.RequestCallBack;
import com.lidroid.xutils.http.client.HttpRequest;

import java.net.URLEncoder;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * 商品详情
 */
public class GoodsDetail2 extends BaseUI {
    private FrameLayout detail_info, detail_des, detail_bottom, detail_list;
    private CustomerScrollView detail_scrollview;
    private DetailInfoHolder infoHolder;
    private DetailDesHolder descHolder;
    private DetailListHolder listHolder;
    private DetailBottomHolder bottomHolder;
    /**
     * Goods taken from the bundle; every share path reads it.
     */
    private Good data;
    /**
     * Full share-page URL built by showShare; params() posts it to the shortener and the
     * WechatMoments callback shares it unshortened.
     */
    private String encode;
    /**
     * "userInfo" preferences, reassigned in getDate and showSharejd from GlobalParams.CONTEXT.
     */
    private SharedPreferences sp;
    private PopupWindow mPopupWindow;
    /**
     * url holds the shortened link from the last shortener response; source holds the platform
     * label used in the share title.
     */
    private String url,source="";
    private RelativeLayout tb_taokouling;

    public GoodsDetail2(Context context, Bundle bundle) {
        super(context, bundle);
    }

    @Override
    public void init() {
        if (bundle != null) {
            data = new Good();
            // The goods arrives as the Serializable "goods" entry.
            data = (Good) bundle.getSerializable("goods");
        }
        // The layout is inflated into showInMiddle before the findViewById calls below.
        showInMiddle = (ViewGroup) View.inflate(context, R.layout.tb_goods_detail1, null);
        detail_scrollview = (CustomerScrollView) findViewById(R.id.detail_scrollview);

        detail_info = (FrameLayout) findViewById(R.id.detail_info);
        infoHolder = new DetailInfoHolder();
        // Both holders receive the same goods and their views are added into their frames.
        infoHolder.setData(data);
        detail_info.addView(infoHolder.getContentView());
        //商品描述
        detail_des = (FrameLayout) findViewById(R.id.detail_des);
        descHolder = new DetailDesHolder();
        descHolder.setData(data);
        detail_des.addView(descHolder.getContentView());
        sp = GlobalParams.CONTEXT.getSharedPreferences("userInfo", 0);
        // Once the holder views are added, the scroll view is moved to the top and given focus.
        detail_scrollview.smoothScrollTo(0, 0);
        detail_scrollview.setFocusable(true);
        detail_scrollview.setFocusableInTouchMode(true);
        detail_scrollview.requestFocus();
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    public void onPause() {
        super.onPause();
    }

    @Override
    public int getID() {
        // Returns a literal 7 as this screen's id rather than a ConstantValue constant.
        return 7;
    }

    protected void setInfo(Test data) {

    }

    @Override
    public void setListener() {

        infoHolder.detail_good_fh.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                MiddleManager.getInstance().goBack();
            }
        });
        infoHolder.detail_good_fx.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // An empty IP means the server base URL is not known yet; it is fetched first
                // because showShare and showSharejd prefix every share link with it.
                if (GlobalParams.IP.equals("")) {
                    HttpUtils http = new HttpUtils();
                    http.send(HttpRequest.HttpMethod.POST,
                            "http://www.shop.example/index.php?s=/App/Ip/ip",
                            new RequestCallBack<String>() {
                                @Override
                                public void onSuccess(ResponseInfo<String> responseInfo) {
                                    String s = responseInfo.result.toString();
                                    RegistRsukt regist = JSON.parseObject(s, RegistRsukt.class);
                                    String mm = regist.getIp();
                                    // Checked again inside the callback: if IP was filled in
                                    // meanwhile, this response is dropped and getDate is not
                                    // called from here.
                                    if (GlobalParams.IP.equals("")) {
                                        GlobalParams.IP = mm;
                                        getDate(data);
                                    }

                                }

                                @Override
                                public void onFailure(HttpException e, String s) {
                                    // Any network failure only shows an error dialog; nothing is
                                    // shared.
                                    PromptManager.showErrorDialog(GlobalParams.CONTEXT, "获取链接失败");
                                }
                            });
                } else
                    getDate(data);
            }
        });

        infoHolder.goods_detail_ctg.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // A user without AUTO_ISCHECK goes to Login; a checked user with ISDAILI "0" goes
                // to Metuiguandashi; any other ISDAILI value, or a missing one, does nothing.
                if (!sp.getBoolean("AUTO_ISCHECK", false)) {
                    MiddleManager.getInstance().changeUINoCreate(Login.class, null);
                } else {
                    if (sp.getString("ISDAILI", "").equals("0")) {
                        MiddleManager.getInstance().changeUINoCreate(Metuiguandashi.class, null);
                    }
                }
            }
        });
    }

    protected void getDate(Good date) {
        // Types other than "taobao" and "jd" fall through to a server request for a taokouling.
        if (date.getType().equals("taobao")) {
            ShareSDK.initSDK(GlobalParams.CONTEXT);
            // The coupon URL is passed both as the share text and as the link.
            showShare(date.getQuan_url(), date.getQuan_url());
        } else if (date.getType().equals("jd")) {
            ShareSDK.initSDK(GlobalParams.CONTEXT);
            showSharejd();
        } else {
            sp = GlobalParams.CONTEXT.getSharedPreferences("userInfo", 0);
            RequestParams params = new RequestParams();
            params.addQueryStringParameter("good_id", date.getGoods_id());
            params.addQueryStringParameter("fuli_url", date.getQuan_url());
            // The stored PID goes to the server along with the goods id, coupon URL, name and
            // picture.
            String pid = sp.getString("PID", "mm_00000000_00000000_00000000");
            params.addQueryStringParameter("pid", pid);
            params.addQueryStringParameter("good_name", date.getName());
            params.addQueryStringParameter("good_pic", date.getPict_url());
            HttpUtils httpUtils = new HttpUtils();
            httpUtils.send(HttpRequest.HttpMethod.GET,
                    "http://www.shop.example/index.php?s=/App/Goods/goodsTaokoulin",
                    params,
                    new RequestCallBack<String>() {

                        @Override
                        public void onFailure(HttpException arg0, String arg1) {

                            PromptManager.showErrorDialog(GlobalParams.CONTEXT, "获取链接失败");
                        }

                        @Override
                        public void onSuccess(ResponseInfo<String> arg0) {

                            String s = arg0.result;
                            List<Goods> bean;
                            try {
                                // The response must be a JSON array of Goods; a parse error shows
                                // the error dialog and stops.
                                bean = JSON.parseArray(s, Goods.class);
                            } catch (JSONException e) {
                                PromptManager.showErrorDialog(GlobalParams.CONTEXT, "获取链接失败");
                                return;
                            }
                            // A null or empty list shares nothing and shows no message.
                            if (bean != null && bean.size() > 0) {

                                ShareSDK.initSDK(GlobalParams.CONTEXT);
                                // Only the first element is used: its taokouling and its
                                // youhuilianjie link.
                                showShare(bean.get(0).getTaokouling(), bean.get(0).getYouhuilianjie());
                            }
                        }
                    });
        }
    }

    protected void showSharejd() {
        sp = GlobalParams.CONTEXT.getSharedPreferences("userInfo", 0);
        String pid = sp.getString("JDPID", "YOUR_JD_PID");
        String fenxianurl = GlobalParams.IP + "index.php?s=/App/Fenxiang/fenxiangjd&goods_id=" + data.getGoods_id() + "&pid=" + pid;
        // 初始化一键分享
        OnekeyShare oks = new OnekeyShare();
        // 关闭sso授权
        oks.disableSSOWhenAuthorize();
        oks.setTitle("【" + "京东" + "】 劵后价:￥" + data.getAprice() + "    原价:￥" + data.getPrice());
        oks.setTitleUrl(fenxianurl);
        oks.setText(data.getName());
        oks.setImageUrl(data.getPict_url());
        oks.setUrl(fenxianurl);
        oks.setComment("评论文本");
        oks.setSite("示例商城");
        oks.setSiteUrl(fenxianurl);

        // 启动分享GUI
        oks.show(GlobalParams.CONTEXT);
    }

    private String getString(String content, String regenx) {
        String ret = "";
        Pattern p = Pattern.compile(regenx);
        Matcher m = p.matcher(content);
        System.out.println(m.matches());
        // Appends the text of each match that find returns, in order, to ret; the matches() result
        // is only printed to standard output.
        while (m.find()) {
            ret += m.group();
        }
        return ret;
    }

    protected void showShare(String conString, String lianjie) {
        String num;
        // A null or empty sales count is sent as "0".
        if (data.getNum_sale() == null || data.getNum_sale().equals("")) {
            num = "0";
        } else {
            num = data.getNum_sale();
        }
        if (data.getQuan_price().equals("0")) {
            encode = GlobalParams.IP + "index.php?s=/App/Fenxiang/fenxiang&lj=" + URLEncoder.encode("taobao://" + lianjie) + "&pr=" + data.getPrice() + "&apr=" + data.getAprice() + "&qpr=" + data.getQuan_price() + "&num_sale=" + num + "&na=" + URLEncoder.encode(data.getName()) + "&desc=" + URLEncoder.encode(String.valueOf(data.getDesp())) + "&pic=" + URLEncoder.encode(data.getPict_url())+"&source="+ data.getSource();
        } else {
            String url = "https://item.taobao.com/item.htm?id=" + data.getGoods_id();
            encode = GlobalParams.IP + "index.php?s=/App/Fenxiang/fenxiang&lj=" + URLEncoder.encode("taobao://" + url) + "&pr=" + data.getPrice() + "&apr=" + data.getAprice() + "&qpr=" + data.getQuan_price() + "&num_sale=" + num + "&na=" + URLEncoder.encode(data.getName()) + "&desc=" + URLEncoder.encode(String.valueOf(data.getDesp())) + "&pic=" + URLEncoder.encode(data.getPict_url())+"&source="+ data.getSource();
        }
        HttpUtils http = new HttpUtils();
        // encode must already be set, because params() reads it to build the POST body for the
        // shortener.
        http.send(HttpRequest.HttpMethod.POST,
                "http://www.shop.example/index.php?s=/App/Fenxiang/getshorUrl",
                params(),
                new RequestCallBack<String>() {
                    @Override
                    public void onSuccess(ResponseInfo<String> responseInfo) {
                        String s = responseInfo.result.toString();
                        // The short link is read from the "url" node of the JSON response.
                        url = JsonUtil.getNodeJson(s, "url");
                        OnekeyShare oks = new OnekeyShare();
                        // 关闭sso授权
                        oks.disableSSOWhenAuthorize();
                        // Source codes "0" to "4" map to five platform labels; any other code gets
                        // the same label as "1".
                        if (data.getSource().equals("0")) {
                            source="淘宝";
                        }else
                        if (data.getSource().equals("1")) {
                            source="天猫";
                        }else
                        if (data.getSource().equals("2")) {
                            source="京东";
                        }else
                        if (data.getSource().equals("3")) {
                            source="楚楚街";
                        }else
                        if (data.getSource().equals("4")) {
                            source="蘑菇街";
                        }else
                            source="天猫";

                        // 朋友圈分享时改用完整链接
                        oks.setShareContentCustomizeCallback(new ShareContentCustomizeCallback() {
                            @Override
                            public void onShare(Platform platform, Platform.ShareParams paramsToShare) {
                                // For WechatMoments the url field itself is overwritten with
                                // encode, so all three link fields carry the full, unshortened
                                // share URL.
                                if (platform.getName().toString().equals("WechatMoments") ) {
                                    url = encode;
                                    paramsToShare.setTitleUrl(url);
                                    paramsToShare.setUrl(url);
                                    paramsToShare.setSiteUrl(url);

                                }

                            }
                        });
                        // For example, aprice 9.9 and price 19.9 give "【label】 劵后价:￥9.9
                        // 原价:￥19.9".
                        oks.setTitle("【" + source + "】 劵后价:￥" + data.getAprice() + "    原价:￥" + data.getPrice());
                        oks.setTitleUrl(url);
                        oks.setText(data.getName());
                        oks.setImageUrl(data.getPict_url());
                        oks.setUrl(url);
                        oks.setComment("评论文本");
                        oks.setSite("示例商城");
                        oks.setSiteUrl(url);
                        // The share GUI opens only after the shortener answers; on failure nothing
                        // is shared.
                        oks.show(GlobalParams.CONTEXT);

                    }

                    @Override
                    public void onFailure(HttpException e, String s) {
                        PromptManager.showErrorDialog(GlobalParams.CONTEXT, "获取链接失败");
                    }
                });
    }

    private RequestParams params() {
        RequestParams params1 = new RequestParams();
        // 上传的参数
        params1.addBodyParameter("url", encode);
        return params1;
    }

    @Override
    public void onClick(View view) {

    }


}
