/*
 * Opens a goods page the way a person would, through its shop's all-goods tab, and checks it
 * against the test server. openGoods waits for the fetched detail and its spec lists before
 * returning. chooseSpec works the spec dialog that add-to-cart and buy-now open, and cartLine and
 * collected read back what the server holds. The tests cover the detail, comments and shop row,
 * collecting and uncollecting, adding to the cart, the order intent from buy now, and the guest
 * redirect and share sheet. Several helpers are public static so other store tests can reuse them.
 */
package com.ixdelio.antmall.ui.store;

import android.app.Dialog;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.CheckBox;
import android.widget.TextView;

import com.ixdelio.antmall.AppTestBase;
import com.ixdelio.antmall.R;
import com.ixdelio.antmall.data.api.ShopService;
import com.ixdelio.antmall.data.api.client.ApiClient;
import com.ixdelio.antmall.data.entity.ShopCartItemEntity;
import com.ixdelio.antmall.data.entity.goods.GoodsTotalDetailsEntity;
import com.ixdelio.antmall.ui.login.LoginIndexActivity;
import com.ixdelio.antmall.ui.store.comment.CommentActivity;
import com.ixdelio.antmall.ui.store.order.FillOrderActivity;
import com.ixdelio.antmall.widget.EditOrderGoodDialog;
import com.ixdelio.antmall.widget.ShareDialog;

import java.lang.reflect.Field;
import java.util.ArrayList;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import static com.ixdelio.antmall.ui.category.CategoryFragmentTest.click;
import static com.ixdelio.antmall.ui.category.CategoryFragmentTest.clickRow;
import static com.ixdelio.antmall.ui.category.CategoryFragmentTest.findText;
import static com.ixdelio.antmall.ui.category.CategoryFragmentTest.nextStarted;
import static com.ixdelio.antmall.ui.category.CategoryFragmentTest.shown;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

/** The goods page, opened from a shop's goods: detail, comment preview, collect, specs, cart, buy now, share. */
@Config(qualifiers = "w360dp-h2000dp")   // tall enough that every row is laid out
public class GoodsDetailActivityTest extends AppTestBase {

    /** Opens the goods by its row in the all-goods tab of its shop, as a person would. */
    public static GoodsDetailActivity openGoods(String shop, String title) throws Exception {
        // Page 1 of the shop screen is taken to be its all-goods list.
        StoreDetailActivity shopPage = StoreDetailActivityTest.openShop(shop);
        RecyclerView goods = StoreDetailActivityTest.page(shopPage, 1, R.id.xrv_store_goods);
        waitFor(() -> findText(goods, title) != null);
        // Clears any intent started so far, so the next one read is the one the row tap starts.
        nextStarted();
        clickRow(goods, title);
        GoodsDetailActivity activity = Robolectric.buildActivity(GoodsDetailActivity.class, nextStarted()).setup().get();
        waitFor(() -> shown(list(activity)).contains(shop));   // the shop row comes with the fetched detail
        // and the specs with it (a tap before they are in asks for them again, and the late second answer
        // replaces the lists the open dialog shows)
        GoodsTotalDetailsEntity specs = (GoodsTotalDetailsEntity) field(activity, "goodsDetails");
        // Both spec lists must be filled before the goods is handed back; see the note above.
        waitFor(() -> !specs.getPropsList().isEmpty() && !specs.getGroupPropsList().isEmpty());
        return activity;
    }

    /**
     * getDeclaredField searches only the runtime class itself, so a field declared in a superclass
     * throws NoSuchFieldException.
     */
    public static Object field(Object owner, String name) throws Exception {
        Field field = owner.getClass().getDeclaredField(name);
        field.setAccessible(true);
        return field.get(owner);
    }

    public static RecyclerView list(GoodsDetailActivity activity) {
        return activity.findViewById(R.id.xrl_goods_detail);
    }

    /** The shown dialog of that class, once it opened (a loading dialog may come and go above it). */
    public static Dialog shownDialog(Class<? extends Dialog> type) throws Exception {
        // A one-slot array lets the polled lambda hand out its find. The last matching showing
        // dialog wins.
        Dialog[] found = new Dialog[1];
        waitFor(() -> {
            for (Dialog dialog : ShadowDialog.getShownDialogs()) if (type.isInstance(dialog) && dialog.isShowing()) found[0] = dialog;
            return found[0] != null;
        });
        return found[0];
    }

    /** The shown spec dialog, once it opened. */
    public static View specDialog() throws Exception {
        return shownDialog(EditOrderGoodDialog.class).getWindow().getDecorView();
    }

    /** Chooses the spec value (a goods' only spec comes chosen) and the count in the shown spec dialog and confirms. */
    public static void chooseSpec(String value, int count) throws Exception {
        View dialog = specDialog();
        // Clicks the value only when the header does not already show it chosen. The plus loop
        // runs count-1 times, so count 3 gives two taps and the dialog's count must start at 1.
        if (!shown(dialog).contains("选择规格属性：" + value)) findText(dialog, value).performClick();
        for (int i = 1; i < count; i++) click(dialog, R.id.tv_plus);
        click(dialog, R.id.tv_confirm);
    }

    private static int collected(int itemId) {
        // Asks the server directly through the app's own client, blocking for the first reply, so
        // the result does not depend on what the screen shows.
        return ApiClient.createService(ShopService.class).getGoodDetail(itemId + "", 0).toBlocking().first().getData().getIs_collect();
    }

    @Test
    public void showsTheGoodsWithItsNewestCommentAndShopAndOpensAllComments() throws Exception {
        GoodsDetailActivity activity = openGoods("Orchard Corner", "Apples 1kg");
        waitFor(() -> shown(list(activity)).contains("Arrived quickly"));
        String text = shown(list(activity));
        assertTrue(text, text.contains("Apples 1kg"));
        assertTrue(text, text.contains("最高返\n1.20蚁币"));   // the larger of its specs' rebates
        assertTrue(text, text.contains("Wu"));
        // The shop row shows the shop's name with its goods count beneath it.
        assertTrue(text, text.contains("Orchard Corner\n共12件商品"));
        click(list(activity), R.id.tv_more_comment);
        Intent comments = nextStarted();
        assertEquals(CommentActivity.class.getName(), comments.getComponent().getClassName());
        // The comments screen gets the goods' item id as a string; 101 is the same id cartLine
        // uses for these apples.
        assertEquals("101", comments.getStringExtra("item_id"));
    }

    @Test
    public void collectingIsKeptOnTheServerAndUndone() throws Exception {
        StoreFragmentTest.logIn();
        GoodsDetailActivity activity = openGoods("Orchard Corner", "Carrots");
        assertEquals(0, collected(121));
        CheckBox collect = activity.findViewById(R.id.cd_collect);
        collect.performClick();
        waitFor(() -> ShadowToast.showedToast("收藏成功"));
        assertEquals(1, collected(121));
        collect.performClick();
        waitFor(() -> ShadowToast.showedToast("取消收藏成功"));
        assertEquals(0, collected(121));
        assertFalse(collect.isChecked());
    }

    @Test
    public void addToCartAsksForTheSpecAndTheServersCartHoldsIt() throws Exception {
        StoreFragmentTest.logIn();
        GoodsDetailActivity activity = openGoods("Orchard Corner", "Apples 1kg");
        // before is null when the cart has no such line yet; the wait below then expects 0 + 2
        // items.
        ShopCartItemEntity before = cartLine(101, 1002);
        click(activity.getWindow().getDecorView(), R.id.tv_add_to_cart);
        chooseSpec("Green", 2);
        waitFor(() -> cartLine(101, 1002) != null && cartLine(101, 1002).getNum() == (before == null ? 0 : before.getNum()) + 2);
        TextView badge = activity.findViewById(R.id.tv_shop_cart_count);
        // Both the cart badge and the chosen spec on the page must show before the test ends.
        waitFor(() -> badge.isShown() && shown(list(activity)).contains("Green"));
    }

    @Test
    public void buyNowHandsTheChosenSpecToTheOrderScreen() throws Exception {
        StoreFragmentTest.logIn();
        GoodsDetailActivity activity = openGoods("Orchard Corner", "Apples 1kg");
        // Clears earlier intents so the next one read is the order screen's.
        nextStarted();
        click(activity.getWindow().getDecorView(), R.id.tv_pay_now);
        chooseSpec("Red", 3);
        Intent order = nextStarted();
        assertEquals(FillOrderActivity.class.getName(), order.getComponent().getClassName());
        ArrayList<ShopCartItemEntity> items = order.getParcelableArrayListExtra("shopcarts");
        assertEquals(1, items.size());
        // Red gives mivid 1001 here, while Green gave 1002 in the cart test. The count 3 and Red's
        // price travel in the parcelled cart line.
        assertEquals(1001, items.get(0).getMivid());
        assertEquals(3, items.get(0).getNum());
        assertEquals(12.5f, items.get(0).getAntbiprice_new(), 0.001f);
    }

    @Test
    public void aGuestIsSentToLogInAndShareOpensTheShareSheet() throws Exception {
        GoodsDetailActivity activity = openGoods("Orchard Corner", "Apples 1kg");
        // No member is logged in, so adding to the cart must send the guest to the login index
        // instead of opening the spec dialog.
        nextStarted();
        click(activity.getWindow().getDecorView(), R.id.tv_add_to_cart);
        assertEquals(LoginIndexActivity.class.getName(), nextStarted().getComponent().getClassName());
        click(activity.getWindow().getDecorView(), R.id.iv_share);
        Dialog share = ShadowDialog.getLatestDialog();
        assertNotNull(share);
        assertTrue(share instanceof ShareDialog && share.isShowing());
    }

    /**
     * Scans the server's cart for the line with this item and spec, and returns null when there is
     * none.
     */
    public static ShopCartItemEntity cartLine(int itemId, int mivid) {
        for (ShopCartItemEntity line : com.ixdelio.antmall.ui.category.ShoppingCartActivityTest.cart()) {
            if (line.getItem_id() == itemId && line.getMivid() == mivid) return line;
        }
        return null;
    }
}
