/*
 * Tests CategoryModuleActivity by reaching it the way a user does. open walks the category tab,
 * takes the intent started by the grid tap, builds the activity from it and waits for the
 * adapter's first page. titles reads the adapter's items rather than the views, so it also sees
 * rows not yet laid out. scrollToEnd and sortBy drive paging and sorting, and waitFor covers the
 * server replies.
 */
package com.ixdelio.antmall.ui.category;

import android.content.Intent;
import android.os.Looper;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.ixdelio.antmall.AppTestBase;
import com.ixdelio.antmall.R;
import com.ixdelio.antmall.data.entity.GoodEntity;
import com.ixdelio.antmall.ui.home.GoodsSearchActivity;
import com.ixdelio.antmall.ui.store.GoodsDetailActivity;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.robolectric.Robolectric;

import static com.ixdelio.antmall.ui.category.CategoryFragmentTest.click;
import static com.ixdelio.antmall.ui.category.CategoryFragmentTest.clickRow;
import static com.ixdelio.antmall.ui.category.CategoryFragmentTest.nextStarted;
import static com.ixdelio.antmall.ui.category.CategoryFragmentTest.shown;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The goods of a second-level category, opened from the category tab: sorting, paging, detail and search. */
public class CategoryModuleActivityTest extends AppTestBase {

    private CategoryModuleActivity activity;

    /** Opens the category's goods as a person would: top category on the left, then the child in the grid. */
    private void open(String top, String child) throws Exception {
        View tab = CategoryFragmentTest.openCategoryTab();
        clickRow(tab.findViewById(R.id.rl_goods_cate), top);
        clickRow(tab.findViewById(R.id.rl_goods), child);
        Intent intent = nextStarted();
        activity = Robolectric.buildActivity(CategoryModuleActivity.class, intent).setup().get();
        // Waits on the activity's adapter field directly; nothing in the tests reads the screen
        // until the first page is in.
        waitFor(() -> !activity.adapter.getItems().isEmpty());
    }

    private List<String> titles() {
        List<String> titles = new ArrayList<>();
        for (GoodEntity goods : activity.adapter.getItems()) titles.add(goods.getTitle());
        return titles;
    }

    /** Flings the list to its last row, as a finger would. */
    private static void scrollToEnd(RecyclerView list) {
        // Smooth scrolling needs time on the main looper. Idling it for two seconds lets the
        // scroll reach the last row, so the next page can start loading.
        list.smoothScrollToPosition(list.getAdapter().getItemCount() - 1);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
    }

    /** Re-sorts by the toggle and waits until the list starts with first. */
    private void sortBy(int toggle, String first) throws Exception {
        click(activity.getWindow().getDecorView(), toggle);
        // Polls the first title, since the new order is not in place right after the click.
        waitFor(() -> titles().get(0).equals(first));
    }

    @Test
    public void coinGoodsSortByPriceThenRebateAndPageOnScrolling() throws Exception {
        open("Fresh food", "Vegetables");
        assertEquals("Vegetables", shown(activity.findViewById(R.id.tv_title)).trim());
        assertTrue(activity.findViewById(R.id.ll_sort).isShown());
        // The first page holds ten goods. One scroll to the end adds an eleventh, Garlic, and a
        // second scroll shows the end-of-list footer after it.
        assertEquals(10, titles().size());
        assertEquals("Lettuce", titles().get(0));
        assertTrue(shown(activity.findViewById(R.id.xrl_money_module)).contains("Lettuce\n1.5蚁币\n可分红\n0.10\n"));

        RecyclerView list = activity.findViewById(R.id.xrl_money_module);
        scrollToEnd(list);
        waitFor(() -> titles().size() == 11);
        assertEquals("Garlic", titles().get(10));
        scrollToEnd(list);
        assertTrue(shown(list).endsWith("Garlic\n7.0蚁币\n可分红\n0.70\n没有更多了\n"));

        // Sorting starts over from a first page of ten, so the eleventh row that paging loaded is
        // gone.
        sortBy(R.id.tv_price, "Garlic");
        assertEquals(10, titles().size());
        assertEquals(List.of("Garlic", "Peppers", "Tomatoes"), titles().subList(0, 3));
        // Sorting by rebate still puts Garlic first but swaps Tomatoes and Peppers behind it. The
        // second waitFor covers a list whose first row already matches before the rest has been
        // refreshed.
        sortBy(R.id.tv_back, "Garlic");
        waitFor(() -> titles().get(1).equals("Tomatoes"));
        assertEquals("Peppers", titles().get(2));
    }

    @Test
    public void beiGoodsHaveNoSortBarAndOpenTheirDetailAndSearch() throws Exception {
        open("蚂贝商城", "Bei picks");
        // This listing hides the sort bar, returns just two goods and shows prices as bei plus
        // coin.
        assertFalse(activity.findViewById(R.id.ll_sort).isShown());
        assertEquals(List.of("Umbrella", "Tea set"), titles());
        assertTrue(shown(activity.findViewById(R.id.xrl_money_module)).contains("Umbrella\n12.00蚁贝+2.00蚁币\n"));

        clickRow(activity.findViewById(R.id.xrl_money_module), "Tea set");
        Intent detail = nextStarted();
        assertEquals(GoodsDetailActivity.class.getName(), detail.getComponent().getClassName());
        // The detail screen gets the goods id as a string and type 1 for this listing.
        assertEquals("141", detail.getStringExtra("id"));
        assertEquals(1, detail.getIntExtra("type", 0));
        click(activity.getWindow().getDecorView(), R.id.iv_search);
        assertEquals(GoodsSearchActivity.class.getName(), nextStarted().getComponent().getClassName());
    }
}
