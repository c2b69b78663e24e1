/*
 * Shows a user's orders with income summaries, filtered by order state and a date range.
 * onCreateView sets the default range from the same day last month to today. initBase then injects
 * the presenter, sets up the adapter with its load, empty and error views, and asks for the first
 * page. The presenter answers through setUserOrderData, setMoreUserOrderData or setErrorView. The
 * state picker, the date dialog and a tap on the error view all reload from page one using the
 * current orderstate, stime and etime, while scrolling to the end asks for the next page.
 */
package com.melsalix.qudaoge.composition.main.personal.order.orderlist;

import android.content.DialogInterface;
import android.graphics.Color;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cn.qqtheme.framework.picker.OptionPicker;
import cn.qqtheme.framework.widget.WheelView;

import com.melsalix.common.base.BaseFragment;
import com.melsalix.common.base.baseadapter.BaseQuickAdapter;
import com.melsalix.common.widget.headerview.JDHeaderView;
import com.melsalix.qudaoge.R;
import com.melsalix.qudaoge.entities.ClassificationBean;
import com.melsalix.qudaoge.entities.UserOrderBean;
import com.melsalix.qudaoge.util.ui.DoubleTimeSelectDialog;

import java.util.Calendar;

import javax.inject.Inject;

public class OrderListFragment extends BaseFragment implements OrderListContract.View, BaseQuickAdapter.RequestLoadMoreListener {
    @Inject
    OrderListPresenter mPresenter;
    private View rootView = null;
    @BindView(R.id.order_last_sr)
    TextView order_last_sr;
    @BindView(R.id.order_now_sr)
    TextView order_now_sr;
    @BindView(R.id.order_now_yg_sr)
    TextView order_now_yg_sr;
    @BindView(R.id.order_lastd_yg_sr)
    TextView order_lastd_yg_sr;
    @BindView(R.id.order_lastd_js_sr)
    TextView order_lastd_js_sr;
    @BindView(R.id.order_lj_js_sr)
    TextView order_lj_js_sr;
    @BindView(R.id.user_orderlist_recyclerview)
    RecyclerView recyclerView;
    @BindView(R.id.orderState)
    Button orderState;
    @BindView(R.id.orderTime)
    TextView orderTime;
    private View loadView;
    private View notDataView;
    private View errorView;
    private OrderListContentAdapter adapter;
    private int page = 1;
    private JDHeaderView mPtrFrame;
    private static int height;
    private int width;
    private int distanceY;
    private static int DISTANCE_WHEN_TO_SELECTED = 40;
    private Bundle parameter;
    private ClassificationBean result;
    private String year,month,day ,stime,etime,lastmonth;
    public String defaultWeekBegin;
    public String defaultWeekEnd;
    private DoubleTimeSelectDialog mDoubleTimeSelectDialog;
    private int orderstate=0;
    /**
     * The "id" argument is later sent as the user code. The type is stored under the key "page"
     * and sent as the channel id; it has nothing to do with the page counter.
     */
    public static OrderListFragment newInstance(String id,String type) {
        Bundle bundle = new Bundle();
        bundle.putString("id", id);
        bundle.putString("page", type);
        OrderListFragment blistfragment = new OrderListFragment();
        blistfragment.setArguments(bundle);
        return blistfragment;
    }
    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        rootView = inflater.inflate(R.layout.user_fragment_orderlist, container, false);
        unbinder = ButterKnife.bind(this, rootView);
        parameter = getArguments();
        showJDLoadingDialog();
        Calendar calendar = Calendar.getInstance();
        year = String.valueOf(calendar.get(Calendar.YEAR));
        // Calendar months count from zero, hence the + 1. Numbers are not zero-padded, so month 3
        // and day 5 end etime with "-3-5".
        month = String.valueOf(calendar.get(Calendar.MONTH) + 1);
        // The previous month is taken from a copy moved back one month, so January gives the
        // previous year's December and a missing day falls back to that month's last day.
        Calendar lastCalendar = (Calendar) calendar.clone();
        lastCalendar.add(Calendar.MONTH, -1);
        lastmonth = String.valueOf(lastCalendar.get(Calendar.MONTH) + 1);
        day = String.valueOf(calendar.get(Calendar.DATE));
        stime=lastCalendar.get(Calendar.YEAR)+"-"+lastmonth+"-"+lastCalendar.get(Calendar.DATE);
        etime=year+"-"+month+"-"+day;
        // The range text joins start and end with a separator character, the same way the date
        // dialog callback rewrites it later.
        orderTime.setText(stime+"至"+etime);
        orderstate=0;
        // Cleared so that a recreated view builds a fresh dialog, seeded with the new stime and
        // etime.
        mDoubleTimeSelectDialog=null;
        initBase();
        return rootView;
    }

    private void initBase() {
        // Injection must happen before mPresenter is used, including the first request at the end
        // of this method.
        DaggerOrderListFragmentComponent.builder()
                .appComponent(getAppComponent())
                .orderListPresenterModule(new OrderListPresenterModule(this))
                .build()
                .inject(this);

        recyclerView.setLayoutManager(new LinearLayoutManager(mContext));

        adapter = new OrderListContentAdapter(R.layout.user_orderlist_cyclerview);
        adapter.setOnLoadMoreListener(this);
        adapter.setEnableLoadMore(true);
        recyclerView.setAdapter(adapter);
        // The three state views are inflated against the list's parent for layout params but are
        // not attached; the adapter shows one of them as its empty view when needed.
        loadView = getLayoutInflater().inflate(R.layout.su_view_load, (ViewGroup) recyclerView.getParent(), false);

        notDataView = getLayoutInflater().inflate(R.layout.su_view_empty, (ViewGroup) recyclerView.getParent(), false);

        errorView = getLayoutInflater().inflate(R.layout.su_view_error_local, (ViewGroup) recyclerView.getParent(), false);
        errorView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Puts the load view in place of the error view while the retry runs with the
                // current filters.
                adapter.setEmptyView(loadView);
                showJDLoadingDialog();
                mPresenter.getUserOrderData(parameter.getString("id"),parameter.getString("page"),orderstate,stime,etime);
            }
        });

        mPresenter.getUserOrderData(parameter.getString("id"),parameter.getString("page"),orderstate,stime,etime);
    }

    @Override
    public void onLoadMoreRequested() {
        // The next page is requested one second later. page is raised only when the request is
        // sent, so after a fresh load at page 1 the first scroll to the end sends 2.
        recyclerView.postDelayed(new Runnable() {
            @Override
            public void run() {
                page++;
                mPresenter.getMoreUserOrderData(parameter.getString("id"),parameter.getString("page"),orderstate,stime,etime,page);
            }
        }, 1000);
    }

    @Override
    public void setUserOrderData(UserOrderBean result) {
        // A fresh result restarts paging, so the next load more asks for page 2.
        page = 1;
        hideJDLoadingDialog();
        // Missing summary fields show "0.00"; if yjInfo itself is null, the figures already on
        // screen stay.
        if (result.yjInfo != null) {
            order_last_sr.setText(result.yjInfo.countLmSj == null ? "0.00" : result.yjInfo.countLmSj);
            order_now_sr.setText(result.yjInfo.countNmSj == null ? "0.00" : result.yjInfo.countNmSj);
            order_now_yg_sr.setText(result.yjInfo.countNmYg == null ? "0.00" : result.yjInfo.countNmYg);
            order_lastd_yg_sr.setText(result.yjInfo.countLdYg == null ? "0.00" : result.yjInfo.countLdYg);
            order_lastd_js_sr.setText(result.yjInfo.countLdSj == null ? "0.00" : result.yjInfo.countLdSj);
            order_lj_js_sr.setText(result.yjInfo.countSj == null ? "0.00" : result.yjInfo.countSj);
        }

        // Old rows are cleared in both branches; a missing or empty orderInfo leaves the list
        // empty with the no-data view.
        if (result.orderInfo != null && result.orderInfo.size() > 0) {
            adapter.getData().clear();
            adapter.setNewData(result.orderInfo);
        } else {
            adapter.getData().clear();
            adapter.setEmptyView(notDataView);
        }
    }

    @Override
    public void setMoreUserOrderData(UserOrderBean result) {
        // Marks the current load as finished; an empty page then tells the adapter that no more
        // data remains.
        adapter.loadMoreComplete();
        if (result.orderInfo != null && result.orderInfo.size() > 0) {
            // Rows are appended straight to the adapter's own list, and then the whole list is
            // redrawn.
            adapter.getData().addAll(result.orderInfo);
            adapter.notifyDataSetChanged();
        } else {
            adapter.loadMoreEnd();
        }
    }

    @Override
    public void setErrorView() {
        hideJDLoadingDialog();
        adapter.setEmptyView(errorView);
    }
    @OnClick(R.id.orderState)
    public void onOrderState(){
        onConstellationPicker();
    }
    @OnClick(R.id.orderTime)
    public void onOrderTime(){
        showCustomTimePicker();
    }

    public void onConstellationPicker() {
        // The picked index, 0 to 3 in this array's order, becomes orderstate and is sent to the
        // presenter unchanged.
        final String[] orderStates=new String[]{"全部","失效订单","付款订单","结算订单"};
        OptionPicker picker = new OptionPicker(mActivity, orderStates);
        picker.setCycleDisable(true);
        picker.setTopBackgroundColor(Color.WHITE);
        picker.setTopHeight(60);
        picker.setTopLineColor(0xFFF3F5F7);
        picker.setTopLineHeight(1);
        picker.setTitleTextColor(0xFF999999);
        picker.setTitleTextSize(17);
        picker.setCancelTextColor(0xFF999999);
        picker.setCancelTextSize(17);
        picker.setSubmitTextColor(0xFF45A2FF);
        picker.setSubmitTextSize(17);
        picker.setTextColor(0xFF45A2FF, 0xFF999999);
        picker.setTextSize(22);
        picker.setLineSpaceMultiplier(2f);
        WheelView.DividerConfig config=new WheelView.DividerConfig();
        config.setColor(0xFFF3F5F7);
        config.setAlpha(140);
        config.setRatio((float) (1.0 / 6.0));
        picker.setDividerConfig(config);
        picker.setBackgroundColor(Color.WHITE);
        // The picker opens on the first option every time, whatever state is currently applied.
        picker.setSelectedIndex(0);
        picker.setCanceledOnTouchOutside(true);
        picker.setOnOptionPickListener(new OptionPicker.OnOptionPickListener() {
            @Override
            public void onOptionPicked(int index, String item) {
                showJDLoadingDialog();
                orderState.setText(item);
                // Only orderstate changes; the date range stays, and the answer arrives through
                // setUserOrderData, which resets paging.
                orderstate=index;
                mPresenter.getUserOrderData(parameter.getString("id"),parameter.getString("page"),orderstate,stime,etime);
            }
        });
        picker.show();
    }
    public void showCustomTimePicker() {

        String beginDeadTime = "2016-10-01";
        // The dialog is built once per view and reused on later opens, so stime and etime seed it
        // only when it is created.
        if (mDoubleTimeSelectDialog == null) {
            mDoubleTimeSelectDialog = new DoubleTimeSelectDialog(mActivity, beginDeadTime, stime,etime);
            mDoubleTimeSelectDialog.setOnDateSelectFinished(new DoubleTimeSelectDialog.OnDateSelectFinished() {
                @Override
                public void onSelectFinished(String startTime, String endTime) {
                    showJDLoadingDialog();
                    // The chosen range replaces the default and is kept for later state changes,
                    // loads of more rows and retries.
                    stime=startTime;
                    etime=endTime;
                    orderTime.setText(startTime+"至"+endTime);
                    mPresenter.getUserOrderData(parameter.getString("id"),parameter.getString("page"),orderstate,stime,etime);
                }
            });
            mDoubleTimeSelectDialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
                @Override
                public void onDismiss(DialogInterface dialog) {
                }
            });
        }
        // A tap while the dialog is already open does nothing; recoverButtonState runs before each
        // show.
        if (!mDoubleTimeSelectDialog.isShowing()) {
            mDoubleTimeSelectDialog.recoverButtonState();
            mDoubleTimeSelectDialog.show();
        }
    }


    @Override
    public void onDestroy() {
        super.onDestroy();
        mPresenter.closeDisposable();
    }
}
