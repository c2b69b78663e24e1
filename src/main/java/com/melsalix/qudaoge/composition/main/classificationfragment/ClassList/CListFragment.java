/*
 * Shows one category's goods in three lists: a four-column title grid, an optional horizontal
 * keyword bar and a two-column goods grid, filtered by a row of type buttons and a set of sort
 * toggles. The first time the prepared view is visible, it asks the injected presenter for the
 * category's index data, and the presenter answers through the CListContract.View setters. Type
 * clicks, sort toggles and keyword taps change fragment state, and all of them go through getNet,
 * which waits one second, builds the order string and requests a fresh goods list. Scrolling to
 * the end asks for the next page, counted by page, which the result setters reset and advance.
 */
package com.melsalix.qudaoge.composition.main.classificationfragment.ClassList;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.melsalix.common.base.BasePageFragment;
import com.melsalix.common.base.baseadapter.BaseQuickAdapter;
import com.melsalix.common.widget.headerview.JDHeaderView;
import com.melsalix.common.widget.percentlayout.PercentRelativeLayout;
import com.melsalix.qudaoge.R;
import com.melsalix.qudaoge.entities.ClassificationBean;

import java.lang.ref.WeakReference;

import javax.inject.Inject;

/**
 * The fragment is its own load-more listener for the goods adapter and its own keyword listener
 * for the keyword adapter; onPositionChange is left empty.
 */
public class CListFragment extends BasePageFragment implements
        JDHeaderView.RefreshDistanceListener, CListContract.View,  BaseQuickAdapter.RequestLoadMoreListener,
        KeywortPositionChangedListener {
    @BindView(R.id.recyclerView_title)
    RecyclerView recyclerViewTitle;
    @BindView(R.id.id_bottomview)
    RecyclerView recyclerView;
    @BindView(R.id.keywored)
    RecyclerView recyclerViewKeywored;
    /**
     * Type buttons: every type click clears all seven through changeTypeSelect, then selects only
     * the clicked one.
     */
    @BindView(R.id.clist_title_type_all)
    TextView clistTitleTypeAll;
    @BindView(R.id.clist_title_type_tb)
    TextView clistTitleTypeTb;
    @BindView(R.id.clist_title_type_tm)
    TextView clistTitleTypeTm;
    @BindView(R.id.clist_title_type_jd)
    TextView clistTitleTypeJd;
    @BindView(R.id.clist_title_type_pdd)
    TextView clistTitleTypePdd;
    @BindView(R.id.clist_title_type_sn)
    TextView clistTitleTypeSn;
    @BindView(R.id.clist_title_type_vph)
    TextView clistTitleTypeVph;
    /**
     * Sort toggles read by getSelect; each of these three flips on its own, so several can be on
     * at once.
     */
    @BindView(R.id.clist_title_paix_tj)
    TextView clistTitlePxTj;
    @BindView(R.id.clist_title_paix_zx)
    TextView clistTitlePxZx;
    @BindView(R.id.clist_title_paix_yh)
    TextView clistTitlePxYh;
    /**
     * Price sort container and its two arrows; when the container is selected, the down arrow's
     * state picks DESC or ASC in getSelect.
     */
    @BindView(R.id.clist_title_paix_jg)
    PercentRelativeLayout clistTitlePxJg;
    @BindView(R.id.iv_down_triangle)
    ImageView clistTitlePxJgImgD;
    @BindView(R.id.iv_up_triangle)
    ImageView clistTitlePxJgImgU;
    private JDHeaderView mPtrFrame;
    private int width;
    private static int DISTANCE_WHEN_TO_SELECTED = 40;
    private int distanceY;
    private CListSpikeContentAdapter adapterTitle;
    private CListKeywordAdapter adapterKeyword;
    private CListGoodListContentAdapter adapter;
    private ClassificationBean result;
    /**
     * Held weakly so that onCreateView can return the same layout again while it still exists,
     * instead of inflating a new one.
     */
    private WeakReference<android.view.View> rootView = null;
    @Inject
    CListPresenter mPresenter;
    /**
     * Set in onCreateView; initData refuses to load while it is false.
     */
    private boolean isPrepared;
    private Bundle parameter;
    /**
     * mold, order, keyWord and update_thread belong to each CListFragment instance and survive
     * view re-creation.
     */
    private String mold = "";
    /**
     * Comma-separated sort clauses, rebuilt by getSelect only inside getNet's delayed task; empty
     * when no sort toggle is on.
     */
    private String order = "";
    /**
     * Empty means no keyword filter; keywortPosition toggles it.
     */
    private String keyWord = "";
    /**
     * Non-null while a delayed getNet request is queued, which stops a second one from being
     * queued.
     */
    private Runnable update_thread;
    /**
     * Next page number for load-more; it starts at 2, setRecommendedWares resets it to 2 and
     * setMoreRecommendedWares adds one.
     */
    private int page = 2;

    /**
     * 创建实例
     */
    public static CListFragment newInstance(String index) {
        // Only "id" is read back in this class, as the category id passed to every presenter call.
        Bundle bundle = new Bundle();
        bundle.putString("id", index);
        bundle.putString("page", "1");
        CListFragment clistfragment = new CListFragment();

        clistfragment.setArguments(bundle);
        return clistfragment;
    }


    @Override
    @Nullable
    public android.view.View onCreateView(LayoutInflater inflater,
                                          @Nullable ViewGroup container,
                                          @Nullable Bundle savedInstanceState) {
        parameter = getArguments();
        // Marks the view as ready, so initData, reached directly or through lazyLoad, may start
        // loading.
        isPrepared = true;
        // If the earlier layout is still alive, it is returned again, and initView and initData
        // are skipped, so the current mold, order and button states carry over.
        if (rootView != null && rootView.get() != null) {
            // 复用已创建的视图，先从原父布局中移除
            ViewGroup parent = (ViewGroup) rootView.get().getParent();
            if (parent != null) {
                // Rebind so the bound fields point at the reused layout, then detach it, because a
                // view can have only one parent before it is returned.
                unbinder = ButterKnife.bind(this, rootView.get());
                parent.removeView(rootView.get());
            }
        } else {
            android.view.View view = inflater.inflate(R.layout.clist_fragment_stickylayout2, container, false);
            rootView = new WeakReference<>(view);
            unbinder = ButterKnife.bind(this, rootView.get());
            // A freshly inflated layout starts with type "0" and no sort, matching the all button
            // being selected.
            mold = "0";
            order = "";
            clistTitleTypeAll.setSelected(true);
            initView();
            initData();
        }
        return rootView.get();
    }

    @Override
    public android.view.View initView() {
        // Builds the component with this fragment as the module's view and injects mPresenter;
        // this has to happen before initData, which calls the presenter.
        DaggerCListFragmentComponent.builder()
                .appComponent(getAppComponent())
                .cListPresenterModule(new CListPresenterModule(this))
                .build()
                .inject(this);

        // Four columns for the title grid, two for the goods grid, and a single horizontal row for
        // keywords.
        GridLayoutManager gridLayoutManagerTitle = new GridLayoutManager(recyclerViewTitle.getContext(), 4, GridLayoutManager.VERTICAL, false);
        GridLayoutManager gridLayoutManager = new GridLayoutManager(recyclerView.getContext(), 2, GridLayoutManager.VERTICAL, false);
        LinearLayoutManager gridLayoutManagerKeyword = new LinearLayoutManager(recyclerViewKeywored.getContext(), LinearLayoutManager.HORIZONTAL, false);
        recyclerViewTitle.setLayoutManager(gridLayoutManagerTitle);
        recyclerViewKeywored.setLayoutManager(gridLayoutManagerKeyword);
        recyclerView.setLayoutManager(gridLayoutManager);

        adapter = new CListGoodListContentAdapter(R.layout.clistrecycle_item_type_recommented_ware);
        adapterKeyword = new CListKeywordAdapter();
        adapterKeyword.setListener(this);
        adapterTitle = new CListSpikeContentAdapter();
        // Registers this fragment to receive onLoadMoreRequested from the goods adapter.
        adapter.setOnLoadMoreListener(this);
        adapter.setEnableLoadMore(true);  //打开自动加载更多
        recyclerView.setAdapter(adapter);
        recyclerViewTitle.setAdapter(adapterTitle);
        recyclerViewKeywored.setAdapter(adapterKeyword);
        return null;
    }

    @Override
    public void initData() {

        // Loads only when the view exists, the fragment is visible and no index response has
        // arrived yet; if any check fails, it returns without a request.
        if (!isPrepared || !isVisible || mHasLoadedOnce) {
            return;
        }
        initBase();
    }

    @Override
    protected void lazyLoad() {
        initData();
    }

    private void initBase() {
        // The dialog stays up until setCListIndexData hides it.
        showJDLoadingDialog();
        mPresenter.getCListIndexData(parameter.getString("id"));
    }


    private boolean isSelect = false;
    private boolean isGetNet = false;
    private static int height;
    private boolean mHasLoadedOnce;



    @Override
    public void onPositionChange(int currentPosY) {

    }


    @Override
    public void onLoadMoreRequested() {
        // The request runs one second later with the current mold, order and keyWord; order is not
        // rebuilt here, so it keeps whatever the last getNet built.
        recyclerView.postDelayed(new Runnable() {
            @Override
            public void run() {
                mPresenter.getMoreRecommendedWares(parameter.getString("id"), mold, order, keyWord, String.valueOf(page));
            }
        }, 1000);
    }


    @Override
    public void setCListIndexData(ClassificationBean data) {

        // Set before the null check, so even an empty response stops initData from requesting
        // again.
        mHasLoadedOnce = true;
        hideJDLoadingDialog();

        if (data == null) {

            if (mPtrFrame != null) {
                mPtrFrame.refreshComplete();
            }

        } else {
            // Non-null data replaces both the title items and the goods; the keyword bar stays
            // hidden unless the keyword list has at least one entry.
            adapterTitle.getData().clear();
            recyclerViewKeywored.setVisibility(android.view.View.GONE);
            adapterTitle.setNewData(data.itemContentListBean);
            adapter.getData().clear();
            adapter.setNewData(data.itemContentGoodsBean);
            hideJDLoadingDialog();

            if (data.itemContentKeywordBean != null && data.itemContentKeywordBean.size() > 0) {
                recyclerViewKeywored.setVisibility(android.view.View.VISIBLE);
                adapterKeyword.setNewData(data.itemContentKeywordBean);
            }

            result = data;
        }
    }

    @Override
    public void setRecommendedWares(ClassificationBean data) {
        // Filter results replace the goods and restart paging, so the next load-more asks for page
        // 2, and the list jumps back to the top.
        adapter.getData().clear();
        adapter.setNewData(data.itemContentGoodsBean);
        page = 2;
        recyclerView.scrollToPosition(0);
        hideJDLoadingDialog();
    }

    @Override
    public void setMoreRecommendedWares(ClassificationBean data) {
        // A page shorter than 12 items, or a missing list, is taken as the last page.
        int pageSize = 12;
        if (data.itemContentGoodsBean != null) {
            adapter.getData().addAll(data.itemContentGoodsBean);
            adapter.loadMoreComplete();
        }
        // For example, 12 items are appended and more loading is allowed, 5 items are appended and
        // loading then ends, and a null list ends loading without appending.
        if (data.itemContentGoodsBean == null || data.itemContentGoodsBean.size() < pageSize) {
            adapter.loadMoreEnd();
        }
        // Advances even after the last page, so after pages 2 and 3 arrive, page holds 4.
        page++;
    }


    @OnClick(R.id.clist_title_type_all)
    public void onViewClicked() {
        // Each type button sets its own mold digit, from "0" for the all button to "6", clears the
        // others, selects itself and then calls getNet.
        mold = "0";
        changeTypeSelect();
        clistTitleTypeAll.setSelected(true);
        getNet();
    }

    @OnClick(R.id.clist_title_type_tb)
    public void onTbClicked() {
        mold = "1";
        changeTypeSelect();
        clistTitleTypeTb.setSelected(true);
        getNet();
    }
    @OnClick(R.id.clist_title_type_tm)
    public void onTmClicked() {
        mold = "2";
        changeTypeSelect();
        clistTitleTypeTm.setSelected(true);
        getNet();
    }
    @OnClick(R.id.clist_title_type_jd)
    public void onJdClicked() {
        mold = "3";
        changeTypeSelect();
        clistTitleTypeJd.setSelected(true);
        getNet();
    }
    @OnClick(R.id.clist_title_type_pdd)
    public void onPddClicked() {
        mold = "4";
        changeTypeSelect();
        clistTitleTypePdd.setSelected(true);
        getNet();
    }
    @OnClick(R.id.clist_title_type_sn)
    public void onSnClicked() {
        mold = "5";
        changeTypeSelect();
        clistTitleTypeSn.setSelected(true);
        getNet();
    }
    @OnClick(R.id.clist_title_type_vph)
    public void onVphClicked() {
        mold = "6";
        changeTypeSelect();
        clistTitleTypeVph.setSelected(true);
        getNet();
    }
    @OnClick(R.id.clist_title_paix_tj)
    public void onTjClicked() {
        showJDLoadingDialog();
        // Each of these toggles flips independently; getSelect turns each one that is on into a
        // DESC clause.
        clistTitlePxTj.setSelected(!clistTitlePxTj.isSelected());
        getNet();
    }
    @OnClick(R.id.clist_title_paix_zx)
    public void onZxClicked() {
        clistTitlePxZx.setSelected(!clistTitlePxZx.isSelected());
        getNet();
    }
    @OnClick(R.id.clist_title_paix_yh)
    public void onYhClicked() {
        clistTitlePxYh.setSelected(!clistTitlePxYh.isSelected());
        getNet();
    }
    @OnClick(R.id.clist_title_paix_jg)
    public void onJgClicked() {
        // The price control cycles through three states: the first click turns it on with the down
        // arrow (DESC), the next click turns it off, and the click after that turns it on with the
        // up arrow (ASC); the following click returns it to down.
        if (!isSelect) {
            clistTitlePxJg.setSelected(!clistTitlePxJg.isSelected());
            isSelect = clistTitlePxJg.isSelected();
            clistTitlePxJgImgD.setSelected(clistTitlePxJgImgD.isSelected()?false:true);
            clistTitlePxJgImgU.setSelected(!clistTitlePxJgImgD.isSelected());
        } else {
            if (clistTitlePxJgImgD.isSelected()) {
                clistTitlePxJg.setSelected(false);
                isSelect = false;
            } else {
                clistTitlePxJgImgU.setSelected(!clistTitlePxJgImgU.isSelected());
                clistTitlePxJgImgD.setSelected(clistTitlePxJgImgD.isSelected()?false:true);
            }
        }
        getNet();
    }


    public void changeTypeSelect(){
        clistTitleTypeAll.setSelected(false);
        clistTitleTypeTb.setSelected(false);
        clistTitleTypeTm.setSelected(false);
        clistTitleTypeJd.setSelected(false);
        clistTitleTypePdd.setSelected(false);
        clistTitleTypeSn.setSelected(false);
        clistTitleTypeVph.setSelected(false);
    }

    /**
     * Appends one clause per active toggle in a fixed order, each ending in a comma; for example,
     * tj on plus price with the down arrow gives "recommend DESC,actual_price+0 DESC,".
     */
    public void getSelect() {
        order = "";
        if (clistTitlePxTj.isSelected()) {
            order += "recommend DESC,";
        }
        if (clistTitlePxZx.isSelected()) {
            order += "create_time DESC,";
        }
        if (clistTitlePxYh.isSelected()) {
            order += "commission+0 DESC,";
        }
        if (clistTitlePxJg.isSelected()) {
            if (clistTitlePxJgImgD.isSelected()) {
                order += "actual_price+0 DESC,";
            } else {
                order += "actual_price+0 ASC,";
            }
        }
    }

    public void getNet(){
        showJDLoadingDialog();
        // Debounces requests: clicks within the one-second window while a task is queued add no
        // new task, and they only change the state that task will read.
        if (update_thread == null) {
            recyclerView.postDelayed(update_thread = new Runnable() {
                @Override
                public void run() {
                    // Cleared first, so a click made after the task starts can queue a new one.
                    update_thread = null;
                    getSelect();
                    // getSelect runs here rather than at click time, so the request reflects the
                    // state after the last click in the window.
                    mPresenter.getRecommendedWares(parameter.getString("id"), mold, order, keyWord);
                }
            }, 1000);
        }
    }

    @Override
    public void keywortPosition(String name) {
        // Tapping the current keyword clears the filter; tapping any other name replaces it.
        if (!TextUtils.equals(keyWord, name)){
            keyWord = name;
        }else{
            keyWord = "";
        }
        getNet();
    }


}
