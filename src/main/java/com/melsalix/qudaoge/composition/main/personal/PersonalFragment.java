/*
 * Shows the logged-in user's profile and routes taps on its entries to other screens. The user
 * record lives in local DataStorage, and the stored entry whose isLogin is "1" counts as current.
 * onStart paints that entry from storage. initData, which runs on creation, on resume and on
 * pull-to-refresh, asks the presenter for fresh data by that user's id. The presenter answers
 * through setUserData, which stores the returned user, shows or hides the
 * personal_info_activity_sj entry and repaints. Click handlers that depend on the role first
 * reread the stored user through getUserInbfo.
 */
package com.melsalix.qudaoge.composition.main.personal;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.alibaba.android.arouter.launcher.ARouter;
import com.melsalix.common.base.BaseFragment;
import com.melsalix.common.widget.imageview.ExpandImageView;
import com.melsalix.common.widget.percentlayout.PercentLinearLayout;
import com.melsalix.qudaoge.CommonParameter;
import com.melsalix.qudaoge.R;
import com.melsalix.qudaoge.composition.main.webviewcommon.CWebViewActivity;
import com.melsalix.qudaoge.entities.UserBean;
import com.melsalix.qudaoge.util.ui.DoubleTimeSelectDialog;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.constant.RefreshState;
import com.scwang.smartrefresh.layout.header.ClassicsHeader;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import java.util.List;

import javax.inject.Inject;

import xiaofei.library.datastorage.DataStorageFactory;
import xiaofei.library.datastorage.IDataStorage;
import xiaofei.library.datastorage.util.Condition;

public class PersonalFragment extends BaseFragment implements PersonalContract.View {

    private DoubleTimeSelectDialog mDoubleTimeSelectDialog;
    @BindView(R.id.personal_header_img)
    ExpandImageView headerImg;
    @BindView(R.id.personal_info_activity)
    ExpandImageView activityImg;
    @BindView(R.id.personal_name)
    TextView userName;
    @BindView(R.id.personal_header_role)
    TextView userRole;
    @BindView(R.id.personal_sy_today)
    TextView userSy;
    @BindView(R.id.personal_td_count)
    TextView userTd;
    @BindView(R.id.personal_header_balance)
    TextView userBalance;
    @BindView(R.id.personal_yg_month)
    TextView userYg;
    @BindView(R.id.refreshLayout)
    RefreshLayout refreshLayout;
    @BindView(R.id.personal_info_activity_sj)
    PercentLinearLayout personal_info_activity_sj;
    private final static String TAG = "TeamListFragment";
    /**
     * Set in onCreateView before initData, which queries it; onStart and getUserInbfo read it too.
     */
    IDataStorage dataStorage;
    @Inject
    PersonalPresenter mPresenter;

    public String defaultWeekBegin;

    public String defaultWeekEnd;

    private PersonalAdapter adapter;

    @Override
    @Nullable
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container,
                             @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_personal, container, false);
        unbinder = ButterKnife.bind(this, view);
        dataStorage = DataStorageFactory.getInstance(mActivity, 0);
        // initView must run first, because it injects mPresenter, which initData calls.
        initView();
        initData();
        return view;
    }

    public static PersonalFragment newInstance() {
        PersonalFragment fragment = new PersonalFragment();
        return fragment;
    }

    public void initView() {

        // mPresenter stays null until this chain runs, so presenter calls are only valid once
        // onCreateView has run.
        DaggerPersonalFragmentComponent.builder().appComponent(getAppComponent())
                .personalPresenterModule(new PersonalPresenterModule(this))
                .build()
                .inject(this);
        refreshLayout.setRefreshHeader(new ClassicsHeader(mContext));
        refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshlayout) {
                // A pull reruns the same server request, and setUserData ends the refresh
                // animation when the answer arrives.
                initData();
            }
        });
    }

    public void initData() {
        // No request is sent when there are no stored users or none is marked isLogin "1".
        List<UserBean> count = dataStorage.loadAll(UserBean.class);
        if (count.size() > 0) {
            List<UserBean> list = dataStorage.load(UserBean.class, new Condition<UserBean>() {
                @Override
                public boolean satisfy(UserBean user) {
                    return user.isLogin.equals("1");
                }
            });
            if (list.size() > 0) {
                // Only the first matching user's id is used; for example, two entries marked "1"
                // produce a request for the first one.
                mPresenter.getUserData(list.get(0).id);
            }
        }
    }

    /**
     * Only getUserInbfo sets this field; the same-named parameter of setUserData shadows it and
     * leaves it unchanged.
     */
    UserBean user;

    @Override
    public void setUserData(UserBean user) {
        // The refresh is finished before the null check, so a null answer still stops the pull
        // animation.
        if (refreshLayout.getState() == RefreshState.Refreshing) {
            refreshLayout.finishRefresh();
        }
        if (user == null) {
            return;
        }
        // Marking the record "1" makes it the one that initData, onStart and getUserInbfo pick up
        // next time.
        user.isLogin = "1";
        dataStorage.storeOrUpdate(user, "1");

        // Only role_id "18" shows the personal_info_activity_sj entry, and any other id hides it;
        // a null role_id throws here.
        if (user.role_id.equals("18")) {
            personal_info_activity_sj.setVisibility(View.VISIBLE);
        } else {
            personal_info_activity_sj.setVisibility(View.GONE);
        }
        setview(user);
    }

    @Override
    public void onStart() {

        super.onStart();

        // Paints the stored user at once, before the server answer requested from onResume
        // arrives.
        List<UserBean> list = dataStorage.load(UserBean.class, new Condition<UserBean>() {
            @Override
            public boolean satisfy(UserBean user) {
                return user.isLogin.equals("1");
            }
        });
        if (list.size() > 0) {
            setview(list.get(0));
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // This runs each time the fragment resumes, so the data is fetched again on every return,
        // not only on creation.
        initData();
    }

    /**
     * Missing counts show as "0.00" or "0", while avatar, name, role and balance are set as
     * stored. The role name 普通用户 selects one activity image and any other role name selects the
     * other.
     */
    private void setview(UserBean user) {
        headerImg.setImageURI(user.avatar);
        userName.setText(user.username);
        userRole.setText(user.role_name);
        userSy.setText(user.countToday == null ? "0.00" : user.countToday);
        userYg.setText(user.countYg == null ? "0.00" : user.countYg);
        userBalance.setText(user.balance);
        userTd.setText(user.itemCount == null ? "0" : user.itemCount);
        activityImg.setBackgroundResource(user.role_name.equals("普通用户") ? R.drawable.qdg_sy_lbt_2 : R.drawable.qdg_personal_sq);
    }

    @OnClick(R.id.personal_info_activity)
    public void activity() {
        // Rereads storage so the role check uses the current stored user, and does nothing when
        // none is stored.
        getUserInbfo();
        if (user == null) {
            return;
        }
        // Users whose role name is 普通用户 go to the invitation screen; others open a web page whose
        // URL is CommonParameter.orderZ followed by the user id.
        if (user.role_name.equals("普通用户")) {
            ARouter.getInstance().build("/com/InvatationFragment").navigation();
        } else {
            CWebViewActivity.loadUrl(mContext, CommonParameter.orderZ + user.id, "渠道鸽");
        }
    }

    @OnClick(R.id.personal_yugu)
    public void team_dd() {
        getUserInbfo();
        if (user == null) {
            return;
        }
        // The role split matches activity: 普通用户 goes to the invitation screen and any other role
        // goes to the order screen.
        if (user.role_name.equals("普通用户")) {
            ARouter.getInstance().build("/com/InvatationFragment").navigation();
        } else {
            ARouter.getInstance().build("/com/OrderFragment").navigation();
        }
    }

    @OnClick(R.id.personal_td)
    public void team_td() {
        getUserInbfo();
        if (user == null) {
            return;
        }
        if (user.role_name.equals("普通用户")) {
            ARouter.getInstance().build("/com/InvatationFragment").navigation();
        } else {
            ARouter.getInstance().build("/com/TeamFragment").navigation();
        }
    }

    @OnClick(R.id.personal_invite_friends)
    public void team_yq() {
        ARouter.getInstance().build("/com/InvatationFragment").navigation();
    }

    @OnClick(R.id.extract)
    public void extract() {

        ARouter.getInstance().build("/com/CaseActivity").navigation();
    }

    @OnClick(R.id.shezhi)
    public void shezhi() {
        ARouter.getInstance().build("/com/SetupFragment").navigation();
    }

    /**
     * Both ids lead to the same case list route, and the clicked view is not inspected.
     */
    @OnClick({R.id.personal_btn1, R.id.userInfo})
    public void onClick(View view) {
        ARouter.getInstance().build("/com/CaseListFragment").navigation();
    }

    /**
     * Sets user to the first stored user with isLogin "1", or to null when there is none.
     */
    public void getUserInbfo() {
        List<UserBean> list = dataStorage.load(UserBean.class, new Condition<UserBean>() {
            @Override
            public boolean satisfy(UserBean o) {
                return o.isLogin.equals("1");
            }
        });
        // The size check guards the index, so an empty result gives null instead of an exception.
        user = list.size() > 0 ? list.get(0) : null;
    }

    @OnClick(R.id.personal_info_activity_sj)
    public void sj() {
        // This and the handlers below each open an in-app web page with a fixed URL from
        // CommonParameter and a fixed title, with no user check.
        CWebViewActivity.loadUrl(mContext, CommonParameter.sjurl, "角色升级");
    }

    @OnClick(R.id.other_gl)
    public void other_gl() {

        CWebViewActivity.loadUrl(mContext, CommonParameter.strategy, "新人攻略");
    }

    @OnClick(R.id.other_kf)
    public void other_kf() {

        CWebViewActivity.loadUrl(mContext, CommonParameter.customer, "联系客服");
    }

    @OnClick(R.id.other_about)
    public void other_about() {

        CWebViewActivity.loadUrl(mContext, CommonParameter.about, "关于渠道鸽");
    }

    @OnClick(R.id.other_yhxy)
    public void other_yhxy() {

        CWebViewActivity.loadUrl(mContext, CommonParameter.yhxy, "用户协议");
    }

    @OnClick(R.id.other_ysxy)
    public void other_ysxy() {

        CWebViewActivity.loadUrl(mContext, CommonParameter.ysxy, "隐私协议");
    }
}
