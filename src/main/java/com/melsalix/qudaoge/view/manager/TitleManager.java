/*
 * Drives the title bar of the activity passed to initView: initView looks up the title layouts and
 * wires their click handlers, and update, called as an Observer with a numeric page id, picks
 * which sub-title to show, sets its text and colours and tints the status bar. Each public show
 * method first resets visibility through initTitle, so at most one of the managed sub-titles is
 * visible afterwards. Back, search and category buttons route navigation through MiddleManager,
 * while the two share buttons make sure GlobalParams.IP is filled, from a server lookup if needed,
 * before opening the share sheet built in showShare. initView must run before update or any show
 * method, since the view fields start null.
 */
package com.melsalix.qudaoge.view.manager;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.os.Build;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import cn.sharesdk.framework.ShareSDK;
import cn.sharesdk.onekeyshare.OnekeyShare;

import com.alibaba.fastjson.JSON;
import com.melsalix.qudaoge.GlobalParams;
import com.melsalix.qudaoge.R;
import com.melsalix.qudaoge.bean.RegistRsukt;
import com.melsalix.qudaoge.util.Logger;
import com.melsalix.qudaoge.util.PromptManager;
import com.melsalix.qudaoge.view.Fenlei;
import com.melsalix.qudaoge.view.Home;
import com.melsalix.qudaoge.view.MeBang;
import com.melsalix.qudaoge.view.MeTixianJilu;
import com.melsalix.qudaoge.view.SerchContent;
import com.lidroid.xutils.HttpUtils;
import com.lidroid.xutils.exception.HttpException;
import com.lidroid.xutils.http.ResponseInfo;
import com.lidroid.xutils.http.callback.RequestCallBack;
import com.lidroid.xutils.http.client.HttpRequest;
import com.readystatesoftware.systembartint.SystemBarTintManager;

import java.util.Observable;
import java.util.Observer;

import org.apache.commons.lang3.StringUtils;

/**
 * 所有的title的管理类
 */
public class TitleManager implements Observer{
	private static final String TAG = "TitleManager";
	/**
	 * Eager singleton created when the class loads; it holds no views until initView is called
	 * with an activity.
	 */
	private static TitleManager tm = new TitleManager();
	private RelativeLayout commonContainer,goodsContainer,userContainer,blackContainer;//父容器布局
	private RelativeLayout titleMenuContainer,title_goods,tb_goods_home_title,tb_goods_home_title1;
	private ImageView goback;//返回键
	private TextView ta_goods_content;//商品title内容
	private TextView tb_other_info;//右侧内容
	private LinearLayout fenxiang,fenxiang1;//分享
	/**
	 * Share link chosen by showShare on each call and handed to the share sheet right after.
	 */
	private String fenxianurl;
	private TextView tb_qudaogo_content_serch_edit,tb_qudaogo_content_serch_edit1,tb_qudaogo_content_serch_login,tb_qudaogo_content_serch_login1;
	private RelativeLayout tb_me_detail_title;//我的详情
	private TextView ta_me_detail_title_content;//我的详情
	private TextView ta_me_detail_title_left;//我的详情左
	private TextView ta_me_detail_title_right;//我的详情右
	private TextView serch_content_quxiao;
	private RelativeLayout shous_content;
	private ImageView tb_qudaogo_content_serch_fl;
	private TextView tb_user_title;
	/**
	 * Re-read from the userInfo preferences on every showShare, so the share link reflects the
	 * latest saved login data.
	 */
	private SharedPreferences sp;//分享信息
	/**
	 * Set from GlobalParams.CONTEXT at the start of each update and used as the window whose
	 * status bar gets tinted.
	 */
	private Activity ac;
	/**
	 * Last numeric id received by update; it is recorded even when the id matches no case.
	 */
	private int ShowViewId;//记录显示的页面
	public static TitleManager getInstance() {
		return tm;
	}
	
	/**
	 * 初始化view信息
	 * @param activity
	 */
	public void initView(Activity activity){
		// Every lookup runs against the given activity's layout; a missing id leaves the field
		// null, and setListenter or the show methods then fail on it.
		titleMenuContainer = (RelativeLayout) activity.findViewById(R.id.tb_title);
		//商品
		title_goods = (RelativeLayout) activity.findViewById(R.id.tb_qudaogo_content_zhuangtai);
		//商品搜索
		tb_goods_home_title = (RelativeLayout) activity.findViewById(R.id.tb_qudaogo_content_serch_title);
		//商品搜索
		tb_goods_home_title1 = (RelativeLayout) activity.findViewById(R.id.tb_qudaogo_content_serch_title1);
		//普通title
		goodsContainer = (RelativeLayout) activity.findViewById(R.id.tb_qudaogo_content_common_title);
		// Looked up by the same id as goodsContainer, so both fields name one layout and
		// showCommonTitle and showGoodsTitle have the same effect.
		commonContainer = (RelativeLayout) activity.findViewById(R.id.tb_qudaogo_content_common_title);
		//黑色title
		blackContainer = (RelativeLayout) activity.findViewById(R.id.tb_qudaogo_content_black_title);
		goback = (ImageView)activity.findViewById(R.id.tb_goback);
		ta_goods_content = (TextView) activity.findViewById(R.id.ta_goods_content);
		tb_other_info = (TextView) activity.findViewById(R.id.tb_other_info);
		//搜索分享
		fenxiang = (LinearLayout) activity.findViewById(R.id.tb_qudaogo_content_serch_fenxiang);
		fenxiang1 = (LinearLayout) activity.findViewById(R.id.tb_qudaogo_content_serch_fenxiang1);
		
		//标题规范
		tb_me_detail_title = (RelativeLayout) activity.findViewById(R.id.tb_me_detail_title);
		//标题规范
		ta_me_detail_title_left = (TextView) activity.findViewById(R.id.ta_me_detail_title_left);
		//标题规范
		ta_me_detail_title_content = (TextView) activity.findViewById(R.id.ta_me_detail_title_content);
		//搜索标题
		tb_qudaogo_content_serch_edit = (TextView) activity.findViewById(R.id.tb_qudaogo_content_serch_edit);
		//搜索标题1
		tb_qudaogo_content_serch_edit1 = (TextView) activity.findViewById(R.id.tb_qudaogo_content_serch_edit1);
		
		//分类
		tb_qudaogo_content_serch_login = (TextView) activity.findViewById(R.id.tb_qudaogo_content_serch_login);
		//分类
		tb_qudaogo_content_serch_fl = (ImageView) activity.findViewById(R.id.tb_qudaogo_content_serch_fl);
		//分类
		tb_qudaogo_content_serch_login1 = (TextView) activity.findViewById(R.id.tb_qudaogo_content_serch_login1);
		
		// Listeners are attached only after all fields above are assigned, because the handlers
		// act on those views.
		setListenter();
	}
	/**
	 * Attaches the click handlers to the views found by the latest initView; calling initView
	 * again sets them on the newly found views.
	 */
	private void setListenter(){
		
		//返回键
		goback.setOnClickListener(new View.OnClickListener(){
			public void onClick(View v){
				// Both back controls share this logic: MiddleManager performs the step back, and
				// only when goBack returns false is the exit prompt shown instead.
				boolean result = MiddleManager.getInstance().goBack();
				if(!result){
					//再提示退出应用信息
					PromptManager.showExitSystem(GlobalParams.CONTEXT);
				}
			}
		});
		ta_me_detail_title_left.setOnClickListener(new View.OnClickListener(){
			public void onClick(View v){
				boolean result = MiddleManager.getInstance().goBack();
				if(!result){
					//再提示退出应用信息
					PromptManager.showExitSystem(GlobalParams.CONTEXT);
				}
			}
		});
		//搜索跳转
		tb_qudaogo_content_serch_edit.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View arg0) {
				// The two search entries differ only in the MiddleManager call: this one uses
				// changeUI, the one in the second header uses changeUINoCreate.
				MiddleManager.getInstance().changeUI(SerchContent.class,null);
			}
		});
		tb_qudaogo_content_serch_edit1.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View arg0) {
				MiddleManager.getInstance().changeUINoCreate(SerchContent.class,null);
			}
		});
		tb_qudaogo_content_serch_login.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View s) {
				// The text and the icon of the first header both open Fenlei the same way.
				MiddleManager.getInstance().changeUINoCreate(Fenlei.class,null);
			}
		});
		tb_qudaogo_content_serch_fl.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View s) {
				MiddleManager.getInstance().changeUINoCreate(Fenlei.class,null);
			}
		});
		tb_qudaogo_content_serch_login1.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View s) {
				// In the second header this control leads to Home through changeUI rather than to
				// Fenlei.
				MiddleManager.getInstance().changeUI(Home.class,null);
			}
		});
		//搜索分享
		fenxiang.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				//分享信息
				if(GlobalParams.IP.equals("")){
					HttpUtils http = new HttpUtils();
					// The request is asynchronous and the share sheet opens only from its
					// callbacks, so a failed request shows a toast and no sheet.
					http.send(HttpRequest.HttpMethod.POST,"http://www.shop-server.example/index.php?s=/App/Ip/ip",new RequestCallBack<String>() {
						@Override
						public void onFailure(HttpException arg0, String arg1) {
							PromptManager.showToast(GlobalParams.CONTEXT, "分享失败，请检查网络");
						}
						@Override
						public void onSuccess(ResponseInfo<String> s) {
							String json = s.result.toString();
							RegistRsukt result = JSON.parseObject(json, RegistRsukt.class);
							String ip = result.getIp();
							// Checked again because another reply may have set IP while this
							// request was in flight; an empty ip from the server falls back to the
							// base host, so IP is non-empty afterwards.
							if(GlobalParams.IP.equals("")){
								GlobalParams.IP = ip.equals("") ? "http://www.shop-server.example/" : ip;
							}
							// The share SDK is initialised right before each showShare call, on
							// the lookup path and on the direct path alike.
							ShareSDK.initSDK(GlobalParams.CONTEXT);
							showShare();
						}
					});
				}else{
					ShareSDK.initSDK(GlobalParams.CONTEXT);
					showShare();
				}
			}
		});
		//搜索分享1
		fenxiang1.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				//分享信息
				if(GlobalParams.IP.equals("")){
					HttpUtils http = new HttpUtils();
					http.send(HttpRequest.HttpMethod.POST,"http://www.shop-server.example/index.php?s=/App/Ip/ip",new RequestCallBack<String>() {
						@Override
						public void onFailure(HttpException arg0, String arg1) {
							PromptManager.showToast(GlobalParams.CONTEXT, "分享失败，请检查网络");
						}
						@Override
						public void onSuccess(ResponseInfo<String> s) {
							String json = s.result.toString();
							RegistRsukt result = JSON.parseObject(json, RegistRsukt.class);
							String ip = result.getIp();
							// As with the first share button, an empty ip from the server falls
							// back to the base host here, so IP is never left empty after a reply.
							if(ip.equals("")){
								GlobalParams.IP = "http://www.shop-server.example/";
							}else{
								if(GlobalParams.IP.equals("")){
									GlobalParams.IP = ip;
								}
							}
							ShareSDK.initSDK(GlobalParams.CONTEXT);
							showShare();
						}
					});
				}else{
					ShareSDK.initSDK(GlobalParams.CONTEXT);
					showShare();
				}
			}
		});
	}
	
	/**
	 * Builds the share link from saved login data: only a user with AUTO_ISCHECK true and ISDAILI
	 * equal to "1" gets a registration link carrying their CODE and photo url; every other user
	 * shares the fixed app download page. The sheet then gets fixed title, text, comment and site
	 * name.
	 */
	@SuppressLint("WorldReadableFiles")
	protected void showShare() {
		// Mode 0 is Context.MODE_PRIVATE; all keys read below fall back to an empty string or
		// false when absent.
		sp = GlobalParams.CONTEXT.getSharedPreferences("userInfo", 0);
		String isDaili = sp.getString("ISDAILI", "");
		String code = sp.getString("CODE", "");//登陆人邀请码
		String dailicode = sp.getString("OCODE", "");//登陆人的代理码
		String uphoto = 	sp.getString("PHOTO", "");//用户头像
		// Image host plus the stored file name; with no PHOTO saved the result is just the host.
		String photo = "http://img.shop-cdn.example/"+uphoto;
		//判断是否自动登录，是否是代理，获取分享url
		if(sp.getBoolean("AUTO_ISCHECK", false)){
			//判断是否是代理
			if(isDaili.equals("1")&&code!=null){
				// For example, with CODE AB12 and PHOTO a.jpg the link is IP followed by the
				// registration path, then yaoCode=AB12, then url set to the image host followed by
				// a.jpg, all joined as plain strings.
				fenxianurl = GlobalParams.IP+"index.php?s=/App/UserRegist/regist&yaoCode="+code+"&url="+photo;//邀请码url
			}else{
				fenxianurl = "http://a.app.qq.com/o/simple.jsp?pkgname=com.melsalix.qudaoge";//app地址
			}
		}else{
			fenxianurl = "http://a.app.qq.com/o/simple.jsp?pkgname=com.melsalix.qudaoge";//app地址
		}
		OnekeyShare oks = new OnekeyShare();
		// 关闭sso授权
		oks.disableSSOWhenAuthorize();
		oks.setTitle("百万天猫、京东渠道优惠开启网购赚省新思路！");
		// titleUrl是标题的网络链接，仅在人人网和QQ空间使用
		oks.setTitleUrl(fenxianurl);
		// text是分享文本，所有平台都需要这个字段
		oks.setText("网购秘集不放过任何优惠，自己领券购买省钱，分享好友赚钱");
		// The image url also rests on GlobalParams.IP; when reached from the share listeners, IP
		// has already been made non-empty.
		oks.setImageUrl(GlobalParams.IP+"Public/img/fengxiang.png");
		// url在微信、微博，Facebook等平台中使用
		oks.setUrl(fenxianurl);
		// comment是我对这条分享的评论，仅在人人网和QQ空间使用
		oks.setComment("评论文本");
		// site是分享此内容的网站名称，仅在QQ空间使用
		oks.setSite("渠道鸽");
		// siteUrl是分享此内容的网站地址，仅在QQ空间使用
		oks.setSiteUrl(fenxianurl);
		// The sheet is shown on GlobalParams.CONTEXT, not on the activity passed to initView.
		oks.show(GlobalParams.CONTEXT);
	}
	/**
	 * Reset step for every show method: makes the outer title menu visible again, undoing the GONE
	 * set by cases 7, 8, 16 and 17, and hides all sub-titles so the caller can show exactly one.
	 * title_goods is left untouched.
	 */
	private void initTitle(){
		titleMenuContainer.setVisibility(View.VISIBLE);
		tb_goods_home_title.setVisibility(View.GONE);
		tb_goods_home_title1.setVisibility(View.GONE);
		goodsContainer.setVisibility(View.GONE);
		blackContainer.setVisibility(View.GONE);
		tb_me_detail_title.setVisibility(View.GONE);
	}
	/**
	 * 显示首页主要功能title
	 */
	public void showGoodsHomeTitle(){
		initTitle();
		tb_goods_home_title.setVisibility(View.VISIBLE);
	}
	/**
	 * 显示分类功能title
	 */
	public void showGoodsFenleiTitle(){
		initTitle();
		tb_goods_home_title1.setVisibility(View.VISIBLE);
	}
	/**
	 * 显示商品title
	 */
	public void showGoodsTitle(){
		initTitle();
		goodsContainer.setVisibility(View.VISIBLE);
	}
	/**
	 * 显示普通Title
	 */
	public void showCommonTitle(){
		initTitle();
		commonContainer.setVisibility(View.VISIBLE);
	}
	
	/**
	 * 显示个人中心title(个人信息详情)
	 */
	public void tb_me_detail_title(){
		// Shows the detail title through the common reset, so any other sub-title is hidden first.
		initTitle();
		tb_me_detail_title.setVisibility(View.VISIBLE);
		// INVISIBLE keeps the right text's space; cases that need it shown, 21 and 22, must set it
		// visible after calling this method, not before.
		tb_other_info.setVisibility(View.INVISIBLE);
	}

	
	
	/**
	 * Observer entry point: data must be a digit-only string, and null, empty or non-digit data is
	 * ignored. Each case sets only the properties it changes, so texts, colours and listeners left
	 * by an earlier case stay in place until another case overwrites them.
	 */
	@Override
	public void update(Observable observable, Object data) {
		// The cast holds only while GlobalParams.CONTEXT is an Activity; otherwise it throws
		// ClassCastException before data is even checked.
		ac = (Activity) GlobalParams.CONTEXT;
		if(data!=null){
			// isNumeric does not bound the length, so a digit string beyond Integer.MAX_VALUE,
			// such as 3000000000, passes this check and parseInt then throws
			// NumberFormatException.
			if(StringUtils.isNumeric(data.toString())){//判断是否是数字
				ShowViewId = Integer.parseInt(data.toString());
				Logger.i(TAG, "TitleManager_id："+ShowViewId);
				// Ids without a case, such as 1 or 18, change nothing beyond ShowViewId.
				switch(ShowViewId){
				case 2:
					title_goods.setBackgroundResource(R.drawable.jbshape);
					initSystemBar(ac,R.drawable.jbshape);
					showGoodsHomeTitle();//搜索
					break;
				case 3://活动专题
					ta_goods_content.setText("活动专题");
					// Unlike its neighbours this case never calls initSystemBar, so the status bar
					// keeps the tint left by the previous page.
					title_goods.setBackgroundColor(Color.BLACK);
					goodsContainer.setBackgroundColor(Color.BLACK);
					ta_goods_content.setTextColor(Color.WHITE);
					showGoodsTitle();
					break;
				case 4:
					ta_goods_content.setText("品牌");
					title_goods.setBackgroundResource(R.drawable.jbshapepinpai);
					goodsContainer.setBackgroundResource(R.drawable.jbshapepinpai);
					initSystemBar(ac,R.drawable.jbshapepinpai);
					ta_goods_content.setTextColor(Color.WHITE);
					showGoodsTitle();
					break;
				case 5:
					ta_goods_content.setText("白菜价");
					title_goods.setBackgroundResource(R.drawable.jbshapebaicai);
					goodsContainer.setBackgroundResource(R.drawable.jbshapebaicai);
					initSystemBar(ac,R.drawable.jbshapebaicai);
					ta_goods_content.setTextColor(Color.WHITE);
					showGoodsTitle();
					break;
				case 6:
					ta_goods_content.setText("人气排行榜");
					title_goods.setBackgroundResource(R.drawable.jbshaperenqi);
					goodsContainer.setBackgroundResource(R.drawable.jbshaperenqi);
					initSystemBar(ac,R.drawable.jbshaperenqi);
					ta_goods_content.setTextColor(Color.WHITE);
					showGoodsTitle();
					break;
				case 7://登陆，用于不显示title
				case 16://申请
				case 17://注册
					// Hides the whole title menu without calling a show method, so the sub-titles
					// keep their state until the next show method runs initTitle and reveals the
					// menu again.
					titleMenuContainer.setVisibility(View.GONE);
					initSystemBar(ac,R.drawable.jbshape);
					break;
				case 8:
					// Same end result as cases 7, 16 and 17; only the order of the two calls
					// differs.
					initSystemBar(ac,R.drawable.jbshape);
					titleMenuContainer.setVisibility(View.GONE);
					break;
				case 10://我的
					ta_goods_content.setText("我的");
					title_goods.setBackgroundColor(Color.BLACK);
					goodsContainer.setBackgroundColor(Color.BLACK);
					initSystemBar(ac,R.drawable.jbshapeblack);
					ta_goods_content.setTextColor(Color.WHITE);
					showGoodsTitle();
					break;

					

				// Cases 11 to 15, 25 to 27 and 31 to 36 share one pattern: white centre text on
				// black, black status bar tint, and the detail title shown last.
				case 11://修改姓名
					ta_me_detail_title_content.setText("名字");
					ta_me_detail_title_content.setTextColor(Color.WHITE);
					title_goods.setBackgroundColor(Color.BLACK);
					tb_me_detail_title.setBackgroundColor(Color.BLACK);
					initSystemBar(ac,R.drawable.jbshapeblack);
					tb_me_detail_title();
					break;
				case 12://修改手机号
					ta_me_detail_title_content.setText("手机号码");
					ta_me_detail_title_content.setTextColor(Color.WHITE);
					title_goods.setBackgroundColor(Color.BLACK);
					tb_me_detail_title.setBackgroundColor(Color.BLACK);
					initSystemBar(ac,R.drawable.jbshapeblack);
					tb_me_detail_title();
					break;
				case 13://修改密码
					ta_me_detail_title_content.setText("重置密码");
					ta_me_detail_title_content.setTextColor(Color.WHITE);
					title_goods.setBackgroundColor(Color.BLACK);
					tb_me_detail_title.setBackgroundColor(Color.BLACK);
					initSystemBar(ac,R.drawable.jbshapeblack);
					tb_me_detail_title();
					break;
				case 14://邀请好友
					// The left text set here persists into later detail pages that do not set it
					// themselves, such as case 11.
					ta_me_detail_title_left.setText("返回");
					ta_me_detail_title_content.setText("邀请好友");
					ta_me_detail_title_content.setTextColor(Color.WHITE);
					title_goods.setBackgroundColor(Color.BLACK);
					tb_me_detail_title.setBackgroundColor(Color.BLACK);
					initSystemBar(ac,R.drawable.jbshapeblack);
					tb_me_detail_title();
					break;
				case 15://我的二维码
					ta_me_detail_title_content.setText("我的二维码");
					ta_me_detail_title_content.setTextColor(Color.WHITE);
					title_goods.setBackgroundColor(Color.BLACK);
					tb_me_detail_title.setBackgroundColor(Color.BLACK);
					initSystemBar(ac,R.drawable.jbshapeblack);
					tb_me_detail_title();
					break;
				case 19://分类
				// Both ids share one branch that shows the second search header on the default
				// drawable.
				case 9://首页
					title_goods.setBackgroundResource(R.drawable.jbshape);
					initSystemBar(ac,R.drawable.jbshape);
					showGoodsFenleiTitle();
					break;
				case 20://搜索
					ta_goods_content.setText("搜索");
					title_goods.setBackgroundResource(R.drawable.jbshape);
					goodsContainer.setBackgroundResource(R.drawable.jbshape);
					initSystemBar(ac,R.drawable.jbshape);
					ta_goods_content.setTextColor(Color.WHITE);
					showGoodsTitle();
					break;
				case 21://我的订单
					// tb_me_detail_title runs first because it makes tb_other_info invisible; the
					// lines below then show it again with its own text.
					tb_me_detail_title();
					ta_me_detail_title_left.setText("返回");
					tb_other_info.setVisibility(View.VISIBLE);
					tb_other_info.setText("排行榜");
					tb_other_info.setTextColor(Color.WHITE);
					ta_me_detail_title_left.setTextColor(Color.WHITE);
					ta_me_detail_title_content.setText("我的订单");
					ta_me_detail_title_content.setTextColor(Color.WHITE);
					title_goods.setBackgroundColor(Color.parseColor("#b6b6b6"));
					tb_me_detail_title.setBackgroundColor(Color.parseColor("#b6b6b6"));
					initSystemBar(ac,R.drawable.jbshapewhite);
					// Replaces any earlier listener, so the right text opens the page chosen by
					// whichever of cases 21 and 22 ran last.
					tb_other_info.setOnClickListener(new View.OnClickListener() {
						@Override
						public void onClick(View arg0) {
							MiddleManager.getInstance().changeUINoCreate(MeBang.class,null);
						}
					});
					break;
				case 22://佣金提现
					tb_me_detail_title();
					ta_me_detail_title_left.setText("返回");
					ta_me_detail_title_left.setTextColor(Color.WHITE);
					ta_me_detail_title_content.setText("佣金提现");
					tb_other_info.setVisibility(View.VISIBLE);
					tb_other_info.setText("提现记录");
					tb_other_info.setTextColor(Color.WHITE);
					ta_me_detail_title_content.setTextColor(Color.WHITE);
					title_goods.setBackgroundColor(Color.parseColor("#b6b6b6"));
					tb_me_detail_title.setBackgroundColor(Color.parseColor("#b6b6b6"));
					initSystemBar(ac,R.drawable.jbshapewhite);
					tb_other_info.setOnClickListener(new View.OnClickListener() {
						@Override
						public void onClick(View arg0) {
							MiddleManager.getInstance().changeUINoCreate(MeTixianJilu.class,null);
						}
					});
					break;
				case 23://收益排行榜
					ta_me_detail_title_left.setText("返回");
					ta_me_detail_title_left.setTextColor(Color.WHITE);
					ta_me_detail_title_content.setText("收益排行榜");
					// Setting GONE here does not last: tb_me_detail_title, called at the end of
					// this case, leaves the right text INVISIBLE.
					tb_other_info.setVisibility(View.GONE);
					ta_me_detail_title_content.setTextColor(Color.WHITE);
					title_goods.setBackgroundColor(Color.parseColor("#b6b6b6"));
					tb_me_detail_title.setBackgroundColor(Color.parseColor("#b6b6b6"));
					initSystemBar(ac,R.drawable.jbshapewhite);
					tb_me_detail_title();
					break;
				case 24://提现记录
					tb_me_detail_title();
					ta_me_detail_title_left.setText("返回");
					ta_me_detail_title_left.setTextColor(Color.WHITE);
					ta_me_detail_title_content.setText("提现记录");
					// Here the show call comes first, so the right text ends GONE and takes no
					// space, whereas in case 28 it stays INVISIBLE.
					tb_other_info.setVisibility(View.GONE);
					ta_me_detail_title_content.setTextColor(Color.WHITE);
					title_goods.setBackgroundColor(Color.parseColor("#b6b6b6"));
					tb_me_detail_title.setBackgroundColor(Color.parseColor("#b6b6b6"));
					initSystemBar(ac,R.drawable.jbshapewhite);
					break;
				case 25://修改用户名
					ta_me_detail_title_content.setText("用户姓名");
					ta_me_detail_title_content.setTextColor(Color.WHITE);
					title_goods.setBackgroundColor(Color.BLACK);
					tb_me_detail_title.setBackgroundColor(Color.BLACK);
					initSystemBar(ac,R.drawable.jbshapeblack);
					tb_me_detail_title();
					break;
				case 26://修改账号
					ta_me_detail_title_content.setText("支付宝账号");
					ta_me_detail_title_content.setTextColor(Color.WHITE);
					title_goods.setBackgroundColor(Color.BLACK);
					tb_me_detail_title.setBackgroundColor(Color.BLACK);
					initSystemBar(ac,R.drawable.jbshapeblack);
					tb_me_detail_title();
					break;
				case 27://我的团队
					ta_me_detail_title_left.setText("返回");
					ta_me_detail_title_content.setText("我的团队");
					ta_me_detail_title_content.setTextColor(Color.WHITE);
					title_goods.setBackgroundColor(Color.BLACK);
					tb_me_detail_title.setBackgroundColor(Color.BLACK);
					initSystemBar(ac,R.drawable.jbshapeblack);
					tb_me_detail_title();
					break;
				case 28://我的团队订单
					tb_me_detail_title();
					ta_me_detail_title_left.setText("返回");
					ta_me_detail_title_left.setTextColor(Color.WHITE);
					ta_me_detail_title_content.setText("我的团队订单");
					ta_me_detail_title_content.setTextColor(Color.WHITE);
					title_goods.setBackgroundColor(Color.parseColor("#b6b6b6"));
					tb_me_detail_title.setBackgroundColor(Color.parseColor("#b6b6b6"));
					initSystemBar(ac,R.drawable.jbshapewhite);
					break;
				case 31://申请推广大使
					ta_me_detail_title_left.setText("返回");
					ta_me_detail_title_left.setTextColor(Color.WHITE);
					ta_me_detail_title_content.setText("申请推广大使");
					ta_me_detail_title_content.setTextColor(Color.WHITE);
					title_goods.setBackgroundColor(Color.BLACK);
					tb_me_detail_title.setBackgroundColor(Color.BLACK);
					initSystemBar(ac,R.drawable.jbshapeblack);
					tb_me_detail_title();
					break;
				case 32://渠道鸽
					ta_me_detail_title_left.setText("返回");
					ta_me_detail_title_left.setTextColor(Color.WHITE);
					ta_me_detail_title_content.setText("渠道鸽");
					ta_me_detail_title_content.setTextColor(Color.WHITE);
					title_goods.setBackgroundColor(Color.BLACK);
					tb_me_detail_title.setBackgroundColor(Color.BLACK);
					initSystemBar(ac,R.drawable.jbshapeblack);
					tb_me_detail_title();
					break;
				case 33://普通用户说明
					ta_me_detail_title_left.setText("返回");
					ta_me_detail_title_left.setTextColor(Color.WHITE);
					ta_me_detail_title_content.setText("普通用户说明");
					ta_me_detail_title_content.setTextColor(Color.WHITE);
					title_goods.setBackgroundColor(Color.BLACK);
					tb_me_detail_title.setBackgroundColor(Color.BLACK);
					initSystemBar(ac,R.drawable.jbshapeblack);
					tb_me_detail_title();
					break;
				case 34://推广指南
					ta_me_detail_title_left.setText("返回");
					ta_me_detail_title_left.setTextColor(Color.WHITE);
					ta_me_detail_title_content.setText("推广指南");
					ta_me_detail_title_content.setTextColor(Color.WHITE);
					title_goods.setBackgroundColor(Color.BLACK);
					tb_me_detail_title.setBackgroundColor(Color.BLACK);
					initSystemBar(ac,R.drawable.jbshapeblack);
					tb_me_detail_title();
					break;
				case 35:
					ta_me_detail_title_left.setText("返回");
					ta_me_detail_title_left.setTextColor(Color.WHITE);
					ta_me_detail_title_content.setText("更多详情说明");
					ta_me_detail_title_content.setTextColor(Color.WHITE);
					title_goods.setBackgroundColor(Color.BLACK);
					tb_me_detail_title.setBackgroundColor(Color.BLACK);
					initSystemBar(ac,R.drawable.jbshapeblack);
					tb_me_detail_title();
					break;
				case 36:
					ta_me_detail_title_left.setText("返回");
					ta_me_detail_title_left.setTextColor(Color.WHITE);
					ta_me_detail_title_content.setText("推广活动");
					ta_me_detail_title_content.setTextColor(Color.WHITE);
					title_goods.setBackgroundColor(Color.BLACK);
					tb_me_detail_title.setBackgroundColor(Color.BLACK);
					initSystemBar(ac,R.drawable.jbshapeblack);
					tb_me_detail_title();
					break;
				case 9999://初始化
					// Only switches visibility; backgrounds and the status bar tint keep whatever
					// the previous case set.
					showGoodsHomeTitle();//搜索
					break;
				}
			}
		}
	}
	/**
	 * 初始化systembar
	 * @param activity
	 */
	public static void initSystemBar(Activity activity,int imgbg) {
		// FLAG_TRANSLUCENT_STATUS exists from API 19, so the translucent flag is set only from
		// that level; the tint manager is created and given the drawable on every call regardless
		// of level.
		if (Build.VERSION.SDK_INT >= 19) {
			setTranslucentStatus(activity, true);
		}
		// A new SystemBarTintManager is built on every call; imgbg must be a drawable resource id,
		// as update passes.
		SystemBarTintManager tintManager = new SystemBarTintManager(activity);
		tintManager.setStatusBarTintEnabled(true);
		tintManager.setStatusBarTintResource(imgbg);
	}
	/**
	 * 设置systembar透明
	 * @param activity
	 * @param on
	 */
	@SuppressLint("InlinedApi")
	private static void setTranslucentStatus(Activity activity, boolean on) {
		Window win = activity.getWindow();
		WindowManager.LayoutParams winParams = win.getAttributes();
		// Only the translucent-status bit changes: OR sets it and AND with its complement clears
		// it, leaving every other window flag as it was. Callers in this class always pass true.
		final int bits = WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS;
		if (on) {
			winParams.flags |= bits;
		} else {
			winParams.flags &= ~bits;
		}
		// setAttributes hands the edited parameters back to the window so the changed flag takes
		// effect.
		win.setAttributes(winParams);
	}
}
