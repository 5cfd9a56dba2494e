/*
 * Checks the shop search screen from two entry points. From the located shop list a keyword lists
 * ten matches, marks only the first row with the nearby heading and loads an eleventh on
 * scrolling; from a category the same field finds only that category's shop, and once the field is
 * emptied the right-hand button closes the screen.
 */
package com.ixdelio.antmall.ui.home.offline;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.ixdelio.antmall.AppTestBase;
import com.ixdelio.antmall.R;

import org.junit.Test;

import static com.ixdelio.antmall.ui.home.offline.OfflineStoreActivityTest.*;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

/** Searching offline shops by name, from the shop list (all categories) or from a category. */
public class StoreSearchActivityTest extends AppTestBase {

    /**
     * Types the words and presses the right-hand button, asserting first that its label reads 搜索
     * (search); the second test shows the same button closes the screen when the field is empty.
     */
    static void search(StoreSearchActivity activity, String words) {
        ((EditText) activity.findViewById(R.id.et_search)).setText(words);
        TextView button = activity.findViewById(R.id.tv_cancel);
        assertEquals("搜索", button.getText().toString());
        button.performClick();
    }

    @Test
    public void aKeywordFindsShopsPageByPage() throws Exception {
        located().findViewById(R.id.et_search).performClick();
        StoreSearchActivity activity = started(StoreSearchActivity.class);
        RecyclerView list = activity.findViewById(R.id.rlv_content);
        search(activity, "kitchen");
        // The search list has no category row, so ten rows here are ten shops.
        waitFor(() -> rows(list) == 10);
        // the "nearby" heading tops the first shop only
        assertEquals(View.VISIBLE, row(list, 0).findViewById(R.id.rl_top).getVisibility());
        assertEquals(View.GONE, row(list, 1).findViewById(R.id.rl_top).getVisibility());
        scrollToEnd(list);
        waitFor(() -> rows(list) == 11);
        assertEquals("Bund Kitchen", shopName(list, 10));
    }

    @Test
    public void fromACategoryTheSearchStaysInItAndAnEmptyFieldCancels() throws Exception {
        OfflineStoreCateActivity category = OfflineStoreCateActivityTest.openCategory(0);
        category.findViewById(R.id.et_search).performClick();
        StoreSearchActivity activity = started(StoreSearchActivity.class);
        RecyclerView list = activity.findViewById(R.id.rlv_content);
        search(activity, "tea");
        waitFor(() -> rows(list) == 1);
        assertEquals("Tea Garden Kitchen", shopName(list, 0));   // not the Leisure category's tea house

        ((EditText) activity.findViewById(R.id.et_search)).setText("");
        assertFalse(activity.isFinishing());
        activity.findViewById(R.id.tv_cancel).performClick();
        assertTrue(activity.isFinishing());
    }
}
