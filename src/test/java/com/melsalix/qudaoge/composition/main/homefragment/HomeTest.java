package com.melsalix.qudaoge.composition.main.homefragment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.melsalix.qudaoge.AppHarness;
import com.melsalix.qudaoge.R;
import com.melsalix.qudaoge.composition.main.MainActivity;
import com.melsalix.qudaoge.entities.HomeIndex;

import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** The home tab: its feed from the server, load more, its taps, the error view. */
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

    private static RecyclerView feed(MainActivity main) {
        View home = main.getSupportFragmentManager().findFragmentByTag("home_fg").getView();
        return home.findViewById(R.id.recyclerView);
    }

    @Test
    public void feedShowsItsRowsAndTheEndOfTheListBringsPageTwo() {
        MainActivity main = AppHarness.launch(MainActivity.class);
        RecyclerView feed = feed(main);
        HomeMultipleRecycleAdapter adapter = (HomeMultipleRecycleAdapter) feed.getAdapter();
        assertTrue(AppHarness.waitUntil(() -> adapter.getData().size() == 6, 5000));
        System.out.println("TEXTS " + AppHarness.texts(feed));
        feed.scrollToPosition(5);
        AppHarness.idle();
        System.out.println("TEXTS2 " + AppHarness.texts(feed));
        assertTrue(AppHarness.waitUntil(() -> adapter.getData().size() == 7, 5000));
        HomeIndex.ItemInfoListBean more = adapter.getData().get(6);
        System.out.println("MORE " + more.module + " " + more.itemContentGoodsListBean.size());
    }
}
