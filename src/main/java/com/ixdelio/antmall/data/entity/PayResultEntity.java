/*
 * Carries the outcome of a payment as plain state: an int result code, a payment type string, two
 * float amounts, a category count, an mpid and an address. It is Serializable and extends
 * BaseEntity, and has no logic beyond its getters and setters.
 */
package com.ixdelio.antmall.data.entity;

import com.ixdelio.antmall.data.entity.mine.AddressEntity;

import java.io.Serializable;

/**
 * 支付结果对象
 */

public class PayResultEntity extends BaseEntity implements Serializable{
    //支付结果
    private int payResult;
    //支付的方式
    private String payType;
    //蚂蚁币支付金额
    private float payPrice;
    //蚂蚁贝支付金额
    private float payPriceBei;

    /**
     * categoryCount and mpid have no checks here, and both read 0 until they are set.
     */
    private int categoryCount;

    private int mpid;

    /**
     * Public and also reachable through accessors, so either path changes the same reference; it
     * stays null until set.
     */
    public AddressEntity addressEntity;

    public AddressEntity getAddressEntity() {
        return addressEntity;
    }

    public int getCategoryCount() {
        return categoryCount;
    }

    public int getMpid() {
        return mpid;
    }

    public float getPayPrice() {
        return payPrice;
    }

    public float getPayPriceBei() {
        return payPriceBei;
    }

    public int getPayResult() {
        return payResult;
    }

    public String getPayType() {
        return payType;
    }

    public void setAddressEntity(AddressEntity addressEntity) {
        this.addressEntity = addressEntity;
    }

    public void setCategoryCount(int categoryCount) {
        this.categoryCount = categoryCount;
    }

    public void setMpid(int mpid) {
        this.mpid = mpid;
    }

    public void setPayPrice(float payPrice) {
        this.payPrice = payPrice;
    }

    public void setPayPriceBei(float payPriceBei) {
        this.payPriceBei = payPriceBei;
    }

    public void setPayResult(int payResult) {
        this.payResult = payResult;
    }

    public void setPayType(String payType) {
        this.payType = payType;
    }
}
