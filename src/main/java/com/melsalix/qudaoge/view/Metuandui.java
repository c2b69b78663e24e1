/*
 * Shows a pull-to-refresh list of team members for the stored user, filtered by one of the source
 * tabs, and opens MetuanduiOrder for members whose isdaili is "1". init wires the views and the
 * pull callbacks, and setListener wires item, back-to-top and tab clicks. onResume loads page one
 * unless the screen is being returned to from that order screen. Each load runs
 * TestEngine.getMetuandui on a background task with the user ID, typesource and a page number,
 * then passes the result to parseData. parseData replaces or extends goods_list, which the adapter
 * reads. Paging is gated by mMoreUrl, isgetMore and currentPage, which the loaders and pull
 * callbacks share.
 */
package com.melsalix.qudaoge.view;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.handmark.pulltorefresh.library.PullToRefreshListView;
import com.melsalix.qudaoge.GlobalParams;
import com.melsalix.qudaoge.R;
import com.melsalix.qudaoge.bean.RegistRsukt;
import com.melsalix.qudaoge.engine.TestEngine;
import com.melsalix.qudaoge.util.BeanFactory;
import com.melsalix.qudaoge.util.PromptManager;
import com.melsalix.qudaoge.view.manager.BaseUI;
import com.melsalix.qudaoge.view.manager.MiddleManager;
import com.lidroid.xutils.BitmapUtils;

import java.util.ArrayList;
import java.util.List;

import me.rawn_hwang.library.widgit.DefaultLoadingLayout;
import me.rawn_hwang.library.widgit.SmartLoadingLayout;

import myinterfacepictureupload.ZQRoundOvalImageView;

public class Metuandui extends BaseUI {
	private PullToRefreshListView tb_gengxin_list;
	private GengXinListAdapter gengXinListAdapter;
	private List<RegistRsukt> goods_list = new ArrayList<RegistRsukt>();
	/**
	 * Non-null means more pages may exist. parseData sets it to null when the last row of a
	 * response has username "0", and after that a pull-up only shows the last-page toast.
	 */
	private String mMoreUrl;
	/**
	 * Next page to request on pull-up. Page 1 always comes from getDate or getDate1, so paging
	 * starts at 2, and getDate1 resets it to 2.
	 */
	private int currentPage = 2;
	private int pageOffset=0;
	/**
	 * Cleared when a page request returns empty, so further pull-ups send no request.
	 */
	private boolean isgetMore=true;
	private DefaultLoadingLayout  mLayout;
	private SharedPreferences sp;
	private RelativeLayout taobao_yu,tjingdong_yu,ccjie_yu,mogujie_yu,si_yu;
	private ImageView taobao_xia,jingdong_xia,ccjie_xia,mogujie_xia,si_xia;
	private ImageButton back_ding;
	/**
	 * Source code sent with every request, "0" to "4", set by the tab handlers; it starts at "0",
	 * the value the first tab sets.
	 */
	private String typesource = "0";
	/**
	 * 1 makes onResume reload page one. An item click sets it to 2 before opening MetuanduiOrder,
	 * so returning from there only redraws the current list.
	 */
	private int isFalse;
	public Metuandui(Context context, Bundle bundle) {
		super(context, bundle);
	}

	@Override
	public void init() {
		isFalse = 1;
		showInMiddle = (ViewGroup) View.inflate(context,
				R.layout.me_tuandui, null);
		
		tb_gengxin_list=(PullToRefreshListView) findViewById(R.id.tb_gengxin_list);
		back_ding=(ImageButton) findViewById(R.id.back_ding);
		// Wraps the list so getDate can switch it between loading, done and empty states.
		mLayout=SmartLoadingLayout.createDefaultLayout(context, tb_gengxin_list);
		
		taobao_yu=(RelativeLayout) findViewById(R.id.tb_goods_source_taobao_yu);
		tjingdong_yu=(RelativeLayout) findViewById(R.id.tb_goods_source_tjingdong_yu);
		ccjie_yu=(RelativeLayout) findViewById(R.id.tb_goods_source_ccjie_yu);
		mogujie_yu=(RelativeLayout) findViewById(R.id.tb_goods_source_mogujie_yu);
		si_yu=(RelativeLayout) findViewById(R.id.tb_goods_source_si_yu);
		
		taobao_xia=(ImageView) findViewById(R.id.tb_goods_source_taobao_xia);
		jingdong_xia=(ImageView) findViewById(R.id.tb_goods_source_jingdong_xia);
		ccjie_xia=(ImageView) findViewById(R.id.tb_goods_source_ccjie_xia);
		mogujie_xia=(ImageView) findViewById(R.id.tb_goods_source_mogujie_xia);
		si_xia=(ImageView) findViewById(R.id.tb_goods_source_si_xia);
		
		sp=context.getSharedPreferences("userInfo",Context.MODE_PRIVATE);
		// The fifth source tab only appears when the stored ZDAILI flag is "1"; a missing value
		// reads as empty and hides it.
		if(sp.getString("ZDAILI", "").equals("1")){
			si_yu.setVisibility(View.VISIBLE);
		}else{
			si_yu.setVisibility(View.GONE);
		}
		
		
		tb_gengxin_list.setOnRefreshListener(new PullToRefreshBase.OnRefreshListener2<ListView>() {
			
			@Override
			public void onPullDownToRefresh(PullToRefreshBase<ListView> refreshView) {
				 //刷新数据
				isgetMore=true;
				getDate1();
				//刷新完成
				if(goods_list.size()>0&&goods_list!=null){
					// The refresh indicator is closed after a fixed 1000 ms delay, independent of
					// when the request returns.
					tb_gengxin_list.postDelayed(new Runnable() {
						@Override
						public void run() {
							
							tb_gengxin_list.onRefreshComplete();
						}
					}, 1000);
				}
				else{
					tb_gengxin_list.postDelayed(new Runnable() {
						@Override
						public void run() {
							tb_gengxin_list.onRefreshComplete();
							PromptManager.showToast(context,"已是最新内容");
						}
					}, 1000);
				}
			}
			
			@Override
			public void onPullUpToRefresh(PullToRefreshBase<ListView> refreshView) {
				//加载更多数据
				if(mMoreUrl!=null){
					
					// The page is read before the increment. Right after a reload currentPage is
					// 2, so this pull-up asks for "2" and leaves currentPage at 3.
					String page = Integer.toString(currentPage);
					// currentPage only advances when a request is actually sent, so a blocked
					// pull-up does not skip a page number.
					if(isgetMore){
					getMoreDataFromServer(page);
					currentPage=currentPage+1;
					}
					//刷新完成
					tb_gengxin_list.postDelayed(new Runnable() {
						@Override
						public void run() {
							
							tb_gengxin_list.onRefreshComplete();
						}
					}, 1000);
				}
				else{
					tb_gengxin_list.postDelayed(new Runnable() {
						@Override
						public void run() {
							tb_gengxin_list.onRefreshComplete();
							PromptManager.showToast(context,"最后一页了");
						}
					}, 1000);
				}
			}
		});
	
			
	}

	/**
	 * Fetches the given page of the team list for the current source and appends it. An empty
	 * response stops further paging.
	 */
	private void getMoreDataFromServer(final String page) {
		new MyHttpTask<String, List<RegistRsukt>>() {

			@Override
			protected List<RegistRsukt> doInBackground(String... arg0) {
				GlobalParams.CONTEXT = context;
				TestEngine testEngine = BeanFactory
						.getImpl(TestEngine.class);
				int id=sp.getInt("ID", 0);
				String userid=Integer.toString(id);
				// The user ID is read from preferences on each request; a missing ID is sent as
				// "0".
				List<RegistRsukt> serviceInfo = testEngine.getMetuandui(userid,typesource,page);

				return serviceInfo;
			}

			@Override
			protected void onPreExecute() {
				super.onPreExecute();}

			@Override
			protected void onPostExecute(List<RegistRsukt> result) {
				// A non-empty page is appended (isMore true) to the current list and existing
				// adapter.
				if(result!=null&&result.size()>0){
				   parseData(result,true);
				}else{
					// Further pull-ups fetch nothing until isgetMore is set again by a pull-down,
					// a tab switch or onResume.
					isgetMore=false;
					PromptManager.showToast(context,"已经是最后一页了");
				}
				super.onPostExecute(result);
			}

		}.executeProxy();

	}
	/**
	 * isgetMore is re-enabled on every resume. The else branch needs an adapter from an earlier
	 * load, which exists when isFalse is 2 because that value is only set from a list item click.
	 */
	@Override
	public void onResume() {
		isgetMore=true;
		if(isFalse==1){
			getDate();
		}
		else{
			gengXinListAdapter.notifyDataSetChanged();
		}
		super.onResume();
	}

	/**
	 * Loads page one for the current source behind the loading overlay, calling onDone when rows
	 * arrive and onEmpty otherwise. It replaces the list but leaves currentPage as it is.
	 */
	private void getDate() {
		mLayout.onLoading();
		new MyHttpTask<String, List<RegistRsukt>>() {

			@Override
			protected List<RegistRsukt> doInBackground(String... arg0) {
				GlobalParams.CONTEXT = context;
				TestEngine testEngine = BeanFactory
						.getImpl(TestEngine.class);
				int id=sp.getInt("ID", 0);
				String userid=Integer.toString(id);
				List<RegistRsukt> serviceInfo = testEngine.getMetuandui(userid,typesource,"1");

				return serviceInfo;
			}

			@Override
			protected void onPreExecute() {
				super.onPreExecute();}

			@Override
			protected void onPostExecute(List<RegistRsukt> result) {
				if(result!=null&&result.size()>0){
				   parseData(result,false);
				   mLayout.onDone();
				}else{
					 PromptManager.showToast(context,"暂无该级别用户");
					 // An empty or failed result still goes through parseData, so the list is
					 // cleared instead of keeping the previous source's rows.
					 parseData(result,false);
					 mLayout.onEmpty();
				}
				super.onPostExecute(result);
			}

		}.executeProxy();

	}
	/**
	 * Reloads page one without the loading overlay; pull-down and tab switches use it. Paging
	 * state is reset first so the next pull-up asks for page 2.
	 */
	private void getDate1() {
		isgetMore=true;
		currentPage=2;
		new MyHttpTask<String, List<RegistRsukt>>() {

			@Override
			protected List<RegistRsukt> doInBackground(String... arg0) {
				GlobalParams.CONTEXT = context;
				TestEngine testEngine = BeanFactory
						.getImpl(TestEngine.class);
				int id=sp.getInt("ID", 0);
				String userid=Integer.toString(id);
				List<RegistRsukt> serviceInfo = testEngine.getMetuandui(userid,typesource,"1");

				return serviceInfo;
			}

			@Override
			protected void onPreExecute() {
				super.onPreExecute();}

			@Override
			protected void onPostExecute(List<RegistRsukt> result) {
				if(result!=null&&result.size()>0){
				   parseData(result,false);
				}else{
					 PromptManager.showToast(context,"暂无该级别用户");
					 parseData(result,false);
				}
				super.onPostExecute(result);
			}

		}.executeProxy();

	}
	
	/**
	 * Replaces goods_list and builds a fresh adapter when isMore is false, or appends to
	 * goods_list and notifies the existing adapter when true. Example: a response whose last row
	 * has username "0" sets mMoreUrl to null, so the next pull-up shows a toast instead of
	 * requesting.
	 */
	protected void parseData(List<RegistRsukt> result, boolean isMore) {
		// A failed request gives null, which is shown as an empty list.
		if (result == null) {
			result = new ArrayList<RegistRsukt>();
		}
		// An empty result leaves mMoreUrl as set by the previous response.
		if(result.size()>0){
			int leng=result.size()-1;
			if(result.get(leng).getUsername().equals("0")){
				mMoreUrl=null;
			}else{
				mMoreUrl="1";
			}
			}
		
		if (!isMore) {
			goods_list = result;
			//创建适配器
			gengXinListAdapter = new GengXinListAdapter();
			tb_gengxin_list.setAdapter(gengXinListAdapter);
		} else {

			// The cast requires the engine to return an ArrayList; any other List type throws
			// ClassCastException here.
			ArrayList<RegistRsukt> goods = (ArrayList<RegistRsukt>) result;
			//加载更多数据
			goods_list.addAll(goods);
			gengXinListAdapter.notifyDataSetChanged();//刷新适配器

		}

	}
	@Override
	public void setListener() {
		tb_gengxin_list.setOnItemClickListener(new AdapterView.OnItemClickListener() {

			@Override
			public void onItemClick(AdapterView<?> parent, View view,
					int position, long id) {
				// Positions from the pull-to-refresh list count its header row, hence the minus
				// one.
				RegistRsukt test=goods_list.get(position-1);
				// Only members whose isdaili is "1" open MetuanduiOrder, and the member is passed
				// as a Serializable under "goods".
				if(test.getIsdaili().equals("1")){
					isFalse=2;
					Bundle bundle=new Bundle();
					bundle.putSerializable("goods", test);
					MiddleManager.getInstance().changeUINoCreate(MetuanduiOrder.class, bundle);
				}
				
				
			}
		});
		
		//返回顶部
		back_ding.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View arg0) {
				((ListView) tb_gengxin_list.getRefreshableView()).setSelection(0);
				back_ding.setVisibility(View.INVISIBLE);
			}
		});
		//淘宝
		taobao_yu.setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View arg0) {
				// requestFocus returns false while this tab is unfocusable, which is the case that
				// reloads. setyufocus then clears focusability on all tabs and setimageinv hides
				// every indicator before this tab's indicator is shown.
				boolean taobao=taobao_yu.requestFocus();
				if(!taobao){
					setyufocus();
					setimageinv();
					// Left unfocusable, so later clicks on this same tab also reach the reload.
					taobao_yu.setFocusable(false);
					taobao_yu.setFocusableInTouchMode(false);
					taobao_xia.setVisibility(View.VISIBLE);
					typesource="0";
					getDate1();
				}
			}
		});
		//京东
		tjingdong_yu.setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View arg0) {
				boolean tjingdong=tjingdong_yu.requestFocus();
				if(!tjingdong){
					setyufocus();
					setimageinv();
					tjingdong_yu.setFocusable(false);
					tjingdong_yu.setFocusableInTouchMode(false);
					jingdong_xia.setVisibility(View.VISIBLE);
					typesource="1";
					getDate1();
				}
			}
		});
		ccjie_yu.setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View arg0) {
				boolean ccjie=ccjie_yu.requestFocus();
				if(!ccjie){
					setyufocus();
					setimageinv();
					ccjie_yu.setFocusable(false);
					ccjie_yu.setFocusableInTouchMode(false);
					ccjie_xia.setVisibility(View.VISIBLE);
					typesource="2";
					getDate1();
				}
			}
		});
		//蘑菇街
		mogujie_yu.setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View arg0) {
				boolean mogujie=mogujie_yu.requestFocus();
				if(!mogujie){
					setyufocus();
					setimageinv();
					// Unlike the first three tabs, this one is made focusable, so a later
					// requestFocus on it can succeed and skip the reload.
					mogujie_yu.setFocusable(true);
					mogujie_yu.setFocusableInTouchMode(true);
					mogujie_xia.setVisibility(View.VISIBLE);
					typesource="3";
					getDate1();
				}
			}
		});
		si_yu.setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View arg0) {
				boolean mogujie=si_yu.requestFocus();
				if(!mogujie){
					setyufocus();
					setimageinv();
					// As with the previous tab, it is made focusable after selection.
					si_yu.setFocusable(true);
					si_yu.setFocusableInTouchMode(true);
					si_xia.setVisibility(View.VISIBLE);
					typesource="4";
					getDate1();
				}
			}
		});
		
	}
	@Override
	public int getID() {
		return 27;
	}

	/**
	 * Reads goods_list directly, so it reflects parseData's replace or append once notified; a new
	 * instance is created on each full reload.
	 */
	private class GengXinListAdapter extends BaseAdapter {

		private BitmapUtils utils=new BitmapUtils(context);
		@Override
		public int getCount() {
			return goods_list.size();
		}

		@Override
		public RegistRsukt getItem(int position) {
			return goods_list.get(position);}

		@Override
		public long getItemId(int position) {
			return position;
		}

		@Override
		public View getView(int position, View convertView, ViewGroup parent) {
			ViewHolder viewHolder;
			// Rows are recycled: the child views are looked up once and cached in a ViewHolder
			// tag.
			if (convertView == null) {
				convertView = View.inflate(context, R.layout.me_tuandui_listview, null);
				viewHolder = new ViewHolder();
				viewHolder.me_banglis_pic=((ZQRoundOvalImageView) convertView.findViewById(R.id.me_tuanduilist_pic));
				viewHolder.me_tuanduilist_jibie=((ImageView) convertView.findViewById(R.id.me_tuanduilist_jibie));
				viewHolder.me_banglis_name=((TextView) convertView.findViewById(R.id.me_tuanduilist_name));
				viewHolder.me_banglis_count=((TextView) convertView.findViewById(R.id.me_tuanduilist_count));
				viewHolder.me_banglis_paiming=((TextView) convertView.findViewById(R.id.me_tuanduilist_paiming));
				convertView.setTag(viewHolder);
			} else {
				viewHolder = (ViewHolder) convertView.getTag();
			}
			RegistRsukt item = getItem(position);
			viewHolder.me_banglis_pic.setW(20);
			viewHolder.me_banglis_pic.setH(20);
			// Photo is treated as a path appended to a fixed image host; a null photo falls back
			// to the default avatar.
			if(item.getPhoto()!=null){
			    utils.display(viewHolder.me_banglis_pic,"http://ds.image-host.example/"+item.getPhoto());
			}else{
				viewHolder.me_banglis_pic.setImageResource(R.drawable.qudaoge_me__bang_default_pic);
			}
			
			viewHolder.me_banglis_name.setText(item.getUsername());
			
			// Ranks "1" to "4" pick a level badge drawable.
			if(item.getRank().equals("1")){
				viewHolder.me_tuanduilist_jibie.setImageResource(R.drawable.qdg_wdtd_dldj_1);
			}else if(item.getRank().equals("2")){
				viewHolder.me_tuanduilist_jibie.setImageResource(R.drawable.qdg_wdtd_dldj_2);
			}else if(item.getRank().equals("3")){
				viewHolder.me_tuanduilist_jibie.setImageResource(R.drawable.qdg_wdtd_dldj_3);
			}else if(item.getRank().equals("4")){
				viewHolder.me_tuanduilist_jibie.setImageResource(R.drawable.qdg_wdtd_dldj_4);
			}
			
			
			// Agents get the paiming view and one of two labels chosen by zdaili. Other members
			// get the plain-user label, and paiming is hidden but still takes up its space.
			if(item.getIsdaili().equals("1")){
				//是代理
				viewHolder.me_banglis_paiming.setVisibility(View.VISIBLE);
				//如果他的代理为1，他是区域总代，为其他（除0外）他是推广大使，为0，表示他不是代理
				if(item.getZdaili().equals("1")){
					viewHolder.me_banglis_count.setText("区域总代");
				}else{
					viewHolder.me_banglis_count.setText("推广大使");
				}
			}else{
				viewHolder.me_banglis_count.setText("普通用户");
				viewHolder.me_banglis_paiming.setVisibility(View.INVISIBLE);
			}
			
			return convertView;
		}
		
		
		
	}
	
	static class ViewHolder {
		public ZQRoundOvalImageView me_banglis_pic;
		public TextView me_banglis_name;
		public TextView me_banglis_count;
		public TextView me_banglis_paiming;
		public ImageView me_tuanduilist_jibie;
	}

	@Override
	public void onClick(View arg0) {
		
	}
	/**
	 * Makes all five tabs unfocusable, so the next tap's requestFocus on any tab returns false and
	 * is handled as a selection.
	 */
	public void setyufocus(){
		taobao_yu.setFocusable(false);
		taobao_yu.setFocusableInTouchMode(false);
		tjingdong_yu.setFocusable(false);
		tjingdong_yu.setFocusableInTouchMode(false);
		ccjie_yu.setFocusable(false);
		ccjie_yu.setFocusableInTouchMode(false);
		mogujie_yu.setFocusable(false);
		mogujie_yu.setFocusableInTouchMode(false);
		si_yu.setFocusable(false);
		si_yu.setFocusableInTouchMode(false);
	}
	/**
	 * Hides every tab's indicator; the clicked tab's handler then shows its own.
	 */
	public void setimageinv(){
		taobao_xia.setVisibility(View.INVISIBLE);
		jingdong_xia.setVisibility(View.INVISIBLE);
		ccjie_xia.setVisibility(View.INVISIBLE);
		mogujie_xia.setVisibility(View.INVISIBLE);
		si_xia.setVisibility(View.INVISIBLE);
	}
}
