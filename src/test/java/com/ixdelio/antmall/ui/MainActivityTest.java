package com.ixdelio.antmall.ui;

import android.app.Application;
import android.content.Intent;
import android.widget.RadioButton;

import com.ixdelio.antmall.AppTestBase;
import com.ixdelio.antmall.R;
import com.ixdelio.antmall.ui.login.LoginActivityTest;
import com.ixdelio.antmall.ui.login.LoginIndexActivity;
import com.ixdelio.antmall.ui.user.MailMessageActivity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The start: MainActivity opens on the home tab with its five tabs; guests are sent to log in. */
public class MainActivityTest extends AppTestBase {

    private static Intent nextStarted() {
        return shadowOf((Application) RuntimeEnvironment.getApplication()).getNextStartedActivity();
    }

    @Test
    public void opensOnHomeAndMineAsksAGuestToLogIn() throws Exception {
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        int[] tabs = {R.id.rb_home, R.id.rb_category, R.id.rb_store, R.id.rb_line_up, R.id.rb_mine};
        for (int tab : tabs) assertTrue(activity.findViewById(tab).isShown());
        assertTrue(((RadioButton) activity.findViewById(R.id.rb_home)).isChecked());
        assertEquals("MApplication", activity.getApplication().getClass().getSimpleName());

        RadioButton mine = activity.findViewById(R.id.rb_mine);
        mine.performClick();
        assertFalse(mine.isChecked());
        assertEquals(LoginIndexActivity.class.getName(), nextStarted().getComponent().getClassName());
    }

    @Test
    public void mineShowsTheLoggedInMember() throws Exception {
        waitFor(LoginActivityTest.loginWith("13800000000", "123456")::isFinishing);
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        activity.findViewById(R.id.rb_mine).performClick();
        waitFor(() -> visibleText(activity.getWindow().getDecorView(), new StringBuilder()).toString()
                .matches("(?s).*Ant Tester.*100\\.00.*50\\.00.*20\\.00.*"));
    }

    @Test
    public void messageButtonOpensTheMailboxThroughTheRouteTable() {
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        nextStarted();
        activity.findViewById(R.id.fl_msg).performClick();
        assertEquals(MailMessageActivity.class.getName(), nextStarted().getComponent().getClassName());
    }
}
