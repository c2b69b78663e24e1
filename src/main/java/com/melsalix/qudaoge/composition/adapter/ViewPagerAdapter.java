/*
 * Pager adapter backed by two parallel lists: getCount follows the fragment list, while getItem
 * and getPageTitle index into the lists by position. setItems swaps in both lists and then
 * notifies the pager.
 */
package com.melsalix.qudaoge.composition.adapter;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;

import java.util.ArrayList;
import java.util.List;

/**
 * Pages of a ViewPager: one fragment per page, titled by the matching entry of titles.
 */
public class ViewPagerAdapter extends FragmentPagerAdapter {

    private List<Fragment> fragments = new ArrayList<>();
    private List<String> titles = new ArrayList<>();

    public ViewPagerAdapter(FragmentManager fm) {
        super(fm);
    }

    /**
     * The lists are stored by reference, not copied; titles must be at least as long as fragments
     * or getPageTitle throws IndexOutOfBoundsException, and a null list fails on first use.
     */
    public void setItems(List<Fragment> fragments, List<String> titles) {
        this.fragments = fragments;
        this.titles = titles;
        notifyDataSetChanged();
    }

    @Override
    public Fragment getItem(int position) {
        return fragments.get(position);
    }

    @Override
    public int getCount() {
        return fragments.size();
    }

    @Override
    public CharSequence getPageTitle(int position) {
        return titles.get(position);
    }
}
