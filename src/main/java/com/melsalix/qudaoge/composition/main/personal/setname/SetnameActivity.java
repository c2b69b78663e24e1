/*
 * Lets the user edit their nickname. On creation it loads the logged-in UserBean and prefills the
 * text field with the stored name. It ties the submit button's enabled state to the field's text,
 * then injects the presenter through DaggerSetnameFragmentComponent. Submitting sends the user id
 * and the new text to presenter.updateUsername. The presenter answers through setUsername: a
 * statecode of "0" saves the new name and closes the screen, and any other code shows the result's
 * info as a toast.
 */
package com.melsalix.qudaoge.composition.main.personal.setname;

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
import com.jakewharton.rxbinding2.widget.RxTextView;
import com.statusbar_alexleo.alexstatusbarutilslib.AlexStatusBarUtils;

import io.reactivex.Observable;
import io.reactivex.functions.BiFunction;

import java.util.List;

import javax.inject.Inject;

import xiaofei.library.datastorage.DataStorageFactory;
import xiaofei.library.datastorage.IDataStorage;
import xiaofei.library.datastorage.util.Condition;

public class SetnameActivity extends BaseActivity implements SetnameContract.View{

    @Inject
    SetnamePresenter presenter;
    @BindView(R.id.setname_name)
     EditText username;
    @BindView(R.id.setname_activity_submint)
    Button submint;
    @BindView(R.id.slist_goodslist_title_title)
    TextView title;
    IDataStorage dataStorage;
    UserBean user;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.personal_setname_activity);
        ARouter.getInstance().inject(this);
        StatusBarUtil.setStatusTextColor(true,this);
        // The bound views are used right after this line, so it must stay ahead of the text and
        // RxBinding setup.
        unbinder = ButterKnife.bind(this);
        AlexStatusBarUtils.setTranslucentForImageViewInFragment(this, 0);
        title.setText("昵称");
        dataStorage = DataStorageFactory.getInstance(this, 0);
        List<UserBean> list = dataStorage.load(UserBean.class, new Condition<UserBean>() {
            @Override
            public boolean satisfy(UserBean o) {
                // Only a record whose isLogin is "1" qualifies.
                return o.isLogin.equals("1");
            }
        });
        // An empty list makes get(0) throw, so this screen needs a logged-in record.
        user = list.get(0);
        username.setText(user.username);
        // Run after the prefill, so the first emitted text already holds the stored name.
        bindViewByRxBinding();
        initView();
    }
    public void initView() {
        // The presenter field stays null until this call; it is passed this activity as the view
        // that receives results.
        DaggerSetnameFragmentComponent.builder()
                .appComponent(getAppComponent())
                .setnamePresenterModule(new SetnamePresenterModule(this))
                .build()
                .inject(this);
    }

    private void bindViewByRxBinding() {
        // textChanges emits the current text when subscribed and then every later change.
        Observable<CharSequence> ObservableUsername = RxTextView.textChanges(username);
        // Both inputs are the same stream, so the result is just isUsernameValid of the current
        // text. An empty field gives false, which disables the button at alpha 0.3; "a" gives
        // true, which enables it at alpha 1.
        Observable.combineLatest(ObservableUsername, ObservableUsername, new BiFunction<CharSequence, CharSequence, Boolean>() {
            @Override
            public Boolean apply(CharSequence name, CharSequence name1) throws Exception {
                return  isUsernameValid(name.toString()) &&isUsernameValid(name.toString()) ;
            }
        }).subscribe(s -> {
            submint.setEnabled(s);
            submint.setAlpha(s ? 1 : 0.3f);
        });
    }
    /**
     * Any text of length one or more passes, including a single space.
     */
    private boolean isUsernameValid(String phone) {
        return phone.length() > 0;
    }

    @OnClick(R.id.slist_goodslist_title_back)
    public void back(){
        finish();
    }

    @OnClick(R.id.setname_activity_submint)
    public void submint(){
        // The user id comes from the record loaded in onCreate, and the text is read at the moment
        // of the click.
        presenter.updateUsername(user.id,username.getText().toString());
    }

    @Override
    public void setUsername(CheckResultBean result) {
        // Only statecode "0" updates anything; any other value shows info and leaves the screen
        // open.
        if(result.statecode.equals("0")){
            // The name is taken from the server's result, not from the edited field.
            user.username = result.user.username;
            // Saved before finish() so the stored record holds the new name once the screen
            // closes.
            dataStorage.storeOrUpdate(user,"1");
            finish();
        }
        else{
            showShortToast(result.info);
        }
    }
}
