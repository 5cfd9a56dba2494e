/*
 * Opens shop pages the way a person would, by tapping a row on the store tab and building
 * StoreDetailActivity from the intent that tap started. The helper methods feed the tests:
 * openShop gives the screen, followed asks the server directly, page switches the shop's ViewPager
 * and returns one tab's list, and findList digs a nested list out of a row. Following is checked
 * against the server both ways and across two visits. A guest's tick is undone, and the tabs,
 * search extras and cart button are each followed to what they open.
 */
package com.ixdelio.antmall.ui.store;

import android.content.Intent;
import android.os.Looper;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.EditText;

import com.ixdelio.antmall.AppTestBase;
import com.ixdelio.antmall.R;
import com.ixdelio.antmall.data.api.ShopService;
import com.ixdelio.antmall.data.api.client.ApiClient;
import com.ixdelio.antmall.ui.category.ShoppingCartActivity;
import com.ixdelio.antmall.ui.home.HomeSearchActivity;
import com.ixdelio.antmall.ui.login.LoginIndexActivity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.annotation.Config;

import static com.ixdelio.antmall.ui.category.CategoryFragmentTest.click;
import static com.ixdelio.antmall.ui.category.CategoryFragmentTest.clickRow;
import static com.ixdelio.antmall.ui.category.CategoryFragmentTest.nextStarted;
import static com.ixdelio.antmall.ui.category.CategoryFragmentTest.shown;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** A shop's page, opened from the store tab: header, follow, home floors, all and new goods, search, cart. */
@Config(qualifiers = "w360dp-h2000dp")   // tall enough that every row of a page is laid out
public class StoreDetailActivityTest extends AppTestBase {

    /** Opens the shop by its row on the store tab. */
    public static StoreDetailActivity openShop(String name) throws Exception {
        // openStoreTab waits for the first page of shops and clears earlier intents, so
        // nextStarted here returns the intent of this row's tap.
        clickRow(StoreFragmentTest.openStoreTab().findViewById(R.id.xrv_store), name);
        return Robolectric.buildActivity(StoreDetailActivity.class, nextStarted()).setup().get();
    }

    private static boolean followed(int shopId) {
        // Asks the server rather than the screen; the shop id goes as a string, and a status of 1
        // counts as followed.
        return ApiClient.createService(ShopService.class).isShopCollected(shopId + "").toBlocking().first().getData().getStatus() == 1;
    }

    /** The RecyclerView of the shown page of the shop's tabs. */
    static RecyclerView page(StoreDetailActivity activity, int tab, int list) throws Exception {
        ViewPager pager = activity.findViewById(R.id.vp_store);
        // Switching the tab and idling the looper lets the pager create and lay out that page,
        // whose fragment view is then read through the adapter.
        pager.setCurrentItem(tab);
        shadowOf(Looper.getMainLooper()).idle();
        View page = ((android.support.v4.app.Fragment) pager.getAdapter().instantiateItem(pager, tab)).getView();
        return page.findViewById(list);
    }

    /** The first RecyclerView under view. */
    static RecyclerView findList(View view) {
        // The view itself is checked first, so a RecyclerView root is returned even if it holds
        // other lists.
        if (view instanceof RecyclerView) return (RecyclerView) view;
        if (view instanceof ViewGroup) {
            // Depth-first in child order, so the first list found wins; null comes back when there
            // is no list anywhere under the view.
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                RecyclerView found = findList(((ViewGroup) view).getChildAt(i));
                if (found != null) return found;
            }
        }
        return null;
    }

    @Test
    public void followingTheShopIsKeptOnTheServerAndShownOnTheNextVisit() throws Exception {
        StoreFragmentTest.logIn();
        StoreDetailActivity activity = openShop("Orchard Corner");
        assertTrue(shown(activity.getWindow().getDecorView()).contains("Orchard Corner\n共12件商品\n"));
        // Precondition: the shop starts unfollowed, or the tap below would unfollow it instead.
        assertFalse(followed(1));
        CheckBox follow = activity.findViewById(R.id.cd_collect);
        follow.performClick();
        // The follow request is asynchronous, so the server is polled until it reports the shop
        // followed.
        waitFor(() -> followed(1));

        // A fresh activity has no state of its own, so a ticked box there must come from the
        // server.
        StoreDetailActivity again = openShop("Orchard Corner");
        CheckBox followAgain = again.findViewById(R.id.cd_collect);
        // The tick appears only after the screen's own status request returns.
        waitFor(followAgain::isChecked);
        followAgain.performClick();
        // Tapping again unfollows, and the box is unticked once the server agrees.
        waitFor(() -> !followed(1));
        assertFalse(followAgain.isChecked());
    }

    @Test
    public void aGuestsFollowTickIsUndoneAndAsksToLogIn() throws Exception {
        // No logIn first, so this visit is a guest's.
        StoreDetailActivity activity = openShop("Home Goods Hall");
        nextStarted();
        CheckBox follow = activity.findViewById(R.id.cd_collect);
        follow.performClick();
        // Checked without waiting: the tick is undone at once, before any request.
        assertFalse(follow.isChecked());
        assertEquals(LoginIndexActivity.class.getName(), nextStarted().getComponent().getClassName());
    }

    @Test
    public void tabsShowTheShopsFloorsThatOpenTheirGoodsAndItsGoodsPagedAndNewestFirst() throws Exception {
        StoreDetailActivity activity = openShop("Orchard Corner");
        assertEquals("店铺首页\n全部商品\n新品上架\n", shown(activity.findViewById(R.id.tl_store)));
        RecyclerView floors = page(activity, 0, R.id.xrv_store_home);
        waitFor(() -> shown(floors).contains("Orchard picks"));
        nextStarted();
        // Row 0 of the floors list is the refresh header, so child 1 is the first floor, and
        // findList reaches the image grid inside it.
        RecyclerView floorImages = findList(floors.getChildAt(1));   // the floor's image grid (row 0: refresh header)
        floorImages.getChildAt(0).performClick();
        Intent goods = nextStarted();
        assertEquals(GoodsDetailActivity.class.getName(), goods.getComponent().getClassName());
        // The goods id travels as the string extra "id".
        assertEquals("101", goods.getStringExtra("id"));

        RecyclerView all = page(activity, 1, R.id.xrv_store_goods);
        waitFor(() -> StoreFragmentTest.rows(all) == 10);
        assertTrue(shown(all).contains("Apples 1kg\n"));
        StoreFragmentTest.scrollToEnd(all);
        // Ten rows are the first page; after the scroll the total is 12, so the second page adds
        // 2.
        waitFor(() -> StoreFragmentTest.rows(all) == 12);

        RecyclerView fresh = page(activity, 2, R.id.xrv_store_goods);
        waitFor(() -> StoreFragmentTest.rows(fresh) == 10);
        // The refresh header text comes straight before Garlic, so Garlic is the first goods row
        // of the new-goods tab.
        assertTrue(shown(fresh).contains("下拉刷新\nGarlic\n"));
    }

    @Test
    public void searchFindsTheShopsGoodsOfEachCurrencyAndTheCartOpens() throws Exception {
        StoreDetailActivity activity = openShop("Home Goods Hall");
        nextStarted();
        click(activity.getWindow().getDecorView(), R.id.et_search);
        Intent intent = nextStarted();
        assertEquals(HomeSearchActivity.class.getName(), intent.getComponent().getClassName());
        // Home Goods Hall has id 2 (as on the store tab), and search_goods is 4.
        assertEquals(2, intent.getIntExtra("store_id", 0));
        assertEquals(4, intent.getIntExtra("search_goods", 0));
        click(activity.getWindow().getDecorView(), R.id.ic_shop_card);
        assertEquals(ShoppingCartActivity.class.getName(), nextStarted().getComponent().getClassName());

        // The search screen is built from the very intent the shop's search box started, so it
        // carries the shop's extras.
        HomeSearchActivity search = Robolectric.buildActivity(HomeSearchActivity.class, intent).setup().get();
        ((EditText) search.findViewById(R.id.et_search)).setText("a");
        // With "a" typed, tapping tv_cancel is what starts the search in this test.
        click(search.getWindow().getDecorView(), R.id.tv_cancel);
        ViewPager pager = search.findViewById(R.id.vp_search);
        View coins = ((android.support.v4.app.Fragment) pager.getAdapter().instantiateItem(pager, 0)).getView();
        waitFor(() -> shown(coins.findViewById(R.id.rlv_content)).contains("Frying pan"));
        // Tab 0 holds only coin-priced goods: the frying pan is there and the tea set is not.
        assertFalse(shown(coins).contains("Tea set"));
        pager.setCurrentItem(1);
        shadowOf(Looper.getMainLooper()).idle();
        View beis = ((android.support.v4.app.Fragment) pager.getAdapter().instantiateItem(pager, 1)).getView();
        waitFor(() -> shown(beis.findViewById(R.id.rlv_content)).contains("Tea set"));
        // Tab 1 is the reverse: the tea set shows and the frying pan does not.
        assertFalse(shown(beis).contains("Frying pan"));
    }
}
