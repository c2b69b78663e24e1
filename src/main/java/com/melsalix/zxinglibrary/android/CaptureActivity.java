package com.melsalix.zxinglibrary.android;

import android.app.Activity;
import android.os.Bundle;

/**
 * Stand-in for the scan screen. It is started with the "zxingConfig" extra and would return the decoded
 * text in the "codedContent" extra; the camera is a device that is not rebuilt here, so no frame ever
 * comes and the screen ends at once with no result.
 */
public class CaptureActivity extends Activity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setResult(RESULT_CANCELED);
        finish();
    }
}
