/*
 * Runs the login screen: phone login by password or by SMS code, plus WeChat login through
 * ShareSDK. onCreate injects the presenter, binds the views, and wires RxBinding streams that
 * validate input, ask whether the phone is available, and drive a 60-second code countdown. Button
 * handlers call the presenter, and the LoginContract.View callbacks handle its results. On success
 * they save the user under storage key "1" and close this screen and LoginRegistActivity.
 * onDestroy releases the countdown subscription, the presenter's disposables and the static
 * instance.
 */
package com.melsalix.qudaoge.composition.loginRegist.login;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.text.method.HideReturnsTransformationMethod;
import android.text.method.PasswordTransformationMethod;
import android.util.Log;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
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
import com.melsalix.common.widget.imageview.ExpandImageView;
import com.melsalix.qudaoge.CommonParameter;
import com.melsalix.qudaoge.R;
import com.melsalix.qudaoge.composition.loginRegist.LoginRegistActivity;
import com.melsalix.qudaoge.composition.loginRegist.forgetpassword.ForgetPasswordActivity;
import com.melsalix.qudaoge.composition.main.MainActivity;
import com.melsalix.qudaoge.composition.main.webviewcommon.CWebViewActivity;
import com.melsalix.qudaoge.entities.CheckResultBean;
import com.melsalix.qudaoge.entities.UserBean;
import com.melsalix.qudaoge.util.StatusBarUtil;
import com.melsalix.qudaoge.util.StringUtil.UPushUtil;
import com.jakewharton.rxbinding2.view.RxView;
import com.jakewharton.rxbinding2.widget.RxTextView;
import com.statusbar_alexleo.alexstatusbarutilslib.AlexStatusBarUtils;

import io.reactivex.Observable;
import io.reactivex.ObservableSource;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.BiFunction;
import io.reactivex.functions.Consumer;
import io.reactivex.functions.Function;
import io.reactivex.schedulers.Schedulers;

import java.util.HashMap;
import java.util.concurrent.TimeUnit;

import javax.inject.Inject;

import xiaofei.library.datastorage.DataStorageFactory;
import xiaofei.library.datastorage.IDataStorage;

@Route(path = "/com/LoginActivity")
public class LoginActivity extends BaseActivity implements LoginContract.View {

    //返回当前页面的Instance
    public static LoginActivity instance = null;

    /**
     * Filled in by initView through the Dagger component and null before that. initView therefore
     * has to run before bindViewByRxBinding, whose subscribers call it.
     */
    @Inject
    LoginPresenter presenter;

    @BindView(R.id.login_activity_phone)
    EditText phone;
    @BindView(R.id.login_activity_code)
    EditText code;
    @BindView(R.id.login_activity_codebutton)
    Button codebutton;
    @BindView(R.id.login_activity_login_way)
    TextView loginWay;
    @BindView(R.id.login_activity_login_forget)
    TextView forget;
    @BindView(R.id.login_activity_login)
    Button login;
    @BindView(R.id.login_activity_wechatlogin)
    Button wechatlogin;
    @BindView(R.id.login_activity_available_result)
    TextView available;
    @BindView(R.id.login_look_password)
    ExpandImageView lookpassword;

    /**
     * Created in onCreate. The logged-in user is read and written under the key "1".
     */
    IDataStorage dataStorage;

    //读秒的标记最大值
    private static final long MAX_COUNT_TIME = 60;
    //设置是否用密码登陆和是否显示密码
    private boolean isPasswordLogin = true;
    /**
     * True while the password field shows plain text. It goes back to false whenever the login
     * mode toggles.
     */
    private boolean isLook = false;
    //倒计时是否在进行
    private boolean isCounting = false;


    //微信登陆用
    private String unionid;
    /**
     * Together with unionid, these are set by the WeChat onComplete callback. They are passed to
     * the phone-binding page when that account needs binding.
     */
    private String username;
    private String avatar;

    /**
     * Set from the intent by ARouter. The value "1" makes a successful login set
     * MainActivity.posion to 0, set its refresh flag and call selectSavedTab.
     */
    @Autowired
    String type;

    //倒计时Disposable
    private Disposable mDisposable;
    //倒计时Observable
    private Observable<Long> mObservableCountTime;
    //接收倒计时变化的Consumer
    private Consumer<Long> mConsumerCountTime;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.login_activity);
        ARouter.getInstance().inject(this);

        instance = this;
        ARouter.getInstance().inject(this);
        StatusBarUtil.setStatusTextColor(false, this);

        // Views must be bound before the Rx wiring below, which subscribes to them.
        unbinder = ButterKnife.bind(this);
        //设置沉浸式状态栏
        AlexStatusBarUtils.setTranslucentForImageViewInFragment(this, 0);
        //创建持久化存储的实例
        dataStorage = DataStorageFactory.getInstance(this, 0);
        initView();
        // Loads the user saved under key "1" by an earlier successful login. It is null if nothing
        // has been stored.
        UserBean user = dataStorage.load(UserBean.class,"1");

        // Wired before the saved phone is put into the field. That way the setText below passes
        // through the text-change streams, and an 11-character saved number triggers the
        // availability query at once.
        bindViewByRxBinding();
        if(user != null){
            phone.setText(user.mobile);
        }
    }

    /**
     * Injection happens before the Rx wiring because those streams call the presenter.
     */
    public void initView() {
        DaggerLoginFragmentComponent.builder().appComponent(getAppComponent()).loginPresenterModule(new LoginPresenterModule(this)).build().inject(this);
    }

    private void bindViewByRxBinding() {
        Observable<CharSequence> ObservablePhone = RxTextView.textChanges(phone);
        Observable<CharSequence> ObservableCode = RxTextView.textChanges(code);

        // Recomputes the login button on each change to either field. When both fields are valid
        // it is enabled at full opacity; otherwise it is disabled at 0.3 alpha. For example, an
        // 11-character phone with a 5-character code keeps it disabled.
        Observable.combineLatest(ObservablePhone, ObservableCode, new BiFunction<CharSequence, CharSequence, Boolean>() {
            @Override
            public Boolean apply(CharSequence phone, CharSequence code) throws Exception {
                return isPhoneValid(phone.toString()) && isCodeValid(code.toString());
            }
        }).subscribe(s->{
            login.setEnabled(s);
            login.setAlpha(s ? 1 : 0.3f);
        });

        // Only a phone of exactly 11 characters asks the presenter about availability. Any other
        // text disables the code button and clears the status line, so a code can only be
        // requested after setUserAvailable enables the button.
        ObservablePhone.map(Object::toString).subscribe(s -> {
            if(isPhoneValid(s)) {
                presenter.getUserAvailable(s);

            }else {
                codebutton.setEnabled(false);
                available.setText("");
            }
        });

        // Clicks are throttled to the first one per second. Each click marks the countdown as
        // running, disables and recolors the button, and asks the presenter to send a code for the
        // current phone. It then switches to a countdown whose ticks come from the io scheduler
        // and are moved to the main thread for the consumer.
        mObservableCountTime = RxView.clicks(codebutton).throttleFirst(1, TimeUnit.SECONDS).subscribeOn(AndroidSchedulers.mainThread()).flatMap(new Function<Object, ObservableSource<Long>>() {
            @Override
            public ObservableSource<Long> apply(Object o) throws Exception {
                isCounting = true;
                RxView.enabled(codebutton).accept(false);
                RxTextView.color(codebutton).accept(Color.parseColor("#ff2d55"));
                presenter.getCodeDate(phone.getText().toString());
                // interval emits 0, 1, 2 and so on, one per second, and take keeps 60 of them. The
                // map turns tick n into 59 - n, so the label shows 59 down to 1, and the last
                // tick, 0, ends the countdown after 60 seconds.
                return Observable.interval(1, TimeUnit.SECONDS, Schedulers.io())
                        .take(MAX_COUNT_TIME)
                        .map(new Function<Long, Long>() {
                            @Override
                            public Long apply(Long aLong) throws Exception {
                                return MAX_COUNT_TIME - (aLong + 1);
                            }
                        });
            }
        }).observeOn(AndroidSchedulers.mainThread());

        mConsumerCountTime = new Consumer<Long>() {
            @Override
            public void accept(Long aLong) throws Exception {
                // Zero is the last value. It clears isCounting, re-enables the button and restores
                // its label; any other value shows the seconds left.
                if (aLong == 0) {
                    isCounting = false;
                    RxView.enabled(codebutton).accept(true);
                    RxTextView.text(codebutton).accept("获取验证码");
                } else {
                    RxTextView.text(codebutton).accept(aLong + "秒后重新获取");
                }
            }
        };
        // This single subscription covers both click handling and the countdown. Disposing it also
        // stops listening for clicks, which is why setCodeDate subscribes again after disposing.
        mDisposable = mObservableCountTime.subscribe(mConsumerCountTime);
    }

    /**
     * Switches between password login and SMS-code login, with the one code field serving both.
     * Each switch masks the text again and resets the eye icon. It also changes the hint and input
     * type, shows the eye icon only in password mode, and shows the code button only in code mode.
     */
    @OnClick(R.id.login_activity_login_way)
    public void loginWay(){
        isPasswordLogin = !isPasswordLogin;
        isLook = false;
        lookpassword.setBackgroundResource(R.drawable.qdg_mima_yincang);
        loginWay.setText(isPasswordLogin ? "手机快捷登录" : "账号密码登录");
        code.setHint(isPasswordLogin ? "请输入密码" : "请输入验证码");
        code.setInputType(isPasswordLogin ? 128 : 2);
        // In code mode the text is always plain; in password mode it stays masked until
        // lookPassword toggles it.
        code.setTransformationMethod(isPasswordLogin ? PasswordTransformationMethod.getInstance() : HideReturnsTransformationMethod.getInstance());
        lookpassword.setVisibility(isPasswordLogin ? android.view.View.VISIBLE : android.view.View.INVISIBLE);
        codebutton.setVisibility(isPasswordLogin ? android.view.View.INVISIBLE : android.view.View.VISIBLE);
    }

    /**
     * Flips the code field between masked and plain text and swaps the eye icon to match.
     */
    @OnClick(R.id.login_look_password)
    public void lookPassword(){
        isLook = !isLook;
        lookpassword.setBackgroundResource(isLook ? R.drawable.qdg_mima_xianshi : R.drawable.qdg_mima_yincang);
        code.setTransformationMethod(isLook ? HideReturnsTransformationMethod.getInstance() : PasswordTransformationMethod.getInstance());
    }

    @OnClick(R.id.login_activity_login)
    public void login(){
        // loginType is "1" for password login and "0" for code login. The field named code carries
        // either the password or the SMS code.
        presenter.getLoginDate(phone.getText().toString(), code.getText().toString(), isPasswordLogin ? "1" : "0");
    }

    @OnClick(R.id.login_activity_login_forget)
    public void forgetPassword(){
        startActivity(new Intent(this, ForgetPasswordActivity.class));
    }

    @OnClick(R.id.login_activity_wechatlogin)
    public void wechat(){
        // The dialog stays up until the error or cancel callback, setWechatUserAvailable or
        // onStart hides it.
        showProgressDialog();
        loginByWechat();
    }

    @OnClick(R.id.yhzc)
    public void yhzc(){
        CWebViewActivity.loadUrl(mContext, CommonParameter.yhxy, "渠道鸽");
    }

    @OnClick(R.id.yszc)
    public void yszc(){
        CWebViewActivity.loadUrl(mContext, CommonParameter.ysxy, "渠道鸽");
    }

    /**
     * 调用微信SDK进行登陆
     */
    private void loginByWechat() {
        //指定登录平台
        Platform wechat = ShareSDK.getPlatform(Wechat.NAME);
        //如果授权就删除授权资料
        if (wechat.isAuthValid()) {
            // Removing the stored authorization forces a fresh WeChat authorization for this
            // attempt.
            wechat.removeAccount(true);
        }
        //设置登录的监听
        wechat.setPlatformActionListener(new PlatformActionListener() {
            // Reads the unionid, name and icon from the platform's stored data and asks the
            // presenter whether a user exists for that unionid. setWechatUserAvailable handles the
            // answer.
            public void onComplete(Platform platform, int i, HashMap<String, Object> hashMap) {
                unionid = platform.getDb().get("unionid");
                username = platform.getDb().getUserName();
                avatar = platform.getDb().getUserIcon();
                presenter.getWechatUserAvailable(unionid);
            }
            public void onError(Platform platform, int i, Throwable throwable) {
                hiddenProgressDialog();
                Log.d("ShareSDK","onError ----> "+" 登录失败"+throwable.toString());
                Log.d("ShareSDK","onError ----> "+" 登录失败"+throwable.getStackTrace().toString());
                Log.d("ShareSDK","onError ----> "+" 登录失败"+throwable.getMessage());
            }
            public void onCancel(Platform platform, int i) {
                hiddenProgressDialog();
                Log.d("ShareSDK","onCancel ----> "+" 登录取消");
            }
        });
        wechat.SSOSetting(false);
        // showUser starts the authorization; the listener set above receives the outcome.
        wechat.showUser(null);
    }

    @Override
    public void setWechatUserAvailable(CheckResultBean result) {
        // With type "1", MainActivity is reset before either branch runs, even when the account
        // still needs a phone binding.
        if(type != null && type.equals("1")){
            MainActivity.posion = 0;
            MainActivity.isrefresh = true;
            MainActivity.instance.selectSavedTab();
        }
        hiddenProgressDialog();
        //查询用户是否存在
        if(result.statecode.equals("1")){
            // 跳转到绑定手机号页面
            ARouter.getInstance().build("/com/BindingPhoneActivity").withString("unionid", unionid)
                    .withString("username", username)
                    .withString("avatar", avatar).navigation();
        }else{
            // The user in the result gets the push alias and tag, is marked as logged in, and is
            // saved under key "1", the key onCreate reads back. Both login screens then close.
            UPushUtil.setPushAlias(this,result.user);
            UPushUtil.setPushTag(this,result.user);
            result.user.isLogin = "1";
            dataStorage.storeOrUpdate(result.user,"1");
            if (LoginRegistActivity.instance != null) {
                LoginRegistActivity.instance.finish();
            }
            finish();
        }
    }

    @OnClick(R.id.returnblack)
    public void black(){
        finish();
    }

    /**
     * Only the length is checked: exactly 11 characters, with no check that they are digits.
     */
    private boolean isPhoneValid(String phone) {
        return phone.length() == 11;
    }

    /**
     * The rule depends on the current mode: a password needs 6 to 16 characters, and an SMS code
     * needs exactly 6. For example, "1234567" passes as a password but not as a code.
     */
    private boolean isCodeValid(String code) {
        if(isPasswordLogin){
            return code.length() >= 6 && code.length() <= 16;
        }else{
            return code.length() == 6;
        }
    }


    @Override
    public void setLoginDate(CheckResultBean result) {
        // Statecode "0" takes the same save-and-close path as WeChat success. Any other code only
        // shows the result's info text in the status line.
        if(result.statecode.equals("0")){
            UPushUtil.setPushAlias(this,result.user);
            UPushUtil.setPushTag(this,result.user);
            result.user.isLogin = "1";
            dataStorage.storeOrUpdate(result.user,"1");
            if(type != null && type.equals("1")){
                MainActivity.posion = 0;
                MainActivity.isrefresh = true;
                MainActivity.instance.selectSavedTab();
            }
            if (LoginRegistActivity.instance != null) {
                LoginRegistActivity.instance.finish();
            }
            finish();
        }else{
            available.setText(result.info);
        }
    }

    @Override
    public void setUserAvailable(CheckResultBean result) {
        available.setText(result.info);
        // Any statecode ending in "0" marks the message as selected and enables the code button
        // unless a countdown runs.
        if(result.statecode.endsWith("0")){
            available.setSelected(true);
            // isCounting is set at click time, so a repeated availability check cannot re-enable
            // the button halfway through a countdown.
            codebutton.setEnabled(!isCounting);
        }else{
            available.setSelected(false);
            codebutton.setEnabled(false);
        }
    }

    @Override
    public void setCodeDate(CheckResultBean result) {
        available.setText(result.info);
        // Any statecode other than "0" abandons the countdown started by the click. The old
        // subscription is disposed and a new one is made so that later clicks still work, and the
        // button returns to its enabled initial label.
        if(!result.statecode.equals("0")){
            try{
                mDisposable.dispose();
                isCounting = false;
                mDisposable = mObservableCountTime.subscribe(mConsumerCountTime);
                RxView.enabled(codebutton).accept(true);
                RxTextView.text(codebutton).accept("获取验证码");
            }catch (Exception e){
                e.printStackTrace();
            }
        }
    }

    @Override
    protected void onStart() {
        super.onStart();
        // Hides any progress dialog left over from wechat() whenever the screen comes back to the
        // foreground, for example after WeChat authorization.
        hiddenProgressDialog();
    }


    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Stops the click and countdown subscription, then asks the presenter to close its own
        // disposables.
        mDisposable.dispose();
        presenter.closeDisposable();
        // Clears the static reference only while it still points here. Otherwise an older instance
        // being destroyed would clear a newer one that set it in its own onCreate.
        if (instance == this) {
            instance = null;
        }
    }

}
