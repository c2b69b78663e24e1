/*
 * Callback type with one method, which receives the View that was clicked.
 */
package com.melsalix.qudaoge.util;

import android.view.View;

/**
 * 防连续点击
 * */
public interface OnCheckDoubleClick {
    public void onCheckDoubleClick(View view);
}
