/*
 * Runs a goods search screen: hot keywords and saved history appear as tag groups, typing fetches
 * title suggestions after a 500 ms pause, and a suggestion tap, tag tap, editor action or routed
 * keyword starts a goods search through the presenter. Results come back through setSearchContent
 * and setSearchMoreContent, which fill a two-column grid and decide when paging ends. The static
 * mold and order strings, together with page and pagemore, carry filter, sort and paging state
 * between the click handlers, getNet and onLoadMoreRequested. The history panel, suggestion list
 * and results panel are shown and hidden by hand in several handlers. In onCreate, routing
 * injection and view binding must run before the init methods, initHistoryTag must run before
 * initView, and initView's Dagger injection must finish before initData first calls mPresenter.
 */
package com.melsalix.qudaoge.composition.main.searchfragment;

import android.content.Context;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.alibaba.baichuan.android.trade.AlibcTrade;
import com.alibaba.baichuan.android.trade.callback.AlibcTradeCallback;
import com.alibaba.baichuan.android.trade.model.AlibcShowParams;
import com.alibaba.baichuan.android.trade.model.OpenType;
import com.alibaba.baichuan.trade.biz.context.AlibcTradeResult;
import com.alibaba.baichuan.trade.biz.core.taoke.AlibcTaokeParams;
import com.melsalix.common.base.baseadapter.BaseQuickAdapter;
import com.melsalix.common.widget.percentlayout.PercentLinearLayout;
import com.melsalix.common.widget.percentlayout.PercentRelativeLayout;
import com.melsalix.qudaoge.MyApplication;
import com.melsalix.qudaoge.R;
import com.melsalix.qudaoge.composition.main.activitybase.MainBaseActivity;
import com.melsalix.qudaoge.composition.main.searchfragment.view.TagAdapter;
import com.melsalix.qudaoge.composition.main.searchfragment.view.TagGroup;
import com.melsalix.qudaoge.entities.HomeIndex;
import com.melsalix.qudaoge.entities.HotSearchBean;
import com.melsalix.qudaoge.entities.UserBean;
import com.melsalix.qudaoge.util.StatusBarUtil;
import com.melsalix.searchbox.cache.HistoryCache;
import com.melsalix.searchbox.widget.SearchLayout;
import com.jakewharton.rxbinding2.widget.RxTextView;
import com.statusbar_alexleo.alexstatusbarutilslib.AlexStatusBarUtils;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.TimeUnit;

import javax.inject.Inject;

import xiaofei.library.datastorage.DataStorageFactory;
import xiaofei.library.datastorage.IDataStorage;
import xiaofei.library.datastorage.util.Condition;

@Route(path = "/com/SearchFragment")
public class SearchFragment extends MainBaseActivity implements SearchContract.View, BaseQuickAdapter.RequestLoadMoreListener {
    /**
     * Local storage, read in onCreate to find the logged-in user.
     */
    IDataStorage dataStorage;


    @BindView(R.id.search_fragment_content_view)
    PercentLinearLayout contentview;
    @BindView(R.id.search_fragment_history)
    TagGroup historyTag;
    @BindView(R.id.search_fragment_hot)
    TagGroup tvTag;
    @BindView(R.id.search_fragment_keyword)
    RecyclerView rvKey;
    @BindView(R.id.search_fragment_content)
    RecyclerView rvContent;
    @BindView(R.id.search_fragment_clearn_text)
    ImageView clearnText;
    @BindView(R.id.search_fragment_clearn_history)
    ImageView clearnHistory;
    @BindView(R.id.search_fragment_searchview)
    PercentLinearLayout searchview;

    @BindView(R.id.clist_title_type_all)
    TextView clistTitleTypeAll;//全部
    @BindView(R.id.clist_title_type_tb)
    TextView clistTitleTypeTb;//淘宝
    @BindView(R.id.clist_title_type_tm)
    TextView clistTitleTypeTm;//天猫
    @BindView(R.id.clist_title_type_jd)
    TextView clistTitleTypeJd;//京东
    @BindView(R.id.clist_title_type_pdd)
    TextView clistTitleTypePdd;//拼多多
    @BindView(R.id.clist_title_type_sn)
    TextView clistTitleTypeSn;//苏宁
    @BindView(R.id.clist_title_type_vph)
    TextView clistTitleTypeVph;//唯品会

    @BindView(R.id.clist_title_paix_tj)
    TextView clistTitlePxTj;//推荐
    @BindView(R.id.clist_title_paix_zx)
    TextView clistTitlePxZx;//最新
    @BindView(R.id.clist_title_paix_yh)
    TextView clistTitlePxYh;//优惠
    @BindView(R.id.iv_up_triangle)
    ImageView clistTitlePxJgImgU;//向上箭头
    @BindView(R.id.iv_down_triangle)
    ImageView clistTitlePxJgImgD;//向下箭头
    @BindView(R.id.clist_title_paix_jg)
    PercentRelativeLayout clistTitlePxJg;//价格

    /**
     * Empty-state views for the results grid, inflated in initContentRecyclerView; errorView also
     * retries the current search when tapped.
     */
    private View loadView, notDataView, errorView;
    @BindView(R.id.search_fragment_content_edit)
    EditText searchedit;
    private TagAdapter<String> tagAdapter;
    private TagAdapter<String> historyAdapter;
    private SearchTitleAdapter keyAdapter;
    private SearchContentAdapter contentAdapter;

    private SearchLayout searchLayout;
    /**
     * Search history, newest first, capped at 18 entries by addToHistory and written back through
     * HistoryCache after every change.
     */
    private List<String> historys;
    /**
     * Page number sent with each content request; every new search resets it to 1 and
     * onLoadMoreRequested increments it.
     */
    private int page = 1;
    /**
     * Second paging counter: 0 after a new search, set to 1 or 2 by the result handlers depending
     * on list size and type, and incremented on load-more only once it is nonzero.
     */
    private int pagemore = 0;
    private static final String TAG = "TeamListFragment";
    /**
     * Static, so the filter type, sort string and keyword are shared by every SearchFragment
     * instance and keep their values after this one is destroyed, until something reassigns them.
     */
    private static String mold = "", order = "", keyWord = "";
    /**
     * Whether the price sort is on; onJgClicked uses it to choose between turning the price sort
     * on and cycling or clearing it.
     */
    private boolean isSelect = false;
    /**
     * Holds the three search-box subscriptions created in textChanges; disposed in onDestroy.
     */
    private CompositeDisposable mDisposable = new CompositeDisposable();
    @Inject
    SearchPresenter mPresenter;
    UserBean user = new UserBean();

    @Autowired
    String searchkeyword = null;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.fragment_search_activity);
        AlexStatusBarUtils.setTranslucentForImageViewInFragment(this, 0);
        StatusBarUtil.setStatusTextColor(true, this);
        // Fills searchkeyword before onResume reads it.
        com.alibaba.android.arouter.launcher.ARouter.getInstance().inject(this);
        unbinder = ButterKnife.bind(this);
        dataStorage = DataStorageFactory.getInstance(MyApplication.getContext(), 0);
        // Keeps only users whose isLogin is "1"; the first match supplies the pid entries read in
        // setGoodsCoupon, and with no match the empty default UserBean stays.
        List<UserBean> list = dataStorage.load(UserBean.class, new Condition<UserBean>() {
            @Override
            public boolean satisfy(UserBean o) {
                return o.isLogin.equals("1");
            }
        });
        if (list.size() > 0) {
            user = list.get(0);
        }
        // Any search started through setOrderClean clears this and selects the all-types tab
        // instead.
        clistTitleTypeTm.setSelected(true);//初始化时选中天猫
        initTag();
        initHistoryTag();
        initView();
        initKeyRecyclerView();
        initContentRecyclerView();
        initData();
        textChanges();
        // Restores the focusability that hideKeyword removed. It then shows the suggestion list or
        // the history panel depending on keyWord, which is the last searched word and not the
        // current text. Returning false lets the EditText still handle the touch itself.
        searchedit.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                searchedit.setFocusable(true); //获取输入焦点
                searchedit.setFocusableInTouchMode(true);//设置为可触摸模式
                if (keyWord.length() > 0) {
                    clearnText.setVisibility(View.VISIBLE);
                    rvKey.setVisibility(View.VISIBLE);
                    contentview.setVisibility(View.GONE);
                    searchview.setVisibility(View.GONE);
                } else {
                    clearnText.setVisibility(View.INVISIBLE);
                    rvKey.setVisibility(View.GONE);
                    contentview.setVisibility(View.GONE);
                    searchview.setVisibility(View.VISIBLE);
                }
                return false;
            }
        });
    }

    /**
     * Resets filters for a new search: clears every type and sort tab, selects the all-types tab
     * with mold "0", empties order and turns off the price toggle. Callers reset page and pagemore
     * themselves after calling this.
     */
    private void setOrderClean() {
        changeTypeSelect();
        changeOrderSelect();
        mold = "0";
        order = "";
        isSelect = false;
        clistTitleTypeAll.setSelected(true);
    }

    /**
     * Hot-search tags: a tap hides the keyboard, puts the word in the box, searches it from page 1
     * with filters reset, and records it in history.
     */
    private void initTag() {
        tagAdapter = new TagAdapter<>(this);
        tagAdapter.setOnTagItemClick(new TagAdapter.OnTagItemClick() {
            @Override
            public void onItemClick(View view, int position) {
                hideKeyword();
                List<String> hots = tagAdapter.getmDataList();
                keyWord = hots.get(position);
                searchedit.setText(keyWord);
                showSearchContent();
                showProgressDialog();
                setOrderClean();
                page = 1;
                pagemore = 0;
                mPresenter.getSearchContent(keyWord, mold, order, page, pagemore);
                addToHistory(keyWord);
            }
        });
        tvTag.setAdapter(tagAdapter);
    }


    /**
     * Same flow as the hot tags but fed from historys; addToHistory then moves the tapped word to
     * the front.
     */
    private void initHistoryTag() {
        historyAdapter = new TagAdapter<>(this);
        historyAdapter.setOnTagItemClick(new TagAdapter.OnTagItemClick() {
            @Override
            public void onItemClick(View view, int position) {
                hideKeyword();
                List<String> history = historyAdapter.getmDataList();
                keyWord = history.get(position);
                searchedit.setText(keyWord);
                showSearchContent();
                showProgressDialog();
                setOrderClean();
                page = 1;
                pagemore = 0;
                mPresenter.getSearchContent(keyWord, mold, order, page, pagemore);
                addToHistory(keyWord);
            }
        });
        historyTag.setAdapter(historyAdapter);
    }

    /**
     * Suggestion rows filled by setTitleSearch; tapping a row searches that row's title with
     * filters reset.
     */
    private void initKeyRecyclerView() {
        rvKey.setLayoutManager(new LinearLayoutManager(this));
        keyAdapter = new SearchTitleAdapter(R.layout.search_fragemnt_title_text);
        rvKey.setAdapter(keyAdapter);
        keyAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                HotSearchBean.SearchTitleContentBean itempositon = (HotSearchBean.SearchTitleContentBean) adapter.getItem(position);
                hideKeyword();
                keyWord = itempositon.title;
                searchedit.setText(keyWord);
                showSearchContent();
                showProgressDialog();
                setOrderClean();
                page = 1;
                pagemore = 0;
                mPresenter.getSearchContent(keyWord, mold, order, page, pagemore);
                addToHistory(keyWord);
            }
        });
    }

    private void initContentRecyclerView() {
        // Two columns, vertical scrolling; load-more requests go to onLoadMoreRequested.
        rvContent.setLayoutManager(new GridLayoutManager(this, 2, GridLayoutManager.VERTICAL, false));
        contentAdapter = new SearchContentAdapter(R.layout.clistrecycle_item_type_recommented_ware);
        contentAdapter.setOnLoadMoreListener(this, rvContent);
        contentAdapter.setEnableLoadMore(true);
        rvContent.setAdapter(contentAdapter);
        contentAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                HomeIndex.ItemInfoListBean.ItemContentGoodsListBean item = (HomeIndex.ItemInfoListBean.ItemContentGoodsListBean) adapter.getItem(position);
                // Opens the details route with the tapped item's goods_id_code.
                com.alibaba.android.arouter.launcher.ARouter.getInstance().build("/com/DetailsFragment")
                        .withString("goods_id_code", item.goods_id_code)
                        .navigation();
            }
        });
        // Inflated against the grid's parent with attachToRoot false, so layout params fit but
        // nothing is added until a view is passed to setEmptyView.
        loadView = getLayoutInflater().inflate(R.layout.su_view_load, (ViewGroup) rvContent.getParent(), false);
        notDataView = getLayoutInflater().inflate(R.layout.su_view_empty, (ViewGroup) rvContent.getParent(), false);
        errorView = getLayoutInflater().inflate(R.layout.su_view_error_local, (ViewGroup) rvContent.getParent(), false);
        // Retry shows the loading view and repeats the current keyword, filter and sort from page
        // 1; unlike a new search it keeps the filters and does not touch history.
        errorView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                contentAdapter.setEmptyView(loadView);
                showProgressDialog();
                page = 1;
                pagemore = 0;
                mPresenter.getSearchContent(keyWord, mold, order, page, pagemore);
            }
        });
    }

    private void pushtb(HomeIndex.ItemInfoListBean.ItemContentGoodsListBean goods) {
        showProgressDialog();
        mPresenter.getGoodsCoupon(goods.goods_id);

    }

    /**
     * Sets up three subscriptions on the search box: one switches panels on each text change, one
     * fetches suggestions once typing pauses, and one runs a search on an editor action.
     */
    private void textChanges() {

        mDisposable.add(RxTextView.textChanges(searchedit)
                .observeOn(AndroidSchedulers.mainThread())
                .map(Object::toString)
                .subscribe(s -> {
                    // Non-empty text shows suggestions only while the box has focus. The search
                    // flows call hideKeyword, which makes the box unfocusable, before setText, so
                    // their setText leaves the results panel in place.
                    if (s.length() > 0) {
                        if (searchedit.isFocused()) {
                            clearnText.setVisibility(View.VISIBLE);
                            rvKey.setVisibility(View.VISIBLE);
                            contentview.setVisibility(View.GONE);
                            searchview.setVisibility(View.GONE);
                        }
                    } else {
                        // Empty text brings back the history panel unless a routed keyword is
                        // pending, so the first empty emission on subscribe does not hide the
                        // routed search.
                        if (searchkeyword == null) {
                            clearnText.setVisibility(View.INVISIBLE);
                            rvKey.setVisibility(View.GONE);
                            contentview.setVisibility(View.GONE);
                            searchview.setVisibility(View.VISIBLE);
                        }

                    }
                }));

        mDisposable.add(RxTextView.textChanges(searchedit)
                .debounce(500, TimeUnit.MILLISECONDS)
                .observeOn(AndroidSchedulers.mainThread())
                .map(Object::toString)
                .subscribe(s -> {
                    if (s.length() > 0) {
                        mPresenter.getTitleSearch(s);
                    }
                }));

        mDisposable.add(RxTextView.editorActions(searchedit)
                .subscribe(integer -> {
                    hideKeyword();
                    keyWord = searchedit.getText().toString();
                    if (keyWord.length() > 0) {
                        searchedit.setText(keyWord);
                        addToHistory(keyWord);
                    }
                    showSearchContent();
                    showProgressDialog();
                    setOrderClean();
                    page = 1;
                    pagemore = 0;
                    mPresenter.getSearchContent(keyWord, mold, order, page, pagemore);
                }));
    }

    private void showSearchContent() {
        searchview.setVisibility(View.GONE);
        rvKey.setVisibility(View.GONE);
        contentview.setVisibility(View.VISIBLE);
    }

    /**
     * Clears focusability so later setText calls do not reopen suggestions; the touch listener
     * gives it back. Closing the soft keyboard uses the decor view's window token.
     */
    private void hideKeyword() {
        searchedit.setFocusable(false);
        InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
        imm.hideSoftInputFromWindow(getWindow().getDecorView().getWindowToken(), 0);
    }

    /**
     * Moves an existing title to the front; a new title with 18 entries already stored first drops
     * the last, oldest one. For example, with 18 entries a new word evicts the 18th and becomes
     * the 1st. The tags and the saved cache are then refreshed from the whole list.
     */
    private void addToHistory(String title) {
        if (historys.contains(title)) {
            historys.remove(historys.indexOf(title));
        } else if (historys.size() >= 18) {
            historys.remove(historys.size() - 1);
        }
        historys.add(0, title);
        historyAdapter.onlyAddAll(historys);
        HistoryCache.saveHistory(getApplicationContext(), HistoryCache.toJsonArray(historys));
    }

    private void initData1(HotSearchBean searchBean) {
        // Hot keywords arrive as one string separated by the full-width comma.
        List<String> skillHots = Arrays.asList(
                searchBean.keyword.split("，")
        );
        tagAdapter.onlyAddAll(skillHots);
    }

    public static SearchFragment newInstance() {
        return new SearchFragment();
    }

    public void initView() {

        // Injects mPresenter; nothing may call the presenter before this line.
        DaggerSearchFragmentComponent.builder()
                .appComponent(getAppComponent())
                .searchPresenterModule(new SearchPresenterModule(this))
                .build()
                .inject(this);
        List<String> result = HistoryCache.toArray(getApplicationContext());
        // The cache may return null, in which case history starts as an empty list.
        if (result == null) {
            historys = new ArrayList<>();
        } else {
            historys = result;
        }
        historyAdapter.onlyAddAll(historys);
    }

    @OnClick(R.id.search_fragment_clearn_history)
    public void clearnHistory() {
        // Does nothing on an empty list; otherwise empties memory, tags and cache together so they
        // stay in step.
        if (historys.size() == 0) {
            return;
        } else {
            historys.clear();
            historyAdapter.onlyAddAll(historys);
            HistoryCache.saveHistory(getApplicationContext(), HistoryCache.toJsonArray(historys));
        }
    }

    @OnClick(R.id.search_fragment_clearn_text)
    public void clearnText() {
        // Clearing the text fires the textChanges subscriber, which shows the history panel when
        // no routed keyword is pending.
        searchedit.setText("");
    }

    @OnClick(R.id.black)
    public void black() {
        finish();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Stops the search-box subscriptions, then asks the presenter to close its disposables.
        mDisposable.dispose();
        mPresenter.closeDisposable();
    }

    public void initData() {
        mPresenter.getHotsearch();
    }

    @Override
    public void setHotsearch(HotSearchBean searchBean) {
        initData1(searchBean);
    }

    @Override
    public void setTitleSearch(HotSearchBean.SearchTitleBean titleBean) {
        // Replaces the suggestion rows with the latest response.
        keyAdapter.getData().clear();
        keyAdapter.setNewData(titleBean.titleList);
    }

    @Override
    public void setSearchContent(HotSearchBean.SearchGoods goods) {
        // Handles the first page and clears the routed keyword, so later empty text shows history
        // again. For type "more", pagemore becomes 2 and 1 to 9 items ends paging. For other
        // types, 1 to 19 items sets pagemore to 1 so load-more also advances it, while 20 or more
        // leaves it at 0. An empty list shows the no-data view in both branches.
        hiddenProgressDialog();
        searchkeyword = null;
        if (goods.type.equals("more")) {
            contentAdapter.getData().clear();
            contentAdapter.setNewData(goods.goodsList);
            pagemore = 2;
            if (goods.goodsList != null && goods.goodsList.size() > 0 && goods.goodsList.size() < 10) {
                contentAdapter.loadMoreEnd();
            } else if (goods.goodsList != null && goods.goodsList.size() == 0) {
                contentAdapter.setEmptyView(notDataView);
            }
        } else {
            contentAdapter.getData().clear();
            contentAdapter.setNewData(goods.goodsList);
            if (goods.goodsList != null && goods.goodsList.size() > 0 && goods.goodsList.size() < 20) {
                pagemore = 1;
            } else if (goods.goodsList != null && goods.goodsList.size() == 0) {
                contentAdapter.setEmptyView(notDataView);
            }
        }
    }

    @Override
    public void setSearchMoreContent(HotSearchBean.SearchGoods goods) {
        // Appends a later page. While pagemore is still 0, a page under 20 items switches it to 1.
        // For type "more", 1 to 9 items ends paging after the items are appended, and an empty
        // page ends paging for any type. For example, with pagemore 0 and 12 items of another
        // type, pagemore becomes 1, the items are appended and paging continues.
        contentAdapter.loadMoreComplete();
        if (pagemore == 0 && goods.goodsList != null && goods.goodsList.size() < 20) {
            pagemore = 1;
        }
        if (goods.goodsList != null && goods.goodsList.size() > 0) {
            if (goods.type.equals("more") && goods.goodsList.size() < 10) {
                contentAdapter.loadMoreEnd();
            }
            contentAdapter.getData().addAll(goods.goodsList);
            contentAdapter.notifyDataSetChanged();
        } else {
            contentAdapter.loadMoreEnd();
        }
    }

    @Override
    public void setErrorView() {
        // Puts the tap-to-retry view in place of the results.
        hiddenProgressDialog();
        contentAdapter.setEmptyView(errorView);
    }

    @Override
    public void setGoodsCoupon(HomeIndex.ItemInfoListBean.ItemContentGoodsListBean coupon) {
        // Opens the coupon link in native mode through the trade SDK. The logged-in user's pid
        // entries with title "taobao" override the default pid and relation id, and the last such
        // entry wins. The relation id is appended to the coupon URL as a query parameter.
        hiddenProgressDialog();
        if (coupon != null) {

            Map<String, String> exParams = new HashMap<>();
            exParams.put("isv_code", "appisvcode");
            exParams.put("melsalix", "示例公司");
            AlibcTaokeParams alibcTaokeParams = new AlibcTaokeParams("", "", "");
            String pid = "mm_MEMBERID_SITEID_ADZONEID";
            String relationid = "YOUR_RELATION_ID";
            if (user != null && user.pidcontent != null && user.pidcontent.size() > 0) {
                for (UserBean.UserPid userPid : user.pidcontent) {
                    if (userPid.title.equals("taobao")) {
                        pid = userPid.pidvalue;
                        relationid = userPid.judgepidvalue;
                    }
                }
            }
            String couponUrl = coupon.coupon + "&relationId=" + relationid;
            Log.e("coupon", coupon.coupon + "&relationId=" + relationid);
            String adzoneId = pid.split("_")[3];
            alibcTaokeParams.extraParams = new HashMap();
            alibcTaokeParams.extraParams.put("taokeAppkey", "YOUR_TAOKE_APPKEY");
            AlibcShowParams alibcShowParams = new AlibcShowParams();
            alibcShowParams.setOpenType(OpenType.Native);
            alibcShowParams.setClientType("taobao_scheme");
            alibcShowParams.setBackUrl("alisdk://");
            AlibcTrade.openByUrl(SearchFragment.this, "", couponUrl, null, null, null, alibcShowParams, alibcTaokeParams, exParams, new AlibcTradeCallback() {
                @Override
                public void onTradeSuccess(AlibcTradeResult alibcTradeResult) {

                }

                @Override
                public void onFailure(int i, String s) {

                }
            });
        }
    }

    /*********************************** listener **********************************/
    @OnClick(R.id.clist_title_type_all)
    public void onAllClicked() {
        // Type tabs set mold, leave only their own tab selected and, through getNet, rerun the
        // current keyword from page 1 with the current sort.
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
        // Sort tabs toggle on their own, so several can be combined; getSelect joins them in a
        // fixed order.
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
     * Cycles the price sort. From a fresh state, taps give descending, off, ascending, descending,
     * off, ascending, and so on. Turning it on flips the down arrow, a tap while ascending flips
     * both arrows to descending, and a tap while descending turns the sort off but leaves the
     * arrows as they were.
     */
    @OnClick(R.id.clist_title_paix_jg)
    public void onJgClicked() {
        if (!isSelect) {
            clistTitlePxJg.setSelected(!clistTitlePxJg.isSelected());
            isSelect = clistTitlePxJg.isSelected();
            clistTitlePxJgImgD.setSelected(clistTitlePxJgImgD.isSelected() ? false : true);
            clistTitlePxJgImgU.setSelected(!clistTitlePxJgImgD.isSelected());

        } else {
            if (clistTitlePxJgImgD.isSelected()) {
                clistTitlePxJg.setSelected(false);
                isSelect = false;
            } else {
                clistTitlePxJgImgU.setSelected(!clistTitlePxJgImgU.isSelected());
                clistTitlePxJgImgD.setSelected(clistTitlePxJgImgD.isSelected() ? false : true);
            }
        }

        getNet();

    }

    /**
     * Clears every sort tab and both price arrows; setOrderClean resets isSelect separately.
     */
    public void changeOrderSelect() {

        clistTitlePxYh.setSelected(false);
        clistTitlePxZx.setSelected(false);
        clistTitlePxTj.setSelected(false);
        clistTitlePxJgImgU.setSelected(false);
        clistTitlePxJgImgD.setSelected(false);
        clistTitlePxJg.setSelected(false);
    }

    /**
     * Deselects every type tab; callers then select one.
     */
    public void changeTypeSelect() {
        clistTitleTypeAll.setSelected(false);
        clistTitleTypeTb.setSelected(false);
        clistTitleTypeTm.setSelected(false);
        clistTitleTypeJd.setSelected(false);
        clistTitleTypePdd.setSelected(false);
        clistTitleTypeSn.setSelected(false);
        clistTitleTypeVph.setSelected(false);

    }

    /**
     * Rebuilds order from the selected sort tabs, each clause ending in a comma. For example,
     * recommend plus price ascending gives "recommend DESC,actual_price+0 ASC,", and with no tab
     * selected order is empty.
     */
    public void getSelect() {
        order = "";
        if (clistTitlePxTj.isSelected()) {
            order = order + "recommend DESC,";
        }
        if (clistTitlePxZx.isSelected()) {

            order = order + "create_time DESC,";
        }
        if (clistTitlePxYh.isSelected()) {

            order = order + "commission+0 DESC,";
        }
        if (clistTitlePxJg.isSelected()) {
            if (clistTitlePxJgImgD.isSelected()) {
                order = order + "actual_price+0 DESC,";

            } else {
                order = order + "actual_price+0 ASC,";
            }
        }
    }

    /**
     * Reruns the current keyword with the current mold and a freshly built order from page 1.
     */
    public void getNet() {
        showProgressDialog();
        getSelect();

        page = 1;
        pagemore = 0;
        mPresenter.getSearchContent(keyWord, mold, order, page, pagemore);
    }

    @Override
    public void onLoadMoreRequested() {
        // Waits one second before asking for the next page. pagemore advances only after a result
        // handler has made it nonzero; for example, after a "more" search it goes from 2 to 3
        // while page goes from 1 to 2.
        rvContent.postDelayed(new Runnable() {
            @Override
            public void run() {
                page++;
                if (pagemore != 0) {
                    pagemore++;
                }
                mPresenter.getSearchMoreContent(keyWord, mold, order, page, pagemore);
            }
        }, 1000);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Searches the routed keyword on each resume while searchkeyword is still set.
        // setSearchContent clears it, so once results arrive, later resumes do not search again.
        if (searchkeyword != null) {
            searchedit.setText(searchkeyword);
            hideKeyword();
            keyWord = searchkeyword;
            if (keyWord.length() > 0) {
                addToHistory(keyWord);
            }
            showSearchContent();
            showProgressDialog();
            setOrderClean();
            page = 1;
            pagemore = 0;
            mPresenter.getSearchContent(keyWord, mold, order, page, pagemore);
        }
    }
}
