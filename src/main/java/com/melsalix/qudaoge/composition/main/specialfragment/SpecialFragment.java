/*
 * Shows a tab strip over a pager of brand lists. onCreateView binds the views, injects the
 * presenter and asks it to load tab names. The presenter later calls setTypeOfNameData, which
 * builds a title and a SpecialListFragment for each BrandBean and then connects the pager to the
 * tab layout. initView must run before initData, because initData uses the injected presenter.
 */
package com.melsalix.qudaoge.composition.main.specialfragment;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.flyco.tablayout.SlidingTabLayout;
import com.melsalix.common.base.BaseFragment;
import com.melsalix.common.base.baseadapter.BaseQuickAdapter;
import com.melsalix.qudaoge.R;
import com.melsalix.qudaoge.composition.adapter.ViewPagerAdapter;
import com.melsalix.qudaoge.composition.main.specialfragment.specialList.SpecialListFragment;
import com.melsalix.qudaoge.entities.BrandBean;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

public class SpecialFragment extends BaseFragment implements  SpeicalContract.View,BaseQuickAdapter.OnItemClickListener{
    private final static String TAG = "SpecialFragment";
    @Inject
    SpecialPresenter presenter;
    @BindView(R.id.tab_layout)
    SlidingTabLayout mTabLayout;
    @BindView(R.id.view_special_pager)
    ViewPager mViewPager;

    private TypeOfGoodsNameAdapter adapter ;
    private ViewPagerAdapter mPagerAdapter;
    private int recycleViewCanShowHeight;
    private View lastClikeView = null;


    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_special, container, false);
        unbinder = ButterKnife.bind(this, view);
        // Keeps one page on each side of the current one alive; views of pages farther away may be
        // torn down.
        mViewPager.setOffscreenPageLimit(1);
        initView();
        initData();
        return view;
    }

    public static SpecialFragment newInstance() {
        SpecialFragment bandFragment = new SpecialFragment();
        return bandFragment;
    }

    public void initView() {
        // This fragment is passed in as the view, so the presenter's callbacks land on this
        // instance.
        DaggerSpecialFragmentComponent.builder()
                .appComponent(getAppComponent())
                .specialPresenterModule(new SpecialPresenterModule(this))
                .build()
                .inject(this);
        // The child fragment manager is used because the pages are fragments nested inside this
        // one.
        mPagerAdapter = new ViewPagerAdapter(getChildFragmentManager());

    }

    public void initData(){
        presenter.getTypeOfNameData();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
    }

    @Override
    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {

    }

    @Override
    public void setTypeOfNameData(List<BrandBean> list) {
        // A null list, as Gson yields for an empty body, leaves the pager and tabs as they were.
        if (list == null) {
            return;
        }
        List<Fragment> fragments = new ArrayList<>();
        List<String> titles = new ArrayList<>();
        // Titles and fragments are filled in the same order, so tab i shows bean i's name over the
        // list for bean i's id. Three brands give three tabs.
        for (BrandBean bean:list) {
            titles.add(bean.name);
            fragments.add(SpecialListFragment.newInstance(bean.id));
        }
        mPagerAdapter.setItems(fragments,titles);
        mViewPager.setAdapter(mPagerAdapter);
        // Binding comes after setAdapter, so the tab layout sees the new pages.
        mTabLayout.setViewPager(mViewPager);
    }
}
