/*
 * Holds one bill line of an order: unit and total prices as floats, quantity, ids and status as
 * ints, timestamps as strings, and references to a RecommendStore shop, an OrderItemEntity and an
 * OrderPropsEntity. It implements Serializable, so it can travel inside OrderDetailEntity's bill
 * list, and it has no logic beyond getters and setters.
 */
package com.ixdelio.antmall.data.entity.order;

import com.ixdelio.antmall.data.entity.store.RecommendStore;

import java.io.Serializable;

/**
 * 账单
 */
public class OrderBillEntity implements Serializable{

    /**
     * Unit prices and the _total fields are stored independently; setting num or a unit price
     * leaves antbeiprice_total and antbiprice_total unchanged.
     */
    private float antbeiprice;
    private float antbeiprice_total;
    private float antbiprice_total;
    private int type;
    /**
     * update_time and create_time are plain strings with no parsing or ordering check.
     */
    private String update_time;
    /**
     * Java serialization of this object also serializes shop, meItem and meItemValue, so each
     * non-null one must be serializable or writing it throws NotSerializableException.
     */
    private RecommendStore shop;
    private float price;
    private int num;
    private float antbiprice;
    /**
     * uid, status, mpid and order_id read 0 when never set, so 0 can mean either a real value or
     * missing data.
     */
    private int uid;
    private int status;
    private int mpid;
    private String create_time;
    private int order_id;
    /**
     * meItemValue holds an OrderPropsEntity and meItem an OrderItemEntity; both stay null until
     * their setters are called.
     */
    private OrderPropsEntity meItemValue;
    private OrderItemEntity meItem;

    public float getAntbeiprice() {
        return antbeiprice;
    }

    public float getAntbeiprice_total() {
        return antbeiprice_total;
    }

    public float getAntbiprice() {
        return antbiprice;
    }

    public float getAntbiprice_total() {
        return antbiprice_total;
    }

    public String getCreate_time() {
        return create_time;
    }

    public OrderItemEntity getMeItem() {
        return meItem;
    }

    public OrderPropsEntity getMeItemValue() {
        return meItemValue;
    }

    public int getMpid() {
        return mpid;
    }

    public int getNum() {
        return num;
    }

    public int getOrder_id() {
        return order_id;
    }

    public float getPrice() {
        return price;
    }

    public RecommendStore getShop() {
        return shop;
    }

    public int getStatus() {
        return status;
    }

    public int getType() {
        return type;
    }

    public int getUid() {
        return uid;
    }

    public String getUpdate_time() {
        return update_time;
    }

    public void setAntbeiprice(float antbeiprice) {
        this.antbeiprice = antbeiprice;
    }

    public void setAntbeiprice_total(float antbeiprice_total) {
        this.antbeiprice_total = antbeiprice_total;
    }

    public void setAntbiprice(float antbiprice) {
        this.antbiprice = antbiprice;
    }

    public void setAntbiprice_total(float antbiprice_total) {
        this.antbiprice_total = antbiprice_total;
    }

    public void setCreate_time(String create_time) {
        this.create_time = create_time;
    }

    public void setMeItem(OrderItemEntity meItem) {
        this.meItem = meItem;
    }

    public void setMeItemValue(OrderPropsEntity meItemValue) {
        this.meItemValue = meItemValue;
    }

    public void setMpid(int mpid) {
        this.mpid = mpid;
    }

    public void setNum(int num) {
        this.num = num;
    }

    public void setOrder_id(int order_id) {
        this.order_id = order_id;
    }

    public void setPrice(float price) {
        this.price = price;
    }

    public void setShop(RecommendStore shop) {
        this.shop = shop;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public void setType(int type) {
        this.type = type;
    }

    public void setUid(int uid) {
        this.uid = uid;
    }

    public void setUpdate_time(String update_time) {
        this.update_time = update_time;
    }


}
