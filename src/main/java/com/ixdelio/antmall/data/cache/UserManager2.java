/*
 * Caches the saved login fields (login, password, type and invitation) in a static field. The
 * first get loads them from preferences, and save replaces them in both preferences and the cache.
 */
package com.ixdelio.antmall.data.cache;

import com.ixdelio.antmall.data.entity.LoginInfo;

public class UserManager2 {

    private static LoginInfo cachedInfo;

    public static LoginInfo get() {
        if (cachedInfo == null) {
            cachedInfo = new LoginInfo();
            cachedInfo.setLogin((String) SharedPrefs.get("login", ""));
            cachedInfo.setPassword((String) SharedPrefs.get("password", ""));
            cachedInfo.setType((String) SharedPrefs.get("type", ""));
            cachedInfo.setInvitation((String) SharedPrefs.get("invitation", ""));
        }

        return cachedInfo;
    }

    public static void save(LoginInfo info) {
        SharedPrefs.put("login", info.getLogin());
        SharedPrefs.put("password", info.getPassword());
        SharedPrefs.put("type", info.getType());
        SharedPrefs.put("invitation", info.getInvitation());
        cachedInfo = info;
    }

    /**
     * The login key is left in preferences, so the next get still reads the stored login while the
     * other fields come back empty; access_token is the same key that UserManager uses.
     */
    public static void clear() {
        SharedPrefs.remove("password");
        SharedPrefs.remove("type");
        SharedPrefs.remove("access_token");
        SharedPrefs.remove("invitation");
        cachedInfo = null;
    }

}
