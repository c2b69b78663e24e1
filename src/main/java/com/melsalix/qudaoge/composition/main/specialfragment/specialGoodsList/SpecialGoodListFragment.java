/*
 * Shows one special's goods as a paged list with a header and a share action. onCreate reads the
 * route's id, loads the logged-in user, builds the Dagger component that supplies the presenter,
 * and then requests the first page. The presenter answers through setBrandDetListData, setMoreData
 * or setErrorView. The page field is shared: pull-to-refresh resets it to 1, load-more increments
 * it, and the error-view retry reuses it. The first non-empty result sets the header and
 * titleinfo, and titleinfo gates sharing.
 */
package com.melsalix.qudaoge.composition.main.specialfragment.specialGoodsList;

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
import com.melsalix.qudaoge.entities.BrandListBean;
import com.melsalix.qudaoge.entities.SpecialGoodsListBean;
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

@Route(path = "/com/SpecialGoodList")
public class SpecialGoodListFragment extends MainBaseActivity implements SpecialGoodListContract.View, BaseQuickAdapter.RequestLoadMoreListener {

    private static final String TAG = "TeamListFragment";

    private SpecialGoodListAdapter adapter;

    @BindView(R.id.slist_goodslist_recyclerview)
    RecyclerView slistgoodslistrecyclerview;

    @BindView(R.id.slist_goodslist_title_title)
    TextView slistgoodslistTitleTtitle;

    @BindView(R.id.refreshLayout)
    RefreshLayout refreshLayout;

    private View headerView = null;
    private View loadView;

    private View notDataView;
    private View errorView;

    private int page = 1;


    IDataStorage dataStorage;
    /**
     * Fallback used when no stored user is logged in; sharing turns a null id into "0".
     */
    UserBean user = new UserBean();



    @Autowired
    String id;


    @Inject
    SpecialGoodListPresenter mPresenter;


    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.slist_fragment_goodslist);
        // Fills id from the "id" intent extra before any presenter request reads it.
        ARouter.getInstance().inject(this);
        StatusBarUtil.setStatusTextColor(false, this);
        // ButterKnife needs the content view set above to find the bound views; the returned
        // binder is stored in the inherited unbinder field.
        unbinder = ButterKnife.bind(this);


        dataStorage = DataStorageFactory.getInstance(this, 0);
        // Loads the stored users whose isLogin is "1" and keeps the first; with none, user stays
        // the fallback instance.
        List<UserBean> yourList = dataStorage.load(UserBean.class, new Condition<UserBean>() {
            @Override
            public boolean satisfy(UserBean o) {
                return o.isLogin.equals("1");
            }
        });
        if (yourList.size()>0){
            user=yourList.get(0);
        }

        // The dialog stays up until the presenter calls setBrandDetListData or setErrorView.
        showProgressDialog();

        initView();


        initData();

        AlexStatusBarUtils.setTranslucentForImageViewInFragment(this,0);


    }

    public static SpecialGoodListFragment newInstance() {
        return new SpecialGoodListFragment();
    }



    public void initView() {

        // Must run before initData: injection sets mPresenter, and the module is given this screen
        // as the view the presenter reports back to.
        DaggerSpecialGoodListFragmentComponent.builder().appComponent(getAppComponent()).specialGoodListPresenterModule(new SpecialGoodListPresenterModule(this)).build().inject(this);


        slistgoodslistrecyclerview.setLayoutManager(new LinearLayoutManager(this));
        adapter = new SpecialGoodListAdapter(R.layout.blist_details_goodlist_cyclerview);

        // Load-more requests arrive in onLoadMoreRequested below, which this screen implements.
        adapter.setOnLoadMoreListener(this);
        adapter.setEnableLoadMore(true);

        slistgoodslistrecyclerview.setAdapter(adapter);

        // These views are inflated against the recycler view's parent for layout params but not
        // attached. They are swapped in as the adapter's empty view for the loading, no-data and
        // error states.
        loadView = getLayoutInflater().inflate(R.layout.su_view_load, (ViewGroup) slistgoodslistrecyclerview.getParent(), false);
        notDataView = getLayoutInflater().inflate(R.layout.su_view_empty, (ViewGroup) slistgoodslistrecyclerview.getParent(), false);
        errorView = getLayoutInflater().inflate(R.layout.su_view_error_local, (ViewGroup) slistgoodslistrecyclerview.getParent(), false);

        // Tapping the error view shows the loading view and retries the first-load call with the
        // current page value, so its result replaces the list.
        errorView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                adapter.setEmptyView(loadView);

                showProgressDialog();
                mPresenter.getSpecialGoodsListData(id, page);
            }
        });



        refreshLayout.setRefreshHeader(new ClassicsHeader(mContext));

        refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshlayout) {
                // Refresh restarts paging; the answer arrives in setBrandDetListData, which ends
                // the refresh animation.
                page = 1;
                mPresenter.getSpecialGoodsListData(id, page );

            }
        });



    }


    public void initData() {


        mPresenter.getSpecialGoodsListData(id, page);


    }

    @Override
    public void setBrandDetListData(SpecialGoodsListBean specialGoodsListBean) {

        hiddenProgressDialog();
        // Only a pull-to-refresh leaves the layout refreshing, so the initial load skips this
        // step.
        if (refreshLayout.getState() == RefreshState.Refreshing){
            refreshLayout.finishRefresh();
        }


        if (specialGoodsListBean.content!=null&&specialGoodsListBean.content.size()>0){
            // Only the first non-empty result sets the header, the title and titleinfo; later
            // refreshes keep them.
            if (headerView == null) {
                slistgoodslistTitleTtitle.setText(specialGoodsListBean.info.name);
                titleinfo = specialGoodsListBean.info;
                headerView = getHeaderView(specialGoodsListBean.info);
                adapter.addHeaderView(headerView);
            }
            adapter.getData().clear();
            adapter.setNewData(specialGoodsListBean.content);
        }else {
            // A missing or empty content list shows the no-data view instead of updating the list.
            adapter.setEmptyView(notDataView);
        }


    }

    @Override
    public void setMoreData(SpecialGoodsListBean list) {
        // Ends the loading footer first; an empty page then marks the end, so no further load-more
        // requests fire.
        adapter.loadMoreComplete();
        if (list.content!=null&&list.content.size()>0){
            adapter.getData().addAll(list.content);
            adapter.notifyDataSetChanged();
        }else {
            adapter.loadMoreEnd();
        }
    }

    @Override
    public void setErrorView() {

        hiddenProgressDialog();
        if (refreshLayout.getState() == RefreshState.Refreshing){
            refreshLayout.finishRefresh();
        }

        adapter.setEmptyView(errorView);

    }

    @Override
    public void onLoadMoreRequested() {
        // Waits one second before asking. page is incremented inside the delayed task, so it
        // changes only when the request is actually sent.
        slistgoodslistrecyclerview.postDelayed(new Runnable() {
            @Override
            public void run() {
                page++;
                mPresenter.getMoreSpecialGoodsListData(id, page );

            }
        }, 1000);

    }

    /**
     * Null until the first non-empty list result; showShare returns early while it is null.
     */
    private BrandListBean.ItemInfoListBean titleinfo;

    private View getHeaderView(BrandListBean.ItemInfoListBean info) {


        View header = getLayoutInflater().inflate(R.layout.slist_goodslist_title_special_title, (ViewGroup) slistgoodslistrecyclerview.getParent(), false);

        TextView titlename = header.findViewById(R.id.slis_goodslist_title_bar_title_name);
        TextView viewcount = header.findViewById(R.id.slis_goodslist_title_bar_title_count);
        TextView titledes = header.findViewById(R.id.slis_goodslist_title_bar_title_des);
        ExpandImageView titleimg = header.findViewById(R.id.slis_goodslist_title_bar_title_logoimg);
        // The header image uses info.photo directly, while sharing passes info.logo through
        // StringUtil.getImaheUrl.
        titleimg.setImageURI(info.photo);
        titlename.setText(info.name);
        titledes.setText(info.description);

        return header;
    }


    @OnClick(R.id.slist_goodslist_title_back)
    public void detials_title_back() {
        finish();
    }

    @OnClick(R.id.slist_goodslist_title_share)
    public void detials_title_share() {
        showShare();
    }



    private void showShare() {
        // 列表信息尚未加载时无可分享内容
        if (titleinfo == null) {
            return;
        }
        OnekeyShare oks = new OnekeyShare();
        oks.disableSSOWhenAuthorize();
        oks.setTitle(titleinfo.name);
        // The link is CommonParameter.fxspecial, then the special's id, "&uid=" and the user id,
        // or "0" when no user id is known. For id 12 and no user the tail is "12&uid=0". The same
        // link serves as the title link and the content URL.
        oks.setTitleUrl(CommonParameter.fxspecial+titleinfo.id+"&uid="+(user.id ==null?"0":user.id));// 标题的超链接

        oks.setText(titleinfo.description);

        oks.setImageUrl(StringUtil.getImaheUrl(titleinfo.logo));

        oks.setUrl(CommonParameter.fxspecial+titleinfo.id+"&uid="+(user.id ==null?"0":user.id));
        oks.show(this);
    }

}
