/*
 * Drives the global search screen end to end under Robolectric. It opens the screen from the home
 * tab's search box, or from the category tab's goods search, types keywords through search, and
 * reads each tab's page through page. Both helpers wait on searched, which scans every fragment's
 * list for a refresh header still showing the in-progress text, so assertions run only after every
 * live tab has its answer. Taps on result rows are checked through the intent the app starts and
 * the entity or id it carries.
 */
package com.ixdelio.antmall.ui.home;

import android.content.Intent;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.EditText;

import com.ixdelio.antmall.AppTestBase;
import com.ixdelio.antmall.R;
import com.ixdelio.antmall.data.entity.store.OfflineStoreEntity;
import com.ixdelio.antmall.data.entity.store.RecommendStore;
import com.ixdelio.antmall.ui.MainActivity;
import com.ixdelio.antmall.ui.category.CategoryFragment;
import com.ixdelio.antmall.ui.home.offline.OfflineStoreDetailActivity;
import com.ixdelio.antmall.ui.store.GoodsDetailActivity;
import com.ixdelio.antmall.ui.store.StoreDetailActivity;
import com.jcodecraeer.xrecyclerview.XRecyclerView;

import org.junit.Test;
import org.robolectric.Robolectric;

import static com.ixdelio.antmall.ui.home.HomeScreens.open;
import static com.ixdelio.antmall.ui.home.HomeScreens.shown;
import static com.ixdelio.antmall.ui.home.HomeScreens.started;
import static com.ixdelio.antmall.ui.home.HomeScreens.tap;
import static com.ixdelio.antmall.ui.home.HomeScreens.tapText;
import static com.ixdelio.antmall.ui.home.HomeScreens.waitForText;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

/** The global search: a keyword searches online goods, online shops and offline shops, each tab by its own type. */
public class HomeSearchActivityTest extends AppTestBase {

    /** Types the keyword and taps the button, which then reads "search"; waits until every tab has its answer. */
    static void search(HomeSearchActivity activity, String keyword) throws Exception {
        ((EditText) activity.findViewById(R.id.et_search)).setText(keyword);
        // The button's label follows the box: with text it reads 搜索, and with an empty box it
        // reads 取消 and finishes the screen, as the first test checks at its end.
        assertEquals("搜索", shown(activity.findViewById(R.id.tv_cancel)).trim());
        tap(activity.findViewById(R.id.tv_cancel));
        // All tabs are waited on at once, so a later switch of tabs finds each live page already
        // answered.
        waitFor(() -> searched(activity));
    }

    /** No tab is still searching (a tab the pager drops while its answer is on the way can't take it). */
    static boolean searched(HomeSearchActivity activity) {
        for (Fragment tab : activity.fragments) {
            // A fragment whose view the pager has destroyed has no view; it is skipped rather than
            // counted as still searching.
            View list = tab.getView() == null ? null : tab.getView().findViewById(R.id.rlv_content);
            // The refresh header's text is the only sign read here of a search in flight; 正在搜索
            // there means the answer has not arrived.
            if (list != null && shown(((XRecyclerView) list).getRefreshHeader()).contains("正在搜索")) return false;
        }
        return true;
    }

    /** The page of the pager at that tab, once it has its answer. */
    static View page(HomeSearchActivity activity, int tab) throws Exception {
        ViewPager pager = activity.findViewById(R.id.vp_search);
        // Selects the tab by tapping the title text the pager's adapter gives for that index, so
        // the tab strip and the pager must list titles in the same order.
        tapText(activity.findViewById(R.id.tl_search), pager.getAdapter().getPageTitle(tab).toString());
        // Showing a tab can create its fragment and start its search, so the wait runs again after
        // the tap.
        waitFor(() -> searched(activity));
        // Returns the view of the fragment at the tab's index, so the fragments list must be in
        // pager order.
        return activity.fragments.get(tab).getView();
    }

    @Test
    public void aKeywordSearchesEachTabAndRowsOpenTheirPages() throws Exception {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        tap(main.findViewById(R.id.et_search));
        HomeSearchActivity activity = open(HomeSearchActivity.class).get();
        // Three tabs in this order: online goods (0), online shops (1), offline shops (2); the
        // page indexes below follow it.
        assertEquals("线上商品\n线上店铺\n线下实体店\n", shown(activity.findViewById(R.id.tl_search)));

        search(activity, "corner");
        waitForText(page(activity, 1), "Orchard Corner");
        tapText(page(activity, 1), "Orchard Corner");
        // A shop row passes the whole RecommendStore as a serializable extra, so the id is read
        // from the deserialized entity.
        assertEquals(1, ((RecommendStore) started(StoreDetailActivity.class).getSerializableExtra("store_entity")).getId());
        search(activity, "lakeside");
        waitForText(page(activity, 2), "Lakeside Tea House");
        // Only offline shops matching the keyword are listed, so another shop must be absent.
        assertFalse(shown(page(activity, 2)).contains("West Lake Kitchen"));
        tapText(page(activity, 2), "Lakeside Tea House");
        Intent offline = started(OfflineStoreDetailActivity.class);
        assertEquals(32, ((OfflineStoreEntity) offline.getSerializableExtra("offline_store_entity")).getId());

        search(activity, "apples");
        waitForText(page(activity, 0), "Apples 1kg");
        tapText(page(activity, 0), "Apples 1kg");
        Intent goods = started(GoodsDetailActivity.class);
        // Goods rows pass only the id, as a string extra.
        assertEquals("101", goods.getStringExtra("id"));

        ((EditText) activity.findViewById(R.id.et_search)).setText("");
        assertEquals("取消", shown(activity.findViewById(R.id.tv_cancel)).trim());
        tap(activity.findViewById(R.id.tv_cancel));
        assertTrue(activity.isFinishing());
    }

    @Test
    public void fromTheCategoryTabOnlyGoodsAreSearched() throws Exception {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        tap(main.findViewById(R.id.rb_category));
        tap(main.getSupportFragmentManager().findFragmentByTag(CategoryFragment.className).getView().findViewById(R.id.tv_goods_search));
        HomeSearchActivity activity = open(HomeSearchActivity.class).get();
        // From the category tab the tab strip is hidden and a single fragment exists, the goods
        // one.
        assertFalse(activity.findViewById(R.id.tl_search).isShown());
        assertEquals(1, activity.fragments.size());
        search(activity, "umbrella");
        waitForText(activity.fragments.get(0).getView(), "Umbrella");
        // Goods rows show their price as 蚁贝 plus 蚁币, each with two decimals.
        assertTrue(shown(activity.fragments.get(0).getView()).contains("12.00蚁贝+2.00蚁币"));
    }
}
