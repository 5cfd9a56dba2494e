package com.ixdelio.antmall;

import android.os.Looper;

import apiserver.ApiServer;

import java.util.concurrent.Callable;
import java.util.concurrent.TimeUnit;

import org.junit.BeforeClass;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import static org.robolectric.Shadows.shadowOf;

/** Runs the app under Robolectric against the replacement server (one per JVM, on a free loopback port). */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = ShadowDexFile.class)
public abstract class AppTestBase {
    public static final String API_URL = "antmall.api.url";

    @BeforeClass
    public static void startServer() throws Exception {
        if (System.getProperty(API_URL) == null) {
            System.setProperty(API_URL, ApiServer.start(0).url());
        }
    }

    /** Idles the main looper until the condition holds (requests run on RxJava's io threads). */
    public static void waitFor(Callable<Boolean> condition) throws Exception {
        long end = System.nanoTime() + TimeUnit.SECONDS.toNanos(10);
        while (!condition.call()) {
            if (System.nanoTime() > end) throw new AssertionError("timed out");
            Thread.sleep(20);
            shadowOf(Looper.getMainLooper()).idle();
        }
    }
}
