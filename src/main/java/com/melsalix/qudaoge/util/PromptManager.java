/*
 * Shows user prompts: a short toast, an alert with a single confirm button, and an exit
 * confirmation that finishes the current screen.
 */
package com.melsalix.qudaoge.util;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.widget.Toast;

/**
 * 提示信息的管理：吐司、错误对话框、退出确认
 */
public class PromptManager {

	public static void showToast(Context context, String msg) {
		Toast.makeText(context, msg, Toast.LENGTH_SHORT).show();
	}

	public static void showErrorDialog(Context context, String msg) {
		// The confirm button has no listener, so tapping it only dismisses the dialog.
		new AlertDialog.Builder(context)
				.setTitle("提示")
				.setMessage(msg)
				.setPositiveButton("确定", null)
				.show();
	}

	/**
	 * 退出确认：确定后结束当前界面
	 */
	public static void showExitSystem(final Context context) {
		// context must be an Activity, because the confirm listener casts it to finish it; the
		// cancel button only dismisses.
		new AlertDialog.Builder(context)
				.setTitle("提示")
				.setMessage("是否退出应用")
				.setPositiveButton("确定", new DialogInterface.OnClickListener() {
					@Override
					public void onClick(DialogInterface dialog, int which) {
						((Activity) context).finish();
					}
				})
				.setNegativeButton("取消", null)
				.show();
	}
}
