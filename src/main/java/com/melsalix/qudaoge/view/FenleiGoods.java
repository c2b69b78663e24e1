/*
 * Shows a paged, pull-to-refresh list of goods for one category or search term, fetched through
 * TestEngine.getFenleiGoodsInfo with a source code, a page number and the bundle's search name.
 * onResume and the source tabs load page "1" through getDate or getDate1, and pull-down reloads it
 * through getDate1, while pull-up or scrolling to the end fetch the next page through
 * getMoreDataFromServer. Every successful load goes through parseData, which either replaces
 * goods_list with a fresh adapter or appends and notifies, and also decides from the last item
 * whether more pages exist. The fields pageNumber, isgetMore, mMoreUrl and typesource are shared
 * by these paths, so a tab must set typesource before it reloads for later pages to follow the
 * same source.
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
import com.lidroid.xutils.HttpUtils;
import com.lidroid.xutils.exception.HttpException;
import com.lidroid.xutils.http.ResponseInfo;
import com.lidroid.xutils.http.callback.RequestCallBack;
import com.lidroid.xutils.http.client.HttpRequest;

import java.util.ArrayList;
import java.util.List;

import me.rawn_hwang.library.widgit.DefaultLoadingLayout;
import me.rawn_hwang.library.widgit.SmartLoadingLayout;

public class FenleiGoods extends BaseUI {
	/**
	 * 列表
	 */
	private PullToRefreshListView tb_gengxin_list;
	/**
	 * 分页
	 */
	private int pageNumber = 2;
	/**
	 * 更新数量
	 */
	private TextView gengxi_title_count;
	/**
	 * 商品集合
	 */
	private List<Good> goods_list = new ArrayList<Good>();
	/**
	 * 是否还能加载更多
	 */
	private boolean isgetMore = true;
	/**
	 * Used only as a flag: null once the last item of a page has name "0", meaning no further
	 * page, otherwise "1"; the string itself is never used as an address.
	 */
	private String mMoreUrl;
	private TextView tb_gengxi_title_tit;
	/**
	 * 进度条
	 */
	private ProgressBar progressBar;
	/**
	 * 回到顶部按钮
	 */
	private ImageButton back_ding;

	/**
	 * Set to 1 by init and to 2 when a row is clicked; onResume reloads page "1" only while it is
	 * 1, so coming back from a product screen keeps the already loaded list.
	 */
	private int isFalse;
	/**
	 * Created anew by each first-page parseData; load-more and onResume only notify it, so a first
	 * page must have arrived before either of them runs.
	 */
	private GengXinListAdapter gengXinListAdapter;

	private DefaultLoadingLayout mLayout;

	/**
	 * 淘宝遇
	 */
	private RelativeLayout taobao_yu;
	/**
	 * Source tab containers; each click handler asks its tab for focus to decide whether to
	 * switch.
	 */
	private RelativeLayout tjingdong_yu;
	private RelativeLayout ccjie_yu;
	private RelativeLayout mogujie_yu;

	/**
	 * 淘宝下
	 */
	private ImageView taobao_xia;
	/**
	 * Marker images under the tabs; a tab click hides all four and shows only its own.
	 */
	private ImageView jingdong_xia;
	private ImageView ccjie_xia;
	private ImageView mogujie_xia;

	/**
	 * Source code sent to the engine: "0", "2", "3" or "4" from the tabs, starting at "0" so the
	 * first load uses the first tab.
	 */
	private String typesource  = "0";

	/**
	 * Read on every row bind; "DAILISTATE" equal to "1" shows the commission line.
	 */
	private SharedPreferences sp;

	/**
	 * Taken from the bundle's "title"; onResume fetches the carousel only when it equals "今日更新".
	 */
	private String title;

	/**
	 * Taken from the bundle's "searchName"; stays null when no bundle was passed and is handed to
	 * the engine as is.
	 */
	private String search;


	public FenleiGoods(Context context, Bundle bundle) {
		super(context, bundle);
	}

	@Override
	public int getID() {
		return 19;
	}

	@Override
	public void onClick(View v) {

	}

	/**
	 * The views and preferences found here are used by setListener, onResume and every loader, so
	 * this has to run before them.
	 */
	@Override
	public void init() {
        if (bundle!=null){
            search = bundle.getString("searchName");
            title = bundle.getString("title");
        }
		isFalse  = 1;
		showInMiddle = (ViewGroup) View.inflate(context, R.layout.tb_fenleigoods, null);
		tb_gengxin_list = (PullToRefreshListView) findViewById(R.id.tb_gengxin_list);
		back_ding = (ImageButton) findViewById(R.id.back_ding);
		mLayout = SmartLoadingLayout.createDefaultLayout(context,tb_gengxin_list);
		taobao_yu = (RelativeLayout) findViewById(R.id.tb_goods_source_taobao_yu);
		tjingdong_yu = (RelativeLayout) findViewById(R.id.tb_goods_source_tjingdong_yu);
		ccjie_yu = (RelativeLayout) findViewById(R.id.tb_goods_source_ccjie_yu);
		mogujie_yu = (RelativeLayout) findViewById(R.id.tb_goods_source_mogujie_yu);
		taobao_xia =(ImageView) findViewById(R.id.tb_goods_source_taobao_xia);
		jingdong_xia =(ImageView) findViewById(R.id.tb_goods_source_jingdong_xia);
		ccjie_xia =(ImageView) findViewById(R.id.tb_goods_source_ccjie_xia);
		mogujie_xia =(ImageView) findViewById(R.id.tb_goods_source_mogujie_xia);
		progressBar = (ProgressBar) findViewById(R.id.fenlei_spin_kit);
		// Reads GlobalParams.CONTEXT, so that static must already hold a context here; the loaders
		// later overwrite it with this screen's context.
		sp = GlobalParams.CONTEXT.getSharedPreferences("userInfo", Context.MODE_PRIVATE);
		tb_gengxin_list.setOnRefreshListener(new PullToRefreshBase.OnRefreshListener2<ListView>() {
			@Override
			public void onPullDownToRefresh(PullToRefreshBase<ListView> refreshView) {
				// getDate1 resets paging itself; the refresh indicator is closed after a fixed
				// 1000 ms rather than when the request returns, and the list checked here is the
				// one from before the new page arrives.
				getDate1();
				isgetMore = true;
				if( goods_list.size()>0 && goods_list!=null){
					tb_gengxin_list.postDelayed(new Runnable() {
						@Override
						public void run() {
							tb_gengxin_list.onRefreshComplete();
						}
					}, 1000);
				}else{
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
				// Page "1" comes from getDate/getDate1, so paging starts at 2 and the counter is
				// raised right after each request: after a fresh load, one pull asks for "2" and
				// leaves pageNumber at 3.
				if(mMoreUrl!=null){
					String page = Integer.toString(pageNumber);
					if(isgetMore){
						getMoreDataFromServer(page);
						pageNumber=pageNumber+1;
					}
					if ( goods_list.size()>0 && goods_list!=null) {
						tb_gengxin_list.postDelayed(new Runnable() {
							@Override
							public void run() {
								tb_gengxin_list.onRefreshComplete();
							}
						}, 1000);
					}
				}else{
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
			public void onScrollStateChanged(AbsListView view, int scrollState) {
				// A scrollState of 0 is the idle state, and lastVisible - 1 == count - 2 holds
				// only when the last row is visible; with 22 rows that means position 21.
				if(scrollState==0 && view.getLastVisiblePosition()-1 ==view.getCount()-2){
					progressBar.setVisibility(View.VISIBLE);
					back_ding.setVisibility(View.VISIBLE);
					if(mMoreUrl!=null){
						String page = Integer.toString(pageNumber);
						if(isgetMore){
							getMoreDataFromServer(page);
							pageNumber=pageNumber+1;
						}
					}else{
						// The spinner is hidden here when no page is left; on a request it is
						// hidden in onPostExecute.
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
	 * Loads one extra page for the current typesource and search and appends it via
	 * parseData(result, true), which also refreshes mMoreUrl from the page's last item.
	 */
	private void getMoreDataFromServer(final String page) {
		new MyHttpTask<String, List<Good>>() {

			@Override
			protected List<Good> doInBackground(String... arg0) {
				// Each load stores this screen's context in the shared static before the engine is
				// obtained, matching the read in init.
				GlobalParams.CONTEXT = context;
				TestEngine testEngine = BeanFactory.getImpl(TestEngine.class);
				List<Good> serviceInfo = testEngine.getFenleiGoodsInfo(typesource, page, search);
				return serviceInfo;
			}

			protected void onPreExecute() {
				super.onPreExecute();
			}

			protected void onPostExecute(List<Good> result) {
				if (result.size() > 0 && result != null) {
					parseData(result,true);
					progressBar.setVisibility(View.GONE);
				}else{
					// An empty page stops further page requests until `onResume`, a pull-down or a
					// source tab sets this back to true.
					isgetMore = false;
					PromptManager.showToast(context, "已经是最后一页了");
					progressBar.setVisibility(View.GONE);
				}
				super.onPostExecute(result);
			}
		}.executeProxy(new String[0]);
	}

	/**
	 * Clearing isgetMore here lets paging resume after an earlier empty page ended it.
	 */
	public void onResume() {
		isgetMore = true;
		if (isFalse == 1 ) {
			getDate();
			if ("今日更新".equals(title)){
				getlunbo();
			}

		}else{
				// Only redraws the rows, relying on the adapter built by an earlier first-page
				// load.
				gengXinListAdapter.notifyDataSetChanged();
		}
		super.onResume();
	}

	/**
	 * Sends an asynchronous GET to the carousel endpoint through xUtils HttpUtils; neither
	 * callback stores anything from the reply.
	 */
	private void getlunbo(){
		HttpUtils http = new HttpUtils();
		http.send(HttpRequest.HttpMethod.GET,
				"http://www.shop.example/index.php?s=/App/Fenlei/carousel",
				new RequestCallBack<String>() {
					@Override
					public void onFailure(HttpException arg0, String arg1) {

					}

					@Override
					public void onSuccess(ResponseInfo<String> response) {
						response.result.toString();
					}
				});
	}

	/**
	 * 从网络获取数据
	 * */
	private void getDate1() {
		// Used by pull-down and the last two tabs; unlike getDate it shows no spinner, and an
		// empty reply only shows a toast, leaving the old rows and mMoreUrl in place.
		pageNumber = 2;
		isgetMore = true;
		new MyHttpTask<String, List<Good>>() {

			@Override
			protected List<Good> doInBackground(String... arg0) {
				GlobalParams.CONTEXT = context;
				TestEngine testEngine = BeanFactory.getImpl(TestEngine.class);
				List<Good> serviceInfo = testEngine.getFenleiGoodsInfo(typesource, "1", search);
				return serviceInfo;
			}

			protected void onPreExecute() {
				super.onPreExecute();
			}

			protected void onPostExecute(List<Good> result) {
				if (result.size() > 0 && result != null) {
					parseData(result, false);
				}else
					PromptManager.showToast(context,"暂无商品");
				super.onPostExecute(result);
			}
		}.executeProxy(new String[0]);
	}

	/**
	 * Used by onResume and the first two tabs; an empty reply still goes to parseData, which swaps
	 * in the empty list and a new adapter so old rows disappear, while mMoreUrl keeps its previous
	 * value.
	 */
	private void getDate() {
		pageNumber = 2;
		isgetMore = true;
		progressBar.setVisibility(View.VISIBLE);
		new MyHttpTask<String, List<Good>>() {

			@Override
			protected List<Good> doInBackground(String... arg0) {
				GlobalParams.CONTEXT = context;
				TestEngine testEngine = BeanFactory.getImpl(TestEngine.class);
				List<Good> serviceInfo = testEngine.getFenleiGoodsInfo(typesource, "1",search);
				return serviceInfo;
			}
			protected void onPreExecute() {
				super.onPreExecute();
			}

			protected void onPostExecute(List<Good> result) {
				if (result.size() > 0 && result != null){
					parseData(result, false);
					progressBar.setVisibility(View.GONE);
				}else{
					PromptManager.showToast(context,"暂无商品");
					parseData(result, false);
					progressBar.setVisibility(View.GONE);
				}
				super.onPostExecute(result);
			}
		}.executeProxy(new String[0]);
	}


	/**
	 * The last element of each page doubles as an end marker: a page of 21 goods whose last name
	 * is "0" sets mMoreUrl to null, so the next scroll or pull shows "最后一页了"; the marker item is
	 * still kept and shown as a row.
	 */
	protected void parseData(List<Good> result, boolean isMore) {
		if (result.size() > 0) {
			int leng = result.size()-1;
			Good goods = result.get(leng);
			if(goods.getName().equals("0")){
				mMoreUrl = null;
			}else{
				mMoreUrl = "1";
			}
		}

		// A first page makes result itself the backing list and attaches a new adapter, so the
		// list starts again from its top.
		if (!isMore) {
			// 不是加载更多
			goods_list = result;
			// 设置适配器
				gengXinListAdapter = new GengXinListAdapter();
				tb_gengxin_list.setAdapter(gengXinListAdapter);
		} else {
			// 加载更多
			ArrayList<Good> goods = (ArrayList<Good>) result;
			goods_list.addAll(goods);
			gengXinListAdapter.notifyDataSetChanged();
		}
	}


	/**
	 * Reads the goods_list field on every call, so replacing that field in parseData is always
	 * paired with building a new adapter.
	 */
	private class GengXinListAdapter extends BaseAdapter {
		private BitmapUtils utils;

		public GengXinListAdapter() {
			// One image loader per adapter, so each first-page load creates a new one.
			utils = new BitmapUtils(context);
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

		@Override
		public View getView(int position, View convertView, ViewGroup parent) {
			ViewHolder holder;
			// Rows are recycled: a new row is inflated and its views cached in a ViewHolder tag
			// only when no old row is passed in.
			if (convertView == null) {
				convertView = View.inflate(context, R.layout.goods_listview1, null);
				holder = new ViewHolder();
				holder.good_list_source = (ImageView) convertView.findViewById(R.id.good_list_source);
				holder.good_list_image = (ImageView) convertView.findViewById(R.id.good_list_image);
				holder.good_list_name = (TextView) convertView.findViewById(R.id.good_list_name);
				holder.good_list_juanhoujia = (TextView) convertView.findViewById(R.id.good_list_juanhoujia);
				holder.good_list_youhui = (TextView) convertView.findViewById(R.id.good_list_youhui);
				holder.good_list_yuanjia = (TextView) convertView.findViewById(R.id.good_list_yuanjia);
				holder.good_list_commsition = (TextView) convertView.findViewById(R.id.good_list_commsition);
				holder.juanhoujia = (TextView) convertView.findViewById(R.id.juanhoujia);
				holder.good_list_youhui_image = (ImageView) convertView.findViewById(R.id.good_list_youhui_image);
				convertView.setTag(holder);
			} else {
				holder = (ViewHolder) convertView.getTag();
			}
			Good item = getItem(position);
			// Source codes "0" to "4" each select their own small icon.
			if(item.getSource().equals("0")){
				holder.good_list_source.setImageResource(R.drawable.qdg_cp_icon_tb);
			}else if(item.getSource().equals("1")){
				holder.good_list_source.setImageResource(R.drawable.qdg_cp_icon_tm);
			}else if(item.getSource().equals("2")){
				holder.good_list_source.setImageResource(R.drawable.qdg_cp_icon_jd);
			}else if(item.getSource().equals("3")){
				holder.good_list_source.setImageResource(R.drawable.qdg_cp_icon_ccj);
			}else if(item.getSource().equals("4")){
				holder.good_list_source.setImageResource(R.drawable.qdg_cp_icon_mo);
			}
			holder.good_list_image.setScaleType(ImageView.ScaleType.FIT_XY);
			utils.display(holder.good_list_image, item.getPict_url());
			holder.good_list_name.setText(item.getName());
			holder.good_list_juanhoujia.setText(item.getAprice());
			holder.good_list_youhui.setText("  ￥"+item.getQuan_price()+"优惠劵  ");
			holder.good_list_yuanjia.setText("￥"+item.getPrice());
			//中划线
			holder.good_list_yuanjia.setPaintFlags(holder.good_list_yuanjia.getPaintFlags() | Paint.STRIKE_THRU_TEXT_FLAG);
			// A coupon price of "0" means no coupon: the price label changes and the coupon views
			// are hidden with INVISIBLE, so they keep their space in the row.
			if (item.getQuan_price().equals("0")){
				holder.juanhoujia.setText("渠道价:￥");
				holder.good_list_youhui_image.setVisibility(View.INVISIBLE);
				holder.good_list_youhui.setVisibility(View.INVISIBLE);
			}else{
				holder.juanhoujia.setText("劵后价:￥");
				holder.good_list_youhui.setVisibility(View.VISIBLE);
				holder.good_list_youhui_image.setVisibility(View.VISIBLE);
				holder.good_list_youhui.setText("  ￥"+item.getQuan_price()+"优惠劵  ");
			}

			if(sp.getString("DAILISTATE", "0").equals("1")){
				holder.good_list_commsition.setVisibility(View.VISIBLE);
				// A commission of "0" is shown as the general range text instead of a percentage.
				if (item.getCommission().equals("0")){
					holder.good_list_commsition.setText("1%-30%佣金");
				}else {
					holder.good_list_commsition.setText(item.getCommission()+"%佣金");
				}
			}else{
				holder.good_list_commsition.setVisibility(View.INVISIBLE);
			}
			return convertView;
		}
	}
	static class ViewHolder {
		public ImageView good_list_image;
		public TextView good_list_name;
		public TextView good_list_juanhoujia;
		public TextView good_list_youhui;
		public TextView good_list_yuanjia;
		public ImageView good_list_source;
		public TextView juanhoujia;
		public ImageView good_list_youhui_image;
		public TextView good_list_commsition;
	}

	/**
	 * Registers the row, back-to-top and tab handlers; the views they use come from init.
	 */
	@Override
	public void setListener() {
		// 设置listview每行item的点击事件
		tb_gengxin_list.setOnItemClickListener(new AdapterView.OnItemClickListener() {
			@Override
			public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
				// Set before leaving the screen so the next onResume only redraws instead of
				// reloading page "1".
				isFalse = 2;
				Bundle bundle = new Bundle();
				// The pull-to-refresh list puts a header at position 0, so row position 1 maps to
				// goods_list index 0.
				final Good test = goods_list.get(position - 1);
				GlobalParams.good = test;
				bundle.putSerializable("goods", test);
					final UiUtils taobao = new UiUtils();
					// Goods without a coupon open through shoutaobao, first asking for Alibc login
					// when needed, with a failed login doing nothing; others open GoodsDetail2
					// with the item under "goods" and in GlobalParams.good.
					if (test.getQuan_price().equals("0")){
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
					}else {
						MiddleManager.getInstance().changeUINoCreate(GoodsDetail2.class, bundle);
					}
				}
		});

		back_ding.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View arg0) {
				((ListView)tb_gengxin_list.getRefreshableView()).setSelection(0);
				// Hidden again after jumping to the first row; the scroll listener shows it when
				// the end of the list is reached.
				back_ding.setVisibility(View.INVISIBLE);
			}
		});

		taobao_yu.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				// View.requestFocus returns false for a view that cannot take focus, so the reload
				// branch runs once the tab is not focusable, which that branch itself sets for all
				// four tabs.
				boolean taobao = taobao_yu.requestFocus();
				if (taobao){

				}else {
					setyufocus();
					setimageinv();
					taobao_yu.setFocusable(false);
					taobao_yu.setFocusableInTouchMode(false);
					taobao_xia.setVisibility(View.VISIBLE);
					// typesource is set before getDate so both this load and later pages use the
					// new source.
					typesource = "0";
					getDate();
				}
			}
		});
		tjingdong_yu.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				boolean tjingdong = tjingdong_yu.requestFocus();
				if (tjingdong){

				}else {
					setyufocus();
					setimageinv();
					tjingdong_yu.setFocusable(false);
					tjingdong_yu.setFocusableInTouchMode(false);
					jingdong_xia.setVisibility(View.VISIBLE);
					typesource = "2";
					getDate();
				}
			}
		});
		ccjie_yu.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				boolean ccjie = ccjie_yu.requestFocus();
				if (ccjie){

				}else {
					setyufocus();
					setimageinv();
					ccjie_yu.setFocusable(false);
					ccjie_yu.setFocusableInTouchMode(false);
					ccjie_xia.setVisibility(View.VISIBLE);
					typesource = "3";
					// This tab and the next reload through getDate1, so no spinner is shown and an
					// empty reply keeps the previous list.
					getDate1();
				}
			}
		});
		mogujie_yu.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				boolean mogujie = mogujie_yu.requestFocus();
					if (mogujie){

				}else {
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

	/**
	 * Makes all four tabs unable to take focus, which the click handlers check through
	 * requestFocus.
	 */
	public void  setyufocus(){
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
	 * Hides all four tab markers so the caller can then show just one.
	 */
	public void setimageinv(){
		taobao_xia.setVisibility(View.INVISIBLE);
		jingdong_xia.setVisibility(View.INVISIBLE);
		ccjie_xia.setVisibility(View.INVISIBLE);
		mogujie_xia.setVisibility(View.INVISIBLE);
	}
}
