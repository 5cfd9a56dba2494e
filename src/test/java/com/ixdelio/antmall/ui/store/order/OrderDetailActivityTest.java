/*
 * Tests an unpaid order's screens against the replacement server, from the payment result page
 * through the order detail to the cashier. unpaidOrder creates the order through the app's API,
 * and detailFromResult reaches its detail the way a user would, by tapping through a failed
 * payment's result page. Each test logs in first, because the order, its address and the balance
 * all belong to that member. Started activities are read back with nextStarted and then built by
 * hand with Robolectric, so every screen change is checked step by step.
 */
package com.ixdelio.antmall.ui.store.order;

import android.content.Intent;
import android.view.View;
import android.widget.CheckBox;
import android.widget.TextView;

import com.ixdelio.antmall.AppTestBase;
import com.ixdelio.antmall.R;
import com.ixdelio.antmall.data.api.ShopService;
import com.ixdelio.antmall.data.api.client.ApiClient;
import com.ixdelio.antmall.data.entity.order.OrderCommand;
import com.ixdelio.antmall.ui.MainActivity;
import com.ixdelio.antmall.ui.login.LoginActivityTest;
import com.ixdelio.antmall.ui.mine.wallet.AntCoinBuyActivity;
import com.ixdelio.antmall.ui.store.GoodsDetailActivityTest;
import com.ixdelio.antmall.ui.store.StoreFragmentTest;
import com.ixdelio.antmall.widget.ConfirmDialog;

import java.util.Collections;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowToast;

import static com.ixdelio.antmall.ui.category.CategoryFragmentTest.click;
import static com.ixdelio.antmall.ui.category.CategoryFragmentTest.findText;
import static com.ixdelio.antmall.ui.category.CategoryFragmentTest.nextStarted;
import static com.ixdelio.antmall.ui.category.CategoryFragmentTest.shown;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

/** An unpaid order: the payment result page, the order's detail, and paying it at the cashier. */
@Config(qualifiers = "w360dp-h2000dp")   // tall enough that every row is laid out
public class OrderDetailActivityTest extends AppTestBase {

    /** An unpaid order of num Apples in the spec, made through the app's own API (as the order screen sends it). */
    static int unpaidOrder(int maid, int mivid, int num, float total) {
        // One goods line of item 101 in the given spec; the total must match what the server
        // computes for it, or the order is refused (see OrderRulesTest).
        OrderCommand.Good goods = new OrderCommand.Good();
        goods.setItem_id(101);
        goods.setMivid(mivid);
        goods.setNum(num);
        // maid picks the delivery address, which must be one of the logged-in member's own, as in
        // 7 for the default member.
        OrderCommand command = new OrderCommand();
        command.setMaid(maid);
        command.setPrice_total(total);
        command.setRemark("ring twice");
        command.setGoodlist(Collections.singletonList(goods));
        // Blocks on the first response and keeps only the new order's mpid; a refused order has no
        // data, so the call fails here rather than later in the test.
        return ApiClient.createService(ShopService.class).createPostageOrder(command).toBlocking().first().getData().getMpid();
    }

    /** The order's detail, opened from the result page of its failed payment. */
    static OrderDetailActivity detailFromResult(int mpid, float price) throws Exception {
        // Extras of a failed payment (pay_result 0) for one item, carrying the order's first
        // address as the page expects.
        Intent result = new Intent(RuntimeEnvironment.getApplication(), PaymentResultActivity.class)
                .putExtra("pay_type", "蚁币").putExtra("pay_result", 0).putExtra("pay_category_count", 1)
                .putExtra("pay_price", price).putExtra("pay_price_bei", 0f).putExtra("mpid", mpid)
                .putExtra("adress", FillOrderActivityTest.order(mpid).getMeaddress().get(0));
        // setup() runs create, start and resume, so the page is laid out before it is clicked.
        PaymentResultActivity page = Robolectric.buildActivity(PaymentResultActivity.class, result).setup().get();
        click(page.getWindow().getDecorView(), R.id.tv_view_order);
        // The detail is built from the intent the result page started, so it gets whatever extras
        // that page passed.
        OrderDetailActivity detail = Robolectric.buildActivity(OrderDetailActivity.class, nextStarted()).setup().get();
        // The order number only appears once the detail has loaded the order, so waiting for it
        // means every other row is filled too.
        waitFor(() -> findText(detail.getWindow().getDecorView(), FillOrderActivityTest.order(mpid).getOrder_no()) != null);
        return detail;
    }

    @Test
    public void theResultPageShowsWhatItWasGivenAndLeadsToTheOrderOrHome() throws Exception {
        StoreFragmentTest.logIn();
        int mpid = unpaidOrder(7, 1001, 1, 12.5f);
        // A successful mixed payment: 12.50 in one currency plus 30.00 in the other, three items.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), PaymentResultActivity.class)
                .putExtra("pay_type", "蚁币+蚁贝").putExtra("pay_result", 1).putExtra("pay_category_count", 3)
                .putExtra("pay_price", 12.5f).putExtra("pay_price_bei", 30f).putExtra("mpid", mpid)
                .putExtra("adress", FillOrderActivityTest.order(mpid).getMeaddress().get(0));
        PaymentResultActivity page = Robolectric.buildActivity(PaymentResultActivity.class, intent).setup().get();
        String text = shown(page.getWindow().getDecorView());
        // The whole summary block in its laid-out order, so a row that is missing or out of place
        // fails the check.
        assertTrue(text, text.contains("支付成功\n实付12.50蚁币+30.00蚁贝\n支付方式：蚁币+蚁贝\n共3件商品\n"
                + "Shop Tester  13800000020\nGuangdongShenzhenNanshan20 Harbour Road"));
        click(page.getWindow().getDecorView(), R.id.tv_view_order);
        Intent order = nextStarted();
        assertEquals(OrderDetailActivity.class.getName(), order.getComponent().getClassName());
        // The mpid goes over as a string extra even though it is an int here.
        assertEquals(String.valueOf(mpid), order.getStringExtra(OrderDetailActivity.EXTRA_MPID));

        // The same Intent with pay_result switched to 0; putExtra changes the intent in place and
        // returns it.
        PaymentResultActivity again = Robolectric.buildActivity(PaymentResultActivity.class, intent.putExtra("pay_result", 0)).setup().get();
        assertTrue(shown(again.getWindow().getDecorView()).startsWith("返回\n支付结果\n支付失败\n"));
        click(again.getWindow().getDecorView(), R.id.tv_back_home);
        assertEquals(MainActivity.class.getName(), nextStarted().getComponent().getClassName());
        // Going home also finishes the result page, so it does not stay on the back stack.
        assertTrue(again.isFinishing());
    }

    @Test
    public void anUnpaidOrdersDetailGoesToTheCashierWhichPaysItEvenAfterRecreation() throws Exception {
        StoreFragmentTest.logIn();
        int mpid = unpaidOrder(7, 1002, 2, 26f);
        OrderDetailActivity detail = detailFromResult(mpid, 26f);
        String text = shown(detail.getWindow().getDecorView());
        // One unit costs 13.00, so two of them make the 26.00 total passed to unpaidOrder.
        assertTrue(text, text.contains("Apples 1kg\nGreen\n13.00蚁币\nx2\n"));
        assertTrue(text, text.contains("Shop Tester\n默认\n13800000020\nGuangdongShenzhenNanshan20 Harbour Road\n"));
        assertTrue(text, text.contains("ring twice"));
        assertTrue(text, text.contains("待付款26.00蚁币"));

        click(detail.getWindow().getDecorView(), R.id.tv_payment);
        Intent pay = nextStarted();
        assertEquals(CashierActivity.class.getName(), pay.getComponent().getClassName());
        // The cashier is built from the detail's intent and then recreated, so the amount and the
        // checked box below must survive saved state.
        ActivityController<CashierActivity> controller = Robolectric.buildActivity(CashierActivity.class, pay).setup();
        controller.recreate();   // e.g. rotated, or rebuilt after the process was gone
        CashierActivity cashier = controller.get();
        assertEquals("实付26.00蚂币", ((TextView) cashier.findViewById(R.id.tv_total_goods_item)).getText().toString());
        // the loaded balance, as shown (the box comes back checked from the saved state before it has loaded)
        waitFor(() -> ((TextView) cashier.findViewById(R.id.tv_consum_amount)).getText().toString().contains("蚂币，"));
        assertTrue(((CheckBox) cashier.findViewById(R.id.cb_consum)).isChecked());   // the balance covers it
        click(cashier.getWindow().getDecorView(), R.id.tv_payment);
        // Paying asks for the pay password, entered the way the order screen's test does it.
        FillOrderActivityTest.enterPayPassword("666666");
        waitFor(() -> ShadowToast.showedToast("支付成功"));
        Intent result = nextStarted();
        // The cashier opens the result page itself, passing on the mpid and the order's address.
        assertEquals(mpid, result.getIntExtra("mpid", 0));
        assertEquals("GuangdongShenzhenNanshan20 Harbour Road",
                ((com.ixdelio.antmall.data.entity.mine.AddressEntity) result.getSerializableExtra("adress")).getFull_name());
        // Status 2 marks the order as paid; unpaid orders are 0.
        assertEquals(2, FillOrderActivityTest.order(mpid).getStatus());
        // The detail opened earlier hides its pay bar without being reloaded by the test.
        waitFor(() -> !detail.findViewById(R.id.rl_go_pay).isShown());   // the open detail heard of the payment
    }

    @Test
    public void aShortBalanceRowOffersToBuyCoins() throws Exception {
        // A second member whose balance falls short of the order.
        waitFor(LoginActivityTest.loginWith("13800000021", "123456")::isFinishing);
        int mpid = unpaidOrder(9, 1002, 2, 26f);   // the member has 20 coins
        OrderDetailActivity detail = detailFromResult(mpid, 26f);
        click(detail.getWindow().getDecorView(), R.id.tv_payment);
        CashierActivity cashier = Robolectric.buildActivity(CashierActivity.class, nextStarted()).setup().get();
        // The balance box turns disabled once the balance has loaded and proves too small (20
        // against 26.00).
        waitFor(() -> !cashier.findViewById(R.id.cb_consum).isEnabled());
        // A tap on the disabled row offers a top-up in a ConfirmDialog instead of selecting the
        // balance.
        click(cashier.getWindow().getDecorView(), R.id.ll_consum);
        View dialog = GoodsDetailActivityTest.shownDialog(ConfirmDialog.class).getWindow().getDecorView();
        assertTrue(shown(dialog).contains("您的余额不足，是否前往充值"));
        findText(dialog, "前往").performClick();
        assertEquals(AntCoinBuyActivity.class.getName(), nextStarted().getComponent().getClassName());
        // Leaving for the top-up screen neither checks the box nor pays the order.
        assertFalse(((CheckBox) cashier.findViewById(R.id.cb_consum)).isChecked());
        assertNull(findText(cashier.getWindow().getDecorView(), "支付成功"));
    }
}
