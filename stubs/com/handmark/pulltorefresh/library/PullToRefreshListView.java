// Stand-in for handmark Android-PullToRefresh PullToRefreshListView: a ListView whose first row is the refresh
// header, so adapter rows start at position 1.
package com.handmark.pulltorefresh.library;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ListView;
import android.widget.TextView;

public class PullToRefreshListView extends PullToRefreshAdapterViewBase<ListView> {

    public PullToRefreshListView(Context context) {
        this(context, null);
    }

    public PullToRefreshListView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected ListView createRefreshableView(Context context, AttributeSet attrs) {
        ListView list = new ListView(context, attrs);
        list.setId(android.R.id.list);
        TextView header = new TextView(context);
        header.setText("下拉刷新");
        list.addHeaderView(header, null, false);
        return list;
    }
}
