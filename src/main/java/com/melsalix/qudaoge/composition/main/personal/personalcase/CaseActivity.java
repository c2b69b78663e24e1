/*
 * Screen for withdrawing an amount from the logged-in user's balance. It loads the stored user
 * whose isLogin is "1", shows the masked phone, the account name and a balance hint, and enables
 * submit only while the code, account name and amount all pass validation. Pressing the code
 * button asks the presenter for a verification code and starts a 60-second countdown; submit sends
 * id, amount, code and password to CasePresenter. The presenter answers through setCodeDate and
 * setCaseMoneyResult, which show the server's info text, restart the countdown when a code request
 * fails, and on success store the returned user as logged in and close the screen.
 */
package com.melsalix.qudaoge.composition.main.personal.personalcase;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.melsalix.common.base.BaseActivity;
import com.melsalix.qudaoge.R;
import com.melsalix.qudaoge.composition.main.personal.zhifub.ZhifubaoActivity;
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
import io.reactivex.functions.Consumer;
import io.reactivex.functions.Function;
import io.reactivex.functions.Function3;
import io.reactivex.schedulers.Schedulers;

import java.util.List;
import java.util.concurrent.TimeUnit;

import javax.inject.Inject;

import xiaofei.library.datastorage.DataStorageFactory;
import xiaofei.library.datastorage.IDataStorage;
import xiaofei.library.datastorage.util.Condition;

@Route(path = "/com/CaseActivity")
public class CaseActivity extends BaseActivity implements CaseContract.View {
    @BindView(R.id.slist_goodslist_title_title)
    TextView title;
    @BindView(R.id.case_account)
    TextView zhifubaoname;
    @BindView(R.id.case_phone)
    TextView phone;
    @BindView(R.id.case_money)
    EditText money;
    @BindView(R.id.case_code)
    EditText code;
    @BindView(R.id.case_password)
    EditText password;
    @BindView(R.id.case_vaildate_codebutton)
    Button codebutton;
    @BindView(R.id.case_activity_submint)
    Button submint;
    /**
     * Shared message line: the minimum-amount notice, the code reply's info and a failed
     * withdrawal's info each overwrite what was shown before.
     */
    @BindView(R.id.case_available_result)
    TextView available;
    /**
     * Opened in onCreate and again in onStart; setCaseMoneyResult writes the returned user through
     * it.
     */
    IDataStorage dataStorage;
    /**
     * First stored user whose isLogin is "1", reloaded on every onStart; its mobile, id and
     * balance feed the code request, the submit call and the amount checks.
     */
    UserBean user;
    /**
     * Set by initView through the component, so it stays null until onCreate reaches initView.
     */
    @Inject
    CasePresenter presenter;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.personal_case_activity);
        ARouter.getInstance().inject(this);
        StatusBarUtil.setStatusTextColor(true, this);
        // Views must be bound before bindViewByRxBinding and the setText calls below use them.
        unbinder = ButterKnife.bind(this);
            /*透明状态栏*/
        AlexStatusBarUtils.setTranslucentForImageViewInFragment(this,0);
        title.setText("佣金提现");
        // Subscribes before user is loaded; while the amount field is empty, isMoneyValid returns
        // before it reads user.balance, which is still null at this point.
        bindViewByRxBinding();
        dataStorage = DataStorageFactory.getInstance(CaseActivity.this, 0);
        List<UserBean> list = dataStorage.load(UserBean.class, new Condition<UserBean>() {
            @Override
            public boolean satisfy(UserBean o) {
                return o.isLogin.equals("1");
            }
        });
        // Requires at least one logged-in user; with an empty list this get throws
        // IndexOutOfBoundsException.
        user = list.get(0);
        // Replaces characters 3 to 6 with four stars, so "12345678901" becomes "123****8901".
        phone.setText( new StringBuilder(user.mobile).replace(3,7,"****").toString());
        zhifubaoname.setText(user.aliname);
        // A balance above 20 is shown as the upper bound; at 20 or below the minimum is shown, so
        // a balance of "20" gets the minimum hint because the comparison is strict.
        if(Float.parseFloat(user.balance)>20){
            money.setHint("本次最多可提现"+user.balance+"元");
        }else {
            money.setHint("最少提现20元");
        }
        // Must run before any code-button click or submit, since both call presenter.
        initView ();

    }

    /**
     * Builds the component with this activity as the CaseContract.View and fills presenter.
     */
    public void initView() {
        DaggerCaseFragmentComponent.builder().appComponent(getAppComponent())
                .casePresenterModule(new CasePresenterModule(this)).build().inject(this);
    }
    /**
     * Kept so setCodeDate can subscribe to the same click-driven countdown again after a failed
     * request.
     */
    private Observable<Long> mObservableCountTime;
    /**
     * The one active click and countdown subscription; disposed in onDestroy and replaced in
     * setCodeDate.
     */
    private Disposable mDisposable;
    private Consumer<Long> mConsumerCountTime;
    /**
     * Countdown length in seconds, which is also the number of ticks taken.
     */
    private static final long MAX_COUNT_TIME = 60;

    private void bindViewByRxBinding() {
        Observable<CharSequence> ObservableCode = RxTextView.textChanges(code);
        Observable<CharSequence> ObservableZhifubaoname = RxTextView.textChanges(zhifubaoname);
        Observable<CharSequence> ObservableMoney = RxTextView.textChanges(money);
        // combineLatest waits until each of the three text streams has emitted once, then
        // recomputes on any change, so submit always reflects all three fields together.
        Observable.combineLatest(ObservableCode, ObservableZhifubaoname, ObservableMoney, new Function3<CharSequence, CharSequence, CharSequence, Boolean>() {
            @Override
            public Boolean apply( CharSequence code, CharSequence zhifubaoname, CharSequence money) throws Exception {
                // The account-name check only requires non-empty text.
                return isCodeValid(code.toString()) && isInvacodeValid(zhifubaoname.toString()) && isMoneyValid(money.toString());
            }
        }).subscribe(s -> {
            submint.setEnabled(s);
            // The disabled state is shown at 30 percent opacity.
            submint.setAlpha(s ? 1.0f : 0.3f);
        });
        // Shows the minimum-amount notice whenever the amount fails isMoneyValid, including when
        // it exceeds the balance.
        ObservableMoney.map(CharSequence::toString).subscribe(s -> {
            if (isMoneyValid(s)) {
                available.setText("");
            } else {
                available.setText("最低提现20");
            }
        });

        // throttleFirst keeps only the first click in each second, so a double tap starts one
        // request and one countdown.
        mObservableCountTime = RxView.clicks(codebutton)
                .throttleFirst(1, TimeUnit.SECONDS)
                .subscribeOn(AndroidSchedulers.mainThread())
                .flatMap(new Function<Object, ObservableSource<Long>>() {

                    @Override
                    public ObservableSource<Long> apply(Object o) throws Exception {
                        // The button is disabled before the countdown starts, so further clicks
                        // are ignored until the tick at zero re-enables it.
                        RxView.enabled(codebutton).accept(false);
                        RxTextView.color(codebutton).accept(Color.parseColor("#ff2d55"));
                        // Fired once per accepted click; the reply arrives later through
                        // setCodeDate.
                        presenter.getCodeDate(user.mobile);
                        // Ticks come on the io scheduler; the observeOn below moves them to the
                        // main thread before the consumer changes the button.
                        return Observable.interval(1, TimeUnit.SECONDS, Schedulers.io())
                                .take(MAX_COUNT_TIME)
                                .map(new Function<Long, Long>() {
                                    @Override
                                    public Long apply(Long aLong) throws Exception {
                                        // Ticks 0 to 59 become 59 to 0: tick 0 gives 60 - 1 = 59
                                        // and tick 59 gives 0, so the last value arrives after 60
                                        // seconds.
                                        return MAX_COUNT_TIME - (aLong + 1);
                                    }
                                });
                    }
                })
                .observeOn(AndroidSchedulers.mainThread());

        mConsumerCountTime = new Consumer<Long>() {
            @Override
            public void accept(Long aLong) throws Exception {
                // Zero is the final tick; it restores the label and makes the button clickable
                // again.
                if (aLong == 0) {
                    RxView.enabled(codebutton).accept(true);
                    RxTextView.text(codebutton).accept("获取验证码");
                } else {
                    RxTextView.text(codebutton).accept(aLong + "秒后重新获取");
                }
            }
        };

        // Subscribing here is what starts listening for code-button clicks.
        mDisposable = mObservableCountTime.subscribe(mConsumerCountTime);

    }


    private boolean isPhoneValid(String phone) {
        return phone.length() == 11;
    }

    private boolean isCodeValid(String code) {
        return code.length() == 6;
    }

    private boolean isPasswordValid(String password) {
        return password.length() >= 6 && password.length() <= 16;
    }

    private boolean isInvacodeValid(String invacode) {
        return invacode.length() > 0;
    }
    private boolean isMoneyValid(String money) {
        // The amount must be non-empty, at least 20 and no more than balance. With balance "50",
        // 20 and 50 pass but 50.01 fails. Text that does not parse as a number fails.
        try {
            // Balance is parsed on every call, so a non-numeric user.balance also lands in the
            // catch and the amount fails.
            return money.length() > 0&&Float.parseFloat(money)<=Float.parseFloat(user.balance)&& Float.parseFloat(money)>=20;
        } catch (NumberFormatException e) {
            return false;
        }
    }

    @OnClick(R.id.slist_goodslist_title_back)
    public void back(){
        finish();
    }
    @OnClick(R.id.case_ali_account)
    public void account(){
        Intent intent = new Intent(CaseActivity.this,ZhifubaoActivity.class);
        startActivity(intent);
    }
    @OnClick(R.id.case_activity_submint)
    public void submint(){
        // Sends the raw texts of the amount, code and password fields with the stored user's id;
        // the outcome comes back through setCaseMoneyResult.
        presenter.caseMoney(user.id,money.getText().toString(),code.getText().toString(),password.getText().toString());
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Ends the click subscription together with any countdown still ticking on the io
        // scheduler.
        mDisposable.dispose();
    }

    @Override
    public void setCaseMoneyResult(CheckResultBean result) {
      // Statecode "0" means success: the returned user is marked logged in and stored before the
      // screen closes, so the next load finds it; any other code shows the server's info.
      if(result.statecode.equals("0")){
          result.user.isLogin = "1";
          dataStorage.storeOrUpdate(result.user,"1");
          finish();
      }else {
          available.setText(result.info);
      }
    }


    @Override
    public void setCodeDate(CheckResultBean result) {
        // The server's info text is shown whatever the outcome.
        available.setText(result.info);
        // On failure the running countdown is dropped and the button reset at once instead of
        // waiting out the 60 seconds.
        if(!result.statecode.equals("0")){
            try{
                // Disposing also ends click listening, which is why the stream is subscribed again
                // below.
                mDisposable.dispose();
                RxView.enabled(codebutton).accept(true);
                RxTextView.text(codebutton).accept("获取验证码");
                // listen for clicks again so the code can be requested once more
                mDisposable = mObservableCountTime.subscribe(mConsumerCountTime);
            }catch (Exception e){
                e.printStackTrace();
            }
        }
    }

    @Override
    protected void onStart() {
        super.onStart();
        // Reloads the user each time the screen comes back to the front, so an account name
        // changed on the screen that account() opens shows up; the phone and balance hint set in
        // onCreate are not refreshed.
        dataStorage = DataStorageFactory.getInstance(CaseActivity.this, 0);
        List<UserBean> list = dataStorage.load(UserBean.class, new Condition<UserBean>() {
            @Override
            public boolean satisfy(UserBean o) {
                return o.isLogin.equals("1");
            }
        });
        user = list.get(0);
        zhifubaoname.setText(user.aliname);
    }
}
