/*
 * Hosts the app's main screen. It records itself in GlobalParams.CONTEXT, locks the screen to
 * portrait and styles the system bars. It registers TitleManager and BottomManager as observers of
 * MiddleManager, hands MiddleManager the middle container, and shows Home with first=1. The back
 * key first asks MiddleManager to step back a screen; only when that returns false does a second
 * press within two seconds close the app.
 */
package com.melsalix.qudaoge;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.pm.ActivityInfo;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.Window;
import android.view.WindowManager;
import android.widget.RelativeLayout;

import com.melsalix.qudaoge.util.PromptManager;
import com.melsalix.qudaoge.view.Home;
import com.melsalix.qudaoge.view.manager.BottomManager;
import com.melsalix.qudaoge.view.manager.MiddleManager;
import com.melsalix.qudaoge.view.manager.TitleManager;
import com.readystatesoftware.systembartint.SystemBarTintManager;

public class MainActivity extends Activity {

	private RelativeLayout middle;
	private long exitTime = 0;
	public static MainActivity instance = null;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_main);
		GlobalParams.CONTEXT = this;
		instance = this;
		setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT); //竖屏
		getWindow()
				.addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
		getWindow().addFlags(
				WindowManager.LayoutParams.FLAG_TRANSLUCENT_NAVIGATION);
		initSystemBar(this);
		init();
	}

	/**
	 * 初始化
	 */
	private void init() {
		middle = (RelativeLayout) findViewById(R.id.tb_middle);

		TitleManager.getInstance().initView(this);
		// Both managers are registered as observers before the middle container is set and the
		// first screen is shown below.
		MiddleManager.getInstance().addObserver(TitleManager.getInstance());

		BottomManager.getInstrance().initView(this);
		MiddleManager.getInstance().addObserver(BottomManager.getInstrance());

		MiddleManager.getInstance().setMiddle(middle);
		Bundle bundle = new Bundle();
		// Home receives first=1 in its bundle on this initial display.
		bundle.putInt("first", 1);
		MiddleManager.getInstance().changeUINoCreate(Home.class, bundle);

	}

	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		boolean handle = false;
		if (keyCode == KeyEvent.KEYCODE_BACK && event.getAction() == KeyEvent.ACTION_DOWN) {
			boolean result = MiddleManager.getInstance().goBack();
			if (!result) {
				// exitTime starts at 0, so the first press always shows the toast. For example,
				// pressing at time t sets exitTime to t. A press at t+1500 ms is within 2000 ms
				// and exits, while a press at t+2500 ms shows the toast again and resets the
				// timer.
				if ((System.currentTimeMillis() - exitTime) > 2000) {
					PromptManager.showToast(getApplicationContext(),
							"再按一次返回键退出渠道鸽");
					exitTime = System.currentTimeMillis();
				} else {
					finish();
					// After finish(), System.exit(0) ends the whole process, not only this
					// activity.
					System.exit(0);
				}
			}
		} else {
			// Keys other than a back-key press go to the default handling, and its return value is
			// passed on.
			handle = super.onKeyDown(keyCode, event);
		}
		return handle;
	}

	/**
	 * Same as LoginActivity.initSystemBar: a translucent status bar on KitKat and newer, then a
	 * tint from the jbshape drawable.
	 */
	public static void initSystemBar(Activity activity) {
		if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.KITKAT) {
			setTranslucentStatus(activity, true);
		}
		SystemBarTintManager tintManager = new SystemBarTintManager(activity);
		tintManager.setStatusBarTintEnabled(true);
		tintManager.setStatusBarTintResource(R.drawable.jbshape);
	}

	@SuppressLint("InlinedApi")
	private static void setTranslucentStatus(Activity activity, boolean on) {
		Window win = activity.getWindow();
		WindowManager.LayoutParams winParams = win.getAttributes();
		final int bits = WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS;
		if (on) {
			winParams.flags |= bits;
		} else {
			winParams.flags &= ~bits;
		}
		win.setAttributes(winParams);
	}
}
