/*
 * Shows the current user's activity link and command text and lets each be copied to the
 * clipboard. Each onResume, data() requests the activity for the stored user ID and fills both
 * text views. The parsed response is kept in huodong, which the copy buttons read.
 */
package com.melsalix.qudaoge.view;

import android.annotation.SuppressLint;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import com.alibaba.fastjson.JSON;
import com.melsalix.qudaoge.ConstantValue;
import com.melsalix.qudaoge.R;
import com.melsalix.qudaoge.bean.Huodong;
import com.melsalix.qudaoge.util.PromptManager;
import com.melsalix.qudaoge.view.manager.BaseUI;
import com.lidroid.xutils.HttpUtils;
import com.lidroid.xutils.exception.HttpException;
import com.lidroid.xutils.http.RequestParams;
import com.lidroid.xutils.http.ResponseInfo;
import com.lidroid.xutils.http.callback.RequestCallBack;
import com.lidroid.xutils.http.client.HttpRequest;

public class Metuiguanghuodong extends BaseUI {
    private TextView link_text, taokoul_text;
    private Button link_buttom, taokoul_buttom;
    private SharedPreferences sp;
    /**
     * Null until the first successful response, and replaced on every later one.
     */
    private Huodong huodong;
    public Metuiguanghuodong(Context context, Bundle bundle) {
        super(context, bundle);
    }

    @Override
    public void init() {
        showInMiddle = (ViewGroup) View.inflate(context, R.layout.me_tuihuodong, null);
        sp=context.getSharedPreferences("userInfo", Context.MODE_PRIVATE);
        link_text = (TextView) findViewById(R.id.me_tuihuodong_link_text);
        taokoul_text = (TextView) findViewById(R.id.me_tuihuodong_taokoul_text);
        link_buttom = (Button) findViewById(R.id.tb_me_tuihuodong_link_buttom);
        taokoul_buttom = (Button) findViewById(R.id.tb_me_tuihuodong_taokoul_buttom);
    }

    @Override
    public void setListener() {
        link_buttom.setOnClickListener(this);
        taokoul_buttom.setOnClickListener(this);

    }

    @Override
    public void onClick(View v) {
        // Taps before any response arrives do nothing, since both copy actions read from huodong.
        if (huodong == null) {
            return;
        }
        switch (v.getId()) {
            //link复制按钮
            case R.id.tb_me_tuihuodong_link_buttom:
            	capy(huodong.getLink());
               
                break;
            //淘口令复制按钮
            case R.id.tb_me_tuihuodong_taokoul_buttom:
            	capy(huodong.getCommand());
                break;
        }
    }

    @SuppressLint("NewApi")
	private void capy(String content) {
        // Uses android.content.ClipboardManager, available from API 11; the lint annotation on
        // this method suppresses the NewApi check for it.
        ClipboardManager clipboardManager = (ClipboardManager) context.getSystemService(Context.CLIPBOARD_SERVICE);
        clipboardManager.setText(content);
        PromptManager.showToast(context, "复制成功");
    
    }


    @Override
    public int getID() {
        return ConstantValue.METUIHUODONG;
    }

	@Override
	public void onResume() {
		data();
		super.onResume();
	}

	private void data() {
		RequestParams params = new RequestParams();
		
		// A missing ID is sent as "0".
		int id=sp.getInt("ID", 0);
		
		String userid=Integer.toString(id);
		
		params.addQueryStringParameter("id", userid);
		HttpUtils http=new HttpUtils();
		
		http.send(HttpRequest.HttpMethod.GET,
				"http://www.app-server.example/index.php?s=/App/UserRegist/activity", params,
				new RequestCallBack<String>() {

					@Override
					public void onFailure(HttpException arg0, String arg1) {
						PromptManager.showToast(context, "获取活动信息失败");
					}

					@Override
					public void onSuccess(ResponseInfo<String> response) {
						String json = response.result.toString();
						// Assigning huodong here is what enables the copy buttons; its link and
						// command are shown as parsed, with no check of any result field.
						huodong = JSON.parseObject(json, Huodong.class);
						link_text.setText(huodong.getLink());
						taokoul_text.setText(huodong.getCommand());
					}
			
		});
	}
}
