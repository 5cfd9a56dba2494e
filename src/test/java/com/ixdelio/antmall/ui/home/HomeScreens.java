package com.ixdelio.antmall.ui.home;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.ixdelio.antmall.AppTestBase;
import com.jcodecraeer.xrecyclerview.XRecyclerView;

import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;

import static com.ixdelio.antmall.ui.login.LoginActivityTest.nextStarted;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static com.ixdelio.antmall.AppTestBase.findText;
import static org.robolectric.Shadows.shadowOf;

/** Helpers of the home-area tests: what a screen shows, lists (rows, paging), taps and the screens they start. */
final class HomeScreens {
    /**
     * Only static helpers; never instantiated.
     */
    private HomeScreens() {
    }

    static String shown(View root) {
        return AppTestBase.visibleText(root, new StringBuilder()).toString();
    }

    static String shown(Activity activity) {
        return shown(activity.getWindow().getDecorView());
    }

    /** Waits until the view shows the text. */
    static void waitForText(View root, String text) throws Exception {
        try {
            AppTestBase.waitFor(() -> shown(root).contains(text));
        } catch (AssertionError timedOut) {
            // The timeout is rethrown with what the view shows, so the failure names the missing
            // text.
            throw new AssertionError("no \"" + text + "\" in:\n" + shown(root));
        }
    }

    /** Rows of an XRecyclerView's own adapter (its wrapper adds the refresh header and the load-more footer). */
    static int rows(XRecyclerView list) {
        // Minus two for the header and footer: FIRST_PAGE's 12 rows are 14 adapter items.
        return list.getAdapter().getItemCount() - 2;
    }

    /** Scrolls to the last row and lets the list settle, as a finger would: it asks for the next page when there is one. */
    static void scrollToEnd(XRecyclerView list) {
        // The last adapter position is the load-more footer.
        list.scrollToPosition(list.getAdapter().getItemCount() - 1);
        shadowOf(Looper.getMainLooper()).idle();
        // scrollToPosition jumps without a drag, so the idle scroll state the list pages on is
        // reported by hand.
        list.onScrollStateChanged(RecyclerView.SCROLL_STATE_IDLE);
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** The row of the list that shows the text, scrolled into view, or null. */
    static View findRow(RecyclerView list, String text) {
        for (int i = 0; i < list.getAdapter().getItemCount(); i++) {
            // Every position is scrolled to in turn: only laid-out rows have a holder.
            list.scrollToPosition(i);
            shadowOf(Looper.getMainLooper()).idle();
            RecyclerView.ViewHolder holder = list.findViewHolderForAdapterPosition(i);
            if (holder != null && findText(holder.itemView, text) != null) return holder.itemView;
        }
        return null;
    }

    /** Waits until a row of the list shows the text; that row. */
    static View row(RecyclerView list, String text) throws Exception {
        try {
            AppTestBase.waitFor(() -> findRow(list, text) != null);
        } catch (AssertionError timedOut) {
            throw new AssertionError("no row \"" + text + "\" in:\n" + shown(list));
        }
        // Looked up again, since the wait keeps only whether it was found; this also scrolls the
        // row back into view.
        return findRow(list, text);
    }


    /** Taps the view, then lets the main looper run (Butter Knife takes one click a frame). */
    static void tap(View view) {
        view.performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Taps the nearest clickable view around the shown text. */
    static void tapText(View root, String text) {
        View view = findText(root, text);
        assertNotNull("no \"" + text + "\" in:\n" + shown(root), view);
        while (!view.hasOnClickListeners() && view.getParent() instanceof View) view = (View) view.getParent();
        tap(view);
    }

    /** The intent of the screen the app started last, which must be of the expected class. */
    static Intent started(Class<? extends Activity> expected) {
        Intent intent = nextStarted();
        assertNotNull("nothing started, expected " + expected.getSimpleName(), intent);
        assertEquals(expected.getName(), intent.getComponent().getClassName());
        return intent;
    }

    /** Brings up the screen the app started last, as the system would. */
    static <T extends Activity> ActivityController<T> open(Class<T> expected) {
        // Built from the intent the app started, so the screen gets the same extras.
        return Robolectric.buildActivity(expected, started(expected)).setup();
    }
}
