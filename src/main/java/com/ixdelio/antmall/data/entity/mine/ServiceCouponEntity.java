/*
 * Holds one service coupon record as plain fields with getters and setters and no logic; code,
 * dates, item name, shop_add and price are strings, antbeiprice and antbiprice are floats, and id
 * and status are ints.
 */
package com.ixdelio.antmall.data.entity.mine;

/**
 * 服务券
 */
public class ServiceCouponEntity {

    /**
     * Float fields read 0.0 and int fields read 0 when never set, so an unset value cannot be told
     * apart from a real zero.
     */
    private float antbeiprice;
    private int id;
    private String code;
    /**
     * start_date and end_date are plain strings; nothing here parses them or checks that start
     * comes before end.
     */
    private String start_date;
    private String price_type;
    private String item_name;
    private String end_date;
    private String shop_add;
    private float antbiprice;
    /**
     * price is a String while antbeiprice and antbiprice are floats, so comparing or adding them
     * needs the caller to parse price first.
     */
    private String price;
    private int status;

    public float getAntbeiprice() {
        return antbeiprice;
    }

    public float getAntbiprice() {
        return antbiprice;
    }

    public String getCode() {
        return code;
    }

    public String getEnd_date() {
        return end_date;
    }

    public int getId() {
        return id;
    }

    public String getItem_name() {
        return item_name;
    }

    public String getPrice() {
        return price;
    }

    public String getPrice_type() {
        return price_type;
    }

    public String getShop_add() {
        return shop_add;
    }

    public String getStart_date() {
        return start_date;
    }

    public int getStatus() {
        return status;
    }

    public void setAntbeiprice(float antbeiprice) {
        this.antbeiprice = antbeiprice;
    }

    public void setAntbiprice(float antbiprice) {
        this.antbiprice = antbiprice;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public void setEnd_date(String end_date) {
        this.end_date = end_date;
    }

    public void setId(int id) {
        this.id = id;
    }

    public void setItem_name(String item_name) {
        this.item_name = item_name;
    }

    public void setPrice(String price) {
        this.price = price;
    }

    public void setPrice_type(String price_type) {
        this.price_type = price_type;
    }

    public void setShop_add(String shop_add) {
        this.shop_add = shop_add;
    }

    public void setStart_date(String start_date) {
        this.start_date = start_date;
    }

    public void setStatus(int status) {
        this.status = status;
    }
}
