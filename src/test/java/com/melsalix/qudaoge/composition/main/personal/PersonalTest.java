/*
 * Exercises the personal-centre screens end to end against the stub server, using users created
 * through its HTTP API. call builds a GET query from key/value pairs and parses the JSON reply.
 * logIn uses it to register a user under a clock-based phone number and bind an Alipay account. It
 * then stores the result under key "1" as logged in, optionally with a given balance. Each test
 * launches a screen, waits for asynchronous loads with AppHarness.waitUntil, and checks the views
 * and the stored user; page, rows and find reach into view pagers, adapters and dialogs.
 */
package com.melsalix.qudaoge.composition.main.personal;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.google.gson.Gson;
import com.melsalix.common.base.baseadapter.BaseQuickAdapter;
import com.melsalix.qudaoge.AppHarness;
import com.melsalix.qudaoge.R;
import com.melsalix.qudaoge.composition.main.MainActivity;
import com.melsalix.qudaoge.composition.main.personal.order.OrderFragment;
import com.melsalix.qudaoge.composition.main.personal.personalcase.CaseActivity;
import com.melsalix.qudaoge.composition.main.personal.personalcaselist.CaseListFragment;
import com.melsalix.qudaoge.composition.main.personal.spread.SpreadActivity;
import com.melsalix.qudaoge.composition.main.personal.team.TeamFragment;
import com.melsalix.qudaoge.entities.CaseListBean;
import com.melsalix.qudaoge.entities.CheckResultBean;
import com.melsalix.qudaoge.entities.UserBean;
import com.melsalix.qudaoge.entities.UserOrderBean;
import com.melsalix.qudaoge.entities.UserTeamBean;

import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.io.InputStreamReader;
import java.net.URL;
import java.net.URLEncoder;
import java.util.List;

import cn.qqtheme.framework.widget.WheelView;
import stubserver.StubServer;
import stubserver.UserApi;
import xiaofei.library.datastorage.DataStorageFactory;

/** The personal centre: the "me" tab, withdraw, income history, orders and team. */
@RunWith(RobolectricTestRunner.class)
public class PersonalTest {

    @BeforeClass
    public static void startServer() {
        AppHarness.startServer();
    }

    @Before
    public void setUp() {
        AppHarness.reset();
    }

    /**
     * Builds host + path + "?k1=v1&k2=v2&" from alternating arguments, URL-encoding only the
     * values; an odd argument count throws ArrayIndexOutOfBoundsException at kv[i + 1]. The body
     * is read as UTF-8 JSON into a CheckResultBean, and an HTTP failure throws from openStream.
     */
    private static CheckResultBean call(String path, String... kv) throws Exception {
        StringBuilder url = new StringBuilder(AppHarness.server.host + path + "?");
        for (int i = 0; i < kv.length; i += 2) {
            url.append(kv[i]).append('=').append(URLEncoder.encode(kv[i + 1], "UTF-8")).append('&');
        }
        return new Gson().fromJson(new InputStreamReader(new URL(url.toString()).openStream(), "UTF-8"), CheckResultBean.class);
    }

    /** A fresh registered user with an Alipay account, stored as logged in with the given balance. */
    private static UserBean logIn(String balance) throws Exception {
        // Appends the last eight decimal digits of the microsecond clock, zero-padded, to "136";
        // for example, 12345 µs gives 13600012345, so two users clash only if their clocks agree
        // modulo 10^8.
        String phone = "136" + String.format("%08d", System.nanoTime() / 1000 % 100000000);
        // Each step that needs a code first asks the server to send one, then reads it back with
        // UserApi.latestCode, so each send must come before its read.
        call("/member/vercode/send", "username", phone);
        UserBean user = call("/member/register/doregister", "username", phone, "password", "123456", "code", UserApi.latestCode(phone)).user;
        call("/member/vercode/send", "username", phone);
        // Binding the Alipay account returns the updated user, which replaces the one from
        // registration.
        user = call("/member/member/zhifubaoAccount", "id", user.id, "aliname", "张三", "aliaccount", "zs@example.com", "code", UserApi.latestCode(phone)).user;
        // Sets the logged-in flag locally only; a null balance keeps the server's value.
        user.isLogin = "1";
        user.balance = balance == null ? user.balance : balance;
        // Key "1" is the key stored() loads from.
        DataStorageFactory.getInstance(RuntimeEnvironment.getApplication(), 0).storeOrUpdate(user, "1");
        return user;
    }

    private static UserBean stored() {
        return DataStorageFactory.getInstance(RuntimeEnvironment.getApplication(), 0).load(UserBean.class, "1");
    }

    /**
     * Returns the data list of the BaseQuickAdapter behind the RecyclerView with that id; any
     * other adapter type throws ClassCastException.
     */
    private static List<?> rows(View root, int id) {
        return ((BaseQuickAdapter<?, ?>) ((RecyclerView) root.findViewById(id)).getAdapter()).getData();
    }

    /**
     * Asks the pager's FragmentPagerAdapter for the fragment at index i and returns that
     * fragment's view, which is null while the fragment has no view.
     */
    private static View page(ViewPager pager, int i) {
        return ((FragmentPagerAdapter) pager.getAdapter()).getItem(i).getView();
    }

    /**
     * Writes saved tab index 4 into the static field before selectSavedTab is called, then runs
     * pending work so the tab is shown before the caller looks it up.
     */
    private static MainActivity meTab() {
        MainActivity main = AppHarness.launch(MainActivity.class);
        MainActivity.posion = 4;
        main.selectSavedTab();
        AppHarness.idle();
        return main;
    }

    @Test
    public void meTabShowsTheServersUser() throws Exception {
        // The stored balance starts at 0.00, so a 128.50 on screen and in storage can only have
        // come from the server.
        UserBean user = logIn("0.00");
        MainActivity main = meTab();
        TextView balance = main.findViewById(R.id.personal_header_balance);
        assertTrue(AppHarness.waitUntil(() -> "128.50".equals(balance.getText().toString()), 5000));
        assertEquals(user.username, ((TextView) main.findViewById(R.id.personal_name)).getText().toString());
        // This user has had no setCallback call, unlike the team test, where the same view turns
        // visible.
        assertEquals(View.GONE, main.findViewById(R.id.personal_info_activity_sj).getVisibility());
        assertEquals("128.50", stored().balance);
    }

    @Test
    public void withdrawalWithinTheRulesLowersTheBalanceAndShowsInTheHistory() throws Exception {
        // A null balance keeps the balance the server gave the new user.
        UserBean user = logIn(null);
        CaseActivity page = AppHarness.launch(CaseActivity.class);
        ((TextView) page.findViewById(R.id.case_money)).setText("30");
        page.findViewById(R.id.case_vaildate_codebutton).performClick();
        assertTrue(AppHarness.waitUntil(() -> UserApi.latestCode(user.mobile) != null, 5000));
        ((TextView) page.findViewById(R.id.case_code)).setText(UserApi.latestCode(user.mobile));
        assertTrue(page.findViewById(R.id.case_activity_submint).isEnabled());
        page.findViewById(R.id.case_activity_submint).performClick();
        assertTrue(AppHarness.waitUntil(page::isFinishing, 5000));
        // The stored balance drops by the 30 withdrawn: 128.50 − 30 = 98.50.
        assertEquals("98.50", stored().balance);

        CaseListFragment history = AppHarness.launch(CaseListFragment.class);
        View root = history.getWindow().getDecorView();
        // The history's first page has ten rows, and row 0 must be the 30.00 just withdrawn.
        assertTrue(AppHarness.waitUntil(() -> rows(root, R.id.case_list_recyclerview).size() == 10, 5000));
        CaseListBean.CaseMold first = (CaseListBean.CaseMold) rows(root, R.id.case_list_recyclerview).get(0);
        assertEquals("30.00", first.casemony);
        assertEquals("0", first.type);
    }

    @Test
    public void withdrawalUpToTheBalanceIsAllowedAndOverItRefused() throws Exception {
        // The stored balance, 500.00, is far above the server's 128.50 for a new user.
        logIn("500.00");
        CaseActivity page = AppHarness.launch(CaseActivity.class);
        TextView notice = page.findViewById(R.id.case_available_result);
        ((TextView) page.findViewById(R.id.case_money)).setText(".");
        ((TextView) page.findViewById(R.id.case_money)).setText("600");
        // 600 is over the stored 500.00, so submit stays disabled.
        assertFalse(page.findViewById(R.id.case_activity_submint).isEnabled());
        assertEquals("最低提现20", notice.getText().toString());
        // The stored balance is stale: the app lets 200 through and the server refuses it.
        UserBean user = stored();
        ((TextView) page.findViewById(R.id.case_money)).setText("200");
        page.findViewById(R.id.case_vaildate_codebutton).performClick();
        assertTrue(AppHarness.waitUntil(() -> UserApi.latestCode(user.mobile) != null, 5000));
        ((TextView) page.findViewById(R.id.case_code)).setText(UserApi.latestCode(user.mobile));
        // The whole balance may be withdrawn, and the "." typed before broke nothing.
        ((TextView) page.findViewById(R.id.case_money)).setText("500.00");
        assertTrue(page.findViewById(R.id.case_activity_submint).isEnabled());
        // An amount equal to the stored balance enables submit and clears the notice.
        assertEquals("", notice.getText().toString());
        ((TextView) page.findViewById(R.id.case_money)).setText("200");
        page.findViewById(R.id.case_activity_submint).performClick();
        // The server checks 200 against its own balance of 128.50 and refuses it, and its reply
        // text reaches the notice.
        assertTrue(AppHarness.waitUntil(() -> "余额不足".equals(notice.getText().toString()), 5000));
    }

    @Test
    public void orderTabShowsOnlyItsChannelAndAStatePickFilters() throws Exception {
        logIn(null);
        OrderFragment page = AppHarness.launch(OrderFragment.class);
        ViewPager pager = page.findViewById(R.id.order_viewpage);
        // Tab index 2 shows only orders whose tgqd is "3".
        pager.setCurrentItem(2);
        AppHarness.idle();
        View tab = page(pager, 2);
        assertTrue(AppHarness.waitUntil(() -> rows(tab, R.id.user_orderlist_recyclerview).size() == 2, 5000));
        for (Object row : rows(tab, R.id.user_orderlist_recyclerview)) {
            assertEquals("3", ((UserOrderBean.OrderListInfo) row).tgqd);
        }

        tab.findViewById(R.id.orderState).performClick();
        // The state picker opens as a dialog; find walks its view tree for the first WheelView.
        WheelView wheel = find(ShadowDialog.getLatestDialog().getWindow().getDecorView(), WheelView.class);
        // Wheel index 3 must leave only rows with order_state "3" and relabel the picker button.
        wheel.setValue(3);
        ((ViewGroup) ((ViewGroup) wheel.getParent()).getChildAt(0)).getChildAt(2).performClick(); // 确定
        assertTrue(AppHarness.waitUntil(() -> rows(tab, R.id.user_orderlist_recyclerview).size() == 1, 5000));
        assertEquals("3", ((UserOrderBean.OrderListInfo) rows(tab, R.id.user_orderlist_recyclerview).get(0)).order_state);
        assertEquals("结算订单", ((TextView) tab.findViewById(R.id.orderState)).getText().toString());

        // Leaving the tab and coming back must reset the label to its default text and reload both
        // rows, so the chosen state is not kept.
        pager.setCurrentItem(0, false);
        AppHarness.idle();
        pager.setCurrentItem(2, false);
        AppHarness.idle();
        // Fetches the page's view again rather than reusing tab, which may no longer be the view
        // shown.
        View again = page(pager, 2);
        assertEquals("全部状态", ((TextView) again.findViewById(R.id.orderState)).getText().toString());
        assertTrue(AppHarness.waitUntil(() -> rows(again, R.id.user_orderlist_recyclerview).size() == 2, 5000));

        again.findViewById(R.id.orderState).performClick();
        wheel = find(ShadowDialog.getLatestDialog().getWindow().getDecorView(), WheelView.class);
        // Wheel index 2 matches neither order, so the list must become empty.
        wheel.setValue(2);
        ((ViewGroup) ((ViewGroup) wheel.getParent()).getChildAt(0)).getChildAt(2).performClick(); // 确定
        assertTrue(AppHarness.waitUntil(() -> rows(again, R.id.user_orderlist_recyclerview).isEmpty(), 5000));
    }

    @Test
    public void memberOpensTheTeamFromTheMeTabAndSeesTheirTeam() throws Exception {
        UserBean user = logIn(null);
        // Calls the server's callback with this user's id as state, before the me tab loads the
        // user.
        call("/member/Memberspread/setCallback", "state", user.id, "code", "grant");
        MainActivity main = meTab();
        assertTrue(AppHarness.waitUntil(() -> main.findViewById(R.id.personal_info_activity_sj).getVisibility() == View.VISIBLE, 5000));
        main.findViewById(R.id.personal_team_td_content).performClick();
        // The next started activity, within five seconds, must be the team screen.
        Activity team = AppHarness.follow(5000);
        assertTrue(team instanceof TeamFragment);
        View tab = page(team.findViewById(R.id.team_view_pager), 0);
        assertTrue(AppHarness.waitUntil(() -> rows(tab, R.id.user_teamlist_recyclerview).size() == 10, 5000));
        assertEquals("阿明", ((UserTeamBean.TeamListInfo) rows(tab, R.id.user_teamlist_recyclerview).get(0)).username);
    }

    @Test
    public void teamPageThatFailedIsAskedForAgainAtTheNextScroll() throws Exception {
        // The seed user, whom the server has again after its restart.
        AppHarness.logIn("13800138000", "123456");
        View tab = page(AppHarness.launch(TeamFragment.class).findViewById(R.id.team_view_pager), 0);
        RecyclerView list = tab.findViewById(R.id.user_teamlist_recyclerview);
        assertTrue(AppHarness.waitUntil(() -> rows(tab, R.id.user_teamlist_recyclerview).size() == 10, 5000));
        assertTrue(AppHarness.scrollToTheEndWhileTheServerIsDownThenAgain(list, 9));
        // Ten rows, then twelve: the last two members arrive only after the scroll that follows
        // the outage.
        assertTrue(AppHarness.waitUntil(() -> rows(tab, R.id.user_teamlist_recyclerview).size() == 12, 5000));
    }

    @Test
    public void spreadFormSentWhileTheServerIsDownHidesItsProgress() throws Exception {
        logIn(null);
        SpreadActivity spread = AppHarness.launch(SpreadActivity.class);
        // Keeps the port so finally can start a new server on it even when an assertion fails,
        // since later tests use AppHarness.server.
        int port = AppHarness.server.port();
        AppHarness.server.stop();
        try {
            spread.findViewById(R.id.spread_activity_submint).performClick();
            // The progress dialog must be shown as soon as the form is sent, then closed after the
            // request fails.
            assertTrue(ShadowDialog.getLatestDialog().isShowing());
            assertTrue(AppHarness.waitUntil(() -> !ShadowDialog.getLatestDialog().isShowing(), 5000));
        } finally {
            AppHarness.server = new StubServer(port).start();
        }
    }

    /**
     * Depth-first pre-order search, the root included, that returns the first view of the given
     * type, or null when none matches.
     */
    private static <T extends View> T find(View view, Class<T> type) {
        if (type.isInstance(view)) {
            return type.cast(view);
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                T found = find(((ViewGroup) view).getChildAt(i), type);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }
}
