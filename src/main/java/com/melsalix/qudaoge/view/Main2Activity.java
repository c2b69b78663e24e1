/*
 * Test activity with one view: each tap creates fresh extra parameters, a detail page for a fixed
 * item id, taoke parameters and show parameters, and passes them to AlibcTrade.show. The success
 * and failure callbacks are empty, so nothing about the outcome reaches the screen. The three
 * fields are replaced on every tap rather than reused.
 */
package com.melsalix.qudaoge.view;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;

import com.alibaba.baichuan.android.trade.AlibcTrade;
import com.alibaba.baichuan.android.trade.callback.AlibcTradeCallback;
import com.alibaba.baichuan.android.trade.model.AlibcShowParams;
import com.alibaba.baichuan.android.trade.model.OpenType;
import com.alibaba.baichuan.android.trade.page.AlibcBasePage;
import com.alibaba.baichuan.android.trade.page.AlibcDetailPage;
import com.alibaba.baichuan.trade.biz.context.AlibcTradeResult;
import com.alibaba.baichuan.trade.biz.core.taoke.AlibcTaokeParams;
import com.melsalix.qudaoge.R;

import java.util.HashMap;
import java.util.Map;

public class Main2Activity extends Activity  {
	
	// 阿里百川
		private Map<String, String> exParams;
		
		/**
		 * Stays null until the first tap creates it.
		 */
		private AlibcTaokeParams alibcTaokeParams = null;
		private AlibcShowParams alibcShowParams;
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_main2);
		View buttonid=findViewById(R.id.testdianjiid);
		buttonid.setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View v) {
				exParams = new HashMap<String, String>();
				// 为给用戶展示的ISV名称
				exParams.put("isv_code", "appisvcode");
				exParams.put("alibaba", "阿里巴巴");
				// 商品详情的示例代码，有使用手淘code方法中的手淘itemid，或者页面链接上的手淘itemid即可
				AlibcBasePage alibcBasePage = new AlibcDetailPage("541470942175");
				alibcTaokeParams = new AlibcTaokeParams();
				alibcTaokeParams.adzoneid = "YOUR_ADZONE_ID";
				alibcTaokeParams.pid = "YOUR_TAOKE_PID";
				alibcTaokeParams.subPid = "YOUR_TAOKE_PID";
				alibcTaokeParams.extraParams = new HashMap<String, String>();
				alibcTaokeParams.extraParams.put("taokeAppkey", "YOUR_TAOKE_APPKEY");

				// Opens with OpenType.Native and the client type set to "taobao_scheme". The same
				// show params object is built anew on each tap.
				alibcShowParams = new AlibcShowParams(OpenType.Native, false);
				alibcShowParams.setClientType("taobao_scheme");
				AlibcTrade.show(Main2Activity.this, alibcBasePage,
						alibcShowParams, alibcTaokeParams, exParams,
						new AlibcTradeCallback() {

							@Override
							public void onTradeSuccess(
									AlibcTradeResult alibcTradeResult) {
							}

							@Override
							public void onFailure(int i, String s) {
							}
						});				
				
			}
		});
		

	}





}
