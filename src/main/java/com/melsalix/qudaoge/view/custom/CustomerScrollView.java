/*
 * ScrollView that adds no behaviour of its own; it only provides the constructor used when it is
 * inflated from XML.
 */
package com.melsalix.qudaoge.view.custom;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ScrollView;

/**
 * 商品详情的滚动容器
 */
public class CustomerScrollView extends ScrollView {

	public CustomerScrollView(Context context, AttributeSet attrs) {
		super(context, attrs);
	}
}
