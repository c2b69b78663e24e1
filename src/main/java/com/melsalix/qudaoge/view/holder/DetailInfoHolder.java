/*
 * Fills the header of a product detail page from a Good: platform badge, picture, name, prices,
 * coupon and commission. initView must run first, because it injects the annotated views and opens
 * the userInfo preferences that setInfo reads. refreshView skips null data. The price label,
 * coupon views, commission text and agent label shown depend on the Good's fields and on two
 * stored preference flags.
 */
package com.melsalix.qudaoge.view.holder;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.SharedPreferences;
import android.graphics.Paint;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.melsalix.qudaoge.GlobalParams;
import com.melsalix.qudaoge.R;
import com.melsalix.qudaoge.bean.Good;
import com.melsalix.qudaoge.util.SystemUtils;
import com.melsalix.qudaoge.util.UiUtils;
import com.lidroid.xutils.BitmapUtils;
import com.lidroid.xutils.ViewUtils;
import com.lidroid.xutils.view.annotation.ViewInject;

public class DetailInfoHolder extends BaseHolder<Good> {

	@ViewInject(R.id.detail_good_type_bg)
	public ImageView detail_good_type_bg;
	@ViewInject(R.id.detail_good_num_ling)
	private TextView detail_good_num_ling;
	@ViewInject(R.id.detail_good_fx)
	public ImageView detail_good_fx;
	@ViewInject(R.id.detail_good_image)
	private ImageView detail_good_image;
	@ViewInject(R.id.detail_goods_name)
	private TextView detail_goods_name;
	@ViewInject(R.id.detail_good_fh)
	public ImageView detail_good_fh;
	@ViewInject(R.id.detail_good_juanhoujia)
	private TextView detail_good_juanhoujia;
	@ViewInject(R.id.detail_good_youhui)
	private TextView detail_good_youhui;
	@ViewInject(R.id.detail_good_youhuiView)
	private ImageView detail_good_youhuiView;
	@ViewInject(R.id.detail_good_yuanjia)
	private TextView detail_good_yuanjia;
	@ViewInject(R.id.goods_detail_labler)
	public TextView goods_detail_labler;
	@ViewInject(R.id.detail_good_commsition)
	private TextView detail_good_commsition;
	@ViewInject(R.id.youhui)
	private TextView youhui;
	@ViewInject(R.id.juanhoujia)
	private TextView juanhoujia;
	@ViewInject(R.id.goods_detail_ctg)
	public RelativeLayout goods_detail_ctg;

	private BitmapUtils utils;
	private SharedPreferences sp;

	// 3.指定布局文件
	@Override
	public View initView() {
		View view = UiUtils.inflate(R.layout.tb_goods_detail_info);
		ViewUtils.inject(this, view); // 注入view和事件
		sp = GlobalParams.CONTEXT.getSharedPreferences("userInfo",
				Context.MODE_PRIVATE);
		return view;
	}

	@Override
	public void refreshView(Good data) {
		// 2.更新UI--实现了数据和视图的绑定
		if (data != null) {
			setInfo(data);
		}
	}

	@SuppressLint("NewApi")
	protected void setInfo(Good data) {
		// A new BitmapUtils is created on every call and loads the picture from its URL into the
		// image view asynchronously.
		utils = new BitmapUtils(GlobalParams.CONTEXT);
		// The version check keeps setLayerType, a call absent from older platforms, off devices
		// below API level 14.
		if (SystemUtils.getSystemVersion() >= 14) {
			detail_good_image.setLayerType(View.LAYER_TYPE_SOFTWARE, null);
		}
		/**
		 * 设置图片平台类型的处理
		 */
		if (data.getSource().equals("0")) {
			// Source codes "0" to "4" each pick a platform badge; any other value leaves the badge
			// image as it was.
			detail_good_type_bg.setImageResource(R.drawable.qdg_cp_icon_tb);
		} else if (data.getSource().equals("1")) {
			detail_good_type_bg.setImageResource(R.drawable.qdg_cp_icon_tm);
		} else if (data.getSource().equals("2")) {
			detail_good_type_bg.setImageResource(R.drawable.qdg_cp_icon_jd);
		} else if (data.getSource().equals("3")) {
			detail_good_type_bg.setImageResource(R.drawable.qdg_cp_icon_ccj);
		} else if (data.getSource().equals("4")) {
			detail_good_type_bg.setImageResource(R.drawable.qdg_cp_icon_mo);
		}

		detail_good_image.setScaleType(ImageView.ScaleType.FIT_XY);
		utils.display(detail_good_image, data.getPict_url());
		detail_goods_name.setText(data.getName());
		detail_good_juanhoujia.setText(data.getAprice());
		detail_good_youhui.setText(" 优惠券:" + data.getQuan_price());
		detail_good_yuanjia.setText("￥" + data.getPrice());
		// A coupon value of exactly "0" means no coupon: the label reads as the plain channel
		// price and both coupon views are hidden. Any other value replaces the coupon text set
		// above with a padded version. For example, "5" shows the coupon-after label and "  ￥5优惠劵
		// ".
		if (data.getQuan_price().equals("0")) {
			juanhoujia.setText("渠道价：￥");
			detail_good_youhuiView.setVisibility(View.INVISIBLE);
			detail_good_youhui.setVisibility(View.INVISIBLE);
		} else {
			juanhoujia.setText("劵后价：￥");
			detail_good_youhui.setVisibility(View.VISIBLE);
			detail_good_youhuiView.setVisibility(View.VISIBLE);

			detail_good_youhui.setText("  ￥" + data.getQuan_price() + "优惠劵  ");
		}
		// Commission is shown only when DAILISTATE is "1", and a missing key counts as "0". A
		// commission of "0" shows a fixed range instead of a figure.
		if (sp.getString("DAILISTATE", "0").equals("1")) {
			if (data.getCommission().equals("0")) {
				detail_good_commsition.setText("1-30%佣金");
			} else {
				detail_good_commsition.setText(data.getCommission() + "%佣金");
			}
		} else {
			detail_good_commsition.setVisibility(View.INVISIBLE);
		}
		// ISDAILI "1" and "0" get their own labels; any other value, including a missing key read
		// as the empty string, shows the pending-review label.
		if (sp.getString("ISDAILI", "").equals("1")) {
			goods_detail_labler.setText("已获得");
		} else if (sp.getString("ISDAILI", "").equals("0")) {
			goods_detail_labler.setText("立即申请>");
		} else {
			goods_detail_labler.setText("审核中");
		}
		// 设置中划线
		detail_good_yuanjia.setPaintFlags(detail_good_yuanjia.getPaintFlags() | Paint.STRIKE_THRU_TEXT_FLAG);
	}

}
