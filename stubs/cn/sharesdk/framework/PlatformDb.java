// Stand-in for ShareSDK (sign-in/share service, not served): the platform's user store; nobody has signed in.
package cn.sharesdk.framework;

public class PlatformDb {

    public String getUserId() {
        return null;
    }
}
