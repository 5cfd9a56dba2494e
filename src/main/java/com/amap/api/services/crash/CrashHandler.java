/*
 * Sends thrown errors to asynchronous reporting on one shared background thread. Uncaught
 * exceptions are reported with type 0 and then passed to the stored earlier handler, if there is
 * one. Caught exceptions go through reportException with type 1. Both paths call doReport, which
 * hands the stored context to ReporterFactory.reportAsync, and that call queues the work on the
 * executor returned by getExecutor.
 */
package com.amap.api.services.crash;

import android.content.Context;

import java.util.Collections;
import java.util.HashSet;
import java.util.Set;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.ThreadFactory;
import java.util.concurrent.atomic.AtomicInteger;

public class CrashHandler extends ExceptionReporter implements Thread.UncaughtExceptionHandler {
    private static Set<Integer> reportedCodes = Collections.synchronizedSet(new HashSet());
    /**
     * Created lazily and created again if it was shut down. Read it only through the synchronized
     * getExecutor.
     */
    private static ExecutorService executor;
    private static final ThreadFactory THREAD_FACTORY = new ThreadFactory() {
        // Starts at 1, so created threads get the suffixes 1, 2, 3 and so on, in order.
        private final AtomicInteger counter = new AtomicInteger(1);

        @Override
        public Thread newThread(Runnable runnable) {
            return new Thread(runnable, "pama#" + this.counter.getAndIncrement());
        }
    };
    private Context context;

    public static synchronized CrashHandler getInstance() {
        // Casts the shared ExceptionReporter instance, so a ClassCastException results if some
        // other subclass set it.
        return (CrashHandler) instance;
    }

    public static synchronized ExecutorService getExecutor() {
        try {
            if ((executor == null) || (executor.isShutdown()))
                executor = Executors.newSingleThreadExecutor(THREAD_FACTORY);
        } catch (Throwable e) {
            e.printStackTrace();
        }
        return executor;
    }

    @Override
    protected void doReport(Throwable throwable, int type, String className, String methodName) {
        ReporterFactory.reportAsync(this.context, throwable, type, className, methodName);
    }

    public void reportException(Throwable throwable, String className, String methodName) {
        if (throwable == null)
            return;
        try {
            doReport(throwable, 1, className, methodName);
        } catch (Throwable e) {
            e.printStackTrace();
        }
    }

    /**
     * Type 0 marks an uncaught crash, and ReporterFactory maps it to TimestampReporter.
     */
    @Override
    public void uncaughtException(Thread thread, Throwable throwable) {
        if (throwable == null)
            return;
        doReport(throwable, 0, null, null);
        if (this.uncaughtHandler == null)
            return;
        try {
            // The earlier handler is made the process default before delegating, so later uncaught
            // exceptions skip this handler.
            Thread.setDefaultUncaughtExceptionHandler(this.uncaughtHandler);
        } catch (Throwable e) {
        }
        this.uncaughtHandler.uncaughtException(thread, throwable);
    }
}
