/*
 * Drives the new-goods screen against the stub server and checks its list against the catalogue
 * resource. Before each test, readCatalogue maps each goods name to its creation date and collects
 * every date, sorted newest first. shownDates turns the adapter's rows back into dates through
 * that map, so one list comparison checks both which goods are shown and in what order. Each test
 * launches the screen, waits for a first page of ten rows, then scrolls to its end to get a second
 * page of ten: once with the server running, once with it down during the scroll.
 */
package com.melsalix.qudaoge.composition.main.newfragment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.support.v7.widget.RecyclerView;
import android.widget.TextView;

import com.google.gson.JsonElement;
import com.google.gson.JsonParser;
import com.melsalix.common.base.baseadapter.BaseQuickAdapter;
import com.melsalix.qudaoge.AppHarness;
import com.melsalix.qudaoge.R;
import com.melsalix.qudaoge.entities.HomeIndex;

import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.io.IOException;
import java.io.InputStreamReader;
import java.nio.charset.StandardCharsets;
import java.time.Duration;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/** Today's new goods: newest first, page after page, and the back button. */
@RunWith(RobolectricTestRunner.class)
public class NewGoodsTest {

    @BeforeClass
    public static void startServer() {
        AppHarness.startServer();
    }

    @Before
    public void setUp() {
        AppHarness.reset();
    }

    /**
     * JUnit makes a new instance for each test, so both collections start empty before
     * readCatalogue fills them.
     */
    private final Map<String, String> created = new HashMap<>();
    private final List<String> dates = new ArrayList<>();

    @Before
    public void readCatalogue() {
        // Reads the goods array of the catalogue; an entry without a name or created field fails
        // the setup with an exception from get(...).getAsString().
        for (JsonElement g : JsonParser.parseReader(new InputStreamReader(NewGoodsTest.class.getResourceAsStream(
                "/stubserver/catalogue.json"), StandardCharsets.UTF_8)).getAsJsonObject().getAsJsonArray("goods")) {
            // Names are map keys, so two goods with the same name keep only the later entry's
            // date, while dates keeps one entry per goods.
            created.put(g.getAsJsonObject().get("name").getAsString(), g.getAsJsonObject().get("created").getAsString());
            dates.add(g.getAsJsonObject().get("created").getAsString());
        }
        // Reverse string order is newest first only while all dates share one fixed-width format.
        dates.sort(java.util.Collections.reverseOrder());
    }

    /**
     * Returns the creation date of each row in adapter order; a row whose name is not in the
     * catalogue gives null and fails the comparison.
     */
    private List<String> shownDates(RecyclerView list) {
        List<String> shown = new ArrayList<>();
        for (Object item : ((BaseQuickAdapter) list.getAdapter()).getData()) {
            shown.add(created.get(((HomeIndex.ItemInfoListBean.ItemContentGoodsListBean) item).goods_name));
        }
        return shown;
    }

    @Test
    public void newGoodsLoadNewestFirst() {
        NewGoodsListFragment screen = AppHarness.launch(NewGoodsListFragment.class);
        assertEquals("今日更新", ((TextView) screen.findViewById(R.id.blist_detials_title_title)).getText().toString());
        RecyclerView list = screen.findViewById(R.id.blist_details_recyclerview);
        assertTrue(AppHarness.waitUntil(() -> list.getAdapter().getItemCount() >= 10, 5000));
        // Comparing dates rather than names lets goods with equal dates appear in either order.
        assertEquals(dates.subList(0, 10), shownDates(list));

        // The end of the first page asks for the next one, a second later.
        list.scrollToPosition(9);
        AppHarness.idle();
        // Advances the paused main looper's clock by one second so the delayed request for page
        // two runs; without it the count would stay at ten.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1000));
        // Exactly twenty: the first page plus a second full page of ten.
        assertTrue(AppHarness.waitUntil(() -> list.getAdapter().getItemCount() == 20, 5000));

        screen.findViewById(R.id.blist_detials_title_back).performClick();
        assertTrue(screen.isFinishing());
    }

    @Test
    public void nextPageThatFailedIsAskedForAgainAtTheNextScroll() throws IOException {
        NewGoodsListFragment screen = AppHarness.launch(NewGoodsListFragment.class);
        RecyclerView list = screen.findViewById(R.id.blist_details_recyclerview);
        assertTrue(AppHarness.waitUntil(() -> list.getAdapter().getItemCount() >= 10, 5000));
        // Scrolls to row nine around a server outage; the list must still reach twenty rows in
        // catalogue order afterwards, so the failed page request was made again rather than
        // skipped.
        assertTrue(AppHarness.scrollToTheEndWhileTheServerIsDownThenAgain(list, 9));
        assertTrue(AppHarness.waitUntil(() -> list.getAdapter().getItemCount() == 20, 5000));
        assertEquals(dates.subList(0, 20), shownDates(list));
    }
}
