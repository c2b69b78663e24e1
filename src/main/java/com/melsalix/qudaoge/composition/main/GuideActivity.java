/*
 * Shows the guide layout and waits for a tap on guide_start; no other view on the screen is wired
 * up.
 */
package com.melsalix.qudaoge.composition.main;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import com.melsalix.qudaoge.R;
import com.melsalix.qudaoge.util.PrefUtils;

/**
 * 功能：首次启动引导页，看过后记下 is_user_guide_showed 并进入首页
 */
public class GuideActivity extends Activity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.guide_activity);
        findViewById(R.id.guide_start).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The flag is saved before MainActivity starts, and finish() removes this screen
                // so that pressing Back on the main screen does not return here.
                PrefUtils.setBoolean(GuideActivity.this, "is_user_guide_showed", true);
                startActivity(new Intent(GuideActivity.this, MainActivity.class));
                finish();
            }
        });
    }
}
