/*
 * Drives the app's bottom bar as one shared instance that keeps view references looked up from an
 * activity. initView must run before any other method, because every other method reads those
 * fields. Tab clicks clear all five icons, highlight one, and ask MiddleManager to switch the
 * middle screen. The buy button sends the current GlobalParams.good down one of three paths: a
 * server lookup for "jd" items, a detail screen, or an Alibaba Baichuan trade page behind an
 * Alibaba login. As an Observer, update turns numeric screen ids into one of four bar layouts: tab
 * row, alternate row, purchase strip or hidden.
 */
package com.melsalix.qudaoge.view.manager;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.alibaba.baichuan.android.trade.AlibcTrade;
import com.alibaba.baichuan.android.trade.callback.AlibcTradeCallback;
import com.alibaba.baichuan.android.trade.model.AlibcShowParams;
import com.alibaba.baichuan.android.trade.model.OpenType;
import com.alibaba.baichuan.android.trade.page.AlibcBasePage;
import com.alibaba.baichuan.android.trade.page.AlibcDetailPage;
import com.alibaba.baichuan.trade.biz.context.AlibcTradeResult;
import com.alibaba.baichuan.trade.biz.core.taoke.AlibcTaokeParams;
import com.alibaba.baichuan.trade.biz.login.AlibcLogin;
import com.alibaba.baichuan.trade.biz.login.AlibcLoginCallback;
import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONException;
import com.melsalix.qudaoge.GlobalParams;
import com.melsalix.qudaoge.R;
import com.melsalix.qudaoge.bean.Good;
import com.melsalix.qudaoge.bean.Goods;
import com.melsalix.qudaoge.util.PromptManager;
import com.melsalix.qudaoge.view.GengXin;
import com.melsalix.qudaoge.view.GoodlingurlActivity;
import com.melsalix.qudaoge.view.Home;
import com.melsalix.qudaoge.view.Login;
import com.melsalix.qudaoge.view.Me1;
import com.melsalix.qudaoge.view.RenQI;
import com.melsalix.qudaoge.view.SerchContent;
import com.melsalix.qudaoge.view.TesturlActivity;
import com.lidroid.xutils.HttpUtils;
import com.lidroid.xutils.exception.HttpException;
import com.lidroid.xutils.http.RequestParams;
import com.lidroid.xutils.http.ResponseInfo;
import com.lidroid.xutils.http.callback.RequestCallBack;
import com.lidroid.xutils.http.client.HttpRequest;

import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Observable;
import java.util.Observer;

import org.apache.commons.lang3.StringUtils;

/**
 * Implements Observer so that a notifying Observable can pass a screen id to update, which then
 * picks the bar layout.
 */
public class BottomManager implements Observer {
	@SuppressWarnings("unused")
	private static final String TAG = "BottomManager";
	/**
	 * Created on the first getInstrance call and reused afterwards, so the views from the last
	 * initView call are the ones every caller affects.
	 */
	private static BottomManager instrance;
	/**
	 * Reassigned from the "userInfo" preferences on each "me" tap and each buy tap; getDate sets
	 * it before its helper methods read the PID keys from it.
	 */
	private SharedPreferences sp;//个人信息的保存

	private RelativeLayout bottomMenuContainer;// 菜单按钮

	/**
	 * Alternatives shown under bottomMenuContainer: the show methods make at most one of these two
	 * visible.
	 */
	private LinearLayout commonBottom, playBottom;
	private ImageView common_sy, common_pingpai,common_wod, common_baicai,common_phb ;//底部点击图片
	private LinearLayout saidanButton,
			guanzhuButton,tb_bottom_detial,myButton, homeButton,pinpai;//底部
	private TextView juanhoujiaprice;//详情领取优惠券后的价格
	private  Goods data;
	/**
	 * Written by taobaoChecked or h5Checked just before AlibcTrade.show reads it, so its value
	 * reflects the latest shoutaobao call.
	 */
	private AlibcShowParams alibcShowParams;

	/**
	 * Purchase strip, made visible only by showDetialBottomshop and hidden by the other layout
	 * methods.
	 */
	private RelativeLayout taokouling;
	private TextView  playBottomNotice, cleanButton, addButton;
	
	private BottomManager() {
	}

	/**
	 * Looks up every bar view in act, so act's layout must contain all these ids; a missing id
	 * leaves a null field that fails later when it is used.
	 */
	public void initView(Activity act) {
		bottomMenuContainer = (RelativeLayout) act.findViewById(R.id.tb_bottom);
		commonBottom = (LinearLayout) act.findViewById(R.id.tb_bottom_common1);
		playBottom = (LinearLayout) act.findViewById(R.id.tb_bottom_game);
		
		taokouling = (RelativeLayout) act.findViewById(R.id.tb_taokouling);
		
		common_sy = (ImageView) act.findViewById(R.id.tb_bottom_common_sy);
		common_pingpai = (ImageView) act.findViewById(R.id.tb_bottom_common_pingpai);
		common_phb =(ImageView) act.findViewById(R.id.tb_bottom_common_phb);
		common_baicai = (ImageView) act.findViewById(R.id.tb_bottom_common_baicai);
		common_wod = (ImageView) act.findViewById(R.id.tb_bottom_common_wod);
		
		
		homeButton = (LinearLayout) act.findViewById(R.id.tb_bottom_home1);
		pinpai = (LinearLayout) act.findViewById(R.id.tb_bottom_pinpai1);
		guanzhuButton = (LinearLayout) act.findViewById(R.id.tb_bottom_guanzhu1);
		saidanButton = (LinearLayout) act.findViewById(R.id.tb_bottom_saidan1);

		myButton = (LinearLayout) act.findViewById(R.id.tb_bottom_my1);


		//购买按钮
		juanhoujiaprice = (TextView) act.findViewById(R.id.juanhoujiaprice);

		// Runs last because the listeners it installs dereference the fields looked up above.
		setListener();
	}

	private void setListener() {

		homeButton.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {//进入首页
				// Clearing all icons first leaves exactly one tab highlighted after the next line
				// selects this tab's icon.
				showbuttomselector();
				common_sy.setSelected(true);
				MiddleManager.getInstance().changeUI(Home.class, null);
			}
		});
		
		
		pinpai.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {//进入优惠券
				showbuttomselector();
				common_pingpai.setSelected(true);
				MiddleManager.getInstance().changeUI(GengXin.class, null);
			
				
			}
		});

		guanzhuButton.setOnClickListener(new View.OnClickListener() {//排行榜

			@Override
			public void onClick(View v) {
				showbuttomselector();
				common_phb.setSelected(true);
				MiddleManager.getInstance().changeUI(RenQI.class, null);
				
				
			
			}
		});
		saidanButton.setOnClickListener(new View.OnClickListener() {//佰彩
			@Override
			public void onClick(View v) {
				showbuttomselector();
				common_baicai.setSelected(true);
				MiddleManager.getInstance().changeUINoCreate(SerchContent.class, null);
				
				
			}
		});
		
		myButton.setOnClickListener(new View.OnClickListener() {//个人
			@SuppressLint("WorldReadableFiles")
			@Override
			public void onClick(View v) {
				showbuttomselector();
				common_wod.setSelected(true);
				// A missing AUTO_ISCHECK key reads as false, so a user with no stored state is
				// sent to Login instead of Me1.
				sp = GlobalParams.CONTEXT.getSharedPreferences("userInfo", Context.MODE_PRIVATE);
				// 判断记住密码多选框的状态
				if (sp.getBoolean("AUTO_ISCHECK", false)) {
					MiddleManager.getInstance().changeUINoCreate(Me1.class, null);
				} else {
					MiddleManager.getInstance().changeUINoCreate(Login.class, null);
				}
				
			}
		});
		
		
			
		//领取优惠券并购买
		juanhoujiaprice.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				// Acts on whichever item is currently stored in GlobalParams.good, not on anything
				// held by this class.
				getDate(GlobalParams.good);
			}
			@SuppressLint("WorldReadableFiles")
			private void getDate(Good date) {
				sp = GlobalParams.CONTEXT.getSharedPreferences("userInfo", Context.MODE_PRIVATE);




				// Routing: type "jd" skips the Alibaba login entirely; any other type must be
				// logged in with AlibcLogin before the coupon logic below runs.
				if (date.getType().equals("jd")){///京东
					Bundle data1 = new Bundle();
					data1.putSerializable("goods", date);
					getaccess_token(date);
				}else {
					if (AlibcLogin.getInstance().isLogin()) {
						// For type "taobao" both branches do the same thing: copy quan_url into
						// youhuilianjie and open the detail screen. Other types go to getquanurl
						// when quan_url carries "activity_id" or "activityId", and to shoutaobao
						// otherwise.
						if (date.getQuan_url().contains("activity_id") ||date.getQuan_url().contains("activityId") ) {
							if (date.getType().equals("taobao")){//优惠券链接是淘宝
								date.setYouhuilianjie(date.getQuan_url());
								showPopwindow(date);
							}else{
								getquanurl(date);
							}
						} else {
							if (date.getType().equals("taobao")){
								date.setYouhuilianjie(date.getQuan_url());
								showPopwindow(date);
							}else{
								shoutaobao(date);
							}
						}

					} else {
						// The coupon decision only runs after a successful login; a failed or
						// cancelled login does nothing.
						AlibcLogin.getInstance().showLogin(new AlibcLoginCallback() {
							@Override
							public void onSuccess(int s) {
								if (date.getQuan_url().contains("activity_id")||date.getQuan_url().contains("activityId")) {
									if (date.getType().equals("taobao")){//优惠券链接是淘宝
										date.setYouhuilianjie(date.getQuan_url());
										showPopwindow(date);
									}else{
										getquanurl(date);
									}
								} else {
									if (date.getType().equals("taobao")){
										date.setYouhuilianjie(date.getQuan_url());
										showPopwindow(date);
									}else{
										shoutaobao(date);
									}
							    	}

							}

							@Override
							public void onFailure(int i, String s) {

							}
						});
					}
				}
			}
			/**
			 * 专门方法处理京东链接
			 */
			public void getaccess_token(final Good data) {

				RequestParams params = new RequestParams();
				// Falls back to a fixed default when JDPID has never been saved.
				String pid  = sp.getString("JDPID", "0000000000");
				params.addQueryStringParameter("jdpid", pid);
				params.addQueryStringParameter("good_id", data.getGoods_id());
				System.out.print(params);
				HttpUtils httpUtils = new HttpUtils();

				httpUtils.send(HttpRequest.HttpMethod.GET, "http://www.shopapp.example/index.php?s=/App/Goods/getjdurl1", params,
						new RequestCallBack<String>() {
							@Override
							public void onFailure(HttpException arg0, String arg1) {
								// Every transport failure shows the same "coupon sold out" dialog,
								// with no retry.
								PromptManager.showErrorDialog(GlobalParams.CONTEXT,"优惠券已抢完");



							}
							@Override
							public void onSuccess(ResponseInfo<String> info) {
								String result = info.result;
								// The body is read as a single Good. resultCode "0" opens
								// TesturlActivity with the returned url, any other code shows the
								// dialog, and a null parse result does nothing.
								Good  value = JSON.parseObject(result, Good.class);

								if (value != null) {
									if (value.getResultCode().equals("0")){

										Bundle bundle = new Bundle();
										bundle.putString("url",value.getUrl());
										MiddleManager.getInstance().changeUINoCreate(TesturlActivity.class,bundle);

									}else {
										PromptManager.showErrorDialog(GlobalParams.CONTEXT,"优惠券已抢完");
									}




								}

							}
						});
			}


			/**
			 * 获取商品的淘口令和优惠券链接
			 */
			public void getquanurl(final Good date) {

				RequestParams params = new RequestParams();
				params.addQueryStringParameter("good_id", date.getGoods_id());
				params.addQueryStringParameter("fuli_url", date.getQuan_url());
				// Same default-on-missing rule as JDPID, using the "PID" key.
				String pid  = sp.getString("PID", "mm_00000000_00000000_00000000");
				params.addQueryStringParameter("pid",pid );
				params.addQueryStringParameter("good_name",date.getName() );
				params.addQueryStringParameter("good_pic",date.getPict_url() );

				HttpUtils httpUtils = new HttpUtils();

				httpUtils.send(HttpRequest.HttpMethod.GET, "http://www.shopapp.example/index.php?s=/App/Goods/goodsTaokoulin", params,
						new RequestCallBack<String>() {
							@Override
							public void onFailure(HttpException arg0, String arg1) {
								PromptManager.showErrorDialog(GlobalParams.CONTEXT,"优惠券已抢完");



							}
							@Override
							public void onSuccess(ResponseInfo<String> info) {
								String result = info.result;
								List<Goods> value;
								try {
									// Expects a JSON array; malformed JSON shows the dialog and
									// stops here.
									value = JSON.parseArray(result, Goods.class);
								} catch (JSONException e) {
									PromptManager.showErrorDialog(GlobalParams.CONTEXT,"优惠券已抢完");
									return;
								}

								if (value != null) {
									// A null or empty list ends silently, with no dialog and no
									// screen change.
									if (value.size() > 0) {

										// Only the first element is used; its taokouling and
										// coupon link are written into the shared Good before it
										// is passed on.
										date.setTaokouling(value.get(0).getTaokouling());
										date.setYouhuilianjie(value.get(0).getYouhuilianjie());

										showPopwindow(date);
									}

								}

							}
						});
			}


			@SuppressLint("NewApi")
			private void showPopwindow(Good date) {
				PackageManager ppm = GlobalParams.CONTEXT.getPackageManager();
				//打开详情页面
				Bundle bundle = new Bundle();
				bundle.putSerializable("goods", date);//不能是Goods对象要实现Serializable接口。
				// Opens GoodlingurlActivity with the item under the "goods" key, which every
				// Taobao path above reaches.
				MiddleManager.getInstance().changeUINoCreate(GoodlingurlActivity.class, bundle);

			}
			/**
			 * @Description 阿里百川
			 * @param date  商品的所有数据
			 * */
			public void shoutaobao(final Good date){
				Map<String,String> exParams=new HashMap<>();
				exParams.put("isv_code", "appisvcode");
				exParams.put("melsalix", "示例公司");
				AlibcBasePage alibcBasePage=new AlibcDetailPage(date.getGoods_id());
				AlibcTaokeParams alibcTaokeParams = new AlibcTaokeParams();
				String pid  = sp.getString("PID", "mm_00000000_00000000_00000000");
				// The PID must have at least four underscore-separated parts; for example
				// "mm_1_2_3" splits into four parts, and the fourth, "3", becomes adzoneid.
				String[] strs = pid.split("_");
				String adzoneId = strs[3];
				alibcTaokeParams.adzoneid = adzoneId;//妈妈网站生成的自选PID中获取
				alibcTaokeParams.pid = pid;
				alibcTaokeParams.extraParams = new HashMap();
				alibcTaokeParams.extraParams.put("taokeAppkey", "YOUR_TAOKE_APPKEY");
				PackageManager ppm = GlobalParams.CONTEXT.getPackageManager();
				// The show mode must be set before AlibcTrade.show reads alibcShowParams. With the
				// Taobao app installed the page opens natively through "taobao_scheme"; otherwise
				// h5Checked sets Native with no client type.
				if (isInstallApp(GlobalParams.CONTEXT, "com.taobao.taobao", ppm))  {
					taobaoChecked();

				}else {
					// 未按照手机淘宝客户端
					h5Checked();
				}
				// GlobalParams.CONTEXT has to be an Activity at this point, or the cast throws
				// ClassCastException; trade success and failure callbacks are ignored.
				AlibcTrade.show((Activity) GlobalParams.CONTEXT, alibcBasePage,
						alibcShowParams, alibcTaokeParams, exParams, new AlibcTradeCallback() {
					@Override
					public void onTradeSuccess(AlibcTradeResult alibcTradeResult) {
					}
					@Override
					public void onFailure(int i, String s) {
					}
				});
			}

			public void defaultChecked() {
				BottomManager.this.alibcShowParams = new AlibcShowParams(OpenType.Auto, false);
			}

			public void taobaoChecked() {
				BottomManager.this.alibcShowParams = new AlibcShowParams(OpenType.Native, false);
				BottomManager.this.alibcShowParams.setClientType("taobao_scheme");
			}

			public void tmallChecked() {
				BottomManager.this.alibcShowParams = new AlibcShowParams(OpenType.Native,false);
				BottomManager.this.alibcShowParams.setClientType("tmall_scheme");
			}

			public void h5Checked() {
				BottomManager.this.alibcShowParams = new AlibcShowParams(OpenType.Native, false);
			}

			// getApplicationInfo throws NameNotFoundException for a package that is not installed,
			// which maps to false; the context argument is not used.
			private boolean isInstallApp(Context context, String packName, PackageManager ppm) {

				try {
					ppm.getApplicationInfo(packName, 0);
					return true;
				} catch (PackageManager.NameNotFoundException localNameNotFoundException) {
					return false;
				}
			}

		});


	}


	/**
	 * 将底部菜单显示为普通
	 */
	public void showCommonBottom() {
		// 8 and 4 are the values of View.GONE and View.INVISIBLE, so the container is only changed
		// when it is currently hidden.
		if (bottomMenuContainer.getVisibility() == 8|| bottomMenuContainer.getVisibility()==4) {
			bottomMenuContainer.setVisibility(View.VISIBLE);
		}
		this.commonBottom.setVisibility(View.VISIBLE);
		this.playBottom.setVisibility(View.GONE);
		this.taokouling.setVisibility(View.GONE);
	}

	/**
	 * 将底部菜单显示为游戏模式
	 */
	public void showGameBottom() {
		if (bottomMenuContainer.getVisibility() == 8|| bottomMenuContainer.getVisibility()==4) {
			bottomMenuContainer.setVisibility(View.VISIBLE);
		}
		this.commonBottom.setVisibility(View.GONE);
		this.taokouling.setVisibility(View.GONE);
		this.playBottom.setVisibility(View.VISIBLE);

	}
	/**
	 * 商品详情将底部菜单不显示
	 */
	public void showDetialBottom() {
		// The purchase strip keeps its own visibility but disappears along with its GONE
		// container.
		bottomMenuContainer.setVisibility(View.GONE);
		this.commonBottom.setVisibility(View.GONE);
		this.playBottom.setVisibility(View.GONE);


	}
	/**
	 * 商品详情部底显示调到淘宝购买的按钮
	 */
	public void showDetialBottomshop() {
		// Forces the container visible whatever its state, unlike the tab layouts, which only
		// change it when hidden.
		bottomMenuContainer.setVisibility(View.VISIBLE);
		this.commonBottom.setVisibility(View.GONE);
		this.playBottom.setVisibility(View.GONE);
		this.taokouling.setVisibility(View.VISIBLE);

	}

	/**
	 * 设置底部菜单下面的图片为初始状态
	 */
	public void showbuttomselector() {

		// Clears all five tab icons; callers then select one, or none as in update's case 3.
		common_sy.setSelected(false);
		common_pingpai.setSelected(false);
		common_phb.setSelected(false);
		common_baicai.setSelected(false);
		common_wod.setSelected(false);
	}


	/**
	 * 属性的改变
	 * @param arg1
	 */
	public void changeBottomVisiblity(int arg1) {

		// arg1 should be one of View.VISIBLE, View.INVISIBLE or View.GONE; the view is only
		// touched when the value differs.
		if (bottomMenuContainer.getVisibility() != arg1) {

			bottomMenuContainer.setVisibility(arg1);
		}
	}

	/**
	 * Lazily creates the instance with no locking, so first access is assumed to happen on one
	 * thread such as the UI thread.
	 */
	public static BottomManager getInstrance() {
		if (instrance == null) {
			instrance = new BottomManager();
		}
		return instrance;
	}
	/**
	 * 监听框架的主体部分的变化
	 */

	@Override
	public void update(Observable observable, Object data) {
		
		// Only digit strings pass isNumeric, so "-1", "" and "2.0" are ignored. An all-digit
		// string larger than int, such as "99999999999", makes parseInt throw
		// NumberFormatException.
		if (data != null && StringUtils.isNumeric(data.toString())) {
			int ShowViewId = Integer.parseInt(data.toString());
			// For example, data "4" clears the icons, highlights the pingpai tab and shows the tab
			// row. Ids 2 and 9999 both select the home tab, 3 shows the tab row without changing
			// the highlight, 7 shows the purchase strip, the listed detail ids hide the bar, and
			// other numbers leave it as it is.
			switch (ShowViewId) {
				case 2:
					showbuttomselector();
					common_sy.setSelected(true);
					showCommonBottom();
					break;
				case 3:
					showCommonBottom();
					break;
				case 4:
					showbuttomselector();
					common_pingpai.setSelected(true);
					showCommonBottom();
					break;
				case 5:
					showbuttomselector();
					common_baicai.setSelected(true);
					showCommonBottom();
					break;
				case 6:
					showbuttomselector();
					common_phb.setSelected(true);
					showCommonBottom();
					break;
				case 7:
					showDetialBottomshop();
					break;
				case 8:
				case 9:
				case 11:
				case 12:
				case 13:
				case 14:
				case 15:
				case 16:
				case 17:
				case 18:
				case 19:
				case 20:
				case 21:
				case 27:
				case 28:
				case 29:
				case 30:
				case 31:
				case 32:
				case 33:
				case 34:
				case 35:
				case 36:
					showDetialBottom();
					break;
				case 10:
					showbuttomselector();
					common_wod.setSelected(true);
					showCommonBottom();
					break;
				case 9999:
					showbuttomselector();
					common_sy.setSelected(true);
					showCommonBottom();
					break;
				
				default:
					break;
			}
		}
	}
}
