/*
 * Maps the integer types 0, 1 and 2 to reporter classes, sender classes, senders and cache
 * directory names. It also runs reporting off the caller's thread. reportAsync, called from
 * CrashHandler, submits a task to the shared executor; that task creates the reporter for the type
 * and calls handleException. For types outside 0..2, each factory method returns null and
 * getTypeName returns "".
 */
package com.amap.api.services.crash;

import android.content.Context;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.RejectedExecutionException;

public class ReporterFactory {
    /**
     * The same segment that getCachePath writes as a literal.
     */
    public static final String CACHE_DIR = "/a/";

    static final String TYPE_A = "b";
    static final String TYPE_B = "c";
    static final String TYPE_C = "d";
    public static final String KEY_A = "e";
    public static final String KEY_B = "f";
    public static final String KEY_C = "g";
    public static final String KEY_D = "h";

    /**
     * Type 0 is the uncaughtException path and type 1 the caught-exception path in CrashHandler.
     */
    static CrashReporter createReporter(Context context, int type) {
        CrashReporter reporter = null;
        switch (type) {
            case 0:
                reporter = new TimestampReporter(type);
                break;
            case 1:
                reporter = new SimpleReporter(type);
                break;
            case 2:
                reporter = new ZipReporter(type);
                break;
            default:
                return reporter;
        }
        return reporter;
    }

    /**
     * SenderWriter passes this class to TaskQueue.write. The mapping is the same as in
     * createSender.
     */
    public static Class<? extends Sender> getSenderClass(int type) {
        Class senderClass = null;
        switch (type) {
            case 0:
                senderClass = FileSender.class;
                break;
            case 1:
                senderClass = NetSender.class;
                break;
            case 2:
                senderClass = DbSender.class;
                break;
            default:
                return senderClass;
        }
        return senderClass;
    }

    /**
     * Example: files dir "/data/x/files" with name "b" gives "/data/x/files/a/b".
     */
    public static String getCachePath(Context context, String name) {
        String filesDir = context.getFilesDir().getAbsolutePath();
        return filesDir + "/a/" + name;
    }

    /**
     * Returns at once, and the report runs later on the executor's single thread in submission
     * order. A null or shut-down executor, or a rejected submit, drops the report silently.
     * Failures inside the task are printed and never reach the caller.
     */
    static void reportAsync(final Context context, final Throwable throwable, int reporterType,
                            final String className, final String methodName) {
        try {
            ExecutorService executor = CrashHandler.getExecutor();
            if ((executor == null) || (executor.isShutdown()))
                return;
            final int type = reporterType;
            executor.submit(new Runnable() {
                @Override
                public void run() {
                    try {
                        CrashReporter reporter = ReporterFactory.createReporter(context, type);
                        if (reporter == null)
                            return;
                        reporter.handleException(context, throwable, className, methodName);
                    } catch (Throwable e) {
                        e.printStackTrace();
                    }
                }
            });
        } catch (RejectedExecutionException e) {
        } catch (Throwable e) {
            e.printStackTrace();
        }
    }

    public static Sender createSender(int type) {
        Sender sender = null;
        switch (type) {
            case 0:
                sender = new FileSender();
                break;
            case 1:
                sender = new NetSender();
                break;
            case 2:
                sender = new DbSender();
                break;
            default:
                return sender;
        }
        return sender;
    }

    /**
     * The result becomes the cache subdirectory in writeRecord. An unknown type gives "", which
     * puts records directly in the "/a/" directory.
     */
    public static String getTypeName(int type) {
        String name = "";
        switch (type) {
            case 0:
                name = "c";
                break;
            case 1:
                name = "b";
                break;
            case 2:
                name = "d";
                break;
            default:
                return name;
        }
        return name;
    }
}
