/*
 * Checks the collection screen's two tabs against a member's seeded collections. Goods and shops
 * are listed, chosen in edit mode and removed, and a second visit shows what the server kept. The
 * edit toggle lives on the activity, while the check boxes, the select-all and the delete button
 * live inside each tab's view, so the toggle must be tapped before choosing. Every wait polls the
 * tab's visible text because the rows come from the server after the tab is shown.
 */
package com.ixdelio.antmall.ui.mine;

import android.support.v4.view.ViewPager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.ixdelio.antmall.AppTestBase;
import com.ixdelio.antmall.R;
import com.ixdelio.antmall.ui.MainActivity;
import com.ixdelio.antmall.ui.base.TabPagerAdapter;
import com.ixdelio.antmall.ui.mine.collection.MineCollectionActivity;

import org.junit.Test;

import static com.ixdelio.antmall.ui.mine.MineScreens.*;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

/** Collections: the collected goods and shops of the member, chosen in edit mode and cancelled on the server. */
public class MineCollectionActivityTest extends AppTestBase {
    private static final String COLLECTOR = "13900000004";   // seeded "Friend 4": two goods and one shop collected

    private static MineCollectionActivity openCollections(String nickname) throws Exception {
        MainActivity main = mineTab(nickname);
        clickText(main, main.getString(R.string.my_collection));
        return follow(MineCollectionActivity.class);
    }

    /** The view of the pager's tab (0 goods, 1 shops). */
    private static View tab(MineCollectionActivity activity, int index) {
        // Moves the pager to the tab and returns that tab fragment's view. Rows arrive later, so
        // callers wait on its text.
        ViewPager pager = activity.findViewById(R.id.vp_group);
        pager.setCurrentItem(index);
        return ((TabPagerAdapter) pager.getAdapter()).getItem(index).getView();
    }

    private static String shown(View view) {
        return visibleText(view, new StringBuilder()).toString();
    }

    @Test
    public void collectedGoodsAndShopsAreListedAndCancelled() throws Exception {
        login(COLLECTOR);
        MineCollectionActivity collections = openCollections("Friend 4");
        View goods = tab(collections, 0);
        waitFor(() -> shown(goods).contains("Apples 1kg") && shown(goods).contains("Frying pan"));
        tap(collections, R.id.tv_setting);
        assertEquals("完成", ((TextView) collections.findViewById(R.id.tv_setting)).getText().toString());
        // Only the row showing the text is ticked, through its own check box. Just the list's
        // direct children are searched, so the row must already be laid out.
        row((ViewGroup) goods.findViewById(R.id.xrl_collection), "Frying pan").findViewById(R.id.cb_check).performClick();
        goods.findViewById(R.id.tv_delete).performClick();
        waitFor(() -> !shown(goods).contains("Frying pan"));

        View shops = tab(collections, 1);
        waitFor(() -> shown(shops).contains("Home Goods Hall"));
        // Switching tabs leaves the toggle back at its edit label, so edit mode has to be entered
        // again for the shops.
        assertEquals("编辑", ((TextView) collections.findViewById(R.id.tv_setting)).getText().toString());
        tap(collections, R.id.tv_setting);
        tap(shops.findViewById(R.id.tv_sum));   // all
        tap(shops.findViewById(R.id.tv_delete));
        waitFor(() -> !shown(shops).contains("Home Goods Hall"));

        // A new screen fetches the list again, so the missing pan proves the cancel reached the
        // server.
        MineCollectionActivity again = openCollections("Friend 4");   // what the server holds now
        View goodsNow = tab(again, 0);
        waitFor(() -> shown(goodsNow).contains("Apples 1kg"));
        assertFalse(shown(goodsNow).contains("Frying pan"));
    }

    @Test
    public void deletingWithNothingChosenIsRefused() throws Exception {
        login(MEMBER);
        MineCollectionActivity collections = openCollections("Ant Tester");
        View goods = tab(collections, 0);
        waitFor(() -> shown(goods).contains("Apples 1kg"));
        tap(collections, R.id.tv_setting);
        // Delete in edit mode with no box ticked is refused with a toast, and the row stays.
        goods.findViewById(R.id.tv_delete).performClick();
        waitForToast("请至少选择一个");
        assertTrue(shown(goods).contains("Apples 1kg"));
    }
}
