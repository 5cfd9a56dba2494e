/*
 * Drives the category screen end to end: it locates the shop list, taps a category tile, then
 * checks the title and city, a first page of ten shops, an eleventh loaded on scrolling to the
 * end, the end-of-list footer text, and that tapping a shop starts the detail screen with that
 * shop's entity in its intent.
 */
package com.ixdelio.antmall.ui.home.offline;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.ixdelio.antmall.AppTestBase;
import com.ixdelio.antmall.R;
import com.ixdelio.antmall.data.entity.store.OfflineStoreEntity;

import org.junit.Test;

import static com.ixdelio.antmall.ui.home.offline.OfflineStoreActivityTest.*;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/** A category of the offline shop list: its shops page by page, and a shop opens its detail. */
public class OfflineStoreCateActivityTest extends AppTestBase {

    /** The located shop list → the category of the pager's first page at that place. */
    static OfflineStoreCateActivity openCategory(int index) throws Exception {
        OfflineStoreActivity shops = located();
        // index counts rows of the category grid's adapter; 0 is the first tile, which the test
        // below expects to be Food.
        row(shops.findViewById(R.id.rlv_shop_category), index).performClick();
        return started(OfflineStoreCateActivity.class);
    }

    @Test
    public void aCategoryListsItsShopsPageByPageAndAShopOpensItsDetail() throws Exception {
        OfflineStoreCateActivity activity = openCategory(0);
        assertEquals("附近Food", ((TextView) activity.findViewById(R.id.tv_title)).getText().toString());
        assertEquals("杭州市", ((TextView) activity.findViewById(R.id.tv_store_location)).getText().toString());
        RecyclerView list = activity.findViewById(R.id.xrv_offline_store);
        // Ten here, not 1 + 10 as on the main shop list, because this list's adapter holds only
        // shops and no category row.
        waitFor(() -> rows(list) == 10);
        // the "nearby" heading tops the first shop only
        assertEquals(View.VISIBLE, row(list, 0).findViewById(R.id.rl_top).getVisibility());
        assertEquals(View.GONE, row(list, 1).findViewById(R.id.rl_top).getVisibility());

        scrollToEnd(list);
        waitFor(() -> rows(list) == 11);
        assertEquals("West Lake Kitchen", shopName(list, 0));
        assertEquals("Bund Kitchen", shopName(list, 10));
        scrollToEnd(list);
        assertTrue(text(activity).contains("没有更多了"));

        row(list, 0).performClick();
        OfflineStoreDetailActivity detail = started(OfflineStoreDetailActivity.class);
        // Row 0 is West Lake Kitchen, so the entity passed on must carry its id, 21.
        assertEquals(21, ((OfflineStoreEntity) detail.getIntent().getSerializableExtra("offline_store_entity")).getId());
    }
}
