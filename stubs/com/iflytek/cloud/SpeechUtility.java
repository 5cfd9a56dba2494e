// Stand-in for iFlytek MSC (speech service, not served): initialisation; no speech engine here.
package com.iflytek.cloud;

import android.content.Context;

public class SpeechUtility {

    public static SpeechUtility createUtility(Context context, String params) {
        // Ignores params, unlike the SDK, which initialises itself from them.
        return new SpeechUtility();
    }
}
