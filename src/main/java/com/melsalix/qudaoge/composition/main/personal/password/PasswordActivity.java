/*
 * Lets the logged-in user change their password using a verification code requested for their
 * stored mobile number. onCreate loads the user from local storage, masks the number on screen,
 * wires the RxBinding streams and then builds the Dagger component that sets presenter. The code
 * button starts a 60-second countdown and calls presenter.getCodeDate. The submit button is
 * enabled only while both inputs pass their length checks, and it calls presenter.updatePassword.
 * The presenter answers through setCodeDate and setUpdatePasswordResult, which finish the screen,
 * show the server's info text or reset the code button.
 */
package com.melsalix.qudaoge.composition.main.personal.password;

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

public class PasswordActivity extends BaseActivity implements PasswordContract.View {
    /**
     * 验证码获取
     */
    @BindView(R.id.password_vaildate_codebutton)
    Button codebutton;
    /**
     * 提交按钮
     */
    @BindView(R.id.password_activity_submint)
    Button submint;
    /**
     * 标题
     */
    @BindView(R.id.slist_goodslist_title_title)
    TextView title;
    /**
     * 手机号显示
     */
    @BindView(R.id.password_phone)
    TextView phone;
    /**
     * 验证码输入框
     */
    @BindView(R.id.password_code)
    EditText code;
    /**
     * 密码输入框
     */
    @BindView(R.id.password_activity_password)
    EditText password;
    /**
     * 可用性判断
     */
    @BindView(R.id.password_available_result)
    TextView available;
    @Inject
    PasswordPresenter presenter;

    /**
     * 60秒时间
     */
    private static final long MAX_COUNT_TIME = 60;
    /**
     * 点击验证码按钮后的倒计时被观察者
     */
    private Observable<Long> mObservableCountTime;
    /**
     * 获取Count倒计时的消费者
     */
    private Consumer<Long> mConsumerCountTime;
    /**
     * 用来取消订阅对象的Disposable
     */
    private Disposable mDisposable;
    UserBean user;
    IDataStorage dataStorage;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.personal_password_activity);
        ARouter.getInstance().inject(this);
        StatusBarUtil.setStatusTextColor(true,this);
        unbinder = ButterKnife.bind(this);
        AlexStatusBarUtils.setTranslucentForImageViewInFragment(this, 0);

        title.setText("修改密码");

        // The query keeps only stored users whose isLogin equals "1".
        dataStorage = DataStorageFactory.getInstance(this, 0);
        List<UserBean> list = dataStorage.load(
                UserBean.class,
                new Condition<UserBean>() {
                    @Override
                    public boolean satisfy(UserBean o) {
                        return o.isLogin.equals("1");
                    }
                }
        );
        // Takes the first match; if no logged-in user is stored, this throws
        // IndexOutOfBoundsException and onCreate does not complete.
        user = list.get(0);
        // Masks characters 3 to 6, so "12345678901" becomes "123****8901"; a number shorter than 3
        // characters makes replace throw.
        phone.setText(new StringBuilder(user.mobile).replace(3,7,"****").toString());
        // Binding before injection works because presenter is read only inside click handlers,
        // which cannot fire until onCreate returns.
        bindViewByRxBinding();
        initView();
    }

    public void initView() {
        DaggerPasswordFragmentComponent.builder()
                .appComponent(getAppComponent())
                .passwordPresenterModule(new PasswordPresenterModule(this))
                .build()
                .inject(this);
    }

    private void bindViewByRxBinding() {
        Observable<CharSequence> ObservableCode=  RxTextView.textChanges(code);
        Observable<CharSequence> ObservablePassword = RxTextView.textChanges(password);
        // combineLatest emits once each field has emitted, and textChanges emits the current text
        // on subscription, so with empty fields the submit button starts disabled at alpha 0.3.
        Observable.combineLatest(ObservablePassword, ObservableCode,
                new BiFunction<CharSequence, CharSequence, Boolean>() {
                    @Override
                    public Boolean apply(CharSequence password, CharSequence code) throws Exception {
                        return isPasswordValid(password.toString()) &&  isCodeValid(code.toString());
                    }
                }).subscribe(s -> {
            submint.setEnabled(s);
            submint.setAlpha(s ? 1.0f : 0.3f);
        });
        // throttleFirst drops extra taps within one second; subscribeOn uses the main thread
        // because the click listener has to be attached there.
        mObservableCountTime = RxView.clicks(codebutton)
                .throttleFirst(1, TimeUnit.SECONDS)
                .subscribeOn(AndroidSchedulers.mainThread())
                .flatMap(new Function<Object, ObservableSource<Long>>() {
                    @Override
                    public ObservableSource<Long> apply(Object o) throws Exception {
                        // Disabling the button right away keeps new clicks out, so no second
                        // countdown starts until the button is re-enabled.
                        RxView.enabled(codebutton).accept(false);
                        RxTextView.color(codebutton).accept(Color.parseColor("#ff2d55"));
                        presenter.getCodeDate(user.mobile);

                        // Ticks every second on the io scheduler for 60 ticks, and tick n maps to
                        // 60-(n+1); the button shows 59 after one second and reaches 0 after
                        // sixty.
                        return Observable.interval(1,TimeUnit.SECONDS, Schedulers.io())
                                .take(MAX_COUNT_TIME)
                                .map(new Function<Long, Long>() {
                                    @Override
                                    public Long apply(Long aLong) throws Exception {
                                        return (MAX_COUNT_TIME - (aLong + 1));
                                    }
                                });
                    }
                })
                .observeOn(AndroidSchedulers.mainThread());
        mConsumerCountTime = new Consumer<Long>() {
            @Override
            public void accept(Long aLong) throws Exception {
                // Zero is the last value, so the button is re-enabled and its label restored; the
                // red text color set on click is left as it is.
                if (aLong == 0) {
                    RxView.enabled(codebutton).accept(true);
                    RxTextView.text(codebutton).accept("获取验证码");
                } else {
                    RxTextView.text(codebutton).accept(aLong + "秒后重新获取");
                }
            }
        };
        mDisposable = mObservableCountTime.subscribe(mConsumerCountTime);
    }

    /**
     * Checks only for exactly six characters of any content: "12345" fails and "123456" passes.
     */
    private boolean isCodeValid(String code) {
        return code.length()==6;
    }

    /**
     * Accepts lengths 6 through 16 inclusive.
     */
    private boolean isPasswordValid(String password) {
        return password.length()>=6 && password.length()<=16;
    }

    @OnClick(R.id.slist_goodslist_title_back)
    public void back() {
        finish();
    }

    @OnClick(R.id.password_activity_submint)
    public void submint() {

        // Submits the raw text of both fields; the enabled state from the length checks is the
        // only check before sending.
        presenter.updatePassword(user.id,user.mobile, code.getText().toString(),password.getText().toString());
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Disposes the click-and-countdown chain, which also stops any running interval.
        mDisposable.dispose();
    }

    @Override
    public void setUpdatePasswordResult(CheckResultBean result) {
        // Statecode "0" closes the screen; any other code shows the server's info message.
        if (result.statecode.equals("0")) {
            finish();
        } else {
            available.setText(result.info);
        }

    }

    @Override
    public void setCodeDate(CheckResultBean result) {
        // The server's info is shown for every reply, whatever its statecode.
        available.setText(result.info);
        if (!result.statecode.equals("0")) {
            try {
                // Disposing the current subscription cancels a running countdown, so its ticks
                // cannot overwrite the restored label.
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
}
