/*
 * Registers through the real screen with the SMS code the server issued. getCode types the phone,
 * asks for a code, waits for the sent toast and reads the code back from the server.
 * fillRegistration fills every field of a fresh RegisterActivity with that code. The
 * forgot-password and WeChat tests use both helpers as well. One test registers and checks the
 * stored login; the other goes through the screen's refusals one by one.
 */
package com.ixdelio.antmall.ui.login;

import android.app.Activity;
import android.view.View;
import android.widget.CheckBox;
import android.widget.TextView;

import apiserver.MemberEndpoints;

import com.ixdelio.antmall.AppTestBase;
import com.ixdelio.antmall.R;
import com.ixdelio.antmall.data.cache.UserManager;
import com.ixdelio.antmall.data.cache.UserManager2;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowToast;

import static com.ixdelio.antmall.ui.login.LoginActivityTest.click;
import static com.ixdelio.antmall.ui.login.LoginActivityTest.type;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

/** Registration with the SMS code the server issued (read from the server, as its owner reads the SMS). */
public class RegisterActivityTest extends AppTestBase {

    /** Asks for the SMS code on the screen and returns the code the server sent to the phone. */
    public static String getCode(Activity screen, String phone) throws Exception {
        type(screen, R.id.et_mobile, phone);
        // Earlier toasts are cleared so that a sent toast from a previous request cannot satisfy
        // the wait below.
        ShadowToast.reset();
        click(screen, R.id.tv_get_code);
        waitFor(() -> ShadowToast.showedToast("验证码已发送"));
        // The code is read only after the sent toast, so it is the one the server issued for this
        // phone's request.
        return MemberEndpoints.smsCode(server, phone);
    }

    /** The register screen filled in for the phone, with the code the server sent and the agreement ticked. */
    public static RegisterActivity fillRegistration(String phone, String password) throws Exception {
        RegisterActivity screen = Robolectric.buildActivity(RegisterActivity.class).setup().get();
        type(screen, R.id.et_code, getCode(screen, phone));
        type(screen, R.id.et_pwd, password);
        type(screen, R.id.et_pay_pass, "135790");
        // The image code must not be empty; the second test shows an empty one is refused.
        type(screen, R.id.edt_code, "k7p2");
        ((CheckBox) screen.findViewById(R.id.cb_check)).setChecked(true);
        return screen;
    }

    @Test
    public void registeringWithTheSmsCodeLogsIn() throws Exception {
        RegisterActivity screen = fillRegistration("13700000006", "pass66");
        // Asking for a code shows the image-code row and turns the button text into a countdown.
        assertTrue(screen.findViewById(R.id.ll_img_code).getVisibility() == View.VISIBLE);
        assertTrue(((TextView) screen.findViewById(R.id.tv_get_code)).getText().toString().startsWith("重新获取("));
        click(screen, R.id.tv_sure);
        waitFor(screen::isFinishing);
        assertEquals(32, UserManager.get().getAccess_token().length());
        assertEquals("13700000006", UserManager2.get().getLogin());
    }

    @Test
    public void agreementImageCodeSmsCodeAndATakenPhoneAreRefused() throws Exception {
        // Refusals in turn: agreement unticked, then empty image code, then wrong SMS code, then a
        // phone already taken. Each one is put right before the next is provoked.
        RegisterActivity screen = fillRegistration("13700000016", "pass66");
        ((CheckBox) screen.findViewById(R.id.cb_check)).setChecked(false);
        click(screen, R.id.tv_sure);
        assertTrue(ShadowToast.showedToast("请先阅读并勾选注册条款！"));
        ((CheckBox) screen.findViewById(R.id.cb_check)).setChecked(true);
        type(screen, R.id.edt_code, "");
        click(screen, R.id.tv_sure);
        assertTrue(ShadowToast.showedToast("请先输入图形验证码"));
        type(screen, R.id.edt_code, "k7p2");
        // This types 111111 if the issued code is 000000, otherwise 000000, so the typed code is
        // always wrong.
        type(screen, R.id.et_code, "000000".equals(MemberEndpoints.smsCode(server, "13700000016")) ? "111111" : "000000");
        click(screen, R.id.tv_sure);
        waitFor(() -> ShadowToast.showedToast("验证码错误"));

        // 13800000000 already belongs to a member, so registering it again is refused by the
        // server.
        RegisterActivity taken = fillRegistration("13800000000", "pass66");
        click(taken, R.id.tv_sure);
        waitFor(() -> ShadowToast.showedToast("该手机号已注册"));
        // None of these refusals closes either screen.
        assertFalse(screen.isFinishing() || taken.isFinishing());
    }
}
