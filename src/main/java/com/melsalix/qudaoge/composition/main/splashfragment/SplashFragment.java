/*
 * Runs the launch splash screen: unless MainActivity.instance is already set, it checks whether to
 * show the guide, injects the presenter, starts a three-second countdown and, when online, asks
 * the presenter for an advertising image. It leaves for MainActivity when the countdown ends, when
 * the skip area is tapped, when no ad data arrives, or after the third tick with no network.
 * Tapping the ad instead opens MainActivity with the ad's type and URL. Those skip, ad, no-data
 * and offline exits clear continueCount so the countdown's completion does not navigate a second
 * time. A push message body can also redirect straight to MainActivity.
 */
package com.melsalix.qudaoge.composition.main.splashfragment;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.util.Log;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.alibaba.android.arouter.launcher.ARouter;
import com.facebook.drawee.view.SimpleDraweeView;
import com.melsalix.common.AppComponent;
import com.melsalix.common.GlobalAppComponent;
import com.melsalix.qudaoge.MyApplication;
import com.melsalix.qudaoge.R;
import com.melsalix.qudaoge.composition.main.GuideActivity;
import com.melsalix.qudaoge.composition.main.MainActivity;
import com.melsalix.qudaoge.entities.SplashBean;
import com.melsalix.qudaoge.util.NetUtils;
import com.melsalix.qudaoge.util.PrefUtils;
import com.melsalix.qudaoge.util.StatusBarUtil;
import com.statusbar_alexleo.alexstatusbarutilslib.AlexStatusBarUtils;
import com.umeng.message.UmengNotifyClickActivity;

import io.reactivex.Flowable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Action;
import io.reactivex.functions.Consumer;

import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.TimeUnit;

import javax.inject.Inject;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 功能：闪屏界面
 */
public class SplashFragment extends UmengNotifyClickActivity implements SplashContract.View{
    @Inject
    SplashPresenter presenter;

    @BindView(R.id.iv_advertising)
    SimpleDraweeView ivAdvertising;

    @BindView(R.id.layout_skip)
    LinearLayout layoutSkip;

    @BindView(R.id.tv_second)
    TextView tvSecond;

    /**
     * The last splash data from the presenter; it stays null until the data arrives, and the ad
     * tap is ignored while it is null.
     */
    SplashBean splash;

    /**
     * Ticks seen so far, counted by countNum.
     */
    int timeCount=0 ;
    /**
     * Cleared by the skip, ad, no-data and offline exits so that the countdown completion handler
     * skips its own navigation.
     */
    boolean continueCount =true;
    private int initTimeCount;
    private Disposable mDisposable;

    protected Unbinder unbinder;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.splash_fragment);

        ARouter.getInstance().inject(this);
        StatusBarUtil.setStatusTextColor(false, this);
        // Countdown length in seconds; it must be set before initView, which reads it to size the
        // timer.
        initTimeCount=3;
        unbinder = ButterKnife.bind(this);
        AlexStatusBarUtils.setTranslucentForImageViewInFragment(this, 0);
        // When MainActivity.instance is already set, the splash work is skipped and toNextActivity
        // only forwards or finishes.
        if (MainActivity.instance == null) {
            checkFirst();
            initView();
            // When offline, no request is made and the countdown alone leads on.
            if (NetUtils.isConnected(this)) {
                presenter.getSplashData();
            }
        }else {
            toNextActivity();
        }
    }

    @Override
    public void onMessage(Intent intent) {
        super.onMessage(intent);
        // The body extra is JSON, and its extra field, when non-empty, is passed to MainActivity
        // in the openactivity bundle as pushcustom, the same shape toOpenActivity builds. A
        // missing field makes getString throw, and that exception is caught and only logged.
        if(intent != null && intent.getStringExtra("body") != null) {
            try {
                JSONObject json = new JSONObject(intent.getStringExtra("body"));
                if(json.getString("extra") != null && !json.getString("extra").equals("")) {
                    Log.e("extra",json.getString("extra"));
                    Intent intentactivity = new Intent(this,MainActivity.class);
                    Bundle bundle=new Bundle();
                    bundle.putString("pushcustom",json.getString("extra"));
                    intentactivity.putExtra("openactivity",bundle);
                    Log.e("openactivity",bundle.getString("pushcustom"));
                    startActivity(intentactivity);
                    finish();
                }
            } catch (JSONException e) {
                e.printStackTrace();
            }

        }
    }

    private void checkFirst() {
        // Reads the flag with a default of false, so until it is saved as true, every launch opens
        // GuideActivity.
        boolean isFirst = PrefUtils.getBoolean(MyApplication.getContext(),"is_user_guide_showed",false);
        if(!isFirst){
            startActivity(new Intent(this, GuideActivity.class));
            finish();
        }

    }

    protected AppComponent getAppComponent() {
        return GlobalAppComponent.getAppComponent();
    }
    /**
     * 初始化数据.
     */
    public void initView( ) {
        // Injection must run before presenter.getSplashData in onCreate, because it is what sets
        // the presenter field.
        DaggerSplashFragmentComponent.builder()
                .appComponent(getAppComponent())
                .splashPresenterModule(new SplashPresenterModule(this))
                .build()
                .inject(SplashFragment.this);

        // Emits 0, 1 and 2 at 0 s, 1 s and 2 s, then completes, so with initTimeCount 3 the label
        // reads 3跳过, then 2跳过, then 1跳过.
        mDisposable = Flowable.intervalRange(
                0,
                initTimeCount,
                0,
                1,
                TimeUnit.SECONDS)
                .observeOn(AndroidSchedulers.mainThread())
                .doOnNext(new Consumer<Long>() {
                    @Override
                    public void accept(Long aLong) throws Exception {
                        countNum();
                        tvSecond.setText(String.valueOf(initTimeCount - aLong)+"跳过");
                    }
                })
                .doOnComplete(new Action() {
                    // Navigates only if none of the early exits has cleared continueCount.
                    @Override
                    public void run() throws Exception {// 如果倒计时正常结束
                        if (continueCount) {
                            toNextActivity();
                            finish();
                        }
                    }
                }).subscribe();
    }

    /**
     * 计时器方法
     */
    private int countNum() {
        timeCount ++;
        // On the third tick (timeCount 3) with no network, leaves at once and clears continueCount
        // so the completion handler does nothing more.
        if (timeCount == 3 && !NetUtils.isConnected(SplashFragment.this)) {
            continueCount = false;
            toNextActivity();
            finish();
        }
        return timeCount;
    }
    /**
     * 跳转下一个页面
     */
    public void  toNextActivity() {
         // Forwards an openapp bundle from the launching intent to MainActivity as openactivity.
         // Otherwise, if MainActivity.instance is set, it only closes, and if not, it starts
         // MainActivity plainly.
         if(getIntent().getBundleExtra("openapp")!=null){
             Intent intent = new Intent(this, MainActivity.class);
             intent.putExtra("openactivity",getIntent().getBundleExtra("openapp"));
             startActivity(intent);
             finish();
         }else if(MainActivity.instance!=null){
            finish();
         } else{
             Intent intent = new Intent(this, MainActivity.class);
             startActivity(intent);
             finish();
         }
    }

    @Override
    public void setSplashData(SplashBean splash) {
        // A null result counts as no ad and leaves early; otherwise the image and the skip area
        // are shown.
        if (splash==null){
            continueCount = false;
            toNextActivity();
            finish();
        }else {
            this.splash = splash;
            Log.e("imageUrl",splash.imageUrl);
            ivAdvertising.setImageURI(splash.imageUrl);
            ivAdvertising.setVisibility(View.VISIBLE);
            layoutSkip.setVisibility(View.VISIBLE);
        }
    }

    @OnClick({R.id.iv_advertising, R.id.layout_skip})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.iv_advertising:
                // With no data or an empty type, the tap does nothing and the countdown goes on.
                if (splash==null||splash.type.equals("")){

                }else {
                    continueCount = false;

                    toOpenActivity();
                    finish();
                }

                break;
            case R.id.layout_skip:
                continueCount = false;
                toNextActivity();
                finish();
                break;

        }
    }

    /**
     *  跳转指定页面
     */
    public void  toOpenActivity() {
        // Packs the ad's type and parameters as JSON keys type and clickUrl into pushcustom; the
        // caller finishes this screen.
        Intent intent = new Intent(this, MainActivity.class);
        Map<String, String> map = new HashMap<String, String>();
        map.put("type",splash.type);
        map.put("clickUrl", splash.parameters);
        JSONObject jsonObj = new JSONObject(map);
        System.out.println(jsonObj.toString());
        Bundle bundle = new Bundle();
        bundle.putString("pushcustom", jsonObj.toString());
        intent.putExtra("openactivity",bundle);
        startActivity(intent);
    }
    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Disposing the timer stops the tick and completion callbacks from touching views after
        // unbind or starting activities after destroy, and the presenter's request is cancelled as
        // well.
        if(mDisposable!=null){
            mDisposable.dispose();
        }
        if (presenter!=null) {
            presenter.closeDisposable();
        }
        if(unbinder!=null){
            unbinder.unbind();
        }
    }
}
