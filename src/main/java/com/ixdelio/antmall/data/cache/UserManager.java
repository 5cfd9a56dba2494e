/*
 * Keeps the access token in a static field backed by preferences and decides whether it has
 * expired. save persists the token's four fields and caches the object. get rebuilds the token
 * from preferences when the cache is empty, and clear removes both the keys and the cache.
 * isTokenExpired2 reads the end time through get, so it checks the same cached token.
 */
package com.ixdelio.antmall.data.cache;

import android.text.TextUtils;

import com.hy.libs.utils.Logger;
import com.ixdelio.antmall.data.entity.AccessToken;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;

public class UserManager {

    private static AccessToken cachedToken;

    public static void clear() {
        SharedPrefs.remove("access_token");
        SharedPrefs.remove("start_time");
        SharedPrefs.remove("end_time");
        SharedPrefs.remove("ant_uid");
        cachedToken = null;
    }

    public static void save(AccessToken token) {
        SharedPrefs.put("access_token", token.getAccess_token());
        SharedPrefs.put("start_time", token.getStart_time());
        SharedPrefs.put("end_time", token.getEnd_time());
        SharedPrefs.put("ant_uid", token.getUid());
        cachedToken = token;
    }

    public static AccessToken get() {
        if (cachedToken == null) {
            cachedToken = new AccessToken();
            cachedToken.setAccess_token((String) SharedPrefs.get("access_token", ""));
            cachedToken.setStart_time((String) SharedPrefs.get("start_time", ""));
            cachedToken.setEnd_time((String) SharedPrefs.get("end_time", ""));
            cachedToken.setUid((String) SharedPrefs.get("ant_uid", ""));
        }
        Logger.debug("AccessTokenCache", cachedToken.toString());
        return cachedToken;
    }

    /**
     * An end time that is empty or cannot be parsed counts as expired; only an end time strictly
     * after the current moment counts as still valid.
     */
    public static boolean isTokenExpired2() {
        Logger.info("AccessTokenCache", "into isTokenExpired()");
        String endTime = get().getEnd_time();
        if (TextUtils.isEmpty(endTime)) return true;// 过期

        //格式化结束时间
        try {
            // The stored end time must follow a year-month-day hour:minute:second layout and is
            // read in the device's default time zone.
            SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
            Date endDate = sdf.parse(endTime);
            Date nowDate = new Date();
            //比较两个时间
            int result = endDate.compareTo(nowDate);

            Logger.info("AccessTokenCache", "end_time :" + endTime);
            Logger.info("AccessTokenCache", "result :" + result);

            // compareTo returns 0 when the end time equals the current moment, and that case falls
            // into the expired branch.
            if (result > 0) {
                //没过期
                return false;
            } else {
                return true;
            }

        } catch (ParseException e) {
            e.printStackTrace();
        }
        return true;
    }

}
