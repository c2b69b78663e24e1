/*
 * Drives the login and registration screens end to end under Robolectric against the stub server:
 * it clicks views and types text as a user would, and follows each activity the app starts. Each
 * test checks two things: which activities finished, and the user record stored under key "1" in
 * the app's DataStorage, whose mobile and isLogin fields show who is logged in. SMS codes are read
 * back from the server's UserApi. Phone numbers are derived from the clock, so each run uses
 * numbers the long-lived server has not yet registered.
 */
package com.melsalix.qudaoge.composition.loginRegist;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import com.melsalix.qudaoge.AppHarness;
import com.melsalix.qudaoge.R;
import com.melsalix.qudaoge.composition.loginRegist.bindingphone.BindingPhoneActivity;
import com.melsalix.qudaoge.composition.loginRegist.forgetpassword.ForgetPasswordActivity;
import com.melsalix.qudaoge.composition.loginRegist.login.LoginActivity;
import com.melsalix.qudaoge.composition.main.GuideActivity;
import com.melsalix.qudaoge.composition.main.MainActivity;
import com.melsalix.qudaoge.composition.main.personal.crowd.CrowdActivity;
import com.melsalix.qudaoge.entities.UserBean;

import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import stubserver.UserApi;
import xiaofei.library.datastorage.DataStorageFactory;

/** Register, log in (password and code), wrong password, WeChat sign-in and binding, reset password. */
@RunWith(RobolectricTestRunner.class)
public class LoginRegistTest {

    @BeforeClass
    public static void startServer() {
        // The server starts only once per JVM, and the app must see its host before any screen is
        // created, hence BeforeClass.
        AppHarness.startServer();
    }

    @Before
    public void setUp() {
        // Clears statics and storage left by a previous test, so stored() starts out empty; the
        // wrong-password test relies on this for its assertNull.
        AppHarness.reset();
    }

    @Test
    public void registerThenLogInWithPasswordAndWithCode() {
        String phone = fresh("137");
        register(phone, "abc12345");
        assertLoggedIn(phone);

        logOut();
        // Entering through the guide creates the main screen first, so the login opened from its
        // fifth bottom tab (index 4) has a screen to return to.
        AppHarness.launch(GuideActivity.class).findViewById(R.id.guide_start).performClick();
        MainActivity main = (MainActivity) AppHarness.follow(5000);
        ((ViewGroup) main.findViewById(R.id.bottom_navigation_bar)).getChildAt(4).performClick();
        Activity hub = AppHarness.follow(5000);
        hub.findViewById(R.id.login_regist_phoneLogin).performClick();
        Activity login = AppHarness.follow(5000);
        type(login, R.id.login_activity_phone, phone);
        type(login, R.id.login_activity_code, "abc12345");
        login.findViewById(R.id.login_activity_login).performClick();
        // A successful login finishes both the login screen and the hub below it.
        assertTrue(AppHarness.waitUntil(() -> login.isFinishing() && hub.isFinishing(), 5000));
        assertLoggedIn(phone);
        // The home fragment is shown again rather than the tab that opened the login.
        assertFalse(main.getSupportFragmentManager().findFragmentByTag("home_fg").isHidden());

        logOut();
        Activity codeLogin = openLogin();
        // Switches to code login; the same login_activity_code field then takes the SMS code
        // instead of a password.
        codeLogin.findViewById(R.id.login_activity_login_way).performClick();
        type(codeLogin, R.id.login_activity_phone, phone);
        type(codeLogin, R.id.login_activity_code, code(codeLogin, R.id.login_activity_codebutton, phone));
        codeLogin.findViewById(R.id.login_activity_login).performClick();
        assertTrue(AppHarness.waitUntil(codeLogin::isFinishing, 5000));
        assertLoggedIn(phone);
    }

    @Test
    public void wrongPasswordShowsServerInfoAndStoresNothing() {
        Activity login = openLogin();
        type(login, R.id.login_activity_phone, "13800138000");
        TextView available = login.findViewById(R.id.login_activity_available_result);
        // The availability field fills once the typed phone has been checked; waiting for that
        // first keeps its answer apart from the login's.
        assertTrue(AppHarness.waitUntil(() -> available.getText().length() > 0, 5000));
        type(login, R.id.login_activity_code, "wrong-password");
        login.findViewById(R.id.login_activity_login).performClick();
        // The login's failure text from the server replaces the earlier answer in the same field.
        assertTrue(AppHarness.waitUntil(() -> "密码错误".contentEquals(available.getText()), 5000));
        assertFalse(login.isFinishing());
        // reset() emptied storage, so null shows the failed login stored nothing.
        assertNull(stored());
    }

    @Test
    public void loginButtonStaysOffForTenDigitPhone() {
        Activity login = openLogin();
        // With ten digits the button stays disabled even though a password is typed; the eleventh
        // digit enables it.
        type(login, R.id.login_activity_phone, "1380013800");
        type(login, R.id.login_activity_code, "123456");
        assertFalse(login.findViewById(R.id.login_activity_login).isEnabled());
        type(login, R.id.login_activity_phone, "13800138000");
        assertTrue(login.findViewById(R.id.login_activity_login).isEnabled());
    }

    @Test
    public void wechatSignInWithUnknownUnionidGoesToBindingWhichLogsIn() {
        String phone = fresh("135");
        // Built from a fresh phone, the unionid is new to the server, which is the case that leads
        // to binding.
        System.setProperty("sharesdk.Wechat.unionid", "wx" + phone);
        System.setProperty("sharesdk.Wechat.name", "微信用户");
        try {
            Activity hub = AppHarness.launch(LoginRegistActivity.class);
            hub.findViewById(R.id.login_regist_wechatLogin).performClick();
            Activity binding = AppHarness.follow(5000);
            assertTrue(binding instanceof BindingPhoneActivity);
            type(binding, R.id.phone_name, phone);
            type(binding, R.id.phone_vaildate_code, code(binding, R.id.phone_vaildate_codebutton, phone));
            binding.findViewById(R.id.phone_activity_submint).performClick();
            assertTrue(AppHarness.waitUntil(() -> binding.isFinishing() && hub.isFinishing(), 5000));
            assertLoggedIn(phone);
            // The stored username is the WeChat name set above, not the phone.
            assertEquals("微信用户", stored().username);
            assertTrue(AppHarness.follow(5000) instanceof CrowdActivity);
        } finally {
            // Cleared in finally, so a failed assertion does not leave the identity set for later
            // tests in the same JVM.
            System.clearProperty("sharesdk.Wechat.unionid");
            System.clearProperty("sharesdk.Wechat.name");
        }
    }

    @Test
    public void resetPasswordThenLogInWithTheNewOne() {
        String phone = fresh("136");
        register(phone, "old12345");
        logOut();
        Activity login = openLogin();
        login.findViewById(R.id.login_activity_login_forget).performClick();
        Activity forget = AppHarness.follow(5000);
        assertTrue(forget instanceof ForgetPasswordActivity);
        type(forget, R.id.forget_password_mobile, phone);
        type(forget, R.id.forget_password_code, code(forget, R.id.forget_password_vaildate_codebutton, phone));
        type(forget, R.id.forget_password_activity_password, "new12345");
        forget.findViewById(R.id.forget_password_activity_submint).performClick();
        // When the reset is done the forget screen finishes, and the login screen underneath is
        // used again.
        assertTrue(AppHarness.waitUntil(forget::isFinishing, 5000));

        type(login, R.id.login_activity_phone, phone);
        type(login, R.id.login_activity_code, "new12345");
        login.findViewById(R.id.login_activity_login).performClick();
        assertTrue(AppHarness.waitUntil(login::isFinishing, 5000));
        assertLoggedIn(phone);
    }

    private static void register(String phone, String password) {
        Activity hub = AppHarness.launch(LoginRegistActivity.class);
        hub.findViewById(R.id.login_regist_regist).performClick();
        Activity regist = AppHarness.follow(5000);
        type(regist, R.id.regist_activity_phone, phone);
        type(regist, R.id.regist_activity_code, code(regist, R.id.regist_activity_codebutton, phone));
        type(regist, R.id.regist_activity_password, password);
        regist.findViewById(R.id.regist_activity_regist).performClick();
        // Registering logs the new user in and closes both the register screen and the hub.
        assertTrue(AppHarness.waitUntil(() -> regist.isFinishing() && hub.isFinishing(), 5000));
    }

    private static Activity openLogin() {
        AppHarness.launch(LoginRegistActivity.class).findViewById(R.id.login_regist_phoneLogin).performClick();
        Activity login = AppHarness.follow(5000);
        assertTrue(login instanceof LoginActivity);
        return login;
    }

    /** Asks for an SMS code once the screen has accepted the phone; the code the server sent. */
    private static String code(Activity activity, int buttonId, String phone) {
        View button = activity.findViewById(buttonId);
        // Waits until the screen enables the code button, which it does after it accepts the phone
        // number.
        assertTrue(AppHarness.waitUntil(button::isEnabled, 5000));
        button.performClick();
        // The request reaches the server on another thread, so UserApi is polled until it holds a
        // code for this phone.
        assertTrue(AppHarness.waitUntil(() -> UserApi.latestCode(phone) != null, 5000));
        return UserApi.latestCode(phone);
    }

    private static void type(Activity activity, int id, String text) {
        ((EditText) activity.findViewById(id)).setText(text);
        // Runs the main looper after each entry, so anything the screen posted in reaction to the
        // text is done before the next step.
        AppHarness.idle();
    }

    private static String fresh(String prefix) {
        // The prefix plus eight digits from the microsecond clock gives eleven digits; with prefix
        // 137 and nanoTime 123456789012345, the microseconds 123456789012 mod 10^8 are 56789012,
        // giving 13756789012, and %08d pads a small remainder such as 42 to 00000042.
        return prefix + String.format("%08d", System.nanoTime() / 1000 % 100000000L);
    }

    private static UserBean stored() {
        // Uses the same storage slot 0 and key "1" that AppHarness.logIn writes; gives null when
        // nothing is stored.
        return DataStorageFactory.getInstance(RuntimeEnvironment.getApplication(), 0).load(UserBean.class, "1");
    }

    private static void assertLoggedIn(String phone) {
        assertEquals(phone, stored().mobile);
        assertEquals("1", stored().isLogin);
    }

    private static void logOut() {
        // Needs a stored user, since with none user is null and the next line throws; the record
        // is kept and only marked as logged out.
        UserBean user = stored();
        user.isLogin = "0";
        DataStorageFactory.getInstance(RuntimeEnvironment.getApplication(), 0).storeOrUpdate(user, "1");
    }
}
