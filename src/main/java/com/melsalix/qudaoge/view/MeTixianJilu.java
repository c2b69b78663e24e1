/*
 * Shows the user's cash records in a pull-to-refresh list, loading them from one GET endpoint with
 * the stored ID as uid. onResume does a full load under a loading layout, pull-down reloads the
 * first page silently, and pull-up requests numbered pages starting at 2. Each response goes
 * through parseData, which either replaces the list under a new adapter or appends to it, and sets
 * mMoreUrl, the flag that allows further page requests. TixianListAdapter renders each record
 * through a ViewHolder, choosing a label and background from its state text.
 */
package com.melsalix.qudaoge.view;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.BaseAdapter;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import com.alibaba.fastjson.JSON;
import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.handmark.pulltorefresh.library.PullToRefreshListView;
import com.melsalix.qudaoge.R;
import com.melsalix.qudaoge.bean.Tixian;
import com.melsalix.qudaoge.util.PromptManager;
import com.melsalix.qudaoge.view.manager.BaseUI;
import com.lidroid.xutils.BitmapUtils;
import com.lidroid.xutils.HttpUtils;
import com.lidroid.xutils.exception.HttpException;
import com.lidroid.xutils.http.RequestParams;
import com.lidroid.xutils.http.ResponseInfo;
import com.lidroid.xutils.http.callback.RequestCallBack;
import com.lidroid.xutils.http.client.HttpRequest;

import java.util.List;

import me.rawn_hwang.library.widgit.DefaultLoadingLayout;
import me.rawn_hwang.library.widgit.SmartLoadingLayout;

public class MeTixianJilu extends BaseUI{
	private TixianListAdapter tixianlistAdapter;
	private PullToRefreshListView tixianlistview;
	/**
	 * Backing list of the adapter; null until the first non-empty response arrives.
	 */
	private List<Tixian> txianlist ;
	private  ImageButton back_ding;
	private boolean isgetMore=true;
	/**
	 * Next page to request; the first page is loaded without a page parameter, so paging starts at
	 * 2 and parseData resets it to 2 on each full load.
	 */
	private int pageIndex=2;
	private DefaultLoadingLayout mLayout;
	private SharedPreferences sp;
	/**
	 * Only checked for null: non-null allows pull-up paging, and null means the last response
	 * ended the list.
	 */
	private String  mMoreUrl;

	public MeTixianJilu(Context context, Bundle bundle) {
		super(context, bundle);

	}

	public void onResume() {
		// Reloads from scratch each time the screen resumes, which also resets paging.
		getDate();
		super.onResume();
	}

	@Override
	public void init() {
		showInMiddle = (ViewGroup) View.inflate(context,
				R.layout.tb_me_tixian_jilu, null);
		sp =  context.getSharedPreferences("userInfo", Context.MODE_PRIVATE);
		tixianlistview = (PullToRefreshListView)findViewById(R.id.tb_me_tixianjilu_list);
		back_ding = (ImageButton) findViewById(R.id.back_ding);
		// Wraps the list so getDate can show loading, done and empty states over it.
		mLayout = SmartLoadingLayout.createDefaultLayout(context, tixianlistview);
		tixianlistview.setOnRefreshListener(new PullToRefreshListView.OnRefreshListener2<ListView>() {
			@Override
			public void onPullDownToRefresh(PullToRefreshBase<ListView> refreshView) {
				// Keeps pull-up paging enabled before the silent reload.
				isgetMore=true;
				getDate1();
				// The check uses the list from before the reload response, which has not arrived
				// yet; either way the refresh indicator is closed after one second.
				if (txianlist != null && txianlist.size() > 0) {
					tixianlistview.postDelayed(new Runnable() {
						@Override
						public void run() {
							tixianlistview.onRefreshComplete();
						}
					}, 1000);
				}else{
					tixianlistview.postDelayed(new Runnable() {
						@Override
						public void run() {
							tixianlistview.onRefreshComplete();
							PromptManager.showToast(context, "已是最新内容");
						}
					}, 1000);
				}
			}
			@Override
			public void onPullUpToRefresh(PullToRefreshBase<ListView> refreshView) {//上拉刷新

				// Pull-up only requests when the last response left paging open; otherwise it
				// closes the indicator and shows a last-page message after one second.
				if(mMoreUrl!=null){
					String page = Integer.toString(pageIndex);
					if(isgetMore){
						getMoreDataFromServer(page);
					}
					// The index advances when the request is sent, before its response arrives; a
					// failed request does not roll it back.
					pageIndex= pageIndex + 1;

					if (txianlist != null && txianlist.size() > 0) {
						tixianlistview.postDelayed(new Runnable() {

							@Override
							public void run() {
								tixianlistview.onRefreshComplete();
							}
						}, 1000);
					}
				}else{
					tixianlistview.postDelayed(new Runnable() {
						@Override
						public void run() {
							tixianlistview.onRefreshComplete();
							PromptManager.showToast(context, "最后一页了");
						}
					}, 1000);
				}
			}
		});

		tixianlistview.setOnScrollListener(new AbsListView.OnScrollListener() {
			@Override
			public void onScrollStateChanged(AbsListView absListView, int scrollState) {

				// Reaching the last row while idle shows the back-to-top button and, when paging
				// has ended, a last-page message.
				if(scrollState == AbsListView.OnScrollListener.SCROLL_STATE_IDLE
						&& absListView.getLastVisiblePosition() == (absListView.getCount()-1)) {
					// 滑到底部时显示回到顶部按钮
					back_ding.setVisibility(View.VISIBLE);
					if(mMoreUrl!=null){
						String page = Integer.toString(pageIndex);
						if(isgetMore){
						}
					}else{
						PromptManager.showToast(context, "最后一页了");
					}
				}
			}
			@Override
			public void onScroll(AbsListView absListView, int firstVisibleItem, int visibleItemCount, int totalItemCount) {

			}
		});
	}

	@Override
	public void setListener() {
		back_ding.setOnClickListener(new View.OnClickListener(){
			@Override
			public void onClick(View v) {
				ListView lv = tixianlistview.getRefreshableView();
				// Jumps to the first row and hides the button until the bottom is reached again.
				lv.setSelection(0);
				back_ding.setVisibility(View.INVISIBLE);
			}
		});
	}
	@Override
	public void onClick(View v) {

	}

	private void getDate(){
		// Shows loading first; onDone, onEmpty or a failure message replaces it when the response
		// arrives.
		mLayout.onLoading();
		HttpUtils help = new HttpUtils();
		help.configCurrentHttpCacheExpiry(0);
		help.send(HttpRequest.HttpMethod.GET,
				"https://www.shop.example/index.php?s=/App/Cash/cash",paramss(),
				new RequestCallBack<String>() {
					@Override
					public void onFailure(HttpException arg0, String arg1) {
						mLayout.onDone();
						PromptManager.showToast(MeTixianJilu.context, "网络连接失败");
					}
					@Override
					public void onSuccess(ResponseInfo<String> arg0) {
						String json = arg0.result.toString();
						// The response body is parsed as a JSON array of Tixian records.
						List<Tixian> result = JSON.parseArray(json,Tixian.class);
						if (result != null && result.size() > 0) {
							parseData(result, false);
							mLayout.onDone();
						} else {
							PromptManager.showToast(MeTixianJilu.context, "暂无记录");
							mLayout.onEmpty();
						}
					}
				});
	}

	private void getDate1(){
		// Same request as getDate without the loading layout, used by pull-down; failures are
		// silent.
		HttpUtils help = new HttpUtils();
		help.configCurrentHttpCacheExpiry(0);
		help.send(HttpRequest.HttpMethod.GET,
				"https://www.shop.example/index.php?s=/App/Cash/cash",paramss(),
				new RequestCallBack<String>() {
					@Override
					public void onFailure(HttpException arg0, String arg1) {

					}
					@Override
					public void onSuccess(ResponseInfo<String> arg0) {
						String json = arg0.result.toString();
						List<Tixian> result = JSON.parseArray(json,Tixian.class);
						if (result != null && result.size() > 0) {
							parseData(result, false);
						} else {
							PromptManager.showToast(MeTixianJilu.context, "暂无记录");
						}
					}
				});
	}

	private RequestParams paramss(){
		RequestParams params = new RequestParams();
		int id = sp.getInt("ID", 0);
		String userid = Integer.toString(id);
		params.addQueryStringParameter("uid", userid);
		return params;
	}
	private void getMoreDataFromServer(String page) {
		HttpUtils help = new HttpUtils();
		help.configCurrentHttpCacheExpiry(0);
		RequestParams params = paramss();
		// Adds the page number to the uid-only query from paramss.
		params.addQueryStringParameter("page", page);
		help.send(HttpRequest.HttpMethod.GET,
				"https://www.shop.example/index.php?s=/App/Cash/cash",params,
				new RequestCallBack<String>() {
					@Override
					public void onFailure(HttpException arg0, String arg1) {

					}
					@Override
					public void onSuccess(ResponseInfo<String> arg0) {
						String json = arg0.result.toString();
						List<Tixian> result = JSON.parseArray(json,Tixian.class);
						if (result != null && result.size() > 0) {
							// Appends with isMore true; an empty page only shows a message and
							// leaves the list and mMoreUrl unchanged.
							parseData(result, true);
						} else {
							PromptManager.showToast(MeTixianJilu.context, "暂无记录");
						}
					}
				});

	}
	protected void parseData(List<Tixian> result, boolean isMore) {
		// mMoreUrl is cleared when the last record's money is the string "0"; any other last value
		// keeps paging open.
		if(result.size()>0){
			int leng = result.size()-1;
			if(result.get(leng).getMoney().equals("0")){
				mMoreUrl = null;
			}else{
				mMoreUrl = "1";
			}
		}

		if (!isMore) {
			// A full load resets paging and replaces the adapter, so the list starts at the top
			// again.
			pageIndex=2;
			txianlist =result;
			tixianlistAdapter = new TixianListAdapter();
			tixianlistview.setAdapter(tixianlistAdapter);
		} else {
			// Appending keeps the adapter and only notifies it, so the current scroll position
			// stays.
			txianlist.addAll(result);
			tixianlistAdapter.notifyDataSetChanged();
		}
	}

	private class TixianListAdapter extends BaseAdapter {
		private BitmapUtils utils;

		public TixianListAdapter() {
			utils = new BitmapUtils(MeTixianJilu.context);
		}

		@Override
		public int getCount() {
			// parseData sets txianlist before it creates the adapter, so the adapter never sees a
			// null list.
			return txianlist.size();
		}

		@Override
		public Tixian getItem(int position) {
			return txianlist.get(position);
		}

		@Override
		public long getItemId(int position) {
			return position;
		}

		@Override
		public View getView(int position, View convertView, ViewGroup parent) {
			ViewHolder holder;
			// Rows are reused: the holder stored in the tag saves the view lookups for recycled
			// rows.
			if (convertView == null) {
				convertView = View.inflate(MeTixianJilu.context,
						R.layout.me_tixian_listview, null);
				holder = new ViewHolder();
				holder.me_tixian_pic = (ImageView)convertView
						.findViewById(R.id.me_tixian_pic);
				holder.me_tixian_name = (TextView)convertView
						.findViewById(R.id.me_tixian_name);
				holder.me_tixian_time = (TextView)convertView
						.findViewById(R.id.me_tixian_time);
				holder.me_tixian_jine = (TextView)convertView
						.findViewById(R.id.me_tixian_jine);
				holder.me_tixian_state = (TextView)convertView
						.findViewById(R.id.me_tixian_state);
				convertView.setTag(holder);
			} else {
				holder = (ViewHolder) convertView.getTag();
			}
			Tixian item = getItem(position);
			// The three state strings set the name prefix and the background; for any other state
			// these two are left as they were, so a recycled row keeps its earlier values.
			if(item.getState().equals("已申请")){
				holder.me_tixian_name.setText("正在提现-到支付宝(" + item.getName()+ ")");
				holder.me_tixian_state.setBackgroundResource(R.drawable.me_tixian_state_shape1);
			}else if(item.getState().equals("已审核")){
				holder.me_tixian_name.setText("正在提现-到支付宝(" + item.getName()+ ")");
				holder.me_tixian_state.setBackgroundResource(R.drawable.me_tixian_state_shape2);
			}else if(item.getState().equals("已打款")){
				holder.me_tixian_name.setText("已提现-到支付宝(" + item.getName()+ ")");
				holder.me_tixian_state.setBackgroundResource(R.drawable.me_tixian_state_shape3);
			}
			// Time, amount and state text are set for every row.
			holder.me_tixian_time.setText(item.getTime());
			holder.me_tixian_jine.setText(item.getMoney());
			holder.me_tixian_state.setText(item.getState());
			return convertView;
		}
	}

	static class ViewHolder {
		public ImageView me_tixian_pic;
		public TextView me_tixian_name;
		public TextView me_tixian_time;
		public TextView me_tixian_jine;
		public TextView me_tixian_state;
	}

	@Override
	public int getID() {
		return 24;
	}
}
