/*
 * Opens the coupon and service voucher screens from a logged-in member's mine tab and checks, tab
 * by tab, which seeded rows each status tab lists. Rows arrive from the server after a tab is
 * selected, so tabShowing selects the tab and then polls its fragment's view until the expected
 * text shows.
 */
package com.ixdelio.antmall.ui.mine;

import android.app.Activity;
import android.support.v4.view.ViewPager;
import android.view.View;

import com.ixdelio.antmall.AppTestBase;
import com.ixdelio.antmall.R;
import com.ixdelio.antmall.ui.MainActivity;
import com.ixdelio.antmall.ui.base.TabPagerAdapter;
import com.ixdelio.antmall.ui.mine.coupon.ServiceCouponActivity;
import com.ixdelio.antmall.ui.mine.coupon.ServiceVoucherActivity;

import org.junit.Test;

import static com.ixdelio.antmall.ui.mine.MineScreens.*;
import static org.junit.Assert.assertFalse;

/** Coupons (满抵券) and service vouchers (服务券): one tab per status, each listing the member's rows of that status. */
public class CouponTest extends AppTestBase {

    /** Shows the tab and waits until it lists the expected text. */
    private static String tabShowing(Activity activity, int pagerId, int index, String expected) throws Exception {
        ViewPager pager = activity.findViewById(pagerId);
        pager.setCurrentItem(index);
        // The fragment's view is fetched once, polled until the text appears, then read again for
        // the result, so the returned text includes that row.
        View tab = ((TabPagerAdapter) pager.getAdapter()).getItem(index).getView();
        waitFor(() -> visibleText(tab, new StringBuilder()).toString().contains(expected));
        return visibleText(tab, new StringBuilder()).toString();
    }

    @Test
    public void couponsByStatusIncludingThoseThatRanOut() throws Exception {
        login(MEMBER);
        MainActivity main = mineTab("Ant Tester");
        clickText(main, main.getString(R.string.full_ticket));
        ServiceCouponActivity coupons = follow(ServiceCouponActivity.class);
        String unused = tabShowing(coupons, R.id.vp_group, 0, "满100使用");
        // Thresholds that belong to other status tabs must not show among the unused coupons.
        assertFalse(unused.contains("满200使用") || unused.contains("满50使用"));
        tabShowing(coupons, R.id.vp_group, 0, "仅限Orchard Corner店铺使用");
        String used = tabShowing(coupons, R.id.vp_group, 1, "仅限Frying pan产品使用");
        // The used tab must not repeat the coupon that is still unused.
        assertFalse(used.contains("满100使用"));
        tabShowing(coupons, R.id.vp_group, 2, "满50使用");   // unused, but its end date has passed
    }

    @Test
    public void serviceVouchersByStatus() throws Exception {
        login(MEMBER);
        MainActivity main = mineTab("Ant Tester");
        clickText(main, main.getString(R.string.service_ticket));
        ServiceVoucherActivity vouchers = follow(ServiceVoucherActivity.class);
        String unused = tabShowing(vouchers, R.id.vp_server_group, 0, "券码：SV1001");
        // The voucher listed as used must not appear on the unused tab.
        assertFalse(unused.contains("Fruit basket delivery"));
        tabShowing(vouchers, R.id.vp_server_group, 1, "Fruit basket delivery");
    }
}
