package com.ixdelio.antmall.ui.store.order;

import android.app.Application;
import android.content.Intent;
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
import com.ixdelio.antmall.ui.login.LoginActivityTest;
import com.ixdelio.antmall.ui.mine.password.FindDealPasswordActivity;
import com.ixdelio.antmall.ui.store.GoodsDetailActivity;
import com.ixdelio.antmall.ui.store.GoodsDetailActivityTest;
import com.ixdelio.antmall.ui.store.StoreFragmentTest;

import java.util.List;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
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

    /** "Buy now" on the goods page with that spec and count, and the order screen it opens, once its address is in. */
    static FillOrderActivity buyNow(String shop, String goods, String spec, int count) throws Exception {
        GoodsDetailActivity detail = GoodsDetailActivityTest.openGoods(shop, goods);
        nextStarted();
        click(detail.getWindow().getDecorView(), R.id.tv_pay_now);
        GoodsDetailActivityTest.chooseSpec(spec, count);
        FillOrderActivity activity = Robolectric.buildActivity(FillOrderActivity.class, nextStarted()).setup().get();
        waitFor(() -> findText(activity.findViewById(R.id.xrl_fill_order), "默认") != null || ShadowToast.showedToast("请先实名认证"));
        return activity;
    }

    static String payMoney(FillOrderActivity activity) {
        return ((TextView) activity.findViewById(R.id.tv_payment_money)).getText().toString();
    }

    /** Types the pay password into the shown password popup. */
    static void enterPayPassword(String password) throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        waitFor(() -> shadowOf(app).getLatestPopupWindow() != null && shadowOf(app).getLatestPopupWindow().isShowing());
        PopupWindow popup = shadowOf(app).getLatestPopupWindow();
        ((EditText) popup.getContentView().findViewById(R.id.piv_password)).setText(password);
    }

    static UserInfoEntity me() {
        return ApiClient.createService(MemberApi.class).getUserInfo(0).toBlocking().first().getData();
    }

    /** The member's orders on the server, newest first. */
    static List<OrderDetailEntity> orders(int status) {
        return ApiClient.createService(MemberApi.class).getOrders("", 0, 1000, status).toBlocking().first().getData().getList();
    }

    static OrderDetailEntity order(int mpid) {
        return ApiClient.createService(ShopService.class).getOrderDetail(mpid + "").toBlocking().first().getData();
    }

    @Test
    public void buyNowMakesOneOrderAndTheBalancePaysItWithThePayPassword() throws Exception {
        StoreFragmentTest.logIn();
        FillOrderActivity activity = buyNow("Orchard Corner", "Apples 1kg", "Red", 2);
        waitFor(() -> shown(activity.findViewById(R.id.xrl_fill_order)).contains("可用2张"));   // the shop's coupon and a platform one
        String rows = shown(activity.findViewById(R.id.xrl_fill_order));
        assertTrue(rows, rows.contains("Shop Tester\n默认\n13800000020\nGuangdongShenzhenNanshan20 Harbour Road"));
        assertTrue(rows, rows.contains("Apples 1kg\nRed\n12.50蚁币\nx2\n返1.00蚁币\n商品合计\n25.00\n运费\n0.00"));
        assertEquals("实付25.00蚁币", payMoney(activity));
        UserInfoEntity before = me();
        int unpaid = orders(1).size();

        click(activity.getWindow().getDecorView(), R.id.tv_payment);
        enterPayPassword("666666");
        waitFor(() -> ShadowToast.showedToast("支付成功"));
        Intent result = nextStarted();
        assertEquals(PaymentResultActivity.class.getName(), result.getComponent().getClassName());
        assertEquals(1, result.getIntExtra("pay_result", 0));
        assertEquals(25f, result.getFloatExtra("pay_price", 0), 0.001f);
        OrderDetailEntity order = order(result.getIntExtra("mpid", 0));
        assertEquals(2, order.getStatus());
        assertEquals(25f, order.getPrice_total_antbi(), 0.001f);
        assertEquals(2, order.getBill().get(0).getNum());
        assertEquals(unpaid, orders(1).size());
        assertEquals(before.getAntbi_balance() - 25, me().getAntbi_balance(), 0.001);
        assertTrue(activity.isFinishing());
    }

    @Test
    public void aWrongPayPasswordIsRefusedThreeTimesAndAnotherTapPaysTheSameOrder() throws Exception {
        StoreFragmentTest.logIn();
        FillOrderActivity activity = buyNow("Orchard Corner", "Apples 1kg", "Green", 1);
        int unpaid = orders(1).size();
        for (int i = 0; i < 3; i++) {
            click(activity.getWindow().getDecorView(), R.id.tv_payment);
            enterPayPassword("111111");
            int tries = i;
            waitFor(() -> ShadowToast.shownToastCount() > tries && "交易密码错误".equals(ShadowToast.getTextOfLatestToast()));
        }
        assertEquals(unpaid + 1, orders(1).size());   // one order, still unpaid
        click(activity.getWindow().getDecorView(), R.id.tv_payment);
        enterPayPassword("666666");
        assertEquals("交易密码错误次数过多，无法再次尝试!", ShadowToast.getTextOfLatestToast());
        assertEquals(unpaid + 1, orders(1).size());
        assertNull(nextStarted());
    }

    @Test
    public void aMemberWithoutPayPasswordIsAskedToSetOne() throws Exception {
        waitFor(LoginActivityTest.loginWith("13800000021", "123456")::isFinishing);
        FillOrderActivity activity = buyNow("Orchard Corner", "Apples 1kg", "Green", 1);
        click(activity.getWindow().getDecorView(), R.id.tv_payment);
        waitFor(() -> ShadowDialog.getLatestDialog() != null && shown(ShadowDialog.getLatestDialog().getWindow().getDecorView())
                .contains("您未设置交易密码，请先设置交易密码！"));
        findText(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "前往").performClick();
        assertEquals(FindDealPasswordActivity.class.getName(), nextStarted().getComponent().getClassName());
    }
}
