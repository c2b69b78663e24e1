/*
 * ListView with a text header that cannot be selected and starts hidden. onRefreshComplete hides
 * the header again; on success it first writes the current time into it as the last refresh time.
 */
package com.melsalix.qudaoge.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

/**
 * 带刷新头的列表：刷新结束时收起头部，成功时记下刷新时间
 */
public class RefreshListView extends ListView {

	private TextView header;

	public RefreshListView(Context context, AttributeSet attrs) {
		super(context, attrs);
		header = new TextView(context);
		header.setText("正在刷新...");
		header.setVisibility(View.GONE);
		// false keeps the header from being selected or clicked like a row; no data object is
		// attached.
		addHeaderView(header, null, false);
	}

	public void onRefreshComplete(boolean success) {
		if (success) {
			// On failure the header keeps its previous text.
			header.setText("最后刷新时间:" + new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.CHINA).format(new Date()));
		}
		header.setVisibility(View.GONE);
	}
}
