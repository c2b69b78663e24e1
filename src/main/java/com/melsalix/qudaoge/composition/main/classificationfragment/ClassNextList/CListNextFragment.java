/*
 * Shows one category's sub-list as an activity. The route delivers an id and title, the Dagger
 * component injects a presenter, and setCListIndexData fills the category tiles, the keyword row
 * and the ware grid. Platform tabs, sort toggles, the price direction and keywords each change
 * filter fields and call getNet, which schedules one reload a second later that reads the filters
 * when it runs. Scrolling to the end requests further pages, which are appended until a page
 * returns fewer than 12 wares.
 */
package com.melsalix.qudaoge.composition.main.classificationfragment.ClassNextList;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.melsalix.common.base.BaseActivity;
import com.melsalix.common.base.baseadapter.BaseQuickAdapter;
import com.melsalix.common.widget.headerview.JDHeaderView;
import com.melsalix.common.widget.percentlayout.PercentRelativeLayout;
import com.melsalix.qudaoge.R;
import com.melsalix.qudaoge.entities.ClassificationBean;
import com.melsalix.qudaoge.util.StatusBarUtil;
import com.statusbar_alexleo.alexstatusbarutilslib.AlexStatusBarUtils;

import javax.inject.Inject;

@SuppressWarnings("ALL")
@Route(path = "/com/CListNextFragment")
public class CListNextFragment extends BaseActivity implements CListNextContract.View, BaseQuickAdapter.RequestLoadMoreListener,NextKeywortPositionChangedListener {


    private static int DISTANCE_WHEN_TO_SELECTED = 40;
    /**
     * Holds the pending reload, or null when none is queued. While it is non-null, further filter
     * changes only update fields, so several taps within one second yield one request.
     */
    private Runnable update_thread;
    @Inject
    CListNextPresenter mPresenter;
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
    @BindView(R.id.clist_title_paix_tj)
    TextView clistTitlePxTj;
    @BindView(R.id.clist_title_paix_zx)
    TextView clistTitlePxZx;
    @BindView(R.id.clist_title_paix_yh)
    TextView clistTitlePxYh;
    @BindView(R.id.clist_title_paix_jg)
    PercentRelativeLayout clistTitlePxJg;
    @BindView(R.id.iv_up_triangle)
    ImageView clistTitlePxJgImgU;
    @BindView(R.id.iv_down_triangle)
    ImageView clistTitlePxJgImgD;
    @BindView(R.id.recyclerView_title)
    RecyclerView recyclerViewTitle;
    @BindView(R.id.id_bottomview)
    RecyclerView recyclerView;
    /**
     * Filled from the "id" extra by the ARouter injector and sent with every presenter request.
     */
    @Autowired
    String id;
    @Autowired
    String title;
    @BindView(R.id.keywored)
    RecyclerView recyclerViewKeywored;
    @BindView(R.id.blist_detials_title_title)
    TextView blistDetialsTitleTtitle;
    private Bundle parameter;
    private static int height;
    private CListNextGoodListContentAdapter adapter;
    private CListNextKeywordAdapter adapterKeyword;
    private View rootView = null;
    private JDHeaderView mPtrFrame;
    /**
     * Last non-null index response.
     */
    private ClassificationBean result;
    /**
     * Next page to request on load-more. Page 1 comes with the first load, so this starts at 2 and
     * is reset to 2 whenever a filtered first page arrives.
     */
    private int page = 2;
    private CListNextSpikeContentAdapter adapterTitle;
    private int distanceY;
    /**
     * These filters belong to each instance, so each new screen starts unfiltered.
     */
    private String mold = "";
    private String order = "";
    /**
     * Mirrors whether price sorting is active and decides which of onJgClicked's three branches
     * runs.
     */
    private boolean isSelect = false;
    private boolean isGetNet = false;
    private String keyWord = "";
    private int width;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.fragment_classification_next);
        // Must run before initBase, which reads title and id from the injected fields.
        ARouter.getInstance().inject(this);//注册
        StatusBarUtil.setStatusTextColor(false, this);
        AlexStatusBarUtils.setTranslucentForImageViewInFragment(this, 0);
        // Views are bound before initBase touches them, and the progress dialog stays up until a
        // callback hides it.
        unbinder = ButterKnife.bind(this);
        showProgressDialog();
        initBase();
    }

    private void initBase() {
        blistDetialsTitleTtitle.setText(title);
        // The presenter must be injected before the index request at the end of this method uses
        // it.
        DaggerCListNextFragmentComponent.builder().appComponent(getAppComponent())
                .cListNextPresenterModule(new CListNextPresenterModule(this))
                .build().inject(this);
        // Orientation 1 is vertical: four columns for category tiles, two for wares, and a
        // horizontal strip for keywords.
        GridLayoutManager gridLayoutManagerTitle = new GridLayoutManager(recyclerViewTitle.getContext(), 4, 1, false);
        GridLayoutManager gridLayoutManager = new GridLayoutManager(recyclerView.getContext(), 2, 1, false);
        LinearLayoutManager gridLayoutManagerKeyword = new LinearLayoutManager(recyclerViewKeywored.getContext(), LinearLayoutManager.HORIZONTAL, false);
        recyclerViewTitle.setLayoutManager(gridLayoutManagerTitle);
        recyclerViewKeywored.setLayoutManager(gridLayoutManagerKeyword);
        recyclerView.setLayoutManager(gridLayoutManager);

        adapter = new CListNextGoodListContentAdapter(R.layout.clistrecycle_item_type_recommented_ware);
        adapterKeyword = new CListNextKeywordAdapter();
        adapterKeyword.setListener(this);
        adapterTitle = new CListNextSpikeContentAdapter();
        // With load-more on, reaching the end of the ware grid calls onLoadMoreRequested on this
        // activity.
        adapter.setOnLoadMoreListener(this);
        adapter.setEnableLoadMore(true);
        recyclerView.setAdapter(adapter);
        recyclerViewTitle.setAdapter(adapterTitle);
        recyclerViewKeywored.setAdapter(adapterKeyword);
        mPresenter.getCListIndexData(id);

    }

    public CListNextFragment() {

    }


    @Override
    public void onLoadMoreRequested() {
        // The request runs one second later, using the filters and page number current at that
        // moment.
        recyclerView.postDelayed(new Runnable() {
            @Override
            public void run() {
                mPresenter.getMoreRecommendedWares(CListNextFragment.this.id, mold, order, keyWord, String.valueOf(page));
            }
        }, 1000);
    }

    @Override
    public void setCListIndexData(ClassificationBean data) {
        // On null data, only the refresh header (when present) and the progress dialog are
        // dismissed; the lists keep what they already showed.
        if (data == null) {
            if (mPtrFrame != null) {
                mPtrFrame.refreshComplete();
            }
            hiddenProgressDialog();
        } else {
            adapterTitle.getData().clear();
            // The keyword row stays hidden unless the response carries at least one keyword.
            recyclerViewKeywored.setVisibility(View.GONE);
            adapterTitle.setNewData(data.itemContentListBean);
            adapter.getData().clear();
            adapter.setNewData(data.itemContentGoodsBean);
            hiddenProgressDialog();
            if (data.itemContentKeywordBean != null && data.itemContentKeywordBean.size() > 0) {
                recyclerViewKeywored.setVisibility(View.VISIBLE);
                adapterKeyword.setNewData(data.itemContentKeywordBean);
            }
            this.result = data;
        }
    }


    @Override
    public void setRecommendedWares(ClassificationBean data) {
        adapter.getData().clear();
        adapter.setNewData(data.itemContentGoodsBean);
        // This response is page 1 under the current filters, so load-more restarts at page 2 and
        // the grid scrolls back to the top.
        page = 2;
        recyclerView.scrollToPosition(0);
        hiddenProgressDialog();

    }

    @Override
    public void setMoreRecommendedWares(ClassificationBean data) {
        // Worked example: with 12 wares, they are appended and load-more stays on; with 5, they
        // are appended and load-more ends; with a null list, load-more ends and nothing is
        // appended. The page counter advances in every case.
        if (data.itemContentGoodsBean != null) {
            adapter.getData().addAll(data.itemContentGoodsBean);
            adapter.loadMoreComplete();
        }
        if (data.itemContentGoodsBean == null || data.itemContentGoodsBean.size() < 12) {
            adapter.loadMoreEnd();
        }
        page++;
    }

    @OnClick(R.id.clist_title_type_all)
    public void onViewClicked() {
        // Platform tabs set mold to "0" through "4"; changeTypeSelect clears all tab highlights
        // before the tapped tab is marked.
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

    /**
     * These three sort toggles flip independently, so several can be active at once, and every
     * active one is added to the order string.
     */
    @OnClick(R.id.clist_title_paix_tj)
    public void onTjClicked() {
        showProgressDialog();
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

    /**
     * Price sorting cycles through three states. From off, a tap gives descending (down arrow
     * selected), the next gives off, the next ascending (up arrow selected), then descending
     * again. For example, the second tap takes the isSelect-and-down branch, which only turns the
     * parent off and leaves the arrows as they are for the next step.
     */
    @OnClick(R.id.clist_title_paix_jg)
    public void onJgClicked() {
        if (!isSelect) {
            clistTitlePxJg.setSelected(!clistTitlePxJg.isSelected());
            isSelect = clistTitlePxJg.isSelected();
            clistTitlePxJgImgD.setSelected(clistTitlePxJgImgD.isSelected() ? false : true);
            clistTitlePxJgImgU.setSelected(!clistTitlePxJgImgD.isSelected());
        } else if (clistTitlePxJgImgD.isSelected()) {
            clistTitlePxJg.setSelected(false);
            isSelect = false;
        } else {
            clistTitlePxJgImgU.setSelected(!clistTitlePxJgImgU.isSelected());
            clistTitlePxJgImgD.setSelected(clistTitlePxJgImgD.isSelected() ? false : true);
        }
        getNet();
    }

    public void changeTypeSelect() {
        clistTitleTypeAll.setSelected(false);
        clistTitleTypeTb.setSelected(false);
        clistTitleTypeTm.setSelected(false);
        clistTitleTypeJd.setSelected(false);
        clistTitleTypePdd.setSelected(false);
    }

    /**
     * Rebuilds order from scratch in a fixed sequence, each term ending with a comma. For example,
     * newest plus price ascending gives "create_time DESC,actual_price+0 ASC,", and nothing
     * selected gives an empty string. The price direction follows the down arrow.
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

    /**
     * Shows the progress dialog on every call but queues a reload only when none is pending.
     */
    public void getNet() {
        showProgressDialog();
        if (update_thread == null) {
            recyclerView.postDelayed(update_thread = new Runnable() {
                @Override
                public void run() {
                    // Cleared before the request so that a filter change made after this point
                    // queues a fresh reload.
                    update_thread = null;
                    getSelect();
                    mPresenter.getRecommendedWares(id, mold, order, keyWord);

                }
            }, 1000);
        }
    }


    @OnClick(R.id.detials_title_back)
    public void detials_title_back() {
        finish();
    }

    /**
     * Stores the tapped keyword, or clears it when the incoming reference is the one already held,
     * then queues a reload.
     */
    @Override
    public void keywortPosition(String name) {
        if (keyWord != name) {
            keyWord = name;
        } else {
            keyWord = "";
        }
        getNet();
    }
}
