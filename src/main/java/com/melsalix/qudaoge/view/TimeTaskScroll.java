/*
 * Scrolls a ListView of User rows by one pixel per timer run, after the constructor installs a
 * ListAdapter.
 */
package com.melsalix.qudaoge.view;

import android.content.Context;
import android.os.Handler;
import android.os.Message;
import android.widget.ListView;

import com.melsalix.qudaoge.bean.User;

import java.util.List;
import java.util.TimerTask;

public class TimeTaskScroll extends TimerTask {

	private ListView listView;

	public TimeTaskScroll(Context context, ListView listView,
			List<User> listData) {
		this.listView = listView;
		this.listView.setAdapter(new ListAdapter(context, listData));
	}

	/**
	 * A no-argument Handler binds to the looper of the thread that builds this task, so the scroll
	 * runs there rather than on the Timer thread.
	 */
	private Handler handler = new Handler() {
		@Override
		public void handleMessage(android.os.Message msg) {
			listView.smoothScrollBy(1, 0);
		};
	};

	@Override
	public void run() {
		Message msg = handler.obtainMessage();
		handler.sendMessage(msg);
	}
}
