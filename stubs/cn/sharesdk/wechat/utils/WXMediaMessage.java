// Stand-in for ShareSDK (sign-in/share service, not served): a message from WeChat.
package cn.sharesdk.wechat.utils;

public class WXMediaMessage {

    public IMediaObject mediaObject;

    public interface IMediaObject {
    }
}
