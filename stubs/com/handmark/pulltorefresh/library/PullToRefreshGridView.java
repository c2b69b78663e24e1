// Stand-in for handmark Android-PullToRefresh PullToRefreshGridView: a GridView in the pull-to-refresh frame.
package com.handmark.pulltorefresh.library;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.GridView;

public class PullToRefreshGridView extends PullToRefreshAdapterViewBase<GridView> {

    public PullToRefreshGridView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected GridView createRefreshableView(Context context, AttributeSet attrs) {
        // This stub builds a plain GridView with the platform id android.R.id.list, unlike the
        // handmark library, which uses its own GridView subclass and gridview id.
        GridView grid = new GridView(context, attrs);
        grid.setId(android.R.id.list);
        return grid;
    }
}
