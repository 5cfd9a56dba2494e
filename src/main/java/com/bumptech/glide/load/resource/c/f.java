/*
 * Shows a sequence of Bitmap frames, one loaded at a time, and publishes each as the current
 * frame. After a() starts it, e() builds a request on f_3 with a new target holding the frame
 * index from b.d() and a due time. When the load finishes, the target sends message 1 at that time
 * to the handler, which runs on the main looper unless a handler was passed in. a(a) then makes
 * that target current, notifies the callback, hands the old target to e_2.a through message 2 and
 * asks for the next frame. The flags d (running), e (load in flight) and h (cleared) decide each
 * step.
 */
package com.bumptech.glide.load.resource.c;

import android.content.Context;
import android.graphics.Bitmap;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.os.SystemClock;

import com.bumptech.glide.c_2;
import com.bumptech.glide.e_2;
import com.bumptech.glide.load.a_2;
import com.bumptech.glide.load.b_2;
import com.bumptech.glide.load.engine.DiskCacheStrategy;

import java.io.UnsupportedEncodingException;
import java.security.MessageDigest;
import java.util.UUID;

/**
 * Loads decoded frames one after another, each posted at the time given by the decoder's frame delay.
 */
class f {
    private final Handler c;
    private final b a_3;
    private final com.bumptech.glide.b.a b;

    private boolean d = false;
    private boolean e = false;
    /**
     * Set by c() and reset by a(); while set, a loaded frame is handed to message 2 and never
     * becomes current.
     */
    private boolean h;

    private c_2<com.bumptech.glide.b.a, com.bumptech.glide.b.a, Bitmap, Bitmap> f_3;

    private a g;

    /**
     * An interface for indicating when a particular frame has become current.
     */
    public interface b {
        /**
         * Called when the given frame becomes the current frame.
         *
         * @param index The index of the current frame.
         */
        void b(int index);
    }

    public f(Context context, b callback, com.bumptech.glide.b.a gifDecoder, int targetWidth, int targetHeight) {
        this(callback, gifDecoder, null,
                a(context, gifDecoder, targetWidth, targetHeight, e_2.a(context).a()));
    }

    f(b callback, com.bumptech.glide.b.a gifDecoder, Handler handler,
            c_2<com.bumptech.glide.b.a, com.bumptech.glide.b.a, Bitmap, Bitmap> requestBuilder) {
        // With no handler given, messages are handled on the main looper, so the frame handling in
        // a(a) runs there.
        if (handler == null) {
            handler = new Handler(Looper.getMainLooper(), new c());
        }
        this.a_3 = callback;
        this.b = gifDecoder;
        this.c = handler;
        this.f_3 = requestBuilder;
    }

    private static c_2<com.bumptech.glide.b.a, com.bumptech.glide.b.a, Bitmap, Bitmap> a(Context context,
            com.bumptech.glide.b.a gifDecoder, int targetWidth, int targetHeight,
            com.bumptech.glide.load.engine.a.c bitmapPool) {
        h frameResourceDecoder = new h(bitmapPool);
        g loader = new g();
        a_2 encoder = com.bumptech.glide.load.resource.a_2.b();
        return e_2.b(context)
                    .a(loader, com.bumptech.glide.b.a.class)
                    .a(gifDecoder)
                    .a(Bitmap.class)
                    .b(encoder)
                    .b(frameResourceDecoder)
                    .b(true)
                    .b(DiskCacheStrategy.NONE)
                    .b(targetWidth, targetHeight);
    }

    /**
     * Returns early unless running and no load is in flight, so at most one request is pending at
     * a time.
     */
    private void e() {
        if (!d || e) {
            return;
        }
        e = true;

        b.a();
        // b.b() is added as a millisecond offset to uptime: at uptime 5000 with 100 returned, the
        // frame is due at 5100.
        long targetTime = SystemClock.uptimeMillis() + b.b();
        a next = new a(c, b.d(), targetTime);
        // Each request gets a new key d with a random UUID, so no two frame requests compare
        // equal.
        f_3.b(new d()).a(next); //请求下一帧
    }

    public void a() {
        if (!d) {
            d = true;
            h = false;
            e();
        }
    }

    public void a(com.bumptech.glide.load.f<Bitmap> transformation) {
        if (transformation == null) {
            // A null transformation is rejected here before it reaches the builder.
            throw new NullPointerException("Transformation must not be null");
        }
        this.f_3 = f_3.c(new com.bumptech.glide.load.f[]{transformation});
    }

    /**
     * Called when the next frame and its delay have been loaded.
     */
    void a(a target) {
        // After c(), a load that was still in flight ends here, and its target goes to e_2.a
        // instead of being shown.
        if (h) {
            c.obtainMessage(2, target).sendToTarget(); //取消当前帧
            return;
        }

        a previous = g;
        // g is set before the callback, so d() already returns the new frame while the listener
        // runs.
        g = target;
        a_3.b(target.b); //触发帧变化通知

        if (previous != null) {
            c.obtainMessage(2, previous).sendToTarget();
        }

        // Must be cleared before e(), which otherwise returns at once and stops the sequence.
        e = false;

        e(); //请求下一帧
    }

    public void b() {
        d = false;
    }

    public void c() {
        b();
        if (g != null) {
            e_2.a(g);
            g = null;
        }
        // Set last, so a load that completes after clearing does not become current.
        h = true;
    }

    public Bitmap d() {
        // Returns null before the first frame arrives and after c().
        return g != null ? g.a() : null;
    }

    // Message 1: a frame is ready; message 2: clear the given frame target
    private class c implements Handler.Callback {
        @Override
        public boolean handleMessage(Message msg) {
            if (msg.what == 1) {
                a target = (a) msg.obj;
                f.this.a(target); //帧准备完成
                return true;
            } else if (msg.what == 2) {
                e_2.a((a) msg.obj); //取消当前帧
            }
            // Message 1 returns true; message 2 and any other what value return false.
            return false;
        }
    }

    /**
     * Target that keeps the loaded frame and posts itself to the handler at its target time.
     */
    static class a extends com.bumptech.glide.request.b.g<Bitmap> {
        private final Handler a;
        private final int b;
        private final long c;
        private Bitmap d;

        public a(Handler handler, int index, long targetTime) {
            this.a = handler;
            this.b = index;
            this.c = targetTime;
        }

        public Bitmap a() {
            return d;
        }

        @Override
        public void a(Bitmap resource, com.bumptech.glide.request.a.c<? super Bitmap> glideAnimation) {
            this.d = resource;
            Message msg = a.obtainMessage(1, this);
            // sendMessageAtTime uses the uptime clock, so the frame is handled no earlier than c
            // even if decoding finished sooner.
            a.sendMessageAtTime(msg, c);
        }
    }

    /**
     * Key backed by a random UUID, so that every frame request gets its own signature.
     */
    static class d implements b_2 {
        private final UUID a;

        public d() {
            this(UUID.randomUUID());
        }

        d(UUID id) {
            this.a = id;
        }

        @Override
        public void a(MessageDigest messageDigest) throws UnsupportedEncodingException {
            throw new UnsupportedOperationException("Not implemented");
        }

        @Override
        public boolean equals(Object other) {
            // Two keys are equal only when their UUIDs match; hashCode uses the same UUID to agree
            // with this.
            return other instanceof d ? ((d)other).a.equals(a) : false;
        }

        @Override
        public int hashCode() {
            return a.hashCode();
        }
    }
}
