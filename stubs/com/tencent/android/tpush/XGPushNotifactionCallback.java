// Stand-in for Tencent XG push (push service, not served; name sic): incoming notification callback.
package com.tencent.android.tpush;

public interface XGPushNotifactionCallback {
    void handleNotify(XGNotifaction notifaction);
}
