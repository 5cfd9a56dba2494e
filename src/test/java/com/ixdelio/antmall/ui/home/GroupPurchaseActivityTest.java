/*
 * Walks the group-buy screen from the home banner and checks its three tabs: two group lists told
 * apart by a type argument, and the member's own group orders. tab selects a tab by its resource
 * title and finds the list inside the fragment that matches it. The lists page until a no-more
 * footer shows. myOrders, myOrderList and myOrder ask the server directly, so cancelling and
 * deleting are checked beyond the rows, along with the join count that a cancel lowers.
 */
package com.ixdelio.antmall.ui.home;

import android.os.Looper;
import android.support.v4.app.Fragment;
import android.view.View;

import com.ixdelio.antmall.AppTestBase;
import com.ixdelio.antmall.R;
import com.ixdelio.antmall.data.api.OfflineShopApi;
import com.ixdelio.antmall.data.api.client.ApiClient;
import com.ixdelio.antmall.data.entity.AntGroupsEntity;
import com.ixdelio.antmall.data.entity.home.GroupOrderDetailEntity;
import com.ixdelio.antmall.ui.login.LoginActivityTest;
import com.ixdelio.antmall.widget.ConfirmDialog;
import com.jcodecraeer.xrecyclerview.XRecyclerView;

import android.content.Intent;

import java.util.List;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import static com.ixdelio.antmall.ui.home.HomeScreens.findRow;
import static com.ixdelio.antmall.ui.home.HomeScreens.row;
import static com.ixdelio.antmall.ui.home.HomeScreens.open;
import static com.ixdelio.antmall.ui.home.HomeScreens.rows;
import static com.ixdelio.antmall.ui.home.HomeScreens.scrollToEnd;
import static com.ixdelio.antmall.ui.home.HomeScreens.shown;
import static com.ixdelio.antmall.ui.home.HomeScreens.started;
import static com.ixdelio.antmall.ui.home.HomeScreens.tap;
import static com.ixdelio.antmall.ui.home.HomeScreens.tapText;
import static com.ixdelio.antmall.ui.home.HomeScreens.waitForText;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Group buys: the coin and bei groups by type, page by page, and the member's own group orders (cancel, delete). */
public class GroupPurchaseActivityTest extends AppTestBase {
    /** The seeded member with group orders of its own. */
    static final String GROUP_BUYER = "13800000003";

    /** The group-buy screen as a person reaches it: the home tab's group banner. */
    static GroupPurchaseActivity openGroups() throws Exception {
        // Index 0 of the home banners leads to the group-buy screen, as HomeFragmentTest also
        // checks.
        XRecyclerView home = HomeFragmentTest.homeList();
        HomeFragmentTest.tapBanner(HomeFragmentTest.row(home, 0), 0);
        return open(GroupPurchaseActivity.class).get();
    }

    /** The list of the tab at that index, after tapping the tab. */
    static XRecyclerView tab(GroupPurchaseActivity activity, int index) {
        // Titles come from the same resource array the tab bar shows, so index 0 is the coin tab,
        // 1 the bei tab and 2 the member's orders.
        String title = activity.getResources().getStringArray(R.array.group_purchase_titles)[index];
        tapText(activity.findViewById(R.id.tl_group), title);
        for (Fragment f : activity.getSupportFragmentManager().getFragments()) {
            boolean mine = f instanceof MineGroupOrderFragment;
            // Fragments without a view yet are skipped. The order fragment is told apart by its
            // class, and the two group lists by their type argument, which equals the tab index.
            if (f.getView() != null && (index == 2 ? mine : !mine && f.getArguments().getInt("type") == index)) {
                return f.getView().findViewById(index == 2 ? R.id.xrl_order_type : R.id.xrl_group_purchase);
            }
        }
        // Reached when no shown fragment matches, e.g. when the tab did not switch.
        throw new AssertionError("no tab " + index);
    }

    @Test
    public void coinAndBeiGroupsListByTypePageByPageAndJoinOpensTheGroup() throws Exception {
        GroupPurchaseActivity activity = openGroups();
        assertEquals("蚁币团\n蚁贝团\n我的拼团\n", shown(activity.findViewById(R.id.tl_group)));
        XRecyclerView coin = tab(activity, 0);
        // The first page has ten rows; scrolling to the end loads the next page, which brings the
        // coin list to thirteen.
        waitFor(() -> rows(coin) == 10);
        assertTrue(shown(row(coin, "Pan party")).startsWith("Pan party\n9.90蚁币\n5人团\n已参团1人\n截止：2099-12-31 23:59:59\n去参团"));
        scrollToEnd(coin);
        waitFor(() -> rows(coin) == 13);
        // row fails when no row holds the text, so this checks that the second page holds this
        // group.
        row(coin, "Cucumber crowd");
        scrollToEnd(coin);
        // A further scroll finds no more, and the footer says so.
        waitForText(coin, "没有更多了");

        XRecyclerView bei = tab(activity, 1);
        row(bei, "Tea set trio");
        // The bei tab holds a single group.
        assertEquals(1, rows(bei));
        assertTrue(shown(bei).contains("20.00蚁贝\n3人团"));

        tap(row(coin, "Pan party").findViewById(R.id.bt_join));
        Intent detail = started(GroupPurchaseDetailActivity.class);
        // The group id goes as a string extra, and group_join is false; the default of true keeps
        // the check from passing on a missing extra.
        assertEquals("2", detail.getStringExtra("group_id"));
        assertFalse(detail.getBooleanExtra("group_join", true));
    }

    /** The group buyer's orders as the server holds them. */
    static int myOrders() {
        // Returns the total_pages field of a 100-wide first page, which the next test compares
        // with the row count of the member's orders.
        return ApiClient.createService(OfflineShopApi.class).getMyGroupons(0, 100).toBlocking().first().getData().getTotal_pages();
    }

    /** The member's group orders as the server holds them. */
    static List<GroupOrderDetailEntity> myOrderList() {
        return ApiClient.createService(OfflineShopApi.class).getMyGroupons(0, 100).toBlocking().first().getData().getList();
    }

    /**
     * A linear search of the first 100 orders; null when the mpid isn't there, as after a delete.
     */
    static GroupOrderDetailEntity myOrder(int mpid) {
        for (GroupOrderDetailEntity o : myOrderList()) {
            if (o.getMpid() == mpid) return o;
        }
        return null;
    }

    @Test
    public void myGroupOrdersPageAndCancellingOneLeavesTheGroup() throws Exception {
        waitFor(LoginActivityTest.loginWith(GROUP_BUYER, "123456")::isFinishing);
        // Read before the screen opens, so the paging waits know how many rows to expect.
        int total = myOrders();
        GroupPurchaseActivity activity = openGroups();
        XRecyclerView coin = tab(activity, 0);
        // The apples group's join count on the server is the baseline for the cancel check below.
        AntGroupsEntity apples = (AntGroupsEntity) ApiClient.createService(OfflineShopApi.class).getGrouponDetail("1").toBlocking().first().getData();
        assertTrue(shown(row(coin, "Apples together")).contains("已参团" + apples.getNow_num() + "人\n截止：2099-12-31 23:59:59\n已参团"));

        XRecyclerView mine = tab(activity, 2);
        // The first page shows at most ten: with 13 orders it shows 10, then 13 after the scroll;
        // with 7 the first page already holds them all.
        waitFor(() -> rows(mine) == Math.min(10, total));
        scrollToEnd(mine);
        waitFor(() -> rows(mine) == total);
        scrollToEnd(mine);
        waitForText(mine, "没有更多了");

        View grouping = row(mine, "订单编号：G000011");
        assertTrue(shown(grouping).contains("正在拼团\n取消拼团"));
        // On the grouping row this view holds the cancel action, as the text checked above shows.
        tap(grouping.findViewById(R.id.tv_check_logistic));
        waitFor(() -> shown(grouping).contains("已取消拼团"));
        // Order 5011 is the G000011 row, and after the cancel the server holds it with status 2.
        assertEquals(2, myOrder(5011).getStatus());
        // Cancelling lowers the group's count by one, both on the coin tab and on the server, and
        // the row offers joining again.
        assertTrue(shown(row(tab(activity, 0), "Apples together")).contains("已参团" + (apples.getNow_num() - 1) + "人\n截止：2099-12-31 23:59:59\n去参团"));
        assertEquals(apples.getNow_num() - 1, ApiClient.createService(OfflineShopApi.class).getGrouponDetail("1").toBlocking().first().getData().getNow_num());
    }

    @Test
    public void aGroupingOrderCantBeDeletedAFinishedOneCanAfterConfirming() throws Exception {
        waitFor(LoginActivityTest.loginWith(GROUP_BUYER, "123456")::isFinishing);
        GroupPurchaseActivity activity = openGroups();
        XRecyclerView mine = tab(activity, 2);
        // Deleting a grouping order is refused with a toast, before any dialog.
        tap(row(mine, "订单编号：G000002").findViewById(R.id.iv_delete));
        assertEquals("正在拼团中的订单无法直接删除！", ShadowToast.getTextOfLatestToast());

        View finished = row(mine, "订单编号：G000001");
        assertTrue(shown(finished).contains("拼团成功\n查看物流"));
        tap(finished.findViewById(R.id.iv_delete));
        // A finished order asks for confirmation, and the row goes only after the confirm button.
        ConfirmDialog confirm = (ConfirmDialog) ShadowDialog.getLatestDialog();
        tap(confirm.findViewById(R.id.confirm));
        waitFor(() -> findRow(mine, "订单编号：G000001") == null);
        assertNull(myOrder(5001));
        // Only 5001 is removed; 5002 still exists with status 1.
        assertTrue(myOrder(5002) != null && myOrder(5002).getStatus() == 1);
        // Runs any main-thread work the delete left queued before the test ends.
        shadowOf(Looper.getMainLooper()).idle();
    }
}
