// Stand-in for ShareSDK (sign-in/share service, not served): a platform with no client; authorize() reports an
// error through the listener, no sign-in happens.
package cn.sharesdk.framework;

public class Platform {

    public static final int ACTION_AUTHORIZING = 1;

    private final String name;
    private final PlatformDb db = new PlatformDb();
    private PlatformActionListener listener;

    Platform(String name) {
        this.name = name;
    }

    /** No WeChat client is available here. */
    public boolean isClientValid() {
        // Unlike ShareSDK, there is no check for an installed client; this always returns false.
        return false;
    }

    public void setPlatformActionListener(PlatformActionListener listener) {
        this.listener = listener;
    }

    public void authorize() {
        if (listener != null) {
            listener.onError(this, ACTION_AUTHORIZING, new Throwable(name + " 登录不可用"));
        }
    }

    public PlatformDb getDb() {
        return db;
    }
}
