package com.ixdelio.antmall.ui.mine;

import android.widget.EditText;

import com.ixdelio.antmall.AppTestBase;
import com.ixdelio.antmall.R;
import com.ixdelio.antmall.ui.MainActivity;

import org.junit.Test;

import static com.ixdelio.antmall.ui.mine.MineScreens.*;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

/** Real name: a member without one enters name and ID number; the server checks and keeps them; the info screen masks them. */
public class IdentityAuthActivityTest extends AppTestBase {
    private static final String UNVERIFIED_MEMBER = "13900000003";   // seeded "Friend 3", no real name yet

    private static void submit(IdentityAuthActivity auth, String name, String idNumber) {
        ((EditText) auth.findViewById(R.id.et_realname)).setText(name);
        ((EditText) auth.findViewById(R.id.et_id_card)).setText(idNumber);
        tap(auth, R.id.bt_confirm);
    }

    @Test
    public void realNameIsCheckedKeptAndShownMasked() throws Exception {
        login(UNVERIFIED_MEMBER);
        MainActivity main = mineTab("Friend 3");
        clickText(main, main.getString(R.string.mine_identity));
        IdentityAuthActivity auth = follow(IdentityAuthActivity.class);

        // Each field empty in turn, then a bad number; none of these may close the screen.
        submit(auth, "", "11010519491231002X");
        waitForToast("真实姓名不能为空");
        submit(auth, "张三", "");
        waitForToast("身份证号不能为空");
        // Differs from the accepted number only in its final character, so the refusal comes from
        // the check character, not the length.
        submit(auth, "张三", "110105194912310021");
        waitForToast("身份证号码不正确");
        assertFalse(auth.isFinishing());

        submit(auth, "张三", "11010519491231002X");
        waitFor(auth::isFinishing);
        IdentityAuthInfoActivity info = follow(IdentityAuthInfoActivity.class);
        // The name keeps only its last character. The ID keeps its first 6 and last 4 characters:
        // 18 − 10 = 8 stars.
        assertEquals("*三", ((android.widget.TextView) info.findViewById(R.id.tv_name)).getText().toString());
        assertEquals("110105********002X", ((android.widget.TextView) info.findViewById(R.id.tv_card_id)).getText().toString());

        dropCaches();   // a new visit asks the server, which now holds the real name, and goes straight to the info
        clickText(main, main.getString(R.string.mine_identity));
        IdentityAuthActivity again = follow(IdentityAuthActivity.class);
        // The auth screen closes on its own once the server reports a real name.
        waitFor(again::isFinishing);
        assertTrue(text(follow(IdentityAuthInfoActivity.class)).contains("110105********002X"));
    }
}
