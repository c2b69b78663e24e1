/*
 * Screen where a user enters a phone number and a verification code to bind that phone to the
 * identity given by the unionid, username and avatar passed in by the router. onCreate fills those
 * fields from the Intent, binds the views, injects the presenter and then wires RxBinding streams.
 * Each phone entry of 11 characters asks the presenter whether the number is available, the
 * send-code button starts a 60-second countdown while a code is requested, and submit is enabled
 * only for an 11-character phone with a 6-character code. The presenter answers through the three
 * BindingPhoneContract.View callbacks; a successful bind stores the user as logged in and moves on
 * to CrowdActivity.
 */
package com.melsalix.qudaoge.composition.loginRegist.bindingphone;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.melsalix.common.base.BaseActivity;
import com.melsalix.qudaoge.R;
import com.melsalix.qudaoge.composition.loginRegist.LoginRegistActivity;
import com.melsalix.qudaoge.composition.loginRegist.login.LoginActivity;
import com.melsalix.qudaoge.composition.loginRegist.regist.RegistActivity;
import com.melsalix.qudaoge.composition.main.personal.crowd.CrowdActivity;
import com.melsalix.qudaoge.entities.CheckResultBean;
import com.melsalix.qudaoge.entities.UserBean;
import com.melsalix.qudaoge.util.StatusBarUtil;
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

import java.util.List;
import java.util.concurrent.TimeUnit;

import javax.inject.Inject;

import xiaofei.library.datastorage.DataStorageFactory;
import xiaofei.library.datastorage.IDataStorage;
import xiaofei.library.datastorage.util.Condition;

@Route(path = "/com/BindingPhoneActivity")
public class BindingPhoneActivity extends BaseActivity implements BindingPhoneContract.View {

    @Inject
    BindingPhonePresenter presenter;

    @BindView(R.id.slist_goodslist_title_title)
    TextView title;

    @BindView(R.id.phone_name)
    EditText phone;

    @BindView(R.id.phone_vaildate_code)
    EditText code;

    @BindView(R.id.phone_vaildate_codebutton)
    Button codebutton;

    @BindView(R.id.phone_activity_submint)
    Button submint;

    @BindView(R.id.phone_available_result)
    TextView available;

    /**
     * Passed unchanged to presenter.bindingPhone on submit, together with username and avatar.
     */
    @Autowired
    String unionid;
    @Autowired
    String username;
    @Autowired
    String avatar;

    /**
     * Subscription to the countdown stream; setCodeDate replaces it when a code request fails, and
     * onDestroy disposes it.
     */
    private Disposable mDisposable;
    /**
     * Countdown length in seconds, which is also the number of interval ticks taken.
     */
    private static final long MAX_COUNT_TIME = 60;
    /**
     * The stream and its consumer are kept in fields so setCodeDate can subscribe them again after
     * disposing the old subscription.
     */
    private Observable<Long> mObservableCountTime;
    private Consumer<Long> mConsumerCountTime;
    IDataStorage dataStorage;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.binding_personal_phone_activity);

        // Fills unionid, username and avatar from the Intent before any click handler can read
        // them.
        ARouter.getInstance().inject(this);

        StatusBarUtil.setStatusTextColor(true, this);
        // Binding needs the layout set above; the returned Unbinder is stored in unbinder.
        unbinder = ButterKnife.bind(this);
        AlexStatusBarUtils.setTranslucentForImageViewInFragment(this, 0);
        title.setText("绑定手机号");

        dataStorage = DataStorageFactory.getInstance(this, 0);
        // The presenter must be injected before bindViewByRxBinding, because the text-change
        // subscribers call presenter as soon as they see an 11-character phone, and textChanges
        // also emits the current text at once on subscribe.
        initView();
        bindViewByRxBinding();
    }

    /**
     * Builds the screen's component from the app component and a module that wraps this activity
     * as the view, then injects presenter.
     */
    public void initView() {
        DaggerBindingPhoneFragmentComponent.builder()
                .appComponent(getAppComponent())
                .bindingPhonePresenterModule(new BindingPhonePresenterModule(this))
                .build()
                .inject(this);
    }

    private void bindViewByRxBinding() {
        Observable<CharSequence> ObservablePhone = RxTextView.textChanges(phone);
        Observable<CharSequence> ObservableCode = RxTextView.textChanges(code);

        //控制发送按钮
        Observable.combineLatest(
                ObservablePhone,
                ObservableCode,
                new BiFunction<CharSequence, CharSequence, Boolean>() {
                    @Override
                    public Boolean apply(CharSequence phone, CharSequence code) throws Exception {
                        // Example: an 11-character phone with a 5-character code gives false, so
                        // submit stays disabled and is drawn at 0.3 alpha.
                        return isPhoneValid(phone.toString()) && isCodeValid(code.toString());
                    }
                })
                .subscribe(s -> {
                    submint.setEnabled(s);
                    submint.setAlpha(s ? 1f : 0.3f);
                });

        // For an 11-character phone the send-code button stays as it is until setUserAvailable
        // answers; any other length disables it and clears the status text.
        ObservablePhone.map(Object::toString).subscribe(s -> {
            if (isPhoneValid(s)) {
                presenter.getUserAvailable(s);
            } else {
                codebutton.setEnabled(false);
                available.setText("");
            }
        });
        //控制获取验证码
        mObservableCountTime = RxView.clicks(codebutton)
                .throttleFirst(1, TimeUnit.SECONDS)
                .subscribeOn(AndroidSchedulers.mainThread())
                .switchMap(new Function<Object, ObservableSource<Long>>() {
                    @Override
                    public ObservableSource<Long> apply(Object o) throws Exception {
                        //控制按钮的显示
                        RxView.enabled(codebutton).accept(false);
                        RxTextView.color(codebutton).accept(Color.parseColor("#ff2d55"));
                        presenter.getCodeDate(phone.getText().toString());
                        //倒计时
                        return Observable.interval(1, TimeUnit.SECONDS, Schedulers.io()).take(MAX_COUNT_TIME)
                                .map(new Function<Long, Long>() {
                                    @Override
                                    public Long apply(Long aLong) throws Exception {
                                        return MAX_COUNT_TIME - (aLong + 1);
                                    }
                                });
                    }
                }).observeOn(AndroidSchedulers.mainThread());

        mConsumerCountTime = new Consumer<Long>() {//倒计时60S
            @Override
            public void accept(Long aLong) throws Exception {
                // Zero is the final tick: it re-enables the button and restores its original
                // label; any other value shows the seconds left, for example 59 on the first tick.
                if (aLong == 0) {//倒计时完成后初始化按钮状态
                    RxView.enabled(codebutton).accept(true);
                    RxTextView.text(codebutton).accept("获取验证码");
                } else {//正在倒计时
                    RxTextView.text(codebutton).accept(aLong + "秒后重新获取");
                }
            }
        };

        mDisposable = mObservableCountTime.subscribe(mConsumerCountTime);
    }

    /**
     * Only the length is checked, so any 11-character text counts as a phone number.
     */
    private boolean isPhoneValid(String code) {
        return code.length() == 11;
    }

    /**
     * Any 6-character text counts as a code.
     */
    private boolean isCodeValid(String code) {
        return code.length() == 6;
    }

    @OnClick(R.id.slist_goodslist_title_back)
    public void back() {
        finish();
    }

    @OnClick(R.id.phone_activity_submint)
    public void submint() {
        // Sends the router-supplied identity with the current phone and code; the button is
        // enabled only while both lengths are valid.
        presenter.bindingPhone(unionid, phone.getText().toString(), code.getText().toString(), username, avatar);
    }

    @Override
    public void setUpdatePhoneResult(CheckResultBean result) {
        // A statecode of "0" means success; a null statecode throws NullPointerException here.
        if (result.statecode.equals("0")) {
            // Marks the user as logged in and stores it under "1", then loads the stored users
            // whose isLogin is "1" and repeats that load while the list is empty, so the next
            // screen opens only once a logged-in user can be read back.
            result.user.isLogin = "1";
            dataStorage.storeOrUpdate(result.user, "1");
            boolean isstore;
            do {
                List<UserBean> list = dataStorage.load(UserBean.class, new Condition<UserBean>() {
                    @Override
                    public boolean satisfy(UserBean o) {
                        return o.isLogin.equals("1");
                    }
                });
                if (list.size() == 0) {
                    isstore = true;
                } else {
                    isstore = false;
                }
            } while (isstore);

            // Opens CrowdActivity, then finishes each login, register or login/register screen
            // still referenced by its static instance field, and finally this screen.
            startActivity(new Intent(this, CrowdActivity.class));
            if (LoginRegistActivity.instance != null) {
                LoginRegistActivity.instance.finish();
            }
            if (LoginActivity.instance != null) {
                LoginActivity.instance.finish();
            }
            if (RegistActivity.instance != null) {
                RegistActivity.instance.finish();
            }
            finish();
        } else {
            // On failure only the server's info text is shown; the inputs stay as they are.
            available.setText(result.info);
        }
    }

    @Override
    public void setCodeDate(CheckResultBean result) {
        // The server message is shown whatever the outcome.
        available.setText(result.info);
        if (!result.statecode.equals("0")) {//当验证码的发送出现问题时,恢复获取验证码按钮状态
            // Disposing ends the running countdown before its final tick 0, so the button has to
            // be re-enabled and relabelled here; a fresh subscription is made because the disposed
            // one no longer reacts to clicks.
            try {
                mDisposable.dispose();
                mDisposable = mObservableCountTime.subscribe(mConsumerCountTime);
                RxView.enabled(codebutton).accept(true);
                RxTextView.text(codebutton).accept("获取验证码");
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    @Override
    public void setUserAvailable(CheckResultBean result) {
        available.setText(result.info);
        // Any statecode ending in "0" counts as available; the status text's selected state and
        // the send-code button both follow this result.
        if (result.statecode.endsWith("0")) {   //输入可用
            available.setSelected(true);
            codebutton.setEnabled(true);
        } else {                              //输入不可用
            available.setSelected(false);
            codebutton.setEnabled(false);
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Stops the countdown and the presenter's latest requests, so their callbacks stop
        // updating this finished screen's views.
        mDisposable.dispose();
        presenter.closeDisposable();
    }
}
