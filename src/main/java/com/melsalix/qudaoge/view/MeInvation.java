/*
 * Shows the invitation screen: the user's invite code, the number of invitees whose state is
 * registered, and an auto-scrolling list of invited users. It also offers a share button and a
 * link to the QR code screen. init loads the list in the background through getDate, and once the
 * list arrives a Timer runs TimeTaskScroll every 20 ms. onPause cancels that timer and onResume
 * starts a new one. Sharing first makes sure GlobalParams.IP holds the server base address,
 * fetching it if empty, and then opens a one-key share dialog with an invite link.
 */
package com.melsalix.qudaoge.view;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ListView;
import android.widget.TextView;

import cn.sharesdk.framework.ShareSDK;
import cn.sharesdk.onekeyshare.OnekeyShare;

import com.alibaba.fastjson.JSON;
import com.melsalix.qudaoge.GlobalParams;
import com.melsalix.qudaoge.R;
import com.melsalix.qudaoge.bean.RegistRsukt;
import com.melsalix.qudaoge.bean.User;
import com.melsalix.qudaoge.engine.TestEngine;
import com.melsalix.qudaoge.util.BeanFactory;
import com.melsalix.qudaoge.util.PromptManager;
import com.melsalix.qudaoge.view.manager.BaseUI;
import com.melsalix.qudaoge.view.manager.MiddleManager;
import com.lidroid.xutils.HttpUtils;
import com.lidroid.xutils.exception.HttpException;
import com.lidroid.xutils.http.ResponseInfo;
import com.lidroid.xutils.http.callback.RequestCallBack;
import com.lidroid.xutils.http.client.HttpRequest;

import java.util.ArrayList;
import java.util.List;
import java.util.Timer;

public class MeInvation extends BaseUI {
	/**
	 * Data handed to the scroll task, replaced by the loaded list.
	 */
	private List<User> list = new ArrayList<User>();
	private List<User> userInfo;
	private ListView listView;
	/**
	 * Drives the auto-scroll. A cancelled java.util.Timer cannot schedule again, so onResume
	 * creates a new one.
	 */
	private Timer timer;
	private SharedPreferences sp;
	private String fenxianurl;
	private TextView saoQrcode;
	private TextView me_invation_renshu_value;
	private Button me_invation_but;
	private TextView me_invation_code;


	public MeInvation(Context context, Bundle bundle) {
		super(context, bundle);
	}

	/**
	 * 点击事件监听
	 */
	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.me_invation_sao_qrcode:
			MiddleManager.getInstance().changeUINoCreate(MeQrcode.class, null);
			break;
		case R.id.me_invation_but://分享
			//获得ip
			if (GlobalParams.IP.equals("")) {
				HttpUtils http1 = new HttpUtils();
				http1.send(HttpRequest.HttpMethod.POST,
					"http://api.example/index.php?s=/App/Ip/ip", new RequestCallBack<String>() {
			
						@Override
						public void onFailure(HttpException error, String msg) {
							PromptManager.showToast(context, "获取分享地址失败，请稍后重试");
						}
			
						@Override
						public void onSuccess(ResponseInfo<String> response) {
			
							String json = response.result.toString();
			
							RegistRsukt result = JSON.parseObject(json, RegistRsukt.class);
			
							String ip = result.getIp();
			
							// Checked again on arrival, so a value set in the meantime is kept.
							if (GlobalParams.IP.equals("")) {
								GlobalParams.IP = ip;
							}
			            	ShareSDK.initSDK(GlobalParams.CONTEXT);//初始化SDK
			            	showShare();
						}
					});
			}else{
				ShareSDK.initSDK(GlobalParams.CONTEXT);//初始化SDK
				showShare();
			}
			break;
		default:
			break;
		}
	}
    
	  private void showShare() {
		  String isDaili = sp.getString("ISDAILI", "");
		  String code = sp.getString("CODE", "");
		  String ocode = sp.getString("OCODE", "");
		  String url = "http://img.example/"+sp.getString("PHOTO", "");
	    	// The user's own CODE is used when ISDAILI is "1", and OCODE otherwise. The user's
	    	// photo address is appended as url.
	    	if (isDaili.equals("1")&&code!=null) {
	    		fenxianurl = GlobalParams.IP  + "index.php?s=/App/UserRegist/regist&yaoCode=" + code+"&url="+url;
	    	}else{
	    		fenxianurl =  GlobalParams.IP + "index.php?s=/App/UserRegist/regist&yaoCode=" + ocode+"&url="+url;
	    	}
	        OnekeyShare oks = new OnekeyShare();
	        //关闭sso授权
	        oks.disableSSOWhenAuthorize(); 

	        // title标题
	        oks.setTitle("百万天猫、京东渠道优惠开启网购赚省新思路！");
	        // titleUrl是标题的网络链接
	        oks.setTitleUrl(fenxianurl);
	        // text是分享文本
	        oks.setText("网购秘集不放过任何优惠，自己领券购买省钱，分享好友赚钱。");
	        // imageUrl是图片的网络路径
	        oks.setImageUrl(GlobalParams.IP+"Public/img/fengxiang.png");
	        // url是分享的链接
	        oks.setUrl(fenxianurl);
	        // comment是我对这条分享的评论
	        oks.setComment("评论文本");
	        // site是分享此内容的网站名称
	        oks.setSite("示例商城");
	        // siteUrl是分享此内容的网站地址
	        oks.setSiteUrl(fenxianurl);

	     // 启动分享GUI
	        oks.show(GlobalParams.CONTEXT);
	   }
	@Override
	public void init() {
		showInMiddle = (ViewGroup) View.inflate(context,
				R.layout.tb_me_invation1, null);
		saoQrcode = (TextView)findViewById(R.id.me_invation_sao_qrcode);
		me_invation_renshu_value = (TextView)findViewById(R.id.me_invation_renshu_value);
		me_invation_but = (Button)findViewById(R.id.me_invation_but);
		me_invation_code = (TextView)findViewById(R.id.me_invation_code);
		sp = context.getSharedPreferences("userInfo", Context.MODE_PRIVATE);
		String code = sp.getString("CODE", "");
		me_invation_code.setText("[邀请码:"+code+"]");
		// Starts loading the invitee list as soon as the views exist.
		getDate();
	}

	@Override
	public void setListener() {
		saoQrcode.setOnClickListener(this);
		me_invation_but.setOnClickListener(this);

	}

	@Override
	public int getID() {
		return 14;
	}

	/**
	 * The list scrolls again when the screen comes back, and stops while it is away.
	 */
	@Override
	public void onResume() {
		// listView is only set after the list has loaded, so nothing scrolls before data arrives.
		if (listView != null) {
			timer = new Timer();
			timer.schedule(new TimeTaskScroll(context, listView, list), 20, 20);
		}
	}

	@Override
	public void onPause() {
		if (timer != null) {
			timer.cancel();
		}
	}

	/**
	 * 连接网络获取数据
	 */
	private void getDate() {
		new MyHttpTask<String, List<User>>() {

			@Override
			protected List<User> doInBackground(String... params) {

				// With no stored ID (0) nothing is fetched and userInfo keeps its value, which is
				// null on a first load and leads to the toast.
				int id = sp.getInt("ID", 0);
				if (id != 0) {
					GlobalParams.CONTEXT = context;
					TestEngine testEngine = BeanFactory
							.getImpl(TestEngine.class);
					String userid = Integer.toString(id);
					userInfo = testEngine.getUserList(userid);
				}
				return userInfo;
			}

			@Override
			protected void onPreExecute() {
				super.onPreExecute();
			}

			@Override
			protected void onPostExecute(List<User> result) {
				if (result != null) {
					list = result;
					listView = (ListView) findViewById(R.id.listView1);
					// 使用定时器
					timer = new Timer();
					// The first scroll step runs after 20 ms, then every 20 ms.
					timer.schedule(new TimeTaskScroll(context, listView,
							list), 20, 20);
					 int size = 0;
                    // Counts invitees whose state is 已注册. Example: three invitees with two
                    // registered shows "2人".
                    for (User user : userInfo) {
						if (user.getState().equals("已注册")) {
							size++;
						}
					}
                    String count = Integer.toString(size);
					me_invation_renshu_value.setText(count + "人");
				} else {
					PromptManager.showToast(context, "还没邀请好友呢");
				}
				super.onPostExecute(result);
			}
		}.executeProxy(new String[] {});
	}
}
