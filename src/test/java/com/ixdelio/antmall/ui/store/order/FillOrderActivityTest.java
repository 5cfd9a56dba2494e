/*
 * Checks order confirmation in FillOrderActivity and payment, against the server. Orders start
 * from buy now or from cart lines; buyNow and orderFromCart reach the screen as a person would,
 * and open waits for the address and balances. Each screen they open is registered in the static
 * opened list, which the @After method tears down and clears. Results are checked through server
 * queries (me, orders, order) and the started result intent. Further tests cover coupons, another
 * address, the real-name dialog, the lock after three wrong passwords, Alipay and WeChat for a
 * short balance, a missing pay password and too little ant-bei.
 */
package com.ixdelio.antmall.ui.store.order;

import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.os.Looper;
import android.support.v7.widget.RecyclerView;
import android.view.KeyEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.ixdelio.antmall.AppTestBase;
import com.ixdelio.antmall.R;
import com.ixdelio.antmall.data.api.MemberApi;
import com.ixdelio.antmall.data.api.ShopService;
import com.ixdelio.antmall.data.api.client.ApiClient;
import com.ixdelio.antmall.data.entity.UserInfoEntity;
import com.ixdelio.antmall.data.entity.mine.AddressEntity;
import com.ixdelio.antmall.data.entity.order.OrderDetailEntity;
import com.ixdelio.antmall.ui.category.ShoppingCartActivity;
import com.ixdelio.antmall.ui.category.ShoppingCartActivityTest;
import com.ixdelio.antmall.ui.login.LoginActivityTest;
import com.ixdelio.antmall.ui.mine.AddressManageActivity;
import com.ixdelio.antmall.ui.mine.password.FindDealPasswordActivity;
import com.ixdelio.antmall.ui.store.GoodsDetailActivity;
import com.ixdelio.antmall.ui.store.GoodsDetailActivityTest;
import com.ixdelio.antmall.ui.store.StoreDetailActivity;
import com.ixdelio.antmall.ui.store.StoreDetailActivityTest;
import com.ixdelio.antmall.ui.store.StoreFragmentTest;
import com.ixdelio.antmall.widget.ChangePayDialog;
import com.ixdelio.antmall.widget.ConfirmDialog;
import com.ixdelio.antmall.widget.IdCardDialog;
import com.ixdelio.antmall.wxapi.WXEntryActivityTest;
import com.ixdelio.antmall.wxapi.WXPayEntryActivity;
import com.tencent.mm.opensdk.modelpay.PayResp;

import java.util.ArrayList;
import java.util.List;

import org.junit.After;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import static com.ixdelio.antmall.ui.category.CategoryFragmentTest.click;
import static com.ixdelio.antmall.ui.category.CategoryFragmentTest.findText;
import static com.ixdelio.antmall.ui.category.CategoryFragmentTest.nextStarted;
import static com.ixdelio.antmall.ui.category.CategoryFragmentTest.shown;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Confirming an order (from "buy now" on the goods page) and paying it from the balance with the pay password. */
@Config(qualifiers = "w360dp-h2000dp")   // tall enough that every row is laid out
public class FillOrderActivityTest extends AppTestBase {

    /**
     * Static, so the static helpers can register screens, and cleared after each test so screens
     * do not pile up across tests.
     */
    private static final List<ActivityController<FillOrderActivity>> opened = new ArrayList<>();

    /** Opens the order screen the intent names; closed after the test, as the person leaves it (it listens to global totals). */
    static FillOrderActivity open(Intent intent) throws Exception {
        // setup() runs the activity up to resumed; the controller is kept so the activity can be
        // destroyed later.
        ActivityController<FillOrderActivity> controller = Robolectric.buildActivity(FillOrderActivity.class, intent).setup();
        opened.add(controller);
        // the default address and the balances checked before paying (a tap before asks to try again)
        waitFor(() -> findText(controller.get().findViewById(R.id.xrl_fill_order), "默认") != null
                && GoodsDetailActivityTest.field(controller.get(), "userInfo") != null);
        // The screen is returned only once both checks hold, so a pay tap in a test is never too
        // early.
        return controller.get();
    }

    @After
    public void closeOrderScreens() {
        // Pause, stop, destroy follow the lifecycle order, so each screen leaves as it would when
        // the person exits.
        for (ActivityController<FillOrderActivity> controller : opened) controller.pause().stop().destroy();
        opened.clear();
    }

    /** "Buy now" on the goods page with that spec and count, and the order screen it opens, once its address is in. */
    static FillOrderActivity buyNow(String shop, String goods, String spec, int count) throws Exception {
        GoodsDetailActivity detail = GoodsDetailActivityTest.openGoods(shop, goods);
        // Clears the goods page's own launch intent, so nextStarted below reads the order screen's
        // intent.
        nextStarted();
        click(detail.getWindow().getDecorView(), R.id.tv_pay_now);
        GoodsDetailActivityTest.chooseSpec(spec, count);
        return open(nextStarted());
    }

    static String payMoney(FillOrderActivity activity) {
        // The pay total, e.g. "实付25.00蚁币".
        return ((TextView) activity.findViewById(R.id.tv_payment_money)).getText().toString();
    }

    /** Types the pay password into the shown password popup. */
    public static void enterPayPassword(String password) throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        // The popup opens asynchronously after the pay tap, so the test polls until the latest one
        // is showing.
        waitFor(() -> shadowOf(app).getLatestPopupWindow() != null && shadowOf(app).getLatestPopupWindow().isShowing());
        PopupWindow popup = shadowOf(app).getLatestPopupWindow();
        ((EditText) popup.getContentView().findViewById(R.id.piv_password)).setText(password);
    }

    public static UserInfoEntity me() {
        // Reads the logged-in member's info, balances included, from the server.
        return ApiClient.createService(MemberApi.class).getUserInfo(0).toBlocking().first().getData();
    }

    /** The member's orders on the server, newest first. */
    static List<OrderDetailEntity> orders(int status) {
        // The tests use status 1 for unpaid orders; a page size of 1000 fetches them all at once.
        return ApiClient.createService(MemberApi.class).getOrders("", 0, 1000, status).toBlocking().first().getData().getList();
    }

    public static OrderDetailEntity order(int mpid) {
        // The order id from the result intent goes to the server as a string.
        return ApiClient.createService(ShopService.class).getOrderDetail(mpid + "").toBlocking().first().getData();
    }

    @Test
    public void buyNowMakesOneOrderAndTheBalancePaysItWithThePayPassword() throws Exception {
        StoreFragmentTest.logIn();
        FillOrderActivity activity = buyNow("Orchard Corner", "Apples 1kg", "Red", 2);
        String rows = shown(activity.findViewById(R.id.xrl_fill_order));
        assertTrue(rows, rows.contains("Shop Tester\n默认\n13800000020\nGuangdongShenzhenNanshan20 Harbour Road"));
        // 12.50 × 2 = 25.00 for the goods, with no postage, so 25.00 is due.
        assertTrue(rows, rows.contains("Apples 1kg\nRed\n12.50蚁币\nx2\n返1.00蚁币\n商品合计\n25.00\n运费\n0.00"));
        assertEquals("实付25.00蚁币", payMoney(activity));
        UserInfoEntity before = me();
        // Unpaid count taken before paying; paying must leave it unchanged.
        int unpaid = orders(1).size();

        click(activity.getWindow().getDecorView(), R.id.tv_payment);
        enterPayPassword("666666");
        waitFor(() -> ShadowToast.showedToast("支付成功"));
        Intent result = nextStarted();
        assertEquals(PaymentResultActivity.class.getName(), result.getComponent().getClassName());
        // pay_result 1 marks success, with the paid price of 25.
        assertEquals(1, result.getIntExtra("pay_result", 0));
        assertEquals(25f, result.getFloatExtra("pay_price", 0), 0.001f);
        OrderDetailEntity order = order(result.getIntExtra("mpid", 0));
        // Status 2 follows payment, where unpaid orders have status 1.
        assertEquals(2, order.getStatus());
        assertEquals(25f, order.getPrice_total_antbi(), 0.001f);
        assertEquals(2, order.getBill().get(0).getNum());
        // The new order is already paid, so the unpaid count is what it was.
        assertEquals(unpaid, orders(1).size());
        // The coin balance dropped by exactly 25.
        assertEquals(before.getAntbi_balance() - 25, me().getAntbi_balance(), 0.001);
        // The order screen closes after a successful payment.
        assertTrue(activity.isFinishing());
    }

    /** The row of the RecyclerView under root that shows text. */
    static View row(View root, String text) {
        View row = findText(root, text);
        while (row != null && !(row.getParent() instanceof RecyclerView)) row = (View) row.getParent();
        return row;
    }

    /** Checks the cart lines showing these texts on the cart screen (opened from a shop) and orders them. */
    static FillOrderActivity orderFromCart(String... texts) throws Exception {
        StoreDetailActivity shop = StoreDetailActivityTest.openShop("Orchard Corner");
        // Drops the shop screen's launch intent, so the cart's intent is read next.
        nextStarted();
        click(shop.getWindow().getDecorView(), R.id.ic_shop_card);
        ShoppingCartActivity cart = Robolectric.buildActivity(ShoppingCartActivity.class, nextStarted()).setup().get();
        View lines = cart.findViewById(R.id.xrl_shopping_cart);
        for (String text : texts) {
            // Cart lines load asynchronously, so each row is waited for before its box is ticked.
            waitFor(() -> row(lines, text) != null);
            click(row(lines, text), R.id.cb_check);
        }
        click(cart.getWindow().getDecorView(), R.id.tv_ordering);
        return open(nextStarted());
    }

    @Test
    public void cartLinesWithACouponAndAnotherAddressBecomeOneOrderAndLeaveTheCart() throws Exception {
        StoreFragmentTest.logIn();
        // Both cart lines are put on the server first, so the cart screen loads them.
        ShoppingCartActivityTest.addToCart(121, 1211, 3);
        ShoppingCartActivityTest.addToCart(101, 1001, 1);
        FillOrderActivity activity = orderFromCart("Carrots", "Red");
        View rows = activity.findViewById(R.id.xrl_fill_order);
        // Before the coupon, 21.50 is due.
        assertEquals("实付21.50蚁币", payMoney(activity));

        row(rows, "优惠券").performClick();
        // The coupon picker is started for a result; the test builds it itself and hands its
        // result back with receiveResult.
        Intent coupons = shadowOf(activity).getNextStartedActivityForResult().intent;
        SelectCouponActivity select = Robolectric.buildActivity(SelectCouponActivity.class, coupons).setup().get();
        waitFor(() -> findText(select.getWindow().getDecorView(), "满20使用") != null);
        assertNull(findText(select.getWindow().getDecorView(), "满1000使用"));   // the order does not reach its minimum
        row(select.getWindow().getDecorView(), "满20使用").performClick();
        shadowOf(activity).receiveResult(coupons, Activity.RESULT_OK, shadowOf(select).getResultIntent());
        shadowOf(Looper.getMainLooper()).idle();
        // 21.50 − 5.00 = 16.50.
        assertEquals("实付16.50蚁币", payMoney(activity));
        assertTrue(shown(rows).contains("优惠券：抵扣5.00元\n使用1张"));

        row(rows, "Shop Tester").performClick();
        // Picking another address works the same way, through a result from the address book.
        Intent addresses = shadowOf(activity).getNextStartedActivityForResult().intent;
        AddressManageActivity book = Robolectric.buildActivity(AddressManageActivity.class, addresses).setup().get();
        waitFor(() -> row(book.getWindow().getDecorView(), "Shop Tester at work") != null);
        row(book.getWindow().getDecorView(), "Shop Tester at work").performClick();
        shadowOf(activity).receiveResult(addresses, Activity.RESULT_OK, shadowOf(book).getResultIntent());
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(shown(rows).contains("ZhejiangHangzhouXihu5 Tower Lane"));

        click(activity.getWindow().getDecorView(), R.id.tv_payment);
        enterPayPassword("666666");
        waitFor(() -> ShadowToast.showedToast("支付成功"));
        OrderDetailEntity order = order(nextStarted().getIntExtra("mpid", 0));
        // The server keeps the discounted total, the coupon amount, the chosen address and both
        // bill lines.
        assertEquals(16.5f, order.getPrice_total_antbi(), 0.001f);
        assertEquals(5f, order.getCoupon_price(), 0.001f);
        assertEquals("ZhejiangHangzhouXihu5 Tower Lane", order.getMeaddress().get(0).getFull_name());
        assertEquals(2, order.getBill().size());
        // Ordered cart lines leave the cart.
        assertNull(GoodsDetailActivityTest.cartLine(121, 1211));
        assertNull(GoodsDetailActivityTest.cartLine(101, 1001));
    }

    /** The shown real-name dialog. */
    private static View idCardDialog() throws Exception {
        return GoodsDetailActivityTest.shownDialog(IdCardDialog.class).getWindow().getDecorView();
    }

    @Test
    public void crossBorderGoodsAskForTheRealNameOnceItIsCheckedAndBackLeaves() throws Exception {
        // A second account, so this test starts without the store member's state.
        waitFor(LoginActivityTest.loginWith("13800000021", "123456")::isFinishing);
        FillOrderActivity activity = buyNow("Home Goods Hall", "Frying pan", "28 cm", 1);
        View dialog = idCardDialog();
        click(dialog, R.id.tv_confirm);
        // With no name, the dialog asks for one first.
        assertEquals("请先输入姓名", ShadowToast.getTextOfLatestToast());
        ((EditText) dialog.findViewById(R.id.et_name)).setText("Shop Guest");
        ((EditText) dialog.findViewById(R.id.et_id_card)).setText("1101051949");
        click(dialog, R.id.tv_confirm);
        // A number this short is refused.
        assertEquals("请输入正确的身份证号", ShadowToast.getTextOfLatestToast());
        ((EditText) dialog.findViewById(R.id.et_id_card)).setText("11010519491231002X");
        click(dialog, R.id.tv_confirm);
        Dialog shown = GoodsDetailActivityTest.shownDialog(IdCardDialog.class);
        // The dialog closes once the real name is saved.
        waitFor(() -> !shown.isShowing());
        // The ID number is now stored on the server.
        assertEquals("11010519491231002X", me().getId_card());
        waitFor(() -> "实付97.00蚁币".equals(payMoney(activity)));   // with the pan's postage
        // 89.00 of goods plus 8.00 postage make the 97.00 due.
        assertTrue(shown(activity.findViewById(R.id.xrl_fill_order)).contains("28 cm\n89.00蚁币\nx1\n商品合计\n89.00\n运费\n8.00"));

        FillOrderActivity again = buyNow("Home Goods Hall", "Frying pan", "28 cm", 1);
        View filled = idCardDialog();
        // The saved name is filled in on the next visit.
        assertEquals("Shop Guest", ((EditText) filled.findViewById(R.id.et_name)).getText().toString());
        GoodsDetailActivityTest.shownDialog(IdCardDialog.class).dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        // Back on the dialog closes the new order screen but leaves the first one open.
        assertTrue(again.isFinishing());
        assertTrue(!activity.isFinishing());
    }

    @Test
    public void aWrongPayPasswordIsRefusedThreeTimesAndAnotherTapPaysTheSameOrder() throws Exception {
        StoreFragmentTest.logIn();
        FillOrderActivity activity = buyNow("Orchard Corner", "Apples 1kg", "Green", 1);
        int unpaid = orders(1).size();
        for (int i = 0; i < 3; i++) {
            click(activity.getWindow().getDecorView(), R.id.tv_payment);
            enterPayPassword("111111");
            // An effectively final copy of i for the lambda; the toast count must grow each round,
            // so a stale toast cannot pass.
            int tries = i;
            waitFor(() -> ShadowToast.shownToastCount() > tries && "交易密码错误".equals(ShadowToast.getTextOfLatestToast()));
        }
        // The first tap made one order; the later taps reused it, and it is still unpaid.
        assertEquals(unpaid + 1, orders(1).size());   // one order, still unpaid
        click(activity.getWindow().getDecorView(), R.id.tv_payment);
        enterPayPassword("666666");
        // After three failures even the right password is turned away at once.
        assertEquals("交易密码错误次数过多，无法再次尝试!", ShadowToast.getTextOfLatestToast());
        assertEquals(unpaid + 1, orders(1).size());
        // No result screen was started.
        assertNull(nextStarted());
    }

    /** The pay-method sheet the screen offers when the coin balance is short. */
    static View payMethods() throws Exception {
        return GoodsDetailActivityTest.shownDialog(ChangePayDialog.class).getWindow().getDecorView();
    }

    /** Hands a pay response to the app's WXPayEntryActivity the way the WeChat app does. */
    public static void weChatAnswers(int errCode) throws Exception {
        // errCode is the only field set; toBundle writes the response into the extras WeChatOpens
        // delivers.
        PayResp resp = new PayResp();
        resp.errCode = errCode;
        Bundle extras = new Bundle();
        resp.toBundle(extras);
        Intent intent = WXEntryActivityTest.weChatOpens(WXPayEntryActivity.class, extras);
        // The entry activity finishes as soon as it has handled the response.
        assertTrue(Robolectric.buildActivity(WXPayEntryActivity.class, intent).setup().get().isFinishing());
    }

    @Test
    public void aShortBalanceOffersAlipayAndWeChatWhichAnswerUnpaidHere() throws Exception {
        waitFor(LoginActivityTest.loginWith("13800000021", "123456")::isFinishing);
        FillOrderActivity alipay = buyNow("Orchard Corner", "Apples 1kg", "Green", 2);
        // Green costs 13.00, so two cost 26.00.
        assertEquals("实付26.00蚁币", payMoney(alipay));
        click(alipay.getWindow().getDecorView(), R.id.tv_payment);
        click(payMethods(), R.id.cb_ali);
        waitFor(() -> ShadowToast.showedToast("支付失败"));
        Intent result = nextStarted();
        // Alipay does not pay in this environment: pay_result 0 and the order stays unpaid with
        // status 1.
        assertEquals(0, result.getIntExtra("pay_result", 1));
        assertEquals(1, order(result.getIntExtra("mpid", 0)).getStatus());

        FillOrderActivity weChat = buyNow("Orchard Corner", "Apples 1kg", "Red", 2);
        click(weChat.getWindow().getDecorView(), R.id.tv_payment);
        click(payMethods(), R.id.cb_wechat);
        // wxPaying turns true once the prepay was handed to WeChat.
        waitFor(() -> (Boolean) GoodsDetailActivityTest.field(weChat, "wxPaying"));   // the prepay went to WeChat
        weChatAnswers(-2);   // the member went back in WeChat
        waitFor(weChat::isFinishing);
        result = nextStarted();
        assertEquals(PaymentResultActivity.class.getName(), result.getComponent().getClassName());
        assertEquals(0, result.getIntExtra("pay_result", 1));
        // The WeChat answer leaves the order unpaid too, and the result screen says so.
        assertEquals(1, order(result.getIntExtra("mpid", 0)).getStatus());
    }

    @Test
    public void beforeThePasswordAMissingPayPasswordAsksToSetOneAndShortAntBeiIsRefused() throws Exception {
        waitFor(LoginActivityTest.loginWith("13800000021", "123456")::isFinishing);
        FillOrderActivity activity = buyNow("Orchard Corner", "Apples 1kg", "Green", 1);
        click(activity.getWindow().getDecorView(), R.id.tv_payment);
        View confirm = GoodsDetailActivityTest.shownDialog(ConfirmDialog.class).getWindow().getDecorView();
        assertTrue(shown(confirm).contains("您未设置交易密码，请先设置交易密码！"));
        // The dialog's go-ahead opens the screen for setting the pay password.
        findText(confirm, "前往").performClick();
        assertEquals(FindDealPasswordActivity.class.getName(), nextStarted().getComponent().getClassName());

        ShoppingCartActivityTest.addToCart(141, 1411, 1);   // 30 ant-bei + 5 coins; the member has no ant-bei
        FillOrderActivity bei = orderFromCart("Tea set");
        // Mixed prices show both parts in the total.
        waitFor(() -> "实付5.00蚁币+30.0蚁贝".equals(payMoney(bei)));
        click(bei.getWindow().getDecorView(), R.id.tv_payment);
        waitFor(() -> ShadowToast.showedToast("蚁贝不足，无法完成支付..."));
        // Refused before any password, the order screen stays open.
        assertTrue(!bei.isFinishing());
    }
}
