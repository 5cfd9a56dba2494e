/*
 * Exercises CategoryFragment inside MainActivity. openCategoryTab selects the tab and waits for
 * the left list to hold four rows; the tests then read visible text, tap rows and check the
 * intents those taps start. The static helpers nextStarted, shown, click and clickRow are shared
 * with the other category tests. click and clickRow idle the main looper after each tap, so posted
 * work runs before the next step. Started intents are popped one at a time from the application's
 * shadow, oldest first.
 */
package com.ixdelio.antmall.ui.category;

import android.Manifest;
import android.app.Application;
import android.content.Intent;
import android.os.Looper;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.ixdelio.antmall.AppTestBase;
import com.ixdelio.antmall.R;
import com.ixdelio.antmall.data.entity.GoodsTwoCateEntity;
import com.ixdelio.antmall.ui.MainActivity;
import com.ixdelio.antmall.ui.home.HomeSearchActivity;
import com.ixdelio.antmall.ui.login.LoginActivityTest;
import com.ixdelio.antmall.ui.login.LoginIndexActivity;
import com.ixdelio.antmall.ui.user.MailMessageActivity;
import com.acker.simplezxing.activity.CaptureActivity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The category tab: categories from the server, the children of the chosen one, badges and the buttons on top. */
public class CategoryFragmentTest extends AppTestBase {

    public static Intent nextStarted() {
        // Pops the oldest started intent not yet read, or returns null when none is left; the cart
        // tests rely on that null to show that nothing opened.
        return shadowOf((Application) RuntimeEnvironment.getApplication()).getNextStartedActivity();
    }

    public static String shown(View root) {
        // Joins the visible texts under root with a newline after each one, which is the form the
        // asserts compare against, for example "Fruit\nKitchen\n".
        return visibleText(root, new StringBuilder()).toString();
    }


    /** Taps the view id under root and lets the main looper run (Butter Knife takes one click a frame). */
    public static void click(View root, int id) {
        root.findViewById(id).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Taps the list row (child of a RecyclerView) that shows text. */
    public static void clickRow(View root, String text) {
        View row = findText(root, text);
        // Fails, with the text as its message, when no view shows that text. It then climbs
        // parents up to the direct child of the RecyclerView, so the tap lands on the whole row
        // item and not only on the text view.
        assertNotNull(text, row);
        while (!(row.getParent() instanceof RecyclerView)) row = (View) row.getParent();
        row.performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** The category tab of the launcher, once the three category requests have filled the left list. */
    static View openCategoryTab() throws Exception {
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        activity.findViewById(R.id.rb_category).performClick();
        // The list view may not exist right after the click, so it is null-checked before its
        // adapter is read. Four rows means that every category reply has arrived.
        waitFor(() -> activity.findViewById(R.id.rl_goods_cate) != null
                && ((RecyclerView) activity.findViewById(R.id.rl_goods_cate)).getAdapter().getItemCount() == 4);
        // Drops an intent started while MainActivity was set up, so callers read only intents
        // caused by their own taps.
        nextStarted();
        // Returns the fragment's root view, found by CategoryFragment.className as its tag.
        // Callers search for their views inside it.
        return activity.getSupportFragmentManager().findFragmentByTag(CategoryFragment.className).getView();
    }

    @Test
    public void leftListSelectsAndTheGridOpensTheChildsGoods() throws Exception {
        View tab = openCategoryTab();
        View rightGrid = tab.findViewById(R.id.rl_goods);
        View leftList = tab.findViewById(R.id.rl_goods_cate);
        assertEquals("热门分类\n蚂贝商城\nFresh food\nHome\n", shown(leftList));
        // Before any tap the grid already shows children. Selecting Fresh food then changes both
        // the header text and the grid to that category's children.
        assertEquals("Fruit\nKitchen\n", shown(rightGrid));

        clickRow(leftList, "Fresh food");
        assertEquals("Fresh food", ((TextView) tab.findViewById(R.id.tv_category)).getText().toString());
        assertEquals("Fruit\nVegetables\n", shown(rightGrid));
        clickRow(rightGrid, "Vegetables");
        Intent intent = nextStarted();
        assertEquals(CategoryModuleActivity.class.getName(), intent.getComponent().getClassName());
        // The chosen child travels as a serializable GoodsTwoCateEntity. Each boolean read uses
        // the opposite default, so a missing category_type_bei extra fails the assert rather than
        // passing by chance.
        assertEquals(12, ((GoodsTwoCateEntity) intent.getSerializableExtra("category_entity")).getMcid());
        assertFalse(intent.getBooleanExtra("category_type_bei", true));

        clickRow(leftList, "蚂贝商城");
        assertEquals("Bei picks\n", shown(rightGrid));
        clickRow(rightGrid, "Bei picks");
        intent = nextStarted();
        assertEquals(31, ((GoodsTwoCateEntity) intent.getSerializableExtra("category_entity")).getMcid());
        assertTrue(intent.getBooleanExtra("category_type_bei", false));
    }

    @Test
    public void badgesCountTheCartAndUnreadMailAndTheTopButtonsOpenTheirScreens() throws Exception {
        waitFor(LoginActivityTest.loginWith("13800000000", "123456")::isFinishing);
        // One cart line is added through the API before the tab opens. The expected badge is the
        // number of lines the server reports, not the total quantity.
        ShoppingCartActivityTest.addToCart(101, 1001, 1);
        View tab = openCategoryTab();
        String lines = String.valueOf(ShoppingCartActivityTest.cart().size());
        TextView cartBadge = tab.findViewById(R.id.tv_shop_cart_count);
        waitFor(() -> cartBadge.isShown() && lines.contentEquals(cartBadge.getText()));
        TextView mailBadge = tab.findViewById(R.id.tv_mail_msg);
        // The mail badge must be a positive number without a leading zero; its exact value is not
        // fixed here.
        waitFor(() -> mailBadge.isShown() && mailBadge.getText().toString().matches("[1-9][0-9]*"));

        click(tab, R.id.tv_goods_search);
        Intent intent = nextStarted();
        assertEquals(HomeSearchActivity.class.getName(), intent.getComponent().getClassName());
        // The search screen started from this tab receives 3 under search_goods.
        assertEquals(3, intent.getIntExtra("search_goods", 0));
        click(tab, R.id.ic_shop_card);
        assertEquals(ShoppingCartActivity.class.getName(), nextStarted().getComponent().getClassName());
        click(tab, R.id.rl_mail_msg);
        assertEquals(MailMessageActivity.class.getName(), nextStarted().getComponent().getClassName());
        // Camera permission is granted before the scan tap. The capture screen is expected as a
        // start-for-result, read from the activity's shadow rather than the application's.
        shadowOf((Application) RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA);
        click(tab, R.id.iv_scan);
        assertEquals(CaptureActivity.class.getName(), shadowOf((MainActivity) tab.getContext()).getNextStartedActivityForResult().intent.getComponent().getClassName());
    }

    @Test
    public void aGuestHasNoBadgesAndIsSentToLogInForTheCart() throws Exception {
        View tab = openCategoryTab();
        // This test logs nobody in: both badges stay hidden, and the cart icon leads to the login
        // screen instead of the cart.
        assertFalse(tab.findViewById(R.id.tv_shop_cart_count).isShown());
        assertFalse(tab.findViewById(R.id.tv_mail_msg).isShown());
        click(tab, R.id.ic_shop_card);
        assertEquals(LoginIndexActivity.class.getName(), nextStarted().getComponent().getClassName());
    }
}
