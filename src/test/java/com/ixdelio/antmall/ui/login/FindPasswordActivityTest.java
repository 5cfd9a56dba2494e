/*
 * Drives the forgot-password screen the way a user reaches it. fromLogin clicks the link on a
 * fresh login screen and builds FindPasswordActivity from the intent that click started. One test
 * registers a new phone, resets its password with the SMS code the server issued, then logs in
 * with the new password. The other checks that an unregistered phone, a mismatched confirmation
 * and a wrong code are each refused with a toast, and that the screen stays open.
 */
package com.ixdelio.antmall.ui.login;

import com.ixdelio.antmall.AppTestBase;
import com.ixdelio.antmall.R;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowToast;

import static com.ixdelio.antmall.ui.login.LoginActivityTest.click;
import static com.ixdelio.antmall.ui.login.LoginActivityTest.loginWith;
import static com.ixdelio.antmall.ui.login.LoginActivityTest.nextStarted;
import static com.ixdelio.antmall.ui.login.LoginActivityTest.type;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

/** "Forgot password" from the login screen: the SMS code resets the login password. */
public class FindPasswordActivityTest extends AppTestBase {

    /**
     * nextStarted takes the intent the forget-password click queued, so it has to run right after
     * that click, with no other activity started in between.
     */
    private static FindPasswordActivity fromLogin() {
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        click(login, R.id.tv_forget_password);
        return Robolectric.buildActivity(FindPasswordActivity.class, nextStarted()).setup().get();
    }

    @Test
    public void theNewPasswordLogsIn() throws Exception {
        // Only a freshly registered phone has its password changed here, so the seeded member's
        // password, which the other login tests use, stays as it is.
        RegisterActivity register = RegisterActivityTest.fillRegistration("13700000008", "old888");
        click(register, R.id.tv_sure);
        waitFor(register::isFinishing);

        FindPasswordActivity screen = fromLogin();
        type(screen, R.id.et_code, RegisterActivityTest.getCode(screen, "13700000008"));
        type(screen, R.id.et_password, "new888");
        type(screen, R.id.et_password_confirm, "new888");
        click(screen, R.id.tv_sure);
        waitFor(screen::isFinishing);
        // The new password counts as accepted only if this fresh login screen finishes.
        waitFor(loginWith("13700000008", "new888")::isFinishing);
    }

    @Test
    public void unknownPhoneMismatchAndWrongCodeAreRefused() throws Exception {
        FindPasswordActivity screen = fromLogin();
        type(screen, R.id.et_mobile, "13911112222");
        click(screen, R.id.tv_get_code);
        waitFor(() -> ShadowToast.showedToast("该手机号未注册"));

        FindPasswordActivity again = fromLogin();
        String code = RegisterActivityTest.getCode(again, "13800000000");
        type(again, R.id.et_code, code);
        type(again, R.id.et_password, "654321");
        type(again, R.id.et_password_confirm, "654320");
        click(again, R.id.tv_sure);
        // This is checked right after the click with no wait, so the mismatch is refused on the
        // screen itself.
        assertTrue(ShadowToast.showedToast("两次输入的密码不一致"));
        type(again, R.id.et_password_confirm, "654321");
        // This types a code that cannot match the issued one: if the server sent 000000 it types
        // 111111, otherwise it types 000000.
        type(again, R.id.et_code, "000000".equals(code) ? "111111" : "000000");
        click(again, R.id.tv_sure);
        waitFor(() -> ShadowToast.showedToast("验证码错误"));
        assertFalse(again.isFinishing());
    }
}
