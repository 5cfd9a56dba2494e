// Stand-in for ShareSDK (sign-in/share service, not served): app-extension payload of a WeChat message.
package cn.sharesdk.wechat.utils;

public class WXAppExtendObject implements WXMediaMessage.IMediaObject {
    public String extInfo;
}
