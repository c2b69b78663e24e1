/*
 * Screen for changing the logged-in user's phone number. It loads the stored user flagged as
 * logged in, gets a PhonePresenter through DaggerPhoneFragmentComponent, and reacts to input
 * through Rx streams. Typing an 11-character number asks the presenter whether that number is
 * available. The code button requests a code and starts a 60-second countdown. Submit is enabled
 * only when an 11-character number and a 6-character code are both present. Presenter replies
 * arrive through the PhoneContract.View callbacks, which update the status text, the button states
 * and, on success, the stored user.
 */
package com.melsalix.qudaoge.composition.main.personal.phone;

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
import com.melsalix.qudaoge.composition.main.personal.phonevaildate.PhoneVaildateActivity;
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

public class PhoneActivity extends BaseActivity implements
    PhoneContract.View {

  @BindView(R.id.slist_goodslist_title_title)
  TextView title;
  @BindView(R.id.phone_name)
  EditText phone;
  @BindView(R.id.phone_vaildate_code)
  EditText code;
  @BindView(R.id.phone_vaildate_codebutton)
  Button codebutton;
  @Inject
  PhonePresenter presenter;
  @BindView(R.id.phone_activity_submint)
  Button submint;
  @BindView(R.id.phone_available_result)
  TextView available;
  IDataStorage dataStorage;
  UserBean user;

  @Override
  protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    setContentView(R.layout.personal_phone_activity);
    ARouter.getInstance().inject(this);
    StatusBarUtil.setStatusTextColor(true,this);
    unbinder = ButterKnife.bind(this);
    AlexStatusBarUtils.setTranslucentForImageViewInFragment(this,0);
    title.setText("修改手机号");
    dataStorage = DataStorageFactory.getInstance(this, 0);
    // Precondition: at least one stored UserBean has isLogin "1". With none, list.get(0) throws;
    // with several, the first one is used.
    List<UserBean> list=dataStorage.load(UserBean.class,new Condition<UserBean>() {
      @Override
      public boolean satisfy(UserBean o) {
        return o.isLogin.equals("1");
      }
    });
    user=list.get(0);
    // initView must run before bindViewByRxBinding, because textChanges emits the current text at
    // once and the phone subscriber may call presenter, which inject sets.
    initView();
    bindViewByRxBinding();
  }

  public void initView() {
    DaggerPhoneFragmentComponent.builder()
        .appComponent(getAppComponent())
        .phonePresenterModule(new PhonePresenterModule(this))
        .build().inject(this);
  }

  private static final long MAX_COUNT_TIME = 60L;
  private Observable<Long> mObservableCountTime;
  private Consumer<Long> mConsumerCountTime;
  private Disposable mDisposable;

  private void bindViewByRxBinding() {
    // textChanges emits the current text on subscribe and then every change, so combineLatest
    // produces a value immediately.
    Observable<CharSequence> ObservablePhone = RxTextView.textChanges(phone);
    Observable<CharSequence> ObservableCode = RxTextView.textChanges(code);
    //查询所有的输入框是否符合提交要求
    Observable.combineLatest(ObservablePhone, ObservableCode,
        new BiFunction<CharSequence, CharSequence, Boolean>() {
          @Override
          public Boolean apply(CharSequence phone, CharSequence code) throws Exception {
            return isPhoneValid(phone.toString()) && isCodeValid(code.toString());
          }
        }).subscribe(s -> {
      submint.setEnabled(s);
      submint.setAlpha(s ? 1.0F : 0.3F);
    });

    ObservablePhone
        .map(Object::toString)
        .subscribe(s -> {
          // Only the length is checked, so any 11 characters trigger a lookup. Any other length
          // disables the code button and clears the status text.
          if (isPhoneValid(s)) {
            presenter.getUserAvailable(s);
          } else {
            codebutton.setEnabled(false);
            available.setText("");
          }
        });

    // throttleFirst drops clicks within one second of an accepted one. Each accepted click
    // disables the button, recolors its text and requests a code for the stored user.mobile, not
    // the typed number. It then switches to a countdown.
    mObservableCountTime = RxView.clicks(codebutton).throttleFirst(1, TimeUnit.SECONDS)
        .subscribeOn(AndroidSchedulers.mainThread())
        .flatMap(
            new Function<Object, ObservableSource<Long>>() {
              @Override
              public ObservableSource<Long> apply(Object o) throws Exception {
                RxView.enabled(codebutton).accept(false);
                RxTextView.color(codebutton).accept(Color.parseColor("#ff2d55"));
                presenter.getCodeDate(user.mobile);
                // interval ticks 0..59 on the io scheduler, and take(60) stops after the sixtieth
                // tick. The map turns tick n into 60-(n+1), so the button shows 59 down to 0.
                // observeOn moves these values back to the main thread for the view updates.
                return Observable.interval(1, TimeUnit.SECONDS, Schedulers.io())
                    .take(MAX_COUNT_TIME)
                    .map(
                        new Function<Long, Long>() {
                          @Override
                          public Long apply(Long aLong) throws Exception {
                            return MAX_COUNT_TIME - (aLong + 1);
                          }
                        });
              }
            })
        .observeOn(AndroidSchedulers.mainThread());

    mConsumerCountTime = new Consumer<Long>() {
      @Override
      public void accept(Long aLong) throws Exception {
        // Zero is the last countdown value, reached after 60 seconds, and it restores the button.
        if (aLong == 0) {
          RxView.enabled(codebutton).accept(true);
          RxTextView.text(codebutton).accept("获取验证码");
        } else {
          RxTextView.text(codebutton).accept(aLong + "秒后重新获取");
        }
      }
    };
    // The subscription is kept so that setCodeDate and onDestroy can dispose it.
    mDisposable = mObservableCountTime.subscribe(mConsumerCountTime);
  }

  private boolean isPhoneValid(String code) {
    // Counts characters only; whether they are digits is not checked.
    return code.length() == 11;
  }

  private boolean isCodeValid(String code) {
    return code.length() == 6;
  }

  @OnClick(R.id.slist_goodslist_title_back)
  public void back() {
    finish();
  }

  @OnClick(R.id.phone_activity_submint)
  public void submint() {
    // Sends the stored user's id with the typed number and code; the reply comes back through
    // setUpdatePhoneResult.
    presenter.updatePhone(user.id, phone.getText().toString(), code.getText().toString());
  }

  @Override
  public void setUpdatePhoneResult(CheckResultBean result) {
    // On statecode "0", the returned user is marked logged in and stored under "1".
    // PhoneVaildateActivity is closed if its static instance is set, and this screen finishes. Any
    // other code shows the server's info text.
    if (result.statecode.equals("0")){
      result.user.isLogin="1";
      dataStorage.storeOrUpdate(result.user, "1");
      if (PhoneVaildateActivity.instance != null) {
        PhoneVaildateActivity.instance.finish();
      }
      finish();
    }else {
      available.setText(result.info);
    }
  }

  @Override
  public void setCodeDate(CheckResultBean result) {
    available.setText(result.info);
    // On a failed code request, the running countdown is disposed and replaced by a fresh
    // subscription to the click stream. The button then gets back its enabled state and original
    // label.
    if (!result.statecode.equals("0")){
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
    // endsWith is used, so any statecode ending in "0" counts as available and enables the code
    // button.
    if (result.statecode.endsWith("0")) {
      available.setSelected(true);
      codebutton.setEnabled(true);
    } else {
      available.setSelected(false);
      codebutton.setEnabled(false);
    }

  }

  @Override
  protected void onDestroy() {
    super.onDestroy();
    // Disposes the code-button click and countdown subscription held in mDisposable.
    mDisposable.dispose();
  }
}
