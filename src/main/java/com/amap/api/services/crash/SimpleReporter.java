/*
 * Keeps CrashReporter's behavior unchanged. The factory builds it for type 1.
 */
package com.amap.api.services.crash;

public class SimpleReporter extends CrashReporter {
    private static boolean enabled = true;

    protected SimpleReporter(int type) {
        super(type);
    }
}
