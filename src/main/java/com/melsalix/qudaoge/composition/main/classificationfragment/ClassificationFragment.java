/*
 * Builds the category screen. On view creation it injects a presenter and asks it for the
 * first-level categories; when the presenter calls back, it builds one list page and one tab per
 * category. The pager adapter exists from initView but is attached to the pager only once data has
 * arrived, and the tab strip is bound after that.
 */
package com.melsalix.qudaoge.composition.main.classificationfragment;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.flyco.tablayout.SlidingTabLayout;
import com.melsalix.common.base.BaseFragment;
import com.melsalix.qudaoge.R;
import com.melsalix.qudaoge.composition.adapter.ViewPagerAdapter;
import com.melsalix.qudaoge.composition.main.classificationfragment.ClassList.CListFragment;
import com.melsalix.qudaoge.entities.ClassListBean;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

/**
 * 功能：分类，每个一级分类一个标签页
 */
public class ClassificationFragment extends BaseFragment implements ClassificationContract.View {

    @Inject
    ClassificationPresenter presenter;

    private SlidingTabLayout mTabLayout;
    private ViewPager mViewPager;
    private ViewPagerAdapter mPagerAdapter;

    public static ClassificationFragment newInstance() {
        return new ClassificationFragment();
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container,
            @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_classification, container, false);
        mTabLayout = view.findViewById(R.id.tab_layout);
        mViewPager = view.findViewById(R.id.view_pager1);
        // Keeps one page on each side of the current one alive while swiping.
        mViewPager.setOffscreenPageLimit(1);
        // initView must run before initData, because the presenter field is null until injection.
        initView();
        initData();
        return view;
    }

    public void initView() {
        DaggerClassificationFragmentComponent.builder()
                .appComponent(getAppComponent())
                .classificationPresenterModule(new ClassificationPresenterModule(this))
                .build()
                .inject(this);
        // The child fragment manager owns the page fragments, so they live inside this fragment.
        mPagerAdapter = new ViewPagerAdapter(getChildFragmentManager());
    }

    public void initData() {
        presenter.getTypeOfNameData();
    }

    @Override
    public void setTypeOfNameData(ClassListBean data) {
        List<Fragment> fragments = new ArrayList<>();
        List<String> titles = new ArrayList<>();
        // Titles and fragments are added in the same order, so tab i names page i; an empty list
        // gives an empty pager.
        for (ClassListBean.ClassInfo info : data.itemContentBean) {
            titles.add(info.name);
            fragments.add(CListFragment.newInstance(info.id));
        }
        mPagerAdapter.setItems(fragments, titles);
        mViewPager.setAdapter(mPagerAdapter);
        mTabLayout.setViewPager(mViewPager);
    }

    @Override
    public void setTypeIconsData(String data) {

    }
}
