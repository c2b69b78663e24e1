/*
 * Registration screen that takes a phone number, an SMS code and a password, or signs in through
 * WeChat. RxBinding streams enable the register button only while all three inputs pass the length
 * checks. An 11-character phone number triggers an availability check, which enables the code
 * button, and a click on that button requests a code and starts a 60-second countdown. The
 * presenter answers through the RegistContract.View setters. On success they set push alias and
 * tag, store the user under key "1" as logged in, and close both this screen and
 * LoginRegistActivity.
 */
package com.melsalix.qudaoge.composition.loginRegist.regist;

import android.Manifest;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.Log;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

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
import com.melsalix.permission.Action;
import com.melsalix.permission.AndPermission;
import com.melsalix.qudaoge.CommonParameter;
import com.melsalix.qudaoge.R;
import com.melsalix.qudaoge.composition.loginRegist.LoginRegistActivity;
import com.melsalix.qudaoge.composition.main.MainActivity;
import com.melsalix.qudaoge.composition.main.webviewcommon.CWebViewActivity;
import com.melsalix.qudaoge.entities.CheckResultBean;
import com.melsalix.qudaoge.entities.UserBean;
import com.melsalix.qudaoge.util.StatusBarUtil;
import com.melsalix.qudaoge.util.StringUtil.UPushUtil;
import com.melsalix.zxinglibrary.android.CaptureActivity;
import com.melsalix.zxinglibrary.bean.ZxingConfig;
import com.jakewharton.rxbinding2.view.RxView;
import com.jakewharton.rxbinding2.widget.RxTextView;
import com.statusbar_alexleo.alexstatusbarutilslib.AlexStatusBarUtils;

import io.reactivex.Observable;
import io.reactivex.ObservableSource;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;
import io.reactivex.functions.Function;
import io.reactivex.functions.Function3;
import io.reactivex.schedulers.Schedulers;

import java.util.HashMap;
import java.util.List;
import java.util.concurrent.TimeUnit;

import javax.inject.Inject;

import xiaofei.library.datastorage.DataStorageFactory;
import xiaofei.library.datastorage.IDataStorage;

/**
 * Registration screen opened through ARouter. When the "type" extra is "1", MainActivity is reset
 * to position 0 and selectSavedTab is called after a successful sign-in.
 */
@Route(path = "/com/RegistActivity")
public class RegistActivity extends BaseActivity implements RegistContract.View {

    /**
     * Set in onCreate; cleared in onDestroy.
     */
    public static RegistActivity instance = null;
    /**
     * Sets both the number of countdown ticks and the starting label: 60 ticks give the labels 59
     * down to 0.
     */
    private static final long MAX_COUNT_TIME = 60L;


    @BindView(R.id.regist_activity_phone)
    EditText phone;
    @BindView(R.id.regist_activity_code)
    EditText code;
    @BindView(R.id.regist_activity_password)
    EditText password;
    @BindView(R.id.regist_activity_invacode)
    EditText invacode;
    @BindView(R.id.regist_activity_codebutton)
    Button codebutton;
    @BindView(R.id.regist_activity_regist)
    Button regist;
    @BindView(R.id.regist_activity_wechatlogin)
    Button wechatlogin;
    @BindView(R.id.regist_activity_available_result)
    TextView available;
    /**
     * Filled by ARouter's inject in onCreate and stays null when the route has no "type" extra.
     */
    @Autowired
    String type;
    /**
     * Set by DaggerRegistFragmentComponent in initView; it must be set before any input stream
     * calls it.
     */
    @Inject
    RegistPresenter presenter;
    /**
     * Matched in onActivityResult to recognise the scanner's reply.
     */
    private int REQUEST_CODE_SCAN = 111;
    /**
     * The countdown stream and its consumer are kept so that setCodeDate can subscribe again after
     * disposing mDisposable.
     */
    private Observable<Long> mObservableCountTime;
    private Consumer<Long> mConsumerCountTime;
    private Disposable mDisposable;
    /**
     * Filled from the WeChat authorization in loginByWechat and forwarded to the phone-binding
     * route when setWechatUserAvailable receives statecode "1".
     */
    private String unionid;
    private String username;
    private String avatar;

    IDataStorage dataStorage;

    /**
     * The order matters: the layout must exist before ButterKnife binds it, and initView must
     * inject the presenter before bindViewByRxBinding subscribes to streams that call it.
     */
    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.regist_activity);
        instance = this;
        ARouter.getInstance().inject(this);

        StatusBarUtil.setStatusTextColor(false, this);
        unbinder = ButterKnife.bind(this);
        AlexStatusBarUtils.setTranslucentForImageViewInFragment(this, 0);
        dataStorage = DataStorageFactory.getInstance(this, 0);
        initView();
        bindViewByRxBinding();
    }


    /**
     * The module wraps this activity, so it serves as the RegistContract.View that the presenter
     * reports back to.
     */
    public void initView() {
        DaggerRegistFragmentComponent.builder()
                .appComponent(getAppComponent())
                .registPresenterModule(new RegistPresenterModule(this))
                .build()
                .inject(this);

    }

    private void bindViewByRxBinding() {
        // 根据“手机号”“验证码”“密码”输入控制注册按钮是否可用
        Observable<CharSequence> ObservablePhone = RxTextView.textChanges(phone);
        Observable<CharSequence> ObservableCode = RxTextView.textChanges(code);
        Observable<CharSequence> ObservablePassword = RxTextView.textChanges(password);
        // textChanges emits the current text on subscribe, so this fires at once with three empty
        // strings, giving false, a disabled button and alpha 0.3; typing a 6th code character
        // while the phone has 11 and the password 6–16 flips it to true.
        Observable.combineLatest(ObservablePhone, ObservableCode, ObservablePassword, new Function3<CharSequence, CharSequence, CharSequence, Boolean>() {
            @Override
            public Boolean apply(CharSequence phone, CharSequence code, CharSequence password) throws Exception {
                return isPhoneValid(phone.toString())
                        && isCodeValid(code.toString())
                        && isPasswordValid(password.toString());
            }
        }).subscribe(s->{
            regist.setEnabled(s);
            regist.setAlpha(s ? 1.0f : 0.3f);
        });
        // Every phone edit that leaves exactly 11 characters sends a new availability request; any
        // other length disables the code button and clears the label, and only setUserAvailable
        // enables the button again.
        ObservablePhone.map(CharSequence::toString).subscribe(s->{
            if (isPhoneValid(s)) {
                presenter.getUserAvailable(s);
            } else {
                codebutton.setEnabled(false);
                available.setText("");
            }
        });
        /**
         * 点击“获取验证码”按钮后请求验证码并开始倒计时
         */
        mObservableCountTime = RxView.clicks(codebutton)
                .throttleFirst(1, TimeUnit.SECONDS)
                .subscribeOn(AndroidSchedulers.mainThread())
                .switchMap(new Function<Object, ObservableSource<Long>>() {
                    @Override
                    public ObservableSource<Long> apply(Object o) throws Exception {
                        // throttleFirst drops clicks within one second of the last one, and
                        // switchMap cancels any countdown already running when a new click gets
                        // through; the button is disabled before the request so it cannot be
                        // tapped mid-countdown.
                        RxView.enabled(codebutton).accept(false);
                        RxTextView.color(codebutton).accept(Color.parseColor("#ff2d55"));
                        presenter.getCodeDate(phone.getText().toString());
                        // The ticks arrive on the io scheduler, and the observeOn below moves them
                        // to the main thread before the consumer touches the button.
                        return Observable.interval(1, TimeUnit.SECONDS, Schedulers.io())
                                .take(MAX_COUNT_TIME)
                                // 剩余秒数，从59递减到0
                                .map(new Function<Long, Long>() {
                                    @Override
                                    public Long apply(Long aLong) throws Exception {
                                        // For example, the first tick (0) gives 60 − 1 = 59, and
                                        // the 60th tick (59) gives 0.
                                        return MAX_COUNT_TIME - (aLong + 1);
                                    }
                                });
                    }
                })
                .observeOn(AndroidSchedulers.mainThread());
        mConsumerCountTime = new Consumer<Long>() {
            @Override
            public void accept(Long aLong) throws Exception {
                // The zero tick is the last one take lets through, so this is where the button
                // becomes enabled again and gets its original label back.
                if (aLong == 0) {
                    RxView.enabled(codebutton).accept(true);
                    RxTextView.text(codebutton).accept("获取验证码");
                } else {
                    RxTextView.text(codebutton).accept(aLong + "秒后重新获取");
                }
            }
        };

        // This one subscription covers both the click stream and any running countdown, and it is
        // disposed in onDestroy and in setCodeDate.
        mDisposable = mObservableCountTime.subscribe(mConsumerCountTime);
    }

    @OnClick(R.id.regist_activity_yhxy)
    public void yhzc(){
        CWebViewActivity.loadUrl(mContext, CommonParameter.yhxy,"渠道鸽");
    }

    @OnClick(R.id.regist_activity_ysxy)
    public void yszc(){
        CWebViewActivity.loadUrl(mContext, CommonParameter.ysxy,"渠道鸽");
    }

    /**
     * Sends the phone, password and code plus the fixed value "0"; the invitation code field is
     * not included, and the answer arrives in setRegistDate.
     */
    @OnClick(R.id.regist_activity_regist)
    public void regist() {
        presenter.getRegistDate(phone.getText().toString(), password.getText().toString(), code.getText().toString(), "0");
    }

    @OnClick(R.id.regist_activity_codebutton)
    public void code() {
        UserBean bean=dataStorage.load(UserBean.class,"1");

    }

    /**
     * Asks for READ_EXTERNAL_STORAGE at runtime; on grant it opens the scanner for a result under
     * REQUEST_CODE_SCAN, and on denial it shows a toast and does nothing else.
     */
    @OnClick(R.id.regist_activity_erweima)
    public void invacodeerweima() {
        AndPermission.with(this)
                .runtime()
                .permission(Manifest.permission.READ_EXTERNAL_STORAGE)
                .onGranted(new Action<List<String>>() {
                    @Override
                    public void onAction(List<String> permissions) {
                        Intent intent = new Intent(RegistActivity.this, CaptureActivity.class);
                        ZxingConfig config = new ZxingConfig();
                        config.setFullScreenScan(false);//只在扫描框中扫描
                        intent.putExtra("zxingConfig", config);
                        startActivityForResult(intent, REQUEST_CODE_SCAN);
                    }
                })
                .onDenied(new Action<List<String>>() {
                    @Override
                    public void onAction(@NonNull List<String> permissions) {
                        Toast.makeText(RegistActivity.this, "没有权限无法扫描呦", Toast.LENGTH_LONG).show();
                    }
                })
                .start();
    }

    @OnClick(R.id.regist_activity_black)
    public void black() {
        finish();
    }

    /**
     * The progress dialog opened here is hidden by the error and cancel callbacks, or by
     * setWechatUserAvailable once the server answers.
     */
    @OnClick(R.id.regist_activity_wechatlogin)
    public void wechatlogin() {
        showProgressDialog();
        loginByWechat();
    }

    private void loginByWechat() {
        Platform wechat = ShareSDK.getPlatform(Wechat.NAME);
        // An existing authorization is removed first, so every sign-in goes through WeChat
        // authorization again rather than reusing stored credentials.
        if (wechat.isAuthValid()) {
            wechat.removeAccount(true);
        }

        wechat.setPlatformActionListener(new PlatformActionListener() {
            @Override
            public void onComplete(final Platform platform, int i, HashMap<String, Object> hashMap) {
                // The three values are kept in fields because setWechatUserAvailable needs them
                // later, when the availability reply arrives.
                unionid = platform.getDb().get("unionid");
                username = platform.getDb().getUserName();
                avatar = platform.getDb().getUserIcon();
                presenter.getWechatUserAvailable(unionid);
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
        wechat.SSOSetting(false);
        // Starts the request whose outcome arrives in the listener set above; nothing on this
        // screen changes until one of its callbacks runs.
        wechat.showUser(null);

    }

    /**
     * The MainActivity reset runs before the result is checked, so it also happens when the user
     * is sent to phone binding; statecode "1" leaves this screen open and navigates away, and any
     * other value completes the sign-in.
     */
    @Override
    public void setWechatUserAvailable(CheckResultBean result) {
        hiddenProgressDialog();
        if(type!=null&&type.equals("1")){
            MainActivity.posion=0;
            MainActivity.isrefresh=true;
            MainActivity.instance.selectSavedTab();
        }
        if (result.statecode.equals("1")){
            ARouter
                    .getInstance()
                    .build("/com/BindingPhoneActivity")
                    .withString("unionid", unionid)
                    .withString("username", username)
                    .withString("avatar", avatar)
                    .navigation();
        }else {
            UPushUtil.setPushAlias(this,result.user);
            UPushUtil.setPushTag(this,result.user);
            // isLogin is set before storing so the copy saved under key "1" is marked as logged
            // in.
            result.user.isLogin="1";
            dataStorage.storeOrUpdate(result.user,"1");
            if (LoginRegistActivity.instance != null) {
                LoginRegistActivity.instance.finish();
            }
            finish();
        }
    }


    /**
     * 检测手机号是否合法
     *
     * @param phone 手机号
     */
    private boolean isPhoneValid(String phone) {
        // Only the length is checked, so any 11 characters pass.
        return phone.length() == 11;
    }

    private boolean isCodeValid(String code) {
        // Exactly 6 characters: "12345" fails and "123456" passes.
        return code.length() == 6;
    }

    private boolean isPasswordValid(String password) {
        // Inclusive range: 5 characters fail, 6 and 16 pass, and 17 fail.
        return password.length() >= 6 && password.length() <= 16;
    }

    private boolean isInvacodeValid(String invacode) {
        return invacode.length() > 0;
    }

    /**
     * Only statecode "0" counts as success; any other value leaves the screen open and shows the
     * server's info text in the availability label.
     */
    @Override
    public void setRegistDate(CheckResultBean result) {
        if (result.statecode.equals("0")){
            UPushUtil.setPushAlias(this,result.user);
            UPushUtil.setPushTag(this,result.user);

            result.user.isLogin="1";
            dataStorage.storeOrUpdate(result.user,"1");
            // Unlike the WeChat path, this reset runs only after a successful registration and
            // does not set MainActivity.isrefresh.
            if(type!=null&&type.equals("1")){
                MainActivity.posion=0;
                MainActivity.instance.selectSavedTab();
            }
            if (LoginRegistActivity.instance != null) {
                LoginRegistActivity.instance.finish();
            }
            finish();
        }else {
            available.setText(result.info);
        }
    }

    /**
     * The info text is shown whatever the outcome; a statecode ending in "0", such as "0" or "10",
     * marks the label selected and enables the code button, and anything else disables it.
     */
    @Override
    public void setUserAvailable(CheckResultBean result) {
        available.setText(result.info);
        if (result.statecode.endsWith("0")) {
            available.setSelected(true);
            codebutton.setEnabled(true);
        } else {
            available.setSelected(false);
            codebutton.setEnabled(false);
        }
    }

    /**
     * The info text is shown for every reply; on statecode "0" the countdown started by the click
     * keeps running untouched.
     */
    @Override
    public void setCodeDate(CheckResultBean result) {
        available.setText(result.info);
        // Disposing mDisposable ends both the running countdown and the click subscription made in
        // bindViewByRxBinding, so the click subscription is made again.
        if (!result.statecode.equals("0")) {
            try {
                mDisposable.dispose();
                mDisposable = mObservableCountTime.subscribe(mConsumerCountTime);
                RxView.enabled(codebutton).accept(true);
                RxTextView.text(codebutton).accept("获取验证码");
            } catch (Exception e){
                e.printStackTrace();
            }

        }

    }


    @Override
    public void setInvacodeDate(CheckResultBean result) {

    }

    /**
     * Disposes the click and countdown subscription and the presenter's request subscriptions so
     * that no callback reaches this view after it is gone; instance is cleared only while it still
     * points here, since a newer RegistActivity may already have replaced it.
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();
        mDisposable.dispose();
        presenter.closeDisposable();
        if (instance == this) {
            instance = null;
        }
    }

    /**
     * Only the scanner's request code and RESULT_OK are handled: the decoded "codedContent" text
     * is shown in a long toast and not written to any field.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        /**
         * 处理二维码扫描结果
         */
        if (requestCode == REQUEST_CODE_SCAN) {
            //处理扫描结果（在界面上显示）
            if (resultCode == RESULT_OK) {
                if (data != null) {
                    String content = data.getStringExtra("codedContent");
                    Toast.makeText(RegistActivity.this, content, Toast.LENGTH_LONG).show();
                }
            }
        }
    }
}
