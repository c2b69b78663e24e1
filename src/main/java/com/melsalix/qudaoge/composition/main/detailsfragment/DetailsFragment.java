/*
 * Shows a product detail screen for the goods id passed in through an ARouter extra, using a
 * Dagger-injected presenter that fetches the details and calls back into setGoodsDetListData,
 * which fills a four-column RecyclerView and keeps the loaded goods for later taps. The logged-in
 * user is read from local data storage, and its id, or "0" when there is none, goes with each
 * request. Scrolling fades in a white title bar and swaps the header icons and title. The bottom
 * buttons either route the purchase by goods_mold and the user's role, or open the share or login
 * screens. A static isrefresh flag makes onStart reload the user and the details when the user
 * comes back from login or authorization.
 */
package com.melsalix.qudaoge.composition.main.detailsfragment;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cn.sharesdk.onekeyshare.OnekeyShare;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.alibaba.baichuan.android.trade.AlibcTrade;
import com.alibaba.baichuan.android.trade.callback.AlibcTradeCallback;
import com.alibaba.baichuan.android.trade.model.AlibcShowParams;
import com.alibaba.baichuan.android.trade.model.OpenType;
import com.alibaba.baichuan.android.trade.page.AlibcDetailPage;
import com.alibaba.baichuan.trade.biz.context.AlibcTradeResult;
import com.alibaba.baichuan.trade.biz.core.taoke.AlibcTaokeParams;
import com.melsalix.common.base.baseadapter.BaseQuickAdapter;
import com.melsalix.common.util.ScreenUtil;
import com.melsalix.common.widget.imageview.ExpandImageView;
import com.melsalix.qudaoge.CommonParameter;
import com.melsalix.qudaoge.MyApplication;
import com.melsalix.qudaoge.R;
import com.melsalix.qudaoge.composition.main.activitybase.MainBaseActivity;
import com.melsalix.qudaoge.composition.main.webviewcommon.CWebViewActivity;
import com.melsalix.qudaoge.composition.main.webviewfragment.WebViewActivity;
import com.melsalix.qudaoge.composition.main.webviewoauth.OauthWebViewActivity;
import com.melsalix.qudaoge.entities.DetailsBean;
import com.melsalix.qudaoge.entities.HomeIndex;
import com.melsalix.qudaoge.entities.UserBean;
import com.melsalix.qudaoge.util.StatusBarUtil;
import com.melsalix.qudaoge.util.StringUtil.StringUtil;
import com.statusbar_alexleo.alexstatusbarutilslib.AlexStatusBarUtils;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import javax.inject.Inject;

import xiaofei.library.datastorage.DataStorageFactory;
import xiaofei.library.datastorage.IDataStorage;
import xiaofei.library.datastorage.util.Condition;

/**
 * Other screens open this activity through this route path and pass goods_id_code as an extra.
 */
@Route(path = "/com/DetailsFragment")
public class DetailsFragment extends MainBaseActivity implements DetailsContract.View, BaseQuickAdapter.RequestLoadMoreListener {
    private static final String TAG = "TeamListFragment";
    @Autowired
    String goods_id_code;
    private RecyclerView goodsDetialsRecyclerview;
    @BindView(R.id.blist_detials_title_back)
    ExpandImageView backImage;
    @BindView(R.id.blist_detials_title_other)
    ExpandImageView otherImage;
    @BindView(R.id.blist_detials_title_title)
    TextView detialsTitle;
    @BindView(R.id.blist_detials_bottom_title)
    TextView bottom_title;
    @BindView(R.id.goods_details_title_bar_view)
    View goodsDetailsTitleBarView;
    @Inject
    DetailsPresenter mPresenter;
    IWXAPI api;
    /**
     * Static, so it is shared by every instance; bottom_share_title passes this object to the
     * share route.
     */
    public static DetailsBean.goodsInfo sharegoodsinfo = new DetailsBean.goodsInfo();
    private DetailsMultipleRecycleAdapter adapter;
    private View notDataView;
    private View errorView;
    IDataStorage dataStorage;
    UserBean user = new UserBean();

    /**
     * Static, so the flag is still set after the login or authorization screen closes, and onStart
     * reads it then.
     */
    public static boolean isrefresh = false;//标记是否刷新用户数据  重新请求数据显示

    private int distanceY;//记录RecyclerView y轴滑动的距离。
    //只有当 distanceY大于该距离（默认是40）的时候应该显示Title，否则应该隐藏Title
    private static int DISTANCE_WHEN_TO_SELECTED = 40;
    /**
     * Stays null until setGoodsDetListData gets a non-empty response, and buyButtom and showShare
     * do nothing while it is null.
     */
    private HomeIndex.ItemInfoListBean.ItemContentGoodsListBean goods=null;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.goods_details_fragment);

        api = WXAPIFactory.createWXAPI(this, "YOUR_WX_APP_ID");


        // Must run before initData so that goods_id_code holds the intent extra before the first
        // request uses it.
        ARouter.getInstance().inject(this);
        AlexStatusBarUtils.setTranslucentForImageViewInFragment(this, 0);
        StatusBarUtil.setStatusTextColor(false, this);

        // Binding has to come before initView because the scroll listener uses the bound title
        // views.
        unbinder = ButterKnife.bind(this);


        goodsDetialsRecyclerview = findViewById(R.id.goods_details_recyclerview);

        dataStorage = DataStorageFactory.getInstance(this, 0);
        // Takes the first stored user whose isLogin is "1". If none matches, user stays an empty
        // UserBean, its id is null, and requests send "0".
        List<UserBean> list = dataStorage.load(UserBean.class, new Condition<UserBean>() {
            @Override
            public boolean satisfy(UserBean userBean) {
                return userBean.isLogin.equals("1");
            }
        });
        if (list.size() > 0) {
            user = list.get(0);
        }

        // initView injects mPresenter and initData uses it, so this order must be kept.
        initView();
        initData();

    }

    /**
     * Builds the object with new, so neither onCreate nor the ARouter injection runs and none of
     * the setup above happens.
     */
    public static DetailsFragment newInstance() {
        return new DetailsFragment();
    }

    public void initView() {
        // Creates the component from the app component and a module that holds this view, then
        // fills mPresenter.
        DetailsFragmentComponent detailsFragmentComponent = DaggerDetailsFragmentComponent.builder()
                .appComponent(getAppComponent())
                .detailsPresenterModule(new DetailsPresenterModule(this))
                .build();
        detailsFragmentComponent.inject(this);

        //初始化RecyclerView
        GridLayoutManager gridLayoutManager = new GridLayoutManager(goodsDetialsRecyclerview.getContext(), 4, GridLayoutManager.VERTICAL, false);
        goodsDetialsRecyclerview.setLayoutManager(gridLayoutManager);

        // distanceY adds up each dy, so it tracks the total vertical scroll from the top of the
        // list.
        goodsDetialsRecyclerview.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {    //RecyclerView 滑动监听
                super.onScrolled(recyclerView, dx, dy);
                distanceY += dy;  //记录RecyclerView y轴滑动的距离。
                // Past 20 dp the bar turns white and the status text turns dark. At or below it
                // the bar goes transparent and the status text turns light again.
                if (distanceY > ScreenUtil.dip2px(MyApplication.getContext(), 20)) {
                    goodsDetailsTitleBarView.setBackgroundColor(getResources().getColor(R.color.white));
                    if (Build.VERSION.SDK_INT > 10) {//api11以上才需要做动画,否则不需要做渐变动画。
                        // The alpha grows in step with the scroll. For example, if dip2px gives
                        // 300 for 100 dp and distanceY is 150, the alpha is 0.5.
                        goodsDetailsTitleBarView.setAlpha(distanceY * 1f / ScreenUtil.dip2px(MyApplication.getContext(), 100));
                        StatusBarUtil.setStatusTextColor(true, DetailsFragment.this);
                    } else {
                        // On API 10 and below no fade is applied, and the threshold for swapping
                        // the header is lowered to 20.
                        DISTANCE_WHEN_TO_SELECTED = 20;
                    }
                } else {
                    StatusBarUtil.setStatusTextColor(false, DetailsFragment.this);
                    goodsDetailsTitleBarView.setBackgroundColor(0);
                }

                // The isSelected checks make the icon swap and title change run once each time the
                // threshold is crossed, not on every scroll event. Crossing it downward brings
                // back the other icon and clears the title.
                if (distanceY > ScreenUtil.dip2px(MyApplication.getContext(), DISTANCE_WHEN_TO_SELECTED) && !backImage.isSelected()) {
                    backImage.setSelected(true);
                    otherImage.setVisibility(View.INVISIBLE);
                    detialsTitle.setText("商品详情");
                } else if (distanceY <= ScreenUtil.dip2px(MyApplication.getContext(), DISTANCE_WHEN_TO_SELECTED) && backImage.isSelected()) {
                    backImage.setSelected(false);
                    otherImage.setVisibility(View.VISIBLE);
                    detialsTitle.setText("");
                }
            }
        });

        //添加适配器
        adapter = new DetailsMultipleRecycleAdapter();
        adapter.setEnableLoadMore(true);//开启加载更多
        goodsDetialsRecyclerview.setAdapter(adapter);
        goodsDetialsRecyclerview.setNestedScrollingEnabled(false);

        // Passing the parent with attachToRoot false gives the view the parent's layout params
        // without adding it to the parent, so setEmptyView can show it later.
        notDataView = getLayoutInflater().inflate(R.layout.su_view_empty, (ViewGroup) goodsDetialsRecyclerview.getParent(), false);

        errorView = getLayoutInflater().inflate(R.layout.su_view_error_local, (ViewGroup) goodsDetialsRecyclerview.getParent(), false);
        // A tap on the error view sends the same request as initData, but without the progress
        // dialog.
        errorView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mPresenter.getGoodsDetListData(goods_id_code, user!=null&&user.id!=null ? user.id : "0", "1");
            }
        });
    }

    /**
     * Shows the progress dialog, which setGoodsDetListData or setGoodsJdCoupon hides again once
     * the presenter answers.
     */
    public void initData() {
        showProgressDialog();
        mPresenter.getGoodsDetListData(goods_id_code,user!=null&&user.id!=null ? user.id : "0", "1");
    }

    @Override
    public void setGoodsDetListData(DetailsBean goodsDesListBean) {
        hiddenProgressDialog();
        // A null response or an empty item list shows the empty view and leaves goods, the bottom
        // button and the current items as they were.
        if (goodsDesListBean == null || goodsDesListBean.itemInfoList.size() == 0) {
            //空数据界面
            adapter.setEmptyView(notDataView);
            return;
        }
        // Fills user.pidcontent from the response only when the stored user had none. Because
        // goods is set right after this, a non-null goods means this step has already run.
        if (user.pidcontent == null) {
            user.pidcontent = goodsDesListBean.pidcontent;
        }
        goods = goodsDesListBean.goods;
        // A coupon_price of "0" means there is no coupon, so the button shows the plain buy label.
        // Any other value shows the coupon label.
        if (goods.coupon_price.equals("0")) {
            bottom_title.setText("立即购买");
        }else {
            bottom_title.setText("领券购买");
        }
        // Clears the old items and resets the load position before adding the new ones, so a
        // refresh or retry replaces the list rather than adding to it.
        adapter.getData().clear();
        adapter.resetMaxHasLoadPosition();
        adapter.addData(goodsDesListBean.itemInfoList);

    }

    /**
     * When a coupon comes back, opens its link in the external app through a deep link if that
     * app's package is installed. Otherwise it opens the link in WebViewActivity together with the
     * current goods. A null coupon only hides the dialog.
     */
    @Override
    public void setGoodsJdCoupon(DetailsBean.goodsCouponBean coupon) {
        hiddenProgressDialog();
        if (coupon != null) {
            boolean b= StringUtil.isInstallApp("com.jingdong.app.mall",MyApplication.getContext().getPackageManager());
            if (b){
                // The link is placed into the JSON params of the deep link as it is, with no
                // encoding.
                String url = "openApp.jdMobile://virtual?params={\"category\":\"jump\",\"action\":\"to\",\"des\":\"m\",\"url\":\"" + coupon.link + "\"}";//跳转到M页
                Intent intent1 = new Intent();
                intent1.setAction(Intent.ACTION_VIEW);
                Uri uri = Uri.parse(url);
                intent1.setData(uri);
                // Needed so the external app opens in its own task rather than on top of this
                // activity's stack.
                intent1.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);//使跳转不在自己的Task内部
                startActivity(intent1);
            }else{
                WebViewActivity.loadUrl(this,coupon.link, "京东领券",goods);
            }
        }
    }

    @Override
    public void onLoadMoreRequested() {
        goodsDetialsRecyclerview.postDelayed(new Runnable() {
            @Override
            public void run() {
            }
        }, 1000);
    }

    @OnClick(R.id.blist_detials_bottom_title)
    public void buyButtom() {
        // A logged-in user whose role_id is "17" is sent to the authorization page. isrefresh is
        // set so that onStart reloads the user and the details when the user comes back.
        if (user.id != null && user.role_id.equals("17")) {
            isrefresh = true;
            // The user id is passed as the state parameter of the authorization request.
            OauthWebViewActivity.loadUrl(mContext,"https://oauth.taobao.com/authorize?response_type=code&client_id=YOUR_TAOBAO_APP_KEY&redirect_uri=" + CommonParameter.host + "/member/Memberspread/setCallback&view=wap&state=" + user.id, "渠道备案");
        } else {
            // Nothing happens until goods is loaded.
            if (goods == null) {
                return;
            }
            // Mold "1" and "2" go through the Alibc trade SDK, "3" goes through a deep link built
            // from tkl, and anything else opens goods.coupon in the common web view.
            if (goods.goods_mold.equals("1") || goods.goods_mold.equals("2")) {//淘宝商品
                Map<String, String> exParams = new HashMap<>();
                exParams.put("isv_code", "appisvcode");
                exParams.put("melsalix", "示例公司");//自定义参数部分，可任意增删改
                AlibcDetailPage detailPage = new AlibcDetailPage(goods.goods_id);
                AlibcTaokeParams alibcTaokeParams = new AlibcTaokeParams("", "", "");
                String pid = "mm_000000000_00000000_00000000";//默认pid
                // Each record whose title matches goods_model_title overwrites pid, so the last
                // match wins. With no match, the default pid is kept.
                for (UserBean.UserPid record : user.pidcontent) {
                    if (record.title.equals(goods.goods_model_title)) {
                        pid = record.pidvalue;
                        String judgepidvalue = record.judgepidvalue;
                    }
                }
                String couponUrl = goods.coupon;
                String adzoneId = pid.split("_")[3];
                alibcTaokeParams.extraParams = new HashMap<>();
                alibcTaokeParams.extraParams.put("taokeAppkey", "YOUR_TAOBAO_APP_KEY");
                AlibcShowParams alibcShowParams = new AlibcShowParams();
                // Asks the trade SDK to open the URL natively in the client app, returning through
                // the given back URL.
                alibcShowParams.setOpenType(OpenType.Native);
                alibcShowParams.setClientType("taobao_scheme");
                alibcShowParams.setBackUrl("alisdk://");
                    // Opens goods.coupon itself with the taoke params and exParams. Both trade
                    // callbacks are empty, so success and failure cause no change on this screen.
                    AlibcTrade.openByUrl(this, "", couponUrl,
                            null, null, null, alibcShowParams, alibcTaokeParams,
                            exParams, new AlibcTradeCallback() {
                                @Override
                                public void onTradeSuccess(AlibcTradeResult alibcTradeResult) {
                                }

                                @Override
                                public void onFailure(int code, String msg) {
                                }
                            });
            } else if (goods.goods_mold.equals("3")) {//京东领券
                // A null tkl makes the tap do nothing. Otherwise it follows the same
                // deep-link-or-WebView choice as setGoodsJdCoupon, using tkl as the URL.
                if (goods.tkl!=null){
                    boolean b= StringUtil.isInstallApp("com.jingdong.app.mall",MyApplication.getContext().getPackageManager());
                    if (b){
                        String url = "openApp.jdMobile://virtual?params={\"category\":\"jump\",\"action\":\"to\",\"des\":\"m\",\"url\":\"" + goods.tkl + "\"}";//跳转到M页
                        Intent intent1 = new Intent();
                        intent1.setAction(Intent.ACTION_VIEW);
                        Uri uri = Uri.parse(url);
                        intent1.setData(uri);
                        intent1.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);//使跳转不在自己的Task内部
                        startActivity(intent1);
                    }else{
                        WebViewActivity.loadUrl(this,goods.tkl, "京东领券",goods);
                    }
                }
            } else {//其他平台淘宝客
                CWebViewActivity.loadUrl(mContext,goods.coupon,"领券");
            }
        }
    }

    @OnClick(R.id.blist_detials_title_back)
    public void detials_title_back() {
        finish();
    }

    @OnClick(R.id.blist_detials_bottom_share_title)
    public void bottom_share_title() {
        // A non-null id counts as logged in. The "普通用户" role goes to the invitation screen, and
        // any other role goes to the share screen with sharegoodsinfo.
        if (user.id != null) {
            if (user.role_name.equals("普通用户")) {
                ARouter.getInstance().build("/com/InvatationFragment").navigation();
            } else {
                ARouter.getInstance()
                        .build("/com/DetailsShareFragment")
                        .withObject("goods", sharegoodsinfo)
                        .navigation();

            }
        } else {
            // Set before going to login with type "2", so that onStart picks up the newly
            // logged-in user on return.
            isrefresh = true;
            ARouter.getInstance().build("/com/LoginRegistActivity").
                    withString("type", "2").
                    navigation();
        }
    }

    @OnClick(R.id.blist_detials_title_other)
    public void detials_title_other() {
        showShare();
    }

    private void showShare() {
        if (goods == null) {
            return;
        }
        OnekeyShare oks = new OnekeyShare();
        //关闭sso授权
        oks.disableSSOWhenAuthorize();
        // title标题
        oks.setTitle("劵后:￥" + goods.actual_price + "    原价:￥" + goods.goods_price);
        // Logged-out users share with id "0", so the title URL and the link are both shareDetials
        // + goods_id_code + "&id=0".
        String id= user.id==null?"0":user.id;
        oks.setTitleUrl(CommonParameter.shareDetials + goods.goods_id_code + "&id=" + id);
        // text是分享文本
        oks.setText(goods.goods_name);
        // imageUrl是图片的网络路径
        oks.setImageUrl(StringUtil.getImaheUrl(goods.goods_img));

        oks.setUrl(CommonParameter.shareDetials + goods.goods_id_code + "&id=" + id);
        // comment是对这条分享的评论
        oks.setComment("评论文本");

        // Molds "1" and "2" get two custom buttons, one that copies a text built from the name,
        // coupon link and tkl, and one that copies the coupon link. Every other mold gets only the
        // copy-link button.
        if (goods.goods_mold.equals("1")||goods.goods_mold.equals("2")) {//淘宝 天猫
            Bitmap bitmap = BitmapFactory.decodeResource(this.getResources(), R.drawable.qdg_fx_tkl);
            String label = "复制淘口令";
            View.OnClickListener listener = new View.OnClickListener() {
                public void onClick(View v) {
                    String str="【"+goods.goods_name+"】" +goods.coupon+"点击链接,再选择浏览器打开；或复制这条信息，打开👉手机淘宝👈"+goods.tkl;
                    copy(str);
                }
            };
            Bitmap copylink = BitmapFactory.decodeResource(this.getResources(), R.drawable.like);
            String labell = "复制链接";
            View.OnClickListener listenerl = new View.OnClickListener() {
                public void onClick(View v) {
                    copy(goods.coupon);
                }
            };
            oks.setCustomerLogo(bitmap, label, listener);
            oks.setCustomerLogo(copylink, labell, listenerl);
        }else{//其他平台
            Bitmap copylink = BitmapFactory.decodeResource(this.getResources(), R.drawable.like);
            String labell = "复制链接";
            View.OnClickListener listenerl = new View.OnClickListener() {
                public void onClick(View v) {
                    copy(goods.coupon);
                }
            };
            oks.setCustomerLogo(copylink, labell, listenerl);
        }
        // 启动分享GUI
        oks.show(this);
    }

    @Override
    protected void onStart() {
        super.onStart();
        // Runs only after login or authorization was started from here. It reloads the stored
        // user, sends the request again, and then clears the flag so later restarts don't send it
        // again.
        if (isrefresh) {
            List<com.melsalix.qudaoge.entities.UserBean> list = dataStorage.load(com.melsalix.qudaoge.entities.UserBean.class, new Condition<com.melsalix.qudaoge.entities.UserBean>() {
                @Override
                public boolean satisfy(com.melsalix.qudaoge.entities.UserBean userBean) {
                    return userBean.isLogin.equals("1");
                }
            });
            if (list.size() > 0) {
                user = list.get(0);
            }
            initData();
            isrefresh = false;
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Lets the presenter close what it still holds once the activity is destroyed.
        mPresenter.closeDisposable();
    }
}
