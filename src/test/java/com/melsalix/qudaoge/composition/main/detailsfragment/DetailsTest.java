/*
 * Tests the goods details screen and the share builder under Robolectric with native graphics, so
 * drawn bitmaps hold real pixels for QR decoding. open launches details for a goods code and waits
 * for it to load, and login stores user "100" with a given role. The tests check which screen the
 * buy button starts for each goods and role, the empty view for an unknown code, sharing while
 * logged out, and the share text, clipboard, QR poster and saving through the image preview.
 */
package com.melsalix.qudaoge.composition.main.detailsfragment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.ClipboardManager;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.ResolveInfo;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Environment;
import android.os.Looper;
import android.support.v7.widget.RecyclerView;
import android.widget.TextView;

import com.example.imagepreview.GPreviewActivity;
import com.example.imagepreview.entity.DiskCache;
import com.google.zxing.BinaryBitmap;
import com.google.zxing.RGBLuminanceSource;
import com.google.zxing.common.HybridBinarizer;
import com.google.zxing.qrcode.QRCodeReader;
import com.melsalix.qudaoge.AppHarness;
import com.melsalix.qudaoge.CommonParameter;
import com.melsalix.qudaoge.R;
import com.melsalix.qudaoge.composition.main.webviewcommon.CWebViewActivity;
import com.melsalix.qudaoge.composition.main.webviewfragment.WebViewActivity;
import com.melsalix.qudaoge.composition.main.webviewoauth.OauthWebViewActivity;
import com.melsalix.qudaoge.entities.UserBean;

import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;

import java.io.File;
import java.time.Duration;

import xiaofei.library.datastorage.DataStorageFactory;

/** Goods details, buying, sharing and the share builder. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class DetailsTest {

    @BeforeClass
    public static void startServer() {
        AppHarness.startServer();
    }

    @Before
    public void setUp() {
        AppHarness.reset();
    }

    /**
     * Opens details for a goods code and waits for them to load.
     */
    private static DetailsFragment open(String code) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), DetailsFragment.class).putExtra("goods_id_code", code);
        DetailsFragment details = AppHarness.launch(DetailsFragment.class, intent);
        // The bottom button's text is filled only after the details load, so non-empty text is the
        // load signal; the idle that follows lets pending main-thread work finish before callers
        // click.
        assertTrue(AppHarness.waitUntil(() -> details.bottom_title.getText().length() > 0, 5000));
        AppHarness.idle();
        return details;
    }

    /**
     * Stores a logged-in user with the given role.
     */
    private static void login(String roleId, String roleName) {
        UserBean user = new UserBean();
        user.id = "100";
        user.role_id = roleId;
        user.role_name = roleName;
        user.commission = "0.5";
        user.commissionN = "0.6";
        user.isLogin = "1";
        // Stores user "100" as logged in under key "1" of storage instance 0, the same place
        // BandTest stores its user; only the role id and role name vary between callers.
        DataStorageFactory.getInstance(RuntimeEnvironment.getApplication(), 0).storeOrUpdate(user, "1");
    }

    @Test
    public void detailsShowTheGoodsAndASimilarGoodsOpensItsDetails() {
        DetailsFragment details = open("Q1001");
        // Loaded goods Q1001 labels its bottom button "领券购买" and shows its title somewhere on the
        // screen.
        assertEquals("领券购买", details.bottom_title.getText().toString());
        assertTrue(AppHarness.texts(details.getWindow().getDecorView()).contains("法式碎花雪纺连衣裙 夏季收腰显瘦中长裙"));
        ((RecyclerView) details.findViewById(R.id.goods_details_recyclerview)).scrollToPosition(2);
        AppHarness.idle();
        // The scroll to position 2 and the idle bring the similar-goods row into layout, so this
        // RecyclerView has children to click.
        RecyclerView similar = details.findViewById(R.id.goods_details_spike_content_view);
        similar.getChildAt(0).performClick();
        Intent next = AppHarness.nextStarted(5000);
        // A similar goods must open another DetailsFragment with a goods code starting with "Q".
        assertEquals(DetailsFragment.class.getName(), next.getComponent().getClassName());
        assertTrue(next.getStringExtra("goods_id_code").startsWith("Q"));
    }

    @Test
    public void buyGoesWherePlatformAndRoleSay() {
        // This fake browser entry makes the package manager report an activity for the coupon URL,
        // so the view intent started for Q1002 has a target whose data string can be compared with
        // the link.
        ResolveInfo browser = new ResolveInfo();
        browser.activityInfo = new ActivityInfo();
        browser.activityInfo.packageName = "browser";
        browser.activityInfo.name = "Browser";
        String coupon = CommonParameter.host + "/goods/Goodsinfo/coupon?goods_id_code=Q1002";
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager())
                .addResolveInfoForIntent(new Intent(Intent.ACTION_VIEW, Uri.parse(coupon)), browser);
        open("Q1002").bottom_title.performClick();   // Tmall: the Baichuan page opens the coupon link
        assertEquals(coupon, AppHarness.nextStarted(1000).getDataString());

        open("Q1006").bottom_title.performClick();   // JD without the JD app: the web page with the link
        Intent jd = AppHarness.nextStarted(1000);
        assertEquals(WebViewActivity.class.getName(), jd.getComponent().getClassName());
        assertTrue(jd.getStringExtra("url").length() > 0);

        open("Q1003").bottom_title.performClick();   // other platforms: the common web page with the coupon link
        Intent web = AppHarness.nextStarted(1000);
        assertEquals(CWebViewActivity.class.getName(), web.getComponent().getClassName());
        assertTrue(web.getStringExtra("url").endsWith("goods_id_code=Q1003"));

        login("17", "推广大使");
        open("Q1002").bottom_title.performClick();   // role 17: the Taobao authorisation first
        Intent oauth = AppHarness.nextStarted(1000);
        assertEquals(OauthWebViewActivity.class.getName(), oauth.getComponent().getClassName());
        // The authorisation URL must end with "state=100", the stored user's id.
        assertTrue(oauth.getStringExtra("url").endsWith("state=100"));
    }

    @Test
    public void unknownGoodsShowsTheEmptyViewAndBuyAndShareDoNothing() {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), DetailsFragment.class).putExtra("goods_id_code", "Q9999");
        DetailsFragment details = AppHarness.launch(DetailsFragment.class, intent);
        // The stub server has no Q9999, so the details page must fall back to its "暂无数据" empty
        // view.
        assertTrue(AppHarness.waitUntil(() -> AppHarness.texts(details.getWindow().getDecorView()).contains("暂无数据"), 5000));
        details.bottom_title.performClick();
        details.findViewById(R.id.blist_detials_title_other).performClick();
        // Neither the buy button nor the top-right share may start anything within 500 ms;
        // nextStarted returns null when nothing starts.
        assertNull(AppHarness.nextStarted(500));
    }

    @Test
    public void bottomShareWhenLoggedOutGoesToTheLoginHub() {
        // No user is stored in this test, so the share tap must go to the login screen with type
        // "2".
        open("Q1001").findViewById(R.id.blist_detials_bottom_share_title).performClick();
        Intent login = AppHarness.nextStarted(5000);
        assertTrue(login.getComponent().getClassName().endsWith("LoginRegistActivity"));
        assertEquals("2", login.getStringExtra("type"));
    }

    @Test
    public void shareBuilderMakesItsTextAndAQrPosterOfTheGoodsLink() throws Exception {
        // Role 19 must still see the share builder, which is followed from the details page below.
        login("19", "超级会员");
        open("Q1001").findViewById(R.id.blist_detials_bottom_share_title).performClick();
        DetailsShareFragment share = (DetailsShareFragment) AppHarness.follow(5000);
        String text = share.copy_text.getText().toString();
        // The text opens with the original price 129.00 and the post-coupon price 99.00, followed
        // by the rebate label.
        assertTrue(text.startsWith("【原价】129.00元\n【券后价】99.00元\n【用渠道鸽APP最高再返】"));
        assertTrue(text.contains("进入【淘宝】即可抢购"));
        // Toggling isselected_content must remove the rebate line, checked by the absence of "再返".
        share.findViewById(R.id.isselected_content).performClick();
        AppHarness.idle();
        assertTrue(!share.copy_text.getText().toString().contains("再返"));
        share.copy_tkl.performClick();
        ClipboardManager clip = (ClipboardManager) share.getSystemService(Activity.CLIPBOARD_SERVICE);
        // copy_tkl must put text on the clipboard that starts with the goods name.
        assertTrue(clip.getPrimaryClip().getItemAt(0).getText().toString().startsWith("法式碎花雪纺连衣裙"));

        // Advances the main looper 1100 ms so delayed work has run before the poster is read from
        // DiskCache under "DrawableKey".
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1100));
        Bitmap poster = DiskCache.getInstance(share).getBitmap("DrawableKey");
        // The pixels are copied into an ARGB int array, wrapped as a luminance source, binarised
        // and decoded by the QR reader; the text must be shareDetials followed by the goods code
        // and "&id=100".
        int[] pixels = new int[poster.getWidth() * poster.getHeight()];
        poster.getPixels(pixels, 0, poster.getWidth(), 0, 0, poster.getWidth(), poster.getHeight());
        String link = new QRCodeReader().decode(new BinaryBitmap(new HybridBinarizer(
                new RGBLuminanceSource(poster.getWidth(), poster.getHeight(), pixels)))).getText();
        assertEquals(CommonParameter.shareDetials + "Q1001&id=100", link);

        RecyclerView images = share.findViewById(R.id.recyclerView);
        AppHarness.idle();
        images.getChildAt(0).performClick();     // the preview; a long press saves the poster
        Activity preview = AppHarness.follow(1000);
        assertTrue(preview instanceof GPreviewActivity);
        // A long press on the preview photo saves the poster; the album folder under Pictures must
        // then hold at least one file, and a missing folder makes list() return null so the test
        // fails.
        preview.findViewById(R.id.photoView).performLongClick();
        File album = new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES), "qudaoge");
        assertTrue(album.list().length > 0);
    }
}
