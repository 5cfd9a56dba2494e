/*
 * Holds the screen helpers the other login tests share, plus the tests of password login.
 * loginWith, type and click set widgets directly. click also idles the main looper so that toasts
 * and started intents show up, but loginWith does not, so its callers must idle or wait
 * themselves. Tests chain screens by building each activity from the intent nextStarted takes. The
 * tests cover a successful login, empty fields refused on the screen, and a wrong password refused
 * by the server.
 */
package com.ixdelio.antmall.ui.login;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.os.Looper;
import android.widget.EditText;

import com.ixdelio.antmall.AppTestBase;
import com.ixdelio.antmall.R;
import com.ixdelio.antmall.data.cache.UserManager;
import com.ixdelio.antmall.data.cache.UserManager2;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Password login against the replacement server: the token and the login are kept, the screen closes. */
public class LoginActivityTest extends AppTestBase {

    /** Logs in through the login screen, as a person would. */
    public static LoginActivity loginWith(String phone, String password) {
        // A fresh login screen is built for each call, so earlier text in its fields never carries
        // over.
        LoginActivity activity = Robolectric.buildActivity(LoginActivity.class).setup().get();
        ((EditText) activity.findViewById(R.id.et_mobile)).setText(phone);
        ((EditText) activity.findViewById(R.id.et_password)).setText(password);
        activity.findViewById(R.id.tv_sure).performClick();
        return activity;
    }

    /** Types text into the screen's field. */
    public static void type(Activity activity, int field, String text) {
        ((EditText) activity.findViewById(field)).setText(text);
    }

    /** Clicks the screen's view as a person would: one click, then the screen settles (Butter Knife takes one click per frame). */
    public static void click(Activity activity, int view) {
        activity.findViewById(view).performClick();
        // Without idling, work the click posts to the main thread, such as toasts or starting
        // another screen, would not have run when the caller checks for it.
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** The activity the app started last. */
    public static Intent nextStarted() {
        // This returns null when nothing was started. The intent is removed as it is read, so a
        // second call does not return it again.
        return shadowOf((Application) RuntimeEnvironment.getApplication()).getNextStartedActivity();
    }

    @Test
    public void rightPasswordLogsInAndClosesTheLoginScreens() throws Exception {
        LoginIndexActivity index = Robolectric.buildActivity(LoginIndexActivity.class).setup().get();
        click(index, R.id.tv_login);
        // The screen is built from the index's own intent, so the index is the screen whose
        // closing is asserted below.
        LoginActivity activity = Robolectric.buildActivity(LoginActivity.class, nextStarted()).setup().get();
        type(activity, R.id.et_mobile, "13800000000");
        type(activity, R.id.et_password, "123456");
        activity.findViewById(R.id.tv_sure).performClick();
        waitFor(activity::isFinishing);
        assertTrue(index.isFinishing());
        // A successful login stores a 32-character access token and keeps the phone as the login.
        assertEquals(32, UserManager.get().getAccess_token().length());
        assertEquals("13800000000", UserManager2.get().getLogin());
    }

    @Test
    public void emptyPhoneOrPasswordIsRefusedBeforeAsking() {
        LoginActivity activity = loginWith("", "123456");
        // loginWith does not idle the main looper, so the toast for the empty phone only appears
        // after this line.
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(ShadowToast.showedToast("请输入手机号"));
        type(activity, R.id.et_mobile, "13800000000");
        type(activity, R.id.et_password, "");
        click(activity, R.id.tv_sure);
        assertTrue(ShadowToast.showedToast("请输入密码"));
        // No token was stored: null and empty both count as logged out.
        assertTrue(UserManager.get().getAccess_token() == null || UserManager.get().getAccess_token().isEmpty());
    }

    @Test
    public void wrongPasswordShowsTheServersMessage() throws Exception {
        LoginActivity activity = loginWith("13800000000", "654321");
        waitFor(() -> ShadowToast.showedToast("账号或密码错误"));
        assertTrue(UserManager.get().getAccess_token() == null || UserManager.get().getAccess_token().isEmpty());
        // After the server's refusal the login screen stays open for another try.
        assertTrue(!activity.isFinishing());
    }
}
