/*
 * Shows paged search results for the query passed in the bundle under "searchName", fetched by
 * TestEngine.getSearchGoodsInfo inside a MyHttpTask and drawn by GengXinListAdapter. init wires
 * pull-to-refresh and scroll-to-end loading, and setListener wires item clicks, the back-to-top
 * button and four source tabs that set typesource and reload page 1. Page-1 loads (getDate,
 * getDate1) replace goods_list and the adapter, while later pages (getMoreDataFromServer) are
 * appended through parseData. The shared fields nextPage, isgetMore, mMoreUrl and isSlidingToLast
 * decide whether another page may be requested. init must run before setListener and onResume,
 * because both use the views it looks up.
 */
package com.melsalix.qudaoge.view;

import android.content.Context;
import android.content.SharedPreferences;
import android.graphics.Paint;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.alibaba.baichuan.trade.biz.login.AlibcLogin;
import com.alibaba.baichuan.trade.biz.login.AlibcLoginCallback;
import com.github.ybq.android.spinkit.SpinKitView;
import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.handmark.pulltorefresh.library.PullToRefreshListView;
import com.melsalix.qudaoge.GlobalParams;
import com.melsalix.qudaoge.R;
import com.melsalix.qudaoge.bean.Good;
import com.melsalix.qudaoge.engine.TestEngine;
import com.melsalix.qudaoge.util.BeanFactory;
import com.melsalix.qudaoge.util.PromptManager;
import com.melsalix.qudaoge.util.UiUtils;
import com.melsalix.qudaoge.view.manager.BaseUI;
import com.melsalix.qudaoge.view.manager.MiddleManager;
import com.lidroid.xutils.BitmapUtils;

import java.util.ArrayList;
import java.util.List;

import me.rawn_hwang.library.widgit.DefaultLoadingLayout;
import me.rawn_hwang.library.widgit.SmartLoadingLayout;

public class SearchGoods extends BaseUI {
    /**
     * Backing list for the adapter, which reads this field on every call; page-1 loads replace it
     * and later pages are appended to it.
     */
    private List<Good> goods_list = new ArrayList<>();
    private DefaultLoadingLayout mLayout;
    private GengXinListAdapter gengXinListAdapter;
    private PullToRefreshListView tb_gengxin_list;
    /**
     * Set to 1 by init and to 2 once an item is clicked; onResume reloads page 1 only while it is
     * 1, and otherwise just redraws the existing list.
     */
    private int isFalse;
    private SpinKitView progressBar;//加载动画
    /**
     * Used only as a has-more-pages flag: parseData sets it to null or "1", and the loaders only
     * compare it with null.
     */
    private String mMoreUrl;
    /**
     * Page 1 is always fetched by getDate/getDate1, so the first "load more" asks for page 2;
     * getDate and getDate1 reset it to 2.
     */
    private int nextPage = 2;
    /**
     * Turns false when a page ends with a "taobaop" item or a page fetch returns nothing;
     * onResume, the pull-down, getDate and getDate1 set it back to true.
     */
    private boolean isgetMore = true;
    /**
     * Sent as the first argument of every getSearchGoodsInfo call; the tabs set it to "0", "2",
     * "3" or "4" before reloading.
     */
    private String typesource = "0";
    /**
     * Cleared when a scroll-to-end load starts and set back once that request's background work
     * ends or the load is refused, so repeated idle-at-bottom events can't stack requests.
     */
    private boolean isSlidingToLast = true;//防止多次提交
    private String search;
    private SharedPreferences sp;
    private String adzoneId;
    private String isdaili;
    private ImageButton back_ding;
    private RelativeLayout taobao_yu;
    private RelativeLayout tjingdong_yu;
    private RelativeLayout ccjie_yu;
    private RelativeLayout mogujie_yu;
    private ImageView taobao_xia;
    private ImageView jingdong_xia;
    private ImageView ccjie_xia;
    private ImageView mogujie_xia;


    public SearchGoods(Context context, Bundle bundle) {
        super(context, bundle);
    }

    @Override
    public int getID() {
        return 20;
    }

    @Override
    public void init() {
        // Without a bundle, search stays null and is sent as null in every request.
        if (bundle != null) {
            search = bundle.getString("searchName");
        }
        isFalse = 1;
        showInMiddle = (ViewGroup) View.inflate(context, R.layout.tb_searchgoods, null);
        tb_gengxin_list = (PullToRefreshListView) findViewById(R.id.tb_gengxin_list);
        back_ding = (ImageButton) findViewById(R.id.back_ding);
        mLayout = SmartLoadingLayout.createDefaultLayout(context, tb_gengxin_list);
        taobao_yu = (RelativeLayout) findViewById(R.id.tb_goods_source_taobao_yu);
        tjingdong_yu = (RelativeLayout) findViewById(R.id.tb_goods_source_tjingdong_yu);
        ccjie_yu = (RelativeLayout) findViewById(R.id.tb_goods_source_ccjie_yu);
        mogujie_yu = (RelativeLayout) findViewById(R.id.tb_goods_source_mogujie_yu);
        taobao_xia = (ImageView) findViewById(R.id.tb_goods_source_taobao_xia);
        jingdong_xia = (ImageView) findViewById(R.id.tb_goods_source_jingdong_xia);
        ccjie_xia = (ImageView) findViewById(R.id.tb_goods_source_ccjie_xia);
        mogujie_xia = (ImageView) findViewById(R.id.tb_goods_source_mogujie_xia);
        progressBar = (SpinKitView) findViewById(R.id.search_spin_kit);
        sp = GlobalParams.CONTEXT.getSharedPreferences("userInfo", Context.MODE_PRIVATE);
        // The stored PID must split on "_" into at least four parts; the fourth becomes adzoneId,
        // which every search request sends.
        adzoneId = sp.getString("PID", "mm_00000000_00000000_00000000").split("_")[3];
        // Read once here for the requests; the adapter reads DAILISTATE again for each row it
        // draws.
        isdaili = sp.getString("DAILISTATE", "0");
        tb_gengxin_list.setOnRefreshListener(new PullToRefreshBase.OnRefreshListener2<ListView>() {

            @Override
            public void onPullDownToRefresh(PullToRefreshBase<ListView> refreshView) {
                // Pull-down re-enables paging and reloads page 1 without the spinner.
                isgetMore = true;
                getDate();
                // getDate runs asynchronously, so this size check sees the list from before the
                // refresh, not the new result.
                if ((goods_list.size() > 0) && (goods_list != null)) {
                    tb_gengxin_list.postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            tb_gengxin_list.onRefreshComplete();
                        }
                    }, 1000);
                } else {
                    tb_gengxin_list.postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            tb_gengxin_list.onRefreshComplete();
                            PromptManager.showToast(context, "已是最新内容");
                        }
                    }, 1000);
                }
            }

            @Override
            public void onPullUpToRefresh(PullToRefreshBase<ListView> refreshView) {
                // Pull-up asks for nextPage only while both mMoreUrl and isgetMore allow it; the
                // pull indicator is closed after one second either way.
                if (mMoreUrl != null) {
                    String page = Integer.toString(nextPage);
                    if (isgetMore) {
                        getMoreDataFromServer(page);
                        // nextPage advances as soon as the request is issued, before its result
                        // arrives: with nextPage 2 this asks for "2" and leaves 3 for the next
                        // pull.
                        nextPage = nextPage + 1;
                    }
                    tb_gengxin_list.postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            tb_gengxin_list.onRefreshComplete();
                        }
                    }, 1000);
                } else {
                    tb_gengxin_list.postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            tb_gengxin_list.onRefreshComplete();
                            PromptManager.showToast(context, "已经是最后一页了");
                        }
                    }, 1000);
                }

            }
        });
        tb_gengxin_list.setOnScrollListener(new AbsListView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(AbsListView view, int scrollState) {
                // Fires only when scrolling stops with the last row visible and no
                // scroll-triggered load is already running.
                if ((scrollState == AbsListView.OnScrollListener.SCROLL_STATE_IDLE) && (view.getLastVisiblePosition() == (view.getCount() - 1)) && isSlidingToLast) {
                    isSlidingToLast = false;
                    progressBar.setVisibility(View.VISIBLE);
                    // The back-to-top button first appears here, after the user has reached the
                    // bottom of the list.
                    back_ding.setVisibility(View.VISIBLE);
                    if (mMoreUrl != null) {
                        String page = Integer.toString(nextPage);
                        if (isgetMore) {
                            getMoreDataFromServer(page);
                            nextPage = nextPage + 1;
                        } else {
                            // No request is made on this path, so the flag is restored at once and
                            // the spinner hidden.
                            isSlidingToLast = true;
                            progressBar.setVisibility(View.GONE);
                            PromptManager.showToast(context, "最后一页了");
                        }
                    } else {
                        isSlidingToLast = true;
                        progressBar.setVisibility(View.GONE);
                        PromptManager.showToast(context, "最后一页了");
                    }

                }
            }

            @Override
            public void onScroll(AbsListView arg0, int arg1, int arg2, int arg3) {

            }
        });
    }

    /**
     * Fetches one further page for the current typesource and query, and appends it through
     * parseData(result, true).
     */
    private void getMoreDataFromServer(final String page) {
        new MyHttpTask<String, List<Good>>() {

            protected List<Good> doInBackground(String... arg0) {
                GlobalParams.CONTEXT = context;
                TestEngine testEngine = BeanFactory.getImpl(TestEngine.class);
                List<Good> serviceInfo = testEngine.getSearchGoodsInfo(typesource, adzoneId, page, search, isdaili);
                // Re-arms scroll loading on the background thread as soon as the fetch returns,
                // before onPostExecute updates the list.
                isSlidingToLast = true;
                return serviceInfo;
            }

            ;

            protected void onPreExecute() {
                super.onPreExecute();
            }

            ;

            protected void onPostExecute(List<Good> result) {
                // A non-empty page hides the spinner, may stop paging by its last item's type, and
                // is appended.
                if ((result.size() > 0) && (result != null)) {
                    progressBar.setVisibility(View.GONE);
                    int leng = result.size() - 1;
                    // A last item of type "taobaop" stops further page requests until onResume, a
                    // pull-down or a tab switch sets isgetMore back to true.
                    if ((result.get(leng).getType()).equals("taobaop")) {
                        isgetMore = false;
                    }
                    parseData(result, true);
                } else {
                    // An empty page stops all further page requests until isgetMore is reset.
                    isgetMore = false;
                    PromptManager.showToast(context, "已经是最后一页了");
                    progressBar.setVisibility(View.GONE);
                }

                super.onPostExecute(result);
            }

            ;
        }.executeProxy(new String[0]);
    }

    @Override
    public void onResume() {
        // Every return to this screen re-enables paging; only the first showing fetches page 1,
        // and later returns keep the loaded list and only refresh it.
        isgetMore = true;
        if (isFalse == 1) {
            getDate1();
        } else {
            gengXinListAdapter.notifyDataSetChanged();
        }

        super.onResume();

    }

    /**
     * Loads page 1 with the spinner visible and resets paging state; apart from the spinner it
     * matches getDate.
     */
    private void getDate1() {
        nextPage = 2;
        isgetMore = true;
        progressBar.setVisibility(View.VISIBLE);
        new MyHttpTask<String, List<Good>>() {


            protected List<Good> doInBackground(String... arg0) {
                GlobalParams.CONTEXT = context;
                TestEngine testEngine = BeanFactory.getImpl(TestEngine.class);
                List<Good> serviceInfo = testEngine.getSearchGoodsInfo(typesource, adzoneId, "1", search, isdaili);
                return serviceInfo;
            }

            ;

            protected void onPreExecute() {
                super.onPreExecute();
            }

            ;

            protected void onPostExecute(List<Good> result) {
                if ((result.size() > 0) && (result != null)) {
                    int leng = result.size() - 1;
                    if ((result.get(leng).getType()).equals("taobaop")) {
                        isgetMore = false;
                    }
                    parseData(result, false);
                    progressBar.setVisibility(View.GONE);
                } else {
                    // An empty first page still goes through parseData, so the list is replaced by
                    // the empty result and the old goods disappear.
                    PromptManager.showToast(context, "暂无商品");
                    parseData(result, false);
                    progressBar.setVisibility(View.GONE);
                }

                super.onPostExecute(result);
            }

            ;
        }.executeProxy(new String[0]);
    }

    /**
     * Loads page 1 without the spinner and resets paging state; it is used by pull-down and by the
     * ccjie and mogujie tabs.
     */
    private void getDate() {
        nextPage = 2;
        isgetMore = true;
        new MyHttpTask<String, List<Good>>() {


            protected List<Good> doInBackground(String... arg0) {
                GlobalParams.CONTEXT = context;
                TestEngine testEngine = BeanFactory.getImpl(TestEngine.class);
                List<Good> serviceInfo = testEngine.getSearchGoodsInfo(typesource, adzoneId, "1", search, isdaili);
                return serviceInfo;
            }

            ;

            protected void onPreExecute() {
                super.onPreExecute();
            }

            ;

            protected void onPostExecute(List<Good> result) {
                if ((result.size() > 0) && (result != null)) {
                    int leng = result.size() - 1;
                    if ((result.get(leng).getType()).equals("taobaop")) {
                        isgetMore = false;
                    }
                    parseData(result, false);
                } else {
                    PromptManager.showToast(context, "暂无商品");
                    parseData(result, false);
                }

                super.onPostExecute(result);
            }

            ;
        }.executeProxy(new String[0]);
    }

    /**
     * Updates the has-more flag from the last item, then either replaces goods_list with a new
     * adapter (isMore false) or appends and notifies (isMore true).
     */
    protected void parseData(List<Good> result, boolean isMore) {
        if (result.size() > 0) {
            int leng = result.size() - 1;
            // A last item named "0" marks the last page: for a 20-item page whose 20th item's name
            // is "0", mMoreUrl becomes null and the next pull-up only shows the last-page toast.
            // An empty result leaves the flag unchanged.
            if ((result.get(leng).getName()).equals("0")) {
                mMoreUrl = null;
            } else {
                mMoreUrl = "1";//仅作还有下一页的标记
            }
        }

        if (!isMore) {
            goods_list = result;
            gengXinListAdapter = new GengXinListAdapter();
            tb_gengxin_list.setAdapter(gengXinListAdapter);
        } else {
            // Appending requires the engine to return an ArrayList; any other List type would
            // throw ClassCastException here.
            ArrayList<Good> goods = (ArrayList<Good>) result;
            goods_list.addAll(goods);
            gengXinListAdapter.notifyDataSetChanged();
        }


    }

    @Override
    public void onClick(View arg0) {

    }

    @Override
    public void setListener() {
        tb_gengxin_list.setOnItemClickListener(new AdapterView.OnItemClickListener() {

            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // Marks that the user left via an item, so onResume keeps the current results
                // instead of reloading.
                isFalse = 2;
                Bundle bundle = new Bundle();
                // Subtracting 1 maps the clicked position, which here counts one leading row, onto
                // goods_list.
                final Good test = goods_list.get(position - 1);
                // The chosen good is also published globally for screens opened from here.
                GlobalParams.good = test;
                bundle.putSerializable("goods", test);
                final UiUtils taobao = new UiUtils();
                // Goods with coupon price "0" open through UiUtils.shoutaobao, behind an
                // AlibcLogin login if none is active. A failed login does nothing, and every other
                // good opens GoodsDetail2 with the good under "goods".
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
            public void onClick(View arg0) {
                ((ListView) tb_gengxin_list.getRefreshableView()).setSelection(0);
                back_ding.setVisibility(View.INVISIBLE);
            }
        });
        taobao_yu.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View arg0) {
                // requestFocus fails on a non-focusable tab, and setyufocus makes every tab
                // non-focusable, so a click always reloads.
                boolean taobao = taobao_yu.requestFocus();
                if (!taobao) {
                    setyufocus();//解掉原来的焦点
                    setimageinv();//解掉原来的下划线
                    taobao_yu.setFocusable(false);
                    taobao_yu.setFocusableInTouchMode(false);
                    taobao_xia.setVisibility(View.VISIBLE);
                    // taobao and tjingdong reload with the spinner through getDate1, ccjie and
                    // mogujie reload through getDate; both reset nextPage.
                    typesource = "0";
                    getDate1();

                }
            }
        });
        // Same steps as the taobao_yu tab, with typesource "2".
        tjingdong_yu.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View arg0) {
                boolean tjingdong = tjingdong_yu.requestFocus();
                if (!tjingdong) {
                    setyufocus();//解掉原来的焦点
                    setimageinv();//解掉原来的下划线
                    tjingdong_yu.setFocusable(false);
                    tjingdong_yu.setFocusableInTouchMode(false);
                    jingdong_xia.setVisibility(View.VISIBLE);
                    typesource = "2";
                    getDate1();
                }
            }
        });
        // Same steps again with typesource "3", but reloading through getDate, so no spinner is
        // shown.
        ccjie_yu.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View arg0) {
                boolean ccjie = ccjie_yu.requestFocus();
                if (!ccjie) {
                    setyufocus();//解掉原来的焦点
                    setimageinv();//解掉原来的下划线
                    ccjie_yu.setFocusable(false);
                    ccjie_yu.setFocusableInTouchMode(false);
                    ccjie_xia.setVisibility(View.VISIBLE);
                    typesource = "3";
                    getDate();
                }
            }
        });
        mogujie_yu.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View arg0) {
                boolean mogujie = mogujie_yu.requestFocus();
                if (!mogujie) {
                    setyufocus();//解掉原来的焦点
                    setimageinv();//解掉原来的下划线
                    mogujie_yu.setFocusable(false);
                    mogujie_yu.setFocusableInTouchMode(false);
                    mogujie_xia.setVisibility(View.VISIBLE);
                    typesource = "4";
                    getDate();
                }
            }
        });
    }

    /**
     * Makes all four tabs non-focusable, so the next requestFocus on any tab returns false and its
     * click goes through.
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
     * Hides every tab underline; the click handler then shows only the selected tab's underline.
     */
    public void setimageinv() {
        taobao_xia.setVisibility(View.INVISIBLE);
        jingdong_xia.setVisibility(View.INVISIBLE);
        ccjie_xia.setVisibility(View.INVISIBLE);
        mogujie_xia.setVisibility(View.INVISIBLE);
    }

    /**
     * Holds one row's views in the row's tag so recycled rows skip the findViewById lookups.
     */
    static class ViewHolder {
        public ImageView good_list_source;
        public ImageView good_list_image;
        public TextView good_list_name;
        public TextView good_list_juanhoujia;
        public TextView juanhoujia;
        public TextView good_list_youhui;
        public ImageView good_list_youhui_image;
        public TextView good_list_yuanjia;
        public TextView good_list_commsition;
    }

    private class GengXinListAdapter extends BaseAdapter {
        /**
         * Loads each row's picture from its URL into good_list_image when display is called in
         * getView.
         */
        private BitmapUtils utils = new BitmapUtils(context);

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
            // Item ids are simply the positions.
            return position;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            ViewHolder holder;
            // A new row is inflated and its holder built only when the list offers no recycled
            // view.
            if (convertView == null) {

                convertView = View.inflate(context, R.layout.goods_listview1, null);
                holder = new ViewHolder();
                holder.good_list_source = (ImageView) convertView.findViewById(R.id.good_list_source);
                holder.good_list_image = (ImageView) convertView.findViewById(R.id.good_list_image);
                holder.good_list_name = (TextView) convertView.findViewById(R.id.good_list_name);
                holder.good_list_juanhoujia = (TextView) convertView.findViewById(R.id.good_list_juanhoujia);
                holder.juanhoujia = (TextView) convertView.findViewById(R.id.juanhoujia);
                holder.good_list_youhui = (TextView) convertView.findViewById(R.id.good_list_youhui);
                holder.good_list_youhui_image = (ImageView) convertView.findViewById(R.id.good_list_youhui_image);


                holder.good_list_yuanjia = (TextView) convertView.findViewById(R.id.good_list_yuanjia);
                holder.good_list_commsition = (TextView) convertView.findViewById(R.id.good_list_commsition);
                convertView.setTag(holder);

            } else {
                holder = (ViewHolder) convertView.getTag();


            }
            Good item = getItem(position);
            // Source codes "0" to "4" each pick a source icon.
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
            holder.good_list_youhui.setText("  \uffe5" + item.getQuan_price() + "优惠劵  ");

            holder.good_list_yuanjia.setText("\uffe5" + item.getPrice());
            // OR-ing in the strike-through flag keeps the other paint flags and has no further
            // effect when a recycled row already has it.
            holder.good_list_yuanjia.setPaintFlags(holder.good_list_yuanjia.getPaintFlags() | Paint.STRIKE_THRU_TEXT_FLAG);

            // A coupon price of "0" switches the label to the channel-price text and hides both
            // coupon views; any other value shows them with the amount.
            if (item.getQuan_price().equals("0")) {
                holder.juanhoujia.setText("渠道价:\uffe5");
                holder.good_list_youhui_image.setVisibility(View.INVISIBLE);
                holder.good_list_youhui.setVisibility(View.INVISIBLE);
            } else {
                holder.juanhoujia.setText("劵后价:\uffe5");
                holder.good_list_youhui.setVisibility(View.VISIBLE);
                holder.good_list_youhui_image.setVisibility(View.VISIBLE);
                holder.good_list_youhui.setText("  \uffe5" + item.getQuan_price() + "优惠劵  ");
            }
            // DAILISTATE "1" shows the commission, and a commission of "0" shows the fixed "1-30%"
            // text instead of a number.
            if (sp.getString("DAILISTATE", "0").equals("1")) {
                holder.good_list_commsition.setVisibility(View.VISIBLE);

                if (item.getCommission().equals("0")) {
                    holder.good_list_commsition.setText("1-30%佣金");
                } else {
                    holder.good_list_commsition.setText(item.getCommission() + "%佣金");
                }
            } else {
                holder.good_list_commsition.setVisibility(View.INVISIBLE);
            }
            return convertView;
        }

    }

}
