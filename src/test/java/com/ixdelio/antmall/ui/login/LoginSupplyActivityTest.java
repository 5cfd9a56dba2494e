package com.ixdelio.antmall.ui.login;

import android.widget.CheckBox;

import com.ixdelio.antmall.AppTestBase;
import com.ixdelio.antmall.R;
import com.ixdelio.antmall.data.cache.UserManager;
import com.ixdelio.antmall.presenter.login.LoginPresenter;

import org.junit.Test;
import org.robolectric.Robolectric;

import static com.ixdelio.antmall.ui.login.LoginActivityTest.click;
import static com.ixdelio.antmall.ui.login.LoginActivityTest.nextStarted;
import static com.ixdelio.antmall.ui.login.LoginActivityTest.type;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/**
 * WeChat sign-in by openid (what the login screens do once WeChat answers; the ShareSDK stand-in never does): an
 * unbound openid leads to LoginSupplyActivity, which registers the phone with it; then the openid logs in.
 */
public class LoginSupplyActivityTest extends AppTestBase {

    /** The login index after WeChat answered with the openid. */
    private static LoginIndexActivity wechatAnswered(String openid) {
        LoginIndexActivity index = Robolectric.buildActivity(LoginIndexActivity.class).setup().get();
        // Calls the presenter directly with the openid, as the login screens do once WeChat
        // answers; the index is only its view.
        new LoginPresenter(index).loginByPhone(openid);
        return index;
    }

    /** WeChat answers with an unbound openid: the supply screen registers the phone with it and the typed password. */
    private static void registerByWeChat(String openid, String phone, String password) throws Exception {
        LoginIndexActivity index = wechatAnswered(openid);
        // For an unbound openid the index finishes and starts the supply screen, so nextStarted
        // only has that intent after this wait.
        waitFor(index::isFinishing);
        LoginSupplyActivity supply = Robolectric.buildActivity(LoginSupplyActivity.class, nextStarted()).setup().get();
        // getCode types the phone into this screen as well, so the phone field needs no separate
        // step.
        type(supply, R.id.et_code, RegisterActivityTest.getCode(supply, phone));
        type(supply, R.id.et_pwd, password);
        type(supply, R.id.et_pay_pwd, "246810");
        ((CheckBox) supply.findViewById(R.id.cb_check)).setChecked(true);
        click(supply, R.id.tv_sure);
        waitFor(supply::isFinishing);
    }

    @Test
    public void unboundOpenidRegistersThePhoneAndThenLogsIn() throws Exception {
        registerByWeChat("wx-openid-7", "13700000007", "pass77");
        String registered = UserManager.get().getAccess_token();
        // A registration logs the member in with a 32-character access token.
        assertEquals(32, registered.length());

        // Cleared so the second sign-in has to come from the server and yield a token different
        // from the registration's.
        dropCaches();
        LoginIndexActivity again = wechatAnswered("wx-openid-7");
        waitFor(again::isFinishing);
        assertTrue(!registered.equals(UserManager.get().getAccess_token()));
        assertEquals("13700000007", UserManager.get().getPhone());

        // a phone already registered is linked to the openid, and the password typed becomes the member's
        registerByWeChat("wx-openid-8", "13900000008", "pass88");
        dropCaches();
        // Logging in with the phone and the password typed on the supply screen shows that
        // password was kept for the already registered phone.
        waitFor(LoginActivityTest.loginWith("13900000008", "pass88")::isFinishing);
    }
}
