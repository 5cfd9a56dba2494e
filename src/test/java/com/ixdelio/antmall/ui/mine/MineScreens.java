package com.ixdelio.antmall.ui.mine;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.ixdelio.antmall.AppTestBase;
import com.ixdelio.antmall.R;
import com.ixdelio.antmall.ui.MainActivity;
import com.ixdelio.antmall.ui.login.LoginActivityTest;


import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

import static com.ixdelio.antmall.AppTestBase.findText;
import static org.robolectric.Shadows.shadowOf;

/** Helpers of the mine-area tests: log in, open the mine tab, follow started activities, find and click by text. */
final class MineScreens {
    /**
     * All seeded members use this password.
     */
    static final String MEMBER = "13800000000", PASSWORD = "123456";

    private MineScreens() {
    }

    static void login(String phone) throws Exception {
        // The login screen finishes only after a successful login, so waiting on it waits for the
        // session.
        AppTestBase.waitFor(LoginActivityTest.loginWith(phone, PASSWORD)::isFinishing);
    }

    /** The launcher with the mine tab chosen, once the member's header has arrived from the server. */
    static MainActivity mineTab(String nickname) throws Exception {
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        activity.findViewById(R.id.rb_mine).performClick();
        // The nickname appears only after the header request has come back.
        AppTestBase.waitFor(() -> text(activity).contains(nickname));
        nextStarted(); // drop what the start opened (e.g. the sign prompt)
        return activity;
    }

    /**
     * Takes the oldest started intent off the queue; returns null when nothing was started.
     */
    static Intent nextStarted() {
        return shadowOf((Application) RuntimeEnvironment.getApplication()).getNextStartedActivity();
    }

    /** Starts the activity the intent names, as the system would, and brings it up. */
    @SuppressWarnings("unchecked")
    static <T extends Activity> ActivityController<T> open(Intent intent) throws Exception {
        // The intent must name its component; the class is loaded from that name.
        Class<T> cls = (Class<T>) Class.forName(intent.getComponent().getClassName());
        return Robolectric.buildActivity(cls, intent).setup();
    }

    /** The activity the last click started, brought up. */
    static <T extends Activity> T follow(Class<T> expected) throws Exception {
        return following(expected).get();
    }

    static <T extends Activity> ActivityController<T> following(Class<T> expected) throws Exception {
        Intent intent = nextStarted();
        // Null means nothing was started.
        if (intent == null || !expected.getName().equals(intent.getComponent().getClassName())) {
            throw new AssertionError("expected " + expected.getSimpleName() + " to start, got " + intent);
        }
        return open(intent);
    }

    /** Finishes the started screen's result back to the screen that asked for it, as the system would. */
    static void returnResult(Activity caller, Intent started, Activity finished) {
        // Passes on the result code and intent the finished screen set.
        shadowOf(caller).receiveResult(started, shadowOf(finished).getResultCode(), shadowOf(finished).getResultIntent());
    }

    static String text(Activity activity) {
        return AppTestBase.visibleText(activity.getWindow().getDecorView(), new StringBuilder()).toString();
    }

    /** Waits until the screen shows the text. */
    static void waitForText(Activity activity, String text) throws Exception {
        try {
            AppTestBase.waitFor(() -> text(activity).contains(text));
        } catch (AssertionError timedOut) {
            // On timeout the error lists what the screen did show.
            throw new AssertionError("no \"" + text + "\" on " + activity.getClass().getSimpleName() + ":\n" + text(activity));
        }
    }

    /** Clicks the view, then lets the main looper run (Butter Knife's click debouncer opens again there). */
    static void tap(Activity activity, int id) {
        tap(activity.findViewById(id));
    }

    static void tap(View view) {
        view.performClick();
        // Idling the looper re-enables Butter Knife's click guard, so the next tap is not
        // swallowed.
        shadowOf(android.os.Looper.getMainLooper()).idle();
    }

    static void waitForToast(String text) throws Exception {
        AppTestBase.waitFor(() -> ShadowToast.showedToast(text));
    }


    /** Clicks the nearest clickable view around the text, as a finger on it would. */
    static void clickText(Activity activity, String text) {
        View view = findText(activity.getWindow().getDecorView(), text);
        if (view == null) throw new AssertionError("no \"" + text + "\" on screen:\n" + text(activity));
        while (!view.hasOnClickListeners() && view.getParent() instanceof View) view = (View) view.getParent();
        view.performClick();
    }

    /** The row (direct child of the list) that shows the text. */
    static View row(ViewGroup list, String text) {
        // Only direct children currently laid out are searched.
        for (int i = 0; i < list.getChildCount(); i++) {
            if (findText(list.getChildAt(i), text) != null) return list.getChildAt(i);
        }
        throw new AssertionError("no row with \"" + text + "\"");
    }
}
