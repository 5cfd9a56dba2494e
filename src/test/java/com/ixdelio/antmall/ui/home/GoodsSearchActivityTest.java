/*
 * Drives the goods search the way a user reaches it, from the category tab through a category's
 * goods screen, then types keywords and checks the result grid against the server's seeded goods.
 * openSearch builds the chain of screens each test starts from, and search fills the field and
 * taps the one view that both searches and closes. The first test follows a result to its detail
 * and posts a collect event that must flag only that item. The second checks an empty result and
 * the close on an empty field.
 */
package com.ixdelio.antmall.ui.home;

import android.os.Looper;
import android.view.View;
import android.widget.EditText;

import com.ixdelio.antmall.AppTestBase;
import com.ixdelio.antmall.R;
import com.ixdelio.antmall.data.entity.GoodEntity;
import com.ixdelio.antmall.data.event.CollectEvent;
import com.ixdelio.antmall.ui.MainActivity;
import com.ixdelio.antmall.ui.category.CategoryFragment;
import com.ixdelio.antmall.ui.category.CategoryModuleActivity;
import com.ixdelio.antmall.ui.store.GoodsDetailActivity;

import org.greenrobot.eventbus.EventBus;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowToast;

import static com.ixdelio.antmall.ui.home.HomeScreens.open;
import static com.ixdelio.antmall.ui.home.HomeScreens.shown;
import static com.ixdelio.antmall.ui.home.HomeScreens.started;
import static com.ixdelio.antmall.ui.home.HomeScreens.tap;
import static com.ixdelio.antmall.ui.home.HomeScreens.tapText;
import static com.ixdelio.antmall.ui.home.HomeScreens.waitForText;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Goods search from a category's goods: the keyword's goods in a grid, each opening its detail, collect marks kept. */
public class GoodsSearchActivityTest extends AppTestBase {

    /** The goods search as a person reaches it: category tab, a category, its goods, the search icon. */
    static GoodsSearchActivity openSearch() throws Exception {
        // A fresh launcher activity on each call, so every test walks the whole path from the
        // start.
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        tap(main.findViewById(R.id.rb_category));
        View tab = main.getSupportFragmentManager().findFragmentByTag(CategoryFragment.className).getView();
        // Waits for the category list to be filled from the server before tapping; otherwise the
        // tap finds no row with that text.
        waitForText(tab.findViewById(R.id.rl_goods_cate), "Fresh food");
        tapText(tab.findViewById(R.id.rl_goods_cate), "Fresh food");
        tapText(tab.findViewById(R.id.rl_goods), "Vegetables");
        // open takes the activity the previous tap started, so the order of taps decides which
        // screen comes back.
        CategoryModuleActivity goods = open(CategoryModuleActivity.class).get();
        tap(goods.findViewById(R.id.iv_search));
        return open(GoodsSearchActivity.class).get();
    }

    /**
     * Puts the keyword in the search field and taps the cancel view. With text in the field that
     * tap runs the search, and with an empty field the second test shows it closes the screen.
     */
    static void search(GoodsSearchActivity activity, String keyword) {
        ((EditText) activity.findViewById(R.id.et_search)).setText(keyword);
        tap(activity.findViewById(R.id.tv_cancel));
    }

    @Test
    public void aKeywordListsItsGoodsWhichOpenTheirDetailAndKeepTheCollectMark() throws Exception {
        GoodsSearchActivity activity = openSearch();
        // "to" matches Tomatoes and Potatoes but not Carrots, as the next three checks require.
        search(activity, "to");
        waitForText(activity.findViewById(R.id.rlv_content), "Tomatoes");
        assertTrue(shown(activity.findViewById(R.id.rlv_content)).contains("Potatoes"));
        assertFalse(shown(activity.findViewById(R.id.rlv_content)).contains("Carrots"));

        tapText(activity.findViewById(R.id.rlv_content), "Tomatoes");
        // The detail gets the goods id as a string extra, here Tomatoes' 128.
        assertEquals("128", started(GoodsDetailActivity.class).getStringExtra("id"));

        // Plays the part of the detail screen marking item 128 collected, so the search screen
        // must apply the event to its own items.
        CollectEvent collected = new CollectEvent();
        collected.itemId = 128;
        collected.isCollect = 1;
        EventBus.getDefault().post(collected);
        // Runs anything the post queued on the main looper before the adapter items are read.
        shadowOf(Looper.getMainLooper()).idle();
        // Every item in the grid is checked: 128 must now be 1 and each other item 0, so a flag
        // set on the wrong item fails too.
        for (GoodEntity goods : activity.adapter.getItems()) assertEquals(goods.getItem_id() == 128 ? 1 : 0, goods.getIs_collect());
    }

    @Test
    public void nothingFoundClearsTheGridAndSaysSoAndCancelCloses() throws Exception {
        GoodsSearchActivity activity = openSearch();
        search(activity, "pepper");
        // A first search that finds goods fills the grid, so the next search is checked for
        // clearing earlier results, not just for staying empty.
        waitForText(activity.findViewById(R.id.rlv_content), "Peppers");
        search(activity, "no such goods");
        // The no-results toast is the sign that the failed search has come back.
        waitFor(() -> "暂未搜索到相关商品信息".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals(null, findText(activity.findViewById(R.id.rlv_content), "Peppers"));

        // Clearing the field and tapping again must finish the activity rather than search for
        // everything.
        search(activity, "");
        assertTrue(activity.isFinishing());
    }
}
