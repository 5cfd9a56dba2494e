/*
 * Loads the launcher and checks the home list: a banner row, an ant row and floors that arrive ten
 * at a time until the server's twelve are in, with refresh going back to the first page. row,
 * tapBanner, tapFloorImage and tapItem reach a row by scrolling it into place and idling the main
 * looper so its view holder exists. The second test uses them to check that each banner, floor and
 * multi-floor item opens the screen its type calls for. GroupPurchaseActivityTest reuses homeList,
 * row and tapBanner to reach the group buys.
 */
package com.ixdelio.antmall.ui.home;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RadioButton;

import com.bigkoo.convenientbanner.ConvenientBanner;
import com.ixdelio.antmall.AppTestBase;
import com.ixdelio.antmall.R;
import com.ixdelio.antmall.ui.MainActivity;
import com.ixdelio.antmall.ui.store.GoodsDetailActivity;
import com.jcodecraeer.xrecyclerview.XRecyclerView;

import org.junit.Test;
import org.robolectric.Robolectric;

import static com.ixdelio.antmall.ui.home.HomeScreens.open;
import static com.ixdelio.antmall.ui.home.HomeScreens.rows;
import static com.ixdelio.antmall.ui.home.HomeScreens.scrollToEnd;
import static com.ixdelio.antmall.ui.home.HomeScreens.shown;
import static com.ixdelio.antmall.ui.home.HomeScreens.started;
import static com.ixdelio.antmall.ui.home.HomeScreens.tap;
import static com.ixdelio.antmall.ui.home.HomeScreens.waitForText;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The home tab: banners and floors from the server, refresh and paging, and where banners and floors lead. */
public class HomeFragmentTest extends AppTestBase {
    /** Banner page, the ant row, then the floors (the server holds twelve, the tab asks for ten at a time). */
    static final int FIRST_PAGE = 2 + 10, ALL = 2 + 12;

    /** The home list of the launcher, once the first floors have arrived. */
    static XRecyclerView homeList() throws Exception {
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        XRecyclerView list = activity.findViewById(R.id.xrv_home);
        // A fresh launcher on each call; the wait ends when the first ten floors have joined the
        // two fixed rows.
        waitFor(() -> rows(list) == FIRST_PAGE);
        return list;
    }

    /** The row of the home list at index (0: the banners). */
    static View row(XRecyclerView list, int index) {
        // Adapter positions run one ahead of the home rows, so row 0 is position 1. Scrolling
        // there and idling first makes the holder exist.
        list.scrollToPosition(index + 1);
        shadowOf(Looper.getMainLooper()).idle();
        return list.findViewHolderForAdapterPosition(index + 1).itemView;
    }

    @Test
    public void bannersAndFloorsLoadPageByPageAndRefreshStartsOver() throws Exception {
        XRecyclerView list = homeList();
        // Row 2 is the first floor.
        assertTrue(shown(row(list, 2)).contains("Today's picks"));
        ViewGroup banner = row(list, 0).findViewById(R.id.cb_home);
        // The banner's second child holds one dot per banner, and the server has two banners.
        assertEquals("one dot a banner", 2, ((ViewGroup) banner.getChildAt(1)).getChildCount());

        scrollToEnd(list);
        waitFor(() -> rows(list) == ALL);
        // Row 13, the last of the fourteen, is the twelfth floor.
        assertTrue(shown(row(list, ALL - 1)).contains("Gifts"));
        scrollToEnd(list);
        waitForText(list, "没有更多了");

        // Refreshing drops the second page: the list goes back to twelve rows, and row 11 is again
        // the tenth floor.
        list.setRefreshing(true);
        waitFor(() -> rows(list) == FIRST_PAGE);
        assertTrue(shown(row(list, FIRST_PAGE - 1)).contains("Sports"));
    }

    /** Taps the banner's page of that index where it is shown. */
    static void tapBanner(View bannerRow, int index) {
        ConvenientBanner<?> banner = bannerRow.findViewById(R.id.cb_home);
        // Moves the banner to the page, then idles so the pager scrolls there.
        banner.setcurrentitem(index);
        ViewPager pager = (ViewPager) banner.getChildAt(0);
        shadowOf(Looper.getMainLooper()).idle();
        for (int i = 0; i < pager.getChildCount(); i++) {
            // The page on screen is the child whose left edge sits at the pager's scroll offset,
            // since the pager can hold more children than the page shown.
            if (pager.getChildAt(i).getLeft() == pager.getScrollX()) {
                tap(pager.getChildAt(i));
                return;
            }
        }
        // No child sits at the scroll offset when the banner never settled on the page.
        throw new AssertionError("banner page " + index + " not shown");
    }

    /** Taps the first image of the floor at that index of the home list. */
    static void tapFloorImage(XRecyclerView list, int index) {
        // The floor's images are a nested list, and its first child is the first image.
        RecyclerView images = row(list, index).findViewById(R.id.mr_floor);
        tap(images.getChildAt(0));
    }

    /** Taps the image of the multi-floor list at that index. */
    static void tapItem(XRecyclerView list, int index) {
        // The same one-position offset as row, for the multi-floor list.
        list.scrollToPosition(index + 1);
        shadowOf(Looper.getMainLooper()).idle();
        tap(list.findViewHolderForAdapterPosition(index + 1).itemView);
    }

    @Test
    public void bannersAndFloorsOpenTheirTargetsByType() throws Exception {
        XRecyclerView list = homeList();
        // Banner 0 opens the group buys and banner 1 opens goods 102, with type 0.
        tapBanner(row(list, 0), 0);
        started(GroupPurchaseActivity.class);
        tapBanner(row(list, 0), 1);
        Intent goods = started(GoodsDetailActivity.class);
        assertEquals("102", goods.getStringExtra("id"));
        assertEquals(0, goods.getIntExtra("type", -1));

        // Floor 2 leads to goods 101, and floor 3 to the Kitchen multi-floor screen.
        tapFloorImage(list, 2);
        assertEquals("101", started(GoodsDetailActivity.class).getStringExtra("id"));

        tapFloorImage(list, 3);
        HomeMultiFloorActivity multi = open(HomeMultiFloorActivity.class).get();
        assertEquals("Kitchen", shown(multi.findViewById(R.id.tv_title)).trim());
        XRecyclerView items = multi.findViewById(R.id.xrl_floor);
        assertEquals(4, rows(items));
        // Item 1 opens group 1, item 2 a web page by URL, and item 3 switches the launcher to its
        // category tab.
        tapItem(items, 1);
        assertEquals("1", started(GroupPurchaseDetailActivity.class).getSerializableExtra("group_id"));
        tapItem(items, 2);
        assertEquals("http://ant-home.example/pages/tips.html", started(HomeWebActivity.class).getStringExtra("url"));
        tapItem(items, 3);
        // The launcher is reached through the home list's context, since the multi-floor screen
        // doesn't hold the tab.
        assertTrue(((RadioButton) ((Activity) list.getContext()).findViewById(R.id.rb_category)).isChecked());
        tap(multi.findViewById(R.id.iv_back));
        // Back closes the multi-floor screen.
        assertTrue(multi.isFinishing());
    }
}
