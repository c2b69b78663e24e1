/*
 * Drives the app's start-up under Robolectric against a stub server started once for the class. It
 * launches the splash screen, follows the activities it starts and checks three things: the guide
 * and then the main screen with its five bottom-bar labels, tab switching through
 * MainActivity.posion and selectSavedTab, and an offline splash that starts exactly one activity.
 * AppHarness.reset() runs before every test, and the first test also calls it partway through to
 * begin a second run.
 */
package com.melsalix.qudaoge.composition.main;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.net.ConnectivityManager;
import android.view.ViewGroup;

import com.melsalix.qudaoge.AppHarness;
import com.melsalix.qudaoge.R;
import com.melsalix.qudaoge.composition.main.splashfragment.SplashFragment;
import com.melsalix.qudaoge.util.PrefUtils;

import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** Starting the app: splash, the guide on a first run, the main screen with its five tabs. */
@RunWith(RobolectricTestRunner.class)
public class StartTest {

    @BeforeClass
    public static void startServer() {
        // Started once, before any test in the class, so every test's network calls reach the same
        // server.
        AppHarness.startServer();
    }

    @Before
    public void setUp() {
        // Runs before each test; the first test below also calls reset itself to simulate a second
        // app run.
        AppHarness.reset();
    }

    @Test
    public void firstRunShowsGuideThenMainAndNextRunGoesFromSplashToMain() {
        AppHarness.launch(SplashFragment.class);
        // On a first run the splash must lead to the guide; follow is allowed 5000 ms to produce
        // that next activity.
        Activity guide = AppHarness.follow(5000);
        assertTrue(guide instanceof GuideActivity);

        guide.findViewById(R.id.guide_start).performClick();
        Activity main = AppHarness.follow(5000);
        assertTrue(main instanceof MainActivity);
        ViewGroup bar = main.findViewById(R.id.bottom_navigation_bar);
        // containsAll ignores order and any other texts in the bar, so the check only needs all
        // five tab labels to be present somewhere under it.
        assertTrue(AppHarness.texts(bar).containsAll(java.util.Arrays.asList("首页", "分类", "专题精选", "省钱秘籍", "我的")));

        // The second run must go from the splash straight to MainActivity, skipping the guide that
        // was shown and dismissed on the first run.
        AppHarness.reset();
        AppHarness.launch(SplashFragment.class);
        assertTrue(AppHarness.follow(5000) instanceof MainActivity);
    }

    @Test
    public void eachTabShowsItsPageAndHidesTheOthers() {
        AppHarness.launch(GuideActivity.class).findViewById(R.id.guide_start).performClick();
        MainActivity main = (MainActivity) AppHarness.follow(5000);
        // Index i of this array is the value of posion that should make tags[i] the visible
        // fragment, so for example posion 1 must show class_fg.
        String[] tags = {"home_fg", "class_fg", "special_fg", "search_fg"};
        for (int tab = 0; tab < tags.length; tab++) {
            // posion is static, so setting it and calling selectSavedTab switches tabs without
            // clicking the bar.
            MainActivity.posion = tab;
            main.selectSavedTab();
            AppHarness.idle();
            for (int other = 0; other < tags.length; other++) {
                // The tag doubles as the assertion message so a failure names the fragment; for
                // tab 2, special_fg must be shown while home_fg, class_fg and search_fg are
                // hidden.
                assertEquals(tags[other], other != tab, main.getSupportFragmentManager().findFragmentByTag(tags[other]).isHidden());
            }
        }
    }

    @Test
    public void offlineSplashStartsMainOnce() {
        // With the guide already marked as shown, the splash can only go to the main screen, so
        // the test counts starts instead of checking the target.
        PrefUtils.setBoolean(RuntimeEnvironment.getApplication(), "is_user_guide_showed", true);
        ConnectivityManager connectivity = (ConnectivityManager) RuntimeEnvironment.getApplication().getSystemService(Context.CONNECTIVITY_SERVICE);
        // A null active network makes the device look offline to the splash.
        shadowOf(connectivity).setActiveNetworkInfo(null);
        AppHarness.launch(SplashFragment.class);
        assertTrue(AppHarness.nextStarted(5000) != null);
        // The condition is never true, so this only lets 500 ms pass; after that, no second start
        // may be queued, which means offline start-up opened the main screen once.
        AppHarness.waitUntil(() -> false, 500);
        assertNull(shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity());
    }
}
