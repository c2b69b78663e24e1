/*
 * Login/register entry screen that opens phone registration or phone login, or runs a WeChat login
 * through ShareSDK. A WeChat login collects the unionid, user name and avatar, then asks the
 * presenter to check that unionid with the server. setUserAvailable acts on the answer: it either
 * opens phone binding with those three values or saves the returned user and closes. The type
 * extra, filled by ARouter, is forwarded to the phone screens, and when it equals 1 it makes the
 * main screen refresh. Back handling expects MainActivity.instance to be set.
 */
package com.melsalix.qudaoge.composition.loginRegist;

import android.os.Bundle;
import android.util.Log;

import butterknife.ButterKnife;
import butterknife.OnClick;

import cn.sharesdk.framework.Platform;
import cn.sharesdk.framework.PlatformActionListener;
import cn.sharesdk.framework.ShareSDK;
import cn.sharesdk.wechat.friends.Wechat;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.melsalix.common.base.BaseActivity;
import com.melsalix.qudaoge.CommonParameter;
import com.melsalix.qudaoge.R;
import com.melsalix.qudaoge.composition.main.MainActivity;
import com.melsalix.qudaoge.composition.main.webviewcommon.CWebViewActivity;
import com.melsalix.qudaoge.entities.CheckResultBean;
import com.melsalix.qudaoge.util.StatusBarUtil;
import com.melsalix.qudaoge.util.StringUtil.UPushUtil;
import com.statusbar_alexleo.alexstatusbarutilslib.AlexStatusBarUtils;

import java.util.HashMap;

import javax.inject.Inject;

import xiaofei.library.datastorage.DataStorageFactory;
import xiaofei.library.datastorage.IDataStorage;

@Route(path = "/com/LoginRegistActivity")
public class LoginRegistActivity extends BaseActivity implements LoginRegistContract.View{
    @Autowired
    String type;
    @Inject
    LoginRegistPresenter presenter;
    public static LoginRegistActivity instance=null;
    /**
     * Filled by the WeChat login callback and kept so that they can be forwarded to phone binding
     * once the server replies.
     */
    private String unionid;
    private String username;
    private String avatar;
    IDataStorage dataStorage;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.login_regist_activity);
        instance = this;
        // Fills type from the intent, so it must run before any click handler reads that field.
        ARouter.getInstance().inject(this);
        StatusBarUtil.setStatusTextColor(false,this);
        // Needs the layout set above, because binding looks up each clickable view by its ID.
        unbinder = ButterKnife.bind(this);
        AlexStatusBarUtils.setTranslucentForImageViewInFragment(this,0);
        dataStorage = DataStorageFactory.getInstance(this, 0);
        initView();
    }

    public void initView() {
        // Builds a fresh component and injects presenter. Until this runs presenter is null, and
        // both the WeChat flow and onDestroy depend on it.
        DaggerLoginRegistFragmentComponent.builder().appComponent(getAppComponent())
                .loginRegistPresenterModule(new LoginRegistPresenterModule(this)).build().inject(this);
    }
    @OnClick(R.id.login_regist_regist)
    public void regist(){
        ARouter.getInstance().build("/com/RegistActivity").withString("type",type).navigation();
    }
    @OnClick(R.id.login_regist_phoneLogin)
    public void phoneLogin(){
        ARouter.getInstance().build("/com/LoginActivity").withString("type",type).navigation();
    }
    @OnClick(R.id.login_regist_wechatLogin)
    public void wechatlogin(){
        // The dialog is hidden by the ShareSDK error or cancel callback, or when the server reply
        // reaches setUserAvailable.
        showProgressDialog();
        loginByWechat();
    }
    @OnClick({R.id.yhzc})
    public void yhzc() {
        CWebViewActivity.loadUrl(mContext, CommonParameter.yhxy, "渠道鸽");
    }
    @OnClick({R.id.yszc})
    public void yszc() {
        CWebViewActivity.loadUrl(mContext, CommonParameter.ysxy, "渠道鸽");
    }
    @OnClick(R.id.slis_backgroud)
    public void black(){
        MainActivity.instance.selectSavedTab();
        this.finish();
    }
    private void loginByWechat(){
        Platform platform = ShareSDK.getPlatform(Wechat.NAME);
        // Dropping a still-valid authorization forces a fresh WeChat authorization, so the unionid
        // read later comes from the current login.
        if (platform.isAuthValid()) {
            platform.removeAccount(true);
        }
        platform.setPlatformActionListener(new PlatformActionListener() {
            @Override
            public void onComplete(Platform platform, int i, HashMap<String, Object> hashMap) {
                unionid = platform.getDb().get("unionid");
                username = platform.getDb().getUserName();
                avatar = platform.getDb().getUserIcon();
                presenter.getUserAvailable(unionid);
            }

            @Override
            public void onError(Platform platform, int i, Throwable throwable) {
                hiddenProgressDialog();
                Log.d("ShareSDK", "onError ---->  登录失败" + throwable.toString());
                Log.d("ShareSDK", "onError ---->  登录失败" + throwable.getStackTrace().toString());
                Log.d("ShareSDK", "onError ---->  登录失败" + throwable.getMessage());
            }

            @Override
            public void onCancel(Platform platform, int i) {
                hiddenProgressDialog();
                Log.d("ShareSDK", "onCancel ---->  登录取消");
            }
        });

        platform.SSOSetting(false);
        // Starts authorization and the user lookup; the outcome arrives only through the listener
        // set above, so that listener must be registered first.
        platform.showUser(null);
    }
    @Override
    public void setUserAvailable(CheckResultBean result) {
        // Runs whatever the server answered; the null check keeps a missing type from throwing.
        if (type!=null&&type.equals("1")){
            MainActivity.isrefresh = true ;
            MainActivity.posion =0;
            MainActivity.instance.selectSavedTab();
        }
        hiddenProgressDialog();
        // On statecode 1 the collected WeChat values go to the phone binding screen and this
        // screen stays open; any other code treats result.user as a logged-in user.
        if (result.statecode.equals("1")){
            ARouter.getInstance().build("/com/BindingPhoneActivity")
                    .withString("unionid",unionid)
                    .withString("username",username)
                    .withString("avatar",avatar)
                    .navigation();
        }else {
            UPushUtil.setPushAlias(this, result.user);
            UPushUtil.setPushTag(this, result.user);
            result.user.isLogin = "1";
            // The user is marked logged in before storing so that the saved copy carries the flag;
            // it is stored under the key 1.
            dataStorage.storeOrUpdate(result.user, "1");
            LoginRegistActivity.this.finish();
        }
    }

    @Override
    public void onBackPressed() {
        //按了系统返回键或者虚拟返回按键要做的事情
        MainActivity.instance.selectSavedTab();
        super.onBackPressed();
    }
    @Override
    protected void onDestroy() {
        super.onDestroy();
        presenter.closeDisposable();
        // Cleared only if the static handle still refers to this object, so an older instance
        // being destroyed cannot wipe the handle of a newer one.
        if (instance == this) {
            instance = null;
        }
    }
}
