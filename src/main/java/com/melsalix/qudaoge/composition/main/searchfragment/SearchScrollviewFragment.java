/*
 * Shows a tab strip over a ViewPager that holds five SearchScrollviewItemFragment pages, each
 * created with a different model code. Tapping the search button opens the search screen by route.
 * onCreateView inflates the layout, binds views with ButterKnife, creates the adapter on the child
 * fragment manager and then fills it through setTitle.
 */
package com.melsalix.qudaoge.composition.main.searchfragment;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.alibaba.android.arouter.launcher.ARouter;
import com.flyco.tablayout.SlidingTabLayout;
import com.melsalix.common.base.BaseFragment;
import com.melsalix.qudaoge.R;
import com.melsalix.qudaoge.composition.adapter.ViewPagerAdapter;

import java.util.ArrayList;
import java.util.List;

public class SearchScrollviewFragment extends BaseFragment{
    private ViewPagerAdapter mPagerAdapter;
    @BindView(R.id.search_scrollview_tab_layout)
    SlidingTabLayout mTabLayout;
    @BindView(R.id.search_scrollview_viewpage)
    ViewPager mViewPager;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_search_scrollview, container, false);
        // Binding must come before setTitle, because setTitle uses mViewPager and mTabLayout. The
        // returned unbinder is kept in the field inherited from BaseFragment.
        unbinder = ButterKnife.bind(this,view);
        // Using the child fragment manager makes this fragment, not the activity, the owner of the
        // page fragments.
        mPagerAdapter = new ViewPagerAdapter(getChildFragmentManager());
        setTitle();
        return view;
    }
    public static SearchScrollviewFragment newInstance() {
        SearchScrollviewFragment searchFragment = new SearchScrollviewFragment();
        return searchFragment;
    }

    public void setTitle(){
        List<Fragment> fragments = new ArrayList<>();
        List<String> titles = new ArrayList<>();
        // Titles and fragments are added in pairs, so index i in each list describes the same tab.
        // The codes used are "1", "3", "4", "5" and "6".
        titles.add("淘宝天猫");fragments.add(SearchScrollviewItemFragment.newInstance("1"));
        titles.add("京东");fragments.add(SearchScrollviewItemFragment.newInstance("3"));
        titles.add("拼多多");fragments.add(SearchScrollviewItemFragment.newInstance("4"));
        titles.add("苏宁");fragments.add(SearchScrollviewItemFragment.newInstance("5"));
        titles.add("唯品会");fragments.add(SearchScrollviewItemFragment.newInstance("6"));
        mPagerAdapter.setItems(fragments,titles);
        mViewPager.setAdapter(mPagerAdapter);
        // The tab layout is attached only after the adapter is set, so it can build its tabs from
        // the adapter's page titles.
        mTabLayout.setViewPager(mViewPager);
    }

    @OnClick(R.id.search_src_push)
    public void pushSearch() {
        // Navigation goes through ARouter by path; the screen opened is whatever is registered
        // under "/com/SearchFragment".
        ARouter.getInstance().build("/com/SearchFragment").navigation();
    }
}
