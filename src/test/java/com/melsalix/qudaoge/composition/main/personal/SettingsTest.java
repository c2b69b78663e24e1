/*
 * Covers the settings screens of the personal centre against the stub server, each test on a newly
 * registered user. setUp sends a code to a number from freshPhone and registers it with password
 * oldpass1 and the code read back through UserApi. It then logs in through AppHarness and keeps
 * the returned user. Tests type into EditTexts and use code to request and fetch verification
 * codes. They then check the screen finishing, the UserBean stored under key "1", and whether the
 * server's login call accepts given credentials.
 */
package com.melsalix.qudaoge.composition.main.personal;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.google.gson.Gson;
import com.google.zxing.BinaryBitmap;
import com.google.zxing.MultiFormatReader;
import com.google.zxing.RGBLuminanceSource;
import com.google.zxing.common.HybridBinarizer;
import com.melsalix.qudaoge.AppHarness;
import com.melsalix.qudaoge.CommonParameter;
import com.melsalix.qudaoge.R;
import com.melsalix.qudaoge.composition.main.MainActivity;
import com.melsalix.qudaoge.composition.main.personal.crowd.CrowdActivity;
import com.melsalix.qudaoge.composition.main.personal.password.PasswordActivity;
import com.melsalix.qudaoge.composition.main.personal.phone.PhoneActivity;
import com.melsalix.qudaoge.composition.main.personal.phonevaildate.PhoneVaildateActivity;
import com.melsalix.qudaoge.composition.main.personal.qrcode.QrcodeActivity;
import com.melsalix.qudaoge.composition.main.personal.setname.SetnameActivity;
import com.melsalix.qudaoge.composition.main.personal.setup.SetupFragment;
import com.melsalix.qudaoge.composition.main.personal.zhifub.ZhifubaoActivity;
import com.melsalix.qudaoge.entities.CheckResultBean;
import com.melsalix.qudaoge.entities.UserBean;

import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.io.InputStream;
import java.net.URL;
import java.util.Scanner;

import stubserver.UserApi;
import xiaofei.library.datastorage.DataStorageFactory;
import xiaofei.library.datastorage.IDataStorage;

/** The personal centre's settings screens, each tried on a freshly registered user. */
@RunWith(RobolectricTestRunner.class)
public class SettingsTest {

    /**
     * Random start below 9000, raised by one on each freshPhone call, so numbers differ within a
     * run and probably between runs against the same server.
     */
    private static int next = new java.util.Random().nextInt(9000);
    private IDataStorage storage;
    private UserBean user;

    @BeforeClass
    public static void startServer() {
        AppHarness.startServer();
    }

    @Before
    public void setUp() throws Exception {
        AppHarness.reset();
        // Same storage instance and key "1" that stored() loads from.
        storage = DataStorageFactory.getInstance(RuntimeEnvironment.getApplication(), 0);
        String mobile = freshPhone();
        // The code must be sent before registering, since latestCode reads the last code sent to
        // that number.
        call("/member/vercode/send?username=" + mobile);
        call("/member/register/doregister?password=oldpass1&username=" + mobile + "&code=" + UserApi.latestCode(mobile));
        user = AppHarness.logIn(mobile, "oldpass1");
    }

    private static String freshPhone() {
        // Appends the counter modulo 10000, zero-padded to four digits; for example, 37 gives
        // 13915000037, and numbers repeat after 10000 calls.
        return "1391500" + String.format("%04d", next++ % 10000);
    }

    private static CheckResultBean call(String path) throws Exception {
        // Takes an already built query with nothing encoded; the \A delimiter makes next() return
        // the whole body, which Gson parses as a CheckResultBean.
        try (InputStream in = new URL(CommonParameter.host + path).openStream()) {
            return new Gson().fromJson(new Scanner(in, "UTF-8").useDelimiter("\\A").next(), CheckResultBean.class);
        }
    }

    private static boolean login(String mobile, String password) throws Exception {
        // True only when statecode is exactly "0"; a null statecode gives false.
        return "0".equals(call("/member/login/dologin?username=" + mobile + "&password=" + password).statecode);
    }

    private UserBean stored() {
        return storage.load(UserBean.class, "1");
    }

    private static void type(Activity a, int id, String text) {
        ((EditText) a.findViewById(id)).setText(text);
    }

    /** Taps the code button, waits for the screen's answer and returns the code sent to the phone. */
    private static String code(Activity a, int button, int result, String phone) {
        // The wait's result is ignored, so the code returned may be null if none was sent in time.
        a.findViewById(button).performClick();
        TextView answer = a.findViewById(result);
        AppHarness.waitUntil(() -> "验证码已发送".contentEquals(answer.getText()), 5000);
        return UserApi.latestCode(phone);
    }

    @Test
    public void nicknameChangeShowsInMeTab() {
        // Reaches the name screen by clicking in the settings screen, so the navigation is tested
        // as well.
        AppHarness.launch(SetupFragment.class).findViewById(R.id.setupfragment_name).performClick();
        Activity setname = AppHarness.follow(5000);
        assertTrue(setname instanceof SetnameActivity);
        type(setname, R.id.setname_name, "小鸽子");
        setname.findViewById(R.id.setname_activity_submint).performClick();
        assertTrue(AppHarness.waitUntil(setname::isFinishing, 5000));

        MainActivity main = AppHarness.launch(MainActivity.class);
        MainActivity.posion = 4;
        main.selectSavedTab();
        TextView name = main.findViewById(R.id.personal_name);
        assertTrue(AppHarness.waitUntil(() -> "小鸽子".contentEquals(name.getText()), 5000));
    }

    @Test
    public void alipayAccountIsStored() {
        Activity a = AppHarness.launch(ZhifubaoActivity.class);
        type(a, R.id.zhifubao_name, "张三");
        type(a, R.id.zhifubao_account, "zhangsan@example.com");
        // The code argument is evaluated before type runs, so the code is requested and fetched
        // before the field is filled.
        type(a, R.id.zhifubao_code, code(a, R.id.zhifubao_vaildate_codebutton, R.id.zhifubao_available_result, user.mobile));
        a.findViewById(R.id.zhifubao_activity_submint).performClick();
        assertTrue(AppHarness.waitUntil(a::isFinishing, 5000));
        assertEquals("zhangsan@example.com", stored().aliaccount);
        assertEquals("张三", stored().aliname);
    }

    @Test
    public void phoneChangeNeedsOldPhonesCodeThenNewPhoneLogsIn() throws Exception {
        Activity check = AppHarness.launch(PhoneVaildateActivity.class);
        String oldCode = code(check, R.id.phone_vaildate_codebutton, R.id.phone_vaildate_available_result, user.mobile);
        // A code sure to differ from the real one: 222222 when the real code is 111111, otherwise
        // 111111.
        type(check, R.id.phone_vaildate_code, oldCode.equals("111111") ? "222222" : "111111");
        check.findViewById(R.id.phone_activity_submint).performClick();
        TextView result = check.findViewById(R.id.phone_vaildate_available_result);
        assertTrue(AppHarness.waitUntil(() -> "验证码错误".contentEquals(result.getText()), 5000));
        // After a wrong code, no screen may be started within 300 ms.
        assertNull(AppHarness.nextStarted(300));

        type(check, R.id.phone_vaildate_code, oldCode);
        check.findViewById(R.id.phone_activity_submint).performClick();
        Activity phone = AppHarness.follow(5000);
        assertTrue(phone instanceof PhoneActivity);
        String mobile = freshPhone();
        type(phone, R.id.phone_name, mobile);
        // Waits for the code button to be enabled after the new number is typed before pressing
        // it.
        assertTrue(AppHarness.waitUntil(() -> phone.findViewById(R.id.phone_vaildate_codebutton).isEnabled(), 5000));
        type(phone, R.id.phone_vaildate_code, code(phone, R.id.phone_vaildate_codebutton, R.id.phone_available_result, user.mobile));
        phone.findViewById(R.id.phone_activity_submint).performClick();
        assertTrue(AppHarness.waitUntil(phone::isFinishing, 5000));
        // Finishing the phone screen must also leave the check screen finishing.
        assertTrue(check.isFinishing());
        assertEquals(mobile, stored().mobile);
        // The new number logs in with the unchanged password and the old number no longer does.
        assertTrue(login(mobile, "oldpass1"));
        assertFalse(login(user.mobile, "oldpass1"));
    }

    @Test
    public void passwordChangeRefusesWrongCodeAndTakesRightOne() throws Exception {
        Activity a = AppHarness.launch(PasswordActivity.class);
        String right = code(a, R.id.password_vaildate_codebutton, R.id.password_available_result, user.mobile);
        type(a, R.id.password_activity_password, "newpass22");
        type(a, R.id.password_code, right.equals("111111") ? "222222" : "111111");
        a.findViewById(R.id.password_activity_submint).performClick();
        TextView result = a.findViewById(R.id.password_available_result);
        assertTrue(AppHarness.waitUntil(() -> "验证码错误".contentEquals(result.getText()), 5000));
        // A wrong code must leave the old password in force.
        assertFalse(login(user.mobile, "newpass22"));

        type(a, R.id.password_code, right);
        a.findViewById(R.id.password_activity_submint).performClick();
        assertTrue(AppHarness.waitUntil(a::isFinishing, 5000));
        assertTrue(login(user.mobile, "newpass22"));
    }

    @Test
    public void interestsUnderFourAreNotSent() {
        CrowdActivity a = AppHarness.launch(CrowdActivity.class);
        View submit = a.findViewById(R.id.personal_crowd_submint);
        // Waits for the interests from the server to be shown before picking any.
        assertTrue(AppHarness.waitUntil(() -> AppHarness.texts(a.getWindow().getDecorView()).contains("美食"), 5000));
        // Calls the selection callback directly with ids 101 to 103; three picks keep submit
        // disabled and the fourth enables it.
        for (String id : new String[] {"101", "102", "103"}) {
            a.getInterestPositionListener(id, id);
        }
        assertFalse(submit.isEnabled());
        a.getInterestPositionListener("104", "104");
        assertTrue(submit.isEnabled());
        submit.performClick();
        assertTrue(AppHarness.waitUntil(a::isFinishing, 5000));
    }

    @Test
    public void logOutClearsLoggedInState() {
        AppHarness.launch(MainActivity.class);
        MainActivity.posion = 4;
        // MainActivity is launched and tab 4 saved first, so the reset of posion to 0 by logout
        // can be seen.
        AppHarness.launch(SetupFragment.class).findViewById(R.id.set_loginout).performClick();
        // Clicks each touchable in the dialog whose text is 确定; a touchable that is not a TextView
        // throws ClassCastException.
        for (View v : ShadowDialog.getLatestDialog().getWindow().getDecorView().getTouchables()) {
            if ("确定".contentEquals(((TextView) v).getText())) {
                v.performClick();
            }
        }
        assertEquals("0", stored().isLogin);
        assertEquals(0, MainActivity.posion);
        // Logout must start MainActivity within one second.
        assertEquals(MainActivity.class.getName(), AppHarness.nextStarted(1000).getComponent().getClassName());
    }

    @Test
    public void qrCardDecodesToInvitationLink() throws Exception {
        Activity a = AppHarness.launch(QrcodeActivity.class);
        // Copies the image's bitmap into an int array with row stride equal to its width, then
        // decodes it with ZXing's hybrid binarizer, which throws if no code is found.
        Bitmap card = ((BitmapDrawable) ((ImageView) a.findViewById(R.id.qrcode_image)).getDrawable()).getBitmap();
        int[] pixels = new int[card.getWidth() * card.getHeight()];
        card.getPixels(pixels, 0, card.getWidth(), 0, 0, card.getWidth(), card.getHeight());
        String text = new MultiFormatReader().decode(new BinaryBitmap(new HybridBinarizer(
                new RGBLuminanceSource(card.getWidth(), card.getHeight(), pixels)))).getText();
        // The decoded text must be CommonParameter.qrcode followed by this user's ycode.
        assertEquals(CommonParameter.qrcode + user.ycode, text);
    }
}
