/*
 * Read-only holder of one store image: its URL and the content text shown with it, getters only.
 */
package com.ixdelio.antmall.data.entity.store;

public class StoreImageEntity {

    private String img_url;
    private String content;

    public String getImg_url() {
        return img_url;
    }

    public String getContent() {
        return content;
    }
}
