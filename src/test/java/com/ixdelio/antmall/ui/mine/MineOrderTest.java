/*
 * Tests the my-orders screen, opened from the mine tab by a seeded member who has orders 101 to
 * 112. The tests cover paging and refresh on the all tab, then paying, cancelling and deleting
 * unpaid orders. They also cover tracking and receipt confirmation, which leads into the line-up,
 * per-goods comments with a picture, and token renewal when a comment is sent. openOrders logs in
 * and stores the launcher in a static field, which is later used to check the line-up tab. tab
 * switches the pager and waits for that list's first page, and order finds a row by its order
 * number. serverOrder reads the server's own state, so effects are checked there as well as on
 * screen. confirm accepts the dialog the last tap opened.
 */
package com.ixdelio.antmall.ui.mine;

import android.app.Dialog;
import android.content.Intent;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.RadioButton;
import android.widget.TextView;

import apiserver.AccountEndpoints;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.ixdelio.antmall.AppTestBase;
import com.ixdelio.antmall.R;
import com.ixdelio.antmall.data.cache.UserManager;
import com.ixdelio.antmall.ui.MainActivity;
import com.ixdelio.antmall.ui.base.TabPagerAdapter;
import com.ixdelio.antmall.ui.mine.order.LogisticTrackActivity;
import com.ixdelio.antmall.ui.mine.order.MineOrderActivity;
import com.ixdelio.antmall.ui.mine.order.OrderItemCommentActivity;
import com.ixdelio.antmall.ui.store.order.CashierActivity;
import com.ixdelio.antmall.widget.ConfirmDialog;
import com.ixdelio.antmall.widget.LineUpResultDialog;
import com.jcodecraeer.xrecyclerview.XRecyclerView;

import java.util.concurrent.TimeUnit;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;

import static com.ixdelio.antmall.ui.mine.MineScreens.*;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

/** My orders from the mine tab: tabs by status with paging; cancel, pay, delete, tracking, receipt into the line-up, comments. */
public class MineOrderTest extends AppTestBase {
    private static final String KEEPER = "13713000007";   // seeded "Order Keeper": orders 101-112 in every state

    /** The launcher the order screen was opened from. */
    private static MainActivity main;

    /**
     * Must run before any test reads main, because it sets main to the launcher for this test.
     */
    private static MineOrderActivity openOrders() throws Exception {
        login(KEEPER);
        main = mineTab("Order Keeper");
        clickText(main, main.getString(R.string.my_order));
        return follow(MineOrderActivity.class);
    }

    /** The order list of the tab (0 all, 1 to pay, 2 to ship, 3 to receive, 4 to comment), once its first page came. */
    private static XRecyclerView tab(MineOrderActivity orders, int index) throws Exception {
        ViewPager pager = orders.findViewById(R.id.vp_group);
        pager.setCurrentItem(index);
        // Idling the main looper lets the pager create the fragment's view before getView is
        // called on it.
        shadowOf();
        XRecyclerView list = ((TabPagerAdapter) pager.getAdapter()).getItem(index).getView().findViewById(R.id.xrl_order_type);
        MineJobs.settle();
        return list;
    }

    /**
     * Runs every task pending on the main looper. Robolectric's shadowOf is written out in full
     * here because this helper uses the same name.
     */
    private static void shadowOf() {
        org.robolectric.Shadows.shadowOf(android.os.Looper.getMainLooper()).idle();
    }

    /** The row of the order, scrolled into view. */
    private static View order(XRecyclerView list, int mpid) {
        // For example, mpid 101 is padded to "0101" and gives "订单编号：P20260300101", the same form
        // the tracking page shows for 103.
        String number = "订单编号：P2026030" + String.format("%04d", mpid);
        for (int i = 0; i < list.getAdapter().getItemCount(); i++) {
            // A RecyclerView only holds children for rows on screen, so each position is scrolled
            // to and laid out before its children are searched. The loop runs over every adapter
            // position, including the header and footer.
            list.scrollToPosition(i);
            shadowOf();
            for (int c = 0; c < list.getChildCount(); c++) {
                if (findText(list.getChildAt(c), number) != null) return list.getChildAt(c);
            }
        }
        throw new AssertionError("no order " + mpid + " in the list");
    }

    private static JsonObject serverOrder(int mpid) {
        // Reads the order straight from the test server's in-memory state rather than from the
        // screen.
        for (JsonElement e : AccountEndpoints.state(server).getAsJsonArray("orders")) {
            if (e.getAsJsonObject().get("mpid").getAsInt() == mpid) return e.getAsJsonObject();
        }
        throw new AssertionError("no order " + mpid);
    }

    private static String shown(View view, int id) {
        return ((TextView) view.findViewById(id)).getText().toString();
    }

    /** Confirms the dialog the last tap opened. */
    private static void confirm() {
        Dialog dialog = ShadowDialog.getLatestDialog();
        // A missing or closed confirmation dialog fails the test here, before anything is tapped.
        assertTrue(dialog instanceof ConfirmDialog && dialog.isShowing());
        tap(dialog.findViewById(R.id.confirm));
    }

    @Test
    public void allOrdersArePagedAndARefreshShowsNoneTwiceThenUnpaidOnesAreCancelledPaidAndDeleted() throws Exception {
        MineOrderActivity orders = openOrders();
        XRecyclerView all = tab(orders, 0);
        RecyclerView.Adapter rows = all.getAdapter();
        // The first page holds 10 orders; the other two items are the refresh header and the
        // footer.
        assertEquals(10 + 2, rows.getItemCount());   // a page, the refresh header and the footer
        InvitationActivityTest.scrollToEnd(all);
        // Scrolling to the end loads the second page, which brings the total to all 12 orders.
        waitFor(() -> rows.getItemCount() == 12 + 2);
        assertEquals("没有更多了", InvitationActivityTest.footer(all));
        all.setRefreshing(true);   // pull to refresh
        MineJobs.settle();
        // After a refresh the list holds the first page again, not that page appended to the 24
        // items already shown.
        assertEquals(10 + 2, rows.getItemCount());

        XRecyclerView toPay = tab(orders, 1);
        // Two unpaid orders, 101 and 102.
        assertEquals(2 + 2, toPay.getAdapter().getItemCount());
        tap(order(toPay, 102).findViewById(R.id.tv_recieving));   // 付款
        Intent cashier = nextStarted();
        assertEquals(CashierActivity.class.getName(), cashier.getComponent().getClassName());
        // The cashier receives the order id under "mid" and its total, 89, under "total_price".
        assertEquals(102, cashier.getIntExtra("mid", 0));
        assertEquals(89f, cashier.getFloatExtra("total_price", 0), 0.001);

        View unpaid = order(toPay, 101);
        // On an unpaid row, the logistics button shows the cancel-order text instead.
        assertEquals(orders.getString(R.string.cancel_order), shown(unpaid, R.id.tv_check_logistic));
        tap(unpaid.findViewById(R.id.tv_check_logistic));
        // The test waits for the server to record status 0 and for the list to reload, then finds
        // the row again because its view may have been rebound.
        waitFor(() -> serverOrder(101).get("status").getAsInt() == 0);
        MineJobs.settle();
        View cancelled = order(toPay, 101);
        assertEquals("已取消", shown(cancelled, R.id.tv_order_state));
        tap(cancelled.findViewById(R.id.tv_delete));
        confirm();
        waitFor(() -> serverOrder(101).get("del_flag").getAsInt() == 1);
        MineJobs.settle();
        // The cancelled order stays in this tab until it is deleted; afterwards only order 102 is
        // left, plus the header and footer.
        assertEquals(1 + 2, toPay.getAdapter().getItemCount());
    }

    @Test
    public void shippedOrderShowsItsTrackingAndAConfirmedReceiptJoinsTheLineUp() throws Exception {
        MineOrderActivity orders = openOrders();
        XRecyclerView toReceive = tab(orders, 3);
        tap(order(toReceive, 103).findViewById(R.id.tv_check_logistic));
        LogisticTrackActivity tracking = follow(LogisticTrackActivity.class);
        waitForText(tracking, "订单编号：P20260300103");
        assertTrue(text(tracking).contains("快递单号：SF2000000103"));
        assertTrue(text(tracking).contains(tracking.getString(R.string.shop_had_delivery)));

        tap(order(toReceive, 103).findViewById(R.id.tv_recieving));   // 确认收货
        confirm();
        // Confirming the receipt opens the line-up result dialog, and the server moves order 103
        // to status 4.
        waitFor(() -> ShadowDialog.getLatestDialog() instanceof LineUpResultDialog && ShadowDialog.getLatestDialog().isShowing());
        assertEquals(4, serverOrder(103).get("status").getAsInt());
        Dialog lineUp = ShadowDialog.getLatestDialog();
        assertTrue(((TextView) lineUp.findViewById(R.id.tv_line_up_data)).getText().toString().startsWith("排队成功！"));
        // The same row button now offers a comment.
        assertEquals(orders.getString(R.string.comment), shown(order(toReceive, 103), R.id.tv_recieving));
        tap(lineUp.findViewById(R.id.tv_confirm));
        // Confirming the line-up dialog closes the order screen and checks the line-up tab in the
        // launcher saved by openOrders.
        assertTrue(orders.isFinishing());
        assertTrue(((RadioButton) main.findViewById(R.id.rb_line_up)).isChecked());
    }

    @Test
    public void receivedOrderIsCommentedPerGoodsWithAPictureAndEmptyTextIsRefused() throws Exception {
        MineOrderActivity orders = openOrders();
        XRecyclerView toComment = tab(orders, 4);
        tap(order(toComment, 105).findViewById(R.id.tv_recieving));   // 评价
        OrderItemCommentActivity comment = follow(OrderItemCommentActivity.class);
        RecyclerView goods = comment.findViewById(R.id.rv_goods);
        // Order 105 has two goods, so both rows are laid out as children 0 and 1.
        assertEquals(2, goods.getAdapter().getItemCount());
        View leeks = goods.getChildAt(0), peppers = goods.getChildAt(1);
        assertEquals("Leeks", shown(leeks, R.id.tv_goods_name));
        ((TextView) leeks.findViewById(R.id.edt_comment_content)).setText("Long and fresh");
        // With only the first goods filled in, sending is refused and the toast appears.
        tap(comment, R.id.tv_comment);
        waitForToast("请先输入评价内容");

        ((TextView) peppers.findViewById(R.id.edt_comment_content)).setText("Sweet peppers");
        MineJobs.addPhotos(comment, leeks.findViewById(R.id.rlv_comment_pic), 1);
        // Counting the comments first lets the new ones be found by index, since they are appended
        // after the existing ones.
        int before = AccountEndpoints.state(server).getAsJsonArray("comments").size();
        tap(comment, R.id.tv_comment);
        waitForToast("感谢您的评价");
        assertTrue(comment.isFinishing());
        assertEquals(5, serverOrder(105).get("status").getAsInt());
        JsonArray made = AccountEndpoints.state(server).getAsJsonArray("comments");
        assertEquals(before + 2, made.size());
        // The comments are stored in goods order: item 126 with its text and one picture, then the
        // peppers with no picture.
        JsonObject first = made.get(before).getAsJsonObject(), second = made.get(before + 1).getAsJsonObject();
        assertEquals(126, first.get("item_id").getAsInt());
        assertEquals("Long and fresh", first.get("content").getAsString());
        assertEquals(1, first.getAsJsonArray("imgs").size());
        assertEquals("Sweet peppers", second.get("content").getAsString());
        assertEquals(0, second.getAsJsonArray("imgs").size());
        // Once commented, the order's row hides the button, so it cannot be commented twice.
        assertFalse(order(toComment, 105).findViewById(R.id.tv_recieving).isShown());   // commented: no second comment
    }

    @Test
    public void anExpiredTokenIsRenewedOffTheMainThreadWhenACommentIsSent() throws Exception {
        MineOrderActivity orders = openOrders();
        tap(order(tab(orders, 4), 106).findViewById(R.id.tv_recieving));
        OrderItemCommentActivity comment = follow(OrderItemCommentActivity.class);
        RecyclerView goods = comment.findViewById(R.id.rv_goods);
        for (int i = 0; i < goods.getChildCount(); i++) {
            ((TextView) goods.getChildAt(i).findViewById(R.id.edt_comment_content)).setText("Fine");
        }
        // An end time in the past makes the stored login count as expired, so sending must renew
        // the token first.
        UserManager.get().setEnd_time("2000-01-01 00:00:00");
        long start = System.nanoTime();
        // While this thread holds the server's lock, the renewal cannot be answered. If the click
        // waited for that answer on the main thread, it could not return while the lock is held;
        // the 5-second check detects this.
        synchronized (server) {   // a slow server: the login answers only after the tap has returned
            comment.findViewById(R.id.tv_comment).performClick();
        }
        assertTrue(System.nanoTime() - start < TimeUnit.SECONDS.toNanos(5));
        waitForToast("感谢您的评价");
        assertEquals(5, serverOrder(106).get("status").getAsInt());
    }
}
