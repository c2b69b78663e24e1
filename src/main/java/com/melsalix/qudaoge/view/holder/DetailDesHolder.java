/*
 * Shows a product's text description in a single inflated view whose fields are bound through
 * annotation injection.
 */
package com.melsalix.qudaoge.view.holder;

import android.view.View;
import android.widget.TextView;

import com.melsalix.qudaoge.R;
import com.melsalix.qudaoge.bean.Good;
import com.melsalix.qudaoge.util.UiUtils;
import com.lidroid.xutils.ViewUtils;
import com.lidroid.xutils.view.annotation.ViewInject;

public class DetailDesHolder extends BaseHolder<Good> {

	@ViewInject(R.id.detail_desc_miaos)
	private TextView detail_desc_miaos;

	@Override
	public View initView() {
		View view = UiUtils.inflate(R.layout.detail_desc1);
		ViewUtils.inject(this, view); // 注入view和事件
		return view;
	}

	@Override
	public void refreshView(Good data) {
		// 2.更新UI--实现了数据和视图的绑定
		if (data != null) {
			detail_desc_miaos.setText(data.getDesp());
		} else {
			// A null Good falls back to a fixed placeholder message instead of leaving the
			// previous text in place.
			detail_desc_miaos.setText("暂无该商品的详细描述");
		}
	}
}
