/*
 * Checks the daily sign-in screen against the server for a member who has never signed. It signs
 * once from one screen, then uses a second screen opened before the sign to show that the server
 * refuses a repeat. A reopened screen must show the signed day, and after the caches are dropped
 * the member's balance must show the reward the server credited.
 */
package com.ixdelio.antmall.ui.mine;

import android.app.Dialog;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import com.ixdelio.antmall.AppTestBase;
import com.ixdelio.antmall.R;
import com.ixdelio.antmall.data.cache.UserInfoManager;
import com.ixdelio.antmall.ui.MainActivity;
import com.ixdelio.antmall.ui.mine.sign.NewSignActivity;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;

import static com.ixdelio.antmall.ui.mine.MineScreens.*;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

/** Sign-in: this month's signed days and today's state from the server; signing today credits the day's reward, once. */
public class NewSignActivityTest extends AppTestBase {
    private static final String SIGNER = "13900000001";   // seeded "Friend 1", never signed

    /**
     * The sign count text is empty until the server's reply fills it, so waiting for any text
     * means the month's state has arrived.
     */
    private static NewSignActivity openSign(MainActivity main) throws Exception {
        tap(main, R.id.iv_sign);
        NewSignActivity sign = follow(NewSignActivity.class);
        waitFor(() -> ((TextView) sign.findViewById(R.id.tv_count_sign)).getText().length() > 0);
        return sign;
    }

    @Test
    public void signTodayOnceAndTheRewardIsCredited() throws Exception {
        login(SIGNER);
        MainActivity main = mineTab("Friend 1");
        NewSignActivity sign = openSign(main);
        // This second screen loaded before the sign, so its button is still enabled. Only the
        // server can refuse its tap later on.
        NewSignActivity second = openSign(main);   // open twice before signing
        Button button = sign.findViewById(R.id.btn_sign);
        assertEquals("0", ((TextView) sign.findViewById(R.id.tv_count_sign)).getText().toString());
        assertTrue(button.isEnabled());

        button.performClick();
        waitForToast("签到成功");
        assertEquals("已签到", button.getText().toString());
        assertFalse(button.isEnabled());
        assertEquals("1", ((TextView) sign.findViewById(R.id.tv_count_sign)).getText().toString());
        // The reward dialog is the last one shown after a successful sign.
        Dialog reward = ShadowDialog.getLatestDialog();
        assertEquals("1蚁贝", ((TextView) reward.findViewById(R.id.tv_reward_hint)).getText().toString());

        second.findViewById(R.id.btn_sign).performClick();
        waitForToast("今天已经签到过了");

        NewSignActivity again = openSign(main);
        assertFalse(again.findViewById(R.id.btn_sign).isEnabled());
        assertEquals("1", ((TextView) again.findViewById(R.id.tv_count_sign)).getText().toString());
        assertEquals(View.VISIBLE, again.findViewById(R.id.iv_item1_tick).getVisibility());

        // Dropping the caches makes the mine tab fetch the member again, so the balance read next
        // is the server's value.
        dropCaches();
        mineTab("Friend 1");
        assertEquals(1.0, UserInfoManager.get().getAntbei_balance(), 0.001);
    }
}
