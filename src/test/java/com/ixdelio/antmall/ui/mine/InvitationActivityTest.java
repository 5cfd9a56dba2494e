package com.ixdelio.antmall.ui.mine;

import android.support.v7.widget.RecyclerView;
import android.widget.EditText;
import android.widget.TextView;

import com.ixdelio.antmall.AppTestBase;
import com.ixdelio.antmall.R;
import com.ixdelio.antmall.ui.MainActivity;
import com.ixdelio.antmall.ui.login.LoginActivityTest;
import com.ixdelio.antmall.ui.login.RegisterActivity;
import com.ixdelio.antmall.ui.login.RegisterActivityTest;
import com.ixdelio.antmall.widget.InvitationShareDialog;
import com.jcodecraeer.xrecyclerview.XRecyclerView;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;

import static com.ixdelio.antmall.ui.mine.MineScreens.*;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

/** Invitation: the member's code, the invited members (11 seeded, paged by 10) and the reward, the share image, and a new member's own code. */
public class InvitationActivityTest extends AppTestBase {

    /** The invitation screen of the logged-in member, from the mine tab, once its figures are in. */
    private static InvitationActivity invitation(String nickname) throws Exception {
        MainActivity main = mineTab(nickname);
        clickText(main, main.getString(R.string.invite));
        InvitationActivity invitation = follow(InvitationActivity.class);
        // Waits for a decimal point in the earnings, which shows the figures have loaded.
        waitFor(() -> ((TextView) invitation.findViewById(R.id.tv_earn)).getText().toString().contains("."));
        return invitation;
    }

    /** Registers the phone on the register screen, with the invitation code typed in. */
    private static void register(String phone, String invitationCode) throws Exception {
        RegisterActivity screen = RegisterActivityTest.fillRegistration(phone, "pass36");
        ((EditText) screen.findViewById(R.id.et_invite_code)).setText(invitationCode);
        tap(screen, R.id.tv_sure);
        waitFor(screen::isFinishing);
    }

    @Test
    public void codeInvitedMembersWithPagingAndShareImage() throws Exception {
        login(MEMBER);
        InvitationActivity invitation = invitation("Ant Tester");
        assertEquals("ANT0001", ((TextView) invitation.findViewById(R.id.tv_code)).getText().toString());
        assertEquals("11", ((TextView) invitation.findViewById(R.id.tv_total)).getText().toString());
        // 55.00 over 11 invitees is 5.00 each.
        assertEquals("55.00", ((TextView) invitation.findViewById(R.id.tv_earn)).getText().toString());

        tap(invitation, R.id.ll_invitation_number);
        XRecyclerView list = invitation.findViewById(R.id.xrv_list);
        waitForText(invitation, "Friend 1");
        RecyclerView.Adapter rows = list.getAdapter();
        assertEquals(10 + 2, rows.getItemCount());   // a page, the refresh header and the footer
        assertTrue(!footer(list).contains("没有更多了"));
        // Reaching the end loads the next page.
        scrollToEnd(list);
        // One more row: the 11th invitee.
        waitFor(() -> rows.getItemCount() == 11 + 2);
        assertEquals("没有更多了", footer(list));   // all 11 are there: paging has ended

        tap(invitation, R.id.iv_invitation_btn);
        assertTrue(ShadowDialog.getLatestDialog() instanceof InvitationShareDialog);
        assertTrue(ShadowDialog.getLatestDialog().isShowing());

        // a member who registers gets a code of its own, and whoever registers with it is that member's invitee
        register("13700000036", "");
        String code = ((TextView) invitation("13700000036").findViewById(R.id.tv_code)).getText().toString();
        assertFalse(code.isEmpty());
        register("13700000046", code);
        // Logs back in as the first member, since registering the second one logged that one in.
        waitFor(LoginActivityTest.loginWith("13700000036", "pass36")::isFinishing);
        assertEquals("1", ((TextView) invitation("13700000036").findViewById(R.id.tv_total)).getText().toString());
    }

    static String footer(XRecyclerView list) {
        // The footer's text is in its first child.
        return ((TextView) ((android.view.ViewGroup) list.getFootView()).getChildAt(0)).getText().toString();
    }

    /** Scrolls the list to its last row and lets go, as a finger would. */
    static void scrollToEnd(XRecyclerView list) {
        // The adapter count includes the header and footer, so the last position is the footer.
        list.scrollToPosition(list.getAdapter().getItemCount() - 1);
        // The main looper is idled so the scroll is laid out before the state callback.
        org.robolectric.Shadows.shadowOf(android.os.Looper.getMainLooper()).idle();
        // Loading more starts when scrolling stops at the end, so the idle state is sent by hand.
        list.onScrollStateChanged(RecyclerView.SCROLL_STATE_IDLE);
    }
}
