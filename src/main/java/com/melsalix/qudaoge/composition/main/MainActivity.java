/*
 * Hosts the app's main screen: five tab fragments share one container and are shown or hidden as
 * the bottom navigation bar changes. onCreate starts an update check, then builds or recovers the
 * fragments and injects the presenter inside initView. It loads the logged-in users from local
 * storage and asks the presenter for the user info and the activity popup. The presenter answers
 * through setUserDate and setHomeIndexData. Static fields share state with other screens: setting
 * isrefresh makes the next onResume reload the login list and fetch the user again.
 */
package com.melsalix.qudaoge.composition.main;

import android.app.Dialog;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.FragmentManager;
import android.view.KeyEvent;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;

import cn.sharesdk.framework.Platform;
import cn.sharesdk.framework.PlatformActionListener;

import com.alibaba.android.arouter.launcher.ARouter;
import com.example.updateapp.UpdateAppManager;
import com.example.updateapp.listener.ExceptionHandler;
import com.melsalix.common.widget.bottomnavigation.BottomNavigationBar;
import com.melsalix.common.widget.bottomnavigation.BottomNavigationItem;
import com.melsalix.common.widget.imageview.ExpandImageView;
import com.melsalix.cretinautoupdatelibrary.utils.CretinAutoUpdateUtils;
import com.melsalix.poplayer.PopLayerView;
import com.melsalix.poplayer.config.LayerConfig;
import com.melsalix.poplayer.pop.PopManager;
import com.melsalix.poplayer.pop.Popi;
import com.melsalix.popwindow.bean.AdInfo;
import com.melsalix.qudaoge.CommonParameter;
import com.melsalix.qudaoge.R;
import com.melsalix.qudaoge.composition.main.activitybase.MainBaseActivity;
import com.melsalix.qudaoge.composition.main.classificationfragment.ClassificationFragment;
import com.melsalix.qudaoge.composition.main.homefragment.MainHomeFragment;
import com.melsalix.qudaoge.composition.main.personal.PersonalFragment;
import com.melsalix.qudaoge.composition.main.searchfragment.SearchScrollviewFragment;
import com.melsalix.qudaoge.composition.main.specialfragment.specialOneList.SpecialOneListFragment;
import com.melsalix.qudaoge.composition.main.webviewoauth.OauthWebViewActivity;
import com.melsalix.qudaoge.entities.CheckResultBean;
import com.melsalix.qudaoge.entities.HomeIndex;
import com.melsalix.qudaoge.entities.UserBean;
import com.melsalix.qudaoge.util.StatusBarUtil;
import com.melsalix.qudaoge.util.StringUtil.StringUtil;
import com.melsalix.qudaoge.util.StringUtil.UPushUtil;
import com.melsalix.qudaoge.util.UpdateAppHttpUtil;
import com.statusbar_alexleo.alexstatusbarutilslib.AlexStatusBarUtils;
import com.umeng.message.PushAgent;

import java.util.HashMap;
import java.util.List;

import javax.inject.Inject;

import xiaofei.library.datastorage.DataStorageFactory;
import xiaofei.library.datastorage.IDataStorage;
import xiaofei.library.datastorage.util.Condition;

public class MainActivity extends MainBaseActivity implements MainContract.View, BottomNavigationBar.OnTabSelectedListener, PlatformActionListener {
    private static final String TAG = "MainActivity";
    /**
     * Index of the tab most recently left, written by onTabUnselected and read by selectSavedTab.
     */
    public static int posion = 0;
    /**
     * Set in onCreate and cleared in onDestroy only while it still points at this activity, so a
     * newer instance is not wiped by an older one being destroyed.
     */
    public static MainActivity instance = null;
    @BindView(R.id.main_container)
    FrameLayout mainContainer;
    @BindView(R.id.bottom_navigation_bar)
    BottomNavigationBar bottomNavigationBar;
    @Inject
    MainPresenter presenter;
    IDataStorage dataStorage;
    /**
     * Users whose isLogin is "1"; the first entry is treated as the current user, and an empty
     * list means logged out.
     */
    List<UserBean> list;
    private FragmentManager mFragmentManager;
    private MainHomeFragment mMainHomeFragment;
    private ClassificationFragment mClassificationFragment;
    private SearchScrollviewFragment mSearchFragment;
    private SpecialOneListFragment mSpecialFragment;
    private PersonalFragment meFragment;
    /**
     * True only between onResume and onPause.
     */
    public static boolean isForeground = false;
    public static final String MESSAGE_RECEIVED_ACTION = "com.example.jpushdemo.MESSAGE_RECEIVED_ACTION";
    public static final String KEY_TITLE = "title";
    public static final String KEY_MESSAGE = "message";
    public static final String KEY_EXTRAS = "extras";

    PushAgent mPushAgent;
    /**
     * When set, the next onResume reloads the login list, refetches user info and clears the flag.
     */
    public static boolean isrefresh = false;

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);

    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        setContentView(R.layout.activity_main);
        super.onCreate(savedInstanceState);
        mPushAgent = PushAgent.getInstance(this);
        instance = this;
        // Binding must come before initView, because initBottomNavigation uses
        // bottomNavigationBar.
        unbinder = ButterKnife.bind(this);
        mFragmentManager = getSupportFragmentManager();
        // Update failures are only printed and do not stop onCreate.
        new UpdateAppManager.Builder()
                .setActivity(this)
                .setUpdateUrl(CommonParameter.updateApp)
                .handleException(new ExceptionHandler() {
                    @Override
                    public void onException(Exception e) {
                        e.printStackTrace();
                    }
                })
                .setHttpManager(new UpdateAppHttpUtil())
                .build().update();
        initView();
        dataStorage = DataStorageFactory.getInstance(this, 0);
        // The same filter is repeated in onStart and onResume so that all three loads agree on
        // what counts as logged in.
        list = dataStorage.load(UserBean.class, new Condition<UserBean>() {
            @Override
            public boolean satisfy(UserBean o) {
                return o.isLogin.equals("1");
            }
        });
        initUser();
        // The presenter is non-null here only because initView above ran the injection; a
        // logged-out user sends id "0".
        presenter.getActivityPop(list.size() > 0 ? list.get(0).id : "0");
        AlexStatusBarUtils.setTranslucentForImageViewInFragment(this, 0);
    }

    private void initUser() {
        // User info is only requested when someone is logged in, which lets setUserDate read
        // list.get(0).
        if (list.size() > 0) {
            presenter.getUserInfo(list.get(0).id);
        }
    }

    public void selectSavedTab() {
        // Reselects the tab stored in posion, which onTabUnselected records as the tab being left.
        bottomNavigationBar.selectTab(posion);

    }

    public void initView() {
        // After recreation the fragment manager still holds the fragments under these tags, so
        // they are reused, and a new one is added only for a missing tag; otherwise duplicates
        // would stack in the container.
        mMainHomeFragment = (MainHomeFragment) mFragmentManager.findFragmentByTag("home_fg");
        mClassificationFragment = (ClassificationFragment) mFragmentManager.findFragmentByTag("class_fg");
        mSearchFragment = (SearchScrollviewFragment) mFragmentManager.findFragmentByTag("search_fg");
        mSpecialFragment = (SpecialOneListFragment) mFragmentManager.findFragmentByTag("special_fg");
        meFragment = (PersonalFragment) mFragmentManager.findFragmentByTag("me_fg");
        if (mMainHomeFragment == null) {
            mMainHomeFragment = MainHomeFragment.newInstance();
            addFragment(R.id.main_container, mMainHomeFragment, "home_fg");
        }
        if (mClassificationFragment == null) {
            mClassificationFragment = ClassificationFragment.newInstance();
            addFragment(R.id.main_container, mClassificationFragment, "class_fg");
        }
        if (mSearchFragment == null) {
            mSearchFragment = SearchScrollviewFragment.newInstance();
            addFragment(R.id.main_container, mSearchFragment, "search_fg");
        }
        if (mSpecialFragment == null) {
            mSpecialFragment = SpecialOneListFragment.newInstance();
            addFragment(R.id.main_container, mSpecialFragment, "special_fg");
        }
        if (meFragment == null) {
            meFragment = PersonalFragment.newInstance();
            addFragment(R.id.main_container, meFragment, "me_fg");
        }
        // Starts with only the home fragment visible, matching setFirstSelectedPosition(0) below;
        // commitAllowingStateLoss lets the commit go through even after state was saved.
        mFragmentManager.beginTransaction().show(mMainHomeFragment).hide(mClassificationFragment).hide(mSearchFragment).hide(meFragment).hide(mSpecialFragment).commitAllowingStateLoss();

        // Injection happens here rather than in onCreate, so any call on presenter must wait until
        // initView returns.
        DaggerMainActivityComponent.builder()
                .appComponent(getAppComponent())
                .mainPresenterModule(new MainPresenterModule(this))
                .build()
                .inject(this);
        initBottomNavigation();

    }

    private void initBottomNavigation() {
        bottomNavigationBar.setMode(1);
        bottomNavigationBar.setBackgroundStyle(1);
        // Item order fixes the positions handled in onTabSelected: 0 home, 1 classification, 2
        // special list, 3 search scroll view, 4 personal.
        bottomNavigationBar.addItem(new BottomNavigationItem(R.drawable.qdg_home_icon_selected, "首页").setInactiveIconResource(R.drawable.qdg_home_icon_normal).setActiveColorResource(R.color.colorAccent))
                .addItem(new BottomNavigationItem(R.drawable.qdg_sort_icon_selected, "分类").setInactiveIconResource(R.drawable.qdg_sort_icon_normal).setActiveColorResource(R.color.colorAccent))
                .addItem(new BottomNavigationItem(R.drawable.qdg_zt_icon_selected, "专题精选").setInactiveIconResource(R.drawable.qdg_zt_icon_normal).setActiveColorResource(R.color.colorAccent))
                .addItem(new BottomNavigationItem(R.drawable.qdg_sq_icon_selected, "省钱秘籍").setInactiveIconResource(R.drawable.qdg_sq_icon_normal).setActiveColorResource(R.color.colorAccent))
                .addItem(new BottomNavigationItem(R.drawable.qdg_grzx_icon_selected, "我的").setInactiveIconResource(R.drawable.qdg_grzx_icon_normal).setActiveColorResource(R.color.colorAccent))
                .setFirstSelectedPosition(0)
                .initialise();
        // The listener is attached after initialise, so the initial selection of position 0 is
        // left to the transaction in initView.
        bottomNavigationBar.setTabSelectedListener(this);
    }

    public void initData() {
    }


    /**
     * Last text pushed by the presenter; it survives recreation under the bundle key "text".
     */
    private String text;


    @Override
    public void setText(String text) {
        this.text = text;
    }

    @Override
    public void showProgressDialogView() {
        showProgressDialog();
    }

    @Override
    public void hiddenProgressDialogView() {
        hiddenProgressDialog();
    }

    @Override
    public void setUserDate(CheckResultBean result) {
        // Only statecode "0" is acted on; any other code leaves local storage and push settings
        // untouched.
        if (result.statecode.equals("0")) {
            // The push alias is set only when the stored user has none yet.
            if (list.get(0).pushaliasu == null) {
                UPushUtil.setPushAlias(this, result.user);
            }
            // Server tags win when present: stored tags that are missing or empty get the server's
            // tags, differing lists are replaced, and equal lists are left alone. With no server
            // tags the common tag is applied.
            if (result.user.pushlableu.size() > 0) {
                if (list.get(0).pushlableu != null && list.get(0).pushlableu.size() > 0) {
                    if (!StringUtil.equalList(list.get(0).pushlableu, result.user.pushlableu)) {
                        UPushUtil.setPushTag(this, list.get(0), result.user);
                    }
                }else {
                    UPushUtil.setPushTag(this, result.user);
                }

            } else {
                UPushUtil.setCommonTag(this);
            }
            // The fresh user is marked logged in before it is stored, so the next load that
            // filters on isLogin "1" finds it.
            result.user.isLogin = "1";
            dataStorage.storeOrUpdate(result.user, "1");
            // role_id is parsed as an int, so a non-numeric value throws NumberFormatException.
            // For example, role_id "18" with oauthstate "10" shows the authorization popup, while
            // role_id "17" never does.
            if(Integer.parseInt(result.user.role_id)>17&&result.user.oauthstate.endsWith("0")){
                showTaobaoAuthorizationPopup(result.user.id);
            }

        }
    }

    @Override
    public void setHomeIndexData(HomeIndex homeIndex) {
        // The popup is built only when the response carries activityPop and pop is still null.
        if (homeIndex.activityPop != null) {
            if (pop == null) {
                PopLayerView<Dialog> mLayerView = new PopLayerView<>(this, R.layout.activity_popup);
                ExpandImageView imageView = (ExpandImageView) mLayerView.findViewById(R.id.popup_activity_img);
                imageView.setImageURI(Uri.parse(StringUtil.getImaheUrl(homeIndex.activityPop.imageUrl)));
                mLayerView.findViewById(R.id.tv_close).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        mLayerView.dismiss();
                    }
                });
                imageView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        // A tap on the image opens the target described by the popup's type and
                        // parameters, then closes the popup.
                        openActivity(homeIndex.activityPop.type, homeIndex.activityPop.parameters);
                        mLayerView.dismiss();
                    }
                });
                // The popup is pushed to PopManager's queue and then shown via showNextPopi, so
                // the queue decides which popup appears.
                Popi.getBuilder()
                        .setmPopId(4)
                        .setmPriority(10)
                        .setmCancelType(LayerConfig.TRIGGER_CANCEL)
                        .setLayerView(mLayerView)
                        .build()
                        .pushToQueue();
                PopManager.getInstance(this).showNextPopi();
            }
        }

    }

    /**
     * Offers an authorization popup; its button opens an OAuth authorize page in a web view. The
     * state parameter carries the user id so the callback on CommonParameter.host can tie the
     * result to this user.
     */
    private void showTaobaoAuthorizationPopup(String userid) {
        PopLayerView<Dialog> mLayerView = new PopLayerView<>(this, R.layout.test_custom_popup);
        mLayerView.findViewById(R.id.tv_close).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                mLayerView.dismiss();
            }
        });
        mLayerView.findViewById(R.id.autho_button).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                OauthWebViewActivity.loadUrl(mContext,
                        "https://oauth.taobao.com/authorize?response_type=code&client_id=YOUR_CLIENT_ID&redirect_uri=" + CommonParameter.host + "/member/Memberspread/setCallback&view=wap&state="
                        + userid, "渠道备案");
                mLayerView.dismiss();
            }
        });
        Popi.getBuilder()
                .setmPopId(2)
                .setmPriority(10)
                .setmCancelType(LayerConfig.TRIGGER_CANCEL)
                .setLayerView(mLayerView)
                .build()
                .pushToQueue();
        PopManager.getInstance(this).showNextPopi();
    }



    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        outState.putString("text", text);
    }

    @Override
    protected void onRestoreInstanceState(Bundle savedInstanceState) {
        super.onRestoreInstanceState(savedInstanceState);
        if (savedInstanceState != null) {
            this.text = savedInstanceState.getString("text");
        }
    }

    @Override
    public void onTabUnselected(int position) {
        // This records the tab being left, not the one being selected. For example, moving from
        // tab 2 to tab 4 stores 2.
        posion = position;

    }

    @Override
    public void onTabReselected(int position) {

    }

    @Override
    public void onTabSelected(int position) {
        // Each branch hides the other four fragments and shows one. Position 0 does not change the
        // status bar text color, so it keeps the previous tab's setting.
        if (position == 0) {
            mFragmentManager.beginTransaction().hide(mSearchFragment).hide(mClassificationFragment).hide(mSpecialFragment).hide(meFragment).show(mMainHomeFragment).commitAllowingStateLoss();
        } else if (position == 1) {
            StatusBarUtil.setStatusTextColor(false, this);
            mFragmentManager.beginTransaction().hide(mSearchFragment).hide(mMainHomeFragment).hide(mSpecialFragment).hide(meFragment).show(mClassificationFragment).commitAllowingStateLoss();
        } else if (position == 2) {
            StatusBarUtil.setStatusTextColor(false,this);
            mFragmentManager.beginTransaction().hide(mClassificationFragment).hide(mMainHomeFragment).hide(mSearchFragment).hide(meFragment).show(mSpecialFragment).commitAllowingStateLoss();
        } else if (position == 3) {
            StatusBarUtil.setStatusTextColor(true, this);
            mFragmentManager.beginTransaction().hide(mClassificationFragment).hide(mMainHomeFragment).hide(mSpecialFragment).hide(meFragment).show(mSearchFragment).commitAllowingStateLoss();
        } else if (position == 4) {
            StatusBarUtil.setStatusTextColor(false, this);
            // A logged-out user is routed to the login screen with type "1" instead of switching,
            // so the previously shown fragment stays visible.
            if (list.size() == 0) {
                ARouter.getInstance().build("/com/LoginRegistActivity").withString("type", "1").navigation();
            } else {
                mFragmentManager.beginTransaction().hide(mClassificationFragment).hide(mMainHomeFragment).hide(mSpecialFragment).hide(mSearchFragment).show(meFragment).commitAllowingStateLoss();
            }
        }
    }



    @Override
    protected void onStart() {
        super.onStart();
        // Reloading on every start picks up a login or logout made on another screen, but it does
        // not refetch user info; that happens only through isrefresh in onResume.
        list = dataStorage.load(UserBean.class, new Condition<UserBean>() {
            @Override
            public boolean satisfy(UserBean o) {
                return o.isLogin.equals("1");

            }
        });
    }


    @Override
    protected void onDestroy() {
        if (instance == this) {
            instance = null;
        }
        // presenter.destory clears its subscriptions so network callbacks stop reaching this
        // destroyed view.
        CretinAutoUpdateUtils.getInstance(this).destroy();
        if (presenter != null) {
            presenter.destory();
        }
        super.onDestroy();
    }

    @Override
    protected void onResume() {
        isForeground = true;
        super.onResume();
        if (isrefresh) {
            // The storage handle is fetched again before reloading, then the flag is cleared so
            // the refresh runs once per request.
            dataStorage = DataStorageFactory.getInstance(this, 0);
            list = dataStorage.load(UserBean.class, new Condition<UserBean>() {
                @Override
                public boolean satisfy(UserBean o) {
                    return o.isLogin.equals("1");
                }
            });
            if (list.size() > 0) {
                presenter.getUserInfo(list.get(0).id);
            }
            isrefresh = false;
        }
    }

    @Override
    protected void onPause() {
        isForeground = false;
        super.onPause();
    }

    private void authorize(Platform plat) {
        if (plat == null) {
            return;
        }

        // An existing valid authorization is removed first, so showUser always starts a fresh
        // login.
        if (plat.isAuthValid()) {
            plat.removeAccount(true);
        }
        plat.showUser(null);
    }


    @Override
    public void onComplete(Platform platform, int i, HashMap<String, Object> hashMap) {

    }

    @Override
    public void onError(Platform platform, int i, Throwable throwable) {

    }

    @Override
    public void onCancel(Platform platform, int i) {

    }

    /**
     * Time of the last back press that showed the toast; starting at 0 means the first press
     * always shows it.
     */
    private long firstTime = 0;
    private AdInfo adInfo = null;
    private List<AdInfo> advList = null;

    // Back twice within two seconds exits the app.
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        long secondTime = System.currentTimeMillis();
        boolean handled;
        switch (keyCode) {
            case KeyEvent.KEYCODE_BACK:
                // With a toast at time t, a press at t+1500 ms exits, while one at t+2500 ms shows
                // the toast again and resets firstTime.
                if (secondTime - firstTime < 2000) {
                    // System.exit ends the whole process, not just this activity.
                    System.exit(0);
                } else {
                    Toast.makeText(getApplicationContext(), "再按一次返回键退出", Toast.LENGTH_SHORT).show();
                    firstTime = System.currentTimeMillis();
                }
                handled = true;
                break;
            default:
                handled = super.onKeyDown(keyCode, event);
                break;
        }
        return handled;
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        switch (resultCode) {
            case RESULT_OK:
                break;
        }


    }

}
