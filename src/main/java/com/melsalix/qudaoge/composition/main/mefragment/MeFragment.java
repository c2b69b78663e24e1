/*
 * Shows the "me" screen as a four-column grid fed by MePresenter. initBase injects the presenter,
 * sets up pull-to-refresh and a MeMultipleRecycleAdapter, then requests the index data. Results
 * come back through the MeContract.View methods, which replace or extend the adapter's data and
 * end the refresh or load-more state. Pull-to-refresh and load-more each wait one second before
 * calling the presenter, and a title click asks for more recommended wares. A scroll listener
 * shows the title bar once the first visible item of one view type is nearly scrolled past.
 */
package com.melsalix.qudaoge.composition.main.mefragment;

import android.os.Bundle;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.melsalix.common.base.BaseFragment;
import com.melsalix.common.base.baseadapter.BaseQuickAdapter;
import com.melsalix.common.widget.headerview.JDHeaderView;
import com.melsalix.common.widget.pulltorefresh.PtrFrameLayout;
import com.melsalix.common.widget.pulltorefresh.PtrHandler;
import com.melsalix.qudaoge.R;
import com.melsalix.qudaoge.entities.MeBean;

import javax.inject.Inject;

public class MeFragment extends BaseFragment
        implements JDHeaderView.RefreshDistanceListener,
        MePositionChangedListener, MeContract.View, PtrHandler, BaseQuickAdapter.RequestLoadMoreListener, MeTitleOnclickListener {
    private View rootView = null;
    @BindView(R.id.scanning_layout)
    LinearLayout scanningLayout;
    @BindView(R.id.advisory_layout)
    LinearLayout advisoryLayout;
    @BindView(R.id.home_title_bar_bg_view)
    View homeTitleBarBgView;
    private RecyclerView recyclerView;
    @BindView(R.id.me_title_content)
    RelativeLayout titleContent;
    @BindView(R.id.home_title_bar_layout)
    FrameLayout homeTitleBarLayout;

    private static int DISTANCE_WHEN_TO_SELECTED = 40;
    private int distanceY = 0;

    private JDHeaderView mPtrFrame;
    @Inject
    MePresenter mPresenter;

    private MeMultipleRecycleAdapter adapter;
    /**
     * Latest non-null index result, stored by setMeIndexData.
     */
    private MeBean result;

    public static MeFragment newInstance() {
        return new MeFragment();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        rootView = inflater.inflate(R.layout.me_fragment_recycle, container, false);
        initBase();
        // Binding happens after initBase, so initBase finds recyclerView and the refresh frame
        // with findViewById. titleContent is only used inside the scroll callback, which runs
        // after binding.
        unbinder = ButterKnife.bind(this, rootView);
        return rootView;
    }

    private void initBase() {
        // Injection must come before mPresenter is used at the end of this method. The module is
        // built with this fragment, and the component takes the DataManager from the app
        // component.
        DaggerMeFragmentComponent.builder().appComponent(getAppComponent()).mePresenterModule(new MePresenterModule(this)).build().inject(this);
        initPtrFrame();
        //数据填充
        recyclerView = (RecyclerView) rootView.findViewById(R.id.recyclerView);
        // Four columns, vertical scrolling, not reversed.
        GridLayoutManager gridLayoutManager = new GridLayoutManager(recyclerView.getContext(), 4, GridLayoutManager.VERTICAL, false);
        recyclerView.setLayoutManager(gridLayoutManager);
        adapter = new MeMultipleRecycleAdapter();
        // The fragment registers itself for load-more requests and for the adapter's two other
        // callbacks.
        adapter.setOnLoadMoreListener(this);
        adapter.setEnableLoadMore(true);
        adapter.setListener(this);
        adapter.setOnclisckListener(this);
        recyclerView.setAdapter(adapter);
        // First load; setMeIndexData fills the adapter when the result arrives.
        mPresenter.getMeIndexData();

        recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
                // GridLayoutManager extends LinearLayoutManager, so this cast holds for the
                // manager set in initBase.
                LinearLayoutManager l = (LinearLayoutManager) recyclerView.getLayoutManager();
                int first = l.findFirstVisibleItemPosition();
                View firstView = l.findViewByPosition(first);
                if (firstView == null) {
                    return;
                }
                int title_height = firstView.getHeight();
            }

            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                LinearLayoutManager l = (LinearLayoutManager) recyclerView.getLayoutManager();
                int first = l.findFirstVisibleItemPosition();
                // The view type of the topmost visible item decides whether the title-bar check
                // below runs.
                int type = adapter.getItemViewType(first);
                Log.i("top", "top: " + l.findViewByPosition(first).getTop());
                Log.i("height", "height: " + l.findViewByPosition(first).getHeight());

                // Only items of this view type toggle the title. It appears once the item's top
                // has scrolled more than its height minus 60 above the list: with a height of 200,
                // a top of -150 gives 150 > 140, so it is visible; a top of -100 gives 100, so it
                // is hidden.
                if (type == 65313) {
                    if (-l.findViewByPosition(first).getTop() > l.findViewByPosition(first).getHeight() - 60) {
                        Log.i("VISIBLEtop", "VISIBLEtop: " + -l.findViewByPosition(first).getTop());
                        titleContent.setVisibility(View.VISIBLE);
                    } else {
                        Log.i("GONEtop", "GONEtop: " + -l.findViewByPosition(first).getTop());
                        Log.i("GONEheight", "GONEheight: " + (l.findViewByPosition(first).getHeight() - 60));
                        titleContent.setVisibility(View.GONE);
                    }
                }
            }
        });

    }

    //初始化下拉刷新组件
    private void initPtrFrame() {
        // The frame reports pull distance to this fragment and hands refresh starts to the handler
        // set below.
        mPtrFrame = (JDHeaderView) rootView.findViewById(R.id.rotate_header_list_view_frame);
        mPtrFrame.setOnRefreshDistanceListener(this);
        // This anonymous handler, not the fragment's own empty onRefreshBegin, is what triggers a
        // reload.
        mPtrFrame.setPtrHandler(new PtrHandler() {
            @Override
            public void onRefreshBegin(PtrFrameLayout frame) {
                updateData();
            }
        });
    }

    private void updateData() {
        // The request waits one second; the refresh indicator stays until setMeIndexData calls
        // refreshComplete.
        mPtrFrame.postDelayed(new Runnable() {
            @Override
            public void run() {
                mPresenter.getMeIndexData();
            }
        }, 1000);
    }
    @Override
    public void onRefreshBegin(PtrFrameLayout frame) {
    }


    @Override
    public void setMeIndexData(MeBean result) {
        if (result == null) {
            // A null result still ends the refresh, so the header stops, and the current items
            // stay in place.
            mPtrFrame.refreshComplete();
        } else {
            // The old items and the adapter's load position are reset before the new list goes in,
            // so the list is rebuilt from scratch.
            adapter.getData().clear();
            adapter.resetMaxHasLoadPosition();
            adapter.setNewData(result.itemInfoList);
            this.result = result;
            mPtrFrame.refreshComplete();
        }
    }

    @Override
    public void setRecommendedWares(MeBean result) {
        // Appends to the adapter's list directly, then ends the load-more state. A null result (a
        // failed load) only ends it.
        if (result != null) {
            adapter.getData().addAll(result.itemInfoList);
        }
        adapter.loadMoreComplete();
    }

    @Override
    public void setMoreRecommendedWares(MeBean result) {
        // Replaces the item at position 1 with the new list, so the adapter must hold at least two
        // items. A null result (a failed load) leaves the list as it is.
        if (result != null) {
            adapter.remove(1);
            adapter.addData(1, result.itemInfoList);
        }
        adapter.loadMoreComplete();
    }

    @Override
    public void onLoadMoreRequested() {
        // The next batch is requested after one second; the load-more state stays on until a view
        // callback calls loadMoreComplete.
        recyclerView.postDelayed(new Runnable() {
            @Override
            public void run() {
                mPresenter.getRecommendedWares();
            }
        }, 1000);
    }

    @Override
    public void onPositionChange(int distanceY) {


    }

    @Override
    public void currentPosition(int position) {
        // Only logs the position that the adapter reports.
        Log.i("position", "currentPosition: " + position);
    }

    @Override
    public void currentPositionOnclick(String title) {
        // The clicked title is not passed on; every title click makes the same request for more
        // recommended wares.
        mPresenter.getMoreRecommendedWares();
    }
}
