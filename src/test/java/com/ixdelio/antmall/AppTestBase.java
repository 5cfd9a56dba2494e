package com.ixdelio.antmall;

import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import apiserver.ApiServer;
import butterknife.internal.DebouncingOnClickListener;

import rx.android.schedulers.AndroidSchedulers;

import com.ixdelio.antmall.data.cache.UserInfoManager;
import com.ixdelio.antmall.data.cache.UserManager;
import com.ixdelio.antmall.data.cache.UserManager2;

import java.lang.reflect.Field;
import java.lang.reflect.Modifier;
import java.util.concurrent.Callable;
import java.util.concurrent.TimeUnit;

import org.greenrobot.eventbus.EventBus;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import static org.robolectric.Shadows.shadowOf;

/** Runs the app under Robolectric against the replacement server (one per JVM, on a free loopback port). */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = ShadowDexFile.class)
public abstract class AppTestBase {
    public static final String API_URL = "antmall.api.url";
    /** The replacement server of this sandbox (tests may read what it keeps, e.g. the SMS code it issued). */
    public static ApiServer server;

    @BeforeClass
    public static void startServer() throws Exception {
        // Only the first test class of the JVM starts it; later classes reuse it. Port 0 lets the
        // system pick a free port.
        if (server == null) server = ApiServer.start(0);
        // The app reads its API base from this property. It is set again for each class because a
        // test may point it elsewhere and then restore it.
        System.setProperty(API_URL, server.url());
    }

    /**
     * Statics outlive a test in the same sandbox: RxAndroid keeps the first test's main looper, Butter Knife's
     * click debouncer stays off when the looper task that re-enables it never ran, ARouter (inited once)
     * starts screens on the first test's application, and EventBus keeps the earlier tests' screens subscribed
     * (an event would have them all reload, their replies reaching later tests). Start each test as a new
     * process would.
     */
    @Before
    public void freshProcessStatics() throws Exception {
        AndroidSchedulers.reset();
        Field enabled = DebouncingOnClickListener.class.getDeclaredField("enabled");
        enabled.setAccessible(true);
        enabled.set(null, true);
        // _ARouter is reached by name; its static context is pointed at this test's application.
        Field routerContext = Class.forName("com.alibaba.android.arouter.launcher._ARouter").getDeclaredField("mContext");
        routerContext.setAccessible(true);
        routerContext.set(null, RuntimeEnvironment.getApplication());
        Field bus = EventBus.class.getDeclaredField("defaultInstance");
        bus.setAccessible(true);
        // With the default instance nulled, the next EventBus.getDefault() builds a new bus with
        // no subscribers.
        bus.set(null, null);
        dropCaches();
    }

    /** Drops the session caches held in statics, as a new process would; the preferences stay. */
    public static void dropCaches() throws Exception {
        // Every static of these classes is nulled, so they must hold only non-final reference
        // fields. A primitive or final static would make set throw.
        for (Class<?> c : new Class<?>[]{UserManager.class, UserManager2.class, UserInfoManager.class}) {
            for (Field f : c.getDeclaredFields()) {
                if (Modifier.isStatic(f.getModifiers())) {
                    f.setAccessible(true);
                    f.set(null, null);
                }
            }
        }
    }

    /** Idles the main looper until the condition holds (requests run on RxJava's io threads). */
    public static void waitFor(Callable<Boolean> condition) throws Exception {
        // Ten-second limit, measured on nanoTime so wall-clock changes do not move it.
        long end = System.nanoTime() + TimeUnit.SECONDS.toNanos(10);
        while (!condition.call()) {
            if (System.nanoTime() > end) throw new AssertionError("timed out");
            // The sleep lets io threads finish. The idle then runs what they posted to the main
            // looper.
            Thread.sleep(20);
            shadowOf(Looper.getMainLooper()).idle();
        }
    }

    /** The shown TextView under root whose text is text, or null. */
    public static TextView findText(View root, String text) {
        // A hidden view hides its whole subtree, so the search stops here. The search is
        // depth-first, and the first match in child order wins.
        if (!root.isShown()) return null;
        // contentEquals compares styled text (Spanned) without converting it.
        if (root instanceof TextView && text.contentEquals(((TextView) root).getText())) return (TextView) root;
        if (root instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) {
                TextView found = findText(((ViewGroup) root).getChildAt(i), text);
                if (found != null) return found;
            }
        }
        return null;
    }

    /** The text of every shown TextView under view, one per line. */
    public static StringBuilder visibleText(View view, StringBuilder text) {
        if (!view.isShown()) return text;
        // Empty TextViews add no blank line.
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            text.append(((TextView) view).getText()).append('\n');
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) visibleText(((ViewGroup) view).getChildAt(i), text);
        }
        return text;
    }
}
