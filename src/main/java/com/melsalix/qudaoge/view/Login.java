/*
 * Login screen: init inflates the layout, fills the name and password fields from the "userInfo"
 * preferences and opens the image cache, and setListener routes four views to onClick. A login tap
 * checks the account and password, then posts the phone and an MD5 of the password through xUtils.
 * On success it clears cached images, stores the returned profile in the same preferences and
 * switches to Home. Cancel writes blank or default values to those keys and also goes to Home.
 * init must run before setListener and onClick, which use the fields it sets.
 */
package com.melsalix.qudaoge.view;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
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

import myinterfacepictureupload.util.ACache;
import myinterfacepictureupload.util.UtilFileDB;

/**
 * 登录
 */
public class Login extends BaseUI {

	private TextView quxiao;
	private TextView regist;
	private Button login;

	private TextView login_name;
	private TextView login_password;
	private TextView login_wjpassword;

	/**
	 * Copied from the text fields on each login tap; params() reads these fields, so they are
	 * filled before the request is built.
	 */
	private String loginName;
	private String loginPassword;

	/**
	 * Same key set written by cancel and by a successful login, and read in init to prefill the
	 * form.
	 */
	private SharedPreferences sp;

	/** 图片版本号及图片的缓存 */
	static ACache aCache;

	
	

	public Login(Context context, Bundle bundle) {
		super(context, bundle);
	}


	@Override
	public void onClick(View arg0) {

		switch (arg0.getId()) {

		case R.id.user_login_quxiao:
			// Overwrites every profile key with an empty or default value and sets AUTO_ISCHECK to
			// false, so the next init prefills blank fields; commit writes before the switch to
			// Home.
			SharedPreferences.Editor editor = sp.edit();
			editor.putInt("ID", 0);
			editor.putBoolean("AUTO_ISCHECK", false);
			editor.putString("LOGINNAME", "");
			editor.putString("PASSWORD", "");
			editor.putString("USERNAME", "");
			editor.putString("ISDAILI", "0");
			editor.putString("DAILISTATE", "");
			editor.putString("PID", "YOUR_TAOKE_PID");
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
			MiddleManager.getInstance().changeUI(Home.class, null);
			MiddleManager.getInstance().cleaView();
			break;

		case R.id.user_login_regist:
			MiddleManager.getInstance().changeUINoCreate(Regist.class, null);
			break;

		case R.id.user_login_wjpassword:
			MiddleManager.getInstance().changeUI(UserCheck.class, null);
			break;

		// 登录按钮的点击监听
		case R.id.user_login_button:
			loginName = login_name.getText().toString();
			loginPassword = login_password.getText().toString();

			// Checks run in order: an empty account, then an 11-character value that
			// ValidateUtil.isMobileNO accepts, then an empty password. A 10-digit entry falls
			// through to the phone-number toast and no request is sent.
			if (loginName.equals("")) {
				PromptManager.showToast(context, "必须填登陆账号");

			} else if (loginName.length() == 11 && ValidateUtil.isMobileNO(loginName)) {
				if (loginPassword.equals("")) {
					PromptManager.showToast(context, "必须填写登陆密码");

				} else {
					// 网络框架
					HttpUtils http = new HttpUtils();
					// The request is asynchronous: params() reads the fields now, while the
					// callbacks below run later with whatever the response holds.
					http.send(HttpRequest.HttpMethod.POST,
							"http://www.shop-portal.example/index.php?s=/App/UserRegist/login", params(),
							new RequestCallBack<String>() {

								@Override
								public void onFailure(HttpException arg0,
										String arg1) {
									PromptManager.showToast(context, "网络连接失败");
								}

								@Override
								public void onSuccess(ResponseInfo<String> arg0) {
									String result = arg0.result;
									RegistRsukt registRsukt = null;
									// A parse exception is treated like a null result: both show
									// the network-failure toast and return before any preference
									// is touched.
									try {
										registRsukt = JSON.parseObject(
												result, RegistRsukt.class);
									} catch (Exception e) {
										registRsukt = null;
									}
									if (registRsukt == null) {
										PromptManager.showToast(context, "网络连接失败");
										return;
									}
									// Only a result of exactly 1 counts as success; any other
									// value shows the wrong-credentials toast and leaves the
									// stored profile unchanged.
									if (registRsukt.getResult() == 1) {
										//删除图片的版本号
										UtilFileDB.DELETEFile(aCache, "stscimage");
										//删除图片
										UtilFileDB.DELETEFile(aCache, "myimg");
										//清空内存中放置的服务器推送下来的图片
										GlobalParams.img = null;

										// Stores the server's values, not the typed ones, so
										// LOGINNAME and PASSWORD become what the server returned
										// and are what init prefills next time. AUTO_ISCHECK is
										// switched on.
										SharedPreferences.Editor editor = sp.edit();
										editor.putInt("ID", registRsukt.getId());
										editor.putBoolean("AUTO_ISCHECK", true);// 设置默认是自动登录状态
										editor.putString("LOGINNAME",
												registRsukt.getTelephone());
										editor.putString("PASSWORD",
												registRsukt.getPassword());
										editor.putString("USERNAME",
												registRsukt.getUsername());
										editor.putString("ISDAILI",
												registRsukt.getIsdaili());
										editor.putString("DAILISTATE",
												registRsukt.getDailistate());
										editor.putString("PID",
												registRsukt.getPid());
										editor.putInt("GENDER",
												registRsukt.getGender());
										editor.putString("PHOTO",
												registRsukt.getPhoto());
										editor.putString("CODE",
												registRsukt.getCode());
										editor.putString("OCODE",
												registRsukt.getOcode());
										editor.putString("VCODE",
												registRsukt.getVcode());
										editor.putString("NAME",
												registRsukt.getName());
										editor.putString("ALIPAY_NAME",
												registRsukt.getAlipay_name());
										editor.putString("MONEY",
												registRsukt.getMoney());
										editor.putString("JDPID",
												registRsukt.getJdpid());
										editor.commit();
										MiddleManager.getInstance().changeUI(
												Home.class, null);
										MiddleManager.getInstance().cleaView();
									} else {
										PromptManager.showToast(context,
												"用户名或密码错误");
									}
								}
							});

				}
			} else {
				PromptManager.showToast(context, "请输入正确的手机号");
			}
			break;
		}
	}

	@Override
	public void init() {
		showInMiddle = (ViewGroup) View.inflate(context, R.layout.tb_login,
				null);

		quxiao = (TextView) findViewById(R.id.user_login_quxiao);
		regist = (TextView) findViewById(R.id.user_login_regist);
		login = (Button) findViewById(R.id.user_login_button);
		login_name = (TextView) findViewById(R.id.user_login_name);
		login_password = (TextView) findViewById(R.id.user_login_password);
		login_wjpassword = (TextView) findViewById(R.id.user_login_wjpassword);

		// Must be assigned before any click, since every onClick branch that edits preferences
		// dereferences sp.
		sp = context.getSharedPreferences("userInfo", Context.MODE_PRIVATE);
		login_name.setText(sp.getString("LOGINNAME", ""));
		login_password.setText(sp.getString("PASSWORD", ""));
		//初始化图片版本号信息
		aCache=ACache.get(context);
	}

	@Override
	public void setListener() {
		quxiao.setOnClickListener(this);
		regist.setOnClickListener(this);
		login.setOnClickListener(this);
		login_wjpassword.setOnClickListener(this);
	}

	@Override
	public int getID() {
		return 16;
	}

	/**
	 * Builds the POST body from the fields set in onClick: phone as typed, and the MD5Utils digest
	 * of the typed password. An empty password never reaches here because onClick rejects it
	 * first.
	 */
	private RequestParams params() {
		RequestParams params = new RequestParams();
		params.addBodyParameter("phone", loginName);
		params.addBodyParameter("password", MD5Utils.md5(loginPassword));
		return params;
	}
}
