/*
 * Shows a paged list of specials with pull-to-refresh and load-more. When the view is created, the
 * fragment injects its presenter, sets up the adapter and placeholder views, then requests page 1
 * of category "0". The presenter answers through setSpecialListData, which replaces the list, or
 * setMoreData, which appends to it. All request paths share the page field: refresh resets it to
 * 1, load-more raises it, and the error view retries with its current value.
 */
package com.melsalix.qudaoge.composition.main.specialfragment.specialOneList;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.melsalix.common.base.BaseFragment;
import com.melsalix.common.base.baseadapter.BaseQuickAdapter;
import com.melsalix.qudaoge.R;
import com.melsalix.qudaoge.entities.SpecialListBean;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.constant.RefreshState;
import com.scwang.smartrefresh.layout.header.ClassicsHeader;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import javax.inject.Inject;

public class SpecialOneListFragment extends BaseFragment implements SpecialOneListContract.View,BaseQuickAdapter.RequestLoadMoreListener{

    private static final String TAG = "TeamListFragment";

    @Inject
    SpecialOneListPresenter mPresenter;
    private SpecialOneListAdapter adapter;
    private int page = 1;
    private View loadView;
    private View notDataView;
    private View errorView;

    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.refreshLayout)
    RefreshLayout refreshLayout;


    public static SpecialOneListFragment newInstance(){
        SpecialOneListFragment slistfragment = new SpecialOneListFragment();
        return slistfragment;
    }
    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container,
            @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.slist_one_fragment_recycle,container,false);
        // Binding must come before initView, which uses recyclerView and refreshLayout.
        unbinder = ButterKnife.bind(this,view);
        initView();
        initData();
        return view;
    }

    public void initView() {
        // Injection runs first so that mPresenter is set before initData or any listener uses it.
        DaggerSpecialOneListFragmentComponent.builder()
                .appComponent(getAppComponent())
                .specialOneListPresenterModule(new SpecialOneListPresenterModule(this))
                .build().inject(this);
        recyclerView.setLayoutManager(new LinearLayoutManager(mActivity));
        adapter = new SpecialOneListAdapter(R.layout.slist_cyclerview);
        adapter.setOnLoadMoreListener(this);
        adapter.setEnableLoadMore(true);
        recyclerView.setAdapter(adapter);
        // The placeholder views are inflated against the RecyclerView's parent to get layout
        // parameters, but they are not attached. They are later handed to the adapter as its empty
        // view.
        loadView = getLayoutInflater().inflate(R.layout.su_view_load,(ViewGroup) recyclerView.getParent(),false);
        notDataView = getLayoutInflater().inflate(R.layout.su_view_empty,(ViewGroup) recyclerView.getParent(),false);
        errorView =getLayoutInflater().inflate(R.layout.su_view_error_local,(ViewGroup) recyclerView.getParent(),false);
        errorView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                adapter.setEmptyView(loadView);
                showJDLoadingDialog();
                // Retry sends the current page value, which is 1 unless load-more has raised it.
                mPresenter.getSpecialListData("0",page);
            }
        });
        refreshLayout.setRefreshHeader(new ClassicsHeader(mContext));
        refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshlayout) {
                page = 1;
                mPresenter.getSpecialListData("0",page);
            }
        });
    }

    public void initData() {
        showJDLoadingDialog();
        mPresenter.getSpecialListData("0",page);
    }

    @Override
    public void setSpecialListData(SpecialListBean special) {
        hideJDLoadingDialog();
        // finishRefresh is called only when the layout is in the Refreshing state; initial loads
        // and retries only hide the dialog.
        if(refreshLayout.getState() == RefreshState.Refreshing){
            refreshLayout.finishRefresh();
        }
        // With null or empty content, the empty view is set and the adapter's data stays
        // unchanged. Otherwise the old rows are cleared and replaced.
        if(special.content != null&&special.content.size()>0){
            adapter.getData().clear();
            adapter.setNewData(special.content);
        }else {
            adapter.setEmptyView(notDataView);
        }
    }

    @Override
    public void setMoreData(SpecialListBean list) {
        // The load-more spinner is stopped in both branches. A null or empty page then calls
        // loadMoreEnd to signal that no data remains.
        adapter.loadMoreComplete();
        if(list.content != null&&list.content.size()>0){
            adapter.getData().addAll(list.content);
            adapter.notifyDataSetChanged();
        }else {
            adapter.loadMoreEnd();
        }
    }

    @Override
    public void onLoadMoreRequested() {
        // page is raised inside the task that runs after 1000 ms, so it changes only when the
        // request is sent. For example, after page 1, the first load-more asks for page 2.
        recyclerView.postDelayed(new Runnable() {
            @Override
            public void run() {
                page++;
                mPresenter.getMoreSpecialListData("0",page);
            }
        }, 1000);
    }
}
