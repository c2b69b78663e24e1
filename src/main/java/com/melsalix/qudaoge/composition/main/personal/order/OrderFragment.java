/*
 * Runs the order-details screen. onCreate binds views, loads the logged-in user from local
 * storage, shows that user's balance, then builds the component that injects the presenter. It
 * also fills a tabbed pager with six order lists for that user. The two click handlers either
 * route to another screen or close this one, and onDestroy disposes the presenter's pending
 * request.
 */
package com.melsalix.qudaoge.composition.main.personal.order;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.flyco.tablayout.SlidingTabLayout;
import com.melsalix.common.base.BaseActivity;
import com.melsalix.common.widget.pulltorefresh.PtrFrameLayout;
import com.melsalix.common.widget.pulltorefresh.PtrHandler;
import com.melsalix.qudaoge.R;
import com.melsalix.qudaoge.composition.adapter.ViewPagerAdapter;
import com.melsalix.qudaoge.composition.main.personal.order.orderlist.OrderListFragment;
import com.melsalix.qudaoge.entities.UserBean;
import com.melsalix.qudaoge.util.StatusBarUtil;
import com.statusbar_alexleo.alexstatusbarutilslib.AlexStatusBarUtils;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

import xiaofei.library.datastorage.DataStorageFactory;
import xiaofei.library.datastorage.IDataStorage;
import xiaofei.library.datastorage.util.Condition;

@Route(path = "/com/OrderFragment")
public class OrderFragment extends BaseActivity implements OrderContract.View, PtrHandler {
    private static final String TAG = "TeamListFragment";
    @Inject
    OrderPresenter mPresenter;
    @BindView(R.id.order_viewpage)
    ViewPager mViewPager;
    @BindView(R.id.slist_goodslist_title_title)
    TextView title;
    @BindView(R.id.order_blance)
    TextView blance;
    /**
     * Fallback when no stored user is marked logged in; onCreate then gives it the id "0".
     */
    UserBean user = new UserBean();
    @BindView(R.id.order_tab_layout)
    SlidingTabLayout mTabLayout;
    private ViewPagerAdapter mPagerAdapter;
    private OrderAdapter adapter;
    IDataStorage dataStorage;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Must come before ButterKnife.bind, which looks the annotated views up in this content.
        setContentView(R.layout.fragment_order);
        //初始化ARoute
        ARouter.getInstance().inject(this);
        StatusBarUtil.setStatusTextColor(true, this);
        // Fills the @BindView fields and attaches the @OnClick handlers; title and blance are null
        // before this line.
        unbinder = ButterKnife.bind(this);
        title.setText("订单详情");
        AlexStatusBarUtils.setTranslucentForImageViewInFragment(this, 0);
        mPagerAdapter = new ViewPagerAdapter(getSupportFragmentManager());
        dataStorage = DataStorageFactory.getInstance(this, 0);
        // Keeps only stored UserBean records whose isLogin equals "1".
        List<UserBean> list = dataStorage.load(UserBean.class, new Condition<UserBean>() {
            @Override
            public boolean satisfy(UserBean o) {
                return o.isLogin.equals("1");
            }
        });
        // The first match is used. With no match, the tabs query orders with user id "0".
        if (list.size() > 0) {
            user = list.get(0);
        } else {
            user.id = "0";
        }
        blance.setText(user.balance);
        // Must follow user resolution, because the tabs built in setTitle capture user.id.
        initView();
    }

    /**
     * Builds two parallel lists in which index i of titles labels index i of fragments, for
     * example index 2 pairs the third title with the "jingdong" list. The tab layout reads tabs
     * from the pager's adapter, so setViewPager must come after setAdapter.
     */
    public void setTitle() {
        List<Fragment> fragments = new ArrayList<>();
        List<String> titles = new ArrayList<>();
        titles.add("全部");
        // The first tab passes "0" as its source key; each later tab passes its own key.
        fragments.add(OrderListFragment.newInstance(user.id, "0"));
        titles.add("淘宝天猫");
        fragments.add(OrderListFragment.newInstance(user.id, "taobao"));
        titles.add("京东");
        fragments.add(OrderListFragment.newInstance(user.id, "jingdong"));
        titles.add("拼多多");
        fragments.add(OrderListFragment.newInstance(user.id, "pdd"));
        titles.add("苏宁易购");
        fragments.add(OrderListFragment.newInstance(user.id, "snyg"));
        titles.add("唯品会");
        fragments.add(OrderListFragment.newInstance(user.id, "vph"));
        mPagerAdapter.setItems(fragments, titles);
        mViewPager.setAdapter(mPagerAdapter);
        mTabLayout.setViewPager(mViewPager);
    }

    public static OrderFragment newInstance() {
        OrderFragment fragment = new OrderFragment();
        return fragment;
    }

    /**
     * Injection happens here, after the user is loaded, so mPresenter stays null until initView
     * has run. onDestroy depends on it being set.
     */
    public void initView() {
        DaggerOrderFragmentComponent.builder()
                .appComponent(getAppComponent())
                .orderPresenterModule(new OrderPresenterModule(this))
                .build()
                .inject(this);
        setTitle();

    }

    @Override
    public void setUserData(UserBean userBean) {

    }

    /**
     * Performs no reload: it only ends the refresh indicator 2000 ms later, posted on the frame
     * itself.
     */
    @Override
    public void onRefreshBegin(final PtrFrameLayout frame) {
        //执行刷新操作---------------------->
        frame.postDelayed(new Runnable() {
            @Override
            public void run() {
                //刷新完成时调用调用此方法
                frame.refreshComplete();
            }
        }, 2000);
    }

    @OnClick(R.id.order_blance_submint)
    public void submint() {
        // Opens the screen registered under this route path.
        ARouter.getInstance().build("/com/CaseActivity").navigation();
    }

    @OnClick(R.id.slist_goodslist_title_back)
    public void detials_title_back() {
        finish();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Disposes the presenter's latest request so its result is not delivered to a destroyed
        // screen.
        mPresenter.closeDisposable();
    }
}
