/*
 * Keeps the signed-in user's profile in a static field backed by preferences. get rebuilds the
 * entity from the stored keys on the first call after startup or after clear. save writes every
 * field and replaces the cached entity. clear removes the keys and drops the cache, so the next
 * get starts from defaults. All three methods use the same key names, so renaming a key in one of
 * them means renaming it in the others.
 */
package com.ixdelio.antmall.data.cache;

import com.ixdelio.antmall.data.entity.UserInfoEntity;

public class UserInfoManager {

    /**
     * Null means the profile has not been loaded yet; get fills this field on demand, so get never
     * returns null.
     */
    private static UserInfoEntity cachedUserInfo;

    public static UserInfoEntity get() {
        if (cachedUserInfo == null) {
            cachedUserInfo = new UserInfoEntity();
            // Missing keys fall back to 0, "0" or an empty string, so a user who never saved a
            // profile reads back as uid 0 with zero balances.
            cachedUserInfo.setUid((Integer) SharedPrefs.get("uid", 0));
            cachedUserInfo.setScore((Integer) SharedPrefs.get("score", 0));
            cachedUserInfo.setLevel((Integer) SharedPrefs.get("level", 0));
            // Each balance is read as a string and parsed into a double, so a stored "12.5"
            // becomes 12.5, while text that is not a number makes parseDouble throw
            // NumberFormatException.
            cachedUserInfo.setInvestment_balance(Double.parseDouble((String) SharedPrefs.get("investment_balance", "0")));
            cachedUserInfo.setAntbei_balance(Double.parseDouble((String) SharedPrefs.get("antbei_balance", "0")));
            cachedUserInfo.setAntbi_balance(Double.parseDouble((String) SharedPrefs.get("antbi_balance", "0")));
            cachedUserInfo.setCreate_time((String) SharedPrefs.get("create_time", ""));
            cachedUserInfo.setPhone((String) SharedPrefs.get("phone", ""));
            cachedUserInfo.setNickname((String) SharedPrefs.get("nickname", ""));
            cachedUserInfo.setHead_url((String) SharedPrefs.get("head_url", ""));
            cachedUserInfo.setName((String) SharedPrefs.get("real_name", ""));
            cachedUserInfo.setId_card((String) SharedPrefs.get("id_card", ""));
        }
        return cachedUserInfo;
    }

    /**
     * The passed entity itself becomes the cached one, so changes the caller later makes to it
     * show up in get without another save.
     */
    public static void save(UserInfoEntity userInfo) {
        SharedPrefs.put("uid", userInfo.getUid());
        SharedPrefs.put("phone", userInfo.getPhone());
        SharedPrefs.put("nickname", userInfo.getNickname());
        SharedPrefs.put("head_url", userInfo.getHead_url());
        SharedPrefs.put("score", userInfo.getScore());
        SharedPrefs.put("level", userInfo.getLevel());
        SharedPrefs.put("investment_balance", userInfo.getInvestment_balance());
        SharedPrefs.put("antbei_balance", userInfo.getAntbei_balance());
        SharedPrefs.put("antbi_balance", userInfo.getAntbi_balance());
        SharedPrefs.put("create_time", userInfo.getCreate_time());
        SharedPrefs.put("real_name", userInfo.getName());
        SharedPrefs.put("id_card", userInfo.getId_card());
        cachedUserInfo = userInfo;
    }

    public static void clear() {
        SharedPrefs.remove("uid");
        SharedPrefs.remove("phone");
        SharedPrefs.remove("nickname");
        SharedPrefs.remove("head_url");
        SharedPrefs.remove("score");
        SharedPrefs.remove("level");
        SharedPrefs.remove("investment_balance");
        SharedPrefs.remove("antbei_balance");
        SharedPrefs.remove("antbi_balance");
        SharedPrefs.remove("gold_enable");
        SharedPrefs.remove("create_time");
        SharedPrefs.remove("real_name");
        SharedPrefs.remove("id_card");
        cachedUserInfo = null;
    }

}
