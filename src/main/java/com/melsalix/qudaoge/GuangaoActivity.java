/*
 * Runs the launch screen. In portrait mode it asks for external storage access if write permission
 * is missing, then fades the root layout in over two seconds. When the fade ends, it starts
 * MainActivity and closes itself.
 */
package com.melsalix.qudaoge;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.support.v4.app.ActivityCompat;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;
import android.view.animation.AnimationSet;
import android.widget.RelativeLayout;

public class GuangaoActivity extends Activity{

	RelativeLayout rlRoot;

	/**
	 * onCreate sets this to the most recently created instance, and nothing in this class clears
	 * it.
	 */
	public static GuangaoActivity instance = null;

	private Context context = this;

	private static final int REQUEST_EXTERNAL_STORAGE = 1;
	private static String[] PERMISSIONS_STORAGE = {
			Manifest.permission.READ_EXTERNAL_STORAGE,
			Manifest.permission.WRITE_EXTERNAL_STORAGE
	};

	private String downloadPath = "http://www.app-server.example/index.php?s=/App/";
	private String appVsrsion = "Index/updateApk";

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_guangao);
		setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT); //竖屏
		instance = this;

		rlRoot = (RelativeLayout) findViewById(R.id.rl_root);
		Activity activity = (Activity)context ;
		// The permission request is asynchronous, so the animation below starts without waiting
		// for the user's answer.
		verifyStoragePermissions(activity);

		startAnim();
	}


	/**
	 * The dialog appears only when write permission is not granted. It then asks for both the read
	 * and the write permission together, using request code 1.
	 */
	public static void verifyStoragePermissions(Activity activity) {
		// Check if we have write permission
		int permission = ActivityCompat.checkSelfPermission(activity, Manifest.permission.WRITE_EXTERNAL_STORAGE);
		if (permission != PackageManager.PERMISSION_GRANTED) {
			// We don't have permission so prompt the user
			ActivityCompat.requestPermissions(
					activity,
					PERMISSIONS_STORAGE,
					REQUEST_EXTERNAL_STORAGE
			);
		}
	}

	/**
	 * 渐变展示启动屏
	 */
	private void startAnim() {
		AnimationSet set = new AnimationSet(false);

		AlphaAnimation alphaAnimation = new AlphaAnimation(0, 1);
		alphaAnimation.setDuration(2000);
		// Fill-after keeps the view at full opacity once the fade ends, so it does not snap back
		// to transparent.
		alphaAnimation.setFillAfter(true);
		set.addAnimation(alphaAnimation);
		set.setAnimationListener(new Animation.AnimationListener() {
			@Override
			public void onAnimationStart(Animation animation) {

			}
			@Override
			public void onAnimationRepeat(Animation animation) {

			}
			@Override
			public void onAnimationEnd(Animation animation) {
				// This runs once, after the 2000 ms fade finishes, because the set has no repeat.
				jumpNextPage();
			}
		});
		rlRoot.startAnimation(set);
	}

	/**
	 * 跳转到主页面
	 */
	private void jumpNextPage() {
		startActivity(new Intent(this, MainActivity.class));
		// Finishing here removes the splash from the back stack, so pressing back in MainActivity
		// does not return to it.
		finish();

	}
}
