/*
 * Turns a throwable into a stored report and queues it for sending. handleException loads the
 * configured targets and picks the first whose package list appears in an "at" frame of the stack
 * trace, or a default target for certain traces. report then builds the report text and writes it
 * into a per-type disk cache under a key made by encrypt from the stack trace. After that it adds
 * a Sender for that key to a TaskQueue. Loading records and the write-and-queue step both lock on
 * the main Looper object. Subclasses differ only by the type they pass in and by overriding
 * encrypt.
 */
package com.amap.api.services.crash;

import android.content.Context;
import android.os.Looper;

import java.io.File;
import java.io.IOException;
import java.io.OutputStream;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Iterator;
import java.util.List;

public abstract class CrashReporter {
    static final List<Object> pending = Collections.synchronizedList(new ArrayList());
    private int type;
    /**
     * Created once by getSender and then kept, so later calls reuse the TaskQueue given on the
     * first call.
     */
    private RecordWriter sender;
    private ReportTarget currentTarget;

    protected CrashReporter(int type) {
        this.type = type;
    }

    public static String getSessionId(Context context, ReportTarget target) {
        return ReportUtil.getSessionId(context, target);
    }

    /**
     * Passes the encoded bytes of content to FileCache.read and returns null if that throws. The
     * cast sits outside the try, so a non-String result would throw ClassCastException to the
     * caller.
     */
    private String readCache(Context context, String content) {
        Object result = null;
        try {
            result = FileCache.read(context, Codec.toBytes(content));
        } catch (Throwable e) {
            e.printStackTrace();
        }
        return (String) result;
    }

    /**
     * Returns null when loading throws. The cast to List is unchecked.
     */
    private List<ReportTarget> loadRecords(final Context context) {
        Object result = null;
        try {
            // Uses the same monitor that report holds around the disk write and send step.
            synchronized (Looper.getMainLooper()) {
                RecordLoader loader = new RecordLoader(context, false);

                result = loader.load();
            }
        } catch (Throwable e) {
            e.printStackTrace();
        }
        return (List) result;
    }

    /**
     * The sender starts in state 0 and carries the target name and record key. If senderType is
     * outside 0..2, createSender yields null and setState throws NullPointerException.
     */
    private void sendRecord(TaskQueue taskQueue, String targetName, String recordKey, int senderType, boolean written) {
        Sender sender = ReporterFactory.createSender(senderType);
        sender.setState(0);
        sender.setTargetName(targetName);
        sender.setRecordKey(recordKey);
        taskQueue.add(sender);
    }

    /**
     * Writes content under key only if the cache has no entry for that key yet. Returns true only
     * when a new entry was committed and flushed; any exception leaves the result false.
     */
    private boolean writeRecord(Context context, String key, String dirName, String content, TaskQueue taskQueue) {
        DiskCache cache = null;
        DiskCache.DiskCacheSnapshot snapshot = null;
        OutputStream outputStream = null;
        boolean written = false;
        try {
            String path = ReporterFactory.getCachePath(context, dirName);
            File dir = new File(path);
            // If the directory neither exists nor can be created, nothing is opened and false is
            // returned.
            if ((dir.exists()) || (dir.mkdirs())) {
                cache = DiskCache.open(dir, 1, 1, 20480L);
                // Gives the cache a writer that forwards records into this report's taskQueue.
                cache.setRecordWriter(getSender(taskQueue));
                snapshot = cache.get(key);
                // an existing entry for this key is left as it is
                if (snapshot == null) {
                    byte[] bytes = Codec.toBytes(content);
                    DiskCache.DiskCacheEditor editor = cache.edit(key);
                    outputStream = editor.newOutputStream(0);
                    outputStream.write(bytes);
                    editor.commit();
                    cache.flush();
                    written = true;
                }
            }
        } catch (IOException e) {
            e.printStackTrace();
        } catch (Throwable e) {
            e.printStackTrace();
        } finally {
            if (outputStream != null)
                try {
                    outputStream.close();
                } catch (Throwable e) {
                    e.printStackTrace();
                }
            if (snapshot != null)
                try {
                    snapshot.close();
                } catch (Throwable e) {
                    e.printStackTrace();
                }
            if ((cache != null) && (!cache.isClosed()))
                try {
                    cache.close();
                } catch (Throwable e) {
                    e.printStackTrace();
                }
        }
        return written;
    }

    /**
     * Splits the trace on newlines and returns true at the first trimmed line that matchesLine
     * accepts. Null input or an exception gives false. Example: packages {"com.example"} matches
     * the line "at com.example.Foo.bar(Foo.java:10)".
     */
    public static boolean matchesPackages(String[] packages, String stackTrace) {
        if ((packages == null) || (stackTrace == null))
            return false;
        try {
            String[] lines = stackTrace.split("\n");
            for (String line : lines) {
                if (matchesLine(packages, line.trim()))
                    return true;
            }
        } catch (Throwable e) {
            e.printStackTrace();
        }
        return false;
    }

    public static String getStackTrace(Throwable thr) {
        return Codec.getStackTrace(thr);
    }

    /**
     * A line matches when it starts with "at ", contains some package followed by a dot, and ends
     * with ")". The dot matters: package "com.ex" does not match "at
     * com.example.Foo.bar(Foo.java:1)" because that line contains no "com.ex.".
     */
    public static boolean matchesLine(String[] packages, String line) {
        if ((packages == null) || (line == null))
            return false;
        try {
            for (String content : packages) {
                line = line.trim();
                if ((line.startsWith("at ")) && (line.contains(content + ".")) && (line.endsWith(")")))
                    return true;
            }

        } catch (Throwable e) {
            e.printStackTrace();
        }
        return false;
    }

    private String getThrowableText(Throwable throwable) {
        return throwable.toString();
    }

    protected RecordWriter getSender(TaskQueue taskQueue) {
        try {
            if (this.sender == null)
                this.sender = new SenderWriter(taskQueue);
        } catch (Throwable e) {
            e.printStackTrace();
        }
        return this.sender;
    }

    protected String getTypeName() {
        return ReporterFactory.getTypeName(this.type);
    }

    protected String encrypt(String content) {
        return Crypto.encrypt(content);
    }

    /**
     * Returns null if formatting fails, and handleException then stops.
     */
    protected String getStackTraceText(Throwable throwable) {
        String text = null;
        try {
            text = getStackTrace(throwable);
        } catch (Throwable e) {
            e.printStackTrace();
        }
        return text;
    }

    /**
     * Does nothing if no targets load or the trace is null or empty. Only the first matching
     * target gets a report, and its trace has newlines replaced by "<br/>".
     */
    void handleException(Context context, Throwable throwable, String className, String methodName) {
        List<ReportTarget> records = loadRecords(context);
        if ((records == null) || (records.size() == 0))
            return;
        String stackTrace = getStackTraceText(throwable);
        if ((stackTrace == null) || ("".equals(stackTrace)))
            return;
        Iterator<ReportTarget> iterator = records.iterator();
        while (iterator.hasNext()) {
            ReportTarget target = iterator.next();
            if (matchesPackages(target.getPackages(), stackTrace)) {
                reportThrowable(target, context, throwable, stackTrace.replaceAll("\n", "<br/>"), className, methodName);
                return;
            }
        }
        // no target matched: traces from com.amap.api.col go to the default target
        if (stackTrace.contains("com.amap.api.col")) {
            try {
                reportThrowable(Codec.getDefaultTarget(), context, throwable, stackTrace, className, methodName);
            } catch (ReportException e) {
                e.printStackTrace();
            }
        }
    }

    protected void setTarget(ReportTarget target) {
        this.currentTarget = target;
    }

    /**
     * The timestamp, session id and app info are fetched before the empty-text check. The method
     * returns without writing if throwableText or the built report is null or empty. Example:
     * className "A" and methodName "b" give details "class:A method:b$<br/>" followed by the
     * trace.
     */
    void report(ReportTarget target, Context context, String throwableText, String stackTrace, String className, String methodName) {
        setTarget(target);
        String timestamp = ReportUtil.getTimestamp();
        String sessionId = getSessionId(context, target);
        String appInfo = AppInfo.get(context);
        if ((throwableText == null) || ("".equals(throwableText)))
            return;
        int reportType = getType();
        StringBuilder details = new StringBuilder();
        if (className != null)
            details.append("class:").append(className);
        if (methodName != null)
            details.append(" method:").append(methodName).append("$").append("<br/>");
        details.append(stackTrace);
        // In this class the key depends only on the stack trace, so a repeated trace finds its
        // existing entry and writeRecord does not overwrite it. TimestampReporter overrides
        // encrypt to mix in the time.
        String recordKey = encrypt(stackTrace);
        String reportText = ReportUtil.buildReport(appInfo, sessionId, timestamp, reportType, throwableText, details.toString());
        if ((reportText == null) || ("".equals(reportText)))
            return;
        String content = readCache(context, reportText);
        String typeName = getTypeName();
        // Each report gets a new TaskQueue. Writing and queuing the sender happen under one lock,
        // so the two steps stay paired.
        synchronized (Looper.getMainLooper()) {
            TaskQueue taskQueue = new TaskQueue(context);
            boolean written = writeRecord(context, recordKey, typeName, content, taskQueue);
            sendRecord(taskQueue, target.getName(), recordKey, reportType, written);
        }
    }

    void reportThrowable(ReportTarget target, Context context, Throwable throwable, String stackTrace, String className, String methodName) {
        String throwableText = getThrowableText(throwable);
        report(target, context, throwableText, stackTrace, className, methodName);
    }

    protected int getType() {
        return this.type;
    }

    /**
     * Passes each record the disk cache hands it to the TaskQueue, together with the Sender class
     * for this reporter's type.
     */
    class SenderWriter implements RecordWriter {
        private TaskQueue taskQueue;

        SenderWriter(TaskQueue taskQueue) {
            this.taskQueue = taskQueue;
        }

        @Override
        public void write(String record) {
            try {
                this.taskQueue.write(record, ReporterFactory.getSenderClass(CrashReporter.this.getType()));
            } catch (Throwable e) {
                e.printStackTrace();
            }
        }
    }
}
