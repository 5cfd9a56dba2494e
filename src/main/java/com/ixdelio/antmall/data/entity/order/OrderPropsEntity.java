/*
 * Holds one record of the kind OrderBillEntity keeps as meItemValue: ids, price, postage, stock,
 * deal_num, del_flag and timestamps as strings, plus new prices, antbei_bi_price and a discount as
 * floats. It implements Serializable so it can be serialized along with the bill that holds it,
 * and its accessors only store and return values.
 */
package com.ixdelio.antmall.data.entity.order;

import java.io.Serializable;

public class OrderPropsEntity implements Serializable{

    private String item_id;
    /**
     * value_ids and value_names are each one string; nothing here splits them into separate
     * values.
     */
    private String value_ids;
    private String mivid;
    /**
     * price, postage, stock and deal_num are strings, so arithmetic on them needs parsing by the
     * caller, while the float fields below can be used directly.
     */
    private String price;
    /**
     * del_flag is a String, not a boolean, and nothing here interprets it.
     */
    private String del_flag;
    private String create_time;
    private String update_time;
    private String deal_num;
    private String postage;
    private String stock;
    /**
     * Float fields read 0.0 when never set; discount is stored as given with no range check and is
     * not applied to any price here.
     */
    private float antbiprice_new;
    private float antbeiprice_new;
    private float antbei_bi_price;
    private float discount;
    private String value_names;

    public float getAntbei_bi_price() {
        return antbei_bi_price;
    }

    public float getAntbeiprice_new() {
        return antbeiprice_new;
    }

    public float getAntbiprice_new() {
        return antbiprice_new;
    }

    public Object getCreate_time() {
        // Declared to return Object while the field and setter use String, so a caller needing a
        // String must cast the result.
        return create_time;
    }

    public String getDeal_num() {
        return deal_num;
    }

    public String getDel_flag() {
        return del_flag;
    }

    public float getDiscount() {
        return discount;
    }

    public String getItem_id() {
        return item_id;
    }

    public String getMivid() {
        return mivid;
    }

    public String getPostage() {
        return postage;
    }

    public String getPrice() {
        return price;
    }

    public String getStock() {
        return stock;
    }

    public String getUpdate_time() {
        return update_time;
    }

    public String getValue_ids() {
        return value_ids;
    }

    public String getValue_names() {
        return value_names;
    }

    public void setAntbei_bi_price(float antbei_bi_price) {
        this.antbei_bi_price = antbei_bi_price;
    }

    public void setAntbeiprice_new(float antbeiprice_new) {
        this.antbeiprice_new = antbeiprice_new;
    }

    public void setAntbiprice_new(float antbiprice_new) {
        this.antbiprice_new = antbiprice_new;
    }

    public void setCreate_time(String create_time) {
        this.create_time = create_time;
    }

    public void setDeal_num(String deal_num) {
        this.deal_num = deal_num;
    }

    public void setDel_flag(String del_flag) {
        this.del_flag = del_flag;
    }

    public void setDiscount(float discount) {
        this.discount = discount;
    }

    public void setItem_id(String item_id) {
        this.item_id = item_id;
    }

    public void setMivid(String mivid) {
        this.mivid = mivid;
    }

    public void setPostage(String postage) {
        this.postage = postage;
    }

    public void setPrice(String price) {
        this.price = price;
    }

    public void setStock(String stock) {
        this.stock = stock;
    }

    public void setUpdate_time(String update_time) {
        this.update_time = update_time;
    }

    public void setValue_ids(String value_ids) {
        this.value_ids = value_ids;
    }

    public void setValue_names(String value_names) {
        this.value_names = value_names;
    }

}
