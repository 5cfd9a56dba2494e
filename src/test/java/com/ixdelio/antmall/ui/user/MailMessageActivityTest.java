/*
 * Tests the mailbox list against the server: the first page loads ten rows, scrolling to the end
 * loads the rest, and the footer then reports there is no more. Opening an unread row hides its
 * unread mark, opens the message with the same title, and lowers the server's unread count by one.
 * unread reads that count straight from the API so it can be compared before and after.
 */
package com.ixdelio.antmall.ui.user;

import android.os.Looper;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.ixdelio.antmall.AppTestBase;
import com.ixdelio.antmall.R;
import com.ixdelio.antmall.data.api.MessageApi;
import com.ixdelio.antmall.data.api.client.ApiClient;
import com.ixdelio.antmall.ui.MainActivityTest;
import com.ixdelio.antmall.ui.login.LoginActivityTest;
import com.jcodecraeer.xrecyclerview.XRecyclerView;

import org.junit.Test;
import org.robolectric.Robolectric;

import static com.ixdelio.antmall.ui.login.LoginActivityTest.nextStarted;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

/** The member's mailbox: pages of ten, a row opens the message, which the server then holds as read. */
public class MailMessageActivityTest extends AppTestBase {

    /** The member's unread count as the server holds it. */
    public static int unread() {
        return ApiClient.createService(MessageApi.class).getUnreadMessageCount(0).toBlocking().first().getData().getUnread_num();
    }

    /** Message rows shown (the list's adapter adds the refresh header and the load-more footer). */
    private static int rows(XRecyclerView list) {
        return list.getAdapter().getItemCount() - 2;
    }

    @Test
    public void listsPageByPageAndReadingAMessageMarksItRead() throws Exception {
        // Logs in as the member seeded with mail, eleven messages as the waits below require.
        waitFor(LoginActivityTest.loginWith(MainActivityTest.MAIL_MEMBER, "123456")::isFinishing);
        int before = unread();
        MailMessageActivity activity = Robolectric.buildActivity(MailMessageActivity.class).setup().get();
        XRecyclerView list = activity.findViewById(R.id.xrl_mail_message);
        waitFor(() -> rows(list) == 10);

        // Scroll to the footer, let the main looper lay it out, then report an idle scroll; in
        // this test that is what starts the next page's load.
        list.scrollToPosition(list.getAdapter().getItemCount() - 1);
        shadowOf(Looper.getMainLooper()).idle();
        list.onScrollStateChanged(RecyclerView.SCROLL_STATE_IDLE);
        // The second page adds one row, which means there are eleven in all.
        waitFor(() -> rows(list) == 11);
        list.scrollToPosition(list.getAdapter().getItemCount() - 1);
        // With fewer than ten rows on the last page, the footer shows its no-more text.
        waitFor(() -> visibleText(list, new StringBuilder()).indexOf("没有更多了") >= 0);

        list.scrollToPosition(0);
        shadowOf(Looper.getMainLooper()).idle();
        View unreadRow = null;
        // Starts at position 1 because position 0 is the refresh header, and stops at the first
        // row whose unread icon is visible.
        for (int i = 1; unreadRow == null; i++) {
            View row = list.findViewHolderForAdapterPosition(i).itemView;
            if (row.findViewById(R.id.iv_mail_state).getVisibility() == View.VISIBLE) unreadRow = row;
        }
        String title = ((TextView) unreadRow.findViewById(R.id.tv_mail_title)).getText().toString();
        unreadRow.performClick();
        assertEquals(View.INVISIBLE, unreadRow.findViewById(R.id.iv_mail_state).getVisibility());
        MailMessageDetailActivity detail = Robolectric.buildActivity(MailMessageDetailActivity.class, nextStarted()).setup().get();
        assertEquals(title, ((TextView) detail.findViewById(R.id.tv_title)).getText().toString());
        // The read is recorded on the server after the detail opens, so the count is awaited
        // rather than checked at once.
        waitFor(() -> unread() == before - 1);
    }
}
