/*
 * Collects one comment for an order: its text, a list of image links, and the order id given to
 * the constructor.
 */
package com.ixdelio.antmall.data.entity.mine;

import java.util.ArrayList;
import java.util.List;

public class CommetItemEntity {

    /**
     * This is the only constructor, so order_id must be known when the object is created. img_urls
     * starts as an empty list and content as null.
     */
    public CommetItemEntity(int order_id) {
        this.order_id = order_id;
    }

    /**
     * 评论内容
     */
    private String content;

    /**
     * 评论图片数据
     */
    private List<String> img_urls = new ArrayList<>();

    /**
     * 订单id
     */
    private int order_id;

    public String getContent() {
        return content;
    }

    public List<String> getImg_urls() {
        return img_urls;
    }

    public int getOrder_id() {
        return order_id;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public void setImg_urls(List<String> img_urls) {
        this.img_urls = img_urls;
    }

    public void setOrder_id(int order_id) {
        this.order_id = order_id;
    }
}
