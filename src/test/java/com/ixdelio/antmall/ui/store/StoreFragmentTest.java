/*
 * Checks the store tab of MainActivity: its first page of recommended shops, paging on scroll
 * until the footer says there is no more, opening a shop from its row, and the search and message
 * buttons. It also holds helpers that other store tests call. logIn signs the store area's member
 * in, openStoreTab returns the tab once shops are shown, scrollToEnd drives paging, and rows
 * counts shops without the two extra adapter items.
 */
package com.ixdelio.antmall.ui.store;

import android.content.Intent;
import android.os.Looper;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.ixdelio.antmall.AppTestBase;
import com.ixdelio.antmall.R;
import com.ixdelio.antmall.data.entity.store.RecommendStore;
import com.ixdelio.antmall.ui.MainActivity;
import com.ixdelio.antmall.ui.home.HomeSearchActivity;
import com.ixdelio.antmall.ui.login.LoginActivityTest;
import com.ixdelio.antmall.ui.user.MailMessageActivity;

import java.time.Duration;

import org.junit.Test;
import org.robolectric.Robolectric;

import static com.ixdelio.antmall.ui.category.CategoryFragmentTest.click;
import static com.ixdelio.antmall.ui.category.CategoryFragmentTest.clickRow;
import static com.ixdelio.antmall.ui.category.CategoryFragmentTest.nextStarted;
import static com.ixdelio.antmall.ui.category.CategoryFragmentTest.shown;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The store tab: recommended shops from the server, paged, and the buttons on top. */
public class StoreFragmentTest extends AppTestBase {

    /** Logs in as the store area's member (pay password 666666, balances 500 coins and 100 ant-bei). */
    public static void logIn() throws Exception {
        // loginWith returns the login screen, and it finishing marks the login as done.
        waitFor(LoginActivityTest.loginWith("13800000020", "123456")::isFinishing);
    }

    /** The store tab of the launcher, once its first page of shops is shown. */
    static View openStoreTab() throws Exception {
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        activity.findViewById(R.id.rb_store).performClick();
        // More than two items means at least one shop besides the refresh header and footer, so
        // the first page has arrived.
        waitFor(() -> activity.findViewById(R.id.xrv_store) != null
                && ((RecyclerView) activity.findViewById(R.id.xrv_store)).getAdapter().getItemCount() > 2);
        // Clears intents started during launch, so callers read only the intent of their own tap.
        nextStarted();
        return activity.getSupportFragmentManager().findFragmentByTag(StoreFragment.CLASS_NAME).getView();
    }

    /** Flings the list to its last row, as a finger would. */
    static void scrollToEnd(RecyclerView list) {
        // A smooth scroll, like a fling, passes through the rows to the last one, which is what
        // asks the list for its next page.
        list.smoothScrollToPosition(list.getAdapter().getItemCount() - 1);
        // Advances the main looper by two seconds of virtual time, so the scroll animation runs to
        // its end.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
    }

    /** Shops in the list, without the refresh header and the footer. */
    static int rows(RecyclerView list) {
        // Assumes exactly one header and one footer item; a count of 12 items, for example, is 10
        // shops.
        return list.getAdapter().getItemCount() - 2;
    }

    @Test
    public void recommendedShopsPageOnScrollingAndOpenTheirShop() throws Exception {
        View tab = openStoreTab();
        RecyclerView list = tab.findViewById(R.id.xrv_store);
        assertEquals(10, rows(list));
        // The list opens with its heading row, then each shop as name, goods count and the enter
        // label.
        assertTrue(shown(list).contains("推荐店铺\nOrchard Corner\n共12件商品\n进店\nHome Goods Hall\n共3件商品\n进店\n"));
        scrollToEnd(list);
        // The second page brings one shop, 10 + 1 = 11.
        waitFor(() -> rows(list) == 11);
        scrollToEnd(list);
        // A second scroll loads nothing more, and the footer text ends the list.
        assertTrue(shown(list).endsWith("Shop 12\n共0件商品\n进店\n没有更多了\n"));

        // Back at the top, the Home Goods Hall row is laid out again before clickRow looks for it.
        list.scrollToPosition(0);
        shadowOf(Looper.getMainLooper()).idle();
        clickRow(list, "Home Goods Hall");
        Intent shop = nextStarted();
        assertEquals(StoreDetailActivity.class.getName(), shop.getComponent().getClassName());
        assertEquals(2, ((RecommendStore) shop.getSerializableExtra("store_entity")).getId());
    }

    @Test
    public void searchAndMessagesOpenTheirScreens() throws Exception {
        View tab = openStoreTab();
        click(tab, R.id.et_search);
        Intent search = nextStarted();
        assertEquals(HomeSearchActivity.class.getName(), search.getComponent().getClassName());
        // The tab opens search with search_online set to true.
        assertTrue(search.getBooleanExtra("search_online", false));
        click(tab, R.id.ll_store_notify);
        assertEquals(MailMessageActivity.class.getName(), nextStarted().getComponent().getClassName());
    }
}
