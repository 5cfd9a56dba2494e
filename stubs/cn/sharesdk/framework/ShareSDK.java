// Stand-in for ShareSDK (sign-in/share service, not served): hands out platforms that report "not available".
package cn.sharesdk.framework;

import android.content.Context;

public class ShareSDK {

    /**
     * This does nothing, unlike ShareSDK, which sets itself up here.
     */
    public static void initSDK(Context context) {
    }

    public static Platform getPlatform(String name) {
        return new Platform(name);
    }
}
