/*
 * One account detail row holding a title, remark and create_time, a money amount with the is_add
 * direction flag, a float balance, an optional order_no, and antbi and antbei figures kept as
 * text. It is Serializable and does no parsing or checking of any field.
 */
package com.ixdelio.antmall.data.entity;

import java.io.Serializable;

public class DetailedItem implements Serializable {
    private String  antbi;//消费消费比
    private String  antbei;//蚂蚱贝(保留2位小数)
    /**
     * balance is a float while money, antbi and antbei are Strings, so arithmetic across them
     * needs an explicit parse first.
     */
    private float  balance;//余额
    private String  create_time;//日期
    private String  money;//金额
    /**
     * is_add defaults to 0, so a row built without calling setIs_add reads as a subtraction under
     * the field's own rule.
     */
    private int     is_add;//是否加钱1为加0为减
    private String  order_no;//订单号(无订单号则不传)
    private String  remark;//备注
    private String  title;//标题

    public String getAntbei() {
        return antbei;
    }

    public String getAntbi() {
        return antbi;
    }

    public float getBalance() {
        return balance;
    }

    public String getCreate_time() {
        return create_time;
    }

    public int getIs_add() {
        return is_add;
    }

    public String getMoney() {
        return money;
    }

    public String getOrder_no() {
        return order_no;
    }

    public String getRemark() {
        return remark;
    }

    public String getTitle() {
        return title;
    }

    public void setAntbei(String antbei) {
        this.antbei = antbei;
    }

    public void setAntbi(String antbi) {
        this.antbi = antbi;
    }

    public void setBalance(float balance) {
        this.balance = balance;
    }

    public void setCreate_time(String create_time) {
        this.create_time = create_time;
    }

    public void setIs_add(int is_add) {
        this.is_add = is_add;
    }

    public void setMoney(String money) {
        this.money = money;
    }

    public void setOrder_no(String order_no) {
        this.order_no = order_no;
    }

    public void setRemark(String remark) {
        this.remark = remark;
    }

    public void setTitle(String title) {
        this.title = title;
    }
}
