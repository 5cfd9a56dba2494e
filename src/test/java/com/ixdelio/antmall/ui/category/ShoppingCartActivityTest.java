/*
 * Tests ShoppingCartActivity against the cart the server holds. Each test logs in first, adds
 * lines through ShopApi with blocking calls, opens the cart from the category tab's icon, and
 * compares the rows on screen with cart() read back from the same API. row and shows find a
 * laid-out row by all of its texts, which is why the class sets the tall screen qualifier. Edits
 * made in the activity are checked both on screen and on the server, and toasts are checked where
 * nothing is checked or where editing blocks a refresh.
 */
package com.ixdelio.antmall.ui.category;

import android.app.Dialog;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.CheckBox;
import android.widget.TextView;

import com.ixdelio.antmall.AppTestBase;
import com.ixdelio.antmall.R;
import com.ixdelio.antmall.data.api.ShopApi;
import com.ixdelio.antmall.data.api.client.ApiClient;
import com.ixdelio.antmall.data.cache.UserManager;
import com.ixdelio.antmall.data.entity.BaseData;
import com.ixdelio.antmall.data.entity.ShopCartItemEntity;
import com.ixdelio.antmall.ui.login.LoginActivityTest;
import com.ixdelio.antmall.ui.store.GoodsDetailActivityTest;
import com.ixdelio.antmall.ui.store.order.FillOrderActivity;
import com.ixdelio.antmall.widget.EditOrderGoodDialog;

import java.util.ArrayList;
import java.util.List;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import static com.ixdelio.antmall.ui.category.CategoryFragmentTest.click;
import static com.ixdelio.antmall.ui.category.CategoryFragmentTest.nextStarted;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

/** The cart of a logged-in member, opened from the category tab: checks, edit mode, spec edit, ordering. */
@Config(qualifiers = "w360dp-h2000dp")   // tall enough that every cart row is laid out
public class ShoppingCartActivityTest extends AppTestBase {

    /** Puts goods in the member's cart through the app's own API, as the goods screens do. */
    public static void addToCart(int itemId, int mivid, int num) {
        // Ids are sent as strings and the last argument as 0. toBlocking().first() waits for the
        // single reply, and the assert message carries the server's errmsg, so a refusal shows its
        // reason.
        BaseData result = ApiClient.createService(ShopApi.class).addToCart(itemId + "", mivid + "", num, 0).toBlocking().first();
        assertEquals(result.geterrmsg(), 0, result.geterrcode());
    }

    /** The member's cart as the server holds it. */
    public static List<ShopCartItemEntity> cart() {
        // Reads with the stored access token, so it returns the cart of whoever logged in last.
        return ApiClient.createService(ShopApi.class).getCart(UserManager.get().getAccess_token()).toBlocking().first().getData();
    }

    /** The member's cart line of the item on the server. */
    static ShopCartItemEntity line(int itemId) {
        // Returns the first line of that item, which is only one of them when the item has lines
        // of several specs, or null when the item is absent.
        for (ShopCartItemEntity line : cart()) if (line.getItem_id() == itemId) return line;
        return null;
    }

    private ShoppingCartActivity activity;

    @Before
    public void logIn() throws Exception {
        waitFor(LoginActivityTest.loginWith("13800000000", "123456")::isFinishing);
    }

    /** Opens the cart by its icon on the category tab and waits for the server's lines. */
    private void openCart() throws Exception {
        CategoryFragmentTest.openCategoryTab().findViewById(R.id.ic_shop_card).performClick();
        Intent intent = nextStarted();
        // The server's line count is read before the activity is built, so the wait compares
        // against the lines the activity will load.
        int lines = cart().size();
        activity = Robolectric.buildActivity(ShoppingCartActivity.class, intent).setup().get();
        waitFor(() -> list().getChildCount() == lines + 2);   // with the refresh header and the footer
    }

    private RecyclerView list() {
        return activity.findViewById(R.id.xrl_shopping_cart);
    }

    /** The cart row that shows all these texts. */
    private View row(String... texts) {
        // Scans only the rows attached as children of the list; a row not laid out would not be
        // found.
        for (int i = 0; i < list().getChildCount(); i++) {
            if (shows(list().getChildAt(i), texts)) return list().getChildAt(i);
        }
        return null;
    }

    private static boolean shows(View row, String... texts) {
        // The &= goes through every text instead of stopping at the first miss. With no texts, any
        // row matches.
        boolean all = true;
        for (String text : texts) all &= findText(row, text) != null;
        return all;
    }

    /** The shown spec dialog, if any (the launcher may show its sign-in prompt too). */
    private static Dialog specDialog() {
        for (Dialog dialog : ShadowDialog.getShownDialogs()) {
            // Only an EditOrderGoodDialog that is still showing counts, so dismissed ones left in
            // ShadowDialog's list are skipped.
            if (dialog instanceof EditOrderGoodDialog && dialog.isShowing()) return dialog;
        }
        return null;
    }

    private String checkAllLabel() {
        return ((CheckBox) activity.findViewById(R.id.cb_check_all)).getText().toString();
    }

    @Test
    public void showsTheServersCartAndCountsTheCheckedItems() throws Exception {
        addToCart(101, 1001, 1);
        addToCart(123, 1231, 2);
        openCart();
        assertEquals("购物车", ((TextView) activity.findViewById(R.id.tv_title)).getText().toString());
        // The count comes from the server's line rather than the 2 just added, since the server
        // may already hold some of that item.
        View onions = row("Onions", "x" + line(123).getNum(), "2.50蚂币", "返0.10蚂币");
        assertNotNull(onions);
        assertNotNull(row("Apples 1kg", "Red", "12.50蚂币"));

        // Checking one row puts the checked count into the check-all label.
        click(onions, R.id.cb_check);
        assertEquals("已选（1)", checkAllLabel());
        click(activity.getWindow().getDecorView(), R.id.cb_check_all);   // the box was on: all off
        assertEquals("全选", checkAllLabel());
        assertFalse(((CheckBox) onions.findViewById(R.id.cb_check)).isChecked());
        // A second tap on check-all checks every row, the onions row included, and the label
        // changes again.
        click(activity.getWindow().getDecorView(), R.id.cb_check_all);
        assertEquals("取消全选", checkAllLabel());
        assertTrue(((CheckBox) onions.findViewById(R.id.cb_check)).isChecked());
    }

    @Test
    public void editModeChangesQuantitiesAndDeletesTheCheckedItemsOnTheServer() throws Exception {
        addToCart(121, 1211, 1);
        addToCart(122, 1221, 1);
        openCart();
        // tv_setting switches to edit mode. Its own label and the order button's label change, and
        // the order button then deletes instead of ordering.
        click(activity.getWindow().getDecorView(), R.id.tv_setting);
        assertEquals("完成", ((TextView) activity.findViewById(R.id.tv_setting)).getText().toString());
        assertEquals("删除所选", ((TextView) activity.findViewById(R.id.tv_ordering)).getText().toString());
        View carrots = row("Carrots");
        // Starting from the quantity of 1 just added, two plus taps and one minus tap give 2,
        // shown as x2.
        click(carrots, R.id.tv_plus);
        click(carrots, R.id.tv_plus);
        click(carrots, R.id.tv_minus);
        assertEquals("x2", ((TextView) carrots.findViewById(R.id.tv_calculate)).getText().toString());

        click(carrots, R.id.cb_check);
        click(row("Potatoes"), R.id.cb_check);
        // The server count is taken just before the delete, so the check is relative: exactly two
        // lines must go, and neither checked title may remain.
        int before = cart().size();
        click(activity.getWindow().getDecorView(), R.id.tv_ordering);
        waitFor(() -> row("Carrots") == null && row("Potatoes") == null);
        List<String> left = new ArrayList<>();
        for (ShopCartItemEntity line : cart()) left.add(line.getTitle());
        assertEquals(before - 2, left.size());
        assertFalse(left.contains("Carrots") || left.contains("Potatoes"));
    }

    @Test
    public void specEditTakesTheSpecsPriceAndRebateKeepsTheCountAndOrderingHandsOnTheCheckedItems() throws Exception {
        addToCart(101, 1002, 2);
        openCart();
        // The line's count is read from the server through GoodsDetailActivityTest.cartLine for
        // item 101 with spec 1002.
        int count = GoodsDetailActivityTest.cartLine(101, 1002).getNum();
        View apples = row("Apples 1kg", "Green", "13.00蚂币", "返1.20蚂币", "x" + count);
        click(apples, R.id.tv_goods_edit);
        waitFor(() -> specDialog() != null);
        View dialog = specDialog().getWindow().getDecorView();
        assertTrue(CategoryFragmentTest.shown(dialog).contains("选择规格属性：Green"));
        assertEquals("" + count, ((TextView) dialog.findViewById(R.id.tv_calculate)).getText().toString());   // the second spec keeps the line's count
        // Picking Red and confirming changes the row in place: the spec, price and rebate follow
        // Red, while the count stays as it was.
        findText(dialog, "Red").performClick();
        waitFor(() -> CategoryFragmentTest.shown(dialog).contains("选择规格属性：Red"));
        dialog.findViewById(R.id.tv_confirm).performClick();
        waitFor(() -> shows(apples, "Red", "12.50蚂币", "返1.00蚂币", "x" + count));
        click(apples, R.id.tv_goods_edit);   // a second edit starts from the new spec
        waitFor(() -> specDialog() != null && CategoryFragmentTest.shown(specDialog().getWindow().getDecorView()).contains("选择规格属性：Red"));
        specDialog().dismiss();

        // The ordered item carries the row's state after the edit: mivid 1001 for Red, price 12.5
        // and discount 1.
        click(apples, R.id.cb_check);
        click(activity.getWindow().getDecorView(), R.id.tv_ordering);
        Intent order = nextStarted();
        assertEquals(FillOrderActivity.class.getName(), order.getComponent().getClassName());
        ArrayList<ShopCartItemEntity> items = order.getParcelableArrayListExtra("shopcarts");
        assertEquals(1, items.size());
        assertEquals(101, items.get(0).getItem_id());
        assertEquals(1001, items.get(0).getMivid());
        assertEquals(12.5f, items.get(0).getAntbiprice_new(), 0.001f);
        assertEquals(1f, items.get(0).getDiscount(), 0.001f);
    }

    @Test
    public void nothingCheckedIsNeitherOrderedNorDeletedAndEditingRefusesARefresh() throws Exception {
        addToCart(123, 1231, 1);
        openCart();
        // With nothing checked, the order button only shows a toast. nextStarted returning null
        // shows that no screen opened.
        click(activity.getWindow().getDecorView(), R.id.tv_ordering);
        assertEquals("请先选择下单的条目", ShadowToast.getTextOfLatestToast());
        assertNull(nextStarted());

        click(activity.getWindow().getDecorView(), R.id.tv_setting);
        int before = cart().size();
        // In edit mode the same button deletes, and with nothing checked the server's cart keeps
        // its size.
        click(activity.getWindow().getDecorView(), R.id.tv_ordering);
        assertEquals("请先选择需要删除的条目", ShadowToast.getTextOfLatestToast());
        assertEquals(before, cart().size());
        // onRefresh is called directly rather than through a pull gesture; while editing, it is
        // refused with a toast.
        activity.onRefresh();
        assertEquals("编辑未完成，无法刷新", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void aLineTheServerNoLongerHoldsStaysWithTheServersMessage() throws Exception {
        addToCart(126, 1261, 1);
        openCart();
        // The line is deleted straight through the API after the cart is already on screen, so the
        // activity still shows it.
        BaseData gone = ApiClient.createService(ShopApi.class).deleteCartItems(line(126).getCart_id() + "").toBlocking().first();
        assertEquals(0, gone.geterrcode());   // removed elsewhere, e.g. on another phone

        click(activity.getWindow().getDecorView(), R.id.tv_setting);
        click(row("Leeks"), R.id.cb_check);
        click(activity.getWindow().getDecorView(), R.id.tv_ordering);
        // Deleting that row from edit mode brings the server's reply as a toast, and the row stays
        // in the list.
        waitFor(() -> "购物车中没有该商品".equals(ShadowToast.getTextOfLatestToast()));
        assertNotNull(row("Leeks"));
    }
}
