/*
 * Opens the login index as a guest would, from the mine tab of MainActivity, and checks where each
 * of its three buttons leads. Each click's started intent is read before the next click, so every
 * assertion sees the intent from its own button.
 */
package com.ixdelio.antmall.ui.login;

import com.ixdelio.antmall.AppTestBase;
import com.ixdelio.antmall.R;
import com.ixdelio.antmall.ui.MainActivity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowToast;

import static com.ixdelio.antmall.ui.login.LoginActivityTest.click;
import static com.ixdelio.antmall.ui.login.LoginActivityTest.nextStarted;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

/** The login index a guest reaches from the mine tab: password login, registration, WeChat. */
public class LoginIndexActivityTest extends AppTestBase {

    @Test
    public void leadsToLoginAndRegistrationAndSaysWechatIsNotHere() {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        main.findViewById(R.id.rb_mine).performClick();
        LoginIndexActivity index = Robolectric.buildActivity(LoginIndexActivity.class, nextStarted()).setup().get();

        click(index, R.id.tv_login);
        // The target screen is compared by its component's class name, which needs no running
        // activity.
        assertEquals(LoginActivity.class.getName(), nextStarted().getComponent().getClassName());
        click(index, R.id.tv_register);
        assertEquals(RegisterActivity.class.getName(), nextStarted().getComponent().getClassName());
        click(index, R.id.tv_wxlogin);
        assertTrue(ShadowToast.showedToast("请先安装微信客户端"));
        // The WeChat button only shows a toast, and the index stays open.
        assertFalse(index.isFinishing());
    }
}
