/*
 * Runs the home feed. onCreateView binds views, injects the presenter and requests the index, with
 * a loading dialog at first and with the refresh header on pull-to-refresh. The presenter answers
 * through setHomeIndexData, setErrorView or the recommended-wares callbacks. The page counter ties
 * load-more requests to the adapter. The fragment also starts the barcode scanner and opens
 * search, passing a scanned code on as the search keyword.
 */
package com.melsalix.qudaoge.composition.main.homefragment;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.ButterKnife;

import com.alibaba.android.arouter.launcher.ARouter;
import com.melsalix.common.base.BaseFragment;
import com.melsalix.common.base.baseadapter.BaseQuickAdapter;
import com.melsalix.common.widget.percentlayout.PercentLinearLayout;
import com.melsalix.common.widget.percentlayout.PercentRelativeLayout;
import com.melsalix.qudaoge.MyApplication;
import com.melsalix.qudaoge.R;
import com.melsalix.qudaoge.entities.HomeIndex;
import com.melsalix.qudaoge.entities.UserBean;
import com.melsalix.zxinglibrary.android.CaptureActivity;
import com.melsalix.zxinglibrary.bean.ZxingConfig;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.constant.RefreshState;
import com.scwang.smartrefresh.layout.header.ClassicsHeader;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import java.util.List;

import javax.inject.Inject;

import xiaofei.library.datastorage.DataStorageFactory;
import xiaofei.library.datastorage.util.Condition;

import static android.app.Activity.RESULT_OK;

/**
 * 功能：首页
 */
public class MainHomeFragment extends BaseFragment implements HomeContract.View, BaseQuickAdapter.RequestLoadMoreListener {

    /**
     * Request code that onActivityResult matches to recognise a scan result.
     */
    private static final int REQUEST_CODE_SCAN = 111;

    @Inject
    HomePresenter mPresenter;

    PercentLinearLayout scanningLayout;
    PercentLinearLayout advisoryLayout;
    PercentRelativeLayout homeTitleBarLayout;
    View homeTitleBarBgView;
    RefreshLayout refreshLayout;

    private RecyclerView recyclerView;
    private HomeMultipleRecycleAdapter mAdapter;
    private View errorView;
    /**
     * Page of recommended wares last requested. A fresh index resets it to 1 and each load-more
     * raises it first, so the first load-more after a refresh asks for page 2.
     */
    private int page = 1;

    public static MainHomeFragment newInstance() {
        return new MainHomeFragment();
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container,
            @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.main_home_fragment, container, false);
        // ButterKnife fills this fragment's bound view fields and the Unbinder is kept in the
        // inherited unbinder field; recyclerView is looked up by hand right after.
        unbinder = ButterKnife.bind(this, view);
        recyclerView = view.findViewById(R.id.recyclerView);
        initView();
        initData();
        return view;
    }

    public void initView() {
        DaggerHomeFragmentComponent.builder()
                .appComponent(getAppComponent())
                .homePresenterModule(new HomePresenterModule(this))
                .build().inject(this);
        recyclerView.setLayoutManager(new GridLayoutManager(mActivity, 4));
        mAdapter = new HomeMultipleRecycleAdapter();
        // Load-more is wired to this fragment, so reaching the end of the list calls
        // onLoadMoreRequested.
        mAdapter.setOnLoadMoreListener(this, recyclerView);
        recyclerView.setAdapter(mAdapter);
        // The parent is passed only for layout parameters. With attachToRoot false, the error view
        // is not added until setErrorView makes it the adapter's empty view.
        errorView = getLayoutInflater().inflate(R.layout.su_view_error_local, (ViewGroup) recyclerView.getParent(), false);
        errorView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                initData();
            }
        });
        refreshLayout.setRefreshHeader(new ClassicsHeader(mContext));
        refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshlayout) {
                // A pull reloads without the loading dialog; setHomeIndexData or setErrorView then
                // ends the refresh.
                mPresenter.getText(getUserId());
            }
        });
    }

    public void initData() {
        showJDLoadingDialog();
        mPresenter.getText(getUserId());
    }

    private String getUserId() {
        // Loads saved users whose isLogin is "1" and returns the first one's id. When none match
        // it returns "0", so a logged-out user still gets a feed request.
        List<UserBean> list = DataStorageFactory.getInstance(MyApplication.getContext(), 0).load(UserBean.class, new Condition<UserBean>() {
            @Override
            public boolean satisfy(UserBean o) {
                return o.isLogin.equals("1");
            }
        });
        return list.size() > 0 ? list.get(0).id : "0";
    }

    @Override
    public void setHomeIndexData(HomeIndex homeIndex) {
        hideJDLoadingDialog();
        // Only a pull-to-refresh leaves the layout refreshing; the first load used the dialog
        // instead, so the state is checked before finishing.
        if (refreshLayout.getState() == RefreshState.Refreshing) {
            refreshLayout.finishRefresh();
        }
        page = 1;
        // The page counter and the adapter's load position restart along with the list.
        mAdapter.resetMaxHasLoadPosition();
        mAdapter.setNewData(homeIndex.itemInfoList);
    }

    @Override
    public void setErrorView() {
        hideJDLoadingDialog();
        if (refreshLayout.getState() == RefreshState.Refreshing) {
            refreshLayout.finishRefresh();
        }
        mAdapter.setEmptyView(errorView);
    }

    @Override
    public void setRecommendedWares(HomeIndex recommendedChannel) {
        mAdapter.loadMoreComplete();
        // A null or empty page ends load-more instead of adding items.
        if (recommendedChannel.itemInfoList != null && recommendedChannel.itemInfoList.size() > 0) {
            mAdapter.addData(recommendedChannel.itemInfoList);
        } else {
            mAdapter.loadMoreEnd();
        }
    }

    @Override
    public void setMoreRecommendedWares(HomeIndex moreRecommendedChannel) {
        setRecommendedWares(moreRecommendedChannel);
    }

    @Override
    public void onLoadMoreRequested() {
        // The page is raised before the request, so page holds the number just asked for.
        page++;
        mPresenter.getRecommendedWares(page);
    }

    /**
     * 扫一扫
     */
    public void scanning_layout() {
        Intent intent = new Intent(mActivity, CaptureActivity.class);
        ZxingConfig config = new ZxingConfig();
        config.setFullScreenScan(false);
        intent.putExtra("zxingConfig", config);
        startActivityForResult(intent, REQUEST_CODE_SCAN);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only a successful scan with returned data opens search, using the decoded text from
        // codedContent as the keyword.
        if (requestCode == REQUEST_CODE_SCAN && resultCode == RESULT_OK && data != null) {
            ARouter.getInstance()
                    .build("/com/SearchFragment")
                    .withString("searchkeyword", data.getStringExtra("codedContent"))
                    .navigation();
        }
    }

    /**
     * 搜索
     */
    public void pushSearch() {
        ARouter.getInstance().build("/com/SearchFragment").navigation();
    }
}
