/*
 * Shows one brand's goods list with a brand header, pull-to-refresh, paging and sharing. onCreate
 * reads the routing extras, binds views and loads the logged-in user. initView then builds the
 * Dagger graph and the list, and only after that does initData ask the presenter for the first
 * page. Presenter callbacks fill the list, and the first non-empty page records the brand info in
 * titleinfo, which the share button needs. Destroying the screen disposes the presenter's pending
 * requests.
 */
package com.melsalix.qudaoge.composition.main.bandfragment.brandListDetails;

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

import cn.sharesdk.onekeyshare.OnekeyShare;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.melsalix.common.base.baseadapter.BaseQuickAdapter;
import com.melsalix.common.widget.imageview.ExpandImageView;
import com.melsalix.qudaoge.CommonParameter;
import com.melsalix.qudaoge.R;
import com.melsalix.qudaoge.composition.main.activitybase.MainBaseActivity;
import com.melsalix.qudaoge.entities.BrandDesListBean;
import com.melsalix.qudaoge.entities.BrandListBean;
import com.melsalix.qudaoge.entities.HomeIndex;
import com.melsalix.qudaoge.entities.UserBean;
import com.melsalix.qudaoge.util.StatusBarUtil;
import com.melsalix.qudaoge.util.StringUtil.StringUtil;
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

@Route(path = "/com/BrandListDetailsFragment")
public class BrandListDetailsFragment extends MainBaseActivity
        implements BrandListDetailsContract.View, BaseQuickAdapter.RequestLoadMoreListener {
    private final static String TAG = "TeamListFragment";

    private BrandListDetailsAdapter adapter;
    private View loadView;
    private View notDataView;
    private View errorView;

    @BindView(R.id.blist_details_recyclerview)
    RecyclerView blistDetialsRecyclerview;
    @BindView(R.id.blist_detials_title_title)
    TextView blistDetialsTitleTtitle;

    @BindView(R.id.refreshLayout)
    RefreshLayout refreshLayout;

    /**
     * Stays null until the first non-empty result, so the brand header is added to the list only
     * once across refreshes.
     */
    private View headerView=null;
    /**
     * Page number sent with each request; a refresh resets it to 1 and each load-more increments
     * it just before asking.
     */
    private int page = 1;


    private BrandListBean.ItemInfoListBean info=null;
    @Autowired
    String id;
    @Autowired
    String goods_class;

    @Inject
    BrandListDetailsPresenter mPresenter;

    IDataStorage dataStorage;
    /**
     * Defaults to an empty user so sharing still builds a link when nobody is logged in; its null
     * id then becomes "0".
     */
    UserBean user=new UserBean();
    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.blist_fragment_details);
        // Must run before initView and initData, which pass the injected id and goods_class to the
        // presenter.
        ARouter.getInstance().inject(this);
        StatusBarUtil.setStatusTextColor(false,this);
        // Binds the annotated views before initView touches the recycler view and the refresh
        // layout.
        unbinder = ButterKnife.bind(this);

        dataStorage = DataStorageFactory.getInstance(this, 0);
        // Keeps only stored users whose isLogin is "1"; the first of them, if any, supplies the
        // uid for shared links.
        List<UserBean> list = dataStorage.load(UserBean.class, new Condition<UserBean>() {
            @Override
            public boolean satisfy(UserBean o) {
                return o.isLogin.equals("1");
            }
        });

        if (list.size()>0){
            user=list.get(0);
        }

        // The dialog is hidden again in setBrandDetListData or setErrorView, whichever the first
        // request ends in.
        showProgressDialog();
        initView();
        initData();


        AlexStatusBarUtils.setTranslucentForImageViewInFragment(this, 0);
    }

    public static BrandListDetailsFragment newInstance() {
        return new BrandListDetailsFragment();
    }


    public void initView() {

        // Injection comes first because the listeners below and initData all call mPresenter.
        DaggerBrandListDetailsFragmentComponent.builder()
                .appComponent(getAppComponent())
                .brandListDetailsPresenterModule(new BrandListDetailsPresenterModule(this))
                .build().inject(this);
        blistDetialsRecyclerview.setLayoutManager(new LinearLayoutManager(this));
        adapter=new BrandListDetailsAdapter(R.layout.blist_details_goodlist_cyclerview);
        adapter.setOnLoadMoreListener(this);
        adapter.setEnableLoadMore(false);
        blistDetialsRecyclerview.setAdapter(adapter);
        // The loading, no-data and error views are inflated against the recycler view's parent for
        // layout params but not attached; each is later swapped in as the adapter's empty view.
        loadView=getLayoutInflater().inflate(R.layout.su_view_load, (ViewGroup) blistDetialsRecyclerview.getParent(), false);
        notDataView=getLayoutInflater().inflate(R.layout.su_view_empty, (ViewGroup) blistDetialsRecyclerview.getParent(), false);
        errorView=getLayoutInflater().inflate(R.layout.su_view_error_local, (ViewGroup) blistDetialsRecyclerview.getParent(), false);
        // Tapping the error view shows the loading view and repeats the first-page request with
        // the current page value.
        errorView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                adapter.setEmptyView(loadView);
                showProgressDialog();
                mPresenter.getBrandDetListData(id,goods_class,page);
            }
        });
        //下拉刷新
        refreshLayout.setRefreshHeader(new ClassicsHeader(mContext));
        refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshlayout) {
                // Refresh starts over from page 1, and setBrandDetListData then replaces the list
                // rather than appending to it.
                page=1;
                mPresenter.getBrandDetListData(id,goods_class,page);
            }
        });
        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener(){
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // The cast relies on the adapter's data holding goods items; the item's
                // goods_id_code is passed to the detail screen.
                HomeIndex.ItemInfoListBean.ItemContentGoodsListBean item= (HomeIndex.ItemInfoListBean.ItemContentGoodsListBean) adapter.getItem(position);

                ARouter.getInstance().build("/com/DetailsFragment").withString("goods_id_code", item.goods_id_code).navigation();
            }
        });
    }


    public void  initData(){
        mPresenter.getBrandDetListData(id,goods_class,page);
    }

    @Override
    public void setBrandDetListData(BrandDesListBean listBrand) {
        // Also ends a running pull-to-refresh, as setErrorView does, so the header never stays
        // spinning after a reply.
        hiddenProgressDialog();

        if (refreshLayout.getState() == RefreshState.Refreshing) {
            refreshLayout.finishRefresh();
        }

        // A null or empty content list swaps in the no-data view and leaves the current items as
        // they are.
        if (listBrand.content!=null&&listBrand.content.size()>0){
            if (headerView==null){
                blistDetialsTitleTtitle.setText(listBrand.brandInfo.name);
                // showShare reads titleinfo, so share does nothing until this first non-empty page
                // arrives.
                titleinfo=listBrand.brandInfo;
                headerView = getHeaderView(listBrand.brandInfo);
                adapter.addHeaderView(headerView);
            }
            // Clearing first and then calling setNewData replaces the whole list with this page.
            adapter.getData().clear();
            adapter.setNewData(listBrand.content);
        }else {
            adapter.setEmptyView(notDataView);
        }
    }

    @Override
    public void setMoreData(BrandDesListBean listBrand) {
        // Ends the loading footer first; an empty page then marks the list as ended.
        adapter.loadMoreComplete();
        if (listBrand.content!=null&&listBrand.content.size()>0){
            // New goods are appended straight to the adapter's data list.
            adapter.getData().addAll(listBrand.content);
        }else {
            adapter.loadMoreEnd();
        }
    }

    @Override
    public void onLoadMoreRequested() {
        // The request is posted on the recycler view with a one-second delay, and page is bumped
        // only when it runs.
        blistDetialsRecyclerview.postDelayed(new Runnable() {
            @Override
            public void run() {
                page++;
                mPresenter.getMoreData(id,goods_class,page);
            }
        }, 1000);
    }

    @Override
    public void setErrorView() {
        hiddenProgressDialog();
        if (refreshLayout.getState() == RefreshState.Refreshing) {
            refreshLayout.finishRefresh();
        }
        // Shows the error view, whose tap retries the request.
        adapter.setEmptyView(errorView);
    }

    /**
     * Builds the header from the brand's logo, name and description; it is inflated against the
     * recycler view's parent but not attached, leaving addHeaderView to place it.
     */
    private View getHeaderView(BrandListBean.ItemInfoListBean info){
        View view=getLayoutInflater().inflate(R.layout.blist_detials_title_brand_title, (ViewGroup) blistDetialsRecyclerview.getParent(), false);
        TextView titlename=view.findViewById(R.id.blis_details_title_bar_title_name);
        TextView titledes=view.findViewById(R.id.blis_details_title_bar_title_des);
        ExpandImageView logoimg=view.findViewById(R.id.blis_details_title_bar_title_logoimg);
        logoimg.setImageURI(info.logo);
        titlename.setText(info.name);
        titledes.setText(info.description);
        return view;
    }

    @OnClick(R.id.blist_detials_title_back)
    public void detials_title_back(){
        finish();
    }

    @OnClick(R.id.blist_detials_title_share)
    public void detials_title_share(){
        showShare();
    }


    /**
     * destroy activity
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Disposes the presenter's tracked requests so no callback reaches this screen after it is
        // gone.
        mPresenter.closeDisposable();
    }

    private BrandListBean.ItemInfoListBean titleinfo;
    private void showShare() {
        // Before the first non-empty page has set titleinfo there is nothing to share, so it
        // returns silently.
        if (titleinfo == null) {
            return;
        }
        // Title link and shared link are built the same way: CommonParameter.fxbrand, then the
        // brand id, then "&uid=" with the user's id or "0".
        OnekeyShare oks = new OnekeyShare();
        // 关闭sso授权
        oks.disableSSOWhenAuthorize();
        // title标题
        oks.setTitle(titleinfo.name);
        // titleUrl是标题的网络链接

        oks.setTitleUrl(CommonParameter.fxbrand+titleinfo.id+"&uid="+(user.id == null ? "0" : user.id));

        // text是分享文本
        oks.setText(titleinfo.description);

        //分享网络图片
        oks.setImageUrl(StringUtil.getImaheUrl(titleinfo.logo));
        // 分享链接
        oks.setUrl(CommonParameter.fxbrand+titleinfo.id+"&uid="+(user.id == null ? "0" : user.id));
        // 启动分享GUI
        oks.show(this);
    }
}
