// Stand-in for Umeng push (com.umeng.message, service not rebuilt): the Activity a notification click opens.
// When its intent carries the message (a "body" extra), it hands the intent to onMessage once
// the activity has been created.
package com.umeng.message;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;

public class UmengNotifyClickActivity extends Activity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        deliver(getIntent());
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        deliver(intent);
    }

    private void deliver(final Intent intent) {
        if (intent == null || intent.getStringExtra("body") == null) {
            return;
        }
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                if (!isFinishing()) {
                    onMessage(intent);
                }
            }
        });
    }

    public void onMessage(Intent intent) {
    }
}
