/*
 * Runs a home screen that lists goods from a paged service, with a banner carousel above the list
 * and a one-time activity popup. init inflates the layout, finds the views and attaches the
 * pull-to-refresh and scroll-to-end listeners. onResume starts the first load (getDate1), the
 * carousel (getlunbo) and the popup check (gethuod). setListener handles item clicks and the four
 * source tabs, which change typesource and reload page one. Several fields carry the paging state
 * between the listeners and the async load callbacks: nextPage, pagetaobao, isgetMore and
 * mMoreUrl. parseData either replaces goods_list and creates a new adapter, or appends a page to
 * the list.
 */
package com.melsalix.qudaoge.view;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.graphics.Paint;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.alibaba.baichuan.trade.biz.login.AlibcLogin;
import com.alibaba.baichuan.trade.biz.login.AlibcLoginCallback;
import com.alibaba.fastjson.JSON;
import com.bumptech.glide.Glide;
import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.handmark.pulltorefresh.library.PullToRefreshListView;
import com.melsalix.qudaoge.GlobalParams;
import com.melsalix.qudaoge.R;
import com.melsalix.qudaoge.bean.Good;
import com.melsalix.qudaoge.bean.Huodong;
import com.melsalix.qudaoge.bean.Lunbo;
import com.melsalix.qudaoge.engine.TestEngine;
import com.melsalix.qudaoge.util.BeanFactory;
import com.melsalix.qudaoge.util.JsonUtil;
import com.melsalix.qudaoge.util.PromptManager;
import com.melsalix.qudaoge.util.SystemUtils;
import com.melsalix.qudaoge.util.UiUtils;
import com.melsalix.qudaoge.util.lunbo.CycleViewPager;
import com.melsalix.qudaoge.util.lunbo.bean.ADInfo;
import com.melsalix.qudaoge.util.lunbo.utils.ViewFactory;
import com.melsalix.qudaoge.util.pop.OnAdClickListener;
import com.melsalix.qudaoge.util.pop.PromptDialog;
import com.melsalix.qudaoge.view.manager.BaseUI;
import com.melsalix.qudaoge.view.manager.MiddleManager;
import com.lidroid.xutils.BitmapUtils;
import com.lidroid.xutils.HttpUtils;
import com.lidroid.xutils.exception.HttpException;
import com.lidroid.xutils.http.RequestParams;
import com.lidroid.xutils.http.ResponseInfo;
import com.lidroid.xutils.http.callback.RequestCallBack;
import com.lidroid.xutils.http.client.HttpRequest;
import com.nostra13.universalimageloader.cache.disc.naming.Md5FileNameGenerator;
import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.ImageLoaderConfiguration;
import com.nostra13.universalimageloader.core.assist.QueueProcessingType;

import java.util.ArrayList;
import java.util.List;

import me.rawn_hwang.library.widgit.DefaultLoadingLayout;
import me.rawn_hwang.library.widgit.SmartLoadingLayout;

public class Home extends BaseUI {

    /**
     * Item clicks subtract one from the list position before indexing goods_list.
     */
    private PullToRefreshListView homeGoogsList;
    private HomeListAdapter homeListAdapter;
    private ProgressBar progressBar;
    private ImageButton back_ding;
    /**
     * Backs HomeListAdapter; first-page loads replace it with the result list object, and later
     * pages are appended to it.
     */
    private List<Good> goods_list = new ArrayList<Good>();
    private List<Lunbo> lunbo = new ArrayList<Lunbo>();
    /**
     * Gates further page loads. It turns false when a more-load comes back empty, or when
     * pagetaobao equals 500 as a result arrives. Pull-down, onResume, getDate and getDate1 set it
     * back to true.
     */
    private boolean isgetMore = true;
    /**
     * Only null versus non-null matters here. parseData sets it to null when the last good's name
     * is "0" and to "1" otherwise, and null makes pull-up and scroll-to-end show the last-page
     * toast.
     */
    private String mMoreUrl;
    /**
     * Page requested by the next more-load. It starts at 2 because fresh loads always request page
     * 1, and it is incremented as soon as a request is sent, before the result arrives.
     */
    private int nextPage = 2;
    /**
     * Overwritten by getID on every call, so this initial value is never returned.
     */
    private int viewId = 777;
    //来源分类
    private RelativeLayout taobao_yu, tjingdong_yu, ccjie_yu, mogujie_yu;
    private ImageView taobao_xia, jingdong_xia, ccjie_xia, mogujie_xia;
    /**
     * Source code sent to getServiceInfo. The tabs set it to "0", "2", "3" or "4".
     */
    private String typesource = 0 + "";
    /**
     * Fourth underscore-separated segment of the stored PID. It is read in init and again on each
     * scroll-to-end.
     */
    private String adzoneId;
    private SharedPreferences sp;
    //轮播图
    private CycleViewPager cycleViewPager;
    private List<ImageView> views;
    private List<ADInfo> infos;
    private CycleViewPager.ImageCycleViewListener mAdCycleViewListener;
    /**
     * Second page counter sent with more-loads. It advances only when the last good of a result
     * has type "taobao", and fresh loads reset it to 1.
     */
    private int pagetaobao = 1;
    private Huodong huodong;
    private PromptDialog promptDialog;
    /**
     * Taken from the bundle. getID returns 9999 when it is 1 and 2 otherwise, and onPause sets it
     * to 2.
     */
    private int first;
    private DefaultLoadingLayout mLayout;
    /**
     * Starts at 1 and becomes 2 once a list item is clicked. While it is 1, onResume reloads the
     * list, carousel and popup; after that it only refreshes the adapter.
     */
    private int isFalse;
    private TextView tb_home_title;


    public Home(Context context, Bundle bundle) {
        super(context, bundle);
    }


    @Override
    public void init() {
        // With no bundle, first stays 0, so getID returns 2.
        if (bundle != null) {
            first = bundle.getInt("first");
        }
        isFalse = 1;
        showInMiddle = (ViewGroup) View.inflate(context, R.layout.tb_home1, null);
        tb_home_title = (TextView) findViewById(R.id.tb_home_title_count);
        // Initialises the global ImageLoader singleton each time init runs.
        configImageLoader();
        homeGoogsList = (PullToRefreshListView) findViewById(R.id.tb_home_list);
        back_ding = (ImageButton) findViewById(R.id.back_ding);
        mLayout = SmartLoadingLayout.createDefaultLayout(context, homeGoogsList);
        //来源分类
        taobao_yu = (RelativeLayout) findViewById(R.id.tb_goods_source_taobao_yu);
        tjingdong_yu = (RelativeLayout) findViewById(R.id.tb_goods_source_tjingdong_yu);
        ccjie_yu = (RelativeLayout) findViewById(R.id.tb_goods_source_ccjie_yu);
        mogujie_yu = (RelativeLayout) findViewById(R.id.tb_goods_source_mogujie_yu);
        taobao_xia = (ImageView) findViewById(R.id.tb_goods_source_taobao_xia);
        jingdong_xia = (ImageView) findViewById(R.id.tb_goods_source_jingdong_xia);
        ccjie_xia = (ImageView) findViewById(R.id.tb_goods_source_ccjie_xia);
        mogujie_xia = (ImageView) findViewById(R.id.tb_goods_source_mogujie_xia);
        progressBar = (ProgressBar) findViewById(R.id.home_spin_kit);

        sp = GlobalParams.CONTEXT.getSharedPreferences("userInfo", Context.MODE_PRIVATE);
        //获取pid adzoneId
        adzoneId = sp.getString("PID", "mm_000000000_00000000_00000000").split("_")[3];

        Activity con = (Activity) context;
        promptDialog = new PromptDialog(con);
        // The prompt dialog is touchable, uses corner radius 3 and a 3000 ms loading duration.
        promptDialog.getDefaultBuilder().touchAble(true).round(3).loadingDuration(3000);

        //下拉刷新
        homeGoogsList.setOnRefreshListener(new PullToRefreshBase.OnRefreshListener2<ListView>() {
            @Override
            public void onPullDownToRefresh(PullToRefreshBase<ListView> refreshView) {
                isgetMore = true;
                // getDate also resets nextPage and pagetaobao, so pull-down always restarts paging
                // from page 1.
                getDate();
                // Checks goods_list as it stands before getDate's async result arrives. The
                // spinner closes after 1000 ms either way, and the toast appears only when the
                // list is currently empty.
                if (goods_list.size() > 0 && goods_list != null) {
                    homeGoogsList.postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            homeGoogsList.onRefreshComplete();
                        }
                    }, 1000);
                } else {
                    homeGoogsList.postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            homeGoogsList.onRefreshComplete();
                            PromptManager.showToast(context, "已是最新内容");
                        }
                    }, 1000);
                }

            }

            @Override
            public void onPullUpToRefresh(PullToRefreshBase<ListView> refreshView) {
                // A null mMoreUrl means the last loaded page ended with the no-more marker.
                if (mMoreUrl != null) {
                    String page = nextPage + "";
                    String taobaopage = pagetaobao + "";
                    // nextPage is bumped right after the request is sent, so a second pull before
                    // the first result arrives asks for the following page.
                    if (isgetMore) {
                        getMoreDataFromServer(page, taobaopage);
                        nextPage++;
                    }
                    if (goods_list.size() > 0 && goods_list != null) {
                        homeGoogsList.postDelayed(new Runnable() {
                            @Override
                            public void run() {
                                homeGoogsList.onRefreshComplete();
                            }
                        }, 1000);
                    }

                } else {
                    homeGoogsList.postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            homeGoogsList.onRefreshComplete();
                            PromptManager.showToast(context, "最后一页了");
                        }
                    }, 1000);

                }

            }
        });


        homeGoogsList.setOnScrollListener(new AbsListView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(AbsListView view, int scrollState) {
                // lastVisiblePosition - 1 == count - 2 reduces to the last row being visible; with
                // count 22, that is last visible position 21.
                if ((scrollState == SCROLL_STATE_IDLE) &&
                        ((view.getLastVisiblePosition() - 1) == (view.getCount() - 2))) {
                    progressBar.setVisibility(View.VISIBLE);
                    // Re-reading the PID means a PID changed in preferences applies to the next
                    // pages.
                    String[] pidstring = sp.getString("PID", "mm_000000000_00000000_00000000").split("_");
                    adzoneId = pidstring[3];
                    // Reaching the end shows the back-to-top button; its click handler hides it
                    // again.
                    back_ding.setVisibility(View.VISIBLE);
                    if (mMoreUrl != null) {
                        String page = nextPage + "";
                        String taobaopage = pagetaobao + "";
                        if (isgetMore) {
                            getMoreDataFromServer(page, taobaopage);
                            nextPage++;
                        } else {
                            // The progress bar shown above is hidden on every branch that does not
                            // start a load; getMoreDataFromServer hides it when its result
                            // arrives.
                            progressBar.setVisibility(View.GONE);
                        }
                    } else {
                        progressBar.setVisibility(View.GONE);
                        PromptManager.showToast(context, "最后一页了");
                    }
                }
            }

            @Override
            public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {

            }
        });

    }




    /**
     * Images use icon_empty while loading, for an empty URI and on failure, and are cached in
     * memory and on disk. Loader threads run below normal priority, disk files get MD5 names, and
     * LIFO ordering loads the most recently requested image first.
     */
    private void configImageLoader() {
        // 初始化ImageLoader
        @SuppressWarnings("deprecation")
        DisplayImageOptions options = new DisplayImageOptions.Builder()
                .showStubImage(R.drawable.icon_empty)
                .showImageForEmptyUri(R.drawable.icon_empty)
                .showImageOnFail(R.drawable.icon_empty).cacheInMemory(true)
                .cacheOnDisc(true).build();
        // 自定义ImageLoader配置参数
        ImageLoaderConfiguration config = new ImageLoaderConfiguration.Builder(
                context).defaultDisplayImageOptions(options).threadPriority(Thread.NORM_PRIORITY - 2)
                .denyCacheImageMultipleSizesInMemory()
                .discCacheFileNameGenerator(new Md5FileNameGenerator())
                .tasksProcessingOrder(QueueProcessingType.LIFO).build();
        ImageLoader.getInstance().init(config);
    }


    /**
     * Builds the carousel from lunbo and is called only after getlunbo receives a non-empty list.
     * Each click is routed by the banner's type value.
     */
    @SuppressLint("NewApi")
    private void initialize() {

        views = new ArrayList<ImageView>();
        infos = new ArrayList<ADInfo>();
        Activity ac = (Activity) GlobalParams.CONTEXT;
        // GlobalParams.CONTEXT must be an Activity that hosts the carousel fragment, otherwise
        // this cast fails.
        cycleViewPager = (CycleViewPager) ac.getFragmentManager().findFragmentById(R.id.fragment_cycle_viewpager_content);


        for (int i = 0; i < lunbo.size(); i++) {
            ADInfo info = new ADInfo();
            // Each banner URL is the image host base followed by the banner's pic path.
            info.setUrl("http://img.shop-api.example/" + lunbo.get(i).getPic());
            info.setContent("图片-->" + i);
            infos.add(info);
        }

        // views gets the last image first, then every image, then the first image again, so N
        // banners give N+2 views; banners a, b, c give c, a, b, c, a. This needs infos to be
        // non-empty.
        views.add(ViewFactory.getImageView(GlobalParams.CONTEXT, infos.get(infos.size() - 1).getUrl()));
        for (int i = 0; i < infos.size(); i++) {
            views.add(ViewFactory.getImageView(ac, infos.get(i).getUrl()));
        }
        views.add(ViewFactory.getImageView(GlobalParams.CONTEXT, infos.get(0).getUrl()));
        //配置
        cycleViewPager.setCycle(true);
        mAdCycleViewListener = new CycleViewPager.ImageCycleViewListener() {
            private PackageManager packageManager;
            @Override
            public void onImageClick(ADInfo info, int postion, View imageView) {
                packageManager = GlobalParams.CONTEXT.getPackageManager();
                // Clicks are handled only in cycle mode, which is switched on just above. postion
                // is treated as one greater than the lunbo index.
                if (cycleViewPager.isCycle()) {

                    // Only banners with state "1" respond to clicks; any other state is ignored.
                    if (lunbo.get(postion - 1).getState().equals("1")) {
                        // Type "1" opens the banner link inside CommonurlActivity with a fixed
                        // title.
                        if (lunbo.get(postion - 1).getType().equals("1")) {
                            Bundle bundle = new Bundle();
                            bundle.putString("url", lunbo.get(postion - 1).getLink());
                            bundle.putString("title", "优选商城");
                            MiddleManager.getInstance().changeUINoCreate(CommonurlActivity.class, bundle);
                        } else if (lunbo.get(postion - 1).getType().equals("0")) {
                            RequestParams params = new RequestParams();
                            params.addQueryStringParameter("goods_type", lunbo.get(postion - 1).getGoods_type());
                            params.addQueryStringParameter("goods_id", lunbo.get(postion - 1).getGoods_id());
                            HttpUtils http = new HttpUtils();
                            http.configCurrentHttpCacheExpiry(0);
                            http.send(HttpRequest.HttpMethod.GET, "http://www.shop-api.example/index.php?s=/App/Goods/findgoods",
                                    params,
                                    new RequestCallBack<String>() {

                                        @Override
                                        public void onFailure(HttpException exception, String message) {
                                        }

                                        @Override
                                        public void onSuccess(ResponseInfo<String> response) {

                                            String json = response.result.toString();

                                            Good good = JSON.parseObject(json, Good.class);
                                            Bundle bundle = new Bundle();
                                            bundle.putSerializable("goods", good);
                                            GlobalParams.good = good;
                                            MiddleManager.getInstance().changeUINoCreate(GoodsDetail2.class, bundle);

                                        }
                                    });

                        } else if (lunbo.get(postion - 1).getType().equals("2")) {
                            String replace;
                            if(lunbo.get(postion-1).getLink().contains("https://")) {
                                    replace = lunbo.get(postion - 1).getLink().replace("https://", "");

                            }else{
                                     replace = lunbo.get(postion - 1).getLink().replace("http://", "");
                            }
                            if(isInstallApp(GlobalParams.CONTEXT,"com.taobao.taobao",packageManager)) {
                                String path="taobao://"+replace;
                            Intent intent = new Intent();
                                Uri uri = Uri.parse(path);
                                intent.setData(uri);
                                GlobalParams.CONTEXT.startActivity(intent);
                            }else{
                                Intent intent = new Intent();
                                intent.setAction("android.intent.action.VIEW");
                                Uri content_url = Uri.parse("http://"+replace);
                                intent.setData(content_url);
                                GlobalParams.CONTEXT.startActivity(intent);
                            }
                        } else if (lunbo.get(postion - 1).getType().equals("3")) {
                               if(isInstallApp(GlobalParams.CONTEXT,"com.taobao.taobao",packageManager)) {
                                   String path="taobao://";
                                   Intent intent = new Intent();
                                   Uri uri = Uri.parse(path);
                                   intent.setData(uri);
                                   ClipboardManager clipboardManager=(ClipboardManager) context.getSystemService(Context.CLIPBOARD_SERVICE);
                                   clipboardManager.setText(lunbo.get(postion-1).getCommand());
                                   GlobalParams.CONTEXT.startActivity(intent);
                               }
                        }
                    }
                }
            }
        };

        // The carousel auto-scrolls ("wheel"), changes every 5000 ms and has a centred indicator.
        cycleViewPager.setData(views, infos, mAdCycleViewListener);
        cycleViewPager.setWheel(true);
        //设置轮播间隔时间
        cycleViewPager.setTime(5000);
        //设置指示器位置
        cycleViewPager.setIndicatorCenter();
    }

    /**
     * page and taobaopage are captured as strings at call time, so later counter changes do not
     * affect a request already sent. An empty or null result ends paging and shows a toast;
     * otherwise the page is appended through parseData.
     */
    private void getMoreDataFromServer(final String page, final String taobaopage) {

        new MyHttpTask<String, List<Good>>() {

            @Override
            protected List<Good> doInBackground(String... params) {
                // GlobalParams.CONTEXT is pointed at this screen's context before the engine call.
                GlobalParams.CONTEXT = context;
                TestEngine testEngine = BeanFactory.getImpl(TestEngine.class);
                List<Good> infos = testEngine.getServiceInfo(typesource, adzoneId, page, taobaopage);
                return infos;
            }

            @Override
            protected void onPreExecute() {
                super.onPreExecute();
            }

            @Override
            protected void onPostExecute(List<Good> result) {

                if (result != null && result.size() > 0) {
                    int leng = result.size() - 1;
                    // The 500 check runs before the increment. A result arriving with pagetaobao
                    // at 500 stops paging, even though the counter may then move to 501.
                    if (pagetaobao == 500) {
                        isgetMore = false;
                    }

                    // Only the last good's type decides whether the taobao page counter advances.
                    if (result.get(leng).getType().equals("taobao")) {
                        pagetaobao++;
                    }
                    progressBar.setVisibility(View.GONE);
                    parseData(result, true);
                } else {
                    isgetMore = false;
                    PromptManager.showToast(context, "已经是最后一页了");
                    progressBar.setVisibility(View.GONE);
                }


                super.onPostExecute(result);
            }
        }.executeProxy(new String[0]);

    }


    /**
     * The full reload runs only while isFalse is 1. Otherwise only notifyDataSetChanged runs,
     * which relies on parseData having created the adapter; that holds because isFalse turns 2
     * only after clicking a loaded item.
     */
    @Override
    public void onResume() {
        isgetMore = true;

        if (isFalse == 1) {

            getDate1();
            getlunbo();
            // gethuod sets huodongstate to 1, so this check lets the popup be requested only once
            // while that flag stays 1.
            if (GlobalParams.huodongstate == 0) {
                gethuod();
            }
        } else {

            homeListAdapter.notifyDataSetChanged();
        }

        super.onResume();
    }


    private void gethuod() {
        // The flag is set before sending, so a failed request does not lead to a new one from
        // onResume's check.
        GlobalParams.huodongstate = 1;
        RequestParams params = new RequestParams();
        // Sends the stored user ID, or 1 when none is stored.
        int id = sp.getInt("ID", 1);
        String userid = id + "";
        params.addQueryStringParameter("id", userid);
        HttpUtils http = new HttpUtils();
        http.send(HttpRequest.HttpMethod.GET, "http://www.shop-api.example/index.php?s=/App/UserRegist/activity",
                params,
                new RequestCallBack<String>() {

                    @Override
                    public void onFailure(HttpException exception, String msg) {

                    }

                    @Override
                    public void onSuccess(ResponseInfo<String> responseInfo) {
                        String json = responseInfo.result.toString();
                        huodong = JSON.parseObject(json, Huodong.class);
                        // The popup is shown only when the returned state is 1.
                        if (huodong.getState() == 1) {
                            showpop();
                        }
                    }
                });
    }


    /**
     * Parses the "carousel" node as a Lunbo array. Only a non-empty list replaces lunbo and
     * rebuilds the carousel; a failure or empty list leaves the current carousel as it is.
     */
    private void getlunbo() {
        HttpUtils http = new HttpUtils();
        http.send(HttpRequest.HttpMethod.GET, "http://www.shop-api.example/index.php?s=/App/Gengxin/carousel",
                new RequestCallBack<String>() {

                    @Override
                    public void onFailure(HttpException exception, String msg) {

                    }

                    @Override
                    public void onSuccess(ResponseInfo<String> responseInfo) {
                        String json = responseInfo.result.toString();
                        String carousel = JsonUtil.getNodeJson(json, "carousel");
                        JsonUtil.getNodeJson(json, "count");
                        List<Lunbo> list = JSON.parseArray(carousel, Lunbo.class);
                        if (list != null && list.size() > 0) {
                            lunbo = list;
                            initialize();
                        }
                    }
                });

    }

    /**
     * Resets paging and loads page 1 without the progress bar; pull-down and the ccjie and mogujie
     * tabs use it. An empty result only shows a toast, leaving goods_list and mMoreUrl unchanged.
     */
    private void getDate() {
        nextPage = 2;
        pagetaobao = 1;
        isgetMore = true;
        new MyHttpTask<String, List<Good>>() {

            @Override
            protected List<Good> doInBackground(String... params) {
                GlobalParams.CONTEXT = context;
                TestEngine testEngine = BeanFactory.getImpl(TestEngine.class);
                List<Good> infos = testEngine.getServiceInfo(typesource, adzoneId, 1 + "", 1 + "");
                return infos;
            }

            @Override
            protected void onPreExecute() {
                super.onPreExecute();
            }

            @Override
            protected void onPostExecute(List<Good> result) {
                if (result != null && result.size() > 0) {
                    int leng = result.size() - 1;
                    if (pagetaobao == 500) {
                        isgetMore = false;
                    }

                    if (result.get(leng).getType().equals("taobao")) {
                        pagetaobao++;
                    }
                    parseData(result, false);

                } else {
                    PromptManager.showToast(context, "暂无商品");
                }

                super.onPostExecute(result);
            }
        }.executeProxy(new String[0]);
    }
    /**
     * Same page-1 load as getDate, but shows the progress bar and hides it in both outcomes.
     * onResume and the taobao and jingdong tabs use it.
     */
    private void getDate1() {
        nextPage = 2;
        pagetaobao = 1;
        isgetMore = true;
        progressBar.setVisibility(View.VISIBLE);
        new MyHttpTask<String, List<Good>>() {

            @Override
            protected List<Good> doInBackground(String... params) {
                GlobalParams.CONTEXT = context;
                TestEngine testEngine = BeanFactory.getImpl(TestEngine.class);
                List<Good> infos = testEngine.getServiceInfo(typesource, adzoneId, 1 + "", 1 + "");
                return infos;
            }

            @Override
            protected void onPreExecute() {
                super.onPreExecute();
            }

            @Override
            protected void onPostExecute(List<Good> result) {
                if (result != null && result.size() > 0) {
                    int leng = result.size() - 1;
                    if (pagetaobao == 500) {
                        isgetMore = false;
                    }

                    if (result.get(leng).getType().equals("taobao")) {
                        pagetaobao++;
                    }
                    progressBar.setVisibility(View.GONE);
                    parseData(result, false);

                } else {
                    progressBar.setVisibility(View.GONE);
                    PromptManager.showToast(context, "暂无商品");
                }

                super.onPostExecute(result);
            }
        }.executeProxy(new String[0]);
    }
    @Override
    public void onClick(View v) {

    }

    @Override
    public void setListener() {
        // Setting isFalse to 2 stops onResume from reloading everything when this screen comes
        // back.
        homeGoogsList.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                isFalse = 2;
                Bundle bundle = new Bundle();
                final Good test = goods_list.get(position - 1);
                bundle.putSerializable("goods", test);
                GlobalParams.good = test;
                final UiUtils taobao = new UiUtils();
                // A coupon price of "0" means a good without a coupon, which is shown through
                // UiUtils.shoutaobao. If no AlibcLogin session exists, the login prompt runs first
                // and shoutaobao is called only on success; a failed login does nothing. Goods
                // with a coupon open GoodsDetail2.
                if (test.getQuan_price().equals("0")) {
                    if (AlibcLogin.getInstance().isLogin()) {
                        taobao.shoutaobao(test);
                    } else {
                        AlibcLogin.getInstance().showLogin(new AlibcLoginCallback() {
                            @Override
                            public void onSuccess(int i) {
                                taobao.shoutaobao(test);
                            }
                            @Override
                            public void onFailure(int i, String s) {
                            }
                        });
                    }

                } else {
                    MiddleManager.getInstance().changeUINoCreate(GoodsDetail2.class, bundle);
                }
            }
        });
        back_ding.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ((ListView) homeGoogsList.getRefreshableView()).setSelection(0);
                back_ding.setVisibility(View.INVISIBLE);
            }
        });
        taobao_yu.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                boolean taobao;
                // The branch runs only when requestFocus returns false, which Android returns for
                // a view that is not focusable. setyufocus clears focusability on all four tabs,
                // so later clicks reach the branch.
                taobao = taobao_yu.requestFocus();
                if (taobao == false) {
                    setyufocus();
                    // Hides all four tab indicators before showing the clicked tab's indicator and
                    // reloading with the new typesource.
                    setimageinv();
                    taobao_yu.setFocusable(false);
                    taobao_yu.setFocusableInTouchMode(false);
                    taobao_xia.setVisibility(View.VISIBLE);
                    typesource = 0 + "";
                    getDate1();
                }
            }
        });
        tjingdong_yu.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                boolean tjingdong;
                tjingdong = tjingdong_yu.requestFocus();
                if (tjingdong == false) {
                    setyufocus();
                    setimageinv();
                    tjingdong_yu.setFocusable(false);
                    tjingdong_yu.setFocusableInTouchMode(false);
                    jingdong_xia.setVisibility(View.VISIBLE);
                    typesource = 2 + "";
                    getDate1();
                }
            }
        });
        ccjie_yu.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                boolean ccjie;
                ccjie = ccjie_yu.requestFocus();
                if (ccjie == false) {
                    setyufocus();
                    setimageinv();
                    ccjie_yu.setFocusable(false);
                    ccjie_yu.setFocusableInTouchMode(false);
                    ccjie_xia.setVisibility(View.VISIBLE);
                    typesource = 3 + "";
                    getDate();
                }
            }
        });
        mogujie_yu.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                boolean mogujie;
                mogujie = mogujie_yu.requestFocus();
                if (mogujie == false) {
                    setyufocus();
                    setimageinv();
                    mogujie_yu.setFocusable(false);
                    mogujie_yu.setFocusableInTouchMode(false);
                    mogujie_xia.setVisibility(View.VISIBLE);
                    typesource = 4 + "";
                    getDate();
                }
            }
        });

    }

    /**
     * Makes all four source tabs non-focusable, including in touch mode, which keeps their click
     * handlers' requestFocus checks false.
     */
    public void setyufocus() {
        taobao_yu.setFocusable(false);
        taobao_yu.setFocusableInTouchMode(false);
        tjingdong_yu.setFocusable(false);
        tjingdong_yu.setFocusableInTouchMode(false);
        ccjie_yu.setFocusable(false);
        ccjie_yu.setFocusableInTouchMode(false);
        mogujie_yu.setFocusable(false);
        mogujie_yu.setFocusableInTouchMode(false);
    }

    /**
     * INVISIBLE keeps each indicator's layout space, so the tab row does not shift when the
     * selection changes.
     */
    public void setimageinv() {
        taobao_xia.setVisibility(View.INVISIBLE);
        jingdong_xia.setVisibility(View.INVISIBLE);
        ccjie_xia.setVisibility(View.INVISIBLE);
        mogujie_xia.setVisibility(View.INVISIBLE);
    }

    /**
     * Returns 9999 while first is 1 and 2 otherwise; because onPause sets first to 2, calls after
     * a pause return 2.
     */
    @Override
    public int getID() {
        if (first == 1) {
             viewId = 9999;
        } else {
             viewId = 2;
        }
        return viewId;
    }

    /**
     * The last good's name decides mMoreUrl; a name of "0" means no more pages. That last good
     * stays in the list and is rendered like the others. This only runs with a non-empty result,
     * since the callers check that first.
     */
    protected void parseData(List<Good> result, boolean isMore) {
        if (result.size() > 0) {
            int leng = result.size() - 1;
            if (result.get(leng).getName().equals("0")) {
                mMoreUrl = null;
            } else {
                mMoreUrl = "1";
            }
        }


        if (!isMore) {
            // The result list becomes goods_list itself, and the new adapter shows page 1 from the
            // top.
            goods_list = result;
            homeListAdapter = new HomeListAdapter();
            homeGoogsList.setAdapter(homeListAdapter);
        } else {
            // The cast needs the engine to return an ArrayList for appended pages.
            ArrayList<Good> goods = (ArrayList<Good>) result;
            goods_list.addAll(goods);
            homeListAdapter.notifyDataSetChanged();
        }

    }


    /**
     * Reads goods_list on every call, so it sees both appended items and a replaced list
     * reference. Item images load through xUtils BitmapUtils.
     */
    private class HomeListAdapter extends BaseAdapter {

        private BitmapUtils utils = new BitmapUtils(context);

        public HomeListAdapter() {
        }

        @Override
        public int getCount() {
            return goods_list.size();
        }

        @Override
        public Good getItem(int position) {
            return goods_list.get(position);
        }

        @Override
        public long getItemId(int position) {
            return position;
        }

        @SuppressLint("NewApi")
        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            ViewHolder holder;
            // New rows cache their child views in a ViewHolder tag, and recycled rows reuse it.
            // The second setTag runs after every lookup, so the stored holder is complete.
            if (convertView == null) {
                convertView = View.inflate(context, R.layout.goods_listview1, null);
                holder = new ViewHolder();
                holder.good_list_source = (ImageView) convertView.findViewById(R.id.good_list_source);
                holder.good_list_image = (ImageView) convertView.findViewById(R.id.good_list_image);
                holder.good_list_name = (TextView) convertView.findViewById(R.id.good_list_name);
                holder.juanhoujia = (TextView) convertView.findViewById(R.id.juanhoujia);
                holder.good_list_juanhoujia = (TextView) convertView.findViewById(R.id.good_list_juanhoujia);
                holder.good_list_youhui = (TextView) convertView.findViewById(R.id.good_list_youhui);
                holder.good_list_yuanjia = (TextView) convertView.findViewById(R.id.good_list_yuanjia);
                convertView.setTag(holder);
                holder.good_list_commsition = (TextView) convertView.findViewById(R.id.good_list_commsition);
                holder.good_list_youhui_image = (ImageView) convertView.findViewById(R.id.good_list_youhui_image);
                convertView.setTag(holder);

            } else {
                holder = (ViewHolder) convertView.getTag();
            }
            Good item = getItem(position);


            // On API 14 and above, the goods image is drawn with a software layer.
            if (SystemUtils.getSystemVersion() >= 14) {
                holder.good_list_image.setLayerType(View.LAYER_TYPE_SOFTWARE, null);
            }
            // Source codes "0" to "4" map to icons; any other value leaves whatever icon the
            // recycled row last had.
            if (item.getSource().equals("0")) {
                holder.good_list_source.setImageResource(R.drawable.qdg_cp_icon_tb);
            } else if (item.getSource().equals("1")) {
                holder.good_list_source.setImageResource(R.drawable.qdg_cp_icon_tm);
            } else if (item.getSource().equals("2")) {
                holder.good_list_source.setImageResource(R.drawable.qdg_cp_icon_jd);
            } else if (item.getSource().equals("3")) {
                holder.good_list_source.setImageResource(R.drawable.qdg_cp_icon_ccj);
            } else if (item.getSource().equals("4")) {
                holder.good_list_source.setImageResource(R.drawable.qdg_cp_icon_mo);
            }


            holder.good_list_image.setScaleType(ImageView.ScaleType.FIT_XY);
            utils.display(holder.good_list_image, item.getPict_url());
            holder.good_list_name.setText(item.getName());
            holder.good_list_juanhoujia.setText(item.getAprice());
            holder.good_list_youhui.setText("  ￥" + item.getQuan_price() + "优惠劵  ");
            holder.good_list_yuanjia.setText("￥" + item.getPrice());

            // Both branches set the coupon views' visibility, so a recycled row never keeps a
            // previous item's coupon state.
            if (item.getQuan_price().equals("0")) {
                holder.juanhoujia.setText("渠道价:￥");
                holder.good_list_youhui_image.setVisibility(View.INVISIBLE);
                holder.good_list_youhui.setVisibility(View.INVISIBLE);
            } else {
                holder.juanhoujia.setText("劵后价:￥");
                holder.good_list_youhui.setVisibility(View.VISIBLE);
                holder.good_list_youhui_image.setVisibility(View.VISIBLE);
                holder.good_list_youhui.setText("  ￥" + item.getQuan_price() + "优惠劵  ");
            }

            //代理状态
            if (sp.getString("DAILISTATE", "0").equals("1")) {
                if (item.getCommission().equals("0")) {
                    holder.good_list_commsition.setText("1%-30%佣金");
                } else {
                    holder.good_list_commsition.setText(item.getCommission()+"%佣金");
                }
            } else {
                holder.good_list_commsition.setVisibility(View.INVISIBLE);
            }


            // OR-ing in the strike-through flag keeps the text view's other paint flags.
            holder.good_list_yuanjia.setPaintFlags(holder.good_list_yuanjia.getPaintFlags() | Paint.STRIKE_THRU_TEXT_FLAG);
            return convertView;
        }

    }

    static class ViewHolder {
        public TextView juanhoujia;
        public ImageView good_list_image;
        public ImageView good_list_source;
        public TextView good_list_juanhoujia;
        public TextView good_list_name;
        public TextView good_list_youhui;
        public TextView good_list_yuanjia;
        public TextView good_list_commsition;
        public ImageView good_list_youhui_image;
    }

    private void showpop() {

        Glide.with(context).load(R.drawable.qdg_app_tck).into(promptDialog.showAd(true, new OnAdClickListener() {
            private String replace;

            @Override
            public void onAdClick() {

                if (huodong.getLink().indexOf("https://") != -1) {
                    replace = huodong.getLink().replace("https://", "");

                } else if (huodong.getLink().indexOf("http://") != -1) {
                    replace = huodong.getLink().replace("http://", "");
                } else {
                    replace = huodong.getLink();
                }
                if (huodong.getType() == 1) {
                    Intent intent = new Intent();
                    intent.setAction("android.intent.action.VIEW");
                    Uri content_url = Uri.parse(huodong.getLink());
                    intent.setData(content_url);
                    GlobalParams.CONTEXT.startActivity(intent);
                } else if (huodong.getType() == 2) {
                    PackageManager packageManager=GlobalParams.CONTEXT.getPackageManager();
                    if (isInstallApp(GlobalParams.CONTEXT, "com.taobao.taobao",packageManager)) {
                        String path = "taobao://" + replace;
                        Intent intent = new Intent();
                        Uri uri = Uri.parse(path);
                        intent.setData(uri);
                        GlobalParams.CONTEXT.startActivity(intent);
                    } else {
                        Intent intent = new Intent();
                        intent.setAction("android.intent.action.VIEW");
                        Uri content_url = Uri.parse(huodong.getLink());
                        intent.setData(content_url);
                        GlobalParams.CONTEXT.startActivity(intent);
                    }
                }

            }
        }));
    }
    /**
     * getApplicationInfo throws NameNotFoundException when the package is absent, which turns the
     * result to false; otherwise it stays true.
     */
    private boolean isInstallApp(Context context, String packagename,PackageManager packageManager) {
        boolean b = true;
        try {
            packageManager.getApplicationInfo(packagename, 0);
            b = true;
        } catch (PackageManager.NameNotFoundException e) {
            b = false;
        }
        return b;
    }
    @Override
    public void onPause() {
        // Once paused, getID returns 2 even if the bundle had set first to 1.
        first = 2;
        super.onPause();
    }
}
