/*
 * Shows one user's team members in a RecyclerView and pages through them. onCreateView inflates
 * and binds the layout, then initBase injects a presenter, sets up the adapter with its load,
 * empty and error views, and asks for the first page. Results come back through the View methods,
 * which replace the list contents or swap the empty view. A load-more request raises the page
 * counter and asks the presenter for that page, and setMoreUserTeamData appends the rows or ends
 * paging. The presenter's pending requests are disposed in onDestroy.
 */
package com.melsalix.qudaoge.composition.main.personal.team.teamlist;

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
import com.melsalix.common.widget.pulltorefresh.PtrFrameLayout;
import com.melsalix.common.widget.pulltorefresh.PtrHandler;
import com.melsalix.qudaoge.R;
import com.melsalix.qudaoge.entities.UserTeamBean;

import javax.inject.Inject;

public class TeamListFragment extends BaseFragment implements TeamListContract.View, PtrHandler, BaseQuickAdapter.RequestLoadMoreListener {

    /**
     * Set by DaggerTeamListFragmentComponent in initBase, so it is null before that call.
     */
    @Inject
    TeamListPresenter mPresenter;

    @BindView(R.id.user_teamlist_recyclerview)
    RecyclerView recyclerView;

    private TeamListContentAdapter adapter;
    private View rootView = null;


    /**
     * The bundle from newInstance; every request reads its id entry.
     */
    private Bundle parameter = null;

    /**
     * Built in initBase and shown as the adapter's empty view: the load view while a retry runs,
     * the empty view when the first page has no rows, and the error view when the first request
     * fails.
     */
    private View loadView;
    private View notDataView;
    private View errorView;

    /**
     * The number of the last page asked for. It starts at 1, rises by one for each load-more and
     * falls back by one when that page fails.
     */
    private int page = 1;


    /**
     * Puts the id and a fixed page of "1" into the arguments bundle.
     */
    public static TeamListFragment newInstance(String id, String type) {
        Bundle bundle = new Bundle();
        bundle.putString("id", id);
        bundle.putString("page", "1");
        TeamListFragment blistfragment = new TeamListFragment();
        blistfragment.setArguments(bundle);
        return blistfragment;
    }


    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container,
                             @Nullable Bundle savedInstanceState) {
        rootView = inflater.inflate(R.layout.user_fragment_teamlist,
                container, false);
        // Binds against rootView, so recyclerView exists before initBase uses it.
        unbinder = ButterKnife.bind(this, rootView);
        parameter = getArguments();

        showJDLoadingDialog();
        initBase();
        return rootView;
    }

    private void initBase() {

        // Must come before any mPresenter call below, because this call is what sets mPresenter.
        DaggerTeamListFragmentComponent.builder()
                .appComponent(getAppComponent())
                .teamListPresenterModule(new TeamListPresenterModule(this))
                .build().inject(this);

        recyclerView.setLayoutManager(new LinearLayoutManager(mContext));
        adapter = new TeamListContentAdapter(R.layout.user_teamlist_cyclerview);
        // Registers this fragment as the load-more listener, with load-more switched off at the
        // start.
        adapter.setOnLoadMoreListener(this);
        adapter.setEnableLoadMore(false);
        recyclerView.setAdapter(adapter);
        // Inflated with the recycler's parent for layout params but not attached, because the
        // adapter attaches whichever view it shows as its empty view.
        loadView = getLayoutInflater().inflate(R.layout.su_view_load, (ViewGroup) recyclerView.getParent(), false);
        notDataView = getLayoutInflater().inflate(R.layout.su_view_empty, (ViewGroup) recyclerView.getParent(), false);
        errorView = getLayoutInflater().inflate(R.layout.su_view_error_local, (ViewGroup) recyclerView.getParent(), false);
        // Tapping the error view shows the load view and the loading dialog, then asks again for
        // the current page number.
        errorView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                adapter.setEmptyView(loadView);
                showJDLoadingDialog();
                mPresenter.getUserTeamData(parameter.getString("id"), page);
            }
        });
        mPresenter.getUserTeamData(parameter.getString("id"), page);
    }

    @Override
    public void onRefreshBegin(PtrFrameLayout frame) {

    }


    @Override
    public void onLoadMoreRequested() {
        // Waits one second on the main thread before raising the page and requesting it. For
        // example, after the first page, page goes from 1 to 2 and page 2 is requested.
        recyclerView.postDelayed(new Runnable() {
            @Override
            public void run() {
                page++;
                mPresenter.getMoreUserTeamData(parameter.getString("id"), page);
            }
        }, 1000);
    }

    @Override
    public void setUserTeamData(UserTeamBean team) {
        // Hides the loading dialog shown in onCreateView or by a retry.
        hideJDLoadingDialog();
        if (team.teamList != null && team.teamList.size() > 0) {
            // A non-empty result replaces whatever rows were shown; an absent or empty list shows
            // the empty view instead.
            adapter.getData().clear();
            adapter.setNewData(team.teamList);
        } else {
            adapter.setEmptyView(notDataView);
        }
    }

    @Override
    public void setMoreUserTeamData(UserTeamBean team) {
        // Each load-more ends the loading state. A failed page (null) is asked for again at the
        // next load-more, and an empty page marks the end of the data.
        adapter.loadMoreComplete();
        if (team == null) {
            // For example, if page 3 fails, page drops back to 2, and the next load-more raises it
            // to 3 and asks for page 3 again.
            page--;
        } else if (team.teamList != null && team.teamList.size() > 0) {
            // Appends to the adapter's list in place and then redraws every row.
            adapter.getData().addAll(team.teamList);
            adapter.notifyDataSetChanged();
        } else {
            adapter.loadMoreEnd();
        }
    }

    @Override
    public void setErrorView() {
        hideJDLoadingDialog();
        // The error view's click handler, set in initBase, retries the request.
        adapter.setEmptyView(errorView);
    }


    @Override
    public void onDestroy() {
        super.onDestroy();
        // Disposes the requests the presenter started last, so their results no longer reach the
        // view.
        mPresenter.closeDisposable();
    }
}
