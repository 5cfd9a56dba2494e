/*
 * Builds record keys from the stack trace plus the formatted current time, so repeats of one trace
 * can get different keys.
 */
package com.amap.api.services.crash;

import java.util.Date;

public class TimestampReporter extends CrashReporter {
    private static boolean enabled = true;

    protected TimestampReporter(int type) {
        super(type);
    }

    @Override
    protected String encrypt(String content) {
        Date now = new Date();
        return Crypto.encrypt(content + Codec.formatTime(now.getTime()));
    }
}
