/*
 * Drives a password-reset screen where the user enters a phone number, a verification code and a
 * new password. onCreate binds the views, wires reactive streams over the text fields and the code
 * button, then injects the presenter with this activity as its view. Phone edits trigger an
 * availability check. Code-button clicks request a code and start a 60-second countdown, and the
 * submit button stays enabled only while all three fields pass their length checks. Presenter
 * replies return through the three View callbacks, which update the status text and button states.
 * onDestroy cancels the click subscription and the presenter's requests.
 */
package com.melsalix.qudaoge.composition.loginRegist.forgetpassword;

import android.graphics.Color;
import android.os.Bundle;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.alibaba.android.arouter.launcher.ARouter;
import com.melsalix.common.base.BaseActivity;
import com.melsalix.qudaoge.R;
import com.melsalix.qudaoge.entities.CheckResultBean;
import com.melsalix.qudaoge.util.StatusBarUtil;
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

import java.util.concurrent.TimeUnit;

import javax.inject.Inject;

import xiaofei.library.datastorage.IDataStorage;

public class ForgetPasswordActivity extends BaseActivity implements ForgetPasswordContract.View {

    @BindView(R.id.slist_goodslist_title_title)
    TextView title;
    @BindView(R.id.forget_password_mobile)
    TextView phone;
    @BindView(R.id.forget_password_code)
    EditText code;
    @BindView(R.id.forget_password_vaildate_codebutton)
    Button codebutton;
    @BindView(R.id.forget_password_activity_password)
    EditText password;
    @BindView(R.id.forget_password_available_result)
    TextView available;
    @BindView(R.id.forget_password_activity_submint)
    Button submint;

    /**
     * Length of the resend countdown in seconds, and also the number of interval ticks taken.
     */
    private static final long MAX_COUNT_TIME = 60;

    @Inject
    ForgetPasswordPresenter presenter;
    IDataStorage dataStorage;
    /**
     * Holds the subscription to the code-button click stream. setCodeDate replaces it and
     * onDestroy disposes it.
     */
    private Disposable mDisposable;
    /**
     * Kept in fields so setCodeDate can subscribe the same stream and consumer again after a
     * failed code request.
     */
    private Observable<Long> mObservableCountTime;
    private Consumer<Long> mConsumerCountTime;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.forget_password_activity);
        ARouter.getInstance().inject(this);
        StatusBarUtil.setStatusTextColor(true, this);
        // Views must be bound before title.setText and bindViewByRxBinding, which both read the
        // bound fields.
        unbinder = ButterKnife.bind(this);
        AlexStatusBarUtils.setTranslucentForImageViewInFragment(this, 0);
        title.setText("忘记密码");
        bindViewByRxBinding();
        initView();
    }

    public void initView() {
        DaggerForgetPasswordFragmentComponent
                .builder()
                .appComponent(getAppComponent())
                .forgetPasswordPresenterModule(new ForgetPasswordPresenterModule(this))
                .build()
                .inject(this);
    }

    //设置RxBinding
    private void bindViewByRxBinding() {
        Observable<CharSequence> ObservablePhone = RxTextView.textChanges(phone);
        Observable<CharSequence> ObservableCode = RxTextView.textChanges(code);
        Observable<CharSequence> ObservablePassword = RxTextView.textChanges(password);
        // combineLatest emits only after each of the three fields has emitted once, then on every
        // later change. For example, an 11-character phone, 8-character password and 6-character
        // code give true, which enables submit at full opacity. Any failing field disables it and
        // dims it to 0.3.
        Observable
                .combineLatest(ObservablePhone,
                        ObservablePassword,
                        ObservableCode,
                        new Function3<CharSequence, CharSequence, CharSequence, Boolean>() {
                            @Override
                            public Boolean apply(CharSequence phone, CharSequence password, CharSequence code) throws Exception {
                                return isPhoneValid(phone.toString()) && isPasswordValid(password.toString()) && isCodeValid(code.toString());
                            }
                        })
                .subscribe(s -> {
                    submint.setEnabled(s);
                    submint.setAlpha(s ? 1f : 0.3f);

                });
        // Only a phone text of exactly 11 characters asks the presenter for availability. The
        // reply in setUserAvailable decides whether the code button is enabled. Any other length
        // disables the button and clears the status line at once.
        ObservablePhone
                .map(CharSequence::toString)
                .subscribe(s -> {
                    if (isPhoneValid(s)) {
                        presenter.getUserAvailable(s);
                    } else {
                        codebutton.setEnabled(false);
                        available.setText("");
                    }
                });
        // throttleFirst lets through at most one click per second. switchMap drops a running
        // countdown whenever a new click passes through.
        mObservableCountTime = RxView
                .clicks(codebutton)
                .throttleFirst(1, TimeUnit.SECONDS)
                .subscribeOn(AndroidSchedulers.mainThread())
                .switchMap(new Function<Object, ObservableSource<Long>>() {
                    @Override
                    public ObservableSource<Long> apply(Object o) throws Exception {
                        // The button is disabled before the request so further taps cannot start
                        // another countdown until it ends or setCodeDate restores it.
                        RxView.enabled(codebutton).accept(false);
                        RxTextView
                                .color(codebutton)
                                .accept(Color.parseColor("#ff2d55"));
                        presenter.getCodeDate(phone.getText().toString());
                        // take(60) stops after 60 ticks, and tick n maps to 60 - (n + 1). The
                        // values therefore run 59, 58 and so on down to 0, one per second.
                        // observeOn moves them to the main thread because the consumer changes the
                        // button.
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
                // Reaching 0 ends the countdown by re-enabling the button and restoring its label.
                // Every other value shows the seconds left.
                if (aLong == 0) {
                    RxView.enabled(ForgetPasswordActivity.this.codebutton).accept(true);
                    RxTextView.text(ForgetPasswordActivity.this.codebutton).accept("获取验证码");
                } else {
                    RxTextView.text(ForgetPasswordActivity.this.codebutton).accept(aLong + "秒后重新获取");
                }
            }
        };

        mDisposable = mObservableCountTime.subscribe(mConsumerCountTime);
    }

    /**
     * Checks are by length only, and the characters themselves are not inspected. The phone needs
     * exactly 11 characters, the code exactly 6 and the password 6 to 16 inclusive.
     */
    private boolean isPhoneValid(String phone) {
        return phone.length() == 11;
    }

    private boolean isCodeValid(String code) {
        return code.length() == 6;
    }

    private boolean isPasswordValid(String password) {
        return password.length() >= 6 && password.length() <= 16;
    }

    @OnClick(R.id.slist_goodslist_title_back)
    public void back() {
        finish();
    }

    @OnClick(R.id.forget_password_activity_submint)
    public void submint() {
        presenter.updatePassword(phone.getText().toString(), code.getText().toString(), password.getText().toString());
    }


    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Disposing both the click stream and the presenter's requests keeps later emissions from
        // touching the destroyed views.
        mDisposable.dispose();
        presenter.closeDisposable();
    }

    @Override
    public void setUpdatePasswordResult(CheckResultBean result) {
        // Only a statecode equal to "0" closes the screen. Any other value leaves it open and
        // shows the server's info text.
        if (result.statecode.equals("0")) {
            finish();
        } else {
            available.setText(result.info);
        }
    }

    @Override
    public void setCodeDate(CheckResultBean result) {
        available.setText(result.info);
        // On a statecode other than "0", disposing the subscription also stops the running
        // countdown. The button is then restored and the click stream subscribed again, so the
        // user can retry without waiting out 60 seconds. The catch is there because
        // Consumer.accept declares Exception.
        if (!result.statecode.equals("0")) {
            try {
                mDisposable.dispose();
                RxView.enabled(codebutton).accept(true);
                RxTextView.text(codebutton).accept("获取验证码");
                // listen for clicks again so the code can be requested once more
                mDisposable = mObservableCountTime.subscribe(mConsumerCountTime);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }


    }

    @Override
    public void setUserAvailable(CheckResultBean result) {
        available.setText(result.info);
        // The test uses endsWith, so for example a statecode of "10" also marks the number as
        // available and enables the code button.
        if (result.statecode.endsWith("0")) {
            //设置状态选中
            available.setSelected(true);
            codebutton.setEnabled(true);
        } else {
            available.setSelected(false);
            codebutton.setEnabled(false);
        }
    }


}
