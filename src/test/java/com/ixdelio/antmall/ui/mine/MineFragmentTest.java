/*
 * Checks the mine tab of the launcher for a logged-in member. It covers the header built from the
 * server's figures, where each grid cell and header view leads, the game banner's address, and
 * what the header shows once the server no longer accepts the stored token. Clicks are checked by
 * the intent they queue, not by opening the screens. Each loop pairs its two arrays by index, so
 * an added cell needs its screen at the same position.
 */
package com.ixdelio.antmall.ui.mine;

import android.app.Activity;
import android.os.Looper;
import android.webkit.WebView;

import com.ixdelio.antmall.AppTestBase;
import com.ixdelio.antmall.R;
import com.ixdelio.antmall.data.cache.UserManager;
import com.ixdelio.antmall.data.entity.AccessToken;
import com.ixdelio.antmall.ui.MainActivity;
import com.ixdelio.antmall.ui.mine.collection.MineCollectionActivity;
import com.ixdelio.antmall.ui.mine.coupon.ServiceCouponActivity;
import com.ixdelio.antmall.ui.mine.coupon.ServiceVoucherActivity;
import com.ixdelio.antmall.ui.mine.feedback.FeedbackActivity;
import com.ixdelio.antmall.ui.mine.member.MemberCenterActivity;
import com.ixdelio.antmall.ui.mine.order.MineOrderActivity;
import com.ixdelio.antmall.ui.mine.requisition.ApplyAgentGuideActivity;
import com.ixdelio.antmall.ui.mine.requisition.ApplyMakerGuideActivity;
import com.ixdelio.antmall.ui.mine.sign.NewSignActivity;
import com.ixdelio.antmall.ui.mine.store.ApplyStoreGuideActivity;
import com.ixdelio.antmall.ui.mine.wallet.AntBeiBalanceActivity;
import com.ixdelio.antmall.ui.mine.wallet.AntCoinBalanceActivity;
import com.ixdelio.antmall.ui.mine.wallet.WalletMainActivity;
import com.ixdelio.antmall.ui.user.MailMessageActivity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;

import static com.ixdelio.antmall.ui.mine.MineScreens.*;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The mine tab of a logged-in member: the header from the server, and every cell of it opens its screen. */
public class MineFragmentTest extends AppTestBase {

    @Test
    public void headerBannerAndGridOpenTheirScreens() throws Exception {
        login(MEMBER);
        MainActivity activity = mineTab("Ant Tester");
        // The nickname and the three balances must appear in this order anywhere in the visible
        // text. (?s) lets .* cross the breaks between views.
        assertTrue(text(activity).matches("(?s).*Ant Tester.*100\\.00.*50\\.00.*20\\.00.*"));

        int[] cells = {R.string.my_order, R.string.my_collection, R.string.my_store, R.string.service_ticket,
                R.string.full_ticket, R.string.invite, R.string.mine_identity, R.string.mine_setting, R.string.complain_suggest};
        Class<?>[] screens = {MineOrderActivity.class, MineCollectionActivity.class, ApplyStoreGuideActivity.class,
                ServiceVoucherActivity.class, ServiceCouponActivity.class, InvitationActivity.class, IdentityAuthActivity.class,
                PersonSetupActivity.class, FeedbackActivity.class};
        for (int i = 0; i < cells.length; i++) {
            clickText(activity, activity.getString(cells[i]));
            // nextStarted takes each intent off the queue in turn, so every click must start
            // exactly one screen. A click that starts nothing gives null and fails here.
            assertEquals(screens[i].getName(), nextStarted().getComponent().getClassName());
        }
        int[] views = {R.id.iv_avator, R.id.iv_member, R.id.ll_wallet, R.id.ll_ant_coin, R.id.ll_ant_bei,
                R.id.ll_create, R.id.ll_agent, R.id.iv_sign, R.id.ll_mail_msg};
        Class<?>[] opened = {PersonInfoActivity.class, MemberCenterActivity.class, WalletMainActivity.class,
                AntCoinBalanceActivity.class, AntBeiBalanceActivity.class, ApplyMakerGuideActivity.class,
                ApplyAgentGuideActivity.class, NewSignActivity.class, MailMessageActivity.class};
        for (int i = 0; i < views.length; i++) {
            // These are views without a text label, so they are clicked by id rather than through
            // clickText.
            activity.findViewById(views[i]).performClick();
            shadowOf(Looper.getMainLooper()).idle(); // Butter Knife's click debouncer opens again
            assertEquals(opened[i].getName(), nextStarted().getComponent().getClassName());
        }
    }

    @Test
    public void gameBannerLoadsTheGameWithTheMembersToken() throws Exception {
        login(MEMBER);
        MainActivity activity = mineTab("Ant Tester");
        activity.findViewById(R.id.iv_games).performClick();
        GameWebActivity game = follow(GameWebActivity.class);
        WebView web = findWebView(game.getWindow().getDecorView());
        // The game page gets the stored access token as a query parameter, read back as the web
        // view's last loaded URL.
        assertEquals("https://game-host.example/games/web-mobile/index.html?access_token=" + UserManager.get().getAccess_token(),
                shadowOf(web).getLastLoadedUrl());
    }

    @Test
    public void aSessionTheServerNoLongerKnowsShowsNobodyAndNoBalances() throws Exception {
        login(MEMBER);
        // Built through a controller rather than mineTab, because the test has to pause and resume
        // this launcher later.
        ActivityController<MainActivity> main = Robolectric.buildActivity(MainActivity.class).setup();
        main.get().findViewById(R.id.rb_mine).performClick();
        waitForText(main.get(), "100.00");
        AccessToken token = UserManager.get();
        // Only the saved token is replaced. The server does not know the new value, so the next
        // header request is expected to fail and the tab to fall back to its logged-out text.
        token.setAccess_token("forgotten-by-the-server");
        UserManager.save(token);
        main.pause().resume();   // back on the tab: the header is asked for again
        waitForText(main.get(), "未登录");
        String shown = text(main.get());
        // The shown text is the failure message, so a leftover name or balance gets printed.
        assertTrue(shown, !shown.contains("Ant Tester") && !shown.contains("100.00") && !shown.contains("50.00"));
    }

    private static WebView findWebView(android.view.View view) {
        // Searches the view tree depth first. The first WebView found is returned, and null comes
        // back when there is none.
        if (view instanceof WebView) return (WebView) view;
        if (view instanceof android.view.ViewGroup) {
            for (int i = 0; i < ((android.view.ViewGroup) view).getChildCount(); i++) {
                WebView found = findWebView(((android.view.ViewGroup) view).getChildAt(i));
                if (found != null) return found;
            }
        }
        return null;
    }
}
