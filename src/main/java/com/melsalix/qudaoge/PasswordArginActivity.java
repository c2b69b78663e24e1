/*
 * Lets a user set a new password: the save button validates the new-password and confirmation
 * fields, hashes both with MD5 and posts them with the phone number held in GlobalParams, reusing
 * the shared cookie store. A result of 1 opens LoginActivity and closes this screen. Any other
 * result shows the server's message. The login link resets the stored "userInfo" preferences to
 * logged-out defaults before opening LoginActivity, and the cancel link returns to MainActivity.
 * The Handler and countdown timer drive a verification-code button's label and clickability from
 * messages and timer ticks.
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
import android.view.View;
import android.view.View.OnClickListener;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import com.alibaba.fastjson.JSON;
import com.melsalix.qudaoge.bean.RegistRsukt;
import com.melsalix.qudaoge.util.MD5Utils;
import com.melsalix.qudaoge.util.PromptManager;
import com.lidroid.xutils.HttpUtils;
import com.lidroid.xutils.exception.HttpException;
import com.lidroid.xutils.http.RequestParams;
import com.lidroid.xutils.http.ResponseInfo;
import com.lidroid.xutils.http.callback.RequestCallBack;
import com.lidroid.xutils.http.client.HttpRequest.HttpMethod;

public class PasswordArginActivity extends Activity{
	
	private EditText regist_name;
	private EditText regist_password;
	private EditText regist_checkcode;
	private EditText regist_yaoqingcode;
	private Button checkcodeButton;
	private TextView quxiao;
	private Button regist;
	private TextView login;
	/**
	 * Static, and overwritten on each save click, so params() reads the values captured by the
	 * most recent click.
	 */
	private static String password;
	private static String name;

	private static String checkcode;
	private static String yaoqingcode;
	private static final int code_SUCCESS=0;
	private static final int code_FAILURE=1;
	
	
	
	
	private TimeCount time;
	private SharedPreferences sp;
	/**
	 * Starts at 0. The Handler sets it to 1 on a success message and 2 on a failure message.
	 */
	private static int checkStatus=0;
	
	
	/**
	 * 处理验证码请求结果，更新按钮状态
	 */
	private Handler getImage=new Handler(){
		public void handleMessage(android.os.Message msg) {
			
			switch (msg.what) {
			case code_SUCCESS://验证码发送成功
				checkcodeButton.setClickable(true);
				// The success message must carry a String in obj, or this cast throws
				// ClassCastException.
				String code=(String) msg.obj;
				regist_yaoqingcode.setText(code);
				checkcodeButton.setText("获取验证码");
				checkStatus=1;
				
				break;
			case code_FAILURE:
				checkcodeButton.setClickable(false);
				checkcodeButton.setText("号码已注册");
				checkStatus=2;
				break;
			}
			
		};
	};
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.tb_agrin_password);
		
		
		// The screen is locked to portrait, and the status and navigation bars are made
		// translucent.
		setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
		getWindow().addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
		getWindow().addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_NAVIGATION);
		
		
		
		
		quxiao=(TextView) findViewById(R.id.user_regist_quxiao);
		regist=(Button) findViewById(R.id.user_regist_button);
		login=(TextView) findViewById(R.id.user_regist_login);
		
		regist_password=(EditText) findViewById(R.id.user_regist_password);
		// In this screen this field holds the confirmation password, not a code.
		regist_yaoqingcode=(EditText) findViewById(R.id.user_regist_yaoqingcode);
		
		// The same "userInfo" preferences file that RegistActivity fills after a successful
		// registration.
		sp=getSharedPreferences("userInfo", Context.MODE_PRIVATE);
		
		
		regist.setOnClickListener(new OnClickListener() {
			
			@Override
			public void onClick(View v) {
				password=regist_password.getText().toString();
				yaoqingcode=regist_yaoqingcode.getText().toString();
				          
				//验证注册信息
				if(password.equals("")){
					PromptManager.showToast(getApplicationContext(), "必须填写新密码");
				}else if(password.length()<6){
					PromptManager.showToast(getApplicationContext(), "新密码不能小于6位");
				}else if(yaoqingcode.equals("")){
					PromptManager.showToast(getApplicationContext(), "必须填确认密码");
				}else if(yaoqingcode.length()<6){
					PromptManager.showToast(getApplicationContext(), "填确认密码不能小于6位");
				}else if(password.equals(yaoqingcode)){
					HttpUtils http=new HttpUtils();
					// Reuses the cookie store kept in GlobalParams, which RegistActivity's code
					// request assigns, so the save request carries that session.
					http.configCookieStore(GlobalParams.cookieStore);
					http.send(HttpMethod.POST, "https://www.app-server.example/index.php?s=/App/UserRegist/user_Password_Save", params(),new RequestCallBack<String>() {

						@Override
						public void onFailure(HttpException arg0, String arg1) {
							PromptManager.showToast(getApplicationContext(), "修改失败，请检查网络");
						}

						@Override
						public void onSuccess(ResponseInfo<String> arg0) {
							
							String json=arg0.result.toString();
							RegistRsukt result=JSON.parseObject(json,RegistRsukt.class);
							
							// Only a result of 1 counts as success. Any other value shows the
							// server's desc text instead.
							if(result.getResult()==1){
								
								startActivity(new Intent(PasswordArginActivity.this,LoginActivity.class));
								finish();
								PromptManager.showToast(getApplicationContext(), "修改成功请重新登陆");
								
							}else{
								
								PromptManager.showToast(getApplicationContext(), result.getDesc());
							}
						}
					});
				}else {
					PromptManager.showToast(getApplicationContext(), "两次输入密码不一致");
				}
			}

			// Builds the POST body: the phone from GlobalParams.PHONE plus MD5 hashes of both
			// password fields, read from the static fields at send time.
			private RequestParams params() {
				
				RequestParams params=new RequestParams();
				params.addBodyParameter("phone",GlobalParams.PHONE);
				params.addBodyParameter("password",MD5Utils.md5(password));
				params.addBodyParameter("qpassword",MD5Utils.md5(yaoqingcode));
				return params;
			}
		});
		
		login.setOnClickListener(new OnClickListener() {
			
			@Override
			public void onClick(View v) {
				
				// Writes every profile key back to an empty or zero default, turns off
				// AUTO_ISCHECK and sets PID to a fixed default string. commit() writes
				// synchronously before LoginActivity starts.
				SharedPreferences.Editor editor=sp.edit();
				editor.putInt("ID",0);
				editor.putBoolean("AUTO_ISCHECK", false);
				editor.putString("LOGINNAME", "");
				editor.putString("PASSWORD", "");
				editor.putString("USERNAME", "");
				editor.putString("ISDAILI", "");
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
				
				startActivity(new Intent(PasswordArginActivity.this,LoginActivity.class));
				finish();
			}
		});
		
		quxiao.setOnClickListener(new OnClickListener() {
			
			@Override
			public void onClick(View v) {
				startActivity(new Intent(PasswordArginActivity.this,MainActivity.class));
				finish();
			}
		});
		
	
	}	
	
	/* 
	 * 定义一个倒计时的内部类 
	 */  
	class TimeCount extends CountDownTimer {  
		public TimeCount(long millisInFuture, long countDownInterval) {  
			super(millisInFuture, countDownInterval);//参数依次为总时长,和计时的时间间隔  
		}  
		   
		@Override  
		public void onFinish() {//计时完毕时触发  
			checkcodeButton.setClickable(true);  
			checkcodeButton.setText("重新获取验证码");  
		}  
		
		@Override  
		public void onTick(long millisUntilFinished){//计时过程显示  
			checkcodeButton.setClickable(false);  
			// Integer division truncates, so 119500 ms left shows "119秒后重新发送".
			checkcodeButton.setText(millisUntilFinished /1000+"秒后重新发送");
		}  
	}  
	
}
