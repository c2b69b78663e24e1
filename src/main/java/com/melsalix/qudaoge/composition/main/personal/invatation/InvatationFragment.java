/*
 * Shows the logged-in user's invitation counts and a paged list of invited phone numbers, and
 * offers sharing, a QR code screen and a role-dependent upgrade or authorization action. onCreate
 * loads the locally stored user whose isLogin is "1", and initView then injects the presenter and
 * requests the first page. The presenter answers through the View methods: setUserInvitationData
 * replaces the list, setMoreUserInvitationData appends to it, and setErrorView shows a retry view.
 * The user field is shared state that onStart refreshes through setUserData, and the button
 * handlers branch on its role_id and oauthstate.
 */
package com.melsalix.qudaoge.composition.main.personal.invatation;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cn.sharesdk.onekeyshare.OnekeyShare;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.melsalix.alertview.AlertView;
import com.melsalix.alertview.OnItemClickListener;
import com.melsalix.common.base.baseadapter.BaseQuickAdapter;
import com.melsalix.qudaoge.CommonParameter;
import com.melsalix.qudaoge.R;
import com.melsalix.qudaoge.composition.adapter.ViewPagerAdapter;
import com.melsalix.qudaoge.composition.main.activitybase.MainBaseActivity;
import com.melsalix.qudaoge.composition.main.personal.qrcode.QrcodeActivity;
import com.melsalix.qudaoge.composition.main.personal.spread.SpreadActivity;
import com.melsalix.qudaoge.composition.main.webviewoauth.OauthWebViewActivity;
import com.melsalix.qudaoge.entities.CheckResultBean;
import com.melsalix.qudaoge.entities.UserBean;
import com.melsalix.qudaoge.entities.UserInvitationBean;
import com.melsalix.qudaoge.util.StatusBarUtil;
import com.melsalix.qudaoge.util.StringUtil.StringUtil;
import com.statusbar_alexleo.alexstatusbarutilslib.AlexStatusBarUtils;

import java.util.List;

import javax.inject.Inject;

import xiaofei.library.datastorage.DataStorageFactory;
import xiaofei.library.datastorage.IDataStorage;
import xiaofei.library.datastorage.util.Condition;

@Route(path = "/com/InvatationFragment")
public class InvatationFragment extends MainBaseActivity implements InvatationContract.View,BaseQuickAdapter.RequestLoadMoreListener {
    private static final String TAG = "TeamListFragment";

    @Inject
    InvatationPresenter mPresenter;

    @BindView(R.id.user_invitation_recyclerView)
    RecyclerView recyclerView;

    @BindView(R.id.upcount)
    TextView upcount;
    @BindView(R.id.invivation_y_value)
    TextView invivationcount;
    @BindView(R.id.invivation_z_value)
    TextView successRegist;
    @BindView(R.id.invatation_title)
    TextView invatation_title;
    @BindView(R.id.invitation_spread)
    Button invitation_spread;

    @BindView(R.id.user_team_title_title)
    TextView title;

    IDataStorage dataStorage;
    private InvatationAdapter adapter;
    /**
     * The page number to request starts at 1; only onLoadMoreRequested changes it, and only by
     * incrementing it.
     */
    private int page = 1;
    /**
     * Views shown in the adapter's empty area: a loading view, an empty view, and an error view
     * that retries on tap.
     */
    private View loadView, notDataView, errorView;
    private ViewPagerAdapter mPagerAdapter;
    UserBean user;
    /**
     * Counts from the latest first-page response; this stays null until one arrives, and
     * pushSpread does nothing while it is null.
     */
    UserInvitationBean.InvitationCount invitationcount;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.fragment_invatation);
        ARouter.getInstance().inject(this);
        StatusBarUtil.setStatusTextColor(false,this);
        unbinder = ButterKnife.bind(this);
        title.setText("邀请好友");
        AlexStatusBarUtils.setTranslucentForImageViewInFragment(this,   0);
        dataStorage = DataStorageFactory.getInstance(this, 0);
        // Picks the stored users whose isLogin is "1" and takes the first, so the screen requires
        // at least one such user in storage.
        List<UserBean> list = dataStorage.load(UserBean.class, new Condition<UserBean>() {
            @Override
            public boolean satisfy(UserBean o) {
                return o.isLogin.equals("1");
            }
        });
        user = list.get(0);
        // For role_id "25" the spread button is hidden, but INVISIBLE still keeps its space in the
        // layout.
        if (user.role_id.equals("25")){
            invitation_spread.setVisibility(View.INVISIBLE);
        }
        initView();

    }

    public static InvatationFragment newInstance() {
        InvatationFragment fragment = new InvatationFragment();
        return fragment;
    }

    public void initView() {

        // Injection must happen before any mPresenter use, which includes the request below, the
        // retry listener and onStart.
        DaggerInvatationFragmentComponent.builder().appComponent(getAppComponent()).invatationPresenterModule(new InvatationPresenterModule(this)).build().inject(this);
        recyclerView.setLayoutManager(new LinearLayoutManager(mContext));
        adapter = new InvatationAdapter(R.layout.user_invitationlist_cyclerview);
        adapter.setOnLoadMoreListener(this);
        recyclerView.setAdapter(adapter);
        // Each placeholder is inflated against the RecyclerView's parent so its layout params
        // resolve, but it is not attached (false).
        loadView = getLayoutInflater().inflate(R.layout.su_view_load, (ViewGroup) recyclerView.getParent(), false);
        notDataView = getLayoutInflater().inflate(R.layout.su_view_empty, (ViewGroup) recyclerView.getParent(), false);
        errorView = getLayoutInflater().inflate(R.layout.su_view_error_local, (ViewGroup) recyclerView.getParent(), false);
        errorView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Retry shows the loading view and requests the current value of page again.
                adapter.setEmptyView(loadView);
                mPresenter.getUserInvitationData(user.id, page);
            }
        });
        mPresenter.getUserInvitationData(user.id, page);
    }

    @Override
    public void setUserInvitationData(UserInvitationBean invitation) {

        // Kept so that pushSpread can check the upgrade condition later.
        invitationcount = invitation.invitationCount;

        // Roles "18" and "17" see an upgrade label that includes the next role from the response;
        // every other role sees a fixed invite label.
        if (user.role_id.equals("18") || user.role_id.equals("17")) {

            invitation_spread.setText("立即升级" + invitation.invitationCount.nextrole);

        }else {
            invitation_spread.setText("邀请好友");
        }
        invatation_title.setText(invitation.invitationCount.showstring);

        // A missing count is displayed as "0", and the same applies to the registration count
        // below.
        invivationcount.setText(invitation.invitationCount.invitationCount == null ? "0" : invitation.invitationCount.invitationCount);
        successRegist.setText(invitation.invitationCount.registCount == null ? "0" : invitation.invitationCount.registCount);
        // A null or empty list leaves the current rows in place; otherwise the old data is cleared
        // and replaced.
        if (invitation.invitationList != null && invitation.invitationList.size() > 0) {
            adapter.getData().clear();
            adapter.setNewData(invitation.invitationList);
        }

    }

    @Override
    public void onLoadMoreRequested() {
        // page is incremented before the request, so the first load-more asks for page 2.
        page++;
        mPresenter.getMoreUserInvitationData(user.id, page);
    }

    @Override
    public void setMoreUserInvitationData(UserInvitationBean invitation) {
        // The loading footer is finished first; an empty or null batch then calls loadMoreEnd
        // instead of appending anything.
        adapter.loadMoreComplete();
        if (invitation.invitationList != null && invitation.invitationList.size() > 0) {
            // Appends straight to the adapter's list and then refreshes every row.
            adapter.getData().addAll(invitation.invitationList);
            adapter.notifyDataSetChanged();
        } else {
            adapter.loadMoreEnd();
        }
    }

    @Override
    public void setErrorView() {
        adapter.setEmptyView(errorView);
    }

    @Override
    public void setUserData(UserBean userinfo) {
        // A null profile is ignored. Otherwise it is marked as logged in, stored with "1" as its
        // second argument and read back, so that later role checks and requests use the refreshed
        // user.
        if (userinfo != null) {
            userinfo.isLogin = "1";
            dataStorage.storeOrUpdate(userinfo, "1");
            user = dataStorage.load(UserBean.class, new Condition<UserBean>() {
                @Override
                public boolean satisfy(UserBean o) {
                    return o.isLogin.equals("1");
                }
            }).get(0);
        }
    }

    @Override
    public void setUserRole(CheckResultBean result) {
        hiddenProgressDialog();
        // statecode "0" stores the returned user as logged in, shows the message and reloads the
        // current page; any other code only shows the message.
        if (result.statecode.equals("0")) {
            result.user.isLogin = "1";
            dataStorage.storeOrUpdate(result.user, "1");
            showLongToast(result.info);
            mPresenter.getUserInvitationData(user.id, page);
        } else {
            showLongToast(result.info);
        }
    }

    @OnClick(R.id.user_team_title_back)
    public void detials_title_back() {
        finish();
    }

    @OnClick(R.id.invitation_spread)
    public void pushSpread() {
        // Role "17" always opens authorization. Role "18" opens authorization until oauthstate is
        // "1", and after that it needs the invitation counts: an upcondition of 0 or less opens
        // SpreadActivity, while a larger value shows an alert whose item callback starts sharing.
        // Every other role goes straight to sharing.
        if (user.role_id.equals("17")) {
            openTaobaoAuthorization();
        } else if (user.role_id.equals("18")) {
            if (!user.oauthstate.equals("1")) {
                openTaobaoAuthorization();
            } else {
                // Ignores the tap until the first page response has set the counts.
                if (invitationcount == null) {
                    return;
                }
                // upcondition arrives as a string and is parsed to an int here before the
                // comparison.
                if (Integer.parseInt(invitationcount.upcondition) <= 0) {
                    if (user.role_id.equals("18")) {
                        startActivity(new Intent(this, SpreadActivity.class));
                    } else if (user.role_id.equals("19")) {
                        showProgressDialog();
                        mPresenter.userRole(user.id);
                    }
                } else {
                    new AlertView("升级提示", invitationcount.showstring,
                            null, new String[]{"确定"},
                            null,
                            this,
                            AlertView.Style.Alert, new OnItemClickListener() {
                        @Override
                        public void onItemClick(Object o, int position) {
                            showShare();
                        }
                    }).show();
                }
            }

        } else {
            showShare();

        }
    }

    private void openTaobaoAuthorization() {

        // Opens the authorization page in OauthWebViewActivity, with a callback path on
        // CommonParameter.host as the redirect and the user id as the state parameter.
        OauthWebViewActivity.loadUrl(
                this.mContext,
                "https://oauth.taobao.com/authorize?response_type=code&client_id=YOUR_APP_KEY&redirect_uri=" + CommonParameter.host + "/member/Memberspread/setCallback&view=wap&state=" + user.id,
                "渠道备案");
    }

    @OnClick(R.id.invitation_qrcode)
    public void pushQrcode() {

        startActivity(new Intent(this, QrcodeActivity.class));
    }

    @OnClick(R.id.invitation_button)
    public void invitation_button() {

        showShare();

    }

    private void showShare() {
        // The share sheet uses the current user's name and ycode; the title link and the shared
        // URL are both CommonParameter.qrcode followed by ycode.
        OnekeyShare oks = new OnekeyShare();
        //关闭sso授权
        oks.disableSSOWhenAuthorize();
        oks.setTitle(user.username+"送你100元红包，淘宝、京东、拼多多优惠，0元天天抢！");
        oks.setTitleUrl(CommonParameter.qrcode + user.ycode);
        oks.setText("亿万渠道网购优惠精准查询，自己领券省钱，分享好友赚钱！");
        oks.setImageUrl(StringUtil.getImaheUrl(CommonParameter.host + "/upload/commonimg/fengxiang.png"));
        oks.setUrl(CommonParameter.qrcode + user.ycode);
        oks.setComment("评论文本");
        oks.setSite("渠道鸽");
        oks.show(this);
    }
    @Override
    protected void onStart() {
        super.onStart();
        // Runs on every start, so coming back to this screen refreshes the stored user through
        // setUserData.
        mPresenter.getUserInfo(user.id);

    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Ends the presenter's disposables when the screen is destroyed.
        mPresenter.closeDisposable();
    }
}
