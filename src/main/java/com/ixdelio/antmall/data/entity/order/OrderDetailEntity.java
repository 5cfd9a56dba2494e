/*
 * Holds the full details of one order: money fields as floats (item_price, postage, coupon_price
 * and three totals), ids, count, status and type as ints, contact, address, order numbers and
 * timestamps as strings, plus a list of OrderBillEntity lines and a list of AddressEntity entries.
 * It extends BaseEntity and implements Serializable. Its own members only store and return values;
 * no total is derived from the other fields here.
 */
package com.ixdelio.antmall.data.entity.order;

import com.ixdelio.antmall.data.entity.BaseEntity;
import com.ixdelio.antmall.data.entity.mine.AddressEntity;

import java.io.Serializable;
import java.util.List;

/**
 * 订单详情
 */
public class OrderDetailEntity extends BaseEntity implements Serializable {

    /**
     * price_total, price_total_antbei and price_total_antbi are three separate totals; setting one
     * leaves the others unchanged, and none is recomputed from item_price, postage or
     * coupon_price.
     */
    private float price_total;
    private int num;
    private int uid;
    private int status;
    /**
     * tel, name and address are plain strings holding contact data as given; no format check is
     * done.
     */
    private String tel;
    private String create_time;
    /**
     * order_no, order_code and mail_no are kept as strings, so leading zeros or letters in them
     * survive unchanged.
     */
    private String order_no;
    private String address;
    private float price_total_antbei;
    private int type;
    private int mpid;
    private String remark;
    private float postage;
    private String name;
    /**
     * order_id, mpid, uid, status and type read 0 when never set, so 0 can mean either a real
     * value or missing data.
     */
    private int order_id;
    private String mail_no;
    private float item_price;
    private float coupon_price;
    private String order_code;
    /**
     * bill_type is a single String here, while each OrderBillEntity in bill carries its own int
     * type.
     */
    private String bill_type;
    private String update_time;
    private float price_total_antbi;
    /**
     * Both lists stay null until set, and the getters return the stored reference, so a caller's
     * changes to a returned list show in this object; serializing the order also serializes every
     * element, which must be serializable or writing throws NotSerializableException.
     */
    private List<OrderBillEntity> bill;
    /**
     * meaddress holds AddressEntity values while the address field above is a single string; the
     * two are stored independently and never synced.
     */
    private List<AddressEntity> meaddress;

    public String getAddress() {
        return address;
    }

    public List<OrderBillEntity> getBill() {
        return bill;
    }

    public String getBill_type() {
        return bill_type;
    }

    public float getCoupon_price() {
        return coupon_price;
    }

    public String getCreate_time() {
        return create_time;
    }

    public float getItem_price() {
        return item_price;
    }

    public String getMail_no() {
        return mail_no;
    }

    public List<AddressEntity> getMeaddress() {
        return meaddress;
    }

    public int getMpid() {
        return mpid;
    }

    public String getName() {
        return name;
    }

    public int getNum() {
        return num;
    }

    public String getOrder_code() {
        return order_code;
    }

    public int getOrder_id() {
        return order_id;
    }

    public String getOrder_no() {
        return order_no;
    }

    public float getPostage() {
        return postage;
    }

    public float getPrice_total() {
        return price_total;
    }

    public float getPrice_total_antbei() {
        return price_total_antbei;
    }

    public float getPrice_total_antbi() {
        return price_total_antbi;
    }

    public String getRemark() {
        return remark;
    }

    public int getStatus() {
        return status;
    }

    public String getTel() {
        return tel;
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

    public void setAddress(String address) {
        this.address = address;
    }

    public void setBill(List<OrderBillEntity> bill) {
        this.bill = bill;
    }

    public void setBill_type(String bill_type) {
        this.bill_type = bill_type;
    }

    public void setCoupon_price(float coupon_price) {
        this.coupon_price = coupon_price;
    }

    public void setCreate_time(String create_time) {
        this.create_time = create_time;
    }

    public void setItem_price(float item_price) {
        this.item_price = item_price;
    }

    public void setMail_no(String mail_no) {
        this.mail_no = mail_no;
    }

    public void setMeaddress(List<AddressEntity> meaddress) {
        this.meaddress = meaddress;
    }

    public void setMpid(int mpid) {
        this.mpid = mpid;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setNum(int num) {
        this.num = num;
    }

    public void setOrder_code(String order_code) {
        this.order_code = order_code;
    }

    public void setOrder_id(int order_id) {
        this.order_id = order_id;
    }

    public void setOrder_no(String order_no) {
        this.order_no = order_no;
    }

    public void setPostage(float postage) {
        this.postage = postage;
    }

    public void setPrice_total(float price_total) {
        this.price_total = price_total;
    }

    public void setPrice_total_antbei(float price_total_antbei) {
        this.price_total_antbei = price_total_antbei;
    }

    public void setPrice_total_antbi(float price_total_antbi) {
        this.price_total_antbi = price_total_antbi;
    }

    public void setRemark(String remark) {
        this.remark = remark;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public void setTel(String tel) {
        this.tel = tel;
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
