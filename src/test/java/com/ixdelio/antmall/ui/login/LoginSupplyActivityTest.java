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
        new LoginPresenter(index).loginByPhone(openid);
        return index;
    }

    @Test
    public void unboundOpenidRegistersThePhoneAndThenLogsIn() throws Exception {
        LoginIndexActivity index = wechatAnswered("wx-openid-7");
        waitFor(index::isFinishing);
        LoginSupplyActivity supply = Robolectric.buildActivity(LoginSupplyActivity.class, nextStarted()).setup().get();
        type(supply, R.id.et_code, RegisterActivityTest.getCode(supply, "13700000007"));
        type(supply, R.id.et_pwd, "pass77");
        type(supply, R.id.et_pay_pwd, "246810");
        ((CheckBox) supply.findViewById(R.id.cb_check)).setChecked(true);
        click(supply, R.id.tv_sure);
        waitFor(supply::isFinishing);
        String registered = UserManager.get().getAccess_token();
        assertEquals(32, registered.length());

        dropCaches();
        LoginIndexActivity again = wechatAnswered("wx-openid-7");
        waitFor(again::isFinishing);
        assertTrue(!registered.equals(UserManager.get().getAccess_token()));
        assertEquals("13700000007", UserManager.get().getPhone());
    }
}
