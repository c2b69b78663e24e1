/*
 * Tests the home tab of MainActivity against the stub server. It covers a first page of six feed
 * rows, a seventh "goods_more" row added at the end that repeats no goods from row 5, a refresh
 * that returns to six rows, a goods tap that opens details, and the error view while the server is
 * stopped. home finds the tab's view by its "home_fg" tag, and rows reads the feed adapter's data.
 */
package com.melsalix.qudaoge.composition.main.homefragment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;

import com.melsalix.qudaoge.AppHarness;
import com.melsalix.qudaoge.R;
import com.melsalix.qudaoge.composition.main.MainActivity;
import com.melsalix.qudaoge.entities.HomeIndex;
import com.scwang.smartrefresh.layout.api.RefreshLayout;

import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.io.IOException;
import java.time.Duration;
import java.util.List;

import stubserver.StubServer;

/** The home tab: the feed from the server, refresh, load more, a goods tap, the error view. */
@RunWith(RobolectricTestRunner.class)
public class HomeTest {

    @BeforeClass
    public static void startServer() {
        AppHarness.startServer();
    }

    @Before
    public void setUp() {
        AppHarness.reset();
    }

    private static View home(MainActivity main) {
        return main.getSupportFragmentManager().findFragmentByTag("home_fg").getView();
    }

    private static List<HomeIndex.ItemInfoListBean> rows(View home) {
        return ((HomeMultipleRecycleAdapter) ((RecyclerView) home.findViewById(R.id.recyclerView)).getAdapter()).getData();
    }

    @Test
    public void feedShowsItsRowsLoadsPageTwoAtTheEndAndRefreshes() {
        View home = home(AppHarness.launch(MainActivity.class));
        assertTrue(AppHarness.waitUntil(() -> rows(home).size() == 6, 5000));
        // The rendered feed must include the search hint and two section titles from page 1.
        assertTrue(AppHarness.texts(home).containsAll(java.util.Arrays.asList("搜索商品，领券省钱", "夏日清凉好物", "办公室零食")));

        ((RecyclerView) home.findViewById(R.id.recyclerView)).scrollToPosition(5);
        // Scrolling to row 5, the last of six, triggers loading more, which adds exactly one row.
        assertTrue(AppHarness.waitUntil(() -> rows(home).size() == 7, 5000));
        assertTrue(AppHarness.texts(home).contains("为你推荐"));
        HomeIndex.ItemInfoListBean first = rows(home).get(5);
        HomeIndex.ItemInfoListBean more = rows(home).get(6);
        assertEquals("goods_more", more.module);
        // No goods code in the "goods_more" row may equal any code in row 5; if row 5 holds Q1 and
        // Q2, the new row must hold neither.
        for (HomeIndex.ItemInfoListBean.ItemContentGoodsListBean goods : more.itemContentGoodsListBean) {
            for (HomeIndex.ItemInfoListBean.ItemContentGoodsListBean seen : first.itemContentGoodsListBean) {
                assertFalse(goods.goods_id_code.equals(seen.goods_id_code));
            }
        }

        ((RefreshLayout) home.findViewById(R.id.refreshLayout)).autoRefresh();
        // The refresh replaces the rows instead of appending, so the count drops back from 7 to 6.
        assertTrue(AppHarness.waitUntil(() -> rows(home).size() == 6, 5000));
    }

    @Test
    public void goodsTapOpensDetailsWithThatGoodsId() {
        View home = home(AppHarness.launch(MainActivity.class));
        assertTrue(AppHarness.waitUntil(() -> rows(home).size() == 6, 5000));
        ((RecyclerView) home.findViewById(R.id.recyclerView)).scrollToPosition(5);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));   // lays the rows out
        RecyclerView goods = home.findViewById(R.id.goods_content_view);
        goods.findViewHolderForAdapterPosition(1).itemView.performClick();   // 0 is the "为你推荐" header
        Intent details = AppHarness.nextStarted(5000);
        assertEquals("com.melsalix.qudaoge.composition.main.detailsfragment.DetailsFragment", details.getComponent().getClassName());
        // Adapter position 1 maps to goods index 0 because of the header, so the intent's code
        // must equal row 5's first goods code.
        assertEquals(rows(home).get(5).itemContentGoodsListBean.get(0).goods_id_code, details.getStringExtra("goods_id_code"));
    }

    @Test
    public void serverDownShowsTheErrorViewWhoseTapLoadsAgain() throws IOException {
        // The server goes down and comes back on the same port (CommonParameter.host is read once);
        // a new server starts from its seed data, as after a restart.
        int port = AppHarness.server.port();
        // The server is stopped before the launch so that the first feed load fails.
        AppHarness.server.stop();
        try {
            View home = home(AppHarness.launch(MainActivity.class));
            assertTrue(AppHarness.waitUntil(() -> AppHarness.texts(home).contains("加载失败，点击重试"), 5000));
        } finally {
            // The restart is in finally so that even when the wait fails, a server is running
            // again on the same port for the rest of the class.
            AppHarness.server = new StubServer(port).start();
        }
        // The home variable from the try block is out of scope here, so the tab is found again
        // through MainActivity.instance.
        View home = home(MainActivity.instance);
        // Tapping the first child of the feed's first item, the error view, must reload six rows
        // from the new server.
        RecyclerView feed = home.findViewById(R.id.recyclerView);
        ((ViewGroup) feed.getChildAt(0)).getChildAt(0).performClick();
        assertTrue(AppHarness.waitUntil(() -> rows(home).size() == 6, 5000));
    }
}
