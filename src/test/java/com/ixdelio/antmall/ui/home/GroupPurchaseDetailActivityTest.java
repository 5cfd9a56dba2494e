/*
 * Opens one coin group's detail from the group list and checks what the page shows and where its
 * buttons lead. openGroup also waits, through the page's private goodsDetails field, for the spec
 * lists to arrive, so a spec dialog opened afterwards is not replaced under the test. specDialog
 * and chooseSpec then work the dialog and confirm it, and GroupFillOrderActivityTest reuses all
 * three. The tests trace a member's "pay now" into the order intent, a guest sent to log in, and a
 * member already in the group whose button starts nothing.
 */
package com.ixdelio.antmall.ui.home;

import android.app.Dialog;
import android.content.Intent;

import com.ixdelio.antmall.AppTestBase;
import com.ixdelio.antmall.R;
import com.ixdelio.antmall.data.entity.AntGroupsEntity;
import com.ixdelio.antmall.data.entity.ShopCartItemEntity;
import com.ixdelio.antmall.data.entity.goods.GoodsTotalDetailsEntity;
import com.ixdelio.antmall.ui.home.order.GroupFillOrderActivity;
import com.ixdelio.antmall.ui.login.LoginActivityTest;
import com.ixdelio.antmall.ui.login.LoginIndexActivity;
import com.ixdelio.antmall.ui.store.comment.CommentActivity;
import com.ixdelio.antmall.widget.EditOrderGoodDialog;
import com.ixdelio.antmall.widget.ShareDialog;
import com.jcodecraeer.xrecyclerview.XRecyclerView;

import java.lang.reflect.Field;
import java.util.ArrayList;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;

import static com.ixdelio.antmall.ui.home.HomeScreens.open;
import static com.ixdelio.antmall.ui.home.HomeScreens.row;
import static com.ixdelio.antmall.ui.home.HomeScreens.rows;
import static com.ixdelio.antmall.ui.home.HomeScreens.scrollToEnd;
import static com.ixdelio.antmall.ui.home.HomeScreens.shown;
import static com.ixdelio.antmall.ui.home.HomeScreens.started;
import static com.ixdelio.antmall.ui.home.HomeScreens.tap;
import static com.ixdelio.antmall.ui.home.HomeScreens.waitForText;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

/** One group buy: the group and its goods, the spec dialog, comments, sharing, and "pay now" into the group order. */
public class GroupPurchaseDetailActivityTest extends AppTestBase {

    /** The detail of the coin group with that title, reached from the home banner, once its goods have arrived. */
    static GroupPurchaseDetailActivity openGroup(String title, String goods) throws Exception {
        GroupPurchaseActivity groups = GroupPurchaseActivityTest.openGroups();
        XRecyclerView coin = GroupPurchaseActivityTest.tab(groups, 0);
        // Loads the second page as well, so groups past the first ten can be tapped.
        waitFor(() -> rows(coin) == 10);
        scrollToEnd(coin);
        waitFor(() -> rows(coin) > 10);
        // Join on the group's row opens the detail, and open picks up the started activity.
        tap(row(coin, title).findViewById(R.id.bt_join));
        GroupPurchaseDetailActivity detail = open(GroupPurchaseDetailActivity.class).get();
        // The goods row comes in an answer later than the screen start.
        waitForText(detail.findViewById(R.id.xrl_goods_detail), goods);
        // a person looks at the page a moment: its spec lists arrive (a spec answer that comes in under an open spec
        // dialog replaces the lists the dialog shows, and a pick in it no longer counts)
        Field lists = GroupPurchaseDetailActivity.class.getDeclaredField("goodsDetails");
        // goodsDetails is private, so reflection reads it.
        lists.setAccessible(true);
        GoodsTotalDetailsEntity specs = (GoodsTotalDetailsEntity) lists.get(detail);
        // Returns only once both lists read from the field are non-empty.
        waitFor(() -> !specs.getPropsList().isEmpty() && !specs.getGroupPropsList().isEmpty());
        return detail;
    }

    /** The spec dialog, once shown. */
    static EditOrderGoodDialog specDialog() throws Exception {
        // The dialog may appear only after the tap, so the wait needs the latest dialog to be the
        // spec dialog and showing.
        waitFor(() -> ShadowDialog.getLatestDialog() instanceof EditOrderGoodDialog && ShadowDialog.getLatestDialog().isShowing());
        return (EditOrderGoodDialog) ShadowDialog.getLatestDialog();
    }

    /** Picks the spec value in the dialog (a goods' only spec comes picked) and confirms it. */
    static void chooseSpec(Dialog dialog, String value) throws Exception {
        // Taps the value only when the dialog doesn't already say it is picked, e.g. when a single
        // spec comes picked.
        if (!shown(dialog.getWindow().getDecorView()).contains("选择规格属性：" + value)) tap(findText(dialog.getWindow().getDecorView(), value));
        // The confirm is tapped only after the dialog reports the pick.
        waitForText(dialog.getWindow().getDecorView(), "选择规格属性：" + value);
        tap(dialog.findViewById(R.id.tv_confirm));
    }

    @Test
    public void theGroupAndItsGoodsShowAndPayNowTakesTheChosenSpecToTheGroupOrder() throws Exception {
        // Logged in, so "pay now" leads to the spec dialog rather than to the login screen.
        waitFor(LoginActivityTest.loginWith("13800000000", "123456")::isFinishing);
        GroupPurchaseDetailActivity detail = openGroup("Apples together", "Apples 1kg");
        XRecyclerView rows = detail.findViewById(R.id.xrl_goods_detail);
        assertTrue(shown(row(rows, "Apples 1kg")).contains("Crisp red apples\n团购价：9.90蚁币"));
        assertTrue(shown(row(rows, "Arrived quickly")).contains("Wu"));   // the newest comment
        assertTrue(shown(row(rows, "5人成团")).contains("已拼"));
        assertEquals("拼团价：9.90蚁币", detail.tvPrice.getText().toString());   // the bar's, not the goods row's of the same id
        assertEquals("原价：15.00蚁币", detail.tvPricePrime.getText().toString());

        tap(row(rows, "Apples 1kg").findViewById(R.id.tv_more_comment));
        // The comments screen gets the goods id 101 as item_id.
        assertEquals("101", started(CommentActivity.class).getStringExtra("item_id"));
        tap(detail.findViewById(R.id.iv_share));
        assertTrue(ShadowDialog.getLatestDialog() instanceof ShareDialog && ShadowDialog.getLatestDialog().isShowing());
        // Closed so that the share dialog isn't the latest showing dialog when the spec dialog is
        // awaited.
        ShadowDialog.getLatestDialog().dismiss();

        tap(detail.findViewById(R.id.ll_pay_now));
        chooseSpec(specDialog(), "Green");
        Intent order = started(GroupFillOrderActivity.class);
        // The order receives exactly one cart item: goods 101, the Green variant 1002, quantity 1,
        // at the group price 9.9.
        ArrayList<ShopCartItemEntity> items = order.getParcelableArrayListExtra("shopcarts");
        assertEquals(1, items.size());
        assertEquals(101, items.get(0).getItem_id());
        assertEquals(1002, items.get(0).getMivid());
        assertEquals(1, items.get(0).getNum());
        assertEquals("Green", items.get(0).getValue_names());
        assertEquals(9.9f, items.get(0).getAntbiprice_new(), 0.001);
        // group_id carries the whole group entity, whose id is 1 for Apples together.
        assertEquals(1, ((AntGroupsEntity) order.getSerializableExtra("group_id")).getId());
        // The goods row now shows the chosen spec and quantity.
        assertTrue(shown(row(rows, "Apples 1kg")).contains("Green   1"));
    }

    @Test
    public void aGuestIsSentToLogInAndAMemberInTheGroupCantPayAgain() throws Exception {
        // No login here, so "pay now" must send the guest to log in.
        GroupPurchaseDetailActivity detail = openGroup("Apples together", "Apples 1kg");
        tap(detail.findViewById(R.id.ll_pay_now));
        started(LoginIndexActivity.class);

        waitFor(LoginActivityTest.loginWith(GroupPurchaseActivityTest.GROUP_BUYER, "123456")::isFinishing);
        // GROUP_BUYER is already in Carrot crew, so the button reads 已参团.
        GroupPurchaseDetailActivity joined = openGroup("Carrot crew", "Carrots");
        assertEquals("已参团", shown(joined.findViewById(R.id.tv_pay_now)).trim());
        tap(joined.findViewById(R.id.ll_pay_now));
        // The tap starts no activity and opens no spec dialog.
        assertNull(LoginActivityTest.nextStarted());
        assertTrue(!(ShadowDialog.getLatestDialog() instanceof EditOrderGoodDialog) || !ShadowDialog.getLatestDialog().isShowing());
    }
}
