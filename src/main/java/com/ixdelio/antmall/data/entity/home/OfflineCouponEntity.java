/*
 * Holds the fields of one offline coupon claim, all as strings: cuid, id, j, m, name, rule and
 * uid. It is Serializable so it can be passed as a serialized object, and its accessors copy
 * values without parsing or checks.
 */
package com.ixdelio.antmall.data.entity.home;

import java.io.Serializable;

/**
 * 线下优惠券领取标识
 */
public class OfflineCouponEntity implements Serializable{

    /**
     * cuid is a String here, while CouponEntity keeps cuid as an int, so moving a value between
     * the two needs a conversion.
     */
    private String cuid;
    private String id;
    private String j;
    private String m;
    private String name;
    private String rule;
    private String uid;

    public String getCuid() {
        return cuid;
    }

    public String getId() {
        return id;
    }

    public String getJ() {
        return j;
    }

    public String getM() {
        return m;
    }

    public String getName() {
        return name;
    }

    public String getRule() {
        return rule;
    }

    public String getUid() {
        return uid;
    }

    public void setCuid(String cuid) {
        this.cuid = cuid;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setJ(String j) {
        this.j = j;
    }

    public void setM(String m) {
        this.m = m;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setRule(String rule) {
        this.rule = rule;
    }

    public void setUid(String uid) {
        this.uid = uid;
    }
}
