/*
 * Screen where a logged-in user enters a name and an account to bind, requests a verification code
 * for the stored phone, and submits the binding. onCreate binds the views, wires the reactive
 * listeners and loads the logged-in user from local storage. Only then does it inject the
 * presenter, so every presenter call comes from a click after setup. The presenter's replies come
 * back through setCodeDate and setZhifubaoAccountResult, which may restart click listening or
 * store the updated user and close the screen. mDisposable holds the current countdown
 * subscription and is replaced whenever listening restarts.
 */
package com.melsalix.qudaoge.composition.main.personal.zhifub;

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

public class ZhifubaoActivity extends BaseActivity implements ZhifubaoContract.View {
    @Inject
    ZhifubaoPresenter presenter;
    @BindView(R.id.slist_goodslist_title_title)
    TextView title;
    @BindView(R.id.zhifubao_name)
    EditText zhifubaoname;
    @BindView(R.id.zhifubao_account)
    EditText zhifubaoaccount;
    @BindView(R.id.zhifubao_phone)
    TextView phone;
    @BindView(R.id.zhifubao_code)
    EditText code;
    @BindView(R.id.zhifubao_vaildate_codebutton)
    Button codebutton;
    @BindView(R.id.zhifubao_activity_submint)
    Button submint;
    @BindView(R.id.zhifubao_available_result)
    TextView available;
    /**
     * Stream of remaining seconds started by each accepted click on the code button; it is kept so
     * setCodeDate can subscribe to it again.
     */
    private Observable<Long> mObservableCountTime;
    private Disposable mDisposable;
    private Consumer<Long> mConsumerCountTime;
    private static final long MAX_COUNT_TIME = 60;
    UserBean user;
     IDataStorage dataStorage ;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.personal_zhifubao_activity);
        ARouter.getInstance().inject(this);
        StatusBarUtil.setStatusTextColor(true,this);
        unbinder = ButterKnife.bind(this);
        AlexStatusBarUtils.setTranslucentForImageViewInFragment(this, 0);
        title.setText("绑定支付宝");
        // Runs before the stored name and account are written into the fields, so the setText
        // calls below re-run the submit-button check.
        bindViewByRxBinding();
        dataStorage = DataStorageFactory.getInstance(this, 0);
        // Loads stored users whose isLogin is "1"; at least one must exist, and the first match is
        // used for the whole screen.
        List<UserBean> list = dataStorage.load(UserBean.class, new Condition<UserBean>() {
            @Override
            public boolean satisfy(UserBean o) {
                return o.isLogin.equals("1");
            }
        });
        user = list.get(0);

        // Masks characters 3 to 6 of the mobile number, e.g. "12345678901" becomes "123****8901";
        // the mobile must have at least three characters or replace throws.
        phone.setText(new StringBuilder(user.mobile).replace(3, 7, "****").toString());
        zhifubaoname.setText(user.aliname);
        zhifubaoaccount.setText(user.aliaccount);
        initView();
    }

    public void initView() {
        // Builds a new component on each call and sets the presenter field; the presenter receives
        // this activity as its view.
        DaggerZhifubaoFragmentComponent.builder()
                .appComponent(getAppComponent())
                .zhifubaoPresenterModule(new ZhifubaoPresenterModule(this))
                .build()
                .inject(this);
    }
    private void bindViewByRxBinding() {

        Observable<CharSequence> ObservableZhifubaoname = RxTextView.textChanges(zhifubaoname);
        Observable<CharSequence> ObservableZhifubaoaccount = RxTextView.textChanges(zhifubaoaccount);
        // combineLatest emits only after both fields have emitted, and textChanges emits the
        // current text on subscribe. The button state is therefore set at once and again on every
        // edit: enabled and opaque only when both fields are non-empty, otherwise disabled at 30%
        // opacity.
        Observable
                .combineLatest(ObservableZhifubaoname,ObservableZhifubaoaccount, new BiFunction<CharSequence, CharSequence, Boolean>() {
                    @Override
                    public Boolean apply(CharSequence zhifubaoname, CharSequence zhifubaoaccount) throws Exception {
                        return isInvacodeValid(zhifubaoname.toString())&&isInvacodeValid(zhifubaoaccount.toString());
                    }
                }).subscribe(s -> {
            submint.setEnabled(s);
            submint.setAlpha(s ? 1f : 0.3f);
        });
        // Clicks within one second of an accepted click are dropped. Listening starts on the main
        // thread, as view listeners require. The countdown ticks on an io thread, so values are
        // moved back to the main thread before the consumer touches the button.
        mObservableCountTime = RxView
                .clicks(codebutton)
                .throttleFirst(1, TimeUnit.SECONDS)
                .subscribeOn(AndroidSchedulers.mainThread())
                .flatMap(new Function<Object, ObservableSource<Long>>() {
                    @Override
                    public ObservableSource<Long> apply(Object o) throws Exception {
                        // Disabling the button first means no further click can start a second
                        // countdown while this one runs.
                        RxView.enabled(codebutton).accept(false);
                        RxTextView.color(codebutton).accept(Color.parseColor("#ff2d55"));
                        // The code request is sent with the stored mobile as soon as the click is
                        // accepted; its reply arrives in setCodeDate while the countdown runs.
                        presenter.getCodeDate(user.mobile);
                        // emits the remaining seconds once per second
                        return Observable
                                .interval(1, TimeUnit.SECONDS, Schedulers.io())
                                .take(MAX_COUNT_TIME)
                                .map(new Function<Long, Long>() {
                                    @Override
                                    public Long apply(Long aLong) throws Exception {
                                        // Tick n, starting at 0, maps to 60 - (n + 1). The button
                                        // shows 59 one second after the click and reaches 0 after
                                        // 60 seconds, when take ends the inner stream.
                                        return MAX_COUNT_TIME - (aLong + 1);
                                    }
                                });
                    }
                })
                .observeOn(AndroidSchedulers.mainThread());
        mConsumerCountTime = new Consumer<Long>() {
            @Override
            public void accept(Long aLong) throws Exception {

                // Zero is the last value: it re-enables the button and restores its label. Any
                // other value shows the seconds left.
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


    /***
     * 验证手机号码
     */
    private boolean isPhoneValid(String phone) {
        return phone.length()==11;
    }

    /***
     * 验证验证码
     */
    private boolean isCodeValid(String code) {
        return code.length()==6;
    }
    /***
     * 验证密码
     */
    private boolean isPasswordValid(String password) {
        return password.length()>6&&password.length()<16;
    }
    /***
     * 验证邀请码
     */
    private boolean isInvacodeValid(String invacode) {
        // Used for both the name and the account: any non-empty string passes, including one of
        // only spaces.
        return invacode.length()>0;
    }
    @OnClick(R.id.slist_goodslist_title_back)
    public void back(){
        finish();
    }
    @OnClick(R.id.zhifubao_activity_submint)
    public void submint(){

        // Sends the typed name, account and code with the stored user's id and mobile; the reply
        // arrives in setZhifubaoAccountResult.
        presenter.zhifubaoAccount(user.id,user.mobile,zhifubaoname.getText().toString(),zhifubaoaccount.getText().toString(),code.getText().toString());
    }
    @Override
    protected void onDestroy() {
        super.onDestroy();
       // Stops the countdown and click listening; onCreate always sets mDisposable, so it is
       // non-null here.
       mDisposable.dispose();
    }
    @Override
    public void setZhifubaoAccountResult(CheckResultBean result) {
            // On statecode "0" the returned user is marked logged in, saved with "1" as the second
            // argument, and the screen closes. Any other code shows the reply's info text and
            // leaves the screen open.
            if (result.statecode.equals("0")){
                result.user.isLogin = "1";
                dataStorage.storeOrUpdate(result.user,"1");
                finish();
            } else {
           available.setText(result.info);
        }
    }
    @Override
    public void setCodeDate(CheckResultBean result) {
        available.setText(result.info);
        // On any statecode other than "0", the countdown is cancelled and the button reset at
        // once, so the user can ask again without waiting.
        if (!result.statecode.equals("0")){

            try {
                // Disposing also removes the click listener, which is why a fresh subscription is
                // made below.
                mDisposable.dispose();
                RxView.enabled(codebutton).accept(true);
                RxTextView.text(codebutton).accept("获取验证码");
                // listen for clicks on the code button again
                mDisposable = mObservableCountTime.subscribe(mConsumerCountTime);
            }
            catch (Exception e){
                e.printStackTrace();
            }

        }
    }

}
