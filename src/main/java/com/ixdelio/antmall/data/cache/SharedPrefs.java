/*
 * Static wrapper over PreferenceUtils that supplies the application context, so callers pass only
 * a key and a value; UserInfoManager, UserManager and UserManager2 persist their fields through
 * it.
 */
package com.ixdelio.antmall.data.cache;

import com.hy.libs.utils.PreferenceUtils;
import com.ixdelio.antmall.ui.MApplication;

public class SharedPrefs {

    public static void remove(String name) {
        PreferenceUtils.remove(MApplication.getAppContext(), name);
    }

    public static void put(String name, Object value) {
        PreferenceUtils.put(MApplication.getAppContext(), name, value);
    }

    public static Object get(String name, Object defaultValue) {
        return PreferenceUtils.get(MApplication.getAppContext(), name, defaultValue);
    }

}
