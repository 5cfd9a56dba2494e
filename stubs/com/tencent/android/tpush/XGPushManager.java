// Stand-in for Tencent XG push (push service, not served): every operation reports "not available" through its
// callback; no notification ever arrives.
package com.tencent.android.tpush;

import android.content.Context;

public class XGPushManager {

    private static final String NOT_AVAILABLE = "XG push is not available";

    private static XGPushNotifactionCallback notifactionCallback;

    /**
     * Fails at once here; the real SDK registers the device.
     */
    public static void registerPush(Context context, XGIOperateCallback callback) {
        callback.onFail(null, -1, NOT_AVAILABLE);
    }

    public static void bindAccount(Context context, String account, XGIOperateCallback callback) {
        callback.onFail(null, -1, NOT_AVAILABLE);
    }

    public static void delAccount(Context context, String account, XGIOperateCallback callback) {
        callback.onFail(null, -1, NOT_AVAILABLE);
    }

    public static void setNotifactionCallback(XGPushNotifactionCallback callback) {
        notifactionCallback = callback;
    }
}
