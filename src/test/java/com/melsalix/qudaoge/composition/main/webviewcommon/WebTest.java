/*
 * Robolectric tests of the web screens and the app's link handling, run against the stub server
 * that AppHarness starts. They cover the JS bridge's userinfo answer, the Taobao authorisation
 * round trip after a freshly registered account upgrades, and the clipboard check on launch for a
 * Taobao token, a JD link and a phone number. They also cover the push payload routed from the
 * splash screen through MainActivity, and how StringUtil and MainActivity route scheme and web
 * links. Each test begins from AppHarness.reset, and most of them follow the activity just started
 * with nextStarted or follow, within a timeout.
 */
package com.melsalix.qudaoge.composition.main.webviewcommon;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.webkit.WebView;
import android.widget.TextView;

import com.apkfuns.jsbridge.JsBridge;
import com.melsalix.qudaoge.AppHarness;
import com.melsalix.qudaoge.CommonParameter;
import com.melsalix.qudaoge.R;
import com.melsalix.qudaoge.composition.main.MainActivity;
import com.melsalix.qudaoge.composition.main.newfragment.NewGoodsListFragment;
import com.melsalix.qudaoge.composition.main.searchfragment.SearchFragment;
import com.melsalix.qudaoge.composition.main.splashfragment.SplashFragment;
import com.melsalix.qudaoge.composition.main.webviewoauth.OauthWebViewActivity;
import com.melsalix.qudaoge.entities.UserBean;
import com.melsalix.qudaoge.util.PrefUtils;
import com.melsalix.qudaoge.util.StringUtil.StringUtil;

import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.net.URL;

import stubserver.Catalogue;
import stubserver.UserApi;
import xiaofei.library.datastorage.DataStorageFactory;

/** Web pages with their JS bridge, the Taobao authorisation, the clipboard pop, links and push. */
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

    /**
     * Builds the intent that a web screen reads: the page to load under "url" and the bar title
     * under "title".
     */
    private static Intent page(Class<?> type, String url) {
        return new Intent(RuntimeEnvironment.getApplication(), type).putExtra("url", url).putExtra("title", "渠道鸽");
    }

    @Test
    public void bridgeCallUserinfoAnswersTheStoredUsersId() {
        AppHarness.logIn("13800138000", "123456");
        CWebViewActivity page = AppHarness.launch(CWebViewActivity.class, page(CWebViewActivity.class, CommonParameter.about));
        assertEquals("渠道鸽", ((TextView) page.findViewById(R.id.webview_title)).getText().toString());
        WebView webView = page.findViewById(R.id.webview);
        // The bridge object is fetched from the WebView's registered JavaScript interfaces, and
        // native.userinfo is called on it as page script would, with callback id cb1.
        JsBridge bridge = (JsBridge) shadowOf(webView).getJavascriptInterface(JsBridge.INTERFACE_NAME);
        bridge.call("native", "userinfo", "[{\"__cb\":\"cb1\"}]");
        AppHarness.idle();
        // The reply is evaluated back into the page as JavaScript, so the last evaluated script
        // must name the callback and carry the stored user's id, 100.
        String answer = shadowOf(webView).getLastEvaluatedJavascript();
        assertTrue(answer, answer.contains("cb1") && answer.contains("100"));
    }

    @Test
    public void upgradeFromTheMeTabAuthorisesAtTheRedirectTheAppNamed() throws Exception {
        // This builds an 11-digit number from "139" and eight digits of the clock, e.g.
        // nanoTime/1000 = 1234567890123 gives 67890123 and "13967890123", so each run registers a
        // number not used before.
        String phone = "139" + String.format("%08d", System.nanoTime() / 1000 % 100000000);
        // Calls the server's HTTP endpoints directly: the first sends a code, and the second
        // registers with the code the stub server last issued for this number. Opening and closing
        // each stream fires the GET.
        new URL(CommonParameter.host + "/member/vercode/send?username=" + phone).openStream().close();
        new URL(CommonParameter.host + "/member/register/doregister?username=" + phone + "&password=123456&code="
                + UserApi.latestCode(phone)).openStream().close();
        AppHarness.logIn(phone, "123456");
        MainActivity main = AppHarness.launch(MainActivity.class);
        // Index 4 is the "me" tab; its personal info entry leads to the invitation screen, whose
        // spread button opens the authorisation page.
        MainActivity.posion = 4;
        main.selectSavedTab();
        AppHarness.idle();
        main.findViewById(R.id.personal_info_activity).performClick();
        Activity invitation = AppHarness.follow(5000);
        invitation.findViewById(R.id.invitation_spread).performClick();
        OauthWebViewActivity oauth = (OauthWebViewActivity) AppHarness.follow(5000);

        // Taobao's part: send the page to the redirect that the app named, with a code and its state.
        WebView webView = oauth.findViewById(R.id.webview);
        // The authorise URL's redirect_uri and state are reused so that the redirect looks like
        // one the authoriser would send, with code "abc" and the same state.
        Uri authorize = Uri.parse(shadowOf(webView).getLastLoadedUrl());
        String redirect = authorize.getQueryParameter("redirect_uri") + "?code=abc&state=" + authorize.getQueryParameter("state");
        // Returning true means the app takes over the redirect itself, and the authorisation
        // screen finishes.
        assertTrue(shadowOf(webView).getWebViewClient().shouldOverrideUrlLoading(webView, redirect));
        assertTrue(oauth.isFinishing());
        // With the authorisation screen finished, the invitation screen is resumed so that it can
        // show the result.
        AppHarness.resume(invitation);

        // The check is for the title view and not just any dialog, since the latest dialog need
        // not be the result dialog.
        assertTrue(AppHarness.waitUntil(() -> ShadowDialog.getLatestDialog() != null
                && ShadowDialog.getLatestDialog().findViewById(R.id.info_dialog_title) != null, 5000));
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertEquals("渠道备案成功！", ((TextView) dialog.findViewById(R.id.info_dialog_title)).getText().toString());
        // The upgraded user, stored under key "1", now has role 18, and the isAuath flag has been
        // cleared once the flow ended.
        UserBean stored = DataStorageFactory.getInstance(RuntimeEnvironment.getApplication(), 0).load(UserBean.class, "1");
        assertEquals("18", stored.role_id);
        assertFalse(CommonParameter.isAuath);
    }

    @Test
    public void clipboardTokenShowsThePopWhoseButtonOpensTheSearch() {
        // Makes a token for goods Q1001 and wraps it in share text like Taobao's, so the app must
        // find the token inside the surrounding words.
        String token = new Catalogue(CommonParameter.host).tkl(new Catalogue(CommonParameter.host).goods("Q1001"));
        ClipboardManager clipboard = (ClipboardManager) RuntimeEnvironment.getApplication().getSystemService(Context.CLIPBOARD_SERVICE);
        clipboard.setPrimaryClip(ClipData.newPlainText("text", "复制这段描述" + token + "后打开手机淘宝"));
        AppHarness.launch(MainActivity.class);
        assertTrue(AppHarness.waitUntil(() -> ShadowDialog.getLatestDialog() != null
                && ShadowDialog.getLatestDialog().findViewById(R.id.popup_goods_find_small) != null, 5000));
        Dialog pop = ShadowDialog.getLatestDialog();
        assertTrue(((TextView) pop.findViewById(R.id.popup_goods_name)).getText().toString().contains("法式碎花雪纺连衣裙"));
        pop.findViewById(R.id.popup_goods_find_small).performClick();
        // The pop's find button starts the search screen with a keyword that begins with the goods
        // name.
        Intent search = AppHarness.nextStarted(5000);
        assertEquals(SearchFragment.class.getName(), search.getComponent().getClassName());
        assertTrue(search.getStringExtra("searchkeyword").startsWith("法式碎花雪纺连衣裙"));
    }

    @Test
    public void clipboardJdLinkWithoutPageEndingLeavesTheMainScreenUp() {
        ClipboardManager clipboard = (ClipboardManager) RuntimeEnvironment.getApplication().getSystemService(Context.CLIPBOARD_SERVICE);
        // A JD product link with no page ending must not open a dialog or a screen; nextStarted
        // gives null when nothing starts within 500 ms.
        clipboard.setPrimaryClip(ClipData.newPlainText("text", "https://item.m.jd.com/product/100012043978"));
        MainActivity main = AppHarness.launch(MainActivity.class);
        AppHarness.idle();
        assertFalse(main.isFinishing());
        assertNull(AppHarness.nextStarted(500));
    }

    @Test
    public void clipboardPhoneNumberIsNoTokenAndStaysOnTheClipboard() {
        ClipboardManager clipboard = (ClipboardManager) RuntimeEnvironment.getApplication().getSystemService(Context.CLIPBOARD_SERVICE);
        clipboard.setPrimaryClip(ClipData.newPlainText("text", "电话 13812345678 请回电"));
        AppHarness.launch(MainActivity.class);
        AppHarness.idle();
        // The phone number is not taken as a token, so the clipboard is left as it was.
        assertEquals("电话 13812345678 请回电", String.valueOf(clipboard.getPrimaryClip().getItemAt(0).getText()));
    }

    @Test
    public void pushBodyOpensMainWhichRoutesItsLink() {
        // Marks the user guide as shown, so that the splash screen goes on to MainActivity as
        // asserted below.
        PrefUtils.setBoolean(RuntimeEnvironment.getApplication(), "is_user_guide_showed", true);
        Intent click = new Intent(RuntimeEnvironment.getApplication(), SplashFragment.class)
                .putExtra("body", "{\"extra\":\"{\\\"type\\\":\\\"hy://newgoods\\\",\\\"clickUrl\\\":\\\"\\\"}\"}");
        AppHarness.launch(SplashFragment.class, click);
        Intent main = AppHarness.nextStarted(5000);
        assertEquals(MainActivity.class.getName(), main.getComponent().getClassName());
        // MainActivity is launched with the intent the splash screen started, so it receives the
        // push data and routes the link to the new-goods list.
        AppHarness.launch(MainActivity.class, main);
        assertEquals(NewGoodsListFragment.class.getName(), AppHarness.nextStarted(5000).getComponent().getClassName());
    }

    @Test
    public void linksRouteAsTheCodeSays() {
        UserBean user = AppHarness.logIn("13800138000", "123456");
        StringUtil.openActivity(RuntimeEnvironment.getApplication(), "hy://newgoods", "");
        assertEquals(NewGoodsListFragment.class.getName(), AppHarness.nextStarted(5000).getComponent().getClassName());

        MainActivity main = AppHarness.launch(MainActivity.class);
        main.openActivity("http://", CommonParameter.host.substring(7) + "/member/member/about");
        Intent page = AppHarness.nextStarted(5000);
        assertEquals(CWebViewActivity.class.getName(), page.getComponent().getClassName());
        assertEquals(CommonParameter.about + "?id=" + user.id, page.getStringExtra("url"));
    }
}
