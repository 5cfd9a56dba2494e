/*
 * Drives the store-category path end to end: the shop categories are fetched from the server,
 * handed to a StoreCategoryFragment hosted in MainActivity, and a tap on one grid cell is followed
 * into StoreCategoryListActivity. That activity is built from the very intent the tap started, so
 * the test checks both the navigation and the list it leads to. The list then has its first page
 * of shops checked, one shop's enter button followed, and the last page reached.
 */
package com.ixdelio.antmall.ui.store;

import android.content.Intent;
import android.os.Looper;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.ixdelio.antmall.AppTestBase;
import com.ixdelio.antmall.R;
import com.ixdelio.antmall.data.api.ShopService;
import com.ixdelio.antmall.data.api.client.ApiClient;
import com.ixdelio.antmall.data.entity.store.RecommendStore;
import com.ixdelio.antmall.data.entity.store.StoreCategoryEntity;
import com.ixdelio.antmall.ui.MainActivity;

import java.util.ArrayList;

import org.junit.Test;
import org.robolectric.Robolectric;

import static com.ixdelio.antmall.ui.category.CategoryFragmentTest.clickRow;
import static com.ixdelio.antmall.ui.category.CategoryFragmentTest.findText;
import static com.ixdelio.antmall.ui.category.CategoryFragmentTest.nextStarted;
import static com.ixdelio.antmall.ui.category.CategoryFragmentTest.shown;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * A page of the shop-category grid (StoreCategoryFragment, as StoreAdapter builds it from the server's shop
 * categories) and the shops of the tapped category.
 */
public class StoreCategoryListActivityTest extends AppTestBase {

    @Test
    public void aCategoryOfTheGridListsItsShops() throws Exception {
        MainActivity host = Robolectric.buildActivity(MainActivity.class).setup().get();
        // The categories are fetched synchronously with toBlocking().first(), so the grid gets
        // exactly the server's page 0 and its labels can be compared with fixed text.
        ArrayList<StoreCategoryEntity> categories = new ArrayList<>(
                ApiClient.createService(ShopService.class).getShopCategories(0).toBlocking().first().getData());
        // commitNow attaches the fragment at once, so findFragmentByTag can find it right after.
        host.getSupportFragmentManager().beginTransaction()
                .add(android.R.id.content, StoreCategoryFragment.newInstance(categories, 0), "grid").commitNow();
        // Runs the work posted to the main looper so the grid's rows are bound before their text
        // is read.
        shadowOf(Looper.getMainLooper()).idle();
        View grid = host.getSupportFragmentManager().findFragmentByTag("grid").getView();
        assertEquals("Fresh\nHome\n", shown(grid.findViewById(R.id.rlv_shop_category)));
        // Only its side effect matters: any intent started earlier is taken off, so the next read
        // returns the intent of the tap.
        nextStarted();
        clickRow(grid, "Home");
        Intent intent = nextStarted();
        assertEquals(StoreCategoryListActivity.class.getName(), intent.getComponent().getClassName());

        StoreCategoryListActivity activity = Robolectric.buildActivity(StoreCategoryListActivity.class, intent).setup().get();
        RecyclerView list = activity.findViewById(R.id.xrv_store);
        // Loading is asynchronous, so the test polls; rows excludes header and footer, and 10 is
        // one full first page.
        waitFor(() -> StoreFragmentTest.rows(list) == 10);
        assertEquals("Home", shown(activity.findViewById(R.id.tv_title)).trim());
        // shown joins the texts with newlines, so each shop reads as name, count and the enter
        // label; Shop 4 has a count of 0.
        assertTrue(shown(list).contains("Home Goods Hall\n3\n进店\nShop 4\n0\n进店\n"));
        View row = findText(list, "Shop 4");
        while (row.getParent() != list) row = (View) row.getParent();
        row.findViewById(R.id.bt_store_into).performClick();
        // The started intent carries the tapped shop as a serializable RecommendStore, and its id
        // 4 ties it to Shop 4.
        assertEquals(4, ((RecommendStore) nextStarted().getSerializableExtra("store_entity")).getId());
        // Reaching the last row is what asks the list for its next page.
        StoreFragmentTest.scrollToEnd(list);
        assertTrue(shown(list).endsWith("Shop 12\n0\n进店\n没有更多了\n"));   // all ten shops of the category: no further page
    }
}
