/*
 * Drives MainActivity under Robolectric through its five-tab bottom bar. Tabs are switched by
 * clicking their radio buttons or by posting a TabSelectEvent on the default EventBus.
 * assertOnlyTab checks both the checked button and the visible fragment, found by the tag kept on
 * each button. Member tests first log in through LoginActivityTest.loginWith and wait for that
 * screen to finish, then build a fresh MainActivity so it starts from the logged-in state. Started
 * intents are read one at a time with nextStarted, so earlier ones are taken out of the way before
 * an assert.
 */
package com.ixdelio.antmall.ui;

import android.app.Dialog;
import android.content.ContextWrapper;
import android.os.Looper;
import android.support.v4.app.Fragment;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;
import android.widget.RadioButton;

import com.ixdelio.antmall.AppTestBase;
import com.ixdelio.antmall.R;
import com.ixdelio.antmall.data.cache.UserManager;
import com.ixdelio.antmall.data.event.TabSelectEvent;
import com.ixdelio.antmall.ui.category.CategoryFragment;
import com.ixdelio.antmall.ui.home.HomeFragment;
import com.ixdelio.antmall.ui.login.LoginActivityTest;
import com.ixdelio.antmall.ui.login.LoginIndexActivity;
import com.ixdelio.antmall.ui.mine.PersonSetupActivity;
import com.ixdelio.antmall.ui.mine.sign.NewSignActivity;
import com.ixdelio.antmall.ui.user.MailMessageActivity;
import com.ixdelio.antmall.ui.user.MailMessageActivityTest;
import com.ixdelio.antmall.widget.LoginDialog;

import org.greenrobot.eventbus.EventBus;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLog;

import static com.ixdelio.antmall.ui.login.LoginActivityTest.click;
import static com.ixdelio.antmall.ui.login.LoginActivityTest.nextStarted;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The start: MainActivity opens on the home tab with its five tabs; guests are sent to log in; a member gets the sign prompt and unread badges. */
public class MainActivityTest extends AppTestBase {
    /** The seeded member with messages of its own and a sign-in on an earlier day (the mailbox and sign prompt tests use it). */
    public static final String MAIL_MEMBER = "13800000002";
    /**
     * Button ids in bottom-bar order. assertOnlyTab loops over every entry, so a tab missing here
     * is never checked.
     */
    static final int[] TABS = {R.id.rb_home, R.id.rb_category, R.id.rb_store, R.id.rb_line_up, R.id.rb_mine};

    @Test
    public void opensOnHomeAndMineAsksAGuestToLogIn() throws Exception {
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        // isShown needs the view and each ancestor to be visible, so this checks that the whole
        // bar is on screen and not only that the buttons exist.
        for (int tab : TABS) assertTrue(activity.findViewById(tab).isShown());
        assertTrue(((RadioButton) activity.findViewById(R.id.rb_home)).isChecked());
        assertEquals("MApplication", activity.getApplication().getClass().getSimpleName());

        // A guest tapping Mine does not leave home. The home tab stays the only one selected, and
        // the login screen is started instead.
        click(activity, R.id.rb_mine);
        assertOnlyTab(activity, R.id.rb_home);
        assertEquals(LoginIndexActivity.class.getName(), nextStarted().getComponent().getClassName());
    }

    @Test
    public void tabsSwitchByTheirButtonsAndByTabSelectEvent() {
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        int[] tabs = {R.id.rb_category, R.id.rb_store, R.id.rb_line_up, R.id.rb_home};
        for (int tab : tabs) {
            click(activity, tab);
            assertOnlyTab(activity, tab);
        }
        // The event is posted from the test thread. Idling the main looper runs whatever the post
        // queued there before the tab is checked.
        EventBus.getDefault().post(new TabSelectEvent(R.id.rb_line_up));
        shadowOf(Looper.getMainLooper()).idle();
        assertOnlyTab(activity, R.id.rb_line_up);
    }

    /** Only the tab's button is checked and only its fragment is shown. */
    static void assertOnlyTab(MainActivity activity, int tab) {
        // Each button's tag is its fragment's tag in the fragment manager. A fragment never
        // created counts as not visible, so the chosen tab's fragment must exist and be visible,
        // while the others may be absent or hidden.
        for (int other : TABS) {
            RadioButton rb = activity.findViewById(other);
            assertEquals(other == tab, rb.isChecked());
            Fragment f = activity.getSupportFragmentManager().findFragmentByTag((String) rb.getTag());
            assertEquals(other == tab, f != null && f.isVisible());
        }
    }

    /** The sign prompt MainActivity shows, if any. */
    static LoginDialog signPrompt(MainActivity activity) {
        // ShadowDialog keeps every dialog shown in the process. The loop narrows them to a
        // LoginDialog whose base context is this very activity and that is still showing, so
        // prompts of other MainActivity instances in the same test are skipped.
        for (Dialog d : ShadowDialog.getShownDialogs()) {
            if (d instanceof LoginDialog && ((ContextWrapper) d.getContext()).getBaseContext() == activity && d.isShowing()) return (LoginDialog) d;
        }
        return null;
    }

    @Test
    public void loginBringsTheSignPromptAndBindsPush() throws Exception {
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        // Waits until the object loginWith returns reports isFinishing, so the login has completed
        // before the prompt is awaited.
        waitFor(LoginActivityTest.loginWith(MAIL_MEMBER, "123456")::isFinishing);
        waitFor(() -> signPrompt(activity) != null);
        LoginDialog prompt = signPrompt(activity);
        prompt.findViewById(R.id.iv_close).performClick();
        assertFalse(prompt.isShowing());
        // The push binding is checked only through the message logged under the tag Logger, whose
        // text names the bound account.
        assertTrue(ShadowLog.getLogsForTag("Logger").stream().anyMatch(l -> l.msg.equals("bindAccount：ant_push_13")));

        // A second MainActivity for the same member shows the prompt again. The bare nextStarted
        // call takes an earlier started intent out of the queue, so the next read is the one
        // caused by the sign button.
        MainActivity next = Robolectric.buildActivity(MainActivity.class).setup().get();
        waitFor(() -> signPrompt(next) != null);
        nextStarted();
        signPrompt(next).findViewById(R.id.iv_sign).performClick();
        assertEquals(NewSignActivity.class.getName(), nextStarted().getComponent().getClassName());
    }

    /** The unread badge of the tab's fragment, or null while it is hidden. */
    static String badge(MainActivity activity, String tag) {
        // Returns null if the fragment was never added, has no view yet, or its badge is hidden,
        // so waitFor can poll it before the tab has loaded.
        Fragment tab = activity.getSupportFragmentManager().findFragmentByTag(tag);
        TextView badge = tab == null || tab.getView() == null ? null : tab.getView().findViewById(R.id.tv_mail_msg);
        return badge == null || badge.getVisibility() != View.VISIBLE ? null : badge.getText().toString();
    }

    @Test
    public void unreadBadgeOnHomeAndCategoryIsEmptyAfterLogout() throws Exception {
        waitFor(LoginActivityTest.loginWith(MAIL_MEMBER, "123456")::isFinishing);
        // The expected count is read before MainActivity is built and turned into a string to
        // compare with the badge text.
        String unread = "" + MailMessageActivityTest.unread();
        ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class).setup();
        MainActivity activity = controller.get();
        waitFor(() -> unread.equals(badge(activity, HomeFragment.TAG)));
        activity.findViewById(R.id.rb_category).performClick();
        waitFor(() -> unread.equals(badge(activity, CategoryFragment.className)));

        // Logout is tapped on a separate PersonSetupActivity. The MainActivity built earlier is
        // then checked, so the logout must reach it while it is not the screen being used.
        Robolectric.buildActivity(PersonSetupActivity.class).setup().get().findViewById(R.id.bt_logout).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(TextUtils.isEmpty(UserManager.get().getAccess_token()));
        assertOnlyTab(activity, R.id.rb_home);
        assertEquals(LoginIndexActivity.class.getName(), nextStarted().getComponent().getClassName());
        // Pausing and resuming the controller runs the activity's resume path again. The badges
        // are expected to be gone only after that and an idle looper.
        controller.pause().resume();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(null, badge(activity, HomeFragment.TAG));
        assertEquals(null, badge(activity, CategoryFragment.className));
    }

    @Test
    public void mineShowsTheLoggedInMember() throws Exception {
        waitFor(LoginActivityTest.loginWith("13800000000", "123456")::isFinishing);
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        activity.findViewById(R.id.rb_mine).performClick();
        // The decor view's visible text is flattened in order and matched with DOTALL, so the name
        // and the three amounts must appear in this sequence, across lines if need be.
        waitFor(() -> visibleText(activity.getWindow().getDecorView(), new StringBuilder()).toString()
                .matches("(?s).*Ant Tester.*100\\.00.*50\\.00.*20\\.00.*"));
    }

    @Test
    public void messageButtonsOfHomeCategoryAndStoreOpenTheMailbox() {
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        // Takes any intent started during setup out of the queue, so each loop pass reads only the
        // intent of its own button.
        nextStarted();
        // Each pair is a tab and the message button inside that tab's fragment. The tab is clicked
        // first so that the button belongs to the visible fragment.
        int[][] tabAndButton = {{R.id.rb_home, R.id.fl_msg}, {R.id.rb_category, R.id.rl_mail_msg}, {R.id.rb_store, R.id.ll_store_notify}};
        for (int[] tb : tabAndButton) {
            click(activity, tb[0]);
            click(activity, tb[1]);
            assertEquals(MailMessageActivity.class.getName(), nextStarted().getComponent().getClassName());
        }
    }
}
