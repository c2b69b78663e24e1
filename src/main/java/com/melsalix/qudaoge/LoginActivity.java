/*
 * Logs the user in by phone and password, keeping the session in the private "userInfo"
 * preferences. If AUTO_ISCHECK is set, onCreate immediately posts the stored credentials. On a
 * reply with result 1, or on a network failure, it moves on to MainActivity; on any other result
 * it clears the flag and stays on this screen. The button path checks the fields, posts the phone
 * with an MD5 of the typed password, and on success writes the same session keys. The other links
 * either wipe those keys and continue as a guest, or open the register or password-check screens.
 */
package com.melsalix.qudaoge;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.SharedPreferences.Editor;
import android.content.pm.ActivityInfo;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.TextView;
import android.widget.Toast;

import com.alibaba.fastjson.JSON;
import com.melsalix.qudaoge.bean.RegistRsukt;
import com.melsalix.qudaoge.util.MD5Utils;
import com.melsalix.qudaoge.util.PromptManager;
import com.melsalix.qudaoge.util.ValidateUtil;
import com.lidroid.xutils.HttpUtils;
import com.lidroid.xutils.exception.HttpException;
import com.lidroid.xutils.http.RequestParams;
import com.lidroid.xutils.http.ResponseInfo;
import com.lidroid.xutils.http.callback.RequestCallBack;
import com.lidroid.xutils.http.client.HttpRequest.HttpMethod;
import com.readystatesoftware.systembartint.SystemBarTintManager;

import me.dreamheart.autoscalinglayout.ASRelativeLayout;
import me.rawn_hwang.library.widgit.DefaultLoadingLayout;
import me.rawn_hwang.library.widgit.SmartLoadingLayout;

import myinterfacepictureupload.util.ACache;

public class LoginActivity extends Activity {
	private ASRelativeLayout login_loding;
	private TextView quxiao;
	private TextView regist;
	private Button login;
	private String loginName;
	private String loginPassword;
	private TextView login_name;
	private TextView login_password;
	private TextView login_wjpassword;
	private SharedPreferences sp;
	static ACache aCache;

	private DefaultLoadingLayout mLayout;
	/**
	 * onCreate sets this to the latest instance.
	 */
	public static LoginActivity instance = null;

	@SuppressLint("InlinedApi")
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.login_activity);
		instance = this;
		setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT); //竖屏
		getWindow()
				.addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
		getWindow().addFlags(
				WindowManager.LayoutParams.FLAG_TRANSLUCENT_NAVIGATION);
		initSystemBar(this);
		login_loding = (ASRelativeLayout) findViewById(R.id.login_loding);

		quxiao = (TextView) findViewById(R.id.user_login_quxiao);
		regist = (TextView) findViewById(R.id.user_login_regist);
		login = (Button) findViewById(R.id.user_login_button);
		login_name = (TextView) findViewById(R.id.user_login_name);
		login_password = (TextView) findViewById(R.id.user_login_password);
		login_wjpassword = (TextView) findViewById(R.id.user_login_wjpassword);
		mLayout = SmartLoadingLayout.createDefaultLayout(this, login_loding);
		// These preferences hold every session field written below, and the auto-login flag,
		// across launches.
		sp = getSharedPreferences("userInfo", Context.MODE_PRIVATE);
		aCache = ACache.get(LoginActivity.this);
		// Pre-fills the two fields from the last saved session. If nothing has been saved, both
		// are empty.
		login_name.setText(sp.getString("LOGINNAME", ""));
		login_password.setText(sp.getString("PASSWORD", ""));
		// Auto-login uses the outer paramss(), which sends the stored values as they are. A
		// network failure still goes on to MainActivity, while a reply whose result is not 1
		// clears the flag and leaves this screen showing.
		if (sp.getBoolean("AUTO_ISCHECK", false)) {
			HttpUtils http = new HttpUtils();
			http.send(HttpMethod.POST, ConstantValue.USERLOGIN, paramss(),
					new RequestCallBack<String>() {

						@Override
						public void onFailure(HttpException error,
								String msg) {
							tActivity();
						}

						@Override
						public void onSuccess(ResponseInfo<String> responseInfo) {
							String json = responseInfo.result.toString();
							RegistRsukt result = JSON.parseObject(json,
									RegistRsukt.class);
							// A result of 1 is treated as success. On success every session key is
							// overwritten with the server's values, including the returned
							// password, which later auto-logins send back.
							if (result.getResult() == 1) {
							Editor editor = sp.edit();
							editor.putInt("ID", result.getId());
							editor.putBoolean("AUTO_ISCHECK", true);
							editor.putString("LOGINNAME", result.getTelephone());
							editor.putString("PASSWORD", result.getPassword());
							editor.putString("USERNAME", result.getUsername());
							editor.putString("ISDAILI", result.getIsdaili());
							editor.putString("DAILISTATE", result.getDailistate());
							editor.putString("PID", result.getPid());
							editor.putInt("GENDER", result.getGender());
							editor.putString("PHOTO", (result.getPhoto()));
							editor.putString("CODE", (result.getCode()));
							editor.putString("OCODE", (result.getOcode()));
							editor.putString("VCODE", (result.getVcode()));
							editor.putString("NAME", (result.getName()));
							editor.putString("ALIPAY_NAME", (result.getAlipay_name()));
							editor.putString("MONEY", (result.getMoney()));
							editor.putString("JDPID", (result.getJdpid()));
							// commit() writes synchronously, so the new values are on disk before
							// tActivity starts MainActivity.
							editor.commit();
							tActivity();
							} else {
								sp.edit().putBoolean("AUTO_ISCHECK", false).commit();
							}
						}
					});
		}
		// Resets each session key to an empty or default value, with ISDAILI set to "0" and
		// AUTO_ISCHECK set to false, then continues to MainActivity without logging in.
		quxiao.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				Editor editor = sp.edit();
				editor.putInt("ID", 0);
				editor.putBoolean("AUTO_ISCHECK", false);
				editor.putString("LOGINNAME", "");
				editor.putString("PASSWORD", "");
				editor.putString("USERNAME", "");
				editor.putString("ISDAILI", "0");
				editor.putString("DAILISTATE", "");
				editor.putString("PID", "YOUR_DEFAULT_PID");
				editor.putInt("GENDER", 0);
				editor.putString("PHOTO", "");
				editor.putString("CODE", "");
				editor.putString("OCODE", "");
				editor.putString("VCODE", "");
				editor.putString("JDPID", "");
				editor.putString("NAME", "");
				editor.putString("ALIPAY_NAME", "");
				editor.putString("MONEY", "");
				editor.commit();
				startActivity(new Intent(LoginActivity.this, MainActivity.class));
				finish();
			}
		});
		regist.setOnClickListener(new View.OnClickListener() {

			public void onClick(View v) {
				startActivity(new Intent(LoginActivity.this,
						RegistActivity.class));
				// Finishing here closes the login screen, so going back from the opened screen
				// does not return to it.
				finish();
			}
		});
		login_wjpassword.setOnClickListener(new View.OnClickListener() {

			public void onClick(View v) {
				startActivity(new Intent(LoginActivity.this,
						UserCheckActivity.class));
				finish();
			}
		});
		login.setOnClickListener(new View.OnClickListener() {

			public void onClick(View v) {
				// The text is read at click time, so the latest typed values are the ones checked
				// and sent.
				loginName = login_name.getText().toString();
				loginPassword = login_password.getText().toString();

				// The checks run in order and only the first failure shows a toast. For example, a
				// ten-digit "1380013800" passes the empty check but fails the length-11 test, so
				// it shows the phone-format message and sends no request.
				if (loginName.equals("")) {
					PromptManager.showToast(getApplicationContext(), "必须填登陆账号");
				} else if (loginName.length() != 11
						|| !ValidateUtil.isMobileNO(loginName)) {
					PromptManager.showToast(getApplicationContext(),
							"请输入正确的手机号");
				} else if (loginPassword.equals("")) {
					PromptManager.showToast(getApplicationContext(), "必须填写登陆密码");
				} else {
					HttpUtils http = new HttpUtils();
					// Inside this listener, paramss() resolves to the listener's own method
					// further down, which hashes the typed password, and not to the outer method
					// that reads preferences.
					http.send(HttpMethod.POST, ConstantValue.USERLOGIN,
							paramss(), new RequestCallBack<String>() {
								@Override
								public void onFailure(HttpException error,
										String msg) {
									// On a network failure the screen stays as it is and only a
									// toast is shown.
									Toast.makeText(LoginActivity.this, "网络异常，请稍后重试", Toast.LENGTH_LONG).show();
								}

								@Override
								public void onSuccess(ResponseInfo<String> responseInfo) {
									String json = responseInfo.result.toString();
									RegistRsukt result = JSON.parseObject(json,
											RegistRsukt.class);
									if (result.getResult() == 1) {
										Editor editor = sp.edit();
										editor.putInt("ID", result.getId());
										editor.putBoolean("AUTO_ISCHECK", true);
										editor.putString("LOGINNAME", result.getTelephone());
										editor.putString("PASSWORD", result.getPassword());
										editor.putString("USERNAME", result.getUsername());
										editor.putString("ISDAILI", result.getIsdaili());
										editor.putString("DAILISTATE", result.getDailistate());
										editor.putString("PID", result.getPid());
										editor.putInt("GENDER", result.getGender());
										editor.putString("PHOTO", (result.getPhoto()));
										editor.putString("CODE", (result.getCode()));
										editor.putString("OCODE", (result.getOcode()));
										editor.putString("VCODE", (result.getVcode()));
										editor.putString("NAME", (result.getName()));
										editor.putString("ALIPAY_NAME", (result.getAlipay_name()));
										editor.putString("MONEY", (result.getMoney()));
										editor.putString("JDPID", (result.getJdpid()));
										editor.commit();
										tActivity();
									} else {
										// Any result other than 1 shows the wrong-credentials
										// toast, and the saved preferences are left unchanged.
										Toast.makeText(LoginActivity.this, "用户名或密码错误，请重新登录", Toast.LENGTH_LONG).show();
									}
								}
							});
				}
			}

			// Builds the body from the fields read at click time, sending the phone as typed and
			// the password as its MD5 digest.
			private RequestParams paramss() {
				RequestParams params = new RequestParams();
				// 传入参数
				params.addBodyParameter("phone", loginName);
				params.addBodyParameter("password",
						MD5Utils.md5(loginPassword));
				return params;
			}
		});
	}

	/**
	 * Used by auto-login. It sends the stored LOGINNAME and PASSWORD without the MD5 step;
	 * PASSWORD holds whatever the server returned at the last successful login.
	 */
	private RequestParams paramss() {
		RequestParams params = new RequestParams();
		// 传入参数
		params.addBodyParameter("phone", sp.getString("LOGINNAME", ""));
		params.addBodyParameter("password", sp.getString("PASSWORD", ""));
		return params;
	}

	/**
	 * Finishing after starting MainActivity keeps the login screen off the back stack.
	 */
	private void tActivity() {
		startActivity(new Intent(LoginActivity.this, MainActivity.class));
		finish();
	}

	/**
	 * On KitKat and newer, this turns on a translucent status bar, then tints the status bar with
	 * the jbshape drawable whatever the version.
	 */
	public static void initSystemBar(Activity activity) {
		if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.KITKAT) {
			setTranslucentStatus(activity, true);
		}
		SystemBarTintManager tintManager = new SystemBarTintManager(activity);
		tintManager.setStatusBarTintEnabled(true);
		tintManager.setStatusBarTintResource(R.drawable.jbshape);
	}

	/**
	 * When on is true the flag bit is ORed in, and when false it is cleared with AND NOT, leaving
	 * every other window flag as it was. The new attributes take effect only through
	 * setAttributes.
	 */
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
