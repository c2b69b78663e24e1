// Stand-in for SmartRefreshLayout (com.scwang.smartrefresh.layout): the states of a refresh.
package com.scwang.smartrefresh.layout.constant;

public enum RefreshState {
    None,
    PullDownToRefresh,
    ReleaseToRefresh,
    Refreshing
}
