/*
 * Checks the server rules the order screens depend on by calling the API directly, with no
 * activity involved. Each test reads the raw response, so a refusal shows up as its errmsg or
 * errcode. The first test covers order creation (total, address, coupon, stock); the second covers
 * what an order's status allows: cancel, delete, receipt, tracking and the line-up bonus.
 */
package com.ixdelio.antmall.ui.store.order;

import com.ixdelio.antmall.AppTestBase;
import com.ixdelio.antmall.data.api.MemberApi;
import com.ixdelio.antmall.data.api.OfflineShopApi;
import com.ixdelio.antmall.data.api.ShopService;
import com.ixdelio.antmall.data.api.client.ApiClient;
import com.ixdelio.antmall.data.entity.BaseData;
import com.ixdelio.antmall.data.entity.goods.GroupPropsEntity;
import com.ixdelio.antmall.data.entity.order.OrderCommand;
import com.ixdelio.antmall.data.entity.order.OrderDetailEntity;
import com.ixdelio.antmall.ui.store.StoreFragmentTest;

import java.util.Collections;

import org.junit.Test;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

/** The server's order rules the order screens rest on: checked totals, coupons and address; cancel, receipt, delete, tracking. */
public class OrderRulesTest extends AppTestBase {

    /**
     * Returns the whole response instead of data, so a refused order can be checked by its
     * message; coupon may be null for no coupon.
     */
    private static BaseData create(int maid, int num, float total, Integer coupon) {
        OrderCommand.Good goods = new OrderCommand.Good();
        goods.setItem_id(101);
        goods.setMivid(1002);
        goods.setNum(num);
        OrderCommand command = new OrderCommand();
        command.setMaid(maid);
        command.setPrice_total(total);
        command.setCuids(coupon);
        command.setGoodlist(Collections.singletonList(goods));
        return ApiClient.createService(ShopService.class).createPostageOrder(command).toBlocking().first();
    }

    /**
     * Reads spec 1002's stock from the first page of up to 50 specs of item 101.
     */
    private static int stock() {
        for (GroupPropsEntity spec : ApiClient.createService(ShopService.class).getGroupPropsList(101, 0, 50, 0).toBlocking().first().getData().getList()) {
            if (spec.getMivid() == 1002) return spec.getStock();
        }
        throw new AssertionError("no spec 1002");
    }

    private static MemberApi member() {
        return ApiClient.createService(MemberApi.class);
    }

    @Test
    public void anOrderNeedsTheServersTotalTheMembersAddressAndAReachedCouponMinimum() throws Exception {
        StoreFragmentTest.logIn();
        // One unit is 13.00, so a total of 1.00 is refused.
        assertEquals("订单金额有误，请重新下单", create(7, 1, 1f, null).geterrmsg());   // 13.00 the unit
        assertEquals("请选择收货地址", create(0, 1, 13f, null).geterrmsg());
        assertEquals("请选择收货地址", create(1, 1, 13f, null).geterrmsg());      // another member's address
        assertEquals("不满足优惠券使用条件", create(7, 1, 8f, 12).geterrmsg());     // needs 20
        assertEquals("优惠券不可用", create(7, 2, 21f, 1).geterrmsg());            // another member's coupon
        assertEquals("Apples 1kg库存不足", create(7, 1000, 13000f, null).geterrmsg());
        assertEquals(0, create(7, 2, 21f, 12).geterrcode());                      // 26 − 5
        assertEquals("优惠券不可用", create(7, 2, 21f, 12).geterrmsg());           // used up by the first
    }

    @Test
    public void cancellingReceivingDeletingAndTrackingFollowTheOrdersStatus() throws Exception {
        StoreFragmentTest.logIn();
        int stock = stock();
        // Placing an order takes its three units out of stock straight away, as the next line
        // checks.
        int mpid = OrderDetailActivityTest.unpaidOrder(7, 1002, 3, 39f);
        assertEquals(stock - 3, stock());
        // Marking an order deleted is refused while it is open; it must be cancelled first.
        assertEquals("进行中的订单不能删除", member().markOrderDeleted(mpid + "").toBlocking().first().geterrmsg());
        // deleteOrder cancels the order: its status becomes 0 and its three units go back into
        // stock.
        assertEquals(0, member().deleteOrder(mpid + "").toBlocking().first().geterrcode());
        assertEquals(0, FillOrderActivityTest.order(mpid).getStatus());
        assertEquals(stock, stock());
        // A cancelled order cannot be cancelled again.
        assertEquals("只能取消未付款的订单", member().deleteOrder(mpid + "").toBlocking().first().geterrmsg());
        assertEquals(0, member().markOrderDeleted(mpid + "").toBlocking().first().geterrcode());
        // Once marked deleted, the order drops out of the status-0 list.
        for (OrderDetailEntity order : FillOrderActivityTest.orders(0)) assertFalse(order.getMpid() == mpid);

        OrderDetailEntity shipped = FillOrderActivityTest.order(1);   // seeded: shipped with a waybill
        assertEquals(0, member().findLogistics(shipped.getMail_no()).toBlocking().first().geterrcode());
        assertEquals("暂无物流信息", member().findLogistics("SF0").toBlocking().first().geterrmsg());
        // Confirming receipt moves the shipped order to status 4; a second confirmation is
        // refused.
        assertEquals(0, member().confirmReceipt(shipped.getOrder_no()).toBlocking().first().geterrcode());
        assertEquals(4, FillOrderActivityTest.order(1).getStatus());
        assertEquals("订单尚未发货", member().confirmReceipt(shipped.getOrder_no()).toBlocking().first().geterrmsg());
        // The line-up message for the shipped order ends with the bonus it pays back.
        String queue = ApiClient.createService(OfflineShopApi.class).alertLineUp(null, shipped.getOrder_no(), 0).toBlocking().first().getData().getData();
        assertTrue(queue, queue.endsWith("分红可返2.00蚁币"));   // two apples at 1.00 each
    }
}
