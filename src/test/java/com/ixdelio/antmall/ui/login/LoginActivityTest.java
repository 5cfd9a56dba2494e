package com.ixdelio.antmall.ui.login;

import android.widget.EditText;

import com.ixdelio.antmall.AppTestBase;
import com.ixdelio.antmall.R;
import com.ixdelio.antmall.data.cache.UserManager;
import com.ixdelio.antmall.data.cache.UserManager2;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowToast;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/** Password login against the replacement server: the token and the login are kept, the screen closes. */
public class LoginActivityTest extends AppTestBase {

    /** Logs in through the login screen, as a person would. */
    public static LoginActivity loginWith(String phone, String password) {
        LoginActivity activity = Robolectric.buildActivity(LoginActivity.class).setup().get();
        ((EditText) activity.findViewById(R.id.et_mobile)).setText(phone);
        ((EditText) activity.findViewById(R.id.et_password)).setText(password);
        activity.findViewById(R.id.tv_sure).performClick();
        return activity;
    }

    @Test
    public void rightPasswordLogsIn() throws Exception {
        LoginActivity activity = loginWith("13800000000", "123456");
        waitFor(activity::isFinishing);
        assertEquals(32, UserManager.get().getAccess_token().length());
        assertEquals("13800000000", UserManager2.get().getLogin());
    }

    @Test
    public void wrongPasswordShowsTheServersMessage() throws Exception {
        LoginActivity activity = loginWith("13800000000", "654321");
        waitFor(() -> "账号或密码错误".equals(ShadowToast.getTextOfLatestToast()));
        assertTrue(UserManager.get().getAccess_token() == null || UserManager.get().getAccess_token().isEmpty());
        assertTrue(!activity.isFinishing());
    }
}
