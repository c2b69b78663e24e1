package com.melsalix.qudaoge.composition.main.webviewcommon;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.webkit.WebView;
import android.widget.TextView;

import com.apkfuns.jsbridge.JsBridge;
import com.melsalix.qudaoge.AppHarness;
import com.melsalix.qudaoge.CommonParameter;
import com.melsalix.qudaoge.R;
import com.melsalix.qudaoge.composition.main.MainActivity;
import com.melsalix.qudaoge.composition.main.webviewoauth.OauthWebViewActivity;

import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

/** Web pages: the JS bridge of CWebViewActivity and the Taobao authorisation round trip. */
@RunWith(RobolectricTestRunner.class)
public class WebTest {

    @BeforeClass
    public static void startServer() {
        AppHarness.startServer();
    }

    @Before
    public void setUp() {
        AppHarness.reset();
    }

    private static Intent page(Class<?> type, String url) {
        return new Intent(RuntimeEnvironment.getApplication(), type).putExtra("url", url).putExtra("title", "渠道鸽");
    }

    @Test
    public void bridgeCallUserinfoAnswersTheStoredUsersId() {
        AppHarness.logIn("13800138000", "123456");
        CWebViewActivity page = AppHarness.launch(CWebViewActivity.class, page(CWebViewActivity.class, CommonParameter.about));
        assertEquals("渠道鸽", ((TextView) page.findViewById(R.id.webview_title)).getText().toString());
        WebView webView = page.findViewById(R.id.webview);
        JsBridge bridge = (JsBridge) shadowOf(webView).getJavascriptInterface(JsBridge.INTERFACE_NAME);
        bridge.call("native", "userinfo", "[{\"__cb\":\"cb1\"}]");
        AppHarness.idle();
        String answer = shadowOf(webView).getLastEvaluatedJavascript();
        assertTrue(answer, answer.contains("cb1") && answer.contains("100"));
    }

    @Test
    public void authorisationCallbackIsRecordedAndMainShowsTheResult() {
        AppHarness.logIn("13800138000", "123456");
        OauthWebViewActivity oauth = AppHarness.launch(OauthWebViewActivity.class,
                page(OauthWebViewActivity.class, CommonParameter.about));
        WebView webView = oauth.findViewById(R.id.webview);
        String callback = CommonParameter.host + "/member/Memberspread/setCallback?code=abc&state=100";
        assertFalse(shadowOf(webView).getWebViewClient().shouldOverrideUrlLoading(webView, CommonParameter.about));
        assertTrue(shadowOf(webView).getWebViewClient().shouldOverrideUrlLoading(webView, callback));
        assertTrue(oauth.isFinishing());
        assertTrue(CommonParameter.isAuath);
        assertEquals(callback, CommonParameter.AuathUrl);

        AppHarness.launch(MainActivity.class);
        assertTrue(AppHarness.waitUntil(() -> ShadowDialog.getLatestDialog() != null
                && ShadowDialog.getLatestDialog().findViewById(R.id.info_dialog_title) != null, 5000));
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertEquals("渠道备案成功！", ((TextView) dialog.findViewById(R.id.info_dialog_title)).getText().toString());
        assertFalse(CommonParameter.isAuath);
        assertNull(CommonParameter.AuathUrl);
        assertNotNull(dialog);
    }
}
