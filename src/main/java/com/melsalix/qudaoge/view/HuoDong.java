/*
 * Builds the activity screen: init inflates the layout, initData makes one full-size ImageView per
 * drawable in imageIDs and collects four indicator dot views, and the ViewPager then gets an
 * adapter over those images and a listener that moves the highlighted dot. The selected page index
 * is kept in currentItem and the previously selected one in oldPosition. Both are shared between
 * the listener, its handler and MyPagerTask.
 */
package com.melsalix.qudaoge.view;

import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ListView;

import com.melsalix.qudaoge.ConstantValue;
import com.melsalix.qudaoge.R;
import com.melsalix.qudaoge.view.manager.BaseUI;

import java.util.ArrayList;

public class HuoDong extends BaseUI {

	/**
	 * Drawable IDs in page order; the array length sets the page count, and dots and images are
	 * indexed against it.
	 */
	private int[] imageIDs;

	private ViewPager viewPage;
	private ArrayList<ImageView> images;
	private ArrayList<View> dots;

	private ListView homeGoogsList;

	//设置一个标记,老的位置
	private int oldPosition = 0;
	/**
	 * Index of the page to show; set on selection, advanced by MyPagerTask and applied by the
	 * handler.
	 */
	private int currentItem;

	public HuoDong(Context context, Bundle bundle) {
		super(context, bundle);

	}

	@Override
	public void init() {
		showInMiddle = (ViewGroup) View.inflate(context, R.layout.tb_huodong,
				null);

		// Runs after the layout is inflated, because initData looks up the dot views with
		// findViewById.
		initData();
		viewPage = (ViewPager) findViewById(R.id.gallery);
		viewPage.setAdapter(new MyPagerAdapter());
		viewPage.setOnPageChangeListener(new MyOnPageChangeListener());

	}

	@Override
	public void setListener() {

	}

	@Override
	public int getID() {
		return ConstantValue.HUODONG;
	}

	private void initData() {
		// 初始化轮播图的图片
		imageIDs = new int[] { R.drawable.lunbotu1, R.drawable.lunbotu2,
				R.drawable.lunbotu1, R.drawable.lunbotu2 };
		images = new ArrayList<ImageView>();
		for (int i = 0; i < imageIDs.length; i++) {
			ImageView image = new ImageView(context);
			image.setScaleType(ImageView.ScaleType.FIT_XY);
			image.setImageResource(imageIDs[i]);
			images.add(image);
		}
		// 初始化小点
		dots = new ArrayList<View>();
		// Dot i pairs with image i; the four dots match the four entries in imageIDs.
		dots.add(findViewById(R.id.dot_0));
		dots.add(findViewById(R.id.dot_1));
		dots.add(findViewById(R.id.dot_2));
		dots.add(findViewById(R.id.dot_3));

	}

	private class MyPagerAdapter extends PagerAdapter {

		@Override
		public int getCount() {
			// One page per image, so four drawables give four pages.
			return imageIDs.length;
		}

		// 判断view对象于当前对象的关系
		@Override
		public boolean isViewFromObject(View arg0, Object arg1) {
			return arg0 == arg1;
		}

		// 初始化条目
		@Override
		public Object instantiateItem(ViewGroup container, int position) {
			container.addView(images.get(position % images.size()));
			return images.get(position);
		}

		// 销毁条目
		@Override
		public void destroyItem(ViewGroup container, int position, Object object) {
			container.removeView(images.get(position));
		}

	}

	private class MyOnPageChangeListener implements ViewPager.OnPageChangeListener {

		// 当页面切换的时候调用
		@Override
		public void onPageSelected(int position) {
			currentItem = position;

			// Highlight the new dot before resetting the old one. Example: moving from page 0 to 1
			// sets dot 1 focused and dot 0 normal. Because oldPosition starts at 0, the very first
			// selection also resets dot 0.
			dots.get(position % images.size()).setBackgroundResource(
					R.drawable.dot_focused);
			dots.get(oldPosition % images.size()).setBackgroundResource(
					R.drawable.dot_normal);

			// 重新给旧的位置赋值
			oldPosition = position;

		}

		// 页面滑动的时候调用
		@Override
		public void onPageScrolled(int arg0, float arg1, int arg2) {

		}

		// 当页面状态发生变化的时候调用
		@Override
		public void onPageScrollStateChanged(int arg0) {

		}

		
		/**
		 * Built without a Looper argument, so it binds to the looper of the thread that creates
		 * the listener, and setCurrentItem runs there.
		 */
		private Handler handler=new Handler(){
			public void handleMessage(Message msg) {
				// 显示当前的条目
				viewPage.setCurrentItem(currentItem);
			};
		};

		private class MyPagerTask implements Runnable {
			@Override
			public void run() {

				// Wraps around: with four images, index 3 becomes 0.
				currentItem = (currentItem + 1) % images.size();
				// Hands the page change to the handler rather than calling setCurrentItem from run
				// directly.
				handler.sendEmptyMessage(0);
			}
		}
	}

	@Override
	public void onClick(View v) {
		
	}

	
	
}
