/*
 * Opens a shop's detail from the located shop list and checks what it shows and starts: the texts
 * in order, a banner pager with one page, a tapped picture opening the photo preview at its index
 * with the shop's picture URLs, the call button starting a dial intent, and a second page of
 * nearby shops on scrolling. A shop without a telephone gives a toast and starts nothing.
 */
package com.ixdelio.antmall.ui.home.offline;

import android.content.Intent;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;

import com.foamtrace.photopicker.PhotoPreviewActivity;
import com.ixdelio.antmall.AppTestBase;
import com.ixdelio.antmall.R;

import java.util.Arrays;

import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

import static com.ixdelio.antmall.ui.home.offline.OfflineStoreActivityTest.*;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

/** A shop's detail: its texts, banner, pictures, the call button and the shops nearby. */
public class OfflineStoreDetailActivityTest extends AppTestBase {

    /**
     * Depth-first search for the first ViewPager at or below view, null when there is none; the
     * banner is searched this way so the test needs no knowledge of which child holds its pager.
     */
    static ViewPager pager(View view) {
        if (view instanceof ViewPager) return (ViewPager) view;
        // A view that is not a ViewGroup ends the loop at once, so a leaf that is not a pager
        // yields null.
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            ViewPager found = pager(((ViewGroup) view).getChildAt(i));
            if (found != null) return found;
        }
        return null;
    }

    @Test
    public void theDetailShowsTheShopItsPicturesCallsItAndListsShopsNearby() throws Exception {
        RecyclerView shops = located().findViewById(R.id.xrv_offline_store);
        // Row 1 is the first shop, West Lake Kitchen; row 0 of the main list is the category row.
        row(shops, 1).performClick();
        OfflineStoreDetailActivity activity = started(OfflineStoreDetailActivity.class);
        RecyclerView list = activity.findViewById(R.id.xrv_store_info);
        waitFor(() -> rows(list) == 1 + 10);
        waitForText(activity, "商家详情\n.*West Lake Kitchen\nHand-pulled noodles\n09:00-21:00\n：1 Nanshan Road\n分红最高5%\n拨打电话\n.*Hall\n.*Kitchen\n");
        assertEquals(1, pager(activity.findViewById(R.id.cnb_content)).getAdapter().getCount());   // the shop's banner

        RecyclerView pictures = activity.findViewById(R.id.rv_goods_img);
        // Row 1 of the picture list is the second picture, so the preview must open at item 1 of
        // the two URLs.
        row(pictures, 1).performClick();
        Intent preview = shadowOf(app()).getNextStartedActivity();
        assertEquals(PhotoPreviewActivity.class.getName(), preview.getComponent().getClassName());
        assertEquals(Arrays.asList("http://img.example/21a.jpg", "http://img.example/21b.jpg"), preview.getStringArrayListExtra("extra_photos"));
        assertEquals(1, preview.getIntExtra("extra_current_item", -1));

        activity.findViewById(R.id.iv_call).performClick();
        Intent dial = shadowOf(app()).getNextStartedActivity();
        assertEquals(Intent.ACTION_DIAL, dial.getAction());
        assertEquals("tel:0571-88880001", dial.getDataString());

        scrollToEnd(list);
        waitFor(() -> rows(list) == 1 + 12);
    }

    @Test
    public void aShopWithoutATelephoneSaysSo() throws Exception {
        RecyclerView shops = located().findViewById(R.id.xrv_offline_store);
        int canal = 1;
        while (!"Canal Kitchen".equals(shopName(shops, canal))) canal++;
        row(shops, canal).performClick();
        OfflineStoreDetailActivity activity = started(OfflineStoreDetailActivity.class);
        waitForText(activity, "Canal Kitchen\n.*分红最高0%");
        activity.findViewById(R.id.iv_call).performClick();
        assertEquals("商家未配置电话", ShadowToast.getTextOfLatestToast());
        // After the toast no dial intent is queued.
        assertEquals(null, shadowOf(app()).getNextStartedActivity());
    }
}
