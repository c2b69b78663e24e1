/*
 * Base for holders that pair one view with one data item. The subclass builds its view in
 * initView, which the constructor calls, and refreshView redraws the view each time setData stores
 * new data.
 */
package com.melsalix.qudaoge.view.holder;

import android.view.View;

/**
 * 视图和数据的绑定：创建时准备布局，设置数据时刷新界面
 */
public abstract class BaseHolder<T> {

	private View contentView;
	private T data;

	public BaseHolder() {
		// Runs before subclass constructors and field initializers, so initView cannot rely on
		// fields set there.
		contentView = initView();
	}

	/**
	 * 指定布局文件
	 */
	public abstract View initView();

	/**
	 * 根据数据刷新界面
	 */
	public abstract void refreshView(T data);

	public void setData(T data) {
		this.data = data;
		refreshView(data);
	}

	public T getData() {
		return data;
	}

	public View getContentView() {
		return contentView;
	}
}
