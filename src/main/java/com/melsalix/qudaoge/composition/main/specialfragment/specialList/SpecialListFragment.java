/*
 * Shows a paged list of specials for one id, with pull-to-refresh and load-more. onCreateView
 * binds the views, reads the id from the arguments, injects the presenter through the component
 * and requests the current page. Results come back through setSpecialListData, which replaces the
 * list, or setMoreData, which appends to it. The page field is shared by refresh, which resets it
 * to 1, by load-more, which raises it before asking, and by the error view's retry, which reuses
 * its current value.
 */
package com.melsalix.qudaoge.composition.main.specialfragment.specialList;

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

public class SpecialListFragment extends BaseFragment implements SpecialListContract.View, BaseQuickAdapter.RequestLoadMoreListener, PositionChangedListener {
    private static final String TAG = "TeamListFragment";
    @Inject
    SpecialListPresenter mPresenter;
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.refreshLayout)
    RefreshLayout refreshLayout;
    private SpecialListAdapter adapter;
    private Bundle parameter;
    private View loadView;
    private View notDataView;
    private View errorView;
    /**
     * Paging starts at 1, and this field always holds the last page number requested.
     */
    private int page = 1;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.slist_fragment_recycle, container, false);
        unbinder = ButterKnife.bind(this, view);
        // The arguments must be read before initData, which takes the id from them; newInstance is
        // what sets them.
        parameter = getArguments();
        initView();
        initData();
        return view;
    }

    public static SpecialListFragment newInstance(String id) {
        Bundle bundle = new Bundle();
        bundle.putString("id", id);
        bundle.putString("page", "1");
        SpecialListFragment slistfragment = new SpecialListFragment();
        slistfragment.setArguments(bundle);
        return slistfragment;
    }

    public void initView() {
        // Injection has to come first, because initData and the listeners set up below all call
        // mPresenter.
        DaggerSpecialListFragmentComponent.builder()
                .appComponent(getAppComponent())
                .specialListPresenterModule(new SpecialListPresenterModule(this))
                .build().inject(this);
        recyclerView.setLayoutManager(new LinearLayoutManager(mActivity));
        adapter = new SpecialListAdapter(R.layout.slist_cyclerview);
        adapter.setOnLoadMoreListener(this);
        adapter.setEnableLoadMore(true);
        adapter.setListener(this);
        recyclerView.setAdapter(adapter);
        // The three state views take layout params from the recycler's parent but are not attached
        // to it; the adapter is handed one of them as its empty view when needed.
        loadView = getLayoutInflater().inflate(R.layout.su_view_load, (ViewGroup) recyclerView.getParent(), false);
        notDataView = getLayoutInflater().inflate(R.layout.su_view_empty, (ViewGroup) recyclerView.getParent(), false);
        errorView = getLayoutInflater().inflate(R.layout.su_view_error_local, (ViewGroup) recyclerView.getParent(), false);
        errorView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Retry swaps in the loading view and asks again for the current page value.
                adapter.setEmptyView(loadView);
                showJDLoadingDialog();
                mPresenter.getSpecialListData(parameter.getString("id"), page);
            }
        });
        refreshLayout.setRefreshHeader(new ClassicsHeader(mContext));
        refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshlayout) {
                // Refresh restarts paging, so the next load-more asks for page 2.
                page = 1;
                mPresenter.getSpecialListData(parameter.getString("id"), page);
            }
        });
    }

    public void initData() {
        mPresenter.getSpecialListData(parameter.getString("id"), page);
    }

    @Override
    public void setSpecialListData(SpecialListBean special) {
        // The header is closed only when this result comes from a pull; the first load and retries
        // arrive without the refreshing state.
        if (refreshLayout.getState() == RefreshState.Refreshing) {
            refreshLayout.finishRefresh();
        }

        if (special.content != null && special.content.size() > 0) {
            // Clearing and then calling setNewData replaces the rows. A null or empty content only
            // sets the empty view and leaves any rows already shown.
            adapter.getData().clear();
            adapter.setNewData(special.content);
        } else {
            adapter.setEmptyView(notDataView);
        }
    }

    @Override
    public void setMoreData(SpecialListBean list) {
        // The load-more state is reset before the check. A nonempty page is appended and the whole
        // list redrawn, while an empty or null page calls loadMoreEnd to mark that no page
        // follows.
        adapter.loadMoreComplete();
        if (list.content != null && list.content.size() > 0) {
            adapter.getData().addAll(list.content);
            adapter.notifyDataSetChanged();
        } else {
            adapter.loadMoreEnd();
        }
    }

    @Override
    public void onLoadMoreRequested() {
        // The request waits one second. page is raised before the call, so after page 1 the first
        // load-more asks for page 2.
        recyclerView.postDelayed(new Runnable() {
            @Override
            public void run() {
                page++;
                mPresenter.getMoreSpecialListData(parameter.getString("id"), page);
            }
        }, 1000);
    }

    @Override
    public void currentPosition(int position, SpecialListBean.ContentBean bean) {

    }

}
