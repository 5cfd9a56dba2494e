/*
 * Holds one goods entry in which every field, prices and ids included, is kept as a String, with
 * plain getters and setters and no conversion.
 */
package com.ixdelio.antmall.data.entity;

/**
 * 新品首发商品
 */

public class NewGoodsEntity {

    /**
     * Prices stay strings, so any arithmetic has to parse them first; Float.parseFloat throws
     * NumberFormatException on text such as "abc" and NullPointerException on null.
     */
    private String antbei_bi_price;
    private String antbeiprice_new;
    private String img_url;
    /**
     * item_id and item_type are strings here, unlike the int fields of the same names in
     * ShopCartItemEntity.
     */
    private String item_id;
    private String item_type;
    private String remark;
    private String title;

    public String getAntbei_bi_price() {
        return antbei_bi_price;
    }

    public void setAntbei_bi_price(String antbei_bi_price) {
        this.antbei_bi_price = antbei_bi_price;
    }

    public String getAntbeiprice_new() {
        return antbeiprice_new;
    }

    public void setAntbeiprice_new(String antbeiprice_new) {
        this.antbeiprice_new = antbeiprice_new;
    }

    public String getImg_url() {
        return img_url;
    }

    public void setImg_url(String img_url) {
        this.img_url = img_url;
    }

    public String getItem_id() {
        return item_id;
    }

    public void setItem_id(String item_id) {
        this.item_id = item_id;
    }

    public String getItem_type() {
        return item_type;
    }

    public void setItem_type(String item_type) {
        this.item_type = item_type;
    }

    public String getRemark() {
        return remark;
    }

    public void setRemark(String remark) {
        this.remark = remark;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }
}
