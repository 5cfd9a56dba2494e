/*
 * Checks the group order screen end to end against the server. openOrder logs in, opens a group,
 * picks a spec under "pay now" and waits for the default address row. submitAndPay taps pay and
 * types into the password popup that appears, while myOrder, group and coins read the server's
 * side through its state dump and the API client, so each step is checked beyond the screen. The
 * tests cover a wrong then a right balance payment, the block after three wrong passwords, and
 * choosing another address before a short balance goes to Alipay, which answers unpaid.
 */
package com.ixdelio.antmall.ui.home;

import android.app.Application;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.widget.EditText;
import android.widget.PopupWindow;

import apiserver.AccountEndpoints;

import com.google.gson.Gson;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.ixdelio.antmall.AppTestBase;
import com.ixdelio.antmall.R;
import com.ixdelio.antmall.data.entity.AntGroupsEntity;
import com.ixdelio.antmall.data.entity.home.GroupOrderDetailEntity;
import com.ixdelio.antmall.ui.home.order.GroupFillOrderActivity;
import com.ixdelio.antmall.ui.login.LoginActivityTest;
import com.ixdelio.antmall.ui.mine.AddressManageActivity;
import com.ixdelio.antmall.ui.store.order.PaymentResultActivity;
import com.ixdelio.antmall.data.api.MemberApi;
import com.ixdelio.antmall.data.api.OfflineShopApi;
import com.ixdelio.antmall.data.api.client.ApiClient;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import static com.ixdelio.antmall.ui.home.HomeScreens.open;
import static com.ixdelio.antmall.ui.home.HomeScreens.row;
import static com.ixdelio.antmall.ui.home.HomeScreens.shown;
import static com.ixdelio.antmall.ui.home.HomeScreens.started;
import static com.ixdelio.antmall.ui.home.HomeScreens.tap;
import static com.ixdelio.antmall.ui.home.HomeScreens.waitForText;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The group order: default address, goods and total; submitting it joins the group, then the balance (pay password) or Alipay pays. */
public class GroupFillOrderActivityTest extends AppTestBase {
    /** A member with no ant coins and two addresses (its own, no pay password). */
    static final String GROUP_SAVER = "13800000004";

    /** Logs in, opens the group's detail, takes "pay now" with the spec, and waits for the order screen's default address. */
    static GroupFillOrderActivity openOrder(String phone, String group, String goods, String spec, String address) throws Exception {
        // loginWith returns the login screen; waiting on its isFinishing lets the login answer
        // arrive before the group pages load as that member.
        waitFor(LoginActivityTest.loginWith(phone, "123456")::isFinishing);
        GroupPurchaseDetailActivity detail = GroupPurchaseDetailActivityTest.openGroup(group, goods);
        tap(detail.findViewById(R.id.ll_pay_now));
        // The spec dialog must be confirmed before the order screen starts, so open comes after
        // chooseSpec.
        GroupPurchaseDetailActivityTest.chooseSpec(GroupPurchaseDetailActivityTest.specDialog(), spec);
        GroupFillOrderActivity order = open(GroupFillOrderActivity.class).get();
        // The address row arrives from the server after the screen starts; waiting on its text
        // keeps the tests from reading an empty list.
        waitForText(order.findViewById(R.id.xrl_fill_order), address);
        return order;
    }

    static PopupWindow popup() {
        // Robolectric tracks the latest popup window shown in the application, which is how the
        // password popup is reached without a view reference.
        return shadowOf((Application) RuntimeEnvironment.getApplication()).getLatestPopupWindow();
    }

    /** Submits the order and, in the password popup that comes up, types the pay password. */
    static void submitAndPay(GroupFillOrderActivity order, String password) throws Exception {
        // Keeps the popup from a previous try so the wait below ends only on a newly shown one; on
        // a second call it would otherwise type into the old popup at once.
        PopupWindow before = popup();
        tap(order.findViewById(R.id.tv_payment));
        waitFor(() -> popup() != before && popup() != null && popup().isShowing());
        ((EditText) popup().getContentView().findViewById(R.id.piv_password)).setText(password);
    }

    /** The member's grouping order of that group, paid or not, as the server holds it (我的拼团 lists only paid ones). */
    static GroupOrderDetailEntity myOrder(String title) {
        // The uid comes from the logged-in user's info, so this only works after a login.
        int uid = ApiClient.createService(MemberApi.class).getUserInfo(0).toBlocking().first().getData().getUid();
        // Reads the whole server state, because the app's order list holds only paid orders and
        // this helper must also see unpaid ones.
        JsonObject state = AccountEndpoints.state(server);
        for (JsonElement g : state.getAsJsonArray("groupons")) {
            if (!g.getAsJsonObject().get("title").getAsString().equals(title)) continue;
            for (JsonElement e : state.getAsJsonArray("groupon_orders")) {
                JsonObject o = e.getAsJsonObject();
                // An order counts when it is the member's, belongs to the group with that title
                // and has status 1. The ids are compared as JSON elements, so both sides need the
                // same JSON type.
                if (o.get("uid").getAsInt() == uid && o.get("groupon_id").equals(g.getAsJsonObject().get("id")) && o.get("status").getAsInt() == 1) {
                    return new Gson().fromJson(o, GroupOrderDetailEntity.class);
                }
            }
        }
        // Null when the member has no such order, which lets callers assert its absence.
        return null;
    }

    /** The group as the server shows it to the member. */
    static AntGroupsEntity group(int id) {
        // The id goes out as a string: 13 becomes "13".
        return ApiClient.createService(OfflineShopApi.class).getGrouponDetail(id + "").toBlocking().first().getData();
    }

    static double coins() {
        return ApiClient.createService(MemberApi.class).getUserInfo(0).toBlocking().first().getData().getAntbi_balance();
    }

    @Test
    public void theOrderJoinsTheGroupAndTheBalancePaysItAfterTheRightPayPassword() throws Exception {
        // GROUP_BUYER pays with the pay password 123123 for the 8.00 crate, and the order screen
        // starts on the default address 5 Orchard Lane.
        GroupFillOrderActivity order = openOrder(GroupPurchaseActivityTest.GROUP_BUYER, "Apple crate", "Apples 1kg", "Red", "5 Orchard Lane");
        RecyclerView rows = order.findViewById(R.id.xrl_fill_order);
        // Name, the default tag and the phone, then region and street run together as the address
        // row shows them.
        assertTrue(shown(rows).contains("Group Buyer\n默认\n13800000003\nGuangdongShenzhenNanshan5 Orchard Lane"));
        assertTrue(shown(row(rows, "Apples 1kg")).contains("8.00蚁币"));
        assertTrue(shown(row(rows, "Apples 1kg")).contains("Red"));
        assertEquals("实付8.0蚁币", shown(order.findViewById(R.id.tv_payment_money)).trim());
        // Coins and group size are read before paying so the later checks can compare against
        // them.
        double before = coins();
        int members = group(13).getNow_num();

        // A wrong password still submits the order, so the server then holds an unpaid order,
        // checked below.
        submitAndPay(order, "111111");
        waitFor(() -> ShadowToast.showedToast("交易密码错误"));
        GroupOrderDetailEntity joined = myOrder("Apple crate");
        assertEquals(8.0f, joined.getPrice_total(), 0.001);
        assertEquals("Red", joined.getRemark());
        assertEquals(members, group(13).getNow_num());   // an unpaid order is not in the group yet
        assertEquals(0, group(13).getStatus());          // so the group's page still offers "pay now"
        assertNull(GroupPurchaseActivityTest.myOrder(joined.getMpid()));   // nor listed in 我的拼团

        // The second submit reuses the order already created, so the payment result carries the
        // same mpid.
        submitAndPay(order, "123123");
        waitFor(() -> ShadowToast.showedToast("支付成功"));
        Intent result = started(PaymentResultActivity.class);
        assertEquals(1, result.getIntExtra("pay_result", -1));
        assertEquals("蚁币", result.getStringExtra("pay_type"));
        assertEquals(8.0f, result.getFloatExtra("pay_price", 0), 0.001);
        assertEquals(joined.getMpid(), result.getIntExtra("mpid", 0));
        assertTrue(order.isFinishing());
        // The balance drops by exactly the 8.0 total, e.g. 20.0 before gives 12.0 after.
        assertEquals(before - 8, coins(), 0.001);
        assertEquals(1, myOrder("Apple crate").getOrder_status());
        assertEquals(1, GroupPurchaseActivityTest.myOrder(joined.getMpid()).getStatus());   // listed, 正在拼团
        // Only the paid order adds a member and sets the group's status to 1.
        assertEquals(members + 1, group(13).getNow_num());
        assertEquals(1, group(13).getStatus());
    }

    @Test
    public void threeWrongPayPasswordsAndNoMoreTries() throws Exception {
        // A different group from the first test, so its order does not mix with the Apple crate
        // order.
        GroupFillOrderActivity order = openOrder(GroupPurchaseActivityTest.GROUP_BUYER, "Apple box", "Apples 1kg", "Red", "5 Orchard Lane");
        for (int tries = 1; tries <= 3; tries++) {
            // The toast count is taken each round, so each wait needs a new wrong-password toast
            // and not the one from the round before.
            int toasts = ShadowToast.shownToastCount();
            submitAndPay(order, "654321");
            waitFor(() -> ShadowToast.shownToastCount() > toasts && "交易密码错误".equals(ShadowToast.getTextOfLatestToast()));
        }
        // The right password after three failures is refused at once, with no wait, and the screen
        // stays open.
        submitAndPay(order, "123123");
        assertEquals("交易密码错误次数过多，无法再次尝试!", ShadowToast.getTextOfLatestToast());
        assertFalse(order.isFinishing());
        // The order stays unpaid, with order status 0.
        assertEquals(0, myOrder("Apple box").getOrder_status());
    }

    @Test
    public void anotherAddressIsChosenAndAShortBalanceGoesToAlipayWhichAnswersUnpaid() throws Exception {
        // GROUP_SAVER's default address is 6 Orchard Lane, and it has a second one at 9 Harbour
        // Road.
        GroupFillOrderActivity order = openOrder(GROUP_SAVER, "Potato pack", "Potatoes", "500g", "6 Orchard Lane");
        RecyclerView rows = order.findViewById(R.id.xrl_fill_order);
        // The first row of the order list is the address row; tapping it asks for an address by
        // result.
        tap(rows.getChildAt(0));
        ShadowActivity.IntentForResult choose = shadowOf(order).getNextStartedActivityForResult();
        // The address screen is opened with come_order_address 1, and in that mode tapping a row
        // finishes it, as the next lines check.
        assertEquals(1, choose.intent.getIntExtra("come_order_address", 0));
        AddressManageActivity addresses = open(AddressManageActivity.class).get();
        tap(row(addresses.findViewById(R.id.rlv_content), "GuangdongShenzhenNanshan9 Harbour Road"));
        assertTrue(addresses.isFinishing());
        // Robolectric doesn't route results between activities, so the address screen's result is
        // handed to the order screen by hand.
        shadowOf(order).receiveResult(choose.intent, shadowOf(addresses).getResultCode(), shadowOf(addresses).getResultIntent());
        waitForText(rows, "9 Harbour Road");

        tap(order.findViewById(R.id.tv_payment));
        // With no coins the pay tap shows a dialog offering Alipay instead of the password popup;
        // the wait ends only once its Alipay choice exists.
        waitFor(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing()
                && ShadowDialog.getLatestDialog().findViewById(R.id.cb_ali) != null);
        tap(ShadowDialog.getLatestDialog().findViewById(R.id.cb_ali));
        waitFor(() -> ShadowToast.showedToast("支付失败"));                        // the Alipay SDK's answer here
        Intent result = started(PaymentResultActivity.class);
        // pay_result 0 marks the unpaid answer, against 1 in the paid case above.
        assertEquals(0, result.getIntExtra("pay_result", -1));
        GroupOrderDetailEntity joined = myOrder("Potato pack");
        assertEquals(0, joined.getOrder_status());
        // The order is still created, at the Potatoes price of 9.9, and left unpaid.
        assertEquals(9.9f, joined.getPrice_total(), 0.001);
        // Nothing else is started after the payment result screen.
        assertNull(LoginActivityTest.nextStarted());
    }
}
