/*
 * Holds the prices, discount, postage, stock and sales count for one combination of property
 * values, and value_ids and value_names name that combination as text. Every member is a plain
 * field with a getter and setter, so nothing here checks that the prices, stock or ids agree with
 * each other.
 */
package com.ixdelio.antmall.data.entity.goods;

import java.io.Serializable;

/**
 * 组合属性列表
 */
public class GroupPropsEntity implements Serializable {

    /**
     * Prices, discount and postage are floats, so sums of them can carry binary rounding error.
     * GroupOrderCommand rounds its total before storing it, but nothing in this class rounds.
     */
    private float antbei_bi_price;
    private float antprice_new;
    private float antprice_old;
    private int deal_num;
    private float discount;
    private int item_id;
    private int mivid;
    private float postage;
    private int stock;
    /**
     * Both value strings are stored whole and never split here, so code that needs a single id or
     * name from them must parse it itself.
     */
    private String value_ids;
    private String value_names;

    public float getAntbei_bi_price() {
        return antbei_bi_price;
    }

    public float getAntprice_new() {
        return antprice_new;
    }

    public float getAntprice_old() {
        return antprice_old;
    }

    public int getDeal_num() {
        return deal_num;
    }

    public float getDiscount() {
        return discount;
    }

    public int getItem_id() {
        return item_id;
    }

    public int getMivid() {
        return mivid;
    }

    public float getPostage() {
        return postage;
    }

    public int getStock() {
        return stock;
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

    public void setAntprice_new(float antprice_new) {
        this.antprice_new = antprice_new;
    }

    public void setAntprice_old(float antprice_old) {
        this.antprice_old = antprice_old;
    }

    public void setDeal_num(int deal_num) {
        this.deal_num = deal_num;
    }

    public void setDiscount(float discount) {
        this.discount = discount;
    }

    public void setItem_id(int item_id) {
        this.item_id = item_id;
    }

    public void setMivid(int mivid) {
        this.mivid = mivid;
    }

    public void setPostage(float postage) {
        this.postage = postage;
    }

    public void setStock(int stock) {
        this.stock = stock;
    }

    public void setValue_ids(String value_ids) {
        this.value_ids = value_ids;
    }

    public void setValue_names(String value_names) {
        this.value_names = value_names;
    }
}
