/*
 * Exercises the password screens reached through settings, each test with its own seeded member so
 * their changes cannot collide. openPasswords logs in and walks mine tab, settings, password
 * management. payPassword reads the stored pay password straight from the server's member record
 * to compare with EncryptUtils.encrypt of the digits typed. The tests cover the login password
 * change and logging in with the new one, setting a pay password by SMS code and changing it with
 * the old one, and refusals for a short or wrong old pay password and a wrong code.
 */
package com.ixdelio.antmall.ui.mine;

import android.app.Activity;
import android.widget.TextView;

import apiserver.AccountEndpoints;
import apiserver.MemberEndpoints;

import com.hy.libs.utils.EncryptUtils;
import com.ixdelio.antmall.AppTestBase;
import com.ixdelio.antmall.R;
import com.ixdelio.antmall.ui.MainActivity;
import com.ixdelio.antmall.ui.login.LoginActivity;
import com.ixdelio.antmall.ui.login.LoginActivityTest;
import com.ixdelio.antmall.ui.mine.password.EditDealPasswordActivity;
import com.ixdelio.antmall.ui.mine.password.FindDealPasswordActivity;
import com.ixdelio.antmall.ui.mine.password.InputOldDealPasswordActivity;
import com.ixdelio.antmall.ui.mine.password.ModifyLoginPwdActivity;
import com.ixdelio.antmall.ui.mine.password.ModifyLoginPwdSuccessActivity;
import com.ixdelio.antmall.ui.mine.password.PasswordManageActivity;

import org.junit.Test;

import static com.ixdelio.antmall.ui.mine.MineScreens.*;
import static com.ixdelio.antmall.ui.mine.MineJobs.type;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

/** Password management from the settings: the login password, the pay password set by SMS code and changed with the old one. */
public class PasswordManageTest extends AppTestBase {
    /**
     * From what the tests assert, CHANGER logs in with 123456 and KEEPER already holds pay
     * password 111111. SETTER has none until the second test sets it.
     */
    private static final String CHANGER = "13713000003", SETTER = "13713000004", KEEPER = "13713000002";

    static PasswordManageActivity openPasswords(String phone, String nickname) throws Exception {
        login(phone);
        MainActivity main = mineTab(nickname);
        clickText(main, main.getString(R.string.mine_setting));
        tap(follow(PersonSetupActivity.class), R.id.rl_password_manage);
        return follow(PasswordManageActivity.class);
    }

    private static String payPassword(String phone) {
        return AccountEndpoints.memberByPhone(server, phone).get("paypass").getAsString();
    }

    @Test
    public void loginPasswordChangeRefusesAMismatchAndAWrongOldOneThenTheNewOneLogsIn() throws Exception {
        ModifyLoginPwdActivity modify;
        tap(openPasswords(CHANGER, "Pass Changer"), R.id.rl_edit_password);
        modify = follow(ModifyLoginPwdActivity.class);
        // The new and repeat fields differ by one digit, so only the mismatch check can refuse
        // this.
        type(modify, R.id.edt_old_pwd, "123456");
        type(modify, R.id.edt_new_pwd, "654321");
        type(modify, R.id.edt_repeat_pwd, "654322");
        tap(modify, R.id.bt_confirm);
        waitForToast("两次密码不相同");

        // Only the old and repeat fields are retyped; the new field still holds 654321 from the
        // first attempt.
        type(modify, R.id.edt_old_pwd, "111111");
        type(modify, R.id.edt_repeat_pwd, "654321");
        tap(modify, R.id.bt_confirm);
        waitForToast("原密码错误");

        // Only the old password is put right, so the same new pair now goes through.
        type(modify, R.id.edt_old_pwd, "123456");
        tap(modify, R.id.bt_confirm);
        MineJobs.started(ModifyLoginPwdSuccessActivity.class);

        // The old password must now fail: the toast shows and the login screen stays open.
        LoginActivity old = LoginActivityTest.loginWith(CHANGER, "123456");
        waitForToast("账号或密码错误");
        assertFalse(old.isFinishing());
        waitFor(LoginActivityTest.loginWith(CHANGER, "654321")::isFinishing);
    }

    @Test
    public void payPasswordIsSetWithAnSmsCodeThenChangedWithTheOldOne() throws Exception {
        PasswordManageActivity passwords = openPasswords(SETTER, "Pay Setter");
        TextView deal = passwords.findViewById(R.id.tv_deal_pass);
        // With no pay password set, the row's label reads set_new_password_pay; once one is set it
        // reads seek_password_pay, as checked after reopening.
        waitFor(() -> passwords.getString(R.string.set_new_password_pay).equals(deal.getText().toString()));
        tap(passwords, R.id.rl_find_trade_pwd);
        FindDealPasswordActivity find = follow(FindDealPasswordActivity.class);
        // The phone field comes filled with the logged-in member's number.
        assertEquals(SETTER, ((TextView) find.findViewById(R.id.et_mobile)).getText().toString());
        tap(find, R.id.tv_get_code);
        waitForToast("验证码已发送，请查收");
        type(find, R.id.et_code, MemberEndpoints.smsCode(server, SETTER));
        tap(find, R.id.bt_confirm);
        EditDealPasswordActivity set = MineJobs.started(EditDealPasswordActivity.class);
        type(set, R.id.piv_password, "246810");
        tap(set, R.id.bt_confirm);
        waitFor(set::isFinishing);
        assertEquals(EncryptUtils.encrypt("246810"), payPassword(SETTER));

        Activity again = openPasswords(SETTER, "Pay Setter");
        waitFor(() -> again.getString(R.string.seek_password_pay).equals(((TextView) again.findViewById(R.id.tv_deal_pass)).getText().toString()));
        tap(again, R.id.rl_change_trade_pwd);
        InputOldDealPasswordActivity old = follow(InputOldDealPasswordActivity.class);
        type(old, R.id.piv_password, "246810");
        tap(old, R.id.bt_confirm);
        EditDealPasswordActivity change = MineJobs.started(EditDealPasswordActivity.class);
        type(change, R.id.piv_password, "135790");
        tap(change, R.id.bt_confirm);
        waitFor(change::isFinishing);
        assertEquals(EncryptUtils.encrypt("135790"), payPassword(SETTER));
    }

    @Test
    public void shortOrWrongOldPayPasswordAndAWrongSmsCodeAreRefused() throws Exception {
        PasswordManageActivity passwords = openPasswords(KEEPER, "Pay Keeper");
        tap(passwords, R.id.rl_change_trade_pwd);
        InputOldDealPasswordActivity old = follow(InputOldDealPasswordActivity.class);
        type(old, R.id.piv_password, "1111");
        tap(old, R.id.bt_confirm);
        waitForToast("请输入6位交易密码");
        type(old, R.id.piv_password, "222222");
        tap(old, R.id.bt_confirm);
        waitForToast("交易密码错误");
        assertFalse(old.isFinishing());

        tap(passwords, R.id.rl_find_trade_pwd);
        FindDealPasswordActivity find = follow(FindDealPasswordActivity.class);
        tap(find, R.id.tv_get_code);
        waitForToast("验证码已发送，请查收");
        // Picks a code sure to differ from the issued one: 000001 if the server issued 000000,
        // otherwise 000000.
        String wrong = MemberEndpoints.smsCode(server, KEEPER).equals("000000") ? "000001" : "000000";
        type(find, R.id.et_code, wrong);
        tap(find, R.id.bt_confirm);
        waitForToast("验证码错误");
        // A refused code must start no screen and leave the stored pay password as it was.
        assertEquals(null, nextStarted());
        assertEquals(EncryptUtils.encrypt("111111"), payPassword(KEEPER));
    }
}
