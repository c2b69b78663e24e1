/*
 * Shows brands as tabs, one BListFragment page per BrandBean, in a SlidingTabLayout over a
 * ViewPager. onCreate binds the layout with ButterKnife and calls initView, which builds the
 * Dagger component that injects the BandPresenter and creates the pager adapter. initData then
 * asks the presenter for the brand list. The presenter answers through setTypeOfNameData, which
 * fills the adapter and attaches it, and onDestroy disposes the request.
 */
package com.melsalix.qudaoge.composition.main.bandfragment;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.view.View;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.flyco.tablayout.SlidingTabLayout;
import com.melsalix.common.base.baseadapter.BaseQuickAdapter;
import com.melsalix.qudaoge.R;
import com.melsalix.qudaoge.composition.adapter.ViewPagerAdapter;
import com.melsalix.qudaoge.composition.main.activitybase.MainBaseActivity;
import com.melsalix.qudaoge.composition.main.bandfragment.bandList.BListFragment;
import com.melsalix.qudaoge.entities.BrandBean;
import com.statusbar_alexleo.alexstatusbarutilslib.AlexStatusBarUtils;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

@Route(path = "/com/BandFragment")
public class BandFragment extends MainBaseActivity implements BandContract.View, BaseQuickAdapter.OnItemClickListener {
    private static final String TAG = "SpecialFragment";
    @Inject
    BandPresenter presenter;


    @BindView(R.id.tab_layout)
    SlidingTabLayout mTabLayout;
    @BindView(R.id.view_pager1)
    ViewPager mViewPager;

    private View lastClikeView = null;
    private int recycleViewCanShowHeight;

    private TypeOfGoodsNameAdapter adapter;
    private ViewPagerAdapter mPagerAdapter;


    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.fragment_band);
        AlexStatusBarUtils.setTranslucentForImageViewInFragment(this, 0);

        // Binding must come before initView and setTypeOfNameData, which use mViewPager and
        // mTabLayout; the returned Unbinder is kept in the inherited unbinder field.
        unbinder = ButterKnife.bind(this);
        // Keeps one page on each side of the current page alive.
        mViewPager.setOffscreenPageLimit(1);

        // initView must run before initData, because it injects presenter and creates
        // mPagerAdapter, and initData uses the presenter at once.
        initView();
        initData();
    }

    public static BandFragment newInstance() {
        BandFragment bandFragment = new BandFragment();
        return bandFragment;
    }





    public void initView() {

        DaggerBandFragmentComponent.builder()
                .appComponent(getAppComponent())
                .bandPresenterModule(new BandPresenterModule(this))
                .build()
                .inject(this);
        mPagerAdapter = new ViewPagerAdapter(getSupportFragmentManager());

    }

    public void initData() {
        presenter.getTypeOfNameData();
    }

    @Override
    public void setTypeOfNameData(List<BrandBean> list) {
        // Titles and fragments are filled in the same loop so they line up index for index: a list
        // of three brands gives three tabs in the order the server sent them.
        List<Fragment> fragments = new ArrayList<>();
        List<String> titles = new ArrayList<>();
        for (BrandBean bean : list) {
            titles.add(bean.name);
            fragments.add(BListFragment.newInstance(bean.id));

        }
        mPagerAdapter.setItems(fragments, titles);
        // The adapter is set on the pager before the tab layout is linked, since the tab layout
        // reads its titles from the pager's adapter.
        mViewPager.setAdapter(mPagerAdapter);
        mTabLayout.setViewPager(mViewPager);
    }

    @Override
    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {

    }

    @OnClick(R.id.blist_title_back)
    public void detials_title_back() {
        finish();
    }


    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Disposes the brand-list request so a late reply is not delivered to this finished
        // screen.
        presenter.closeDisposable();
    }


}
