/*
 * Loads a list of Goods from the server into a RefreshListView, showing each item's name in a row.
 * refreshView fetches the first page, and setInfo with isMore false replaces the shared goods_list
 * and installs a new adapter. getMoreDataFromServer appends a further page through setInfo with
 * isMore true, then ends the list's refresh state. mMoreUrl carries the result of the last page
 * check between these calls.
 */
package com.melsalix.qudaoge.view.holder;

import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.alibaba.fastjson.JSON;
import com.melsalix.qudaoge.GlobalParams;
import com.melsalix.qudaoge.R;
import com.melsalix.qudaoge.bean.Goods;
import com.melsalix.qudaoge.util.PromptManager;
import com.melsalix.qudaoge.view.RefreshListView;
import com.lidroid.xutils.BitmapUtils;
import com.lidroid.xutils.HttpUtils;
import com.lidroid.xutils.exception.HttpException;
import com.lidroid.xutils.http.ResponseInfo;
import com.lidroid.xutils.http.callback.RequestCallBack;
import com.lidroid.xutils.http.client.HttpRequest;

import java.util.ArrayList;
import java.util.List;

public class DetailListHolder extends BaseHolder<Goods> {
	private RefreshListView detail_goods_list;
	private HomeListAdapter homeListAdapter;
	/**
	 * Null after a page that is empty or whose last item has good_name "0", otherwise a non-null
	 * marker; getMoreDataFromServer sends its request to this value.
	 */
	private String mMoreUrl;
	private List<Goods> goods_list = new ArrayList<Goods>();

	private void getMoreDataFromServer() {
		HttpUtils utils = new HttpUtils();
		utils.send(HttpRequest.HttpMethod.GET, mMoreUrl, new RequestCallBack<String>() {

			@Override
			public void onSuccess(ResponseInfo<String> responseInfo) {
				String result = responseInfo.result;

				/**
				 * fastson解析字符串，传入class类型，返回对象集合
				 */
				List<Goods> list = JSON.parseArray(result, Goods.class);
				setInfo(list, true);
				/** 主线程，停止刷新 */
				detail_goods_list.onRefreshComplete(true);
			}

			@Override
			public void onFailure(HttpException error, String msg) {
				PromptManager.showToast(GlobalParams.CONTEXT, "暂无商品");
				error.printStackTrace();
				detail_goods_list.onRefreshComplete(false);
			}
		});
	}

	@Override
	public View initView() {
		return null;
	}

	@Override
	public void refreshView(Goods data) {
		HttpUtils httpUtils = new HttpUtils();
		httpUtils.send(HttpRequest.HttpMethod.GET, "http://api.example/index.php?s=/App/",
				new RequestCallBack<String>() {

					@Override
					public void onFailure(HttpException error, String msg) {
						// 请求失败
						PromptManager.showToast(GlobalParams.CONTEXT, "暂无商品");
					}

					@Override
					public void onSuccess(ResponseInfo<String> responseInfo) {
						String result = responseInfo.result;

						/**
						 * fastson解析字符串，传入class类型，返回对象集合
						 */
						List<Goods> list = JSON.parseArray(result, Goods.class);
						setInfo(list, false);
					}

				});
	}

	protected void setInfo(final List<Goods> list, boolean isMore) {
		// 更新当前界面视图
		if (list == null) {
			// A null parse result is treated as an empty page, so the list still gets an adapter
			// and mMoreUrl becomes null.
			setInfo(new ArrayList<Goods>(), isMore);
			return;
		}

		// Index of the last item, or -1 for an empty page; for example, three items with the last
		// named "0" give 2 and clear mMoreUrl.
		int leng = list.size() - 1;
		if (leng < 0 || list.get(leng).getGood_name().equals("0")) {
			mMoreUrl = null;
		} else {
			mMoreUrl = "1";
		}
		if (!isMore) {
			goods_list = list;
			homeListAdapter = new HomeListAdapter();
			/** 设置适配器 */
			detail_goods_list.setAdapter(homeListAdapter);
		} else {
			// Appending relies on an earlier first-page call having created homeListAdapter and on
			// goods_list being the list that adapter reads.
			goods_list.addAll(list);
			homeListAdapter.notifyDataSetChanged();
		}
	}

	static class ViewHolder {
		public TextView title;
	}

	private class HomeListAdapter extends BaseAdapter {

		private BitmapUtils utils;

		public HomeListAdapter() {
			utils = new BitmapUtils(GlobalParams.CONTEXT);
		}

		@Override
		public int getCount() {
			return goods_list.size();
		}

		@Override
		public Goods getItem(int position) {
			return goods_list.get(position);
		}

		@Override
		public long getItemId(int position) {
			return position;
		}

		@Override
		public View getView(int position, View convertView, ViewGroup parent) {
			ViewHolder holder = null;
			// Rows are reused: only a fresh row is inflated and given a ViewHolder tag, so the
			// name view is looked up once per row rather than on each scroll.
			if (convertView == null) {
				convertView = View.inflate(GlobalParams.CONTEXT, R.layout.goods_listview1, null);
				holder = new ViewHolder();
				holder.title = (TextView) convertView
						.findViewById(R.id.good_list_name);

				convertView.setTag(holder);
			} else {

				holder = (ViewHolder) convertView.getTag();
			}
			Goods item = getItem(position);
			holder.title.setText(item.getGood_name());
			convertView.setFocusable(false);

			return convertView;
		}
	}
}
