/*
 * Tests the member centre against the seeded test server: its level, points and gift rows,
 * receiving a gift, refusal of a second receipt, the level rules page, and a server reply that
 * arrives while the centre closes. Each centre test logs in as the same seeded member and reaches
 * the mine tab before doing anything else. openCentre is the shared path into the screen, and
 * giftButton finds one gift's button inside a loaded centre.
 */
package com.ixdelio.antmall.ui.mine;

import android.os.Looper;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import com.ixdelio.antmall.AppTestBase;
import com.ixdelio.antmall.R;
import com.ixdelio.antmall.ui.MainActivity;
import com.ixdelio.antmall.ui.mine.member.IntegralLevelActivity;
import com.ixdelio.antmall.ui.mine.member.MemberCenterActivity;

import java.util.concurrent.TimeUnit;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

import static com.ixdelio.antmall.ui.mine.MineScreens.*;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Member centre: level, points and gifts from the server; a gift of the member's level is received once. */
public class MemberCenterActivityTest extends AppTestBase {
    private static final String GIFT_MEMBER = "13900000002";   // seeded "Friend 2": level 1, no points, nothing received

    /**
     * Waits for the "V1 welcome pack" text so that the gift rows exist before callers look them
     * up; each call opens a new centre activity.
     */
    private static MemberCenterActivity openCentre(MainActivity main) throws Exception {
        tap(main, R.id.iv_member);
        MemberCenterActivity centre = follow(MemberCenterActivity.class);
        waitForText(centre, "V1 welcome pack");
        return centre;
    }

    /**
     * Finds the gift list row that holds the given gift text, then returns that row's button.
     */
    private static Button giftButton(MemberCenterActivity centre, String gift) {
        return row((ViewGroup) centre.findViewById(R.id.rv_gift), gift).findViewById(R.id.bt_gift);
    }

    @Test
    public void levelPointsAndGiftsAndReceivingOne() throws Exception {
        login(GIFT_MEMBER);
        MainActivity main = mineTab("Friend 2");
        MemberCenterActivity centre = openCentre(main);
        MemberCenterActivity second = openCentre(main);   // the same centre open twice
        assertEquals("V1", ((TextView) centre.findViewById(R.id.tv_level)).getText().toString());
        assertEquals("0", ((TextView) centre.findViewById(R.id.tv_credits)).getText().toString());
        assertFalse(giftButton(centre, "V3 member pack").isEnabled());
        assertEquals("未达成", giftButton(centre, "V3 member pack").getText().toString());

        // The reply is asynchronous, so the test waits until the button text changes instead of
        // reading it straight after the click.
        giftButton(centre, "V1 welcome pack").performClick();
        waitFor(() -> "已领取".equals(giftButton(centre, "V1 welcome pack").getText().toString()));
        giftButton(second, "V1 welcome pack").performClick();   // loaded before: the server refuses
        waitForToast("礼包已领取");

        // A third centre loads fresh data from the server: points went from 0 to 10 after the gift
        // was received, and the button is now disabled.
        MemberCenterActivity again = openCentre(main);
        assertEquals("10", ((TextView) again.findViewById(R.id.tv_credits)).getText().toString());
        assertFalse(giftButton(again, "V1 welcome pack").isEnabled());

        tap(again, R.id.tv_rent_intro);
        assertTrue(text(follow(IntegralLevelActivity.class)).contains("V2: 500 points"));
    }

    @Test
    public void levelRulesWithoutNoticesSayThereAreNone() {
        // Built directly with no login and no extras, so there are no notices and the page must
        // show its empty text.
        IntegralLevelActivity rules = Robolectric.buildActivity(IntegralLevelActivity.class).setup().get();
        assertEquals("暂无说明", ((TextView) rules.findViewById(R.id.tv_content)).getText().toString());
    }

    @Test
    public void aReplyQueuedAsTheCentreClosesIsDropped() throws Exception {
        login(GIFT_MEMBER);
        tap(mineTab("Friend 2"), R.id.iv_member);
        ActivityController<MemberCenterActivity> centre;
        synchronized (server) {   // the member's data comes once the centre is up
            centre = following(MemberCenterActivity.class);
            shadowOf(Looper.getMainLooper()).idle();
        }
        // Polls for up to 10 seconds until the main looper has queued work, which is the reply.
        // The centre is then destroyed before that work runs.
        long end = System.nanoTime() + TimeUnit.SECONDS.toNanos(10);
        while (shadowOf(Looper.getMainLooper()).isIdle() && System.nanoTime() < end) Thread.sleep(5);   // it waits on the main thread
        centre.destroy();
        // Runs the queued reply against the destroyed centre; no "未知错误" toast may appear.
        shadowOf(Looper.getMainLooper()).idle();
        assertFalse(ShadowToast.showedToast("未知错误"));
    }
}
