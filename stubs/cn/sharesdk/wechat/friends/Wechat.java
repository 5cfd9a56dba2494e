// Stand-in for ShareSDK (sign-in/share service, not served): the WeChat platform's name.
package cn.sharesdk.wechat.friends;

public class Wechat {
    public static final String NAME = "Wechat";
}
