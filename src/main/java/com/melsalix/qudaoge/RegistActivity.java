/*
 * Registers a new account by phone number in two stages. The code button checks for an 11-digit
 * mobile number, starts a 120-second countdown and posts to the userCheck endpoint. A result of 1
 * or 2 passes the returned vcode to the Handler, which fills the invite field, and then getCode
 * asks the server to send a verification code. getCode uses a fresh HTTP client whose cookie store
 * is first published to GlobalParams. The register button validates the form and posts it with
 * that cookie store; a result of 1 saves the returned profile into "userInfo" with auto-login on
 * and opens MainActivity. Changing the phone field to a different 11-digit number makes the
 * Handler cancel the countdown.
 */
package com.melsalix.qudaoge;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.ActivityInfo;
import android.os.Build;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.os.Handler;
import android.os.Message;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.View.OnFocusChangeListener;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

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

import org.apache.http.impl.client.DefaultHttpClient;

public class RegistActivity extends Activity {
	private EditText regist_name;
	private EditText regist_password;
	private EditText regist_checkcode;
	private EditText regist_yaoqingcode;
	private Button checkcodeButton;
	private TextView quxiao;
	private Button regist;
	private TextView login;
	private static String password;
	private static String name;
	private static String checkcode;
	private static String yaoqingcode;
	private static final int code_SUCCESS = 0;
	private static final int code_FAILURE = 1;
	private static final int code_CHENGE = 2;
	private static final int code_SUCCESSES = 3;
	private TimeCount time;
	private SharedPreferences sp;
	/**
	 * Set to 1 by the success and reset messages and to 2 by the failure message.
	 */
	private static int checkStatus = 0;
	/**
	 * The number last submitted by the code button. afterTextChanged compares against it to detect
	 * that the user switched numbers.
	 */
	private String phone = "";

	/**
	 * 处理验证码请求结果，更新按钮和邀请码输入框
	 */
	private Handler getImage = new Handler() {
		public void handleMessage(android.os.Message msg) {

			switch (msg.what) {
			case code_SUCCESS:
				checkcodeButton.setClickable(true);
				// For code_SUCCESS (server result 1), a non-null code fills the invite field and
				// makes it unfocusable, so the user cannot edit it. A null code leaves the field
				// as it was.
				String code = (String) msg.obj;
				if (code != null) {
					regist_yaoqingcode.setText(code);
					regist_yaoqingcode.setFocusable(false);
					regist_yaoqingcode.setFocusableInTouchMode(false);
				}

				checkStatus = 1;

				break;
			case code_FAILURE:
				checkcodeButton.setClickable(false);
				checkcodeButton.setText("号码已注册");
				checkStatus = 2;
				break;
			// Reset case: stops the countdown and re-enables the button. It is sent both when the
			// number changes and when the userCheck request fails.
			case code_CHENGE:
				time.cancel();
				checkcodeButton.setClickable(true);
				checkcodeButton.setText("获取验证码");
				checkStatus = 1;
				break;
			// For code_SUCCESSES (server result 2), the field is filled but stays editable, unlike
			// code_SUCCESS.
			case code_SUCCESSES:
				checkcodeButton.setClickable(true);
				String codees = (String) msg.obj;
				if (codees != null) {
					regist_yaoqingcode.setText(codees);
				}
				checkStatus = 1;
				break;
			}

		};
	};

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.regist_activity);
		setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
		getWindow()
				.addFlags(
						WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
		getWindow().addFlags(
				WindowManager.LayoutParams.FLAG_TRANSLUCENT_NAVIGATION);

		initSystemBar(this);
		quxiao = (TextView) findViewById(R.id.user_regist_quxiao);
		regist = (Button) findViewById(R.id.user_regist_button);
		login = (TextView) findViewById(R.id.user_regist_login);

		checkcodeButton = (Button) findViewById(R.id.user_regist_checkcodeButton);
		// 120000 ms in total with a 1000 ms interval, so the button counts down from about 119
		// seconds.
		time = new TimeCount(120000, 1000);

		regist_name = (EditText) findViewById(R.id.user_regist_name);
		regist_checkcode = (EditText) findViewById(R.id.user_regist_checkcode);
		regist_password = (EditText) findViewById(R.id.user_regist_password);
		regist_yaoqingcode = (EditText) findViewById(R.id.user_regist_yaoqingcode);

		sp = getSharedPreferences("userInfo", Context.MODE_PRIVATE);

		regist_name.addTextChangedListener(new TextWatcher() {

			public void onTextChanged(CharSequence s, int start, int before,
					int count) {
			}

			public void beforeTextChanged(CharSequence s, int start, int count,
					int after) {

			}

			public void afterTextChanged(Editable edit) {
				// 号码改变后重置验证码倒计时
				if (edit.length() == 11
						&& !edit.toString().equals(RegistActivity.this.phone)) {
					Message m = new Message();
					m.what = code_CHENGE;
					getImage.sendMessage(m);
				}

			}
		});

		regist_name.setOnFocusChangeListener(new OnFocusChangeListener() {

			@Override
			public void onFocusChange(View v, boolean hasFocus) {
			}

			private RequestParams params() {

				String phone = regist_name.getText().toString();
				RequestParams params = new RequestParams();
				params.addBodyParameter("phone", phone);
				return params;
			}
		});

		checkcodeButton.setOnClickListener(new OnClickListener() {

			@Override
			public void onClick(View v) {
				RegistActivity.this.phone = regist_name.getText().toString();
				// Here phone is the activity field just assigned. Failing either the length check
				// or ValidateUtil returns early, so neither the timer nor any request starts.
				if (phone.length() != 11
						|| !ValidateUtil.isMobileNO(RegistActivity.this.phone)) {
					PromptManager.showToast(getApplicationContext(),
							"请输入正确的电话号码");
					return;
				}
				// The countdown starts before the request so the button is locked while it runs.
				// The failure callback sends code_CHENGE to unlock it again.
				time.start();

				HttpUtils http = new HttpUtils();
				http.send(HttpMethod.POST,
						"http://www.app-server.example/index.php?s=/App/UserRegist/userCheck", paramss(),
						new RequestCallBack<String>() {

							@Override
							public void onFailure(HttpException arg0,
									String arg1) {
								Message m = new Message();
								m.what = code_CHENGE;
								getImage.sendMessage(m);
								PromptManager.showToast(
										getApplicationContext(), "获取验证码失败");
							}

							@Override
							public void onSuccess(ResponseInfo<String> arg0) {

								String json = arg0.result.toString();
								RegistRsukt result = JSON.parseObject(json,
										RegistRsukt.class);

								// Results 1 and 2 differ only in whether the invite field gets
								// locked, and both go on to getCode. Any other result cancels the
								// timer and sends code_FAILURE, which disables the button and
								// marks the number as registered.
								if (result.getResult() == 1) {
									Message m = new Message();
									m.what = code_SUCCESS;
									m.obj = result.getVcode();
									getImage.sendMessage(m);

									getCode();
								} else if (result.getResult() == 2) {
									Message m = new Message();
									m.what = code_SUCCESSES;
									m.obj = result.getVcode();
									getImage.sendMessage(m);
									getCode();
								} else {
									time.cancel();
									Message m = new Message();
									PromptManager.showToast(
											getApplicationContext(), "该电话号码已被注册");
									m.what = code_FAILURE;
									getImage.sendMessage(m);
								}
							}
						});

			}

			private void getCode() {
				HttpUtils http = new HttpUtils();
				// The client is cast to DefaultHttpClient so its cookie store can be saved to
				// GlobalParams before sending. Cookies set by this CheckCode response are then
				// replayed by the register and password-save requests through configCookieStore.
				DefaultHttpClient httpClient = (DefaultHttpClient) http
						.getHttpClient();
				GlobalParams.cookieStore = httpClient.getCookieStore();
				http.send(HttpMethod.POST,
						"http://www.app-server.example/index.php?s=/App/UserRegist/CheckCode", params(),
						new RequestCallBack<String>() {

							@Override
							public void onFailure(HttpException arg0,
									String arg1) {
								PromptManager.showToast(
										getApplicationContext(), "获取验证码失败");
							}

							@Override
							public void onSuccess(ResponseInfo<String> arg0) {

								String json = arg0.result.toString();
								RegistRsukt result = JSON.parseObject(json,
										RegistRsukt.class);
								// A result of 1 means the server accepted the request to send a
								// code. Anything else, like a network failure, shows the same
								// failure toast.
								if (result.getResult() == 1) {
									PromptManager.showToast(
											getApplicationContext(), "验证码发送成功");
								} else {
									PromptManager.showToast(
											getApplicationContext(), "获取验证码失败");
								}

							}
						});
			}

			// Reads the phone field at call time, so the body matches what is typed when the
			// request is built, not necessarily the stored phone field.
			private RequestParams paramss() {
				String phone = regist_name.getText().toString();
				RequestParams params = new RequestParams();
				params.addBodyParameter("phone", phone);
				return params;
			}

			private RequestParams params() {
				String phone = regist_name.getText().toString();
				RequestParams params = new RequestParams();
				params.addBodyParameter("phone", phone);
				return params;
			}
		});

		regist.setOnClickListener(new OnClickListener() {

			@Override
			public void onClick(View v) {
				name = regist_name.getText().toString();
				checkcode = regist_checkcode.getText().toString();
				password = regist_password.getText().toString();
				yaoqingcode = regist_yaoqingcode.getText().toString();

				// 验证注册信息
				if (name.equals("")) {
					PromptManager
							.showToast(getApplicationContext(), "必须填写电话号码");
				} else if (checkcode.equals("")) {
					PromptManager.showToast(getApplicationContext(), "必须填写验证码");

				} else if (password.equals("")) {
					PromptManager.showToast(getApplicationContext(), "必须填写密码");
				} else if (password.length() < 6) {
					PromptManager.showToast(getApplicationContext(), "密码不能小于6位");
				} else {
					HttpUtils http = new HttpUtils();
					http.configCookieStore(GlobalParams.cookieStore);
					http.send(HttpMethod.POST,
							"https://www.app-server.example/index.php?s=/App/UserRegist/userRegist", params(),
							new RequestCallBack<String>() {

								@Override
								public void onFailure(HttpException arg0,
										String arg1) {
									PromptManager.showToast(
											getApplicationContext(), "注册失败，请检查网络");
								}

								@Override
								public void onSuccess(ResponseInfo<String> arg0) {

									String json = arg0.result.toString();
									RegistRsukt result = JSON.parseObject(json,
											RegistRsukt.class);

									// On success, every profile value returned by the server is
									// saved and AUTO_ISCHECK is set to true, so later screens can
									// treat the user as logged in.
									if (result.getResult() == 1) {

										SharedPreferences.Editor editor = sp
												.edit();
										editor.putInt("ID", result.getId());
										editor.putBoolean("AUTO_ISCHECK", true);
										editor.putString("LOGINNAME",
												result.getTelephone());
										editor.putString("PASSWORD",
												result.getPassword());
										editor.putString("USERNAME",
												result.getUsername());
										editor.putString("ISDAILI",
												result.getIsdaili());
										editor.putString("DAILISTATE",
												result.getDailistate());
										editor.putString("PID", result.getPid());
										editor.putInt("GENDER",
												result.getGender());
										editor.putString("PHOTO",
												result.getPhoto());
										editor.putString("CODE",
												result.getCode());
										editor.putString("OCODE",
												result.getOcode());
										editor.putString("VCODE",
												result.getVcode());
										editor.putString("NAME",
												result.getName());
										editor.putString("ALIPAY_NAME",
												result.getAlipay_name());
										editor.putString("MONEY",
												result.getMoney());
										editor.putString("JDPID",
												result.getJdpid());
										editor.commit();

										startActivity(new Intent(
												RegistActivity.this,
												MainActivity.class));
										finish();
									} else {

										PromptManager.showToast(
												getApplicationContext(),
												result.getDesc());
									}
								}
							});
				}
			}

			// Only the password is hashed. The phone, check code and invite code are sent as
			// entered, from the static fields set by the latest click.
			private RequestParams params() {

				RequestParams params = new RequestParams();
				params.addBodyParameter("phone", name);
				params.addBodyParameter("checkCode", checkcode);
				params.addBodyParameter("password", MD5Utils.md5(password));
				params.addBodyParameter("yaoCode", yaoqingcode);

				return params;
			}
		});

		login.setOnClickListener(new OnClickListener() {

			@Override
			public void onClick(View v) {

				startActivity(new Intent(RegistActivity.this,
						LoginActivity.class));
				finish();
			}
		});

		quxiao.setOnClickListener(new OnClickListener() {

			@Override
			public void onClick(View v) {
				// Resets the profile to logged-out defaults before returning to MainActivity.
				// Unlike the password screen's reset, it writes ISDAILI as "0" and also clears
				// DAILISTATE.
				SharedPreferences.Editor editor = sp.edit();
				editor.putInt("ID", 0);
				editor.putBoolean("AUTO_ISCHECK", false);
				editor.putString("LOGINNAME", "");
				editor.putString("PASSWORD", "");
				editor.putString("USERNAME", "");
				editor.putString("ISDAILI", "0");
				editor.putString("DAILISTATE", "");
				editor.putString("PID", "TAOBAO_PID_PLACEHOLDER");
				editor.putInt("GENDER", 0);
				editor.putString("PHOTO", "");
				editor.putString("CODE", "");
				editor.putString("OCODE", "");
				editor.putString("VCODE", "");
				editor.putString("NAME", "");
				editor.putString("ALIPAY_NAME", "");
				editor.putString("MONEY", "");
				editor.putString("JDPID", "");

				editor.commit();
				startActivity(new Intent(RegistActivity.this,
						MainActivity.class));
				finish();
			}
		});

	}

	@Override
	protected void onDestroy() {
		// Cancelling here stops ticks from continuing to update the button after the activity is
		// gone.
		time.cancel();
		super.onDestroy();
	}

	/**
	 * On KitKat and later the status bar is set translucent first. The tint is then enabled and
	 * painted with the jbshape drawable on every version.
	 */
	public static void initSystemBar(Activity activity) {
		if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
			setTranslucentStatus(activity, true);
		}
		SystemBarTintManager tintManager = new SystemBarTintManager(activity);
		tintManager.setStatusBarTintEnabled(true);
		tintManager.setStatusBarTintResource(R.drawable.jbshape);// 通知栏所需颜色
	}

	private static void setTranslucentStatus(Activity activity, boolean on) {
		Window win = activity.getWindow();
		WindowManager.LayoutParams winParams = win.getAttributes();
		// Setting on ORs in only the translucent-status bit, and clearing ANDs with its
		// complement, so other window flags are kept. setAttributes applies the change.
		final int bits = WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS;
		if (on) {
			winParams.flags |= bits;
		} else {
			winParams.flags &= ~bits;
		}
		win.setAttributes(winParams);
	}

	/*
	 * 定义一个倒计时的内部类
	 */
	class TimeCount extends CountDownTimer {
		public TimeCount(long millisInFuture, long countDownInterval) {
			super(millisInFuture, countDownInterval);// 参数依次为总时长,和计时的时间间隔
		}

		@Override
		public void onFinish() {// 计时完毕时触发
			checkcodeButton.setClickable(true);

			checkcodeButton.setText("重新获取验证码");

		}

		@Override
		public void onTick(long millisUntilFinished) {// 计时过程显示
			checkcodeButton.setClickable(false);
			// Integer division truncates; 45900 ms left shows "45秒后重新发送".
			checkcodeButton
					.setText(millisUntilFinished / 1000 + "秒后重新发送");
		}
	}

}
