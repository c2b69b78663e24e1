/*
 * Shows one team member's orders and income totals. init reads the member from the bundle, fills
 * the header and wires the list. onResume then loads page 1 and the money summary. Order pages
 * come from TestEngine.getOrderlist on a background task, built from the user id, the source code
 * in typesource and the state, date and level filters; parseData either replaces goods_list and
 * sets a new adapter or appends to it. Paging is shared state: pageIndex names the next page, each
 * non-empty page sets mMoreUrl from its last order, and isgetMore turns off once a page comes back
 * empty.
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
import com.melsalix.qudaoge.bean.RegistRsukt;
import com.melsalix.qudaoge.engine.TestEngine;
import com.melsalix.qudaoge.util.BeanFactory;
import com.melsalix.qudaoge.util.PromptManager;
import com.melsalix.qudaoge.util.timeUtils.util.DatePackerUtil;
import com.melsalix.qudaoge.util.timeUtils.util.PopBirthHelper;
import com.melsalix.qudaoge.util.timeUtils.util.PopOneHelper;
import com.melsalix.qudaoge.view.manager.BaseUI;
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

import myinterfacepictureupload.ZQRoundOvalImageView;

public class MetuanduiOrder extends BaseUI {

	/**
	 * Member whose orders are shown, read from the bundle's "goods" entry; its id, photo, name,
	 * rank and agent flags feed the header, and its id goes into every request.
	 */
	private RegistRsukt data;
	private SharedPreferences sp;
	private TextView tuanduilist_name;
	private TextView tuanduilist_count;
	private ImageView tuanduilist_jiebie;
	private PopOneHelper popOneHelper;
	private String jibie;
	private TextView jibie_value;
	private LinearLayout dengji;
	private TextView state_value;
	private LinearLayout state;
	private ZQRoundOvalImageView tuanduilist_pic;
	private ImageButton back_ding;
	private DefaultLoadingLayout mLayout;
	private TextView endtime;
	private TextView starttime;
	private TextView yesterdayestimateshouru;
	private TextView yesterdayebalancehouru;
	private TextView zongestimateshouru;
	private TextView currentestimatehouru;
	private TextView currentbalanceshouru;
	private TextView lastshouru;
	private PopBirthHelper popBirthHelper;
	private TextView moneyValue;
	private PullToRefreshListView orderList;
	private HomeListAdapter homeListAdapter;
	/**
	 * Set to false when a load-more returns nothing, which stops further page requests. It is set
	 * back to true by a pull-down, a resume, a source switch and by every date, level or state pick.
	 */
	private boolean isgetMore = true;
	/**
	 * Backing list the adapter reads; parseData replaces it on a first page and appends to it on
	 * later pages, and a replace always comes with a new adapter.
	 */
	private List<Order> goods_list = new ArrayList<Order>();
	/**
	 * Next page to request. Page 1 always comes from getDate or getDate1, so every reset sets this
	 * to 2, and each sent page request increments it.
	 */
	private int pageIndex = 2;
	private String userid;
	/**
	 * The date 30 days before today as yyyy-MM-dd, computed once in init; it is endtime's default
	 * text and the end-date argument of tab and pull-down loads.
	 */
	private String date;
	/**
	 * Used only as a flag: null once a page's last order has goods "0", which blocks further page
	 * requests, and "1" after any other non-empty page.
	 */
	private String mMoreUrl;
	/**
	 * Source code sent as "source" with both the order list and the money totals; "5" belongs to
	 * the all-sources tab, and each source tab overwrites it.
	 */
	private String typesource="5";
	private Money money;
	private RelativeLayout quanbu_yu;
	private RelativeLayout taobao_yu;
	private RelativeLayout tjingdong_yu;
	private RelativeLayout ccjie_yu;
	private RelativeLayout mogujie_yu;
	private RelativeLayout si_yu;
	private ImageView quanbu_xia;
	private ImageView taobao_xia;
	private ImageView jingdong_xia;
	private ImageView ccjie_xia;
	private ImageView mogujie_xia;
	private ImageView si_xia;
	private Button tixian;
	/**
	 * Today's date as yyyy-MM-dd, set in init; starttime's default text and the start-date
	 * argument of tab and pull-down loads.
	 */
	private String yearString;


	public MetuanduiOrder(Context context, Bundle bundle) {
		super(context, bundle);
	}



	@Override
	public void init() {
		// data is dereferenced below without a null check, so the bundle must carry a RegistRsukt
		// under "goods".
		if (bundle != null) {
			data = new RegistRsukt();
			data = (RegistRsukt) bundle.getSerializable("goods");
		}
		showInMiddle = (ViewGroup) View.inflate(context,
				R.layout.tb_me_tuandui_order, null);
		moneyValue = (TextView) findViewById(R.id.me_order_money);

		tuanduilist_pic = (ZQRoundOvalImageView) findViewById(R.id.me_tuanduilist_pic);
		tuanduilist_name = (TextView) findViewById(R.id.me_tuanduilist_name);
		tuanduilist_count = (TextView) findViewById(R.id.me_tuanduilist_count);
		tuanduilist_jiebie = (ImageView) findViewById(R.id.me_tuanduilist_jiebie);
		tuanduilist_pic.setW(20);
		tuanduilist_pic.setH(20);
		// With a photo name, BitmapUtils loads the image base address plus that name into the
		// round view; without one the default picture is shown.
		if (data.getPhoto() != null) {
			BitmapUtils utils = new BitmapUtils(context);
			utils.display(tuanduilist_pic,
					"http://img.shopguide.example/" + data.getPhoto());
		} else {
			tuanduilist_pic
					.setImageResource(R.drawable.qudaoge_me__bang_default_pic);
		}
		tuanduilist_name.setText(data.getUsername());
		// Ranks "1" to "4" each pick a level badge; any other value leaves the layout's image, and
		// a null rank would throw here.
		if (data.getRank().equals("1")) {
			tuanduilist_jiebie.setImageResource(R.drawable.qdg_wdtd_dldj_1);
		} else if (data.getRank().equals("2")) {
			tuanduilist_jiebie.setImageResource(R.drawable.qdg_wdtd_dldj_2);
		} else if (data.getRank().equals("3")) {
			tuanduilist_jiebie.setImageResource(R.drawable.qdg_wdtd_dldj_3);
		} else if (data.getRank().equals("4")) {
			tuanduilist_jiebie.setImageResource(R.drawable.qdg_wdtd_dldj_4);
		}
		// The agent label is set only when isdaili is "1"; zdaili "1" then picks one text and any
		// other value the second. Otherwise the layout's text stays.
		if (data.getIsdaili().equals("1")) {
			if (data.getZdaili().equals("1")) {
				tuanduilist_count.setText("区域总代");
			} else {
				tuanduilist_count.setText("推广大使");
			}
		}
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
		// Wraps the list in a loading layout that getDate1 switches between its loading and done
		// states.
		mLayout = SmartLoadingLayout
				.createDefaultLayout(context, orderList);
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
		back_ding = (ImageButton) findViewById(R.id.back_ding);
		sp = context.getSharedPreferences("userInfo", Context.MODE_PRIVATE);

		// The member id becomes the string userid, sent with every order-list request.
		int id = data.getId();
		userid = Integer.toString(id);
		date = getPastDate(30);
		Calendar c = Calendar.getInstance();
		Date today = c.getTime();
		SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd");
		String result = format.format(today);
		yearString = result;
		// Read once from the layout's initial text. Later level picks change only jibie_value, so
		// tab switches keep sending this first value.
		jibie = jibie_value.getText().toString();
		// starttime shows today and endtime the date 30 days earlier; pull-up, scrolling, the
		// pickers and getDate1 read these labels as the start and end dates.
		starttime.setText(yearString);
		endtime.setText(date);

		orderList
				.setOnRefreshListener(new PullToRefreshBase.OnRefreshListener2<ListView>() {
					private String stateValue;

					// Resets paging, restores the default dates and sends the shown state and level, then
					// reloads page 1. The size check runs before the new request returns, so it
					// sees the previous list. The spinner is always closed after a fixed
					// one-second delay.
					@Override
					public void onPullDownToRefresh(
							PullToRefreshBase<ListView> refreshView) {
						isgetMore = true;
						pageIndex = 2;
						starttime.setText(yearString);
						endtime.setText(date);
						getDate("1", state_value.getText().toString(), yearString, date,
								jibie_value.getText().toString(), false);

						if (goods_list.size() > 0
								&& goods_list != null) {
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
									PromptManager.showToast(context, "已是最新内容");

								}

							}, 1000);
						}

					}

					// Page requests are sent only while isgetMore is true, but pageIndex advances
					// on every pull-up while mMoreUrl is set. The spinner is closed after one
					// second.
					@Override
					public void onPullUpToRefresh(
							PullToRefreshBase<ListView> refreshView) {
						if (mMoreUrl != null) {
							String page = Integer.toString(pageIndex);
							if (isgetMore) {
								String startTime = starttime.getText()
										.toString();
								String endTime = endtime.getText()
										.toString();
								stateValue = state_value.getText().toString();
								getMoreDataFromServer(page, stateValue,
										startTime, endTime, jibie_value.getText().toString());
								// pageIndex advances as soon as the request is sent, not when it
								// returns, so a second pull-up before the first response asks for
								// the following page.
								pageIndex++;
							}

							if (goods_list.isEmpty()) {
								orderList.postDelayed(new Runnable() {

									@Override
									public void run() {
										orderList.onRefreshComplete();
									}

								}, 1000);
							}
							if (goods_list.size() > 0
									&& goods_list != null) {
								orderList.postDelayed(new Runnable() {

									@Override
									public void run() {
										orderList.onRefreshComplete();
									}

								}, 1000);

							}

						} else {
							orderList.postDelayed(new Runnable() {

								@Override
								public void run() {
									orderList.onRefreshComplete();
									PromptManager.showToast(context, "最后一页了");

								}

							}, 1000);

						}

					}
				});
		orderList.setOnScrollListener(new AbsListView.OnScrollListener() {
			private String stateValue;

			@Override
			public void onScrollStateChanged(AbsListView view, int scrollState) {
				// Fires once scrolling stops with the last row visible. It shows the back-to-top
				// button and, like a pull-up, requests pageIndex with the labels' filters while
				// mMoreUrl and isgetMore both allow it.
				if (scrollState == SCROLL_STATE_IDLE
						&& view.getLastVisiblePosition() == (view.getCount() - 1)) {
					back_ding.setVisibility(View.VISIBLE);
					if (mMoreUrl != null) {
						String page = Integer.toString(pageIndex);
						if (isgetMore) {
							String startTime = starttime.getText()
									.toString();
							String endTime = endtime.getText()
									.toString();
							stateValue = state_value.getText().toString();
							// Reads the level label; this local hides the jibie field, which holds
							// only the label's initial text.
							String jibie = jibie_value.getText().toString();
							getMoreDataFromServer(page, stateValue, startTime,
									endTime, jibie);
							pageIndex++;
						}
					} else {

						PromptManager.showToast(context, "最后一页了");
					}

				}
			}

			@Override
			public void onScroll(AbsListView view, int firstVisibleItem,
					int visibleItemCount, int totalItemCount) {

			}
		});

	}

	@Override
	public void onResume() {
		// Paging is reset before page 1 and the totals reload, so a load-more that stopped earlier
		// works again after a resume.
		isgetMore = true;
		pageIndex = 2;
		getDate1();
		getMoney();
		super.onResume();
	}

	@Override
	public void setListener() {
		// All ten views are handled by onClick through this screen's click listener.
		starttime.setOnClickListener(this);
		endtime.setOnClickListener(this);
		state.setOnClickListener(this);
		back_ding.setOnClickListener(this);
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
		case R.id.tb_goods_source_taobao_yu:// 淘宝
			// requestFocus returns false when the tab cannot take focus, and only then does the
			// branch run; the branch makes every tab non-focusable, so later taps on any tab reach
			// it again.
			boolean taobao=taobao_yu.requestFocus();
			if (!taobao) {
				setyufocus();
				setimageinv();
				taobao_yu.setFocusable(false);
				taobao_yu.setFocusableInTouchMode(false);
				taobao_xia.setVisibility(View.VISIBLE);
				// Each tab branch stores its own code here ("9", "1", "2", "3" or "5"), resets
				// paging and refreshes the totals. It then requests page 1 with an empty state,
				// the default dates and the initial level, leaving the picker labels unchanged.
				typesource = "9";
				isgetMore = true;
				pageIndex = 2;
				getMoney();
				getDate("1", "", yearString, date, jibie, false);
			}
			
			break;
		case R.id.tb_goods_source_tjingdong_yu:// 京东
			boolean tjingdong=tjingdong_yu.requestFocus();
			if (!tjingdong) {
				setyufocus();
				setimageinv();
				tjingdong_yu.setFocusable(false);
				tjingdong_yu.setFocusableInTouchMode(false);
				jingdong_xia.setVisibility(View.VISIBLE);
				typesource = "1";
				isgetMore = true;
				pageIndex = 2;
				getMoney();
				getDate("1", "", yearString, date, jibie, false);
			}
			
			break;
		case R.id.tb_goods_source_ccjie_yu:
			boolean ccjie=ccjie_yu.requestFocus();
			if (!ccjie) {
				setyufocus();
				setimageinv();
				ccjie_yu.setFocusable(false);
				ccjie_yu.setFocusableInTouchMode(false);
				ccjie_xia.setVisibility(View.VISIBLE);
				typesource = "2";
				isgetMore = true;
				pageIndex = 2;
				getMoney();
				getDate("1", "", yearString, date, jibie, false);
			}	
			
			break;
		case R.id.tb_goods_source_mogujie_yu:// 蘑菇街
			boolean mogujie=mogujie_yu.requestFocus();
			if (!mogujie) {
				setyufocus();
				setimageinv();
				mogujie_yu.setFocusable(false);
				mogujie_yu.setFocusableInTouchMode(false);
				mogujie_xia.setVisibility(View.VISIBLE);
				typesource = "3";
				isgetMore = true;
				pageIndex = 2;
				getMoney();
				getDate("1", "", yearString, date, jibie, false);
			}	
			
			break;
		case R.id.back_ding:
			// Jumps the inner ListView to the first row and hides the button until the scroll
			// listener shows it again.
			orderList.getRefreshableView().setSelection(0);
			back_ding.setVisibility(View.INVISIBLE);
			break;
		case R.id.tb_goods_source_quanbu_yu:// 全部
			boolean quanbu=taobao_yu.requestFocus();
			if (!quanbu) {
				setyufocus();
				setimageinv();
				quanbu_yu.setFocusable(false);
				quanbu_yu.setFocusableInTouchMode(false);
				quanbu_xia.setVisibility(View.VISIBLE);
				typesource = "5";
				isgetMore = true;
				pageIndex = 2;
				getMoney();
				getDate("1", "", yearString, date, jibie, false);
			}
			break;
		case R.id.tb_me_order_endtime:// 订单结束日期
			// A new picker is built on each tap. On OK the chosen date becomes the end label,
			// paging resets and page 1 reloads with all four labels' current values.
			popBirthHelper = new PopBirthHelper(context);
			popBirthHelper
					.setOnClickOkListener(new PopBirthHelper.OnClickOkListener() {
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
							getDate("1", stateValue, startTime, endTime, jibie,
									false);
						}
					});
			popBirthHelper.show(v);
			break;
		case R.id.tb_me_order_starttime:// 订单开始日期
			// Same flow as the end date, but the chosen date replaces the start label.
			popBirthHelper = new PopBirthHelper(context);
			popBirthHelper
					.setOnClickOkListener(new PopBirthHelper.OnClickOkListener() {
						private String stateValue;

						@Override
						public void onClickOk(String birthday) {
							starttime.setText(birthday);
							String startTime = starttime.getText().toString();
							String endTime = endtime.getText().toString();
							stateValue = state_value.getText().toString();
							String jibie = jibie_value.getText().toString();
							isgetMore = true;
							pageIndex = 2;
							getDate("1", stateValue, startTime, endTime, jibie,
									false);
						}
					});
			popBirthHelper.show(v);
			break;
		case R.id.tb_me_order_jibie:// 等级
			popOneHelper = new PopOneHelper(context);
			// Level choices come from DatePackerUtil. On OK only the label changes, not the jibie
			// field, and page 1 reloads with the labels' filters.
			popOneHelper.setListItem(DatePackerUtil.getqudaodengji());
			popOneHelper.setOnClickOkListener(new PopOneHelper.OnClickOkListener() {
				private String stateValue;

				@Override
				public void onClickOk(String value) {
					jibie_value.setText(value);
					String startTime = starttime.getText().toString();
					String endTime = endtime.getText().toString();
					stateValue = state_value.getText().toString();
					String jibie = jibie_value.getText().toString();
					isgetMore = true;
					pageIndex = 2;
					getDate("1", stateValue, startTime, endTime, jibie, false);
				}

			});
			popOneHelper.show(v);
			break;
		case R.id.tb_me_order_state:// 订单状态
			popOneHelper = new PopOneHelper(context);
			// State choices come from DatePackerUtil; on OK the state label changes, paging resets
			// and page 1 reloads with all four labels.
			popOneHelper.setListItem(DatePackerUtil.getTimeAllList());
			popOneHelper.setOnClickOkListener(new PopOneHelper.OnClickOkListener() {
				private String stateValue;

				@Override
				public void onClickOk(String value) {
					state_value.setText(value);
					String startTime = starttime.getText().toString();
					String endTime = endtime.getText().toString();
					stateValue = state_value.getText().toString();
					String jibie = jibie_value.getText().toString();
					isgetMore = true;
					pageIndex = 2;
					getDate("1", stateValue, startTime, endTime, jibie, false);
				}

			});
			popOneHelper.show(v);
			break;
		default:
			break;
		}

	}

	/**
	 * Clears focusability on all five source tabs, so the tapped tab's requestFocus check fails on
	 * later taps.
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
 * Hides all five tab indicators; the tapped tab then shows only its own.
 */
public void setimageinv(){
	quanbu_xia.setVisibility(android.view.View.INVISIBLE);
	taobao_xia.setVisibility(android.view.View.INVISIBLE);
	jingdong_xia.setVisibility(android.view.View.INVISIBLE);
	ccjie_xia.setVisibility(android.view.View.INVISIBLE);
	mogujie_xia.setVisibility(android.view.View.INVISIBLE);
	}

	@Override
	public int getID() {
		return 28;
	}

	/**
	 * Fetches one more page on a background task. The parameters yearString and date hide the
	 * fields of those names and carry the start and end labels' text.
	 */
	private void getMoreDataFromServer(final String page,
			final String order_state, final String yearString,
			final String date, final String jibie) {
		new MyHttpTask<String, List<Order>>() {
			@Override
			protected List<Order> doInBackground(String... params) {
				GlobalParams.CONTEXT = context;
				TestEngine testEngine = BeanFactory.getImpl(TestEngine.class);
				List<Order> serviceInfo = testEngine.getOrderlist(page,
						userid, order_state, yearString, date,typesource,jibie);
				return serviceInfo;
			}

			@Override
			protected void onPreExecute() {
				super.onPreExecute();
			}

			@Override
			protected void onPostExecute(List<Order> result) {
				// A non-empty page is appended through parseData. An empty one sets isgetMore to
				// false, so pull-up and scrolling stop sending requests until a reset.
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
	 * Page loader for tabs, pickers and pull-down. With isMore false, parseData replaces
	 * goods_list, so an empty result empties the list while mMoreUrl keeps its previous value.
	 */
	private void getDate(final String page, final String order_state,
			final String yearString, final String date, final String jibie,
			final Boolean isMore) {
		new MyHttpTask<String, List<Order>>() {
			@Override
			protected List<Order> doInBackground(String... params) {
				GlobalParams.CONTEXT = context;
				TestEngine testEngine = BeanFactory.getImpl(TestEngine.class);
				List<Order> serviceInfo = testEngine.getOrderlist(page,
						userid, order_state, yearString, date,typesource,jibie);
				return serviceInfo;
			}

			@Override
			protected void onPreExecute() {
				super.onPreExecute();
			}

			@Override
			protected void onPostExecute(List<Order> result) {
				parseData(result, isMore);
				super.onPostExecute(result);
			}
		}.executeProxy();
	}

	/**
	 * Fetches income totals for the member and the current source. A cache expiry of 0 keeps
	 * HttpUtils from reusing a cached response, so each resume or tab switch asks the server
	 * again. A failure is ignored and the six labels keep their old values.
	 */
	private void getMoney() {
		HttpUtils http = new HttpUtils();
		http.configCurrentHttpCacheExpiry(0);
		http.send(HttpRequest.HttpMethod.GET,
				"http://www.shopguide.example/index.php?s=/App/Order/sum", paramss(),
				new RequestCallBack<String>() {

					@Override
					public void onFailure(HttpException arg0, String arg1) {
					}

					@Override
					public void onSuccess(ResponseInfo<String> arg0) {
						String json = arg0.result.toString();
						// The JSON body is parsed into Money, and each getter fills one of the six
						// income labels.
						money = JSON.parseObject(json, Money.class);
						lastshouru.setText(money.getLast());// 上月实际收入
						currentestimatehouru.setText(money.getEffect()); // 本月预估收入
						currentbalanceshouru.setText(money.getCommission()); // 本月实际收入
						yesterdayestimateshouru.setText(money.getRmb());// 昨日预估收入
						yesterdayebalancehouru.setText(money.getCrmb());// 昨日实际收入
						zongestimateshouru.setText(money.getRevenue());// 总收入
						
					}
				});

	}

	/**
	 * Builds the query from data's id as uid and typesource as source at call time, so the tab
	 * branches set typesource before calling getMoney.
	 */
	private RequestParams paramss() {
		RequestParams params = new RequestParams();
		int id = data.getId();
		String userid = Integer.toString(id);
		params.addQueryStringParameter("uid", userid);
		params.addQueryStringParameter("source", typesource);
		return params;

	}
	/**
	 * First load when the screen resumes. It shows the loading layout, requests page 1 with the
	 * state, dates and level the pickers show, and ends the loading layout whether or not orders came
	 * back.
	 */
	private void getDate1() {
		// Filter values are captured into finals before the task starts; the background step sends
		// them with page "1".
		final String stateValue = state_value.getText().toString();
		final String startTime = starttime.getText().toString();
		final String endTime = endtime.getText().toString();
		final String level = jibie_value.getText().toString();
		mLayout.onLoading();
		new MyHttpTask<String, List<Order>>() {
			@Override
			protected List<Order> doInBackground(String... params) {
				GlobalParams.CONTEXT = context;
				TestEngine testEngine = BeanFactory.getImpl(TestEngine.class);
				List<Order> serviceInfo = testEngine.getOrderlist("1",
						userid, stateValue, startTime, endTime,typesource,level);
				return serviceInfo;
			}

			@Override
			protected void onPreExecute() {
				super.onPreExecute();
			}

			@Override
			protected void onPostExecute(List<Order> result) {
				// Both branches end the loading layout; an empty result also shows a toast and
				// leaves the list as it was.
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

	/**
	 * Only the last order of a non-empty page decides paging: goods "0" clears mMoreUrl. For
	 * example, a page of 10 whose tenth order has goods "0" stops paging, and an empty page leaves
	 * mMoreUrl unchanged.
	 */
	protected void parseData(List<Order> result, boolean isMore) {
		if (result.size() > 0) {
			int leng = result.size() - 1;
			if (result.get(leng).getGoods().equals("0")) {
				mMoreUrl = null;
			} else {
				mMoreUrl = "1";
			}

		}
		if (!isMore) {
			
			// Replacing the list needs a new adapter set on the list. Appending only notifies the
			// existing adapter, which comes from an earlier first-page load, and casts the result
			// to ArrayList.
			goods_list = (List<Order>) result;
			homeListAdapter = new HomeListAdapter();
			orderList.setAdapter(homeListAdapter);
		} else {
			ArrayList<Order> goods = (ArrayList<Order>) result;
			goods_list.addAll(goods);
			homeListAdapter.notifyDataSetChanged();
		}
	}

	/**
	 * Subtracts past from the day of the year. Calendar's default lenient mode rolls back into the
	 * previous year when needed: day 10 minus 30 lands 20 days before that year's start. The
	 * result is formatted as yyyy-MM-dd.
	 */
	public static String getPastDate(int past) {
		Calendar calendar = Calendar.getInstance();
		calendar.set(Calendar.DAY_OF_YEAR, calendar.get(Calendar.DAY_OF_YEAR)
				- past);
		Date today = calendar.getTime();
		SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd");
		String result = format.format(today);
		return result;
	}

	/**
	 * Adapter over goods_list; parseData builds a new one, with its own BitmapUtils, each time it
	 * replaces the list.
	 */
	private class HomeListAdapter extends BaseAdapter {

		private BitmapUtils utils;

		public HomeListAdapter() {
			super();
			utils = new BitmapUtils(context);
		}

		@Override
		public int getCount() {
			// Reads the field at call time, so the count follows whichever list parseData last
			// stored.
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
			ViewHolder ih = null;
			// A row is inflated only when no recycled view is offered; its child views are cached
			// in a ViewHolder tag and looked up from it afterwards.
			if (convertView == null) {
				convertView = View.inflate(context,
						R.layout.me_order_listview, null);
				ih = new ViewHolder();
				ih.me_order_list_image = (ImageView) convertView
						.findViewById(R.id.me_order_list_image);
				ih.order_yongjin_dengji_img = (ImageView) convertView
						.findViewById(R.id.order_yongjin_dengji_img);
				ih.me_order_list_type_image = (ImageView) convertView
						.findViewById(R.id.me_order_list_type_image);
				ih.order_yongjin_dengji_name = (TextView) convertView
						.findViewById(R.id.order_yongjin_dengji_name);
				ih.me_order_list_name = (TextView) convertView
						.findViewById(R.id.me_order_list_name);
				ih.me_yugushouru_value = (TextView) convertView
						.findViewById(R.id.me_yugushouru_value);
				ih.me_jiesuanyongjin = (TextView) convertView
						.findViewById(R.id.me_jiesuanyongjin);
				ih.order_create_time = (TextView) convertView
						.findViewById(R.id.order_create_time);
				ih.order_end_time = (TextView) convertView
						.findViewById(R.id.order_end_time);
				convertView.setTag(ih);
			} else {
				ih = (ViewHolder) convertView.getTag();
			}
			Order item = getItem(position);
			// Three state strings set the row's background colour and icon. Rows are recycled, so
			// a state outside these three keeps the image a previous row set; the same holds for
			// rank and type below.
			if (item.getOrder_state().equals("订单结算")) {
				ih.me_order_list_image.setBackgroundColor(Color
						.parseColor("#68b677"));
				ih.me_order_list_image
						.setImageResource(R.drawable.qdg_dingdan_yjs);
			} else if (item.getOrder_state().equals("订单付款")) {
				ih.me_order_list_image.setBackgroundColor(Color
						.parseColor("#fc555f"));
				ih.me_order_list_image
				.setImageResource(R.drawable.qdg_dingdan_yfk);
			} else if (item.getOrder_state().equals("订单失效")) {
				ih.me_order_list_image.setBackgroundColor(Color
						.parseColor("#989898"));
				ih.me_order_list_image
				.setImageResource(R.drawable.qdg_dingdan_ysx);
			}
			// Ranks "1" to "4" set both the badge image and the level name text.
			if (item.getRank().equals("1")) {
				ih.order_yongjin_dengji_img
						.setImageResource(R.drawable.qdg_wdtd_xdj_1);
				ih.order_yongjin_dengji_name.setText("一级");
			} else if (item.getRank().equals("2")) {
				ih.order_yongjin_dengji_img
						.setImageResource(R.drawable.qdg_wdtd_xdj_2);
				ih.order_yongjin_dengji_name.setText("二级");
			} else if (item.getRank().equals("3")) {
				ih.order_yongjin_dengji_img
						.setImageResource(R.drawable.qdg_wdtd_xdj_3);
				ih.order_yongjin_dengji_name.setText("三级");
			} else if (item.getRank().equals("4")) {
				ih.order_yongjin_dengji_img
						.setImageResource(R.drawable.qdg_wdtd_xdj_4);
				ih.order_yongjin_dengji_name.setText("四级");
			}

			// Three order type strings each pick a source icon.
			if (item.getOrder_type().equals("淘宝")) {
				ih.me_order_list_type_image
						.setImageResource(R.drawable.qdg_cp_icon_tb);
			} else if (item.getOrder_type().equals("天猫")) {
				ih.me_order_list_type_image
						.setImageResource(R.drawable.qdg_cp_icon_tm);
			} else if (item.getOrder_type().equals("京东")) {
				ih.me_order_list_type_image
						.setImageResource(R.drawable.qdg_cp_icon_jd);
			}
			ih.me_order_list_name.setText(item.getGoods());
			ih.me_yugushouru_value.setText(item.getIncome());
			ih.me_jiesuanyongjin.setText(item.getSettlement_income());

			// Both timestamps go through getStrTime, so an empty value shows as null text.
			String stampToDate = getStrTime(item.getEstablish_time());
			ih.order_create_time.setText(stampToDate);
			String strTimeE = getStrTime(item.getEndtime());
			ih.order_end_time.setText(strTimeE);

			return convertView;
		}

	}

	/**
	 * Holds the nine child views of one row, so getView does not look them up again on recycled
	 * rows.
	 */
	static class ViewHolder {
		public ImageView me_order_list_image;
		public ImageView order_yongjin_dengji_img;
		public ImageView me_order_list_type_image;
		public TextView order_yongjin_dengji_name;
		public TextView me_order_list_name;
		public TextView me_yugushouru_value;
		public TextView me_jiesuanyongjin;
		public TextView order_create_time;
		public TextView order_end_time;
	}

	/**
	 * Converts a Unix time in seconds to yyyy-MM-dd HH:mm:ss in the default time zone;
	 * "1291778220" becomes 1291778220000 ms before formatting. An empty string returns null.
	 * Non-numeric text makes Long.valueOf throw NumberFormatException, and null input throws on
	 * equals.
	 */
	public static String getStrTime(String cc_time) {
		String re_StrTime = null;
		// 例如：cc_time=1291778220
		SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
		if(!cc_time.equals(""))
		{
		long lcc_time = Long.valueOf(cc_time);
		re_StrTime = sdf.format(new Date(lcc_time * 1000L));
		}
		return re_StrTime;

	}
}
