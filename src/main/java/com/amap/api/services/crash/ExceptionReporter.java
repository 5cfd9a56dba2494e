/*
 * Holds the shared reporter instance and the chained handler. The static report method prints the
 * trace, then forwards it as type 1 when an instance is set.
 */
package com.amap.api.services.crash;

public class ExceptionReporter {
    protected static ExceptionReporter instance;
    protected Thread.UncaughtExceptionHandler uncaughtHandler;

    public static void report(Throwable throwable, String className, String methodName) {
        throwable.printStackTrace();
        if (instance == null)
            return;
        instance.doReport(throwable, 1, className, methodName);
    }

    protected void doReport(Throwable throwable, int type, String className, String methodName) {
    }
}
