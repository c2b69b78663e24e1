/*
 * Checks a server for a newer build of the app, and either offers to download and install it or
 * moves on from the splash screen. checkUpdateVersion posts to downloadPath plus appVersion, and
 * getServerVersion parses the reply into instance fields that showUpdateDialog, downloadApk and
 * installNewApk later read. The progress dialog is created when the user accepts the update, and
 * the download callbacks and completion dialog rely on it. The saved APK is kept in file for the
 * install step. The paths that skip the update start the next activity and finish
 * SplashActivity.instance, so that static must be set before the check runs.
 */
package com.melsalix.qudaoge.util.updateApk;

import android.Manifest;
import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.AlertDialog;
import android.app.AlertDialog.Builder;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;
import android.os.Build;
import android.os.Environment;
import android.support.v4.app.ActivityCompat;
import android.support.v4.content.FileProvider;
import android.util.Log;
import android.widget.Toast;

import com.melsalix.qudaoge.GuangaoActivity;
import com.melsalix.qudaoge.GuideActivity;
import com.melsalix.qudaoge.LoginActivity;
import com.melsalix.qudaoge.SplashActivity;
import com.melsalix.qudaoge.util.PrefUtils;
import com.loopj.android.http.AsyncHttpClient;
import com.loopj.android.http.AsyncHttpResponseHandler;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;

import org.apache.http.Header;
import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

@SuppressLint("NewApi")
public class NewVersion {
	// app最新的版本
	private int newVersionCode;
	private String newVersionName;
	private String tag = "Config";
	private Context context;
	/**
	 * pathurl, appInfo, apkSize and newApkName come from the first element of the server reply; an
	 * empty pathurl makes the dialog build a fallback URL from newApkName.
	 */
	private String pathurl;
	private String appInfo;
	private int apkSize;
	/**
	 * Created only when the user accepts the update; onProgress, onFinish and the completion
	 * dialog all use it, so they assume that button was pressed first.
	 */
	private ProgressDialog progress;
	/**
	 * Assigned only once a download is being written; installNewApk does nothing while it is null.
	 */
	private File file;
	private String newApkName;
	private String downloadPath;
	private String appVersion;
	private static final int REQUEST_EXTERNAL_STORAGE = 1;
	/**
	 * Both storage permissions are requested together under request code 1.
	 */
	private static String[] PERMISSIONS_STORAGE = {
			Manifest.permission.READ_EXTERNAL_STORAGE,
			Manifest.permission.WRITE_EXTERNAL_STORAGE };

	@SuppressWarnings("static-access")
	public NewVersion(Context context, String downloadPath, String appVersion) {
		super();
		this.context = context;
		this.downloadPath = downloadPath;
		this.appVersion = appVersion;

	}

	/**
	 * 检测软件更新
	 * 
	 * @throws Exception
	 */
	public void checkUpdateVersion() throws Exception {
		// The toast does not return; the request below is still sent.
		if (!isNetworkAvailable()) {
			Toast.makeText(context, "网络不可用！请检查网络或稍后再试", Toast.LENGTH_SHORT)
					.show();
		}
		AsyncHttpClient client = new AsyncHttpClient();
		// Timeout in milliseconds; a failed or timed-out request goes through onFailure to the
		// next page.
		client.setTimeout(5000);
		client.post(downloadPath + appVersion, new AsyncHttpResponseHandler() {
			@Override
			@Deprecated
			public void onSuccess(String response) {
				// Malformed JSON, an equal version or an older version all lead to goNextPage;
				// only a strictly higher versionCode shows the dialog.
				if (getServerVersion(response)) {
					if (newVersionCode > CurrentVersion.getVersionCode(context)) {
						try {
							showUpdateDialog();
						} catch (Exception e) {
							e.printStackTrace();
						}
					} else {
						goNextPage();
					}
				} else {
					goNextPage();
				}
			}

			@Override
			public void onFailure(int statusCode, Header[] headers,
					byte[] responseBody, Throwable error) {
				goNextPage();
			}
		});

	}

	private void goNextPage() {
		// The preference defaults to false, so a first run with no stored value opens the guide.
		boolean is_user_guide_showed = PrefUtils.getBoolean(context,"is_user_guide_showed", false);
		if (!is_user_guide_showed) {
			context.startActivity(new Intent(context, GuideActivity.class));
		} else {
			context.startActivity(new Intent(context,GuangaoActivity.class));
		}
		// The splash activity is finished after starting the next one, which needs
		// SplashActivity.instance to be non-null here.
		SplashActivity.instance.finish();
	}

	/**
	 * 获取json数据
	 * 
	 * @param response
	 * @return
	 */
	private boolean getServerVersion(String response) {
		boolean bool = false;
		try {
			JSONArray arry = new JSONArray(response);
			if (arry.length() > 0) {
				JSONObject obj = arry.getJSONObject(0);
				// Numbers arrive as JSON strings and go through Integer.parseInt, e.g.
				// "versionCode":"12" yields 12.
				newVersionCode = Integer.parseInt(obj.getString("versionCode"));
				newVersionName = obj.getString("versionName");
				newApkName = obj.getString("apkname");
				pathurl = obj.getString("pathurl");
				apkSize = Integer.parseInt(obj.getString("apksize"));
				appInfo = obj.getString("apkinfo");
			}
			// An empty array also reaches this line, so true is returned while the version fields
			// keep their earlier values, zero and null on a fresh instance.
			bool = true;
		} catch (JSONException e) {
			// On malformed JSON the fields are reset and false is returned, which the caller
			// treats like no update.
			newVersionCode = -1;
			newVersionName = "";
			newApkName = "";
			Log.e(tag, e.getMessage());
		}
		return bool;
	}

	/**
	 * 更新提示对话框
	 */
	private void showUpdateDialog() {
		StringBuffer sb = new StringBuffer();
		sb.append("当前版本：");
		sb.append(CurrentVersion.getVersinName(context));
		sb.append("\n");
		sb.append("发现新版本：");
		sb.append(newVersionName);
		sb.append("\n");
		sb.append("大小：");
		// byteToMB keeps two decimals, so any size below 5243 bytes shows as 0.0M.
		sb.append((byteToMB(apkSize)) + "M");
		sb.append("\n");
		sb.append("更新信息:");
		sb.append("\n");
		sb.append(appInfo);
		sb.append("\n");
		Builder builder = new AlertDialog.Builder(context);
		builder.setTitle("软件更新");
		builder.setMessage(sb);
		builder.setPositiveButton("现在更新",
				new DialogInterface.OnClickListener() {
					@Override
					public void onClick(DialogInterface dialog, int which) {
						// Requests the permission if missing, but the download below starts in the
						// same click without waiting for the answer.
						verifyStoragePermissions((Activity) context);
						progress = new ProgressDialog(context);
						progress.setTitle("正在下载...");
						progress.setProgressStyle(ProgressDialog.STYLE_HORIZONTAL);
						progress.setIndeterminate(false);
						progress.setProgress(0);
						progress.show();
						// An empty pathurl falls back to a fixed download directory joined with
						// newApkName.
						if (pathurl.equals("")) {
							NewVersion.this
									.downloadApk("https://downloads.example/Public/"
											+ newApkName);
						} else {
							NewVersion.this.downloadApk(pathurl);
						}
					}

				});
		builder.setNegativeButton("暂不更新",
				new DialogInterface.OnClickListener() {
					@Override
					public void onClick(DialogInterface dialog, int which) {
						// Declining opens LoginActivity, not the GuangaoActivity that goNextPage
						// opens once the guide has been shown.
						boolean is_user_guide_showed = PrefUtils.getBoolean(context,"is_user_guide_showed", false);
						if (!is_user_guide_showed) {
							context.startActivity(new Intent(context,GuideActivity.class));
						} else {
							context.startActivity(new Intent(context,LoginActivity.class));
						}
						SplashActivity.instance.finish();
					}
				});
		builder.create().show();
	}

	/**
	 * 下载新版本安装包
	 */

	private void downloadApk(String url) {
		AsyncHttpClient client = new AsyncHttpClient();
		client.get(url, new AsyncHttpResponseHandler() {
			// Set only after the whole body is written; onFinish reads it because it runs after
			// success and failure alike.
			private boolean saved;

			@Override
			public void onProgress(int bytesWritten, int totalSize) {
				progress.setProgressNumberFormat("%1d k/%2d k");
				// Max and progress are both in whole KB, e.g. 1572864 of 3145728 bytes shows 1536
				// k/3072 k.
				progress.setMax(byteToKB(totalSize));
				progress.setProgress(byteToKB(bytesWritten));
			}

			@Override
			public void onSuccess(int statusCode, Header[] headers, byte[] bytes) {
				try {
					file = new File(Environment.getExternalStorageDirectory(),
							newApkName);
					// An older file with the same name is removed so the write starts from an
					// empty file.
					if (file.exists()) {
						file.delete();
					}
					file.createNewFile();
					FileOutputStream fos = new FileOutputStream(file);
					try {
						fos.write(bytes, 0, bytes.length);
					} finally {
						fos.close();
					}
					saved = true;
				} catch (FileNotFoundException e) {
					e.printStackTrace();

				} catch (IOException e) {
					e.printStackTrace();
				}

			}

			@Override
			public void onFinish() {
				if (saved) {
					showcomplelteDiloage();
				} else {
					progress.dismiss();
					Toast.makeText(context, "下载失败，请稍后再试", Toast.LENGTH_SHORT)
							.show();
				}

			}

		});
	}

	public static void verifyStoragePermissions(Activity activity) {
		// Check if we have write permission
		int permission = ActivityCompat.checkSelfPermission(activity,
				Manifest.permission.WRITE_EXTERNAL_STORAGE);

		if (permission != PackageManager.PERMISSION_GRANTED) {
			// We don't have permission so prompt the user
			ActivityCompat.requestPermissions(activity, PERMISSIONS_STORAGE,
					REQUEST_EXTERNAL_STORAGE);
		}
	}

	/**
	 * Both buttons dismiss the progress dialog; only the confirm button installs.
	 */
	private void showcomplelteDiloage() {
		Builder Compleltedialog = new Builder(context);
		Compleltedialog.setTitle("下载通知");
		Compleltedialog.setMessage("下载完成是否安装？");
		Compleltedialog.setPositiveButton("确定",  
				new DialogInterface.OnClickListener() {
					@Override
					public void onClick(DialogInterface dialog, int which) {
						installNewApk();
						progress.dismiss();
					}
				});
		Compleltedialog.setNegativeButton("取消",
				new DialogInterface.OnClickListener() {
					@Override
					public void onClick(DialogInterface dialog, int which) {
						progress.dismiss();
					}
				});
		Compleltedialog.create().show();
	}

	/**
	 * 安装新的安装包
	 */
	private void installNewApk() {
		if (file != null) {
			Intent intent = new Intent(Intent.ACTION_VIEW);
			intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
			// 判断版本大于等于7.0
			if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
				// authority 需与清单文件中配置的 provider 一致
				Uri contentUri = FileProvider.getUriForFile(context, "com.melsalix.qudaoge", file);
				// 授予临时读取权限
				intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
				intent.setDataAndType(contentUri, "application/vnd.android.package-archive");
			} else {
				intent.setDataAndType(Uri.fromFile(file),"application/vnd.android.package-archive");
			}
			context.startActivity(intent);
			// The process is killed right after launching the installer, so the app stops as soon
			// as the install screen is requested.
			android.os.Process.killProcess(android.os.Process.myPid());
		}
	}

	/**
	 * 字节转兆
	 * 
	 * @param bytes
	 * @return
	 */
	private float byteToMB(int bytes) {
		int result = (1024 * 1024);
		float bytetoMb = (float) bytes / result;
		// Rounds to two decimals: 1572864 bytes is exactly 1.5, while 3000000 bytes is 2.861...,
		// which becomes 286 hundredths, 2.86.
		float tmp = (float) Math.round(bytetoMb * 100f);
		return tmp / 100f;
	}

	/**
	 * 字节转KB
	 * 
	 * @param btyes
	 * @return
	 */
	private int byteToKB(int btyes) {
		// Integer division truncates, e.g. 2047 bytes gives 1, so Math.round receives a whole
		// number.
		int result = (btyes / 1024);
		return Math.round(result);
	}

	private boolean isNetworkAvailable() {
		Context context = this.context;
		ConnectivityManager cm = (ConnectivityManager) context
				.getSystemService(Context.CONNECTIVITY_SERVICE);
		NetworkInfo ni = cm.getActiveNetworkInfo();
		// No active network returns false, the same as an unavailable one.
		return ni != null && ni.isAvailable();// 网络可用
	}

}
