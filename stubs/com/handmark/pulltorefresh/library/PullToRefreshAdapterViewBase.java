// Stand-in for handmark Android-PullToRefresh PullToRefreshAdapterViewBase: the pull-to-refresh frame of a list or
// grid, passing adapter and listeners to it.
package com.handmark.pulltorefresh.library;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.AbsListView;
import android.widget.AdapterView;
import android.widget.ListAdapter;

public abstract class PullToRefreshAdapterViewBase<T extends AbsListView> extends PullToRefreshBase<T> {

    public PullToRefreshAdapterViewBase(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setAdapter(ListAdapter adapter) {
        mRefreshableView.setAdapter(adapter);
    }

    public void setOnItemClickListener(AdapterView.OnItemClickListener listener) {
        mRefreshableView.setOnItemClickListener(listener);
    }

    public void setOnScrollListener(AbsListView.OnScrollListener listener) {
        mRefreshableView.setOnScrollListener(listener);
    }

    @Override
    protected boolean isReadyForPullStart() {
        return mRefreshableView.getChildCount() == 0 || (mRefreshableView.getFirstVisiblePosition() == 0
                && mRefreshableView.getChildAt(0).getTop() >= mRefreshableView.getPaddingTop());
    }

    @Override
    protected boolean isReadyForPullEnd() {
        // This stub counts the end as reached once the last position is visible, unlike the
        // handmark library, which also needs that row's bottom inside the list.
        int count = mRefreshableView.getCount();
        return count == 0 || mRefreshableView.getLastVisiblePosition() >= count - 1;
    }
}
