/*
 * Shows one brand category as a RecyclerView grid of brand rows and pages it in through the
 * injected presenter. onCreateView inflates the root once and caches it. It then runs initView,
 * which injects the presenter and wires the adapter and listeners, and initData, which fetches
 * page 1 only when the fragment is prepared, visible and not yet loaded. Pull-to-refresh and the
 * error view reset page to 1 and refetch, while the adapter's load-more callback advances page.
 * Results come back through setBListIndexData (first page), setRecommendedWares (appended page)
 * and setMoreRecommendedWares (failed first page).
 */
package com.melsalix.qudaoge.composition.main.bandfragment.bandList;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.alibaba.android.arouter.launcher.ARouter;
import com.melsalix.common.base.BasePageFragment;
import com.melsalix.common.base.baseadapter.BaseQuickAdapter;
import com.melsalix.qudaoge.R;
import com.melsalix.qudaoge.entities.BrandListBean;
import com.melsalix.qudaoge.entities.ClassificationBean;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.constant.RefreshState;
import com.scwang.smartrefresh.layout.header.ClassicsHeader;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import java.lang.ref.WeakReference;

import javax.inject.Inject;

public class BListFragment
    extends BasePageFragment
    implements BListContract.View, BaseQuickAdapter.RequestLoadMoreListener {
  @BindView(R.id.recyclerView) RecyclerView recyclerView;
  @BindView(R.id.refreshLayout) RefreshLayout refreshLayout;
  /**
   * Filled by the Dagger component inside initView, which onCreateView calls before initData, so
   * the presenter exists before the first fetch.
   */
  @Inject BListPresenter mPresenter;

  private BListMultipleRecycleAdapter adapter;
  /**
   * Holds the inflated root weakly; while it is still alive, a later onCreateView reuses it
   * instead of inflating, wiring and fetching again.
   */
  private WeakReference<View> rootView = null;
  /**
   * Placeholders built in initView: notDataView for an empty first page, errorView after a
   * failure, loadView while a retry runs.
   */
  private View notDataView;
  private View errorView;
  private View loadView;
  /**
   * Set before initView and initData run, so initData's guard can pass on the first creation.
   */
  private boolean isPrepared;
    private Bundle parameter;
    private static int DISTANCE_WHEN_TO_SELECTED = 40;
    private int width;
    private static int height ;
    private int distanceY;
    /**
     * Set by the first delivered first page; keeps initData and lazyLoad from fetching again on
     * later calls.
     */
    private boolean mHasLoadedOnce;
    private ClassificationBean result;
    /**
     * Current page number: starts at 1, reset to 1 by refresh and retry, and incremented before
     * each load-more request.
     */
    private int page=1;

    /**
     * Stores the category id under "id", which every fetch and the detail navigation read back
     * from the arguments.
     */
    public static BListFragment newInstance(String id) {
        Bundle bundle = new Bundle();
        bundle.putString("id",id);
        bundle.putString("page","1");
        BListFragment  fragment = new BListFragment();
        fragment.setArguments(bundle);
        return fragment;
    }

  @Nullable @Override public android.view.View onCreateView(LayoutInflater inflater,
      @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
      // Read first because initData and the listeners set up below all take the id from it.
      parameter=this.getArguments();
    isPrepared = true;
    if (rootView == null || rootView.get() == null) {
      View view = inflater.inflate(R.layout.blist_fragment_recycle, container, false);
      rootView = new WeakReference<>(view);
      unbinder = ButterKnife.bind(this, rootView.get());
      initView();
      initData();
    } else {
      // A cached root may still be attached to its old parent, and a view can have only one
      // parent, so it is detached and rebound before it is returned.
      ViewGroup parent = (ViewGroup) rootView.get().getParent();
      if (parent != null) {
        unbinder = ButterKnife.bind(this, rootView.get());
        parent.removeView(rootView.get());
      }
    }
    return rootView.get();
  }

  private void initBase() {

  }

  /**
   * Called by the adapter when the list reaches its end. After one second on the RecyclerView's
   * queue, it advances page and requests it; for example, from page 1 it asks for page 2.
   */
  @Override public void onLoadMoreRequested() {
    recyclerView.postDelayed(new Runnable() {
      @Override public void run() {
          page++;
          mPresenter.getRecommendedWares(parameter.getString("id"),page);
      }
    }, 1000);
  }

  /**
   * Handles the first page or a refresh. It clears the loading dialog and the refresh spinner,
   * marks the data loaded, then shows notDataView for a null or empty list, or replaces the rows
   * with the new list.
   */
  @Override public void setBListIndexData(BrandListBean classificationBean) {
    hideJDLoadingDialog();
    mHasLoadedOnce = true;
    if (refreshLayout.getState() == RefreshState.Refreshing) {
      refreshLayout.finishRefresh();
    }
   if(classificationBean.itemInfoList==null||classificationBean.itemInfoList.size()==0){
       adapter.setEmptyView(notDataView);
    } else {
        adapter.getData().clear();
        adapter.setNewData(classificationBean.itemInfoList);
    }
  }

    /**
     * Handles a next page. It ends the load-more footer first, then appends the rows, or calls
     * loadMoreEnd when the list is null or empty to mark that no more data follows.
     */
    @Override
    public void setRecommendedWares(BrandListBean classificationBean) {
        adapter.loadMoreComplete();
        if(classificationBean.itemInfoList!=null&&classificationBean.itemInfoList.size()>0){
            adapter.getData().addAll(classificationBean.itemInfoList);
        }else{
            adapter.loadMoreEnd();
        }
    }

    /**
     * Error path for the first page. It stops the dialog and the spinner and shows errorView,
     * whose click retries from page 1.
     */
    @Override
    public void setMoreRecommendedWares() {
        hideJDLoadingDialog();
        if (refreshLayout.getState() == RefreshState.Refreshing) {
            refreshLayout.finishRefresh();
        }
        adapter.setEmptyView(errorView);
    }


  @Override public android.view.View initView() {
    DaggerBListFragmentComponent.builder()
        .appComponent(getAppComponent())
        .bListPresenterModule(new BListPresenterModule(this))
        .build()
        .inject(BListFragment.this);
    // Span count 4; how many spans each row takes comes from the adapter's getSpanSize.
    final GridLayoutManager gridLayoutManager =
        new GridLayoutManager(recyclerView.getContext(), 4, GridLayoutManager.VERTICAL, false);
    recyclerView.setLayoutManager(gridLayoutManager);
    adapter = new BListMultipleRecycleAdapter();
    adapter.setOnLoadMoreListener(this, recyclerView);
    adapter.setEnableLoadMore(true);
    recyclerView.setAdapter(adapter);
    /*隐藏的占位View*/
      notDataView =
        getLayoutInflater().inflate(R.layout.su_view_empty, (ViewGroup) recyclerView.getParent(),
            false);
      errorView =
        getLayoutInflater().inflate(R.layout.su_view_error_local, (ViewGroup) recyclerView.getParent(),
            false);
      loadView =
        getLayoutInflater().inflate(R.layout.su_view_load, (ViewGroup) recyclerView.getParent(), false);
      /*按钮点击事件*/
    errorView.setOnClickListener(new View.OnClickListener() {
      @Override public void onClick(View v) {
          adapter.setEmptyView(loadView);
          showJDLoadingDialog();
          page=1;
          mPresenter.getBListIndexData(parameter.getString("id"),page);
      }
    });
    refreshLayout.setRefreshHeader(new ClassicsHeader(mContext));
    // The refresh layout's own load-more is off; paging runs only through the adapter's load-more.
    refreshLayout.setEnableLoadMore(false);
    refreshLayout.setOnRefreshListener(new OnRefreshListener() {
      @Override public void onRefresh(RefreshLayout refreshlayout) {
          page=1;
          mPresenter.getBListIndexData(parameter.getString("id"),page);
      }
    });
    // Receives clicks on the child view the row adapter registers, and opens the brand detail
    // route with the row's id and the category id.
    adapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
      @Override
      public boolean onItemChildClick(BaseQuickAdapter adapter, android.view.View view,
          int position) {
          BrandListBean.ItemInfoListBean recommendedWare =
              (BrandListBean.ItemInfoListBean) adapter.getItem(position);
          ARouter.getInstance().build("/com/BrandListDetailsFragment").withString("id",recommendedWare.id).withString("goods_class",parameter.getString("id")).navigation();
        return false;
      }
    });
    return null;
  }

  /**
   * isVisible is inherited from BasePageFragment. All three flags must hold, so an invisible or
   * already loaded fragment does not fetch.
   */
  @Override public void initData() {
      if (isPrepared && isVisible && !mHasLoadedOnce) {
          showJDLoadingDialog();
          mPresenter.getBListIndexData(parameter.getString("id"),page);
      }
  }

  /**
   * Goes through initData's guard, so calls after the first successful load do nothing.
   */
  @Override protected void lazyLoad() {
    initData();
  }

  /**
   * Disposes the latest request of each kind so their callbacks stop reaching this fragment after
   * it is destroyed.
   */
  @Override public void onDestroy() {
    super.onDestroy();
    mPresenter.closeDisposable();
  }
}
