package com.melsalix.common.base;

import android.view.View;

/**
 * A ViewPager page that loads its data when it is first shown: the pager reports visibility
 * through setUserVisibleHint, and lazyLoad runs each time the page becomes visible.
 */
public abstract class BasePageFragment extends BaseFragment {
    protected boolean isVisible;

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        if (getUserVisibleHint()) {
            isVisible = true;
            lazyLoad();
        } else {
            isVisible = false;
        }
    }

    public abstract View initView();

    public abstract void initData();

    protected void lazyLoad() {
    }
}
