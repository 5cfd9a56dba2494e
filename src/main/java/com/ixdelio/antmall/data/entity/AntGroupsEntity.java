/*
 * Describes one group-buy entry that ties an item_id to a shop_id, with a type, a status, current
 * and limit counts, a start and end window, old and new prices, and display text and an image. It
 * extends BaseEntity and implements Serializable, and every field is a primitive or a String, so
 * instances go through Java serialization as they are. Accessors check nothing, so now_num may
 * exceed limit_num and limit_st may come after limit_et without complaint.
 */
package com.ixdelio.antmall.data.entity;

import java.io.Serializable;

public class AntGroupsEntity extends BaseEntity implements Serializable {

    private int id;
    private int item_id;
    private int shop_id;
    private int groupon_type;
    private int status;
    /**
     * now_num and limit_num are independent ints; nothing here compares them, so any cap has to be
     * enforced by the caller.
     */
    private int now_num;
    private int limit_num;
    /**
     * limit_st and limit_et stay as raw strings; a caller that needs ordering or time arithmetic
     * must parse them first.
     */
    private String limit_st;
    private String limit_et;
    private String create_time;
    private String notice;
    private String remark;
    /**
     * Old and new group prices are floats, so a value like 0.1 is stored only approximately and is
     * best formatted before display.
     */
    private float groupon_price_old;
    private float groupon_price_new;
    private String title;
    private String img_url;


    public String getCreate_time() {
        return create_time;
    }

    public float getGroupon_price_new() {
        return groupon_price_new;
    }

    public float getGroupon_price_old() {
        return groupon_price_old;
    }

    public int getGroupon_type() {
        return groupon_type;
    }

    public int getId() {
        return id;
    }

    public int getItem_id() {
        return item_id;
    }

    public String getLimit_et() {
        return limit_et;
    }

    public int getLimit_num() {
        return limit_num;
    }

    public String getLimit_st() {
        return limit_st;
    }

    public String getNotice() {
        return notice;
    }

    public int getNow_num() {
        return now_num;
    }

    public String getRemark() {
        return remark;
    }

    public int getShop_id() {
        return shop_id;
    }

    public int getStatus() {
        return status;
    }

    public void setCreate_time(String create_time) {
        this.create_time = create_time;
    }

    public void setGroupon_price_new(float groupon_price_new) {
        this.groupon_price_new = groupon_price_new;
    }

    public void setGroupon_price_old(float groupon_price_old) {
        this.groupon_price_old = groupon_price_old;
    }

    public void setGroupon_type(int groupon_type) {
        this.groupon_type = groupon_type;
    }

    public void setId(int id) {
        this.id = id;
    }

    public void setItem_id(int item_id) {
        this.item_id = item_id;
    }

    public void setLimit_et(String limit_et) {
        this.limit_et = limit_et;
    }

    public void setLimit_num(int limit_num) {
        this.limit_num = limit_num;
    }

    public void setLimit_st(String limit_st) {
        this.limit_st = limit_st;
    }

    public void setNotice(String notice) {
        this.notice = notice;
    }

    public void setNow_num(int now_num) {
        this.now_num = now_num;
    }

    public void setRemark(String remark) {
        this.remark = remark;
    }

    public void setShop_id(int shop_id) {
        this.shop_id = shop_id;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getImg_url() {
        return img_url;
    }

    public void setImg_url(String img_url) {
        this.img_url = img_url;
    }

}
