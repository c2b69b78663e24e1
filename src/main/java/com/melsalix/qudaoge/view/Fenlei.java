/*
 * Shows a grid of twelve goods categories and, when one is tapped, switches the middle area to a
 * FenleiGoods list for it. init inflates tb_goods_fenlei and finds, for each category, a clickable
 * container, an image holder and a label. setListener must run after init, since it registers this
 * object on the containers that init found. onClick picks the category by view id, marks its image
 * and label as pressed, and hands MiddleManager a Bundle with a searchName code and a display
 * title.
 */
package com.melsalix.qudaoge.view;

import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.melsalix.qudaoge.R;
import com.melsalix.qudaoge.view.manager.BaseUI;
import com.melsalix.qudaoge.view.manager.MiddleManager;

/**
 * Serves as the click listener for its own containers; the constructor's context and bundle go to
 * BaseUI.
 */
public class Fenlei extends BaseUI {
	/**
	 * Container, image and label fields form three parallel sets of twelve, one entry per category
	 * in the same order.
	 */
	private LinearLayout nvz,nanz,muying,xiebao,meizhuang,jujia,meishi,wentichepin,sm,neiyi,other,gx;
	private RelativeLayout nvz_img,nanz_img,muying_img,xiebao_img,meizhuang_img,jujia_img,meishi_img,wentichepin_img,sm_img,neiyi_img,other_img,gx_img;
	/**
	 * Replaced on every click so each navigation gets a fresh Bundle; the bundle given to the
	 * constructor is passed to BaseUI and not kept here.
	 */
	private Bundle bundle;
	private TextView nvz_text,nanz_text,muying_text,xiebao_text,meizhuang_text,jujia_text,meishi_text,wentichepin_text,sm_text,neiyi_text,other_text,gx_text;

	public Fenlei(Context context, Bundle bundle) {
		super(context, bundle);
	}

	@Override
	public int getID() {
		return 9;
	}

	@Override
	public void init() {
		// Inflated with no parent and stored in showInMiddle before the lookups that follow.
		showInMiddle =(ViewGroup) View.inflate(context, R.layout.tb_goods_fenlei,null);
		nvz=(LinearLayout)findViewById(R.id.tb_goods_fenlei_nvz);
		nanz=(LinearLayout)findViewById(R.id.tb_goods_fenlei_nanz);
		muying=(LinearLayout)findViewById(R.id.tb_goods_fenlei_muying);
		xiebao=(LinearLayout)findViewById(R.id.tb_goods_fenlei_xiebao);
		meizhuang=(LinearLayout)findViewById(R.id.tb_goods_fenlei_meizhuang);
		jujia=(LinearLayout)findViewById(R.id.tb_goods_fenlei_jujia);
		meishi=(LinearLayout)findViewById(R.id.tb_goods_fenlei_meishi);
		wentichepin=(LinearLayout)findViewById(R.id.tb_goods_fenlei_wentichepin);
		sm=(LinearLayout)findViewById(R.id.tb_goods_fenlei_sm);
		neiyi=(LinearLayout)findViewById(R.id.tb_goods_fenlei_neiyi);
		other=(LinearLayout)findViewById(R.id.tb_goods_fenlei_other);
		gx=(LinearLayout)findViewById(R.id.tb_goods_fenlei_gx);
		
		// Image holders, kept so a tap can show the chosen category's image in pressed state.
		nvz_img=(RelativeLayout)findViewById(R.id.tb_goods_fenlei_nvz_img);
		nanz_img=(RelativeLayout)findViewById(R.id.tb_goods_fenlei_nanz_img);
		muying_img=(RelativeLayout)findViewById(R.id.tb_goods_fenlei_muying_img);
		xiebao_img=(RelativeLayout)findViewById(R.id.tb_goods_fenlei_xiebao_img);
		meizhuang_img=(RelativeLayout)findViewById(R.id.tb_goods_fenlei_meizhuang_img);
		jujia_img=(RelativeLayout)findViewById(R.id.tb_goods_fenlei_jujia_img);
		meishi_img=(RelativeLayout)findViewById(R.id.tb_goods_fenlei_meishi_img);
		wentichepin_img=(RelativeLayout)findViewById(R.id.tb_goods_fenlei_wentichepin_img);
		sm_img=(RelativeLayout)findViewById(R.id.tb_goods_fenlei_sm_img);
		neiyi_img=(RelativeLayout)findViewById(R.id.tb_goods_fenlei_neiyi_img);
		other_img=(RelativeLayout)findViewById(R.id.tb_goods_fenlei_other_img);
		gx_img=(RelativeLayout)findViewById(R.id.tb_goods_fenlei_gx_img);
		
		// Labels, kept for the same pressed-state highlight as the images.
		nvz_text=(TextView)findViewById(R.id.tb_goods_fenlei_nvz_text);
		nanz_text=(TextView)findViewById(R.id.tb_goods_fenlei_nanz_text);
		muying_text=(TextView)findViewById(R.id.tb_goods_fenlei_muying_text);
		xiebao_text=(TextView)findViewById(R.id.tb_goods_fenlei_xiebao_text);
		meizhuang_text=(TextView)findViewById(R.id.tb_goods_fenlei_meizhuang_text);
		jujia_text=(TextView)findViewById(R.id.tb_goods_fenlei_jujia_text);
		meishi_text=(TextView)findViewById(R.id.tb_goods_fenlei_meishi_text);
		wentichepin_text=(TextView)findViewById(R.id.tb_goods_fenlei_wentichepin_text);
		sm_text=(TextView)findViewById(R.id.tb_goods_fenlei_sm_text);
		neiyi_text=(TextView)findViewById(R.id.tb_goods_fenlei_neiyi_text);
		other_text=(TextView)findViewById(R.id.tb_goods_fenlei_other_text);
		gx_text=(TextView)findViewById(R.id.tb_goods_fenlei_gx_text);
	}

	@Override
	public void setListener() {
		// Only the twelve containers are registered, so only their ids reach onClick through these
		// calls.
		this.nvz.setOnClickListener(this);
		this.nanz.setOnClickListener(this);
		this.muying.setOnClickListener(this);
		this.xiebao.setOnClickListener(this);
		this.meizhuang.setOnClickListener(this);
		this.jujia.setOnClickListener(this);
		this.meishi.setOnClickListener(this);
		this.wentichepin.setOnClickListener(this);
		this.sm.setOnClickListener(this);
		this.neiyi.setOnClickListener(this);
		this.other.setOnClickListener(this);
		this.gx.setOnClickListener(this);
	}

	@Override
	public void onClick(View v) {
		// The searchName codes are strings and do not follow layout order, e.g. the third
		// container sends "6" and the tenth sends "3".
		switch (v.getId()) {
		case R.id.tb_goods_fenlei_nvz:
			// Nothing in this class clears the pressed state again.
			nvz_img.setPressed(true);
			nvz_text.setPressed(true);
			bundle=new Bundle();
			bundle.putString("searchName", "1");
			bundle.putString("title", "潮流女装");
			// changeUINoCreate receives the target class and this bundle; the searchName and title
			// keys are what FenleiGoods is given.
			MiddleManager.getInstance().changeUINoCreate(FenleiGoods.class,bundle);
			break;
		case R.id.tb_goods_fenlei_nanz:
			nanz_img.setPressed(true);
			nanz_text.setPressed(true);
			bundle=new Bundle();
			bundle.putString("searchName", "2");
			bundle.putString("title", "时尚男装");
			MiddleManager.getInstance().changeUINoCreate(FenleiGoods.class,bundle);
			break;
		case R.id.tb_goods_fenlei_muying:
			muying_img.setPressed(true);
			muying_text.setPressed(true);
			bundle=new Bundle();
			bundle.putString("searchName", "6");
			bundle.putString("title", "母婴童装");
			MiddleManager.getInstance().changeUINoCreate(FenleiGoods.class,bundle);
			break;
		case R.id.tb_goods_fenlei_xiebao:
			xiebao_img.setPressed(true);
			xiebao_text.setPressed(true);
			bundle=new Bundle();
			bundle.putString("searchName", "4");
			bundle.putString("title", "鞋包配饰");
			MiddleManager.getInstance().changeUINoCreate(FenleiGoods.class,bundle);
			break;
		case R.id.tb_goods_fenlei_meizhuang:
			meizhuang_img.setPressed(true);
			meizhuang_text.setPressed(true);
			bundle=new Bundle();
			bundle.putString("searchName", "7");
			bundle.putString("title", "洗护美妆");
			MiddleManager.getInstance().changeUINoCreate(FenleiGoods.class,bundle);
			break;
		case R.id.tb_goods_fenlei_jujia:
			jujia_img.setPressed(true);
			jujia_text.setPressed(true);
			bundle=new Bundle();
			bundle.putString("searchName", "5");
			bundle.putString("title", "家居日用");
			MiddleManager.getInstance().changeUINoCreate(FenleiGoods.class,bundle);
			break;
		case R.id.tb_goods_fenlei_meishi:
			meishi_img.setPressed(true);
			meishi_text.setPressed(true);
			bundle=new Bundle();
			bundle.putString("searchName", "8");
			bundle.putString("title", "尖叫美食");
			MiddleManager.getInstance().changeUINoCreate(FenleiGoods.class,bundle);
			break;
		case R.id.tb_goods_fenlei_wentichepin:
			wentichepin_img.setPressed(true);
			wentichepin_text.setPressed(true);
			bundle=new Bundle();
			bundle.putString("searchName", "10");
			bundle.putString("title", "文体车品");
			MiddleManager.getInstance().changeUINoCreate(FenleiGoods.class, bundle);
			break;
		case R.id.tb_goods_fenlei_sm:
			sm_img.setPressed(true);
			sm_text.setPressed(true);
			bundle=new Bundle();
			bundle.putString("searchName", "9");
			bundle.putString("title", "数码家电");
			MiddleManager.getInstance().changeUINoCreate(FenleiGoods.class,bundle);
			break;
		case R.id.tb_goods_fenlei_neiyi:
			neiyi_img.setPressed(true);
			neiyi_text.setPressed(true);
			bundle=new Bundle();
			bundle.putString("searchName", "3");
			bundle.putString("title", "百变内衣");
			MiddleManager.getInstance().changeUINoCreate(FenleiGoods.class,bundle);
			break;
		case R.id.tb_goods_fenlei_other:
			other_img.setPressed(true);
			other_text.setPressed(true);
			bundle=new Bundle();
			// Codes 0 to 10 are used by eleven categories, each code once.
			bundle.putString("searchName", "0");
			bundle.putString("title", "其他");
			MiddleManager.getInstance().changeUINoCreate(FenleiGoods.class,bundle);
			break;
		case R.id.tb_goods_fenlei_gx:
			gx_img.setPressed(true);
			gx_text.setPressed(true);
			bundle=new Bundle();
			// The last category uses 99, outside the 0 to 10 range of the others.
			bundle.putString("searchName", "99");
			bundle.putString("title", "今日更新");
			MiddleManager.getInstance().changeUINoCreate(FenleiGoods.class,bundle);
			break;
		// Ids without a case, including those of the image and label views, are ignored.
		default:
			break;
		}
	}


}
