/*
 * Checks the money-saving tab of MainActivity and the SearchFragment screen, launched as an
 * activity, against the stub server's catalogue. open starts the screen with an optional
 * searchkeyword extra. It waits until hot-word tags exist and, when a keyword is given, until
 * results have arrived. results reads the content adapter's data. The tests type and submit
 * searches through the editor action, tap tags and platform tabs, and advance the main looper for
 * delayed loads. They check the results, the empty view and the history kept by HistoryCache.
 */
package com.melsalix.qudaoge.composition.main.searchfragment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;

import com.melsalix.qudaoge.AppHarness;
import com.melsalix.qudaoge.R;
import com.melsalix.qudaoge.composition.main.GuideActivity;
import com.melsalix.qudaoge.composition.main.MainActivity;
import com.melsalix.qudaoge.entities.HomeIndex.ItemInfoListBean.ItemContentGoodsListBean;
import com.melsalix.searchbox.cache.HistoryCache;

import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.time.Duration;
import java.util.Arrays;
import java.util.List;

/** The money-saving tab and the search screen on the stub server's catalogue. */
@RunWith(RobolectricTestRunner.class)
public class SearchTest {

    @BeforeClass
    public static void startServer() {
        AppHarness.startServer();
    }

    @Before
    public void setUp() {
        AppHarness.reset();
    }

    private static List<ItemContentGoodsListBean> results(SearchFragment search) {
        // Casts the content list's adapter to SearchContentAdapter; any other adapter type throws
        // ClassCastException.
        return ((SearchContentAdapter) search.rvContent.getAdapter()).getData();
    }

    private static SearchFragment open(String keyword) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), SearchFragment.class);
        if (keyword != null) {
            intent.putExtra("searchkeyword", keyword);
        }
        SearchFragment search = AppHarness.launch(SearchFragment.class, intent);
        // The wait's result is ignored; each test asserts on the screen's contents itself.
        AppHarness.waitUntil(() -> search.tvTag.getChildCount() > 0 && (keyword == null || !results(search).isEmpty()), 5000);
        return search;
    }

    private static void typeAndSearch(SearchFragment search, String text) {
        EditText edit = search.findViewById(R.id.search_fragment_content_edit);
        edit.setText(text);
        // Fires the search action as the keyboard's search key would, with no key event.
        edit.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
    }

    @Test
    public void tabShowsEachPlatformPictureAndItsButtonOpensSearch() {
        // Starts from the guide screen, so MainActivity is reached through its start button before
        // tab index 3 is selected.
        AppHarness.launch(GuideActivity.class).findViewById(R.id.guide_start).performClick();
        MainActivity main = (MainActivity) AppHarness.follow(5000);
        MainActivity.posion = 3;
        main.selectSavedTab();
        AppHarness.idle();
        Fragment tabFragment = main.getSupportFragmentManager().findFragmentByTag("search_fg");
        View tab = tabFragment.getView();
        ViewPager pager = tab.findViewById(R.id.search_scrollview_viewpage);
        assertTrue(AppHarness.texts(tab).containsAll(Arrays.asList("淘宝天猫", "京东", "拼多多", "苏宁", "唯品会")));
        // Expected drawable for each pager page, in the order the five platform labels are
        // checked.
        int[] pictures = {R.drawable.qdg_zl_tb, R.drawable.qdg_zj_jd, R.drawable.qdg_zl_pdd, R.drawable.qdg_zj_sn, R.drawable.qdg_zj_vph};
        for (int i = 0; i < pictures.length; i++) {
            pager.setCurrentItem(i, false);
            AppHarness.idle();
            // FragmentPagerAdapter tags each page fragment "android:switcher:<pager
            // id>:<position>", which is how page i is looked up.
            SearchScrollviewItemFragment page = (SearchScrollviewItemFragment) tabFragment.getChildFragmentManager()
                    .findFragmentByTag("android:switcher:" + pager.getId() + ":" + i);
            assertEquals(pictures[i], shadowOf(page.search_item_image.getDrawable()).getCreatedFromResId());
        }
        tab.findViewById(R.id.search_src_push).performClick();
        assertTrue(AppHarness.follow(5000) instanceof SearchFragment);
    }

    @Test
    public void hotWordShowsTheServersTitleMatchesThenLoadsMoreAndLandsInHistory() {
        SearchFragment search = open(null);
        assertTrue(AppHarness.texts(search.tvTag).containsAll(Arrays.asList("连衣裙", "蓝牙耳机", "防晒")));
        search.tvTag.getChildAt(AppHarness.texts(search.tvTag).indexOf("连衣裙")).performClick();
        AppHarness.waitUntil(() -> !results(search).isEmpty(), 5000);
        // Exactly two catalogue goods match the hot word.
        assertEquals(2, results(search).size());
        for (ItemContentGoodsListBean goods : results(search)) {
            assertTrue(goods.goods_name.contains("连衣裙"));
        }
        // The word must come first both in the shown history tags and in HistoryCache.
        assertEquals("连衣裙", AppHarness.texts(search.historyTag).get(0));
        assertEquals("连衣裙", HistoryCache.toArray(search).get(0));

        // The list's end asks for more; the screen sends that request a second later.
        search.rvContent.scrollBy(0, 2000);
        // Each poll advances the main clock by 500 ms, so two polls cover the one-second delay
        // before the next page is requested.
        AppHarness.waitUntil(() -> {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500));
            return results(search).size() > 2;
        }, 5000);
        assertTrue(results(search).size() > 2);
        // Rows after the first two are goods that do not contain the word.
        assertTrue(!results(search).get(2).goods_name.contains("连衣裙"));
    }

    @Test
    public void platformTabFiltersTheResults() {
        SearchFragment search = open("耳机");
        // Four goods match; the jd tab must leave exactly one, with goods_mold "3".
        assertEquals(4, results(search).size());
        search.findViewById(R.id.clist_title_type_jd).performClick();
        AppHarness.waitUntil(() -> results(search).size() == 1, 5000);
        assertEquals("3", results(search).get(0).goods_mold);
        assertTrue(results(search).get(0).goods_name.contains("耳机"));
    }

    @Test
    public void noMatchShowsTheEmptyViewSearchAfterSearch() {
        SearchFragment search = open(null);
        // Two failing searches in a row, so the empty view must appear again on the second, not
        // only on the first.
        for (String keyword : Arrays.asList("不存在的商品", "也不存在的商品")) {
            typeAndSearch(search, keyword);
            AppHarness.waitUntil(() -> AppHarness.texts(search.rvContent).contains("暂无数据"), 5000);
            assertTrue(AppHarness.texts(search.rvContent).contains("暂无数据"));
        }
    }

    @Test
    public void historyKeepsEighteenNewestAndMovesARepeatToTheFront() {
        SearchFragment search = open(null);
        // Nineteen searches, 词0 to 词18, exceed the limit of eighteen, so the oldest, 词0, is
        // dropped. Repeating 词5 then moves it to the front without growing the list.
        for (int i = 0; i < 19; i++) {
            typeAndSearch(search, "词" + i);
        }
        typeAndSearch(search, "词5");
        List<String> history = HistoryCache.toArray(search);
        assertEquals(18, history.size());
        assertEquals("词5", history.get(0));
        assertTrue(!history.contains("词0") && history.contains("词1"));
    }
}
