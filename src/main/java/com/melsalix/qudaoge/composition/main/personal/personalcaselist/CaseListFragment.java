/*
 * Screen, extending BaseActivity, that lists the logged-in user's case records with
 * pull-to-refresh and paged load-more. onCreate loads the user from local storage, initView
 * injects the presenter and builds the adapter and state views, and initData requests the first
 * page. The presenter then calls back into setCaswListData, setMoreData or setErrorView. The page
 * field is shared by refresh, retry and load-more: refresh resets it to 1, and load-more advances
 * it before asking for the next page.
 */
package com.melsalix.qudaoge.composition.main.personal.personalcaselist;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.melsalix.common.base.BaseActivity;
import com.melsalix.common.base.baseadapter.BaseQuickAdapter;
import com.melsalix.qudaoge.R;
import com.melsalix.qudaoge.entities.CaseListBean;
import com.melsalix.qudaoge.entities.UserBean;
import com.melsalix.qudaoge.util.StatusBarUtil;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.constant.RefreshState;
import com.scwang.smartrefresh.layout.header.ClassicsHeader;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.statusbar_alexleo.alexstatusbarutilslib.AlexStatusBarUtils;

import java.util.List;

import javax.inject.Inject;

import xiaofei.library.datastorage.DataStorageFactory;
import xiaofei.library.datastorage.IDataStorage;
import xiaofei.library.datastorage.util.Condition;

/**
 * 描述: 收支明细界面
 */
@Route(path = "/com/CaseListFragment")
public class CaseListFragment extends BaseActivity implements CaseListContract.View,
        BaseQuickAdapter.RequestLoadMoreListener {
    @BindView(R.id.case_list_recyclerview)
    RecyclerView recyclerview;
    @BindView(R.id.blist_detials_title_title)
    TextView blistDetialsTitleTtitle;
    @BindView(R.id.refreshLayout)
    RefreshLayout refreshLayout;
    private View notDataView;
    private CaseListAdapter adapter;
    /**
     * Current page index, starting at 1. Refresh resets it and each delayed load-more task
     * increments it.
     */
    private int page = 1;
    @Inject
    CaseListPresenter mPresenter;
    private View errorView;
    private View loadView;
    IDataStorage dataStorage;
    UserBean user;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.personal_case_list_fragment);
        StatusBarUtil.setStatusTextColor(false,this);
        unbinder = ButterKnife.bind(this);
        //获取用户信息
        blistDetialsTitleTtitle.setText("收支明细");
        dataStorage = DataStorageFactory.getInstance(this, 0);
        // Picks the stored users whose isLogin is "1". The first match becomes user, whose id
        // drives every request and whose aliname goes into the adapter's titles.
        List<UserBean> list = dataStorage.load(UserBean.class, new Condition<UserBean>() {
            @Override
            public boolean satisfy(UserBean o) {
                return o.isLogin.equals("1");
            }
        });
        user = list.get(0);
        // Order matters: user must be set before initView, which hands aliname to the adapter, and
        // initView must inject mPresenter before initData uses it.
        showProgressDialog();
        initView();
        initData();
        AlexStatusBarUtils.setTranslucentForImageViewInFragment(this,0);
    }

    public static CaseListFragment newInstance() {
        return new CaseListFragment();
    }

    public void initView() {
        // Injection comes first in this method because the listeners below and initData all call
        // mPresenter.
        DaggerCaseListFragmentComponent.builder().appComponent(getAppComponent())
                .caseListPresenterModule(new CaseListPresenterModule(this))
                .build().inject(this);
        recyclerview.setLayoutManager(new LinearLayoutManager(this));
        adapter = new CaseListAdapter(R.layout.personal_case_list_content);
        adapter.setOnLoadMoreListener(this);
        adapter.setEnableLoadMore(false);
        adapter.resetMaxHasLoadPosition(user.aliname);
        recyclerview.setAdapter(adapter);
        // The three state views are inflated against the RecyclerView's parent for layout params
        // without being attached, so the adapter can swap them in as its empty view.
        loadView = getLayoutInflater().inflate(R.layout.su_view_load, (ViewGroup) recyclerview.getParent(), false);
        notDataView = getLayoutInflater().inflate(R.layout.su_view_empty, (ViewGroup) recyclerview.getParent(), false);
        errorView = getLayoutInflater().inflate(R.layout.su_view_error_local, (ViewGroup) recyclerview.getParent(), false);
        // Tapping the error view swaps in the loading view and repeats the first-page request with
        // the current page value.
        errorView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                adapter.setEmptyView(loadView);
                showProgressDialog();
                mPresenter.getCaseListData(user.id, page);
            }
        });
        refreshLayout.setRefreshHeader(new ClassicsHeader(mContext));
        // Pull-to-refresh restarts from page 1 and reuses the first-page callback, which replaces
        // the list.
        refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshlayout) {
                page = 1;
                mPresenter.getCaseListData(user.id, page);
            }
        });
    }

    public void initData() {
        mPresenter.getCaseListData(user.id, page);
    }

    @Override
    public void setCaswListData(CaseListBean list) {
        hiddenProgressDialog();
        if (refreshLayout.getState() == RefreshState.Refreshing){
            refreshLayout.finishRefresh();
        }
        if (list.caselist != null && list.caselist.size() > 0) {
            adapter.getData().clear();
            adapter.setNewData(list.caselist);
        } else {
            adapter.setEmptyView(notDataView);
        }
    }

    @Override
    public void setMoreData(CaseListBean list) {
        adapter.loadMoreComplete();
        if (list.caselist != null && list.caselist.size() > 0) {
            adapter.getData().addAll(list.caselist);
            adapter.notifyDataSetChanged();
        } else {
            adapter.loadMoreEnd();
        }
    }

    @Override
    public void onLoadMoreRequested() {
        // The next page is requested after a 1000 ms delay posted on the RecyclerView. page is
        // incremented inside the delayed task, so it advances only when the request is actually
        // sent.
        recyclerview.postDelayed(new Runnable() {
            @Override
            public void run() {
                page++;
                mPresenter.getMoreData(user.id, page);
            }
        }, 1000);
    }

    @Override
    public void setErrorView() {
        hiddenProgressDialog();
        if (refreshLayout.getState() == RefreshState.Refreshing){
            refreshLayout.finishRefresh();
        }
        adapter.setEmptyView(errorView);
    }
    @OnClick(R.id.blist_detials_title_back)
    public void detials_title_back(){
        finish();
    }
}
