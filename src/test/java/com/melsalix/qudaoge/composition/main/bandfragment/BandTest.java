/*
 * Exercises the brand hall against the stub server: the group tabs, the brands of the first group,
 * opening a brand's goods page and the share link it builds for a stored user. The expected goods
 * list is computed separately from the stubserver/catalogue.json resource by goodsOfBrand, so the
 * page must show the same goods in the same newest-first order. A second test opens a brand id the
 * server does not know and checks the empty view and that sharing leaves the page open.
 */
package com.melsalix.qudaoge.composition.main.bandfragment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.melsalix.common.base.baseadapter.BaseQuickAdapter;
import com.melsalix.qudaoge.AppHarness;
import com.melsalix.qudaoge.CommonParameter;
import com.melsalix.qudaoge.R;
import com.melsalix.qudaoge.composition.main.bandfragment.brandListDetails.BrandListDetailsFragment;
import com.melsalix.qudaoge.entities.BrandListBean;
import com.melsalix.qudaoge.entities.HomeIndex;
import com.melsalix.qudaoge.entities.UserBean;

import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.InputStreamReader;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import xiaofei.library.datastorage.DataStorageFactory;

/** The brand hall: group tabs, a group's brands, a brand's goods and its share link. */
@RunWith(RobolectricTestRunner.class)
public class BandTest {

    @BeforeClass
    public static void startServer() {
        AppHarness.startServer();
    }

    @Before
    public void setUp() {
        AppHarness.reset();
    }

    @Test
    public void hallTabsAndBrandPageLoadAndABrandOpensItsGoods() throws Exception {
        BandFragment hall = AppHarness.launch(BandFragment.class);
        // A non-null pager adapter is the signal that the groups have loaded; the tab texts are
        // read only after that.
        assertTrue(AppHarness.waitUntil(() -> hall.mViewPager.getAdapter() != null, 5000));
        assertTrue(AppHarness.texts(hall.mTabLayout).containsAll(Arrays.asList("大牌数码", "大牌美妆", "大牌食品")));

        // The first group's page is reached through the adapter's getItem(0) and its existing
        // view, then its RecyclerView and adapter.
        View page = ((FragmentPagerAdapter) hall.mViewPager.getAdapter()).getItem(0).getView();
        RecyclerView list = page.findViewById(R.id.recyclerView);
        BaseQuickAdapter rows = (BaseQuickAdapter) list.getAdapter();
        // The first group must hold exactly three brands; their names are then read from the beans
        // in adapter order.
        assertTrue(AppHarness.waitUntil(() -> rows.getData().size() == 3, 5000));
        List<String> brands = new ArrayList<>();
        for (Object row : rows.getData()) {
            brands.add(((BrandListBean.ItemInfoListBean) row).name);
        }
        assertEquals(Arrays.asList("米家", "声悦", "极充"), brands);
        // Checks the rendered rows, not only the data: a brand name, its "共3件" count label and one
        // of its goods titles.
        assertTrue(AppHarness.texts(list).containsAll(Arrays.asList("米家", "共3件", "米家智能手表 运动心率监测")));

        // Tapping the title-right view of row 0 (米家) must start an activity carrying id "1" and
        // goods_class "1".
        list.getLayoutManager().findViewByPosition(0).findViewById(R.id.brandrecycle_item_spike_content_title_right).performClick();
        Intent intent = AppHarness.nextStarted(5000);
        assertEquals("1", intent.getStringExtra("id"));
        assertEquals("1", intent.getStringExtra("goods_class"));

        // A logged-in user with id "100" is stored under key "1" before the brand page opens,
        // because the share link checked below must end with that id.
        UserBean user = new UserBean();
        user.id = "100";
        user.isLogin = "1";
        user.commission = "0.55";
        user.commissionN = "0.65";
        DataStorageFactory.getInstance(RuntimeEnvironment.getApplication(), 0).storeOrUpdate(user, "1");
        // The captured intent is reused with its id and goods_class extras to launch the brand
        // page directly.
        intent.setClass(RuntimeEnvironment.getApplication(), BrandListDetailsFragment.class);
        Activity brand = AppHarness.launch(BrandListDetailsFragment.class, intent);
        RecyclerView goods = brand.findViewById(R.id.blist_details_recyclerview);
        // The wait asks for more than one item before the title and goods names are read; the
        // names must equal goodsOfBrand("1") exactly, order included.
        assertTrue(AppHarness.waitUntil(() -> goods.getAdapter().getItemCount() > 1, 5000));
        assertEquals("米家", ((TextView) brand.findViewById(R.id.blist_detials_title_title)).getText().toString());
        List<String> names = new ArrayList<>();
        for (Object item : ((BaseQuickAdapter) goods.getAdapter()).getData()) {
            names.add(((HomeIndex.ItemInfoListBean.ItemContentGoodsListBean) item).goods_name);
        }
        assertEquals(goodsOfBrand("1"), names);

        brand.findViewById(R.id.blist_detials_title_share).performClick();
        // The share click starts a chooser, and the actual send intent is the EXTRA_INTENT inside
        // it; its text must end with fxbrand followed by the brand id "1" and "&uid=100".
        Intent send = AppHarness.nextStarted(5000).getParcelableExtra(Intent.EXTRA_INTENT);
        assertTrue(send.getStringExtra(Intent.EXTRA_TEXT).endsWith(CommonParameter.fxbrand + "1&uid=100"));
    }

    @Test
    public void unknownBrandShowsTheEmptyViewAndItsShareDoesNothing() {
        // The id "999" is one the stub server has no brand for, while goods_class stays a valid
        // "1".
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), BrandListDetailsFragment.class)
                .putExtra("id", "999").putExtra("goods_class", "1");
        Activity brand = AppHarness.launch(BrandListDetailsFragment.class, intent);
        // The page must finish loading into the empty view, whose "暂无数据" text appears among the
        // list's texts.
        assertTrue(AppHarness.waitUntil(() -> AppHarness.texts(brand.findViewById(R.id.blist_details_recyclerview)).contains("暂无数据"), 5000));
        brand.findViewById(R.id.blist_detials_title_share).performClick();
        // With no brand loaded, the share tap must leave the page running; the test checks only
        // that it is not finishing.
        assertFalse(brand.isFinishing());
    }

    /** Names of the catalogue's goods of a brand, newest first. */
    private static List<String> goodsOfBrand(String brand) throws Exception {
        // Reads the catalogue as UTF-8, keeps goods whose "brand" string equals the argument,
        // sorts them by "created" descending and returns their names in that order.
        JsonObject catalogue = JsonParser.parseReader(new InputStreamReader(
                BandTest.class.getResourceAsStream("/stubserver/catalogue.json"), StandardCharsets.UTF_8)).getAsJsonObject();
        List<JsonObject> goods = new ArrayList<>();
        for (JsonElement g : catalogue.getAsJsonArray("goods")) {
            if (brand.equals(g.getAsJsonObject().get("brand").getAsString())) {
                goods.add(g.getAsJsonObject());
            }
        }
        // Comparing b to a reverses the natural string order, so a goods with created "x2" comes
        // before one with "x1"; this is plain string comparison of the created values.
        goods.sort((a, b) -> b.get("created").getAsString().compareTo(a.get("created").getAsString()));
        List<String> names = new ArrayList<>();
        for (JsonObject g : goods) {
            names.add(g.get("name").getAsString());
        }
        return names;
    }
}
