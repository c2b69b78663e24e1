/*
 * Builds a form for requesting a cash-out. init fills the name and account from the "userInfo"
 * preferences, masks the login number and turns the amount passed in the bundle into the upper
 * limit; setListener routes four clicks to onClick. Asking for a code starts a 120-second
 * countdown on the code button and sends a GET whose result reaches the getImage handler.
 * Submitting checks the fields in a fixed order, then posts the amount and code with the cookies
 * captured by that GET. The detail screens send edited values back through broadcastReceiver, and
 * onDestroy stops the countdown and removes that receiver.
 */
package com.melsalix.qudaoge.view;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.alibaba.fastjson.JSON;
import com.melsalix.qudaoge.GlobalParams;
import com.melsalix.qudaoge.R;
import com.melsalix.qudaoge.bean.MePosition;
import com.melsalix.qudaoge.bean.RegistRsukt;
import com.melsalix.qudaoge.util.MD5Utils;
import com.melsalix.qudaoge.util.PromptManager;
import com.melsalix.qudaoge.view.manager.BaseUI;
import com.melsalix.qudaoge.view.manager.MiddleManager;
import com.lidroid.xutils.HttpUtils;
import com.lidroid.xutils.exception.HttpException;
import com.lidroid.xutils.http.RequestParams;
import com.lidroid.xutils.http.ResponseInfo;
import com.lidroid.xutils.http.callback.RequestCallBack;
import com.lidroid.xutils.http.client.HttpRequest;

import org.apache.http.impl.client.DefaultHttpClient;

/**
 * "我要提现"界面
 * 
 */
public class MeTixian extends BaseUI {
	private TextView  tixian_name, tixian_zhanghao, jine,phone,duanxin,	password;
	private RelativeLayout me_tixian_info_name, me_tixian_info_zhifubao;
	private Button me_tixian_duanxian_get;
	private Button tixian;
	/**
	 * qian, code and pass hold the last submitted form values and are read again by params() when
	 * the POST is built, so they must be set before it runs.
	 */
	private String qian,rName,zhanghao,code,money,pass;
	private TimeCount time;
	/**
	 * moneyInt is the upper limit parsed from the bundle and qianInt the parsed amount entered;
	 * moneyInt stays 0 when no money value arrived, so every positive amount is then rejected as
	 * over the limit.
	 */
	private float qianInt,moneyInt;
	/**
	 * Message codes handled by getImage; code_CHENGE resets the code button so a new code can be
	 * asked for at once.
	 */
	private static final int code_SUCCESS =0; // success
	private static final int code_FAILURE =1; // 失败
	private static final int code_CHENGE  =2;
	private SharedPreferences sp;
	private static int canResend = 0;
	public MeTixian(Context context, Bundle bundle) {
		super(context, bundle);
	}

	public void init() {
		if(bundle!=null){
			money = bundle.getString("money");
		}
		sp = context.getSharedPreferences("userInfo", Context.MODE_PRIVATE);
		showInMiddle = (ViewGroup) View.inflate(context,
				R.layout.tb_me_tixian,null);
		me_tixian_info_name = (RelativeLayout) findViewById(R.id.me_tixian_info_name);
		me_tixian_info_zhifubao = (RelativeLayout) findViewById(R.id.me_tixian_info_zhifubao);
		me_tixian_duanxian_get = (Button) findViewById(R.id.me_tixian_duanxian_get);
		tixian_name = (TextView) findViewById(R.id.setting_me_tixian_name_value);
		tixian_zhanghao = (TextView) findViewById(R.id.me_tixian_zhanghao_value);
		// Counts down 120000 ms in steps of 1000 ms, so the code button stays disabled for two
		// minutes after each request.
		time = new TimeCount(120000,1000);
		jine = (TextView) findViewById(R.id.me_tixian_jine_value);
		phone = (TextView) findViewById(R.id.me_tixian_phone_value);
		duanxin = (TextView) findViewById(R.id.me_tixian_duanxian_get_value);
		password = (TextView) findViewById(R.id.tixian_password_value);
		tixian = (Button) findViewById(R.id.me_tixian_button);
		rName = sp.getString("NAME", "");
		zhanghao = sp.getString("ALIPAY_NAME", "");
		tixian_name.setText(rName);
		tixian_zhanghao.setText(zhanghao);
		String phonenumber = sp.getString("LOGINNAME", "");
		// Characters 3 to 6 are replaced, so an 11-digit number keeps its first three and last
		// four digits; the stored value needs at least three characters, and a shorter one has
		// everything after the third replaced.
		StringBuilder replace = new StringBuilder(phonenumber).replace(3,7,"****");// 中间四位替换成星号
		phone.setText(replace);
		if(money!=null && !money.equals("")){
			moneyInt = Float.parseFloat(money);
		}
		// The hint follows the limit: with money "150" it offers up to 150, and with no money or
		// less than 20 it states the minimum of 20.
		if(moneyInt<20){
			jine.setHint("提现最低限额不得低于20元");
		}else{
			jine.setHint("本次最多可提现"+money+"元");
		}
		}

	public void setListener() {
		tixian.setOnClickListener(this);
		me_tixian_info_name.setOnClickListener(this);
		me_tixian_info_zhifubao.setOnClickListener(this);
		me_tixian_duanxian_get.setOnClickListener(this);
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.me_tixian_info_name:// 点击"提现用户名"-我要提现界面
			// Registers before switching screens so that an edit broadcast on this action reaches
			// broadcastReceiver.
			IntentFilter TixianName  = new IntentFilter("com.melsalix.qudaoge.view.MeTixianNameDetail");
			context.registerReceiver(broadcastReceiver, TixianName);		
			MiddleManager.getInstance().changeUINoCreate(MeTixianNameDetail.class,  null);
			break;
		case R.id.me_tixian_info_zhifubao:// 点击"提现账号"-我要提现界面
			IntentFilter TixianZhifubao  = new IntentFilter("com.melsalix.qudaoge.view.MeTixianZhifubaoDetail");
			context.registerReceiver(broadcastReceiver, TixianZhifubao);
			MiddleManager.getInstance().changeUINoCreate(MeTixianZhifubaoDetail.class,null);
			break;
		case R.id.me_tixian_duanxian_get:// 我要提现-短信验证码按钮
			// The countdown starts before the request, so the button is disabled even while the
			// GET is pending; a failed request cancels it through code_CHENGE.
			time.start();
			final HttpUtils help = new HttpUtils();
			DefaultHttpClient httpClient = (DefaultHttpClient) help.getHttpClient();
			// Keeps this client's cookie store in GlobalParams; the submit POST is configured with
			// it, so it carries the cookies from this code request.
			GlobalParams.cookieStore = httpClient.getCookieStore();
			help.send(HttpRequest.HttpMethod.GET,
					"https://www.shop.example/index.php?s=/App/Cash/CashCode", paramss(),
					new RequestCallBack<String>() {
						@Override
						public void onFailure(HttpException arg0, String arg1) {
							Message m = new Message();
							m.what = code_CHENGE;
							getImage.sendMessage(m);
							PromptManager.showToast(MeTixian.context, "获取验证码失败");
						}
						@Override
						public void onSuccess(ResponseInfo<String> arg0) {
							String json = arg0.result.toString();
							RegistRsukt result = JSON.parseObject(json,
									RegistRsukt.class);
							// A result of 1 means the code was sent; any other result resets the
							// button just like a network failure.
							if (result.getResult() == 1) {
								Message m = new Message();
								m.what = code_SUCCESS;
								m.obj = result.getVcode();
								getImage.sendMessage(m);
								PromptManager.showToast(MeTixian.context, "验证码发送成功");
							}else{
								Message m = new Message();
								m.what = code_CHENGE;
								m.obj = result.getVcode();
								getImage.sendMessage(m);
								PromptManager.showToast(MeTixian.context, "获取验证码失败");
							}
						}


					});
			break;
		case R.id.me_tixian_button:// "我要提现"按钮
			// Name and account are reread from preferences, not from the text views that the
			// receiver updates.
			rName = sp.getString("NAME", "");
			zhanghao = sp.getString("ALIPAY_NAME", "");
			qian = jine.getText().toString();
			code = duanxin.getText().toString();
			pass = password.getText().toString();
			String PASSWORD = sp.getString("PASSWORD", "");
			// An empty amount skips parsing and is reported by the chain below; a non-numeric one
			// stops here with its own message.
			if(!qian.equals("")){
				try {
					qianInt = Float.parseFloat(qian);
				} catch (NumberFormatException e) {
					PromptManager.showToast(context, "提现金额格式不正确");
					break;
				}
			}
			// Checks run in order and stop at the first failure: with limit 150, amount 200 gives
			// the over-limit message, amount 15 the minimum message, and amount 50 with no code
			// the missing-code message.
			if (rName.equals("") || zhanghao.equals("")) {
				PromptManager.showToast(context, "请完善提现的支付宝账号姓名");
			} else if (qian.equals("")) {
				PromptManager.showToast(context, "必须填写提现金额");
			}else if (qianInt > moneyInt) {
				PromptManager.showToast(context, "提现金额超限");
			}else if (qianInt <20) {
				PromptManager.showToast(context, "提现最低限额20");
			} else if (code.equals("")) {
				PromptManager.showToast(context, "验证码不能为空");
			}else if (pass.equals("")) {
				PromptManager.showToast(context, "密码不能为空");
			}else if(!PASSWORD.equals(MD5Utils.md5(pass))){
				PromptManager.showToast(context, "密码不正确");
			}else {
				final HttpUtils help1 = new HttpUtils();
				// Disables response caching for this client before the submit is sent.
				help1.configCurrentHttpCacheExpiry(0);
				help1.configCookieStore(GlobalParams.cookieStore);
				help1.send(HttpRequest.HttpMethod.POST,
						"https://www.shop.example/index.php?s=/App/Cash/addCash", params(),
						new RequestCallBack<String>() {
							@Override
							public void onFailure(HttpException arg0, String arg1) {
								PromptManager.showToast(MeTixian.context, "网络异常，请稍后查看提现结果");
							}
							@Override
							public void onSuccess(ResponseInfo<String> arg0) {
								String json = arg0.result.toString();
								RegistRsukt result = JSON.parseObject(json,
										RegistRsukt.class);
								// On result 1 the screen is left through goBack; otherwise the
								// server's desc text is shown and the form stays.
								if (result.getResult() == 1) {
									PromptManager.showToast(
											MeTixian.context, "提现成功");
									MiddleManager.getInstance().goBack();
								}else{
									PromptManager.showToast(MeTixian.context, result.getDesc());
								}
							}


						});
			}
			break;
			}
	}
	/**
	 * Body of the submit POST: uid from the stored ID (0 when absent), the amount exactly as
	 * typed, and the code; it reads fields set by the submit branch.
	 */
	private RequestParams params(){
		RequestParams params = new RequestParams();
		int id = sp.getInt("ID", 0);
		String userid = Integer.toString(id);
		params.addBodyParameter("uid", userid);
		params.addBodyParameter("money", qian);
		params.addBodyParameter("CashCode", code);
		return params;
	}

	/**
	 * Query for the code request, carrying only uid.
	 */
	private RequestParams paramss(){
		RequestParams params = new RequestParams();
		int id = sp.getInt("ID", 0);
		String userid = Integer.toString(id);
		params.addQueryStringParameter("uid", userid);
		return params;
	}

	/**
	 * 根据验证码请求结果更新验证码按钮状态
	 */
	private Handler getImage = new Handler() {
		@Override
		public void handleMessage(Message msg) {
			switch (msg.what) {
			case code_SUCCESS:
				// Makes the button clickable, though the running countdown sets it unclickable
				// again on its next tick.
				me_tixian_duanxian_get.setClickable(true);
				break;

			case code_FAILURE:
				me_tixian_duanxian_get.setClickable(false);
				me_tixian_duanxian_get.setText("号码已注册");
				break;
				case code_CHENGE:
					// Stops the countdown so its ticks no longer overwrite the label, then lets
					// the user ask again at once.
					time.cancel();
					me_tixian_duanxian_get.setClickable(true);
					me_tixian_duanxian_get.setText("获取验证码");
					canResend = 1;
					break;
			default:
				break;
			}
		}

	};

	@Override
	public int getID() {
		return 22;
	}

	BroadcastReceiver broadcastReceiver = new BroadcastReceiver() {
		public void onReceive(Context context, Intent intent) {
			MePosition data = (MePosition) intent
					.getSerializableExtra("data");
			// Position 1 fills the name view and 2 the account view; other positions are ignored.
			int position = data.getPosition();
			String content = data.getContent();
			if (position == 1) {
				tixian_name.setText(content);
			} else if (position == 2) {
				tixian_zhanghao.setText(content);
			}
		}
	};

	protected void onDestroy() {
		// Cancels the countdown so onTick and onFinish no longer touch the views, and removes the
		// receiver registered in onClick.
		time.cancel();
		context.unregisterReceiver(broadcastReceiver);
	}

	/* 定义一个倒计时的内部类 */
	class TimeCount extends CountDownTimer {
		public TimeCount(long millisInFuture, long countDownInterval) {
			super(millisInFuture, countDownInterval);// 参数依次为总时长,和计时的时间间隔
		}
		@Override
		public void onFinish() {// 计时完毕时触发
			me_tixian_duanxian_get.setClickable(true);
			me_tixian_duanxian_get.setText("重新获取验证码");
		}
		@Override
		public void onTick(long millisUntilFinished) {// 计时过程显示
			me_tixian_duanxian_get.setClickable(false);
			// Shows whole seconds left, e.g. 45300 ms shows 45.
			me_tixian_duanxian_get.setText(millisUntilFinished / 1000
					+ "秒后重新发送");
		}
	}
}
