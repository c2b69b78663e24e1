/*
 * Makes a user list scroll endlessly by reporting a very large count and mapping each position
 * back into the list with modulo. Each row is a plain TextView showing that user's state text.
 */
package com.melsalix.qudaoge.view;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.melsalix.qudaoge.bean.User;

import java.util.List;

/**
 * 邀请好友的滚动列表：条目首尾相接，一直滚动
 */
public class ListAdapter extends BaseAdapter {

	private Context context;
	private List<User> list;

	public ListAdapter(Context context, List<User> list) {
		this.context = context;
		this.list = list;
	}

	@Override
	public int getCount() {
		// An empty list reports zero rows, so getItem is never asked to take a modulo by zero.
		return list.isEmpty() ? 0 : Integer.MAX_VALUE;
	}

	@Override
	public Object getItem(int position) {
		// With 3 users, position 7 shows the user at index 1, because 7 % 3 = 1.
		return list.get(position % list.size());
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		// Recycled rows are reused as the TextViews this method created.
		TextView text = convertView == null ? new TextView(context) : (TextView) convertView;
		text.setText(((User) getItem(position)).getState());
		return text;
	}
}
