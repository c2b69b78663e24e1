// Stand-in for the update-app library (com.example.updateapp): fetches the update URL through the
// app's HttpManager (query "version" = the app's versionName). The answer is a JSON object
// {"new_version": "1.2.0", "apk_file_url": "...", "update_log": "..."}; when new_version is newer
// than the app's versionName a dialog offers it, and "立即更新" hands apk_file_url to the system.
package com.example.updateapp;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;

import com.example.updateapp.listener.ExceptionHandler;

import org.json.JSONException;
import org.json.JSONObject;

import java.util.HashMap;
import java.util.Map;

public class UpdateAppManager {

    private final Activity activity;
    private final String updateUrl;
    private final HttpManager httpManager;
    private final ExceptionHandler exceptionHandler;

    private UpdateAppManager(Builder builder) {
        activity = builder.activity;
        updateUrl = builder.updateUrl;
        httpManager = builder.httpManager;
        exceptionHandler = builder.exceptionHandler;
    }

    public static class Builder {
        private Activity activity;
        private String updateUrl;
        private HttpManager httpManager;
        private ExceptionHandler exceptionHandler;

        public Builder setActivity(Activity activity) {
            this.activity = activity;
            return this;
        }

        public Builder setUpdateUrl(String updateUrl) {
            this.updateUrl = updateUrl;
            return this;
        }

        public Builder setHttpManager(HttpManager httpManager) {
            this.httpManager = httpManager;
            return this;
        }

        public Builder handleException(ExceptionHandler handler) {
            this.exceptionHandler = handler;
            return this;
        }

        public UpdateAppManager build() {
            return new UpdateAppManager(this);
        }
    }

    public void update() {
        final String current = currentVersion();
        Map<String, String> params = new HashMap<>();
        params.put("version", current);
        httpManager.asyncGet(updateUrl, params, new HttpManager.Callback() {
            @Override
            public void onResponse(String result) {
                try {
                    JSONObject answer = new JSONObject(result);
                    String newVersion = answer.optString("new_version", "");
                    if (!newVersion.isEmpty() && compareVersions(newVersion, current) > 0) {
                        offer(newVersion, answer.optString("update_log", ""), answer.optString("apk_file_url", ""));
                    }
                } catch (JSONException e) {
                    report(e);
                }
            }

            @Override
            public void onError(String error) {
                report(new Exception(error));
            }
        });
    }

    private void report(Exception e) {
        if (exceptionHandler != null) {
            exceptionHandler.onException(e);
        }
    }

    private String currentVersion() {
        try {
            String name = activity.getPackageManager().getPackageInfo(activity.getPackageName(), 0).versionName;
            return name == null ? "0" : name;
        } catch (PackageManager.NameNotFoundException e) {
            return "0";
        }
    }

    /** Compares dotted versions part by part as numbers ("1.10" > "1.9"). */
    static int compareVersions(String a, String b) {
        String[] pa = a.split("\\.");
        String[] pb = b.split("\\.");
        for (int i = 0; i < Math.max(pa.length, pb.length); i++) {
            long na = i < pa.length ? number(pa[i]) : 0;
            long nb = i < pb.length ? number(pb[i]) : 0;
            if (na != nb) {
                return na > nb ? 1 : -1;
            }
        }
        return 0;
    }

    private static long number(String part) {
        String digits = part.replaceAll("\\D", "");
        return digits.isEmpty() ? 0 : Long.parseLong(digits);
    }

    private void offer(String newVersion, String log, final String apkUrl) {
        if (activity.isFinishing()) {
            return;
        }
        new AlertDialog.Builder(activity)
                .setTitle("是否升级到" + newVersion + "版本？")
                .setMessage(log)
                .setPositiveButton("立即更新", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(apkUrl));
                        if (intent.resolveActivity(activity.getPackageManager()) != null) {
                            activity.startActivity(intent);
                        } else {
                            report(new Exception("no app opens " + apkUrl));
                        }
                    }
                })
                .setNegativeButton("以后再说", null)
                .show();
    }
}
