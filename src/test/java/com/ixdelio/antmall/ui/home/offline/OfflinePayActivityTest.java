/*
 * Drives the offline pay screen against the in-process ApiServer. scanShop logs in a seeded
 * member, scans shop 21's pay code through MainActivity and waits until the shop and the member
 * have loaded. Helpers type an amount, pick a coupon on OfflineCouponActivity and confirm with the
 * pay password in the popup. Outcomes are checked in the UI and in the server's private state,
 * read by reflection: the payer's balance, the line-up queue and the offline orders. The static
 * main keeps the launcher so a test can check its tab after the success page closes.
 */
package com.ixdelio.antmall.ui.home.offline;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.net.Uri;
import android.os.Looper;
import android.support.v7.widget.RecyclerView;
import android.widget.EditText;
import android.widget.PopupWindow;
import android.widget.RadioButton;
import android.widget.TextView;

import apiserver.ApiServer;

import com.acker.simplezxing.activity.CaptureActivity;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.ixdelio.antmall.AppTestBase;
import com.ixdelio.antmall.R;
import com.ixdelio.antmall.data.cache.UserInfoManager;
import com.ixdelio.antmall.ui.MainActivity;
import com.ixdelio.antmall.ui.login.LoginActivityTest;
import com.ixdelio.antmall.ui.mine.password.FindDealPasswordActivity;
import com.ixdelio.antmall.widget.LineUpResultDialog;

import java.lang.reflect.Field;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import static com.ixdelio.antmall.ui.home.offline.OfflineStoreActivityTest.*;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * Paying an offline shop: the shop's QR code scanned on the home tab opens the pay screen; the ant-coin balance pays
 * after the pay password and puts the member in the line-up queue; Alipay/WeChat only get their order info here.
 */
public class OfflinePayActivityTest extends AppTestBase {

    /** The member with a pay password (123123) and 500 ant coins in the seed. */
    static final String PAYER = "13800000008";
    /** A member without pay password, 10 ant coins and a coupon of shop 21 (10 off from 50) in the seed. */
    static final String GUEST = "13800000009";

    /**
     * Set by scanShop; the success page's confirm switches this launcher to the line-up tab.
     */
    public static MainActivity main;

    /** Logs in, scans shop 21's pay code on the home tab (the camera's part played here) and waits for the screen. */
    public static OfflinePayActivity scanShop(String phone) throws Exception {
        // Each seeded member logs in with 123456; the wait ends when the login screen finishes.
        waitFor(LoginActivityTest.loginWith(phone, "123456")::isFinishing);
        shadowOf(app()).grantPermissions(Manifest.permission.CAMERA);
        main = Robolectric.buildActivity(MainActivity.class).setup().get();
        click(main.findViewById(R.id.iv_home_scan));
        Intent camera = shadowOf(main).getNextStartedActivityForResult().intent;
        assertEquals(CaptureActivity.class.getName(), camera.getComponent().getClassName());
        // Same shape as ScannerTest.qr, with the shop's pay url encoded into the pay parameter.
        String code = "http://api.shop.example/qr?code=8&pay=" + Uri.encode("http://api.shop.example/offline/pay?shop_id=21");
        // The key SCAN_RESULT is written out here rather than taken from CaptureActivity.
        shadowOf(main).receiveResult(camera, Activity.RESULT_OK, new Intent().putExtra("SCAN_RESULT", code));
        shadowOf(Looper.getMainLooper()).idle();
        OfflinePayActivity pay = started(OfflinePayActivity.class);
        waitForText(pay, "West Lake Kitchen\n.*分红最高5%");
        // Also waits until UserInfoManager holds the member who just logged in.
        waitFor(() -> phone.equals(UserInfoManager.get().getPhone()));
        return pay;
    }

    public static void type(Activity activity, String money) {
        ((EditText) activity.findViewById(R.id.et_money)).setText(money);
    }

    static String shown(Activity activity, int id) {
        // Reads only that TextView's own text, unlike the hierarchy-wide shown of HomeScreens.
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    /** Coupon row → the coupon screen; picks its row (0: none) and goes back. */
    static void pickCoupon(OfflinePayActivity pay, int row) throws Exception {
        click(pay.findViewById(R.id.ll_coupon));
        OfflineCouponActivity coupons = started(OfflineCouponActivity.class);
        RecyclerView list = coupons.findViewById(R.id.xrl_select_coupon);
        // Waits until the list has the wanted row; row 0 is the no-coupon choice.
        waitFor(() -> rows(list) > row);
        row(list, row).performClick();
        // returnResult hands the coupon screen's result back to the pay screen.
        returnResult(coupons, pay);
    }

    /** Confirm → (pay password status) → the password popup, where the password is typed. */
    public static void payWithPassword(OfflinePayActivity pay, String password) throws Exception {
        // The popup open before the tap is remembered, so the wait below needs a new one, not one
        // left from an earlier try.
        PopupWindow before = shadowOf(app()).getLatestPopupWindow();
        click(pay.findViewById(R.id.btn_confirm));
        // Confirm first asks the server for the pay password status, so the popup appears only
        // after that answer.
        waitFor(() -> shadowOf(app()).getLatestPopupWindow() != before && shadowOf(app()).getLatestPopupWindow() != null);
        ((EditText) shadowOf(app()).getLatestPopupWindow().getContentView().findViewById(R.id.piv_password)).setText(password);
    }

    public static JsonObject state() throws Exception {
        // The server keeps its data in a private JsonObject field named state; reading it by
        // reflection lets tests see balances, queues and orders the app never shows.
        Field state = ApiServer.class.getDeclaredField("state");
        state.setAccessible(true);
        return (JsonObject) state.get(server);
    }

    static JsonObject payer() throws Exception {
        // Looks the payer up by phone among the server's members and fails if there is no such
        // member.
        for (JsonElement m : state().getAsJsonArray("members")) {
            if (m.getAsJsonObject().get("phone").getAsString().equals(PAYER)) return m.getAsJsonObject();
        }
        throw new AssertionError();
    }

    public static JsonArray lineups() throws Exception {
        return state().getAsJsonArray("lineups");
    }

    /** Pays shop 21 by balance, without coupon; returns the success screen. */
    static OfflinePaySuccessActivity paid(String money) throws Exception {
        OfflinePayActivity pay = scanShop(PAYER);
        type(pay, money);
        payWithPassword(pay, "123123");
        // Success is known from the toast 支付成功, after which the success screen has been started.
        waitFor(() -> "支付成功".equals(ShadowToast.getTextOfLatestToast()));
        return started(OfflinePaySuccessActivity.class);
    }

    @Test
    public void aCouponAndTheBalancePayTheShopAndQueueTheMember() throws Exception {
        OfflinePayActivity pay = scanShop(PAYER);
        // PAYER has two usable coupons for shop 21.
        waitFor(() -> "可用2张".equals(shown(pay, R.id.tv_coupon_count)));
        type(pay, "60");
        assertEquals("实付：60.00", shown(pay, R.id.tv_transfer_amount));
        pickCoupon(pay, 1);
        assertEquals("优惠券  抵扣10元", shown(pay, R.id.tv_coupon_price));
        // 60 typed with the 10-off coupon: 60 − 10 = 50 to pay.
        assertEquals("实付：50.00", shown(pay, R.id.tv_transfer_amount));

        double balance = payer().get("antbi_balance").getAsDouble();
        int queued = lineups().size();
        payWithPassword(pay, "123123");
        waitFor(() -> "支付成功".equals(ShadowToast.getTextOfLatestToast()));
        OfflinePaySuccessActivity success = started(OfflinePaySuccessActivity.class);

        // Only the 50 paid leaves the balance, not the 60 typed.
        assertEquals(balance - 50, payer().get("antbi_balance").getAsDouble(), 0.001);
        assertEquals(queued + 1, lineups().size());
        JsonObject lineup = lineups().get(queued).getAsJsonObject();
        assertEquals(success.getIntent().getStringExtra("payResultLineupId"), lineup.get("lineup_id").getAsString());
        assertEquals(50.0, lineup.get("price").getAsDouble(), 0.001);
        // 2.5 = 5% of the 50 paid.
        assertEquals(2.5, lineup.get("antbi").getAsDouble(), 0.001);                 // 5 % of it comes back
        assertEquals("West Lake Kitchen", lineup.getAsJsonObject("item").get("title").getAsString());
        click(pay.findViewById(R.id.ll_coupon));                                  // the coupon is used up
        OfflineCouponActivity coupons = started(OfflineCouponActivity.class);
        waitForText(coupons, "满20使用");
        // The coupon with the 50 threshold was the one spent, so it must no longer be offered.
        assertTrue(!text(coupons).contains("满50使用"));
    }

    @Test
    public void theSuccessPageQueuesTheMemberAndOpensTheLineUpTab() throws Exception {
        OfflinePaySuccessActivity success = paid("20");
        // The result page shows its title, the amount 20 and the payer's name on successive lines.
        waitForText(success, "转账结果\n20\nOffline Payer\n");
        click(success.findViewById(R.id.btn_confirm));
        // Confirm on the success page brings up the line-up result in a LineUpResultDialog.
        waitFor(() -> ShadowDialog.getLatestDialog() instanceof LineUpResultDialog && ShadowDialog.getLatestDialog().isShowing());
        Dialog result = ShadowDialog.getLatestDialog();
        String number = lineups().get(lineups().size() - 1).getAsJsonObject().get("lineup_no").getAsString();
        // The number must be the newest line-up's; the count of people ahead varies, and the 1.00
        // coins are 5% of 20.
        assertTrue(((TextView) result.findViewById(R.id.tv_line_up_data)).getText().toString()
                .matches("排队成功！您的排队号为" + number + "，前面还有\\d+人，分红可返1.00蚁币"));

        click(result.findViewById(R.id.tv_confirm));
        assertTrue(success.isFinishing());
        // Closing the dialog finishes the page and switches the launcher to the line-up tab.
        assertTrue(((RadioButton) main.findViewById(R.id.rb_line_up)).isChecked());
    }

    @Test
    public void aWrongPayPasswordIsRefusedAndAfterThreeNoMoreIsSent() throws Exception {
        OfflinePayActivity pay = scanShop(PAYER);
        type(pay, "10");
        double balance = payer().get("antbi_balance").getAsDouble();
        int queued = lineups().size();
        for (int i = 0; i < 3; i++) {
            // Resetting the toasts makes each wait below see its own refusal, not the previous
            // one.
            ShadowToast.reset();
            payWithPassword(pay, "000000");
            waitFor(() -> "交易密码错误".equals(ShadowToast.getTextOfLatestToast()));
        }
        payWithPassword(pay, "123123");
        // The fourth try, even with the right password, is refused at once without waiting for the
        // server.
        assertEquals("交易密码错误次数过多，无法再次尝试!", ShadowToast.getTextOfLatestToast());
        assertEquals(balance, payer().get("antbi_balance").getAsDouble(), 0.001);
        assertEquals(queued, lineups().size());
        // Nothing paid, nothing queued and no screen started.
        assertNull(shadowOf(app()).getNextStartedActivity());
    }

    @Test
    public void withoutAPayPasswordTheMemberIsSentToSetOne() throws Exception {
        OfflinePayActivity pay = scanShop(GUEST);
        type(pay, "0.01");
        // With no pay password set, confirm opens a dialog asking the member to set one instead of
        // the password popup.
        click(pay.findViewById(R.id.btn_confirm));
        waitFor(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing()
                && visibleText(ShadowDialog.getLatestDialog().getWindow().getDecorView(), new StringBuilder()).toString()
                .contains("您未设置交易密码，请先设置交易密码！"));
        click(ShadowDialog.getLatestDialog().findViewById(R.id.confirm));
        // The dialog's confirm opens FindDealPasswordActivity with pass_type 1.
        assertEquals(1, started(FindDealPasswordActivity.class).getIntent().getIntExtra("pass_type", 0));
    }

    @Test
    public void anEmptyAmountAndAnUnmetCouponAreRefused() throws Exception {
        OfflinePayActivity pay = scanShop(GUEST);
        click(pay.findViewById(R.id.btn_confirm));
        // With the amount empty, confirm refuses at once with a toast.
        assertEquals("请先输入转账金额！", ShadowToast.getTextOfLatestToast());
        type(pay, "30");
        pickCoupon(pay, 1);                                                              // 10 off from 50
        // 30 with the coupon shows 30 − 10 = 20, though 30 is below the coupon's 50 threshold.
        assertEquals("实付：20.00", shown(pay, R.id.tv_transfer_amount));
        click(pay.findViewById(R.id.btn_confirm));
        // The unmet threshold is caught only when confirming.
        assertEquals("不满足优惠券使用条件", ShadowToast.getTextOfLatestToast());
        pickCoupon(pay, 0);                                                              // none after all
        assertEquals("优惠券  抵扣0元", shown(pay, R.id.tv_coupon_price));
        // Row 0 clears the coupon, so the typed 30 is due again.
        assertEquals("实付：30.00", shown(pay, R.id.tv_transfer_amount));
    }

    @Test
    public void aShortBalanceGoesToAlipayOrWechatWhichOnlyGetTheirOrderHere() throws Exception {
        OfflinePayActivity pay = scanShop(GUEST);
        // 99999 exceeds GUEST's 10 coins, so confirm offers a choice of channel in a dialog.
        type(pay, "99999");
        JsonArray orders = state().getAsJsonArray("offline_orders");
        int made = orders.size();
        for (int choice : new int[]{R.id.cb_ali, R.id.cb_wechat}) {
            click(pay.findViewById(R.id.btn_confirm));
            click(ShadowDialog.getLatestDialog().findViewById(choice));
            // Each choice creates one order on the server: one after the first choice, two after
            // the second.
            waitFor(() -> orders.size() == made + (choice == R.id.cb_ali ? 1 : 2));
        }
        assertEquals("alipay", orders.get(made).getAsJsonObject().get("channel").getAsString());
        assertEquals("wechat", orders.get(made + 1).getAsJsonObject().get("channel").getAsString());
        assertEquals(99999.0, orders.get(made + 1).getAsJsonObject().get("price").getAsDouble(), 0.001);
        // The failure toast comes last, and no success screen follows.
        waitFor(() -> "支付失败".equals(ShadowToast.getTextOfLatestToast()));              // Alipay's answer
        assertNull(shadowOf(app()).getNextStartedActivity());
    }
}
