/*
 * Checks the session store behind UserManager, UserManager2 and UserInfoManager. Each test saves
 * through a manager, calls the base class's dropCaches and then reads back through get(), so the
 * asserts cover what comes back after that step. The token tests also pin how isTokenExpired2
 * judges the end_time string, including empty and unparsable values.
 */
package com.ixdelio.antmall.data.cache;

import com.ixdelio.antmall.AppTestBase;
import com.ixdelio.antmall.data.entity.AccessToken;
import com.ixdelio.antmall.data.entity.LoginInfo;
import com.ixdelio.antmall.data.entity.UserInfoEntity;

import java.text.SimpleDateFormat;
import java.util.Date;

import org.junit.Test;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

/** The stored session: what survives a restart and when the token counts as expired. */
public class UserManagerTest extends AppTestBase {

    /** A token ending endOffsetMs from now. */
    public static AccessToken token(String value, long endOffsetMs) {
        // Formats end_time as yyyy-MM-dd HH:mm:ss in the default time zone. An offset of 3600000
        // ends the token one hour ahead; -60000 ended it one minute ago.
        AccessToken token = new AccessToken();
        token.setAccess_token(value);
        token.setUid("9");
        token.setEnd_time(new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date(System.currentTimeMillis() + endOffsetMs)));
        return token;
    }

    @Test
    public void tokenSurvivesRestartAndExpiresAtItsEndTime() throws Exception {
        UserManager.save(token("abc", 3600000));
        dropCaches();
        assertFalse(UserManager.isTokenExpired2());   // first call of the process
        assertEquals("abc", UserManager.get().getAccess_token());
        assertEquals("9", UserManager.get().getUid());

        // The second save replaces the token with one that ended a minute ago, with no dropCaches
        // in between, so isTokenExpired2 must reflect the latest save without a reload.
        UserManager.save(token("abc", -60000));
        assertTrue(UserManager.isTokenExpired2());
        // The end times are then edited in place on the object get() returns, and the check must
        // follow those edits. An empty string and text that is not a date both count as expired.
        UserManager.get().setEnd_time("");
        assertTrue(UserManager.isTokenExpired2());
        UserManager.get().setEnd_time("tomorrow");
        assertTrue(UserManager.isTokenExpired2());
    }

    @Test
    public void clearForgetsTheToken() throws Exception {
        UserManager.save(token("abc", 3600000));
        // After clear and a reload, get() still yields an object, one with an empty access token
        // rather than null, and that token counts as expired.
        UserManager.clear();
        dropCaches();
        assertEquals("", UserManager.get().getAccess_token());
        assertTrue(UserManager.isTokenExpired2());
    }

    @Test
    public void loginAndUserInfoSurviveRestart() throws Exception {
        UserManager2.save(new LoginInfo("13800000000", "pw"));
        UserInfoEntity user = new UserInfoEntity();
        user.setUid(7);
        user.setScore(3);
        user.setAntbi_balance(12.5);
        UserInfoManager.save(user);
        dropCaches();
        assertEquals("13800000000", UserManager2.get().getLogin());
        assertEquals("2", UserManager2.get().getType());   // the password login's type, needed to log in again
        assertEquals(7, UserInfoManager.get().getUid());
        assertEquals(3, UserInfoManager.get().getScore());
        assertEquals(12.5, UserInfoManager.get().getAntbi_balance(), 0);
    }
}
