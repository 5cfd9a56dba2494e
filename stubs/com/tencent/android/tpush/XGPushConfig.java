// Stand-in for Tencent XG push (push service, not served): configuration; no push service here.
package com.tencent.android.tpush;

import android.content.Context;

public class XGPushConfig {

    /**
     * Does nothing here; the real SDK switches on debug logging.
     */
    public static void enableDebug(Context context, boolean debug) {
    }
}
