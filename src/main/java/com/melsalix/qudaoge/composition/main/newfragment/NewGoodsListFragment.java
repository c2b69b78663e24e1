/*
 * Activity screen that lists updated goods in pages, refreshed by pulling down and extended by
 * load-more. onCreate binds the views and shows a progress dialog. initView then injects
 * mPresenter through DaggerNewGoodsListFragmentComponent, before initData asks for the current
 * page. The presenter answers through setBrandDetListData for a first or refreshed page,
 * setMoreData for later pages and setErrorView on failure. The page field is shared by refresh,
 * retry and load-more: refresh resets it to 1, load-more raises it, and a failed later page lowers
 * it again.
 */
package com.melsalix.qudaoge.composition.main.newfragment;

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
import com.alibaba.android.arouter.launcher.ARouter;
import com.melsalix.common.base.baseadapter.BaseQuickAdapter;
import com.melsalix.qudaoge.R;
import com.melsalix.qudaoge.composition.main.activitybase.MainBaseActivity;
import com.melsalix.qudaoge.entities.BrandDesListBean;
import com.melsalix.qudaoge.entities.HomeIndex;
import com.melsalix.qudaoge.util.StatusBarUtil;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.constant.RefreshState;
import com.scwang.smartrefresh.layout.header.ClassicsHeader;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.statusbar_alexleo.alexstatusbarutilslib.AlexStatusBarUtils;

import javax.inject.Inject;

/**
 * 今日更新
 */
@Route(path = "/com/NewGoodsListFragment")
public class NewGoodsListFragment extends MainBaseActivity implements NewGoodsListContract.View, BaseQuickAdapter.RequestLoadMoreListener {

    @Inject
    NewGoodsListPresenter mPresenter;

    @BindView(R.id.blist_detials_title_title)
    TextView blistDetialsTitleTtitle;
    @BindView(R.id.blist_details_recyclerview)
    RecyclerView blistDetialsRecyclerview;

    private View loadView;
    private View notDataView;
    private View errorView;

    private NewGoodsListAdapter adapter;
    @BindView(R.id.refreshLayout)
    RefreshLayout refreshLayout;

    /**
     * Page number of the most recent request, starting at 1.
     */
    private int page = 1;//起始页

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.new_goods_fragment);
        StatusBarUtil.setStatusTextColor(false, this);

        unbinder = ButterKnife.bind(this);
        blistDetialsTitleTtitle.setText("今日更新");
        showProgressDialog();
        initView();
        // initData relies on initView having injected mPresenter, so these two calls must stay in
        // this order.
        initData();

        AlexStatusBarUtils.setTranslucentForImageViewInFragment(this, 0);

    }

    public static NewGoodsListFragment newInstance() {
        NewGoodsListFragment newGoodsListFragment = new NewGoodsListFragment();
        return newGoodsListFragment;
    }

    public void initView() {
        // Injection comes first because the listeners set below and initData both call mPresenter.
        DaggerNewGoodsListFragmentComponent.builder().appComponent(getAppComponent()).newGoodsListPresenterModule(new NewGoodsListPresenterModule(this))
                .build().inject(this);
        blistDetialsRecyclerview.setLayoutManager(new LinearLayoutManager(this));
        adapter = new NewGoodsListAdapter(R.layout.blist_details_goodlist_cyclerview);
        adapter.setOnLoadMoreListener(this);
        adapter.setEnableLoadMore(false);
        blistDetialsRecyclerview.setAdapter(adapter);
        // The three state views are inflated against the list's parent for their layout params but
        // are not attached; setEmptyView swaps them in later.
        loadView = getLayoutInflater().inflate(R.layout.su_view_load, (ViewGroup) blistDetialsRecyclerview.getParent(), false);
        notDataView = getLayoutInflater().inflate(R.layout.su_view_empty, (ViewGroup) blistDetialsRecyclerview.getParent(), false);
        errorView = getLayoutInflater().inflate(R.layout.su_view_error_local, (ViewGroup) blistDetialsRecyclerview.getParent(), false);
        //重新加载数据
        errorView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Retry shows the loading view and asks again for the current page, which can be
                // above 1 if load-more had already raised it.
                adapter.setEmptyView(loadView);
                showProgressDialog();
                mPresenter.getBrandDetListData(page);

            }
        });
        //下拉刷新
        refreshLayout.setRefreshHeader(new ClassicsHeader(mContext));
        refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshlayout) {
                // A pull-down refresh always restarts from the first page.
                page = 1;
                mPresenter.getBrandDetListData(page);
            }
        });

        //跳转至详情页面
        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                HomeIndex.ItemInfoListBean.ItemContentGoodsListBean bean = (HomeIndex.ItemInfoListBean.ItemContentGoodsListBean) adapter.getItem(position);
                // The tapped bean's goods_id_code is the only value passed to the details route.
                ARouter.getInstance().build("/com/DetailsFragment")
                        .withString("goods_id_code",bean.goods_id_code)
                        .navigation();
            }
        });


    }

    public void initData() {
        mPresenter.getBrandDetListData(page);
    }


    @Override
    public void setBrandDetListData(BrandDesListBean brandDesListBean) {
        hiddenProgressDialog();
        // The refresh header is finished only when a pull-down started the request, because the
        // first load and retries do not use it.
        if (refreshLayout.getState() == RefreshState.Refreshing) {
            refreshLayout.finishRefresh();
        }
        if (brandDesListBean.content != null && brandDesListBean.content.size() > 0) {
            // Existing rows are cleared before setNewData, so a refresh replaces the list instead
            // of appending to it.
            adapter.getData().clear();
            adapter.setNewData(brandDesListBean.content);
        } else {
            // A missing or empty content list shows the empty view instead.
            adapter.setEmptyView(notDataView);

        }
    }

    /**
     * 加载更多
     *
     * @param brandDesListBean
     */
    @Override
    public void setMoreData(BrandDesListBean brandDesListBean) {
        // Completes the footer in every branch. A failed page (null) is asked for again at the
        // next load-more, and an empty page ends load-more.
        adapter.loadMoreComplete();
        if (brandDesListBean == null) {
            // For example, a failed request for page 3 moves page back to 2, so the next load-more
            // asks for page 3 again.
            page--;
        } else if (brandDesListBean.content != null && brandDesListBean.content.size() > 0) {
            // New rows are appended in place and the whole list is redrawn.
            adapter.getData().addAll(brandDesListBean.content);
            adapter.notifyDataSetChanged();
        } else {
            adapter.loadMoreEnd();
        }
    }



    @Override
    public void onLoadMoreRequested() {
        // The request waits 1000 ms, and page is raised only when the request is actually sent.
        blistDetialsRecyclerview.postDelayed(new Runnable() {
            @Override
            public void run() {
                page++;
                mPresenter.getMoreData(page);
            }
        }, 1000);
    }


    @Override
    public void setErrorView() {
        hiddenProgressDialog();
        if (refreshLayout.getState() == RefreshState.Refreshing) {
            refreshLayout.finishRefresh();
        }
        // A failed first or refreshed page replaces the list's empty state with errorView, whose
        // click retries the request.
        adapter.setEmptyView(errorView);
    }


    @OnClick(R.id.blist_detials_title_back)
    public void detials_title_back() {
        finish();
    }

}
