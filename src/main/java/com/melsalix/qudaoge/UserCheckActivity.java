/*
 * Verifies a phone number by SMS code, then opens the password screen. The code button checks the
 * number locally, then POSTs it to a check endpoint. On result 1 or 2, getCode asks the server to
 * send a code and starts a 120-second countdown that keeps the button disabled. getCode saves its
 * HTTP client's cookie store in GlobalParams.cookieStore, and the submit request reuses that
 * store. So the code request has to come before submitting, and a successful submit stores the
 * phone in GlobalParams.PHONE before moving on.
 */
package com.melsalix.qudaoge;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.ActivityInfo;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.os.Handler;
import android.os.Message;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import com.alibaba.fastjson.JSON;
import com.melsalix.qudaoge.bean.RegistRsukt;
import com.melsalix.qudaoge.util.PromptManager;
import com.melsalix.qudaoge.util.ValidateUtil;
import com.lidroid.xutils.HttpUtils;
import com.lidroid.xutils.exception.HttpException;
import com.lidroid.xutils.http.RequestParams;
import com.lidroid.xutils.http.ResponseInfo;
import com.lidroid.xutils.http.callback.RequestCallBack;
import com.lidroid.xutils.http.client.HttpRequest;

import org.apache.http.impl.client.DefaultHttpClient;

public class UserCheckActivity extends Activity {

	private TextView quxiao, login;
	private Button regist;
	private Button checkcodeButton;
	private EditText regist_name, regist_checkcode;
	/**
	 * name and checkcode are overwritten on each submit click before the request body is built,
	 * because the submit listener's params() reads them from these static fields.
	 */
	private static String name, checkcode, yaoqingcode, password;
	private SharedPreferences sp;
	/**
	 * Created in onCreate with a 120 s total and 1 s ticks, and cancelled in onDestroy.
	 */
	private TimeCount time;
	private static final int code_SUCCESS = 0;
	private static final int code_FAILURE = 1;

	private static int pendingCount = 0;
	/**
	 * Created on the main thread, so handleMessage runs there and may touch the button. SUCCESS
	 * re-enables the code button with its normal label; FAILURE disables it with a "number not
	 * registered" label. msg.obj is never read here.
	 */
	private Handler getImage = new Handler() {
		@Override
		public void handleMessage(Message msg) {
			switch (msg.what) {
			case code_SUCCESS:
				checkcodeButton.setClickable(true);
				checkcodeButton.setText("获取验证码");
				break;
			case code_FAILURE:
				checkcodeButton.setClickable(false);
				checkcodeButton.setText("号码未注册");
				break;

			default:
				break;
			}
		};
	};

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		this.setContentView(R.layout.tb_user_check);
		// 强制只支持竖屏
		this.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
		getWindow().addFlags(
				WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
		getWindow().addFlags(
				WindowManager.LayoutParams.FLAG_TRANSLUCENT_NAVIGATION);
		quxiao = (TextView) findViewById(R.id.user_regist_quxiao);
		regist = (Button) findViewById(R.id.user_regist_button);
		login=(TextView) findViewById(R.id.user_regist_login);
		checkcodeButton = (Button) findViewById(R.id.user_regist_checkcodeButton);
		// 120000 ms total and a 1000 ms interval give a two-minute lockout that updates the label
		// once per second.
		time = new TimeCount(120000, 1000);
		regist_name = (EditText) findViewById(R.id.user_regist_name);
		regist_checkcode = (EditText) findViewById(R.id.user_regist_checkcode);
		sp = getSharedPreferences("userInfo", Context.MODE_PRIVATE);

		regist_name.addTextChangedListener(new TextWatcher() {

			@Override
			public void onTextChanged(CharSequence s, int start, int before,
					int count) {
			}

			@Override
			public void beforeTextChanged(CharSequence s, int start, int count,
					int after) {
			}

			@Override
			public void afterTextChanged(Editable s) {
				// Any edit of the phone field re-enables the code button and clears an earlier
				// FAILURE label. During a countdown, the next onTick disables it again within a
				// second.
				Message m = new Message();
				m.what = code_SUCCESS;
				getImage.sendMessage(m);
			}
		});

		checkcodeButton.setOnClickListener(new OnClickListener() {

			@Override
			public void onClick(View v) {
				String phone = regist_name.getText().toString();
				// Both conditions must hold: exactly 11 characters and a pass from
				// ValidateUtil.isMobileNO. Otherwise nothing is sent.
				if (phone.length() != 11 || !ValidateUtil.isMobileNO(phone)) {
					PromptManager
							.showToast(getApplicationContext(), "请输入正确的电话号码");
					return;
				}
				HttpUtils http = new HttpUtils();
				http.send(HttpRequest.HttpMethod.POST,
						"https://www.couponapp.example/index.php?s=/App/UserRegist/user_Password_Check",paramss(),
						new RequestCallBack<String>() {
							@Override
							public void onFailure(HttpException arg0,
									String arg1) {
								PromptManager.showToast(
										getApplicationContext(), "获取验证码失败");
							}
							@Override
							public void onSuccess(ResponseInfo<String> arg0) {
								// fastjson maps the response into RegistRsukt, and its integer
								// result picks the branch.
								String json = arg0.result.toString();
								RegistRsukt result = JSON.parseObject(json,
										RegistRsukt.class);
								// Results 1 and 2 are handled the same way: re-enable the button,
								// then request the SMS code.
								if (result.getResult() == 1) {
									Message m = new Message();
									m.what = code_SUCCESS;
									m.obj = result.getVcode();
									getImage.sendMessage(m);
									getCode();
								} else if (result.getResult() == 2) {
									Message m = new Message();
									m.what = code_SUCCESS;
									m.obj = result.getVcode();
									getImage.sendMessage(m);
									getCode();
								} else {
									Message m = new Message();
									PromptManager.showToast(
											getApplicationContext(),
											result.getDesc());
									m.what = code_FAILURE;
									getImage.sendMessage(m);
								}
							}

						});

			}

			// The cookie store is saved before send, so cookies from the CheckCode response land
			// in the same object that the submit request later reuses.
			private void getCode() {
				HttpUtils http = new HttpUtils();
				DefaultHttpClient httpClient = (DefaultHttpClient) http
						.getHttpClient();
				GlobalParams.cookieStore = httpClient.getCookieStore();
				http.send(HttpRequest.HttpMethod.POST,
						"https://www.couponapp.example/index.php?s=/App/UserRegist/CheckCode", params(),
						new RequestCallBack<String>() {

							@Override
							public void onFailure(HttpException arg0,
									String arg1) {
								PromptManager.showToast(
										getApplicationContext(), "获取验证码失败");
							}

							@SuppressWarnings("static-access")
							@Override
							public void onSuccess(ResponseInfo<String> arg0) {
								String json = arg0.result.toString();
								RegistRsukt result = JSON.parseObject(json,
										RegistRsukt.class);
								// Only result 1 starts the countdown. Any other result leaves the
								// button clickable for a retry.
								if (result.getResult() == 1) {
									time.start();
									PromptManager.showToast(
											getApplicationContext(), "验证码发送成功");
								} else {
									PromptManager.showToast(
											getApplicationContext(), "获取验证码失败");
								}
							}

						});

			}

			// paramss and params build the same body, the phone text read at call time.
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
				// Only emptiness is checked here; the 11-digit format is not re-validated before
				// submitting.
				if (name.equals("")) {
					PromptManager
							.showToast(getApplicationContext(), "必须填写电话号码");
					return;
				} else if (checkcode.equals("")) {
					PromptManager.showToast(getApplicationContext(), "必须填写验证码");
					return;
				} else {
					HttpUtils http = new HttpUtils();
					// Reuses the store captured in getCode, so this request carries that request's
					// cookies. Before any code request, it passes whatever
					// GlobalParams.cookieStore already holds.
					http.configCookieStore(GlobalParams.cookieStore);
					http.send(HttpRequest.HttpMethod.POST,
							"https://www.couponapp.example/index.php?s=/App/UserRegist/userRegist1",
							params(), new RequestCallBack<String>() {
								@Override
								public void onFailure(HttpException arg0,
										String arg1) {
									PromptManager.showToast(
											getApplicationContext(), "验证失败，请检查网络");
								}

								@Override
								public void onSuccess(ResponseInfo<String> arg0) {
									String json = arg0.result.toString();
									RegistRsukt result = JSON.parseObject(json,
											RegistRsukt.class);
									// On success the phone is kept in GlobalParams.PHONE, and this
									// screen finishes so Back does not return to it.
									if (result.getResult() == 1) {
										GlobalParams.PHONE = name;
										startActivity(new Intent(UserCheckActivity.this,
												PasswordArginActivity.class));
										UserCheckActivity.this.finish();
									} else {
										PromptManager.showToast(
												getApplicationContext(),
												result.getDesc());
									}
								}

							});
				}
			}

			private RequestParams params() {
				RequestParams params = new RequestParams();
				params.addBodyParameter("phone", name);
				params.addBodyParameter("checkCode", checkcode);
				return params;
			}
		});

		quxiao.setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View v) {
				// Cancel goes to the login screen and closes this one.
				startActivity(new Intent(UserCheckActivity.this,
						LoginActivity.class));
				finish();
			}
		});
		
	}

	@Override
	protected void onDestroy() {
		// Cancelling first stops further onTick or onFinish calls from touching the button after
		// the activity is gone.
		time.cancel();
		super.onDestroy();
	}

	/**
	 * An inner class, so its callbacks act directly on this activity's checkcodeButton.
	 */
	class TimeCount extends CountDownTimer {
		public TimeCount(long millisInFuture, long countDownInterval) {
			super(millisInFuture, countDownInterval);// 参数依次为总时长,和计时的时间间隔
		}

		@Override
		public void onFinish() {// 计时完毕时触发
			// After the full 120 s, the button becomes clickable with a "get code again" label.
			checkcodeButton.setClickable(true);
			checkcodeButton.setText("重新获取验证码");
		}

		@Override
		public void onTick(long millisUntilFinished) {// 计时过程显示
			// Integer division gives whole seconds, e.g. 45500 ms left shows 45.
			checkcodeButton.setClickable(false);
			checkcodeButton.setText(millisUntilFinished / 1000 + "秒后重新发送");

		}
	}

}
