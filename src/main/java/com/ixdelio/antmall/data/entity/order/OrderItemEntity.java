/*
 * Holds one ordered item's image address and title, readable through getters only.
 */
package com.ixdelio.antmall.data.entity.order;

public class OrderItemEntity {

    private String img_url;
    private String title;

    public String getImg_url() {
        return img_url;
    }

    public String getTitle() {
        return title;
    }
}
