// Stand-in for Tencent XG push (push service, not served; name sic): one notification.
package com.tencent.android.tpush;

public class XGNotifaction {

    private final int notifyId;
    private final String title;
    private final String content;
    private final String customContent;

    public XGNotifaction(int notifyId, String title, String content, String customContent) {
        this.notifyId = notifyId;
        this.title = title;
        this.content = content;
        this.customContent = customContent;
    }

    public int getNotifyId() {
        return notifyId;
    }

    public String getTitle() {
        return title;
    }

    public String getContent() {
        return content;
    }

    public String getCustomContent() {
        return customContent;
    }

    @Override
    public String toString() {
        return "XGNotifaction [notifyId=" + notifyId + ", title=" + title + ", content=" + content
                + ", customContent=" + customContent + "]";
    }
}
