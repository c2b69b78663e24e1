/*
 * Shows the screen that confirms the current phone number with a verification code before it is
 * changed. onCreate binds views, wires the Rx streams, loads the logged-in UserBean from local
 * storage and then injects the presenter. Clicking the code button asks the presenter for a code
 * and starts a 60-second countdown. Submitting sends the typed code, and the presenter answers
 * through setCodeDate or setValiCodeResult, where success opens PhoneActivity.
 */
package com.melsalix.qudaoge.composition.main.personal.phonevaildate;

import android.content.Intent;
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
import com.melsalix.qudaoge.composition.main.personal.phone.PhoneActivity;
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

public class PhoneVaildateActivity extends BaseActivity implements PhoneVaildateContract.View {


    IDataStorage dataStorage;
    /**
     * Static reference set in onCreate; onDestroy clears it only while it still refers to this
     * activity.
     */
    public static PhoneVaildateActivity instance =null;
    @BindView(R.id.slist_goodslist_title_title)
    TextView title;
    @BindView(R.id.phone_old_phone)
    TextView oldphoe;
    @BindView(R.id.phone_vaildate_code)
    EditText code;
    @BindView(R.id.phone_vaildate_codebutton)
    Button codebutton;
    @BindView(R.id.phone_activity_submint)
    Button submint;
    @BindView(R.id.phone_vaildate_available_result)
    TextView available;

    @Inject
    PhoneVaildatePresenter presenter;

    UserBean user;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.personal_phone_vaildate_activity);
        instance = this;
        ARouter.getInstance().inject(this);
        StatusBarUtil.setStatusTextColor(true,this);
        // Views must be bound before the title text and the Rx bindings below touch them,
        // otherwise those fields are still null.
        unbinder=ButterKnife.bind(this);
        AlexStatusBarUtils.setTranslucentForImageViewInFragment(this,0);
        title.setText("修改手机号");
        bindViewByRxBinding();
        dataStorage= DataStorageFactory.getInstance(this,0);
        // Loads every stored UserBean whose isLogin is "1" and takes the first; at least one such
        // record must exist, or get(0) throws.
        List<UserBean>dataList=dataStorage.load(UserBean.class, new Condition<UserBean>() {
            @Override
            public boolean satisfy(UserBean user) {
                return user.isLogin.equals("1");
            }
        });
        user=dataList.get(0);
        // Masks characters 3 to 6 of the number, e.g. 12345678901 becomes 123****8901.
        oldphoe.setText(new StringBuilder(user.mobile).replace(3,7,"****").toString());
        initView();
    }
    public void initView(){

        // The presenter is injected only here, after bindViewByRxBinding has subscribed; it is
        // first used when a click arrives, so it is in place by then.
        DaggerPhoneVaildateFragmentComponent.builder().appComponent(getAppComponent()).
                phoneVaildatePresenterModule(new PhoneVaildatePresenterModule(this)).build().inject(this);


    }
    private Observable<Long> mObservableCountTime;
    private Disposable mDisposable;
    private Consumer<Long> mConsumerCountTime;
    private static final long MAX_COUNT_TIME = 60L;
    private void bindViewByRxBinding() {
        //验证码
        Observable<CharSequence>ObservableCode=RxTextView.textChanges(code);
        //验证码为6位时才可提交
        Observable
                .combineLatest(ObservableCode,ObservableCode,
                        new BiFunction<CharSequence, CharSequence,
                                Boolean>() {

                            @Override
                            public Boolean apply(CharSequence code,CharSequence sameCode) throws Exception {

                                return isCodeValid(code.toString()) &&

                                        isCodeValid(sameCode.toString());

                            }

                        })
                .subscribe((s) -> {
                    submint.setEnabled(s);
                    submint.setAlpha(s ? 1.0f : 0.3f);});

        //验证码
        mObservableCountTime=RxView.clicks(codebutton).throttleFirst(1,
                TimeUnit.SECONDS)
                .subscribeOn(AndroidSchedulers.mainThread())
                .flatMap(new Function<Object, ObservableSource<Long>>() {
                    @Override
                    public ObservableSource<Long> apply(Object aLong) throws Exception {
                        RxView.enabled(codebutton).accept(false);
                        RxTextView.color(codebutton).accept(Color.parseColor("#ff2d55"));
                        presenter.getCodeDate(user.mobile);
                        // Ticks once a second on the io scheduler, 60 times, mapped to seconds
                        // left: tick 0 gives 59 and tick 59 gives 0, at which point the consumer
                        // restores the button.
                        return Observable.interval(1, TimeUnit.SECONDS, Schedulers.io())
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
                if (aLong == 0) {
                    //重新开启按钮
                    RxView.enabled(codebutton).accept(true);
                    RxTextView.text(codebutton).accept("获取验证码");
                } else {
                    RxTextView.text(codebutton).accept(aLong + "秒后重新获取");
                }
            }
        };
        // Kept so onDestroy can stop the countdown and setCodeDate can restart the chain.
        mDisposable=mObservableCountTime.subscribe(mConsumerCountTime);
    }
    private boolean isCodeValid(String s) {
        return s.length() == 6;
    }
    @OnClick(R.id.slist_goodslist_title_back)
    public void back() {
        finish();
    }
    @OnClick(R.id.phone_activity_submint)
    public void submint(){
        // Sends the stored user's id and mobile along with the typed code; the reply arrives in
        // setValiCodeResult.
        presenter.valiCode(user.id,user.mobile,code.getText().toString());
    }


    @Override
    protected void onDestroy() {
        super.onDestroy();
        mDisposable.dispose();
        if (instance == this) {
            instance = null;
        }
    }
    @Override
    public void setValiCodeResult(CheckResultBean result) {
        // A statecode of "0" counts as success; any other value keeps the user here and shows the
        // server's info text.
        if (result.statecode.equals("0")){
            startActivity(new Intent(this,PhoneActivity.class));
        }
        else{
            available.setText(result.info);
        }
    }

    @Override
    public void setCodeDate(CheckResultBean result) {
        available.setText(result.info);
        //获取失败时停止倒计时并恢复按钮
        if (!result.statecode.equals("0")){
            // Disposing and resubscribing cancels the running countdown and makes the button
            // clickable for another request; the new subscription replaces the old one in
            // mDisposable.
            try {
                mDisposable.dispose();
                RxView.enabled(codebutton).accept(true);
                RxTextView.text(codebutton).accept("获取验证码");
                mDisposable=mObservableCountTime.subscribe(mConsumerCountTime);
            }catch (Exception e){
                e.printStackTrace();
            }
        }
    }
}
