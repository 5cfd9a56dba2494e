// Stand-in for iFlytek MSC (speech service, not served): text-to-speech that speaks nothing.
package com.iflytek.cloud;

import android.content.Context;

public class SpeechSynthesizer {

    /** Error code the real SDK uses for "engine not available". */
    private static final int ERROR_ENGINE_NOT_AVAILABLE = 21001;

    public static SpeechSynthesizer createSynthesizer(Context context, InitListener listener) {
        // Never calls listener.onInit, unlike the SDK, which reports the init result there.
        return new SpeechSynthesizer();
    }

    public int startSpeaking(String text, SynthesizerListener listener) {
        return ERROR_ENGINE_NOT_AVAILABLE;
    }
}
