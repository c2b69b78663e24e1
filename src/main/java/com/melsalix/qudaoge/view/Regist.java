/*
 * Runs the phone-number registration screen: the user types a mobile number, asks for an SMS
 * verification code, then submits the code, a password and an optional invite code. The code
 * button checks the number locally, starts a 120-second countdown and posts a user check. A result
 * of 1 or 2 sends a message to the getImage handler, which fills the invite field, and then calls
 * getCode, which sends the SMS request. getCode saves the client's cookie store in GlobalParams,
 * and registration reuses it so both requests share one HTTP session. A successful registration
 * writes the returned user fields to the "userInfo" preferences and switches to Home; cancelling
 * blanks those same keys.
 */
package com.melsalix.qudaoge.view;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.os.Handler;
import android.os.Message;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import com.alibaba.fastjson.JSON;
import com.melsalix.qudaoge.GlobalParams;
import com.melsalix.qudaoge.R;
import com.melsalix.qudaoge.bean.RegistRsukt;
import com.melsalix.qudaoge.util.MD5Utils;
import com.melsalix.qudaoge.util.PromptManager;
import com.melsalix.qudaoge.util.ValidateUtil;
import com.melsalix.qudaoge.view.manager.BaseUI;
import com.melsalix.qudaoge.view.manager.MiddleManager;
import com.lidroid.xutils.HttpUtils;
import com.lidroid.xutils.exception.HttpException;
import com.lidroid.xutils.http.RequestParams;
import com.lidroid.xutils.http.ResponseInfo;
import com.lidroid.xutils.http.callback.RequestCallBack;
import com.lidroid.xutils.http.client.HttpRequest;

import org.apache.http.impl.client.DefaultHttpClient;

public class Regist extends BaseUI {
	private TextView quxiao;
	private TextView login;
	/**
	 * One countdown shared by the code button, the handler and the network callbacks, each of
	 * which may cancel it.
	 */
	private TimeCount time;
	private Button checkcodeButton;
	private Button regist;
	private EditText regist_yaoqingcode;
	private EditText regist_name;
	private EditText regist_checkcode;
	private EditText regist_password;

	private SharedPreferences sp;
	
	/**
	 * The number most recently used for a code request; the text watcher compares the field
	 * against it.
	 */
	private String phone="";
	/**
	 * These four fields hold the form values captured on the register click, and params() reads
	 * them. Because they are static, every instance of this screen shares them.
	 */
	private static String name;
	private static String checkcode;
	private static String password;
	private static String yaoqingcode;
	/**
	 * The what codes understood by getImage; code 3 is also written as a bare literal in the
	 * switch and in checkphone.
	 */
	private final static int code_SUCCESS = 0;
	private final static int code_FAILURE = 1;
	private final static int code_CHENGE = 2;
	private final static int code_SUCCESSES = 3;

	/**
	 * 0 at start, 1 after a user check returns 1 or 2 or after the number is edited, and 2 after
	 * the number is rejected. Being static, it outlives a single screen.
	 */
	private static int phoneCheckState = 0;
	
	/**
	 * The messages carry a result code in what and, where needed, the server's invite code as a
	 * String in obj.
	 */
	private Handler getImage = new Handler() {
		@Override
		public void handleMessage(Message msg) {
			switch (msg.what) {
			// Re-enables the button. A non-null code locks the invite field so it cannot be
			// edited; a null code leaves the field editable and empties it through setText(null).
			case code_SUCCESS:
				checkcodeButton.setClickable(true);
				String code = (String) msg.obj;
				if (code != null) {
					regist_yaoqingcode.setFocusable(false); 
					regist_yaoqingcode.setFocusableInTouchMode(false);
				}
				regist_yaoqingcode.setText(code);
				break;
			case code_FAILURE:
				checkcodeButton.setClickable(false);
				checkcodeButton.setText("号码已注册");
				break;
			// The number was changed after a code request, so the countdown stops and a new
			// request becomes possible.
			case code_CHENGE:
				time.cancel();
				checkcodeButton.setClickable(true);
				checkcodeButton.setText("获取验证码");
				phoneCheckState = 1;
				break;
			// Fills the invite field only when a code came back, and leaves the field editable.
			case 3 :
				checkcodeButton.setClickable(true);
				String codees = (String) msg.obj;
				if (codees != null) {
					regist_yaoqingcode.setText(codees);
				}
				phoneCheckState = 1;
				break;
			default:
				break;
			}
		}
	};

	public Regist(Context context, Bundle data) {
		super(context, data);
	}

	@Override
	public void init() {
		showInMiddle = (ViewGroup) View.inflate(context, R.layout.tb_regist,
				null);
		quxiao = (TextView) findViewById(R.id.user_regist_quxiao);
		login = (TextView) findViewById(R.id.user_regist_login);
		// 120000 ms in total, ticking every 1000 ms, so the button counts whole seconds down from
		// about 120.
		time = new TimeCount(120000, 1000);
		checkcodeButton = (Button) findViewById(R.id.user_regist_checkcodeButton);
		regist = (Button) findViewById(R.id.user_regist_button);
		regist_name = (EditText) findViewById(R.id.user_regist_name);
		regist_checkcode = (EditText) findViewById(R.id.user_regist_checkcode);
		regist_password = (EditText) findViewById(R.id.user_regist_password);
		regist_yaoqingcode = (EditText) findViewById(R.id.user_regist_yaoqingcode);
		sp = context.getSharedPreferences("userInfo", Context.MODE_PRIVATE);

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
			public void afterTextChanged(Editable edit) {
					// Fires only when the field holds exactly 11 characters that differ from the
					// last requested number. For example, after requesting a code for one number,
					// typing a different 11-digit number stops the countdown and re-enables the
					// button.
					if(edit.length() == 11 && !edit.toString().equals(phone)){
						Message m = new Message();
						m.what = code_CHENGE;
						getImage.sendMessage(m);
					}
			}
		});
		regist_name.setOnFocusChangeListener(new View.OnFocusChangeListener() {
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
	}
	/**
	 * Asks the server to send the SMS code. The cookie store is captured before sending so the
	 * later registration request can present the same session. Any result other than 1 only shows
	 * a failure toast, and the countdown keeps running; a transport failure stops it and
	 * re-enables the button.
	 */
	private void getCode(){
		HttpUtils http = new HttpUtils();
		DefaultHttpClient httpClient = (DefaultHttpClient)http.getHttpClient();
		GlobalParams.cookieStore = httpClient.getCookieStore();
		http.send(HttpRequest.HttpMethod.POST,//
				"http://www.shop.example/index.php?s=/App/UserRegist/CheckCode",paramss(),
				new RequestCallBack<String>(){
					@Override
					public void onSuccess(ResponseInfo<String> responseInfo) {
						String s = responseInfo.result.toString();
						RegistRsukt r = JSON.parseObject(s, RegistRsukt.class);
						if (r.getResult() == 1) {
							PromptManager.showToast(context, "验证码发送成功");
						}else {
							PromptManager.showToast(context, "获取验证码失败");
						}
					}
					@Override
					public void onFailure(HttpException error, String msg) {
						time.cancel();
						checkcodeButton.setClickable(true);
						checkcodeButton.setText("重新获取验证码");
						PromptManager.showToast(context, "获取验证码失败");
					}
		});
	}
	/**
	 * Starts an asynchronous user check and returns whatever phoneCheckState holds at call time,
	 * so the boolean reflects earlier checks or edits, not this request.
	 */
	private boolean checkphone() {
		String phone = regist_name.getText().toString();
		if (phone.length() == 11) {
			if (ValidateUtil.isMobileNO(phone)) {
				
				
				HttpUtils http = new HttpUtils();
				http.send(HttpRequest.HttpMethod.POST,//
						"http://www.shop.example/index.php?s=/App/UserRegist/userCheck",paramss(),
						new RequestCallBack<String>(){
							@Override
							public void onSuccess(ResponseInfo<String> responseInfo) {
								String s = responseInfo.result.toString();
								RegistRsukt r = JSON.parseObject(s, RegistRsukt.class);
								if (r.getResult() == 1) {
									Message m = new Message();
									m.what = code_SUCCESS;
									m.obj = r.getVcode();
									getImage.sendMessage(m);
									phoneCheckState = 1;
								}else if (r.getResult() == 2) {
									Message m = new Message();
									m.what = 3;
									m.obj = r.getVcode();
									getImage.sendMessage(m);
									phoneCheckState = 1;
								}else {
									Message m = new Message();
									PromptManager.showToast(context, "该电话号码已被注册");
									m.what = code_FAILURE;
									getImage.sendMessage(m);
									phoneCheckState = 2;
								}
							}
							@Override
							public void onFailure(HttpException error, String msg) {}
				});
				
			}
		}
		if (phoneCheckState == 1) {
			return true;
		} 
		return false;
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.user_regist_quxiao:
			// Every stored user key is reset to a blank or default value, and auto-login is turned
			// off, before returning to Home.
			SharedPreferences.Editor editer = sp.edit();
			editer.putInt("ID",0);
			editer.putBoolean("AUTO_ISCHECK", false);
			editer.putString("LOGINNAME", "");
			editer.putString("PASSWORD","");
			editer.putString("USERNAME", "");
			editer.putString("ISDAILI", "0");
			editer.putString("DAILISTATE", "");
			editer.putString("PID", "YOUR_PID");
			editer.putInt("GENDER", 0);
			editer.putString("PHOTO", "");
			editer.putString("CODE", "");
			editer.putString("OCODE", "");
			editer.putString("VCODE", "");
			editer.putString("NAME", "");
			editer.putString("ALIPAY_NAME", "");
			editer.putString("MONEY", "");
			editer.putString("JDPID", "");
			editer.commit();
			
			MiddleManager.getInstance().changeUI(Home.class, null);
			MiddleManager.getInstance().cleaView();
			;
			break;
		case R.id.user_regist_login:
			MiddleManager.getInstance().changeUI(Login.class,
					null);
			MiddleManager.getInstance().cleaView();
			;
			break;
		case R.id.user_regist_checkcodeButton:
			// Stored before the request so the text watcher can tell whether a later edit is a
			// different number.
			phone =regist_name.getText().toString();
			if (phone.length() == 11 && ValidateUtil.isMobileNO(phone)) {
					// Started before the request so the button is disabled at once. It is
					// cancelled if the number is rejected or the request fails.
					time.start();
					HttpUtils http = new HttpUtils();
					http.send(HttpRequest.HttpMethod.POST, //
							"http://www.shop.example/index.php?s=/App/UserRegist/userCheck", paramss(),
							new RequestCallBack<String>() {
								@Override
								public void onSuccess(
										ResponseInfo<String> responseInfo) {
									String s = responseInfo.result.toString();
									RegistRsukt r = JSON.parseObject(s, RegistRsukt.class);
									// Here both results 1 and 2 send code_SUCCESS, so the invite
									// field is locked whenever a code comes back, and then the SMS
									// code is requested.
									if (r.getResult() == 1) {
										Message m = new Message();
										m.what = code_SUCCESS;
										m.obj = r.getVcode();
										getImage.sendMessage(m);
										getCode();
									}else if (r.getResult() == 2) {
										Message msg = new Message();
										msg.what = 0;
										msg.obj = r.getVcode();
										getImage.sendMessage(msg);
										getCode();
									}else {
										time.cancel();
										Message msg = new Message();
										PromptManager.showToast(context, "该电话号码已被注册");
										msg.what = code_FAILURE;
										getImage.sendMessage(msg);
									}
								}
								@Override
								public void onFailure(HttpException error,
										String msg) {
									time.cancel();
									checkcodeButton.setClickable(true);
									checkcodeButton.setText("重新获取验证码");
									PromptManager.showToast(context, "获取验证码失败");
								}
							});
			} else {
				PromptManager.showToast(context, "请正确填写电话号码");
			}
			break;
		case R.id.user_regist_button:
			name = regist_name.getText().toString();
			checkcode = regist_checkcode.getText().toString();
			password = regist_password.getText().toString();
			yaoqingcode = regist_yaoqingcode.getText().toString();
			// Only the first failing check is reported. The invite code may stay empty, and a
			// password needs at least 6 characters, so "12345" is refused.
			if (name.equals("")) {
				PromptManager.showToast(context, "必须填写电话号码");
			} else if (checkcode.equals("")) {
				PromptManager.showToast(context, "必须填写验证码");
			} else if (password.equals("")) {
				PromptManager.showToast(context, "必须填写密码");
			} else if(password.length() < 6) {
				PromptManager.showToast(context, "密码不能小于6位");
			} else {
				HttpUtils http = new HttpUtils();
				// Reuses the cookie store that getCode saved, so the server can match the code to
				// its session.
				http.configCookieStore(GlobalParams.cookieStore);
				http.send(HttpRequest.HttpMethod.POST, //
						"https://www.shop.example/index.php?s=/App/UserRegist/userRegist", params(),
						new RequestCallBack<String>() {
							@Override
							public void onSuccess(
									ResponseInfo<String> responseInfo) {
								String s = responseInfo.result.toString();
								RegistRsukt r = JSON.parseObject(s,
										RegistRsukt.class);
								// Result 1 stores every returned user field and turns auto-login
								// on; the password stored is the one the server sent back.
								if (r.getResult() == 1) {
									SharedPreferences.Editor editer = sp.edit();
									editer.putInt("ID",r.getId());
									editer.putBoolean("AUTO_ISCHECK", true);
									editer.putString("LOGINNAME", r.getTelephone());
									editer.putString("PASSWORD",r.getPassword());
									editer.putString("USERNAME", r.getUsername());
									editer.putString("ISDAILI", r.getIsdaili());
									editer.putString("DAILISTATE", r.getDailistate());
									editer.putString("PID", r.getPid());
									editer.putInt("GENDER", r.getGender());
									editer.putString("PHOTO", r.getPhoto());
									editer.putString("CODE", r.getCode());
									editer.putString("OCODE", r.getOcode());
									editer.putString("VCODE", r.getVcode());
									editer.putString("NAME", r.getName());
									editer.putString("ALIPAY_NAME", r.getAlipay_name());
									editer.putString("MONEY", r.getMoney());
									editer.putString("JDPID", r.getJdpid());
									editer.commit();
									MiddleManager.getInstance().changeUI(
											Home.class, null);
									MiddleManager.getInstance().cleaView();
								} else {
									// For any other result, the server's own description is shown.
									PromptManager.showToast(context, r.getDesc());
								}
							}
							@Override
							public void onFailure(HttpException error, String msg) {
								PromptManager.showToast(context, "注册失败，请检查网络");
							}
						});
			}
			break;
		}
	}
	/**
	 * 手机号请求参数
	 */
	private RequestParams paramss() {
		// Reads the number from the field at call time, not from the phone field.
		String phone = regist_name.getText().toString();
		RequestParams params = new RequestParams();
		params.addBodyParameter("phone", phone);
		return params;
	}

	/**
	 * 进行注册
	 */
	private RequestParams params() {
		// Uses the static snapshots taken on the register click, so it must run after they are
		// set. The password is sent as its MD5 hash, never in plain text.
		RequestParams params = new RequestParams();
		params.addBodyParameter("phone", name);
		params.addBodyParameter("checkCode", checkcode);
		params.addBodyParameter("password", MD5Utils.md5(password));
		params.addBodyParameter("yaoCode", yaoqingcode);
		return params;
	}

	/**
	 * Each tick disables the button and shows the remaining whole seconds; integer division
	 * truncates, so 119500 ms becomes 119. When the countdown finishes, the button is re-enabled
	 * for a retry.
	 */
	class TimeCount extends CountDownTimer {
		public TimeCount(long m, long count) {
			super(m, count);
		}

		@Override
		public void onTick(long millisUntilFinished) {
			checkcodeButton.setClickable(false);
			checkcodeButton.setText(millisUntilFinished / 1000 + "秒后重新发送");
		}

		@Override
		public void onFinish() {
			checkcodeButton.setClickable(true);
			checkcodeButton.setText("重新获取验证码");
		}
	}

	@Override
	public void setListener() {
		quxiao.setOnClickListener(this);
		login.setOnClickListener(this);
		regist.setOnClickListener(this);
		checkcodeButton.setOnClickListener(this);
	}

	@Override
	public int getID() {
		return 17;
	}
}
