/*
 * An activity, reached through its ARouter route, that shows the logged-in user's team as two tabs
 * over a ViewPager. onCreate sets the layout, binds the views and styles the status bar. It then
 * loads the stored user whose isLogin flag is "1" and calls setTitle, which builds one
 * TeamListFragment per tab from that user's id and connects the adapter, pager and tab layout. The
 * back view in the title bar finishes the activity.
 */
package com.melsalix.qudaoge.composition.main.personal.team;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.flyco.tablayout.SlidingTabLayout;
import com.melsalix.common.base.BaseActivity;
import com.melsalix.qudaoge.R;
import com.melsalix.qudaoge.composition.adapter.ViewPagerAdapter;
import com.melsalix.qudaoge.composition.main.personal.order.OrderAdapter;
import com.melsalix.qudaoge.composition.main.personal.team.teamlist.TeamListFragment;
import com.melsalix.qudaoge.entities.UserBean;
import com.melsalix.qudaoge.util.StatusBarUtil;
import com.statusbar_alexleo.alexstatusbarutilslib.AlexStatusBarUtils;

import java.util.ArrayList;
import java.util.List;

import xiaofei.library.datastorage.DataStorageFactory;
import xiaofei.library.datastorage.IDataStorage;
import xiaofei.library.datastorage.util.Condition;

@Route(path = "/com/TeamFragment")
public class TeamFragment extends BaseActivity {

    /**
     * Filled by ButterKnife.bind in onCreate, so it is null before that call.
     */
    @BindView(R.id.team_view_pager)
    ViewPager mViewPager;
    @BindView(R.id.team_tab_layout)
    SlidingTabLayout mTabLayout;
    /**
     * Created in onCreate before setTitle runs, because setTitle fills it with the tab fragments.
     */
    private ViewPagerAdapter mPagerAdapter;

    private OrderAdapter adapter;

    IDataStorage dataStorage;
    /**
     * The logged-in user found in local storage; setTitle reads its id for both tabs.
     */
    UserBean user;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.fragment_user_team);
        ARouter.getInstance().inject(this);

        StatusBarUtil.setStatusTextColor(false, this);
        // Must follow setContentView, because binding looks up views in the inflated layout.
        unbinder = ButterKnife.bind(this);
        AlexStatusBarUtils.setTranslucentForImageViewInFragment(this, 0);

        // Uses this activity's fragment manager, so the tab fragments belong to this activity.
        mPagerAdapter = new ViewPagerAdapter(getSupportFragmentManager());

        dataStorage = DataStorageFactory.getInstance(this, 0);
        // Loads every stored UserBean and keeps only those whose isLogin equals "1".
        List<UserBean> list = dataStorage.load(UserBean.class, new Condition<UserBean>() {
            @Override
            public boolean satisfy(UserBean o) {
                return o.isLogin.equals("1");
            }
        });

        // Takes the first match, so at least one logged-in user must be stored; an empty list
        // throws IndexOutOfBoundsException here.
        user = list.get(0);
        setTitle();
    }


    /**
     * Titles and fragments are added in pairs, so index i in one list matches index i in the
     * other. Both fragments get the user's id, with "0" for the first tab and "1" for the second.
     * The adapter is set on the pager before setViewPager because the tab layout reads its tabs
     * from the pager's adapter.
     */
    public void setTitle() {
        List<Fragment> fragments = new ArrayList<>();
        List<String> titles = new ArrayList<>();
        titles.add("全部");
        fragments.add(TeamListFragment.newInstance(user.id, "0"));
        titles.add("直推");
        fragments.add(TeamListFragment.newInstance(user.id, "1"));

        mPagerAdapter.setItems(fragments, titles);
        mViewPager.setAdapter(mPagerAdapter);
        mTabLayout.setViewPager(mViewPager);
    }


    /**
     * Creates an instance with no arguments or extras.
     */
    public static TeamFragment newInstance() {
        TeamFragment fragment = new TeamFragment();
        return fragment;
    }


    /**
     * Wired to the title bar's back view by TeamFragment_ViewBinding.
     */
    @OnClick(R.id.user_team_title_back)
    public void detials_title_back() {
        finish();
    }


}
