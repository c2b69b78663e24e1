/*
 * Shows a pull-to-refresh list of goods for one of four source tabs, loading pages from
 * TestEngine.getPinpaiGoodsInfo for the current typesource. init finds the views and attaches the
 * pull and scroll listeners, setListener handles row taps, the back-to-top button and tab
 * switches, and onResume fetches page 1 on first display. getDate and getDate1 fetch page 1 and
 * replace the list through parseData, while getMoreDataFromServer fetches page pageIndex and
 * appends to it. The handlers share typesource, pageIndex, isgetMore and mMoreUrl to decide what
 * to request next, and the adapter always reads goods_list, so that list must be changed before
 * notifying.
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
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.alibaba.baichuan.trade.biz.login.AlibcLogin;
import com.alibaba.baichuan.trade.biz.login.AlibcLoginCallback;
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

public class GengXin extends BaseUI {
    private PullToRefreshListView tb_gengxin_list;
    private List<Good> goods_list = new ArrayList<>();
    /**
     * Next page to request on load-more; it starts at 2 because page 1 always comes from getDate
     * or getDate1, and getDate1 and the first two tab handlers reset it to 2.
     */
    private int pageIndex = 2;
    private int pageStart = 0;
    /**
     * Used only as a flag, never as a URL: parseData sets it to "1" while more pages remain and to
     * null once the last received good is named "0", and the load-more paths check only for null.
     */
    private String mMoreUrl;
    /**
     * Cleared when a load-more request returns nothing, which stops further load-more requests
     * until onResume(), a pull-down or a source tab sets it again.
     */
    private boolean isgetMore = true;
    /**
     * Source code passed to the engine: "0", "2", "3" or "4" depending on the selected tab, the
     * same codes the adapter maps to source icons.
     */
    private String typesource = "0";
    private RelativeLayout taobao_yu, tjingdong_yu, ccjie_yu, mogujie_yu;
    private ImageView taobao_xia, jingdong_xia, ccjie_xia, mogujie_xia;
    private ImageButton back_ding;
    private DefaultLoadingLayout mLayout;
    /**
     * Replaced on every page-1 load in parseData; the else branch in onResume relies on it already
     * existing.
     */
    private GengXinListAdapter gengXinListAdapter;
    private ProgressBar progressBar;
    private SharedPreferences sp;
    /**
     * 1 until a row is tapped, then 2, so onResume fetches page 1 only on the first display and
     * afterwards just redraws the list it already has.
     */
    private int isFalse;

    public GengXin(Context context, Bundle bundle) {
        super(context, bundle);
    }

    @Override
    public void onClick(View arg0) {

    }

    @Override
    public void init() {
        // Makes the first onResume call getDate.
        isFalse = 1;
        showInMiddle = (ViewGroup) View.inflate(context, R.layout.tb_gengxin1, null);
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
        progressBar = (ProgressBar) findViewById(R.id.geng_spin_kit);
        // The adapter reads DAILISTATE from these preferences to decide whether to show
        // commission.
        sp = GlobalParams.CONTEXT.getSharedPreferences("userInfo", Context.MODE_PRIVATE);
        tb_gengxin_list.setOnRefreshListener(new PullToRefreshBase.OnRefreshListener2<ListView>() {
            @Override
            public void onPullDownToRefresh(PullToRefreshBase<ListView> refreshView) {
                isgetMore = true;
                getDate1();//下拉刷新
                // getDate1 has only started its request here, so this check sees the list as it
                // stood before the refresh; either way the spinner is closed after a fixed 1 s
                // delay, with a toast added when the list is empty.
                if (goods_list.size() > 0 && goods_list != null) {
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
                // mMoreUrl is null once parseData has seen the end marker, so only a toast is
                // shown and nothing is requested.
                if (mMoreUrl != null) {
                    String page = Integer.toString(pageIndex);
                    if (isgetMore) {
                        getMoreDataFromServer(page);
                        // Incremented as soon as the request starts; if the page comes back empty,
                        // getMoreDataFromServer resets pageIndex to the page it asked for.
                        pageIndex++;
                    }
                    // Completion is scheduled only when the list is non-empty.
                    if (goods_list.size() > 0 && goods_list != null) {
                        tb_gengxin_list.postDelayed(new Runnable() {
                            @Override
                            public void run() {
                                tb_gengxin_list.onRefreshComplete();
                            }
                        }, 1000);
                    }
                } else {
                    tb_gengxin_list.postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            tb_gengxin_list.onRefreshComplete();
                            PromptManager.showToast(context, "最后一页了");
                        }
                    }, 1000);
                }
            }
        });
        tb_gengxin_list.setOnScrollListener(new AbsListView.OnScrollListener() {

            @Override
            public void onScroll(AbsListView arg0, int arg1, int arg2, int arg3) {

            }

            /**
             * 加载更多
             */
            @Override
            public void onScrollStateChanged(AbsListView view, int scrollState) {
                // The condition reduces to last visible position == count - 1, meaning the final
                // row is on screen; for example, with count 22 it fires when position 21 is
                // visible.
                if (scrollState == SCROLL_STATE_IDLE
                        && (view.getLastVisiblePosition() - 1) == view.getCount() - 2) {
                    // The back-to-top button appears once the bottom is reached and is hidden
                    // again by its own click handler.
                    progressBar.setVisibility(View.VISIBLE);
                    back_ding.setVisibility(View.VISIBLE);
                    if (mMoreUrl != null) {
                        String page = Integer.toString(pageIndex);
                        if (isgetMore) {
                            getMoreDataFromServer(page);
                            pageIndex++;
                        } else {
                            // Paging was stopped by an empty page, so the spinner is hidden
                            // without a new request or toast.
                            progressBar.setVisibility(View.GONE);
                        }
                    } else {
                        progressBar.setVisibility(View.GONE);
                        PromptManager.showToast(context, "最后一页了");
                    }
                }
            }
        });
    }

    /**
     * Fetches page page for the current typesource and appends it. Callers pass the value of
     * pageIndex before they increment it.
     */
    private void getMoreDataFromServer(String page) {
        new MyHttpTask<String, List<Good>>() {
            protected List<Good> doInBackground(String... arg0) {
                GlobalParams.CONTEXT = context;
                TestEngine testEngine = BeanFactory.getImpl(TestEngine.class);
                List<Good> serviceInfo = testEngine.getPinpaiGoodsInfo(typesource, page);
                return serviceInfo;
            }

            protected void onPreExecute() {
                super.onPreExecute();
            }

            ;

            protected void onPostExecute(List<Good> result) {
                // A non-empty page is appended by parseData(isMore = true), which also updates
                // mMoreUrl from the page's last good.
                if (result != null && result.size() > 0) {
                    progressBar.setVisibility(View.GONE);
                    parseData(result, true);
                } else {
                    // A null or empty page stops paging and rolls pageIndex back. For example, if
                    // page "3" is requested, the caller has already raised pageIndex to 4; it is
                    // set back to 3, so the next load-more after isgetMore is set again asks for
                    // page 3.
                    isgetMore = false;
                    pageIndex = Integer.parseInt(page);
                    PromptManager.showToast(context, "已经是最后一页了");
                    progressBar.setVisibility(View.GONE);
                }
                super.onPostExecute(result);
            }

            ;
        }.executeProxy();

    }


    @Override
    public void onResume() {
        // Load-more is re-enabled on every resume, even when the list is not re-fetched.
        isgetMore = true;
        if (isFalse == 1) {
            getDate();
        } else {
            // Only redraws the existing rows from goods_list.
            gengXinListAdapter.notifyDataSetChanged();
        }
        super.onResume();
    }

    /**
     * Loads page 1 with the spinner shown. Unlike getDate1, it does not reset pageIndex or
     * isgetMore, so the tab handlers that call it reset them first.
     */
    private void getDate() {
        progressBar.setVisibility(View.VISIBLE);
        new MyHttpTask<String, List<Good>>() {
            protected List<Good> doInBackground(String... arg0) {
                GlobalParams.CONTEXT = context;
                TestEngine testEngine = BeanFactory.getImpl(TestEngine.class);
                List<Good> serviceInfo = testEngine.getPinpaiGoodsInfo(typesource, "1");

                return serviceInfo;
            }

            protected void onPreExecute() {
                super.onPreExecute();
            }

            ;

            protected void onPostExecute(List<Good> result) {
                // A non-empty result replaces the list; on an empty result the current list stays
                // and a toast is shown.
                if (result != null && result.size() > 0) {
                    parseData(result, false);
                    progressBar.setVisibility(View.GONE);
                } else {
                    PromptManager.showToast(context, "暂无商品");
                    progressBar.setVisibility(View.GONE);
                }
                super.onPostExecute(result);
            }

            ;
        }.executeProxy();

    }

    /**
     * Resets paging before requesting page 1 and shows no spinner; it is used by pull-down and by
     * the ccjie and mogujie tabs.
     */
    private void getDate1() {
        pageIndex = 2;
        isgetMore = true;
        new MyHttpTask<String, List<Good>>() {
            protected List<Good> doInBackground(String... arg0) {
                GlobalParams.CONTEXT = context;
                TestEngine testEngine = BeanFactory.getImpl(TestEngine.class);
                List<Good> serviceInfo = testEngine.getPinpaiGoodsInfo(typesource, "1");

                return serviceInfo;
            }

            protected void onPreExecute() {
                super.onPreExecute();
            }

            ;

            protected void onPostExecute(List<Good> result) {
                if (result != null && result.size() > 0) {
                    parseData(result, false);
                } else {
                    PromptManager.showToast(context, "暂无商品");
                }
                super.onPostExecute(result);
            }

            ;
        }.executeProxy();
    }

    /**
     * Updates the end-of-data flag and then either replaces or extends goods_list. A good named
     * "0" in last position marks the final page: for example, a page ending in such a good sets
     * mMoreUrl to null, and pull-up and scroll then only show the last-page toast.
     */
    protected void parseData(List<Good> result, boolean isMore) {
        if (result.size() > 0) {
            int leng = result.size() - 1;
            // The marker good is not removed, so it is stored in goods_list with the rest of the
            // page.
            if (result.get(leng).getName().equals("0")) {
                mMoreUrl = null;
            } else {
                mMoreUrl = "1";
            }
        }

        if (!isMore) {
            // goods_list becomes the result list object itself, and a new adapter is attached so
            // the list rebinds from the start.
            goods_list = result;
            gengXinListAdapter = new GengXinListAdapter();
            tb_gengxin_list.setAdapter(gengXinListAdapter);
        } else {
            ArrayList<Good> goods = (ArrayList<Good>) result;
            // The data is changed before notifyDataSetChanged so the adapter's getCount sees the
            // new size.
            goods_list.addAll(goods);
            gengXinListAdapter.notifyDataSetChanged();
        }

    }

    @Override
    public void setListener() {
        tb_gengxin_list.setOnItemClickListener(new AdapterView.OnItemClickListener() {

            @Override
            public void onItemClick(AdapterView<?> parent, View view,
                                    int position, long id) {
                // Keeps onResume from reloading page 1 when this screen is shown again.
                isFalse = 2;
                Bundle bundle = new Bundle();
                // Row positions include the pull-to-refresh header at position 0, so position 1
                // maps to goods_list index 0.
                final Good test = goods_list.get(position - 1);
                GlobalParams.good = test;
                bundle.putSerializable("goods", test);
                final UiUtils taobao = new UiUtils();
                // A coupon price of "0" sends the good to taobao.shoutaobao. If the user is not
                // logged in, the Alibc login is shown first and shoutaobao runs only on success;
                // failure does nothing. Any other coupon price opens GoodsDetail2 with the good
                // under "goods".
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
                }else{
                    MiddleManager.getInstance().changeUINoCreate(GoodsDetail2.class,bundle);
                }
            }
        });
        back_ding.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View arg0) {
                ((ListView) (tb_gengxin_list.getRefreshableView())).setSelection(0);
                back_ding.setVisibility(View.INVISIBLE);
            }
        });
        taobao_yu.setOnClickListener(new View.OnClickListener() {
            public void onClick(View arg0) {
                // The body runs only when requestFocus returns false. setyufocus makes all four
                // tabs non-focusable, so after the first switch every tap on a tab passes this
                // check and reloads.
                boolean taobao = taobao_yu.requestFocus();
                if (!taobao) {
                    setyufocus();
                    setimageinv();
                    taobao_yu.setFocusable(false);
                    taobao_yu.setFocusableInTouchMode(false);
                    taobao_xia.setVisibility(View.VISIBLE);
                    // taobao and jingdong reload through getDate(), ccjie and mogujie through
                    // getDate1().
                    typesource = "0";
                    // Paging is reset here because getDate does not reset it.
                    pageIndex = 2;
                    isgetMore = true;
                    getDate();
                }
            }
        });
        tjingdong_yu.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View arg0) {
                boolean tjingdong = tjingdong_yu.requestFocus();
                if (!tjingdong) {
                    setyufocus();
                    setimageinv();
                    tjingdong_yu.setFocusable(false);
                    tjingdong_yu.setFocusableInTouchMode(false);
                    jingdong_xia.setVisibility(View.VISIBLE);
                    typesource = "2";
                    pageIndex = 2;
                    isgetMore = true;
                    getDate();
                }
            }
        });
        ccjie_yu.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View arg0) {
                boolean ccjie = ccjie_yu.requestFocus();
                if (!ccjie) {
                    setyufocus();
                    setimageinv();
                    ccjie_yu.setFocusable(false);
                    ccjie_yu.setFocusableInTouchMode(false);
                    ccjie_xia.setVisibility(View.VISIBLE);
                    // getDate1 resets pageIndex and isgetMore itself.
                    typesource = "3";
                    getDate1();
                }
            }
        });
        mogujie_yu.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View arg0) {
                boolean mogujie = mogujie_yu.requestFocus();
                if (!mogujie) {
                    setyufocus();
                    setimageinv();
                    mogujie_yu.setFocusable(false);
                    mogujie_yu.setFocusableInTouchMode(false);
                    mogujie_xia.setVisibility(View.VISIBLE);
                    typesource = "4";
                    getDate1();
                }
            }
        });
    }

    @Override
    public int getID() {
        return 4;
    }

    /**
     * Clears both focus flags on all four tabs so their requestFocus checks return false.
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
     * Hides all four tab indicator images; the tapped tab's handler then shows its own.
     */
    public void setimageinv() {
        taobao_xia.setVisibility(View.INVISIBLE);
        jingdong_xia.setVisibility(View.INVISIBLE);
        ccjie_xia.setVisibility(View.INVISIBLE);
        mogujie_xia.setVisibility(View.INVISIBLE);
    }

    /**
     * Holds a row's child views, stored as the row's tag, so recycled rows skip findViewById.
     */
    static class ViewHolder
    {
        public ImageView good_list_source;
        public ImageView good_list_image;
        public ImageView good_list_youhui_image;
        public TextView good_list_name;
        public TextView juanhoujia;
        public TextView good_list_juanhoujia;
        public TextView good_list_youhui;
        public TextView good_list_yuanjia;
        public TextView good_list_commsition;
    }
    private class GengXinListAdapter extends BaseAdapter {
        public GengXinListAdapter() {

        }

        /**
         * One BitmapUtils is created per adapter, which means one for each page-1 load.
         */
        private BitmapUtils utils = new BitmapUtils(context);

        @Override
        public int getCount() {
            // Reads goods_list live, so appended goods appear once notifyDataSetChanged is called.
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

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            ViewHolder holder = null;
            // Inflates a row only when there is no recycled view to reuse.
            if (convertView == null) {
                convertView = View.inflate(context,
                        R.layout.goods_listview1, null);
                holder = new ViewHolder();
                holder.good_list_source = (ImageView) convertView.findViewById(R.id.good_list_source);
                holder.good_list_image = (ImageView) convertView.findViewById(R.id.good_list_image);
                holder.good_list_name = (TextView) convertView.findViewById(R.id.good_list_name);
                holder.juanhoujia = (TextView) convertView.findViewById(R.id.juanhoujia);
                holder.good_list_juanhoujia = (TextView) convertView.findViewById(R.id.good_list_juanhoujia);
                holder.good_list_youhui = (TextView) convertView.findViewById(R.id.good_list_youhui);
                holder.good_list_yuanjia = (TextView) convertView
                        .findViewById(R.id.good_list_yuanjia);
                convertView.setTag(holder);
                holder.good_list_commsition = (TextView) convertView.findViewById(R.id.good_list_commsition);
                holder.good_list_youhui_image = (ImageView) convertView.findViewById(R.id.good_list_youhui_image);
                convertView.setTag(holder);
            } else {
                holder = (ViewHolder) convertView.getTag();
            }
            Good item = getItem(position);
            //来源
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
            //商品图片
            holder.good_list_image.setScaleType(ImageView.ScaleType.FIT_XY);
            // Loads the good's picture URL into the row image through BitmapUtils.
            utils.display(holder.good_list_image,item.getPict_url());
            //商品名称
            holder.good_list_name.setText(item.getName());
            //劵后价
            holder.good_list_juanhoujia.setText(item.getAprice());
            //优惠价
            holder.good_list_youhui.setText("  ￥" + item.getQuan_price() + "优惠劵  ");
            //原价
            holder.good_list_yuanjia.setText("￥" + item.getPrice());
            //原价划线
            holder.good_list_yuanjia.setPaintFlags(holder.good_list_yuanjia.getPaintFlags() | Paint.STRIKE_THRU_TEXT_FLAG);
            //优惠价是否隐藏
            if(item.getQuan_price().equals("0")){
                holder.juanhoujia.setText("渠道价:￥");
                holder.good_list_youhui_image.setVisibility(View.INVISIBLE);
                holder.good_list_youhui.setVisibility(View.INVISIBLE);
            }else{
                holder.juanhoujia.setText("劵后价:￥");
                holder.good_list_youhui.setVisibility(View.VISIBLE);
                holder.good_list_youhui_image.setVisibility(View.VISIBLE);
                holder.good_list_youhui.setText("  ￥" + item.getQuan_price() + "优惠劵  ");
            }
            //是否为代理展示佣金
            if (sp.getString("DAILISTATE","0").equals("1")){
                holder.good_list_commsition.setVisibility(View.VISIBLE);
                if (item.getCommission().equals("0")){
                    holder.good_list_commsition.setText("1%-30%佣金");
                }else{
                    holder.good_list_commsition.setText(item.getCommission()+"%佣金");
                }
            }else{
                holder.good_list_commsition.setVisibility(View.INVISIBLE);
            }
            return convertView;
        }
    }
}
