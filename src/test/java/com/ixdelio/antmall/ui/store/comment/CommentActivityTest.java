/*
 * Follows a goods page's more-comments link into CommentActivity. Its two tabs are then checked:
 * the counts in their labels, and the comments each lists. The page helper switches the ViewPager
 * and reads the chosen tab's fragment view. The regular expressions fix both which comments appear
 * and the order in which they appear.
 */
package com.ixdelio.antmall.ui.store.comment;

import android.os.Looper;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.view.View;

import com.ixdelio.antmall.AppTestBase;
import com.ixdelio.antmall.R;
import com.ixdelio.antmall.ui.store.GoodsDetailActivity;
import com.ixdelio.antmall.ui.store.GoodsDetailActivityTest;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.annotation.Config;

import static com.ixdelio.antmall.ui.category.CategoryFragmentTest.click;
import static com.ixdelio.antmall.ui.category.CategoryFragmentTest.nextStarted;
import static com.ixdelio.antmall.ui.category.CategoryFragmentTest.shown;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** All comments of a goods item, newest first, and those with pictures, opened from the goods page. */
@Config(qualifiers = "w360dp-h2000dp")   // tall enough that every row is laid out
public class CommentActivityTest extends AppTestBase {

    /**
     * Selecting the tab and idling the looper lets the pager build that page before its fragment
     * view is read through the adapter.
     */
    private static View page(CommentActivity activity, int tab) {
        ViewPager pager = activity.findViewById(R.id.vp_comment);
        pager.setCurrentItem(tab);
        shadowOf(Looper.getMainLooper()).idle();
        return ((Fragment) pager.getAdapter().instantiateItem(pager, tab)).getView();
    }

    @Test
    public void tabsCountAndListAllCommentsAndThoseWithPictures() throws Exception {
        GoodsDetailActivity goods = GoodsDetailActivityTest.openGoods("Orchard Corner", "Apples 1kg");
        // Waits until the goods page shows its comments, so the more-comments link is in its list.
        waitFor(() -> shown(GoodsDetailActivityTest.list(goods)).contains("Arrived quickly"));
        nextStarted();
        click(GoodsDetailActivityTest.list(goods), R.id.tv_more_comment);
        CommentActivity activity = Robolectric.buildActivity(CommentActivity.class, nextStarted()).setup().get();
        View tabs = activity.findViewById(R.id.tl_comment);
        // The counts arrive with the comments, asynchronously: 3 in all, of which 2 have pictures.
        waitFor(() -> shown(tabs).equals("全部(3)\n有图(2)\n"));
        assertTrue(shown(activity.findViewById(R.id.tv_title)).contains("评价"));

        String all = shown(page(activity, 0));
        // (?s) lets .* cross newlines, so the pattern fixes the order Wu, Lin, Chen; the assertion
        // message is the shown text itself.
        assertTrue(all, all.matches("(?s).*Wu.*Arrived quickly.*Lin.*Sweet and fresh.*Chen.*A bit small.*"));
        String withPictures = shown(page(activity, 1));
        assertTrue(withPictures, withPictures.matches("(?s).*Lin.*Sweet and fresh.*Chen.*A bit small.*"));
        // The comment without pictures must be kept off the picture tab.
        assertFalse(withPictures.contains("Arrived quickly"));
    }
}
