/*
 * Phone verification step of registration. The get-code button first checks for an 11-digit mobile
 * number, then asks the server whether that number may proceed. Results 1 or 2 call getCode, which
 * sends the SMS code and starts a 120-second countdown on the button. The register button posts
 * the phone and code with the cookie store saved by getCode; on result 1 it stores the phone in
 * GlobalParams.PHONE and opens PasswordAgrin. setListener must run after init, because it uses the
 * views that init finds.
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
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.alibaba.fastjson.JSON;
import com.melsalix.qudaoge.GlobalParams;
import com.melsalix.qudaoge.R;
import com.melsalix.qudaoge.bean.RegistRsukt;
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

public class UserCheck extends BaseUI {

	private TextView quxiao;
	private EditText regist_yaoqingcode;
	private Button regist;
	private Button checkcodeButton;
	private EditText regist_name;
	private EditText regist_checkcode;
	private EditText regist_password;
	private static String password;
	/**
	 * Static, so shared by every UserCheck instance; each register click sets it just before
	 * params() reads it.
	 */
	private static String name;
	private static String checkcode;
	private SharedPreferences sp;
	private RelativeLayout zhuangtai;
	private TimeCount time;
	private static int count = 0;
	private static String yaoqingcode;

	public UserCheck(Context context, Bundle bundle) {
		super(context, bundle);
	}

	@Override
	public void init() {
		showInMiddle = (ViewGroup) View.inflate(context,
				R.layout.tb_user_check, null);
		quxiao = (TextView) findViewById(R.id.user_regist_quxiao);
		// 120000 ms in total with 1000 ms ticks locks the get-code button for two minutes.
		time = new TimeCount(120000, 1000);
		checkcodeButton = (Button) findViewById(R.id.user_regist_checkcodeButton);
		regist = (Button) findViewById(R.id.user_regist_button);
		zhuangtai = (RelativeLayout) findViewById(R.id.me_user_regist_zhuangtai);
		regist_name = (EditText) findViewById(R.id.user_regist_name);
		regist_checkcode = (EditText) findViewById(R.id.user_regist_checkcode);
		regist_password = (EditText) findViewById(R.id.user_regist_password);
		regist_yaoqingcode = (EditText) findViewById(R.id.user_regist_yaoqingcode);
		zhuangtai.setVisibility(View.GONE);
		sp = context.getSharedPreferences("userInfo", 0);
		regist_name.addTextChangedListener(new TextWatcher() {
			@Override
			public void onTextChanged(CharSequence arg0, int arg1, int arg2,
					int arg3) {
			}

			@Override
			public void beforeTextChanged(CharSequence arg0, int arg1,
					int arg2, int arg3) {
			}

			@Override
			public void afterTextChanged(Editable arg0) {
				// Any edit to the phone field resets the button to clickable get-code text; during
				// a countdown, the next tick makes it unclickable again within a second.
				Message m = new Message();
				m.what = code_SUCCESS;
				getImage.sendMessage(m);
			}
		});
	}

	
	private void getCode(){
		HttpUtils http = new HttpUtils();
		// The cast exposes the client's cookie store, which is saved globally so that the
		// registration request can send the session cookies this request receives.
		DefaultHttpClient httpClient = (DefaultHttpClient)http.getHttpClient();
		GlobalParams.cookieStore = httpClient.getCookieStore();
		http.send(HttpRequest.HttpMethod.POST,
				"http://www.appserver.example/index.php?s=/App/UserRegist/CheckCode", paramss(),
				new RequestCallBack<String>() {
					@Override
					public void onFailure(HttpException arg0, String arg1) {
						PromptManager.showToast(context, "获取验证码失败");
					}

					@Override
					public void onSuccess(ResponseInfo<String> arg0) {
						String json = arg0.result.toString();
						RegistRsukt register = JSON.parseObject(json,
								RegistRsukt.class);
						// Only result 1 starts the countdown; any other result reports failure and
						// leaves the button as it was.
						if (register.getResult() == 1) {
							time.start(); // 开始计时
							PromptManager.showToast(context, "验证码发送成功");
						} else {
							PromptManager.showToast(context, "获取验证码失败");
						}
					}
				});
	}
	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.user_regist_quxiao:
			MiddleManager.getInstance().changeUI(Home.class, null);
			MiddleManager.getInstance().cleaView();
			break;
		case R.id.user_regist_checkcodeButton:
			// 调用短信接口

			String phone = regist_name.getText().toString();
			boolean isFlag = false;
			// Anything other than exactly 11 characters is rejected before ValidateUtil.isMobileNO
			// is consulted.
			if (phone.length() != 11) {
				isFlag = false;
			} else {
				isFlag = ValidateUtil.isMobileNO(phone);
			}
			// 判断电话号码是否为正确
			if (isFlag) {
				HttpUtils http = new HttpUtils();
				http.send(HttpRequest.HttpMethod.POST,
						"http://www.appserver.example/index.php?s=/App/UserRegist/user_Password_Check", paramss(),
						new RequestCallBack<String>() {
							@Override
							public void onFailure(HttpException arg0,
									String arg1) {
								PromptManager.showToast(context, "获取验证码失败");
							}
							@Override
							public void onSuccess(ResponseInfo<String> arg0) {
								String json = arg0.result.toString();
								RegistRsukt register = JSON.parseObject(json,
										RegistRsukt.class);
								// Results 1 and 2 are handled identically: reset the button, then
								// request the code. getImage does not read the vcode placed in
								// m.obj.
								if (register.getResult() == 1) {
									Message m = new Message();
									m.what = code_SUCCESS;
									m.obj = register.getVcode();
									getImage.sendMessage(m);
									getCode();
								} else if (register.getResult() == 2) {
									Message m = new Message();
									m.what = code_SUCCESS;
									m.obj = register.getVcode();
									getImage.sendMessage(m);
									getCode();
								} else {
									// Any other result shows the server description and, through
									// code_FAILURE, disables the button with the not-registered
									// text.
									Message m = new Message();
									PromptManager.showToast(context,
											register.getDesc());
									m.what = code_FAILURE;
									getImage.sendMessage(m);
								}
							}
						});

			} else {
				PromptManager.showToast(context, "请正确填写电话号码");
			}
			break;
		case R.id.user_regist_button:
			name = regist_name.getText().toString();
			checkcode = regist_checkcode.getText().toString();
			// Only emptiness is checked here; the phone is not validated again as it is on the
			// get-code path.
			if (name.equals("")) {
				PromptManager.showToast(context, "必须填写电话号码");
			} else if (checkcode.equals("")) {
				PromptManager.showToast(context, "必须填写验证码");
			} else {
				HttpUtils http = new HttpUtils();
				// Reuses the store saved by getCode, so registration carries those session cookies
				// only after getCode has run.
				http.configCookieStore(GlobalParams.cookieStore);
				http.send(HttpRequest.HttpMethod.POST,
						"http://www.appserver.example/index.php?s=/App/UserRegist/userRegist1", params(),
						new RequestCallBack<String>() {
							@Override
							public void onFailure(HttpException arg0,
									String arg1) {
								PromptManager.showToast(context, "注册失败，请检查网络");
							}
							@Override
							public void onSuccess(ResponseInfo<String> arg0) {
								String json = arg0.result.toString();
								RegistRsukt register = JSON.parseObject(json,
										RegistRsukt.class);
								if (register.getResult() == 1) {
									GlobalParams.PHONE = 	name;
									MiddleManager.getInstance().changeUI(PasswordAgrin.class, null);
									MiddleManager.getInstance().cleaView();
								} else {
									PromptManager.showToast(context, register.getDesc());
								}
							}
						});
			}
			break;
		}
	}

	/**
	 * paramss reads the live text field, while params uses the static values captured on the
	 * register click.
	 */
	private RequestParams paramss() {
		String phone = regist_name.getText().toString();
		RequestParams params = new RequestParams();
		params.addBodyParameter("phone", phone);
		return params;
	}

	private RequestParams params() {
		RequestParams params = new RequestParams();
		params.addBodyParameter("phone", name);
		params.addBodyParameter("checkCode", checkcode);
		return params;
	}

	/**
	 * onTick disables the button and shows whole seconds left, so 119999 ms shows 119. onFinish
	 * enables the button again with retry text.
	 */
	class TimeCount extends CountDownTimer {
		public TimeCount(long millisInFuture, long countDownInterval) {
			super(millisInFuture, countDownInterval);// 参数依次为总时长,和计时的时间间隔
		}

		@Override
		public void onFinish() { // 计时完毕时触发
			checkcodeButton.setClickable(true);
			checkcodeButton.setText("重新获取验证码");
		}

		@Override
		public void onTick(long millisUntilFinished) { // 计时过程显示
			checkcodeButton.setClickable(false);
			checkcodeButton.setText(millisUntilFinished / 1000 + "秒后重新发送");
		}
	}

	private static final int code_SUCCESS = 0;
	private static final int code_FAILURE = 1;
	/**
	 * Messages run on the looper of the thread that creates this screen, which is where the button
	 * is changed.
	 */
	private Handler getImage = new Handler() {
		@Override
		public void handleMessage(android.os.Message msg) {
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
		}
	};

	@Override
	public void setListener() {
		quxiao.setOnClickListener(this);
		regist.setOnClickListener(this);
		checkcodeButton.setOnClickListener(this);
	}

	@Override
	public int getID() {
		// Returns the literal id 17, unlike the other screens here, which return ConstantValue
		// ids.
		return 17;
	}
}
