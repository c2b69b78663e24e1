/*
 * Shows a user's order list and income summary, loading orders page by page through TestEngine and
 * the summary figures over HTTP. init looks up the views and sets the default filters, setListener
 * sends every tap to onClick, and onResume reloads page 1 through getDate1 and the summary through
 * getMoney. Every fresh query sets pageIndex back to 2 and isgetMore back to true. Later pages
 * come from a pull-up or from scrolling to the bottom through getMoreDataFromServer, and parseData
 * either replaces goods_list with a new adapter or appends to it. The date, state and level labels
 * and the typesource value are shared state that every request path reads.
 */
package com.melsalix.qudaoge.view;

import android.content.Context;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.alibaba.fastjson.JSON;
import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.handmark.pulltorefresh.library.PullToRefreshListView;
import com.melsalix.qudaoge.GlobalParams;
import com.melsalix.qudaoge.R;
import com.melsalix.qudaoge.bean.Money;
import com.melsalix.qudaoge.bean.Order;
import com.melsalix.qudaoge.engine.TestEngine;
import com.melsalix.qudaoge.util.BeanFactory;
import com.melsalix.qudaoge.util.PromptManager;
import com.melsalix.qudaoge.util.timeUtils.util.DatePackerUtil;
import com.melsalix.qudaoge.util.timeUtils.util.PopBirthHelper;
import com.melsalix.qudaoge.util.timeUtils.util.PopOneHelper;
import com.melsalix.qudaoge.view.manager.BaseUI;
import com.melsalix.qudaoge.view.manager.MiddleManager;
import com.lidroid.xutils.BitmapUtils;
import com.lidroid.xutils.HttpUtils;
import com.lidroid.xutils.exception.HttpException;
import com.lidroid.xutils.http.RequestParams;
import com.lidroid.xutils.http.ResponseInfo;
import com.lidroid.xutils.http.callback.RequestCallBack;
import com.lidroid.xutils.http.client.HttpRequest;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

import me.rawn_hwang.library.widgit.DefaultLoadingLayout;
import me.rawn_hwang.library.widgit.SmartLoadingLayout;

/**
 * Screen object driven by the BaseUI lifecycle; setListener and onResume use the views that init
 * looks up, so init has to run before them.
 */
public class MeOrder extends BaseUI {
    /**
     * Clickable source tabs; a tap on one sets its own typesource value and reloads both the
     * summary and page 1.
     */
    private RelativeLayout quanbu_yu, taobao_yu, tjingdong_yu, ccjie_yu, mogujie_yu;
    /**
     * Marker images, one under each tab; setimageinv hides all of them and the tapped tab then
     * shows its own.
     */
    private ImageView quanbu_xia, taobao_xia, jingdong_xia, ccjie_xia, mogujie_xia;
    private TextView moneyValue, lastshouru, currentestimatehouru, currentbalanceshouru,
            yesterdayestimateshouru, yesterdayebalancehouru, zongestimateshouru;
    private Button tixian;
    private ImageButton back_ding;
    private TextView starttime, endtime, state_value, jibie_value;
    /**
     * Last summary parsed in getMoney; it stays null until the first successful response, and the
     * withdraw button does nothing until then.
     */
    private Money money;
    private LinearLayout state, dengji;
    private PullToRefreshListView orderList;
    /**
     * Used only as a has-more flag: parseData sets it to null when the last order of a page has
     * goods text "0" and to "1" otherwise, and both load-more paths send a request only while it
     * is non-null.
     */
    private String mMoreUrl;
    private HomeListAdapter homeListAdapter;
    /**
     * Cleared when a load-more request returns no orders, so later bottom hits stop sending
     * requests; every fresh query sets it back to true.
     */
    private boolean isgetMore = true;
    private SharedPreferences sp;
    /**
     * Backing list read directly by HomeListAdapter; parseData swaps in a new list on a fresh
     * query and appends to this one for later pages.
     */
    private List<Order> goods_list = new ArrayList<Order>();
    private DefaultLoadingLayout mLayout;
    private PopBirthHelper popBirthHelper;
    private PopOneHelper popOneHelper;
    private String userid;
    /**
     * Next page to ask for when loading more; page 1 always comes from the fresh queries, so the
     * count restarts at 2 and goes up by one after each load-more request is sent.
     */
    private int pageIndex = 2;
    /**
     * Date 30 days before today in yyyy-MM-dd, set once in init and shown in endtime.
     */
    private String date;
    /**
     * Today's date in yyyy-MM-dd, set once in init and shown in starttime.
     */
    private String yearString;
    /**
     * Sent as the source parameter by both the order query and the summary query; each tab writes
     * its own value here, and the default matches the value set by the quanbu tab.
     */
    private String typesource = "5";
    /**
     * Level label text read once in init; pull-down refresh and the tab switches send this stored
     * value, not whatever the label shows later.
     */
    private String jiebie;

    public MeOrder(Context context, Bundle bundle) {
        super(context, bundle);
    }

    @Override
    public void init() {
        // Root view of this screen, assigned to the BaseUI field showInMiddle before any view
        // lookup below.
        showInMiddle = (ViewGroup) View.inflate(context, R.layout.tb_me_order,
                null);
        moneyValue = (TextView) findViewById(R.id.me_order_money);
        lastshouru = (TextView) findViewById(R.id.me_order_lastshouru);
        currentestimatehouru = (TextView) findViewById(R.id.me_order_currentestimatehouru);
        currentbalanceshouru = (TextView) findViewById(R.id.me_order_currentbalanceshouru);
        yesterdayestimateshouru = (TextView) findViewById(R.id.me_order_yesterdayestimateshouru);
        yesterdayebalancehouru = (TextView) findViewById(R.id.me_order_yesterdayebalancehouru);
        zongestimateshouru = (TextView) findViewById(R.id.me_order_zongestimateshouru);

        starttime = (TextView) findViewById(R.id.tb_me_order_starttime);
        endtime = (TextView) findViewById(R.id.tb_me_order_endtime);
        state = (LinearLayout) findViewById(R.id.tb_me_order_state);
        dengji = (LinearLayout) findViewById(R.id.tb_me_order_jibie);
        state_value = (TextView) findViewById(R.id.tb_me_order_state_value);
        jibie_value = (TextView) findViewById(R.id.tb_me_order_jibie_value);

        orderList = (PullToRefreshListView) findViewById(R.id.tb_me_order_list);
        // Wraps the list in a loading layout; getDate1 switches it to loading before its request
        // and back to done when the result arrives.
        mLayout = SmartLoadingLayout.createDefaultLayout(context, orderList);
        back_ding = (ImageButton) findViewById(R.id.back_ding);

        tixian = (Button) findViewById(R.id.me_order_tixian);

        quanbu_yu = (RelativeLayout) findViewById(R.id.tb_goods_source_quanbu_yu);
        taobao_yu = (RelativeLayout) findViewById(R.id.tb_goods_source_taobao_yu);
        tjingdong_yu = (RelativeLayout) findViewById(R.id.tb_goods_source_tjingdong_yu);
        ccjie_yu = (RelativeLayout) findViewById(R.id.tb_goods_source_ccjie_yu);
        mogujie_yu = (RelativeLayout) findViewById(R.id.tb_goods_source_mogujie_yu);

        quanbu_xia = (ImageView) findViewById(R.id.tb_goods_source_quanbu_xia);
        taobao_xia = (ImageView) findViewById(R.id.tb_goods_source_taobao_xia);
        jingdong_xia = (ImageView) findViewById(R.id.tb_goods_source_jingdong_xia);
        ccjie_xia = (ImageView) findViewById(R.id.tb_goods_source_ccjie_xia);
        mogujie_xia = (ImageView) findViewById(R.id.tb_goods_source_mogujie_xia);
        sp = context.getSharedPreferences("userInfo", Context.MODE_PRIVATE);
        // A missing ID reads as 0, so userid becomes "0" when no user is stored.
        int id = sp.getInt("ID", 0);
        userid = Integer.toString(id);

        date = getPastDate(30);

        Calendar c = Calendar.getInstance();
        Date today = c.getTime();
        // starttime is filled with today and endtime with the date 30 days back; these label texts
        // are the range that every label-reading query sends.
        SimpleDateFormat df = new SimpleDateFormat("yyyy-MM-dd");
        String yearString1 = df.format(today);
        yearString = yearString1;
        // Read before the user can pick anything, so this holds the level label's text as set by
        // the layout.
        jiebie = jibie_value.getText().toString();
        starttime.setText(yearString);
        endtime.setText(date);
        orderList
                .setOnRefreshListener(new PullToRefreshBase.OnRefreshListener2<ListView>() {

                    // 下拉刷新
                    @Override
                    public void onPullDownToRefresh(
                            PullToRefreshBase<ListView> refreshView) {
                        // Pull-down resets paging and the four filter labels, then asks for page 1
                        // with an empty state, the init-time range and the init-time level; isMore
                        // false makes parseData replace the whole list.
                        isgetMore = true;
                        pageIndex = 2;
                        starttime.setText(yearString);
                        endtime.setText(date);
                        jibie_value.setText("全部");
                        state_value.setText("所有状态");
                        getDate("1", "", yearString, date, jiebie,false);

                    }

                    // 上拉加载
                    @Override
                    public void onPullUpToRefresh(
                            PullToRefreshBase<ListView> refreshView) {
                        // A null mMoreUrl means the last page already came back, so only the
                        // delayed completion and the last-page toast run.
                        if (mMoreUrl != null) {
                            String page = Integer.toString(pageIndex);
                            // After an empty load-more, isgetMore is false, so the spinner still
                            // stops but no request is sent.
                            if (isgetMore) {
                                String startTime = starttime.getText().toString();
                                String endTime = endtime.getText().toString();
                                String stateValue = state_value.getText().toString();
                                getMoreDataFromServer(page, stateValue, startTime, endTime);
                                // Incremented right after the request is started; the first
                                // pull-up after a fresh query asks for "2" and leaves pageIndex at
                                // 3.
                                pageIndex = pageIndex + 1;
                            }

                            // The refresh indicator is closed after a fixed 1000 ms delay, not
                            // when the load-more request finishes.
                            orderList.postDelayed(new Runnable() {

                                @Override
                                public void run() {
                                    orderList.onRefreshComplete();
                                }
                            }, 1000);
                        } else {
                            orderList.postDelayed(new Runnable() {

                                @Override
                                public void run() {
                                    orderList.onRefreshComplete();
                                    PromptManager.showToast(context,
                                            "最后一页了");
                                }
                            }, 1000);
                        }

                    }

                });


        // Second load-more trigger: when scrolling stops with the last row visible, the same
        // request as a pull-up is sent and the back-to-top button appears.
        orderList.setOnScrollListener(new AbsListView.OnScrollListener() {

            @Override
            public void onScrollStateChanged(AbsListView view, int scrollState) {

                if (scrollState == AbsListView.OnScrollListener.SCROLL_STATE_IDLE) {
                    if (view.getLastVisiblePosition() == (view.getCount() - 1)) {
                        back_ding.setVisibility(View.VISIBLE);//返回顶部
                        if (mMoreUrl != null) {
                            String page = Integer.toString(pageIndex);
                            if (isgetMore) {
                                String startTime = starttime.getText().toString();
                                String endTime = endtime.getText().toString();
                                String stateValue = state_value.getText().toString();
                                getMoreDataFromServer(page, stateValue, startTime, endTime);
                                pageIndex = pageIndex + 1;
                            }

                        } else {
                            PromptManager.showToast(context, "最后一页了");

                        }

                    }
                }

            }

            // Not used; all list-end detection happens in onScrollStateChanged.
            @Override
            public void onScroll(AbsListView view, int firstVisibleItem,
                                 int visibleItemCount, int totalItemCount) {

            }
        });

    }

    @Override
    public void onResume() {
        // Each return to the screen restarts paging, reloads page 1 with the current label
        // filters, and refreshes the summary for the current source.
        isgetMore = true;
        pageIndex = 2;
        getDate1();
        getMoney();
        super.onResume();
    }

    @Override
    public void setListener() {

        // Every listener here is this screen, so all taps go to onClick, which dispatches on the
        // view id.
        starttime.setOnClickListener(this);
        endtime.setOnClickListener(this);
        state.setOnClickListener(this);
        back_ding.setOnClickListener(this);
        tixian.setOnClickListener(this);
        dengji.setOnClickListener(this);

        quanbu_yu.setOnClickListener(this);
        taobao_yu.setOnClickListener(this);
        tjingdong_yu.setOnClickListener(this);
        ccjie_yu.setOnClickListener(this);
        mogujie_yu.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.tb_goods_source_taobao_yu:
                // requestFocus returns false when the tab cannot take focus; setyufocus makes
                // every tab non-focusable, so once it has run the branch below runs on every tap
                // of a tab.
                boolean taobao = taobao_yu.requestFocus();
                if (taobao == false) {
                    // Clears focusability and markers on all tabs first, then shows only this
                    // tab's marker.
                    setyufocus();
                    setimageinv();
                    taobao_yu.setFocusable(false);
                    taobao_yu.setFocusableInTouchMode(false);
                    taobao_xia.setVisibility(View.VISIBLE);
                    // New source: paging is reset, the summary reloads with the new source, and
                    // page 1 is requested with empty state plus the init-time range and level,
                    // while the labels keep their current text.
                    typesource = "9";
                    isgetMore = true;
                    pageIndex = 2;
                    getMoney();
                    getDate("1", "", yearString, date, jiebie,false);
                }
                break;
            case R.id.tb_goods_source_tjingdong_yu:
                boolean tjingdong = tjingdong_yu.requestFocus();
                if (tjingdong == false) {
                    setyufocus();
                    setimageinv();
                    tjingdong_yu.setFocusable(false);
                    tjingdong_yu.setFocusableInTouchMode(false);
                    jingdong_xia.setVisibility(View.VISIBLE);
                    typesource = "1";
                    isgetMore = true;
                    pageIndex = 2;
                    getMoney();
                    getDate("1", "", yearString, date, jiebie,false);
                }
                break;
            case R.id.tb_goods_source_ccjie_yu:
                boolean ccjie = ccjie_yu.requestFocus();
                if (ccjie == false) {
                    setyufocus();
                    setimageinv();
                    ccjie_yu.setFocusable(false);
                    ccjie_yu.setFocusableInTouchMode(false);
                    ccjie_xia.setVisibility(View.VISIBLE);
                    typesource = "2";
                    isgetMore = true;
                    pageIndex = 2;
                    getMoney();
                    getDate("1", "", yearString, date, jiebie,false);
                }
                break;
            case R.id.tb_goods_source_mogujie_yu:
                boolean mogujie = mogujie_yu.requestFocus();
                if (mogujie == false) {
                    setyufocus();
                    setimageinv();
                    mogujie_yu.setFocusable(false);
                    mogujie_yu.setFocusableInTouchMode(false);
                    mogujie_xia.setVisibility(View.VISIBLE);
                    typesource = "3";
                    isgetMore = true;
                    pageIndex = 2;
                    getMoney();
                    getDate("1", "", yearString, date, jiebie,false);
                }
                break;
            case R.id.back_ding://返回顶部
                // Jumps the inner ListView to its first row and hides the button until the bottom
                // is reached again.
                orderList.getRefreshableView().setSelection(0);
                back_ding.setVisibility(View.INVISIBLE);
                break;
            case R.id.me_order_tixian://提现
                // money is null until getMoney succeeds, so the tap is ignored before the first
                // summary arrives.
                if (money == null) {
                    break;
                }
                Bundle bundle = new Bundle();
                bundle.putString("money", money.getBalance());
                // Hands the balance string to MeTixian under the key "money".
                MiddleManager.getInstance().changeUINoCreate(MeTixian.class, bundle);
                break;
            case R.id.tb_goods_source_quanbu_yu:
                boolean quanbu = quanbu_yu.requestFocus();
                if (quanbu == false) {
                    setyufocus();
                    setimageinv();
                    quanbu_yu.setFocusable(false);
                    quanbu_yu.setFocusableInTouchMode(false);
                    quanbu_xia.setVisibility(View.VISIBLE);
                    typesource = "5";
                    isgetMore = true;
                    pageIndex = 2;
                    getMoney();
                    getDate("1", "", yearString, date, jiebie,false);
                }
                break;
            case R.id.tb_me_order_endtime:
                // A new picker is built per tap; its OK callback writes the chosen text into
                // endtime and reruns page 1 with the four current label values.
                popBirthHelper = new PopBirthHelper(context);
                popBirthHelper.setOnClickOkListener(new PopBirthHelper.OnClickOkListener() {
                    private String stateValue;

                    @Override
                    public void onClickOk(String birthday) {
                        endtime.setText(birthday);
                        String startTime = starttime.getText().toString();
                        String endTime = endtime.getText().toString();
                        stateValue = state_value.getText().toString();
                        String jibie = jibie_value.getText().toString();
                        isgetMore = true;
                        pageIndex = 2;
                        getDate("1", stateValue, startTime, endTime, jibie,false);
                    }
                });
                popBirthHelper.show(v);
                break;
            case R.id.tb_me_order_starttime:
                // Same flow as the end-time picker, except the chosen text goes into starttime.
                popBirthHelper = new PopBirthHelper(context);
                popBirthHelper.setOnClickOkListener(new PopBirthHelper.OnClickOkListener() {
                    private String stateValue;

                    @Override
                    public void onClickOk(String birthday) {
                        starttime.setText(birthday);
                        String startTime = starttime.getText().toString();
                        String endTime = endtime.getText().toString();
                        stateValue = state_value.getText().toString();
                        isgetMore = true;
                        pageIndex = 2;
                        getDate("1", stateValue, startTime, endTime, jibie_value.getText().toString(),false);
                    }
                });
                popBirthHelper.show(v);
                break;
            case R.id.tb_me_order_jibie:
                popOneHelper = new PopOneHelper(context);
                // The level picker lists the entries from DatePackerUtil.getqudaodengji(); the
                // picked text becomes both the label and the level filter sent.
                popOneHelper.setListItem(DatePackerUtil.getqudaodengji());
                popOneHelper.setOnClickOkListener(new PopOneHelper.OnClickOkListener() {
                    private String stateValue;

                    @Override
                    public void onClickOk(String str) {
                        jibie_value.setText(str);
                        String startTime = starttime.getText().toString();
                        String endTime = endtime.getText().toString();
                        stateValue = state_value.getText().toString();
                        String jibie = jibie_value.getText().toString();
                        isgetMore = true;
                        pageIndex = 2;
                        getDate("1", stateValue, startTime, endTime, jibie,false);
                    }
                });
                popOneHelper.show(v);
                break;
            case R.id.tb_me_order_state:
                popOneHelper = new PopOneHelper(context);
                // The state picker lists DatePackerUtil.getTimeAllList(); this path sends the
                // label text as the state, whereas pull-down and the tabs send an empty state.
                popOneHelper.setListItem(DatePackerUtil.getTimeAllList());
                popOneHelper.setOnClickOkListener(new PopOneHelper.OnClickOkListener() {
                    private String stateValue;

                    @Override
                    public void onClickOk(String str) {
                        state_value.setText(str);
                        String startTime = starttime.getText().toString();
                        String endTime = endtime.getText().toString();
                        stateValue = state_value.getText().toString();
                        String jibie = jibie_value.getText().toString();
                        isgetMore = true;
                        pageIndex = 2;
                        getDate("1", stateValue, startTime, endTime, jibie,false);
                    }
                });
                popOneHelper.show(v);
                break;
            default:
                break;
        }
    }

    /**
     * Makes every source tab non-focusable, which lets requestFocus in onClick return false for
     * whichever tab is tapped next.
     */
    public void setyufocus() {
        quanbu_yu.setFocusable(false);
        quanbu_yu.setFocusableInTouchMode(false);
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
     * Hides the marker under every tab so only the one shown afterwards is visible.
     */
    public void setimageinv() {
        quanbu_xia.setVisibility(View.INVISIBLE);
        taobao_xia.setVisibility(View.INVISIBLE);
        jingdong_xia.setVisibility(View.INVISIBLE);
        ccjie_xia.setVisibility(View.INVISIBLE);
        mogujie_xia.setVisibility(View.INVISIBLE);
    }

    @Override
    public int getID() {
        return 0x15;
    }

    /**
     * Reads the outer goods_list field on every call, so it always shows the list that parseData
     * last stored there.
     */
    private class HomeListAdapter extends BaseAdapter {
        private BitmapUtils utils = new BitmapUtils(context);

        @Override
        public int getCount() {
            return goods_list.size();
        }

        @Override
        public Order getItem(int position) {
            return goods_list.get(position);
        }

        @Override
        public long getItemId(int position) {
            return position;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            ViewHolder holder;
            // Rows are inflated once and their child views cached in a ViewHolder set as the tag;
            // recycled rows reuse that holder instead of looking views up again.
            if (convertView == null) {
                convertView = View.inflate(context, R.layout.me_order_listview,
                        null);

                holder = new ViewHolder();
                holder.me_order_list_image = (ImageView) convertView
                        .findViewById(R.id.me_order_list_image);
                holder.me_order_list_type_image = (ImageView) convertView
                        .findViewById(R.id.me_order_list_type_image);
                holder.order_yongjin_dengji_img = (ImageView) convertView.findViewById(R.id.order_yongjin_dengji_img);
                holder.order_yongjin_dengji_name = (TextView) convertView.findViewById(R.id.order_yongjin_dengji_name);
                holder.me_order_list_name = (TextView) convertView
                        .findViewById(R.id.me_order_list_name);
                holder.me_yugushouru_value = (TextView) convertView
                        .findViewById(R.id.me_yugushouru_value);
                holder.me_jiesuanyongjin = (TextView) convertView
                        .findViewById(R.id.me_jiesuanyongjin);
                holder.order_create_time = (TextView) convertView
                        .findViewById(R.id.order_create_time);
                holder.order_end_time = (TextView) convertView
                        .findViewById(R.id.order_end_time);
                convertView.setTag(holder);
            } else {
                holder = (ViewHolder) convertView.getTag();
            }
            Order item = getItem(position);
            // The order state string picks the background colour and icon; each branch sets both,
            // and the last branch clears both, so a recycled row never keeps the previous order's
            // look.
            if (item.getOrder_state().equals("订单结算")) {
                holder.me_order_list_image.setBackgroundColor(Color.parseColor("#68b677"));
                holder.me_order_list_image.setImageResource(R.drawable.qdg_dingdan_yjs);

            } else if (item.getOrder_state().equals("订单付款")) {
                holder.me_order_list_image.setBackgroundColor(Color.parseColor("#fc555f"));
                holder.me_order_list_image.setImageResource(R.drawable.qdg_dingdan_yfk);

            } else if (item.getOrder_state().equals("订单失效")) {
                holder.me_order_list_image.setBackgroundColor(Color.parseColor("#989898"));
                holder.me_order_list_image.setImageResource(R.drawable.qdg_dingdan_ysx);

            } else {
                holder.me_order_list_image.setBackgroundColor(Color.TRANSPARENT);
                holder.me_order_list_image.setImageDrawable(null);
            }
            //显示等级
            if (item.getRank().equals("1")) {
                holder.order_yongjin_dengji_img.setImageResource(R.drawable.qdg_wdtd_xdj_1);
                holder.order_yongjin_dengji_name.setText("一级");
            } else if (item.getRank().equals("2")) {
                holder.order_yongjin_dengji_img.setImageResource(R.drawable.qdg_wdtd_xdj_2);
                holder.order_yongjin_dengji_name.setText("二级");
            } else if (item.getRank().equals("3")) {
                holder.order_yongjin_dengji_img.setImageResource(R.drawable.qdg_wdtd_xdj_3);
                holder.order_yongjin_dengji_name.setText("三级");
            } else if (item.getRank().equals("4")) {
                holder.order_yongjin_dengji_img.setImageResource(R.drawable.qdg_wdtd_xdj_4);
                holder.order_yongjin_dengji_name.setText("四级");
            } else {
                // Any rank outside "1" to "4" clears the rank icon and name so a recycled row
                // shows nothing stale.
                holder.order_yongjin_dengji_img.setImageDrawable(null);
                holder.order_yongjin_dengji_name.setText("");
            }
            //显示类型
            if (item.getOrder_type().equals("淘宝")) {
                holder.me_order_list_type_image.setImageResource(R.drawable.qdg_cp_icon_tb);
            } else if (item.getOrder_type().equals("天猫")) {
                holder.me_order_list_type_image.setImageResource(R.drawable.qdg_cp_icon_tm);
            } else if (item.getOrder_type().equals("京东")) {
                holder.me_order_list_type_image.setImageResource(R.drawable.qdg_cp_icon_jd);
            } else {
                // An order type other than the three listed clears the type icon for the same
                // reason.
                holder.me_order_list_type_image.setImageDrawable(null);
            }
            holder.me_order_list_name.setText(item.getGoods());
            holder.me_yugushouru_value.setText(item.getIncome());
            holder.me_jiesuanyongjin.setText(item.getSettlement_income());
            // Both times arrive as epoch seconds in string form; getStrTime turns them into
            // date-time text, and an empty time string yields null text.
            String stampToDate = getStrTime(item.getEstablish_time());
            holder.order_create_time.setText(stampToDate);
            String strTimeE = getStrTime(item.getEndtime());
            holder.order_end_time.setText(strTimeE);
            return convertView;
        }
    }

    /**
     * Holds one row's child views so getView finds them only when the row is first inflated.
     */
    static class ViewHolder {
        public ImageView me_order_list_image, me_order_list_type_image,
                order_yongjin_dengji_img;
        public TextView me_order_list_name, me_yugushouru_value,
                me_jiesuanyongjin, order_create_time, order_end_time, order_yongjin_dengji_name;
    }

    /**
     * Fetches one later page and appends it: page, state and range come from the caller, the level
     * from the label at call time, and the source from typesource when the query runs.
     */
    private void getMoreDataFromServer(final String page, final String order_state,
                                       final String yearString, final String date) {
        final String jibie = jibie_value.getText().toString();

        new MyHttpTask<String, List<Order>>() {

            @Override
            protected List<Order> doInBackground(String... params) {
                GlobalParams.CONTEXT = context;
                // The engine call takes its arguments in the order page, user, state, start, end,
                // source, level; the same order is used by getDate and getDate1.
                TestEngine testEngine = BeanFactory.getImpl(TestEngine.class);
                List<Order> serviceInfo = testEngine.getOrderlist(page, userid,
                        order_state, yearString, date, typesource, jibie);

                return serviceInfo;
            }

            @Override
            protected void onPreExecute() {

                super.onPreExecute();
            }

            @Override
            protected void onPostExecute(List<Order> result) {

                // A non-empty page is appended; an empty one clears isgetMore so later bottom hits
                // stop sending requests.
                if (result.size() > 0 && result != null) {
                    parseData(result, true);

                } else {
                    isgetMore = false;
                    PromptManager.showToast(context, "已经是最后一页了");
                }

                super.onPostExecute(result);
            }

        }.executeProxy();
    }

    /**
     * Page query with explicit filters; isMore chooses between replacing and appending in
     * parseData, and every caller here passes "1" with false, so the list is always replaced.
     */
    private void getDate(final String page, final String order_state,
                         final String yearString, final String date, final String jibie, final Boolean isMore) {

        new MyHttpTask<String, List<Order>>() {

            @Override
            protected List<Order> doInBackground(String... params) {
                GlobalParams.CONTEXT = context;
                TestEngine testEngine = BeanFactory.getImpl(TestEngine.class);
                List<Order> serviceInfo = testEngine.getOrderlist(page, userid,
                        order_state, yearString, date, typesource, jibie);

                return serviceInfo;
            }

            @Override
            protected void onPreExecute() {

                super.onPreExecute();
            }

            @Override
            protected void onPostExecute(List<Order> result) {

                // parseData runs before the empty check, so an empty result still replaces the
                // list with an empty one; the toast shows only when a pull-down spinner is still
                // running.
                parseData(result,isMore);
                if (orderList.isRefreshing()) {
                    orderList.onRefreshComplete();
                    if (result.size() == 0) {
                        PromptManager.showToast(context, "已是最新内容");
                    }
                }
                super.onPostExecute(result);
            }

        }.executeProxy();
    }


    /**
     * Loads the income summary for the stored user and current typesource; the cache expiry for
     * this request is set to 0 so an earlier cached response is not reused.
     */
    private void getMoney() {
        HttpUtils http = new HttpUtils();
        http.configCurrentHttpCacheExpiry(0);
        http.send(HttpRequest.HttpMethod.GET, "http://www.orders.example/index.php?s=/App/Order/sum",
                paramss(), new RequestCallBack<String>() {
                    @Override
                    public void onFailure(HttpException error, String msg) {
                        // A failed request only shows a toast; money and the labels keep their
                        // previous values.
                        PromptManager.showToast(context, "网络异常，请稍后重试");
                    }

                    @Override
                    public void onSuccess(ResponseInfo<String> response) {

                        // The body is parsed with fastjson into Money, and the balance is stored
                        // under "MONEY" in the userInfo preferences before the seven labels are
                        // filled.
                        String json = response.result.toString();
                        money = JSON.parseObject(json, Money.class);
                        SharedPreferences.Editor ed = sp.edit();
                        ed.putString("MONEY", money.getBalance());
                        ed.commit();
                        // Only the balance gets the ￥ prefix; the other fields are shown as
                        // received.
                        moneyValue.setText("￥" + money.getBalance());
                        lastshouru.setText(money.getLast());
                        currentestimatehouru.setText(money.getEffect());
                        currentbalanceshouru.setText(money.getCommission());
                        yesterdayestimateshouru.setText(money.getRmb());
                        yesterdayebalancehouru.setText(money.getCrmb());
                        zongestimateshouru.setText(money.getRevenue());
                    }
                });
    }

    /**
     * Builds the uid and source query parameters; uid is read from preferences again, so a missing
     * ID sends "0".
     */
    private RequestParams paramss() {
        RequestParams params = new RequestParams();
        int id = sp.getInt("ID", 0);
        String userid = Integer.toString(id);
        params.addQueryStringParameter("uid", userid);
        params.addQueryStringParameter("source", typesource);
        return params;
    }

    /**
     * Page-1 load used on resume: all filters come from the current label texts, and the loading
     * layout covers the list until the result arrives.
     */
    private void getDate1() {
        final String stateValue = state_value.getText().toString();
        final String startTime = starttime.getText().toString();
        final String endTime = endtime.getText().toString();
        final String jibie = jibie_value.getText().toString();
        mLayout.onLoading();
        new MyHttpTask<String, List<Order>>() {

            @Override
            protected List<Order> doInBackground(String... params) {
                GlobalParams.CONTEXT = context;
                TestEngine testEngine = BeanFactory.getImpl(TestEngine.class);
                List<Order> serviceInfo = testEngine.getOrderlist("1", userid,
                        stateValue, startTime, endTime, typesource, jibie);

                return serviceInfo;
            }

            @Override
            protected void onPreExecute() {
                super.onPreExecute();

            }

            @Override
            protected void onPostExecute(List<Order> result) {
                // An empty result leaves goods_list and the adapter as they were and only shows a
                // toast; either way the loading layout is switched to done.
                if (result.size() > 0 && result != null) {
                    parseData(result, false);
                    mLayout.onDone();
                } else {
                    PromptManager.showToast(context, "暂无商品");
                    mLayout.onDone();
                }
                super.onPostExecute(result);
            }

        }.executeProxy();
    }

    // 解析数据
    protected void parseData(List<Order> result, boolean isMore) {

        // Only the last element decides whether more pages exist: goods "0" there clears mMoreUrl,
        // anything else sets it; an empty result leaves mMoreUrl unchanged.
        if (result.size() > 0){
            int leng = result.size() - 1;
            if(result.get(leng).getGoods().equals("0")){
                mMoreUrl = null;
            }else{
                mMoreUrl = "1";
            }
        }

        // Fresh query: the result list itself becomes goods_list and a new adapter is attached.
        // Load-more: the page is cast to ArrayList, added to the current list and the existing
        // adapter notified, so a fresh query must have created the adapter first.
        if (!isMore) {
            goods_list = result;
            homeListAdapter = new HomeListAdapter();
            orderList.setAdapter(homeListAdapter);
        } else {
            ArrayList<Order> goods = (ArrayList<Order>) result;
            goods_list.addAll(goods);
            homeListAdapter.notifyDataSetChanged();
        }
    }

    /**
     * Moves today's DAY_OF_YEAR back by past days; a default Calendar is lenient, so a negative
     * day rolls into the previous year, e.g. day 10 minus 30 gives day -20, which becomes 11
     * December of the year before.
     */
    public static String getPastDate(int past) {
        Calendar calendar = Calendar.getInstance();
        calendar.set(Calendar.DAY_OF_YEAR, calendar.get(Calendar.DAY_OF_YEAR)
                - past);
        Date today = calendar.getTime();
        SimpleDateFormat df = new SimpleDateFormat("yyyy-MM-dd");
        String result = df.format(today);
        return result;
    }

    /**
     * Turns a string of Unix seconds into local yyyy-MM-dd HH:mm:ss text by multiplying by 1000
     * for Date; "60" is 1970-01-01 00:01:00 in UTC, shifted to the device zone.
     */
    public static String getStrTime(String cc_time) {
        String re_StrTime = null;

        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        // 例如：cc_time=1291778220
        if (!cc_time.equals("")) {
            long lcc_time = Long.valueOf(cc_time);
            re_StrTime = sdf.format(new Date(lcc_time * 1000L));
        }

        return re_StrTime;

    }

}
