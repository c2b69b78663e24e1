/*
 * Robolectric tests of the topics tab against the stub server that AppHarness starts. The first
 * test drives the topic list through its paging and pull-to-refresh, then opens one topic and
 * pages its goods list. The second opens a topic's goods screen directly and checks the text
 * handed to the system share sheet. Each test waits with AppHarness.waitUntil for the adapter's
 * data to reach a given size, because the loads finish asynchronously.
 */
package com.melsalix.qudaoge.composition.main.specialfragment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.melsalix.common.base.baseadapter.BaseQuickAdapter;
import com.melsalix.qudaoge.AppHarness;
import com.melsalix.qudaoge.CommonParameter;
import com.melsalix.qudaoge.R;
import com.melsalix.qudaoge.composition.main.MainActivity;
import com.melsalix.qudaoge.composition.main.specialfragment.specialGoodsList.SpecialGoodListFragment;
import com.scwang.smartrefresh.layout.api.RefreshLayout;

import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.time.Duration;

/** The topics tab: the topic list, a topic's goods list, its share. */
@RunWith(RobolectricTestRunner.class)
public class SpecialTest {

    @BeforeClass
    public static void startServer() {
        // The server is started once for the class, and AppHarness.reset clears state before each
        // test, so the tests do not depend on each other's order.
        AppHarness.startServer();
    }

    @Before
    public void setUp() {
        AppHarness.reset();
    }

    /** Scrolls the list to its end and waits out the lists' one-second delay before they ask for more. */
    private static void scrollToEnd(RecyclerView list) {
        list.scrollToPosition(list.getAdapter().getItemCount() - 1);
        // Idling first lets the scroll lay out and post its load-more check before the clock moves
        // on a second.
        AppHarness.idle();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
    }

    @Test
    public void topicListLoadsPagesRefreshesAndATopicOpensItsGoodsListWhichPages() {
        MainActivity main = AppHarness.launch(MainActivity.class);
        // The static tab index is set before selectSavedTab, which the test relies on to pick
        // index 2; that tab's fragment is then found by its tag.
        MainActivity.posion = 2;
        main.selectSavedTab();
        View page = main.getSupportFragmentManager().findFragmentByTag("special_fg").getView();
        RecyclerView topics = page.findViewById(R.id.recyclerView);
        BaseQuickAdapter<?, ?> adapter = (BaseQuickAdapter<?, ?>) topics.getAdapter();
        // The first page has 4 topics; reaching the end adds a second page of 4 (8 in all), and a
        // refresh goes back to the first page alone (4).
        assertTrue(AppHarness.waitUntil(() -> adapter.getData().size() == 4, 5000));
        assertTrue(AppHarness.texts(page).contains("夏日清凉好物"));
        scrollToEnd(topics);
        assertTrue(AppHarness.waitUntil(() -> adapter.getData().size() == 8, 5000));
        ((RefreshLayout) page.findViewById(R.id.refreshLayout)).autoRefresh();
        assertTrue(AppHarness.waitUntil(() -> adapter.getData().size() == 4, 5000));

        // findViewHolderForAdapterPosition gives null for rows that are not laid out, so the list
        // is scrolled to the top and the looper idled before row 1 is clicked.
        topics.scrollToPosition(0);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));   // lays the rows out
        topics.findViewHolderForAdapterPosition(1).itemView.performClick();
        SpecialGoodListFragment goodsList = (SpecialGoodListFragment) AppHarness.follow(5000);
        // Row 1, the second topic, carries id "2", which reaches the started screen as the "id"
        // extra.
        assertEquals("2", goodsList.getIntent().getStringExtra("id"));
        RecyclerView goods = goodsList.findViewById(R.id.slist_goodslist_recyclerview);
        BaseQuickAdapter<?, ?> goodsAdapter = (BaseQuickAdapter<?, ?>) goods.getAdapter();
        // The goods list shows 10 items on its first page, and scrolling to the end brings in 4
        // more, 14 in all.
        assertTrue(AppHarness.waitUntil(() -> goodsAdapter.getData().size() == 10, 5000));
        assertTrue(AppHarness.texts(goodsList.getWindow().getDecorView()).containsAll(java.util.Arrays.asList("数码焕新季", "手机耳机充电器，一站焕新")));
        scrollToEnd(goods);
        assertTrue(AppHarness.waitUntil(() -> goodsAdapter.getData().size() == 14, 5000));
    }

    @Test
    public void shareHandsTheTopicLinkWithTheUsersIdToTheShareSheet() {
        // Logging in gives the user id 100 that the share link carries as uid.
        AppHarness.logIn("13800138000", "123456");
        Intent open = new Intent(RuntimeEnvironment.getApplication(), SpecialGoodListFragment.class).putExtra("id", "3");
        SpecialGoodListFragment goodsList = AppHarness.launch(SpecialGoodListFragment.class, open);
        RecyclerView goods = goodsList.findViewById(R.id.slist_goodslist_recyclerview);
        // Waiting for the 5 goods of topic 3 makes sure the topic's data, including the title and
        // text used by the share, has loaded before share is pressed.
        assertTrue(AppHarness.waitUntil(() -> ((BaseQuickAdapter<?, ?>) goods.getAdapter()).getData().size() == 5, 5000));
        goodsList.findViewById(R.id.slist_goodslist_title_share).performClick();
        // The started intent is the chooser, and the ACTION_SEND intent sits inside it under
        // EXTRA_INTENT.
        Intent sheet = AppHarness.nextStarted(5000).getParcelableExtra(Intent.EXTRA_INTENT);
        String text = sheet.getStringExtra(Intent.EXTRA_TEXT);
        // The share text is the title, the text and the link joined by newlines, e.g. "美妆心动价",
        // "大牌美妆限时券" and then the link.
        assertTrue(text, text.startsWith("美妆心动价\n大牌美妆限时券\n"));
        // The link is fxspecial followed by the topic id 3 and the logged-in user's uid 100.
        assertTrue(text, text.endsWith(CommonParameter.fxspecial + "3&uid=100"));
    }
}
