/*
 * Shows and submits the current user's application to become a promoter, using a phone, name and
 * province-city-district address. init wires the widgets, prefills the phone from shared
 * preferences and loads the address wheel from a bundled asset. Each onResume, date() fetches any
 * existing application and, if it is under review, locks the form. The submit button sends the
 * form through update(), which on success broadcasts the new status and goes back.
 */
package com.melsalix.qudaoge.view;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.alibaba.fastjson.JSON;
import com.melsalix.qudaoge.R;
import com.melsalix.qudaoge.bean.MePosition;
import com.melsalix.qudaoge.bean.RegistRsukt;
import com.melsalix.qudaoge.bean.Spread;
import com.melsalix.qudaoge.util.PromptManager;
import com.melsalix.qudaoge.util.address.model.AddressDtailsEntity;
import com.melsalix.qudaoge.util.address.model.AddressModel;
import com.melsalix.qudaoge.util.address.utils.JsonUtil;
import com.melsalix.qudaoge.util.address.utils.Utils;
import com.melsalix.qudaoge.util.address.view.ChooseAddressWheel;
import com.melsalix.qudaoge.util.address.view.listener.OnAddressChangeListener;
import com.melsalix.qudaoge.view.manager.BaseUI;
import com.melsalix.qudaoge.view.manager.MiddleManager;
import com.lidroid.xutils.HttpUtils;
import com.lidroid.xutils.exception.HttpException;
import com.lidroid.xutils.http.RequestParams;
import com.lidroid.xutils.http.ResponseInfo;
import com.lidroid.xutils.http.callback.RequestCallBack;
import com.lidroid.xutils.http.client.HttpRequest;

public class Metuiguandashi extends BaseUI implements OnAddressChangeListener {
	private TextView addres_text_value;
	private EditText phone_value, name_value;
	private RelativeLayout address_conten;
	private Button tuiguang_bottom;
	private SharedPreferences sp;
	private String userid;
	private ProgressBar progressBar;
	private ChooseAddressWheel chooseAddressWheel;
	/**
	 * Action string of the broadcast sent after a successful application, so a receiver must
	 * register for this exact value.
	 */
	public final static String action = "com.melsalix.qudaoge.view.Metuiguandashi";
	private LinearLayout more;
	public Metuiguandashi(Context context, Bundle bundle) {
		super(context, bundle);
		
	}

	@Override
	public int getID() {
		return 31;
	}

	@Override
	public void init() {
		showInMiddle = (ViewGroup) View.inflate(context,
				R.layout.tb_me_tuiguandashi, null);
		phone_value = (EditText) findViewById(R.id.tb_tuiguan_xinx_phone_value);
		name_value = (EditText) findViewById(R.id.tb_tuiguan_xinx_name_value);
		address_conten = (RelativeLayout) findViewById(R.id.tb_tuiguan_xinx_address_content);
		addres_text_value = (TextView) findViewById(R.id.tb_tuiguan_xinx_addres_text_value);
		tuiguang_bottom = (Button) findViewById(R.id.tb_me_tuiguang_bottom);
		more=(LinearLayout) findViewById(R.id.tb_me_tuiguang_more);
		progressBar = (ProgressBar) findViewById(R.id.home_spin_kit);
		// Shares the "userInfo" preferences file with the other screens, which supplies the login
		// phone and numeric user ID read below.
		sp=context.getSharedPreferences("userInfo",Context.MODE_PRIVATE);
		String phonenumber=sp.getString("LOGINNAME", "");
		phone_value.setText(phonenumber);
		// initWheel must run before initData, because initData calls setProvince and defaultValue
		// on the wheel it creates.
		initWheel();
		initData();
		// A missing ID falls back to 0, so a logged-out user is sent to the server as id "0".
		int id=sp.getInt("ID", 0);
		
		// date() and params() both send this string, so it must be set before onResume triggers
		// the first request.
		userid=Integer.toString(id);
		
	}
	
	@Override
	public void onResume() {
		// Runs on every resume, so returning to this screen refreshes the name, address and review
		// state from the server.
		date();
		super.onResume();
	}

	private void date() {
		RequestParams params = new RequestParams();
		
		params.addQueryStringParameter("id", userid);
		HttpUtils http = new HttpUtils();
		// An expiry of 0 keeps the library from answering this GET from its response cache, so
		// each resume sees the current review state.
		http.configCurrentHttpCacheExpiry(0);
		http.send(HttpRequest.HttpMethod.GET,
				"http://www.app-server.example/index.php?s=/App/UserRegist/getspread", params,
				new RequestCallBack<String>() {

					@Override
					public void onFailure(HttpException arg0, String arg1) {
					}

					@Override
					public void onSuccess(ResponseInfo<String> response) {

						String json = response.result.toString();
						Spread spread = JSON.parseObject(json, Spread.class);
						// Only result "1" fills the form; any other result leaves the prefilled
						// phone and empty fields as they were.
						if (spread.getResult().equals("1")) {
							name_value.setText(spread.getUsername());
							// Uses the same hyphen format as onAddressChange, e.g. province "A",
							// city "B", classify "C" shows "A-B-C".
							addres_text_value.setText(spread.getProvince()+"-"
									+spread.getCity()+"-"+spread.getClassify());
							// State "0" disables the name field, the address row and the submit
							// button and relabels the button, so a pending application cannot be
							// resent.
							if(spread.getState().equals("0")){
								name_value.setEnabled(false);
								address_conten.setEnabled(false);
								tuiguang_bottom.setEnabled(false);
								tuiguang_bottom.setText("该用户正在审核");
							}
							
							
						}
					}

				});
	}

	@Override
	public void setListener() {
		address_conten.setOnClickListener(this);
		tuiguang_bottom.setOnClickListener(this);
		more.setOnClickListener(this);
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.tb_tuiguan_xinx_address_content:
			// Hides the soft keyboard first so it does not cover the wheel, which is then shown
			// anchored on the tapped row.
			Utils.hideKeyBoard(context);
			chooseAddressWheel.show(v);
			break;
		case R.id.tb_me_tuiguang_more:
			// Replaces the inherited bundle with a fresh one carrying only the title for the
			// details screen.
			bundle=new Bundle();
			bundle.putString("title", "更多详情说明");
			MiddleManager.getInstance().changeUINoCreate(CommonurlActivity.class, bundle);
			break;
		case R.id.tb_me_tuiguang_bottom:
			String phone = phone_value.getText().toString();
			String name = name_value.getText().toString();
			String addres = addres_text_value.getText().toString();
			// All three fields must be non-empty; within this class the address text is set only
			// by onAddressChange or a successful date() response.
			if (!phone.equals("") && !name.equals("") && !addres.equals("")) {
				update();
			} else {
				PromptManager.showToast(context, "请填写姓名");
			}
			break;

		default:
			break;
		}
	
	}

	private void update() {
		// The spinner is hidden again on every callback path below.
		progressBar.setVisibility(View.VISIBLE);
		HttpUtils http1 = new HttpUtils();
		http1.configCurrentHttpCacheExpiry(0);
		http1.send(HttpRequest.HttpMethod.GET,
				"https://www.app-server.example/index.php?s=/App/UserRegist/spread", params(),
				new RequestCallBack<String>() {

					@Override
					public void onFailure(HttpException arg0, String arg1) {
						progressBar.setVisibility(View.GONE);
						PromptManager.showToast(context, "提交失败，请稍后重试");
					}

					@Override
					public void onSuccess(ResponseInfo<String> response) {
						String json = response.result.toString();
						RegistRsukt result = JSON.parseObject(json,RegistRsukt.class);
						// On result 1 the user sees a confirmation, listeners are told the status
						// changed and the screen closes; any other result shows the server's desc
						// and also closes.
						if(result.getResult()==1){
							PromptManager.showToast(context, "申请成功-等待审核");
							Intent intent=new Intent(action);
							MePosition postition=new MePosition();
							// Position 4 and the content text travel in the "data" extra as a
							// serializable MePosition for the receiver to read.
							postition.setPosition(4);
							postition.setContent("申请推广大使审核中");
							Bundle bundle=new Bundle();
							bundle.putSerializable("data", postition);
							intent.putExtras(bundle);
					    	context.sendBroadcast(intent);
							MiddleManager.getInstance().goBack();
							progressBar.setVisibility(View.GONE);
						}else{
							progressBar.setVisibility(View.GONE);
							PromptManager.showToast(context,result.getDesc());
							MiddleManager.getInstance().goBack();
						}
						
					}

				});
		
	}
	private RequestParams params() {
		RequestParams params = new RequestParams();
		
		// Values are read at send time, so edits made after the button check are still what gets
		// sent; the address is the displayed hyphenated string.
		String phone = phone_value.getText().toString();
		String name = name_value.getText().toString();
		String addres = addres_text_value.getText().toString();
		params.addQueryStringParameter("id", userid);
		params.addQueryStringParameter("address", addres);
		params.addQueryStringParameter("username", name);
		params.addQueryStringParameter("phone", phone);
		return params;
	}
	/**
	 * 初始化地址选择器
	 */
	private void initWheel() {
		chooseAddressWheel = new ChooseAddressWheel(context);
		chooseAddressWheel.setOnAddressChangeListener(this);

	}
	
	/**
	 * 解析地址联动数据
	 */
	private void initData() {
		// Reads address.txt from assets and checks each nesting level for null, so a missing or
		// malformed file leaves the wheel without provinces instead of crashing.
		String address = Utils.readAssert(context, "address.txt");
		AddressModel entity = JsonUtil.parseJson(address, AddressModel.class);
		if (entity != null) {
			AddressDtailsEntity dtailsEntity = entity.Result;
			if (dtailsEntity != null && dtailsEntity.ProvinceItems != null
					&& dtailsEntity.ProvinceItems.Province != null) {
				chooseAddressWheel
						.setProvince(dtailsEntity.ProvinceItems.Province);
				chooseAddressWheel.defaultValue(dtailsEntity.Province,
						dtailsEntity.City, dtailsEntity.Area);
			}
		}
	}
	/**
	 * 地址Text change回调
	 */
	@Override
	public void onAddressChange(String province, String city, String district) {
		// Called by the wheel on every selection change and overwrites whatever date() put in the
		// address field.
		addres_text_value.setText(province+"-"+city+"-"+district);
	}
}
