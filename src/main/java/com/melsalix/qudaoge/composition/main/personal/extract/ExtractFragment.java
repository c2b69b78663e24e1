/*
 * An activity, despite its name, that shows a user screen with a back button. onCreate sets the
 * layout, runs ARouter injection, styles the status bar and binds the back button through
 * ButterKnife. initView builds the Dagger component that fills mPresenter, and initData asks that
 * presenter for the logged-in user, whose data comes back through setUserData. initView must run
 * before initData, because mPresenter stays null until injection.
 */
package com.melsalix.qudaoge.composition.main.personal.extract;

import android.os.Bundle;
import android.support.annotation.Nullable;

import butterknife.ButterKnife;
import butterknife.OnClick;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.melsalix.common.base.BaseActivity;
import com.melsalix.common.widget.pulltorefresh.PtrFrameLayout;
import com.melsalix.common.widget.pulltorefresh.PtrHandler;
import com.melsalix.qudaoge.R;
import com.melsalix.qudaoge.composition.adapter.ViewPagerAdapter;
import com.melsalix.qudaoge.entities.UserBean;
import com.melsalix.qudaoge.util.StatusBarUtil;
import com.melsalix.qudaoge.util.StringUtil.StringUtil;
import com.statusbar_alexleo.alexstatusbarutilslib.AlexStatusBarUtils;

import javax.inject.Inject;

/**
 * 提现管理
 * */
@Route(path= "/com/ExtractFragment")
public class ExtractFragment extends BaseActivity implements ExtractContract.View,PtrHandler{


    private ViewPagerAdapter mPagerAdapter;

    private ExtractAdapter adapter;


    /**
     * Filled by ExtractFragmentComponent.inject, which initView calls.
     */
    @Inject
    ExtractPresenter mPresenter;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout must be set before ButterKnife.bind, which looks up the back button in the
        // window's decor view and fails if the button is not there.
        setContentView(R.layout.fragment_extract);
        ARouter.getInstance().inject(this);
        StatusBarUtil.setStatusTextColor(false, this);
        // The returned unbinder is stored in the inherited unbinder field.
        unbinder = ButterKnife.bind(this);
        AlexStatusBarUtils.setTranslucentForImageViewInFragment(ExtractFragment.this,0);
        mPagerAdapter = new ViewPagerAdapter(getSupportFragmentManager());
    }

    public static ExtractFragment newInstance() {

        ExtractFragment fragment = new ExtractFragment();
        return fragment;
    }

    public void initView() {
        // The module carries this activity as the contract view, so the presenter's results come
        // back to setUserData.
        DaggerExtractFragmentComponent
                .builder()
                .appComponent(getAppComponent())
                .extractPresenterModule(new ExtractPresenterModule(this))
                .build()
                .inject(this);
    }

    public void initData() {
        // Requests the logged-in user.
        mPresenter.getUserData(StringUtil.getUserInfo().id);
    }

    @Override
    public void setUserData(UserBean userData) {

    }

    @Override
    public void onRefreshBegin(final PtrFrameLayout frame) {
        // Ends the refresh 2000 ms later through the frame's message queue, so the refresh
        // indicator shows for two seconds.
        frame.postDelayed(new Runnable() {
            @Override
            public void run() {
                frame.refreshComplete();
            }
        }, 2000);
    }

    /**
     * 点击返回
     * */
    @OnClick(R.id.user_extract_title_back)
    public void back() {
        // Bound to user_extract_title_back through ExtractFragment_ViewBinding; closes this
        // activity.
        finish();
    }


}
