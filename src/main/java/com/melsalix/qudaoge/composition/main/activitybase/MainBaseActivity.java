/*
 * Base activity that routes incoming links to screens or web pages and turns copied product links
 * into goods popups. In onCreate it loads the stored logged-in user, opens any push payload
 * through openActivity, and then builds the presenter with its data helpers. Each onResume queues
 * a clipboard check that sends a recognized link or token to the presenter, whose mainbaseview
 * callbacks call popView. onResume also consumes a pending authorization URL from CommonParameter,
 * and the callback stores the returned user and shows a result dialog.
 */
package com.melsalix.qudaoge.composition.main.activitybase;

import android.app.Dialog;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextUtils;
import android.text.style.ImageSpan;
import android.util.Log;
import android.view.View;
import android.webkit.URLUtil;
import android.widget.Button;
import android.widget.TextView;

import com.alibaba.android.arouter.launcher.ARouter;
import com.melsalix.common.base.BaseActivity;
import com.melsalix.common.model.DataManager;
import com.melsalix.common.model.dao.DataBaseHelper;
import com.melsalix.common.model.http.HttpHelper;
import com.melsalix.common.model.sp.SharePreferenceHelper;
import com.melsalix.common.widget.imageview.ExpandImageView;
import com.melsalix.common.widget.percentlayout.PercentRelativeLayout;
import com.melsalix.poplayer.PopLayerView;
import com.melsalix.qudaoge.CommonParameter;
import com.melsalix.qudaoge.MyApplication;
import com.melsalix.qudaoge.R;
import com.melsalix.qudaoge.composition.main.webviewcommon.CWebViewActivity;
import com.melsalix.qudaoge.composition.main.webviewoauth.InfoDialog;
import com.melsalix.qudaoge.entities.CheckResultBean;
import com.melsalix.qudaoge.entities.HomeIndex;
import com.melsalix.qudaoge.entities.HotSearchBean;
import com.melsalix.qudaoge.entities.UserBean;
import com.melsalix.qudaoge.util.StringUtil.Patterns;
import com.melsalix.qudaoge.util.StringUtil.StringUtil;
import com.melsalix.xpopup.XPopup;
import com.melsalix.xpopup.core.CenterPopupView;
import com.melsalix.xpopup.enums.PopupAnimation;

import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.json.JSONException;
import org.json.JSONObject;

import xiaofei.library.datastorage.DataStorageFactory;
import xiaofei.library.datastorage.IDataStorage;
import xiaofei.library.datastorage.util.Condition;

public class MainBaseActivity extends BaseActivity {

    /**
     * Created at the end of onCreate; getSearchResult and onResume call it, so both rely on
     * onCreate having run first.
     */
    public MainBasePresenter presenterbase;

    /**
     * Last clipboard content read by getSearchResult; setSearchGoods2 reads it again later to take
     * a bracketed goods name when a token lookup returns nothing.
     */
    private String text;
    private ClipboardManager mClipboard = null;
    /**
     * Popup builder created lazily on the first matching clipboard content and reused by later
     * checks.
     */
    public XPopup.Builder pop = null;
    /**
     * Dismissed before each new lookup whenever it is set, so an old popup does not stay under a
     * new one.
     */
    private CustomPopup customPopup = null;

    /**
     * Starts as an empty bean so openActivity can read it before any user is found; replaced by
     * the first stored user whose isLogin is "1".
     */
    public UserBean userbase = new UserBean();

    /**
     * Storage handle taken in onCreate and reused by setOuathResult to persist the user returned
     * by authorization.
     */
    IDataStorage dataBaseStorage;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        dataBaseStorage= DataStorageFactory.getInstance(MyApplication.getContext(),0);
        // Loads every stored UserBean whose isLogin field equals "1"; only the first match is used
        // below.
        List<UserBean> list = dataBaseStorage.load(UserBean.class, new Condition<UserBean>() {
            @Override
            public boolean satisfy(UserBean o) {
                return o.isLogin.equals("1");
            }
        });
        // With no match, userbase keeps the empty default, so the http branch of openActivity
        // appends id "0".
        if (list.size()>0){
            userbase=list.get(0);
        }

        if (getIntent().getBundleExtra("openactivity")!=null){
            Log.e("openactivity","openactivity");
            if(!TextUtils.isEmpty(getIntent().getBundleExtra("openactivity").getString("pushcustom"))){
                Log.e("openactivity","pushcustom");
                try{
                    JSONObject jsonsave = new JSONObject(getIntent().getBundleExtra("openactivity").getString("pushcustom"));
                    String type = jsonsave.getString("type");
                    Log.e("type",type);
                    String clickUrl = jsonsave.getString("clickUrl");
                    Log.e("clickUrl",clickUrl);
                    openActivity(type, clickUrl);
                }catch (JSONException e){
                    Log.e("error","Get message extra JSON error!");
                }
            }
        }


        // The helpers get the application context, while DataManager itself gets this activity.
        HttpHelper httpHelper=new HttpHelper(MyApplication.getContext());
        SharePreferenceHelper sp=new SharePreferenceHelper(MyApplication.getContext());
        DataBaseHelper dataBaseHelper=new DataBaseHelper(MyApplication.getContext());
        DataManager dataManager=new DataManager(MainBaseActivity.this,httpHelper,sp,dataBaseHelper);
        // mainbaseview is a field initializer, so it is already set when the presenter receives it
        // here.
        presenterbase=new MainBasePresenter(dataManager,mainbaseview);
        Log.e("presenterbase",presenterbase.toString());
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // Same payload handling as onCreate, for intents delivered to an activity instance that
        // already exists.
        if (intent.getBundleExtra("openactivity")!=null){
            if(!TextUtils.isEmpty(intent.getBundleExtra("openactivity").getString("pushcustom"))){
                try{
                    JSONObject jsonsave = new JSONObject(intent.getBundleExtra("openactivity").getString("pushcustom"));
                    String type = jsonsave.getString("type");
                    Log.e("type",type);
                    String clickUrl = jsonsave.getString("clickUrl");
                    Log.e("clickUrl",clickUrl);
                    openActivity(type, clickUrl);
                }catch (JSONException e){
                    Log.e("error","Get message extra JSON error!");
                }
            }
        }

    }
    private void setclert() {
    }
    public void openActivity(String type, String clickUrl){
        if(type.contains("taobao://")||type.contains("tmall://")||type.contains("openapp.jdMobile://")){
            if(StringUtil.isInstallApp(StringUtil.handleOtherwise(type),MyApplication.getContext().getPackageManager())){
                String url;
                // This exact scheme string is replaced by the spelling "openApp." before clickUrl
                // is appended; other schemes are used as given.
                if(type.equals("openapp.jdMobile://")){
                    url="openApp.jdMobile://"+clickUrl;
                }else{
                    url=type+clickUrl;
                }
                Intent intent=new Intent();
                Uri content_url = Uri.parse(url);
                // NEW_TASK is required because the activity is started from the application
                // context, not from an activity.
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                intent.setData(content_url);
                MyApplication.getContext().startActivity(intent);
            }else{
                CWebViewActivity.loadUrl(mContext,"http://"+clickUrl,"渠道鸽");
            }
        }else if(clickUrl.contains("type=brand")){
            // The id is everything after the first "id=", e.g. "type=brand&id=42" gives "42". If
            // "id=" is missing, indexOf returns -1 and the substring starts at index 2.
            ARouter.getInstance()
                    .build("/com/BrandListDetailsFragment")
                    .withString("id",clickUrl.substring(clickUrl.indexOf("id=")+3))
                    .navigation();
        }else if(clickUrl.contains("type=special")){
            ARouter.getInstance()
                    .build("/com/SpecialGoodList")
                    .withString("id",clickUrl.substring(clickUrl.indexOf("id=")+3))
                    .navigation();
        }else if(type.equals("hy://desc")){
            // goods_id_code is the text after the first "=", e.g. "goods_id_code=A1" gives "A1".
            ARouter.getInstance()
                    .build("/com/DetailsFragment")
                    .withString("goods_id_code",clickUrl.substring(clickUrl.indexOf("=")+1))
                    .navigation();
        }else if(type.equals("hy://brands")){
            ARouter.getInstance()
                    .build("/com/BandFragment")
                    .navigation();
        }else if(type.equals("hy://newgoods")){
            ARouter.getInstance()
                    .build("/com/NewGoodsListFragment")
                    .navigation();
        }
        else if(type.equals("hy://login")){
            ARouter.getInstance()
                    .build("/com/LoginRegistActivity")
                    .navigation();
        }
        else if(type.contains("http://")){
            String url=type+clickUrl;
            if(url.contains("?")){
                url=url+"&id="+(userbase!=null&&userbase.id!=null?userbase.id:"0");
            }else{
                url=url+"?id="+(userbase!=null&&userbase.id!=null?userbase.id:"0");
            }

            if(url!=null)
                CWebViewActivity.loadUrl(mContext,url,"渠道鸽");
        }else if(URLUtil.isValidUrl(clickUrl)){
            String temp=clickUrl;
            // Lazy match so each bracket pair is its own placeholder: "x?u=[id]&n=[name]" yields
            // group(1) "id", then "name".
            String pattern="\\[(.*?)\\]";

            Pattern r = Pattern.compile(pattern);

            Matcher m = r.matcher(temp);

            if(userbase!=null&&userbase.id!=null){

            }


            // replace each [field] placeholder with the user's field value
            while (m.find()){
                // The field is looked up by name on userbase; a null value removes the
                // placeholder, so "u=[id]" with no id becomes "u=".
                String value=StringUtil.getFieldValueByFieldName(m.group(1),userbase);
                temp=temp.replace(m.group(0), value==null?"":value);

            }

            CWebViewActivity.loadUrl(mContext,temp,"渠道鸽");
        }
    }

    /**
     * Reads the clipboard, picks the first host family whose substring is present, pulls a goods
     * id out, and calls getSearchGoods with a platform code ("1", "3", "4", "5" or "6"). Content
     * matching no host is tried as a symbol-wrapped token and sent to getSearchGoods2 with "2". A
     * host match clears the clipboard even when no id can be extracted, so the next resume will
     * not find that content again.
     */
    public void getSearchResult() {

        text = StringUtil.getClipContent();
        if(text!=null){
            // A currency symbol, exactly 11 letters or digits, then another currency symbol, e.g.
            // "¥AbC123xYz45¥"; it is only tried in the final else branch.
            Pattern pattern = Pattern.compile("\\p{Sc}[a-zA-Z0-9]{11}\\p{Sc}");
            Matcher matcher = pattern.matcher(text);
            if(text.contains("item.taobao.com/item")||text.contains("a.m.taobao.com")||text.contains("detail.m.tmall.com/item")){
                StringUtil.clearClipboard();
                if(pop==null){
                    pop = new XPopup.Builder(MyApplication.getContext());
                    pop.popupAnimation(PopupAnimation.ScaleAlphaFromCenter);
                }
                if(customPopup!=null){
                    customPopup.dismiss();
                }
                // The whole first URL found in the text is sent, not an extracted id.
                Matcher urlmatcher = Patterns.WEB_URL.matcher(text);
                if (urlmatcher.find()) {
                    presenterbase.getSearchGoods(urlmatcher.group(),"1");
                }

            }else if(text.contains("item.m.jd.com/product")){
                StringUtil.clearClipboard();
                if(pop==null){
                    pop = new XPopup.Builder(MyApplication.getContext());
                    pop.popupAnimation(PopupAnimation.ScaleAlphaFromCenter);
                }
                if(customPopup!=null){
                    customPopup.dismiss();
                }
                // The id lies between "product/" and ".html"; 8 is the length of "product/", so
                // ".../product/100012.html" gives "100012". The bounds check skips the lookup when
                // either marker is missing or ".html" comes first, which would otherwise make
                // substring throw.
                int jdstart=text.indexOf("product/"), jdend=text.indexOf(".html");
                if(jdstart>=0&&jdend>=jdstart+8){
                    String jdgoodsid=text.substring(jdstart+8,jdend);
                    presenterbase.getSearchGoods(jdgoodsid,"3");
                }

            }else if(text.contains("mobile.yangkeduo.com")){
                StringUtil.clearClipboard();
                if(pop==null){
                    pop = new XPopup.Builder(MyApplication.getContext());
                    pop.popupAnimation(PopupAnimation.ScaleAlphaFromCenter);
                }
                if(customPopup!=null){
                    customPopup.dismiss();
                }
                // Group 2 is the goods_id value up to the next "&", e.g. "?goods_id=123&x=1" gives
                // "123".
                Pattern patternp = Pattern.compile("(\\?|\\&)goods_id=([^\\&]+)");
                Matcher matcherp = patternp.matcher(text);
                if (matcherp.find()){
                    presenterbase.getSearchGoods(matcherp.group(2),"4");
                }
            }else if(text.contains("m.suning.com")){
                StringUtil.clearClipboard();
                if(pop==null){
                    pop = new XPopup.Builder(MyApplication.getContext());
                    pop.popupAnimation(PopupAnimation.ScaleAlphaFromCenter);
                }
                if(customPopup!=null){
                    customPopup.dismiss();
                }
                // Same "product/" to ".html" slice; "0070/1234" becomes "1234-0070". A single part
                // gets "-0000000000", and three or more parts keep only the first part with that
                // suffix.
                int snstart=text.indexOf("product/"), snend=text.indexOf(".html");
                if(snstart>=0&&snend>=snstart+8){
                    String sngoodsid=text.substring(snstart+8,snend);
                    String[] strArray = sngoodsid.split("/");
                    if(strArray.length==2){
                        sngoodsid = strArray[1] + "-" + strArray[0];
                    }else{
                        sngoodsid = strArray[0] + "-" + "0000000000";
                    }
                    presenterbase.getSearchGoods(sngoodsid,"5");
                }
            }else if(text.contains("m.vip.com")){
                StringUtil.clearClipboard();
                if(pop==null){
                    pop = new XPopup.Builder(MyApplication.getContext());
                    pop.popupAnimation(PopupAnimation.ScaleAlphaFromCenter);
                }
                if(customPopup!=null){
                    customPopup.dismiss();
                }
                // "product-" is also 8 characters long; "product-111-222.html" splits into
                // ["111","222"] and "222" is looked up. Fewer than two parts means no lookup.
                int vphstart=text.indexOf("product-"), vphend=text.indexOf(".html");
                String[] vphparts=vphstart>=0&&vphend>=vphstart+8?text.substring(vphstart+8,vphend).split("-"):new String[0];
                if(vphparts.length>1){
                    String vphgoodsid=vphparts[1];
                    presenterbase.getSearchGoods(vphgoodsid,"6");
                }
            }else {
                // Only the token branch clears the clipboard and resets the popup after a match;
                // other content is left alone.
                if (matcher.find()){
                    StringUtil.clearClipboard();
                    if(pop==null){
                        pop = new XPopup.Builder(MyApplication.getContext());
                        pop.popupAnimation(PopupAnimation.ScaleAlphaFromCenter);
                    }
                    if(customPopup!=null){
                        customPopup.dismiss();
                    }
                    String collegeId=matcher.group(0);
                    presenterbase.getSearchGoods2(collegeId,"2");
                }
            }
        }
    }
    @Override
    protected void onStart() {
        super.onStart();
    }
    private void getClipboardData() {

        // Queues the check on the UI thread to run after onResume returns, instead of reading the
        // clipboard inside the lifecycle call.
        getWindow().getDecorView().post(new Runnable() {
            @Override
            public void run() {
                getSearchResult();

            }
        });
    }
    

    @Override
    protected void onResume() {
        Log.e("show","onResume");
        // The clipboard check is queued before super.onResume, but it runs after this method
        // finishes.
        getClipboardData();
        super.onResume();
        // Both the flag and the URL must be set. Clearing the flag before the request and the URL
        // after it means each pending authorization is sent only once.
        if(CommonParameter.isAuath&&CommonParameter.AuathUrl!=null){
            CommonParameter.isAuath=false;
            Log.e("presenterbase",presenterbase.toString());
            presenterbase.getOuathResult(CommonParameter.AuathUrl);
            CommonParameter.AuathUrl=null;
        }
    }

    /**
     * Presenter callbacks; each search result goes to popView, and the authorization result
     * updates storage and shows a dialog.
     */
    MainBaseContract.View mainbaseview=new MainBaseContract.View() {

        @Override
        public void setSearchGoods(HotSearchBean.SearchGoods goods) {
            popView(goods);
        }

        @Override
        public void setSearchGoods2(HotSearchBean.SearchGoods goods) {
            // For an empty token result, the text inside the first 【…】 of the stored clipboard
            // text becomes a placeholder goods name, e.g. "【Red mug】¥…¥" gives "Red mug", so the
            // popup can still offer a search.
            if(goods.goodsList.size()==0){
                Pattern pattern1 = Pattern.compile("【(.*?)】");
                Matcher matcher1 = pattern1.matcher(text);
                if (matcher1.find()) {
                    HomeIndex.ItemInfoListBean.ItemContentGoodsListBean goodsClass=new HomeIndex.ItemInfoListBean.ItemContentGoodsListBean();
                    goodsClass.goods_name=matcher1.group(1);
                    goods.goodsList.add(goodsClass);
                }
            }
            popView(goods);
        }

        @Override
        public void setOuathResult(CheckResultBean goodlist) {
            // On statecode "1", the returned user is marked logged in and stored or updated under
            // key "1", so the next onCreate loads it; any other code shows only the failure
            // dialog.
            if(goodlist.statecode.equals("1")){
                goodlist.user.isLogin="1";
                dataBaseStorage.storeOrUpdate(goodlist.user,"1");
                InfoDialog infoDialog = new InfoDialog.Builder(MainBaseActivity.this)
                        .setIcon(R.drawable.qdg_sqtgds_cg)
                        .setTitle("渠道备案成功！")
                        .setMessage("尊享百万渠道优惠，高佣返现")
                        .setButton("确定", v -> setclert()).create();
                infoDialog.show();
            }
            else{
                InfoDialog infoDialog = new InfoDialog.Builder(MainBaseActivity.this)
                        .setIcon(R.drawable.qdg_yz_error)
                        .setTitle("渠道备案失败！")
                        .setMessage("请使用其他淘宝账号重新备案")
                        .setButton("确定", v -> setclert()).create();
                infoDialog.show();
            }
        }

    };

    /**
     * Builds a fresh layer from custom_popup on each call, in one of three states. A non-empty
     * list with a type ending in "y" shows full goods details. A non-empty list with any other
     * type shows the not-found panel with one search button for the first name. An empty list
     * shows the not-found panel with only the close control.
     */
    private void popView( HotSearchBean.SearchGoods goods) {
        PopLayerView<Dialog> mLayerView = new PopLayerView<>(this, R.layout.custom_popup);
        ExpandImageView imageView=mLayerView.findViewById(R.id.popup_goods_img);
        TextView goods_name=mLayerView.findViewById(R.id.popup_goods_name);
        TextView goods_price=mLayerView.findViewById(R.id.popup_goods_old_price);
        TextView coupon_price=mLayerView.findViewById(R.id.popup_goods_coupon_price);
        TextView actrice_price=mLayerView.findViewById(R.id.popup_goods_new_price);
        TextView zhuan=mLayerView.findViewById(R.id.goods_details_goodsinfo_zhuan);
        Button popup_goods_buy=mLayerView.findViewById(R.id.popup_goods_buy);
        Button popup_goods_find_small=mLayerView.findViewById(R.id.popup_goods_find_small);
        Button popup_goods_find=mLayerView.findViewById(R.id.popup_goods_find);
        PercentRelativeLayout goods_info=mLayerView.findViewById(R.id.popup_goods_info);
        PercentRelativeLayout no_goods_info=mLayerView.findViewById(R.id.popup_no_goods_info);

        if(goods.goodsList.size()>0){
            if(goods.type.endsWith("y")){
                goods_info.setVisibility(View.VISIBLE);
                no_goods_info.setVisibility(View.GONE);

                popup_goods_buy.setVisibility(View.VISIBLE);
                popup_goods_find_small.setVisibility(View.VISIBLE);

                SpannableString spannableStringImg = new SpannableString("图 "+goods.goodsList.get(0).goods_name);
                Drawable drawable = StringUtil.getTypeImage(goods.goodsList.get(0).goods_mold);

                // The icon is drawn 4px smaller than its intrinsic size and spans only the first
                // character, so it sits in front of the goods name.
                drawable.setBounds(0, 0, drawable.getIntrinsicWidth()-4, drawable.getIntrinsicHeight()-4);
                ImageSpan imageSpan = new ImageSpan(drawable, ImageSpan.ALIGN_BASELINE);
                spannableStringImg.setSpan(imageSpan, 0, 1, Spannable.SPAN_INCLUSIVE_EXCLUSIVE);

                imageView.setImageURI(Uri.parse(StringUtil.getImaheUrl(goods.goodsList.get(0).goods_img)));
                goods_name.setText(spannableStringImg);
                goods_price.setText(goods.goodsList.get(0).goods_price);

                // A coupon_price of "0" hides the coupon label (INVISIBLE keeps its space) and
                // switches both the price label and the buy-button text.
                if(goods.goodsList.get(0).coupon_price.equals("0")){
                    coupon_price.setVisibility(View.INVISIBLE);
                }else{
                    coupon_price.setVisibility(View.VISIBLE);
                }
                coupon_price.setText("券："+goods.goodsList.get(0).coupon_price);
                actrice_price.setText((goods.goodsList.get(0).coupon_price.equals("0")?"折扣价:":"券后价:")+goods.goodsList.get(0).actual_price);
                popup_goods_buy.setText(goods.goodsList.get(0).coupon_price.equals("0")?"立即购买":"领券购买");
                // With a positive commission, earnings = commission / 2 / 100 × actual price:
                // commission "20" and price "50" give 5.0. The string is cut to at most two
                // decimals, so "4.56789" shows "4.56" and "5.0" stays "5.0".
                if(goods.goodsList.get(0).commission!=null&&Float.parseFloat(goods.goodsList.get(0).commission)>0){
                    String commission = ""+Float.parseFloat(goods.goodsList.get(0).commission)/2/100*Float.parseFloat(goods.goodsList.get(0).actual_price);
                    zhuan.setText("赚取￥"+commission.substring(0,commission.indexOf(".")+3>commission.length()?commission.length():commission.indexOf(".")+3));
                }else {
                    // With no positive commission, a range from 0.15 to 0.3 of getCommission() ×
                    // price is shown, each end cut to at most two decimals and joined by "〜".
                    String commission1 = ""+0.15*StringUtil.getCommission()*Float.parseFloat(goods.goodsList.get(0).actual_price);
                    String commission2 = ""+0.3*StringUtil.getCommission()*Float.parseFloat(goods.goodsList.get(0).actual_price);
                    String commission = commission1.substring(0,commission1.indexOf(".")+3>commission1.length()?commission1.length():commission1.indexOf(".")+3)+"〜"+commission2.substring(0,commission2.indexOf(".")+3>commission2.length()?commission2.length():commission2.indexOf(".")+3);
                    zhuan.setText("赚取:"+commission);
                }
                popup_goods_find.setVisibility(View.GONE);
            }else{
                imageView.setImageResource(R.drawable.nogoods);

                goods_info.setVisibility(View.GONE);
                no_goods_info.setVisibility(View.VISIBLE);

                popup_goods_buy.setVisibility(View.GONE);
                popup_goods_find_small.setVisibility(View.GONE);
                popup_goods_find.setVisibility(View.VISIBLE);
            }

        }else{
            goods_info.setVisibility(View.GONE);
            no_goods_info.setVisibility(View.VISIBLE);

            imageView.setImageResource(R.drawable.nogoods);
            popup_goods_buy.setVisibility(View.GONE);
            popup_goods_find_small.setVisibility(View.GONE);
            popup_goods_find.setVisibility(View.GONE);
        }

        // Every listener reads goodsList.get(0); the buttons are visible only in states where the
        // list is non-empty.
        popup_goods_buy.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                setGoodsCoupon(goods.goodsList.get(0));
                mLayerView.dismiss();
            }
        });
        popup_goods_find_small.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                ARouter.getInstance()
                        .build("/com/SearchFragment")
                        .withString("searchkeyword",goods.goodsList.get(0).goods_name)
                        .navigation();
                mLayerView.dismiss();
            }
        });
        popup_goods_find.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                ARouter.getInstance()
                        .build("/com/SearchFragment")
                        .withString("searchkeyword",goods.goodsList.get(0).goods_name)
                        .navigation();
                mLayerView.dismiss();
            }
        });
        mLayerView.findViewById(R.id.image_close).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mLayerView.dismiss();
            }
        });
        mLayerView.show();
    }

    /**
     * Hides any progress dialog, then routes to the detail screen with the goods id code.
     */
    public void setGoodsCoupon(HomeIndex.ItemInfoListBean.ItemContentGoodsListBean o) {
        hiddenProgressDialog();
        ARouter.getInstance()
                .build("/com/DetailsFragment")
                .withString("goods_id_code",o.goods_id_code)
                .navigation();
    }

    /**
     * Popup view with the same three display states as popView, bound when the popup library calls
     * onCreate. It differs in its earnings formula and labels, and its close control has the id
     * tv_close.
     */
    public class CustomPopup extends CenterPopupView {
        private HotSearchBean.SearchGoods goods;
        /**
         * The goods result is kept so onCreate can fill the views when the popup builds its
         * layout.
         */
        public CustomPopup(@NonNull Context context, HotSearchBean.SearchGoods goods1) {
            super(context);
            goods=goods1;
        }

        @Override
        protected int getImplLayoutId() {
            // Uses the same layout as popView, so the view ids below match there too.
            return R.layout.custom_popup;
        }

        public  ExpandImageView imageView;
        public TextView goods_name;
        public TextView goods_price;
        public TextView coupon_price;
        public TextView actrice_price;
        public TextView zhuan;
        public Button popup_goods_buy;
        public Button popup_goods_find_small;
        public Button popup_goods_find;

        @Override
        protected void onCreate() {
            super.onCreate();
            // 绑定控件
            imageView=findViewById(R.id.popup_goods_img);
            goods_name=findViewById(R.id.popup_goods_name);
            goods_price=findViewById(R.id.popup_goods_old_price);
            coupon_price=findViewById(R.id.popup_goods_coupon_price);
            actrice_price=findViewById(R.id.popup_goods_new_price);
            zhuan=findViewById(R.id.goods_details_goodsinfo_zhuan);
            popup_goods_buy=findViewById(R.id.popup_goods_buy);
            popup_goods_find_small=findViewById(R.id.popup_goods_find_small);
            popup_goods_find=findViewById(R.id.popup_goods_find);
            PercentRelativeLayout goods_info=findViewById(R.id.popup_goods_info);
            PercentRelativeLayout no_goods_info=findViewById(R.id.popup_no_goods_info);

            // The state rules are the same as in popView: a type ending in "y" shows details, any
            // other type shows search only, and an empty list shows only close.
            if(goods.goodsList.size()>0){
                if(goods.type.endsWith("y")){
                    goods_info.setVisibility(View.VISIBLE);
                    no_goods_info.setVisibility(View.GONE);

                    popup_goods_buy.setVisibility(View.VISIBLE);
                    popup_goods_find_small.setVisibility(View.VISIBLE);

                    SpannableString spannableStringImg = new SpannableString("图 "+goods.goodsList.get(0).goods_name);
                    Drawable drawable = StringUtil.getTypeImage(goods.goodsList.get(0).goods_mold);

                    drawable.setBounds(0, 0, drawable.getIntrinsicWidth()-4, drawable.getIntrinsicHeight()-4);
                    ImageSpan imageSpan = new ImageSpan(drawable, ImageSpan.ALIGN_BASELINE);
                    spannableStringImg.setSpan(imageSpan, 0, 1, Spannable.SPAN_INCLUSIVE_EXCLUSIVE);

                    imageView.setImageURI(Uri.parse(StringUtil.getImaheUrl(goods.goodsList.get(0).goods_img)));
                    goods_name.setText(spannableStringImg);
                    goods_price.setText(goods.goodsList.get(0).goods_price);

                    if(goods.goodsList.get(0).coupon_price.equals("0")){
                        coupon_price.setVisibility(View.INVISIBLE);
                    }else{
                        coupon_price.setVisibility(View.VISIBLE);
                    }
                    coupon_price.setText("券："+goods.goodsList.get(0).coupon_price);
                    actrice_price.setText((goods.goodsList.get(0).coupon_price.equals("0")?"折扣价:":"券后价:")+goods.goodsList.get(0).actual_price);
                    popup_goods_buy.setText(goods.goodsList.get(0).coupon_price.equals("0")?"立即购买":"领券购买");
                    if(goods.goodsList.get(0).commission!=null&&Float.parseFloat(goods.goodsList.get(0).commission)>0){
                        // Earnings = commission / 100 × getCommissionN() × actual price, with no
                        // halving, and shown as a single value cut to two decimals.
                        String commission = ""+Float.parseFloat(goods.goodsList.get(0).commission)/100*StringUtil.getCommissionN()*Float.parseFloat(goods.goodsList.get(0).actual_price);
                        zhuan.setText("最高赚返￥"+commission.substring(0,commission.indexOf(".")+3>commission.length()?commission.length():commission.indexOf(".")+3));
                    }else {
                        // Fallback range of 0.15 to 0.3 of getCommissionN() × price, each end cut
                        // to at most two decimals.
                        String commission1 = ""+0.15*StringUtil.getCommissionN()*Float.parseFloat(goods.goodsList.get(0).actual_price);
                        String commission2 = ""+0.3*StringUtil.getCommissionN()*Float.parseFloat(goods.goodsList.get(0).actual_price);
                        String commission = commission1.substring(0,commission1.indexOf(".")+3>commission1.length()?commission1.length():commission1.indexOf(".")+3)+"〜"+commission2.substring(0,commission2.indexOf(".")+3>commission2.length()?commission2.length():commission2.indexOf(".")+3);
                        zhuan.setText("最高赚返￥:"+commission);
                    }
                    popup_goods_find.setVisibility(View.GONE);
                }else{
                     imageView.setImageResource(R.drawable.nogoods);

                     goods_info.setVisibility(View.GONE);
                     no_goods_info.setVisibility(View.VISIBLE);

                     popup_goods_buy.setVisibility(View.GONE);
                     popup_goods_find_small.setVisibility(View.GONE);
                     popup_goods_find.setVisibility(View.VISIBLE);
                }

            }else{
                     goods_info.setVisibility(View.GONE);
                     no_goods_info.setVisibility(View.VISIBLE);

                     imageView.setImageResource(R.drawable.nogoods);
                     popup_goods_buy.setVisibility(View.GONE);
                     popup_goods_find_small.setVisibility(View.GONE);
                     popup_goods_find.setVisibility(View.GONE);
            }


            // 设置事件
            popup_goods_buy.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    setGoodsCoupon(goods.goodsList.get(0));
                    dismiss();
                }
            });
            popup_goods_find_small.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    ARouter.getInstance()
                            .build("/com/SearchFragment")
                            .withString("searchkeyword",goods.goodsList.get(0).goods_name)
                            .navigation();
                    dismiss();
                }
            });
            popup_goods_find.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    ARouter.getInstance()
                            .build("/com/SearchFragment")
                            .withString("searchkeyword",goods.goodsList.get(0).goods_name)
                            .navigation();
                    dismiss();
                }
            });
            findViewById(R.id.tv_close).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    dismiss();
                }
            });
        }

        @Override
        protected void onShow() {
            super.onShow();

        }
    }


}
