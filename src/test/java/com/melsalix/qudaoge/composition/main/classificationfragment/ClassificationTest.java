/*
 * Tests the category tab of the main screen against the stub server. It covers the pager of five
 * category pages, a page's goods list with paging, platform filters and sorts, and the
 * sub-category screen. categoryPage opens a given page and returns its view, goods reads the
 * list's beans, and awaitGoods advances the main looper 1000 ms before waiting for an exact count.
 * The counts encode a page size of 12: a full first page of 12, then a short second page that
 * brings the list to 14 and stops any further loading.
 */
package com.melsalix.qudaoge.composition.main.classificationfragment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.melsalix.qudaoge.AppHarness;
import com.melsalix.qudaoge.R;
import com.melsalix.qudaoge.composition.main.MainActivity;
import com.melsalix.qudaoge.composition.main.classificationfragment.ClassNextList.CListNextFragment;
import com.melsalix.qudaoge.entities.HomeIndex.ItemInfoListBean.ItemContentGoodsListBean;

import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.math.BigDecimal;
import java.time.Duration;
import java.util.List;

/** The category tab: a page per category, its goods, filters, sorts and paging; the sub-category page. */
@RunWith(RobolectricTestRunner.class)
public class ClassificationTest {

    @BeforeClass
    public static void startServer() {
        AppHarness.startServer();
    }

    @Before
    public void setUp() {
        AppHarness.reset();
    }

    /** Opens the category tab and shows the page of category index; returns that page's view. */
    private static View categoryPage(int index) {
        // Sets posion to 1 and calls selectSavedTab to show class_fg, waits for an adapter with
        // exactly five pages, then moves to the requested index and idles so that page's view
        // exists when it is returned.
        MainActivity main = AppHarness.launch(MainActivity.class);
        MainActivity.posion = 1;
        main.selectSavedTab();
        View tab = main.getSupportFragmentManager().findFragmentByTag("class_fg").getView();
        ViewPager pager = tab.findViewById(R.id.view_pager1);
        assertTrue(AppHarness.waitUntil(() -> pager.getAdapter() != null && pager.getAdapter().getCount() == 5, 5000));
        pager.setCurrentItem(index);
        AppHarness.idle();
        return ((FragmentPagerAdapter) pager.getAdapter()).getItem(index).getView();
    }

    @SuppressWarnings("unchecked")
    private static List<ItemContentGoodsListBean> goods(RecyclerView list) {
        // The cast is unchecked because the adapter's generic types are not known at runtime; the
        // result is the adapter's data list.
        return ((com.melsalix.common.base.baseadapter.BaseQuickAdapter<ItemContentGoodsListBean, ?>) list.getAdapter()).getData();
    }

    /** Lets the screen's 1 s debounce (or load-more delay) pass, then waits for the list to hold n goods. */
    private static void awaitGoods(RecyclerView list, int n) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1000));
        AppHarness.waitUntil(() -> list.getAdapter().getItemCount() == n, 5000);
        // The result of waitUntil is ignored, so when the wait times out this assertEquals is what
        // fails, reporting the actual count.
        assertEquals(n, list.getAdapter().getItemCount());
    }

    @Test
    public void categoryPageLoadsGoodsAndPagesUntilAShortPageAlsoAfterASort() {
        View page = categoryPage(1);
        RecyclerView list = page.findViewById(R.id.id_bottomview);
        assertTrue(AppHarness.waitUntil(() -> list.getAdapter().getItemCount() == 12, 5000));
        RecyclerView subs = page.findViewById(R.id.recyclerView_title);
        // The sub-category strip of category 1 must show exactly these three names, in this order.
        assertEquals(java.util.Arrays.asList("手机平板", "耳机", "充电配件"), AppHarness.texts(subs));
        // The first row's text ends with the first goods' name, which shows the view and the data
        // agree on order.
        assertTrue(AppHarness.texts(list).get(0).endsWith(goods(list).get(0).goods_name));

        // Scrolling to the last of 12 goods triggers loading page 2, which holds 2 goods and
        // brings the total to 14.
        list.scrollToPosition(11);
        AppHarness.idle();
        awaitGoods(list, 14);
        // Page 2 was short (2 < 12), so reaching its end must not load again; the count stays at
        // 14.
        list.scrollToPosition(13);
        AppHarness.idle();
        awaitGoods(list, 14);

        // A sort after paging shows page 1 of the new order, and paging goes on from its page 2.
        page.findViewById(R.id.clist_title_paix_jg).performClick();
        // The first goods code before the sort is kept so that the wait can tell when the
        // re-sorted page 1 has replaced the list.
        String first = goods(list).get(0).goods_id_code;
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1000));
        // The sort reloads from page 1: the list must return to 12 goods with a different first
        // goods.
        assertTrue(AppHarness.waitUntil(() -> list.getAdapter().getItemCount() == 12 && !goods(list).get(0).goods_id_code.equals(first), 5000));
        list.scrollToPosition(11);
        AppHarness.idle();
        // Paging after the sort again reaches 14, so paging continued from page 2 of the new order
        // rather than from where the old paging stopped.
        awaitGoods(list, 14);
    }

    @Test
    public void platformFilterAndSortReloadFromTheServer() {
        View page = categoryPage(1);
        RecyclerView list = page.findViewById(R.id.id_bottomview);
        assertTrue(AppHarness.waitUntil(() -> list.getAdapter().getItemCount() == 12, 5000));

        page.findViewById(R.id.clist_title_type_pdd).performClick();
        // This platform filter leaves 4 goods, and each of them must have goods_mold "4".
        awaitGoods(list, 4);
        for (ItemContentGoodsListBean g : goods(list)) {
            assertEquals("4", g.goods_mold);
        }
        page.findViewById(R.id.clist_title_paix_yh).performClick();
        // The sort keeps the same 4 goods, so only a change in the first code shows that the
        // reload happened.
        String first = goods(list).get(0).goods_id_code;
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1000));
        assertTrue(AppHarness.waitUntil(() -> !goods(list).get(0).goods_id_code.equals(first), 5000));
        List<ItemContentGoodsListBean> sorted = goods(list);
        assertEquals(4, sorted.size());
        for (int i = 1; i < sorted.size(); i++) {
            // Commissions are compared as BigDecimal, by value, so "10.5" ranks above "9.8"; each
            // goods must have a commission greater than or equal to the next one's.
            assertTrue(new BigDecimal(sorted.get(i - 1).commission).compareTo(new BigDecimal(sorted.get(i).commission)) >= 0);
        }
        page.findViewById(R.id.clist_title_type_all).performClick();
        // Choosing all platforms again brings back the full first page of 12.
        awaitGoods(list, 12);
    }

    @Test
    public void subCategoryOpensItsPageWhichLoadsAndCloses() {
        View page = categoryPage(0);
        RecyclerView subs = page.findViewById(R.id.recyclerView_title);
        // Category 0's strip must lay out three sub-category views before one of them is tapped.
        assertTrue(AppHarness.waitUntil(() -> subs.getChildCount() == 3, 5000));
        // The second sub-category opens CListNextFragment titled "T恤", which lists exactly Q1003
        // and then Q1004.
        subs.getChildAt(1).performClick();
        Activity next = AppHarness.follow(5000);
        assertTrue(next instanceof CListNextFragment);
        assertEquals("T恤", ((android.widget.TextView) next.findViewById(R.id.blist_detials_title_title)).getText().toString());
        RecyclerView list = next.findViewById(R.id.id_bottomview);
        assertTrue(AppHarness.waitUntil(() -> list.getAdapter().getItemCount() == 2, 5000));
        assertEquals("Q1003", goods(list).get(0).goods_id_code);
        assertEquals("Q1004", goods(list).get(1).goods_id_code);

        next.findViewById(R.id.clist_title_type_tb).performClick();
        // This platform filter on the sub-category page leaves a single goods.
        awaitGoods(list, 1);
        next.findViewById(R.id.blist_detials_title_back).performClick();
        AppHarness.idle(); // lets ButterKnife's click debounce re-enable clicks for later tests
        // The back tap must finish the sub-category page.
        assertTrue(next.isFinishing());
    }
}
