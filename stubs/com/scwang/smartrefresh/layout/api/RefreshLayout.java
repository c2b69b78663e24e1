// Stand-in for SmartRefreshLayout (com.scwang.smartrefresh.layout): the pull-to-refresh container
// as the app binds it (SmartRefreshLayout is the view).
package com.scwang.smartrefresh.layout.api;

import com.scwang.smartrefresh.layout.constant.RefreshState;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

public interface RefreshLayout {

    RefreshLayout setRefreshHeader(RefreshHeader header);

    RefreshLayout setOnRefreshListener(OnRefreshListener listener);

    RefreshLayout setEnableLoadMore(boolean enabled);

    RefreshState getState();

    boolean autoRefresh();

    RefreshLayout finishRefresh();
}
