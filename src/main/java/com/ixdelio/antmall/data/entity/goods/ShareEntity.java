/*
 * Gathers a share's title, content, image and link addresses and the starting activity through
 * setters and returns them through getters; nothing is checked, so unset fields stay null.
 */
package com.ixdelio.antmall.data.entity.goods;

import android.app.Activity;

/**
 * What a share shows and the activity it is started from.
 */
public class ShareEntity {

    /**
     * A strong reference: while this object is reachable, the activity cannot be
     * garbage-collected.
     */
    private Activity activity;
    private String title;
    private String content;
    private String imgUrl;
    private String linkUrl;

    public Activity getActivity() {
        return activity;
    }

    public String getTitle() {
        return title;
    }

    public String getContent() {
        return content;
    }

    public String getLinkUrl() {
        return linkUrl;
    }

    public void setActivity(Activity activity) {
        this.activity = activity;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public void setImgUrl(String imgUrl) {
        this.imgUrl = imgUrl;
    }

    public void setLinkUrl(String linkUrl) {
        this.linkUrl = linkUrl;
    }
}
