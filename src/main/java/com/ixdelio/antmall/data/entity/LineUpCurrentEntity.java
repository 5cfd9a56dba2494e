/*
 * One queue member entry made of a nickname, an order_no and a double nowdiscount, with plain
 * accessors.
 */
package com.ixdelio.antmall.data.entity;

//队伍用户列表
public class LineUpCurrentEntity {
    private String nickname;

    public String getNickname() {
        return nickname;
    }

    public double getNowdiscount() {
        return nowdiscount;
    }

    public String getOrder_no() {
        return order_no;
    }

    public void setNickname(String nickname) {
        this.nickname = nickname;
    }

    public void setNowdiscount(double nowdiscount) {
        this.nowdiscount = nowdiscount;
    }

    public void setOrder_no(String order_no) {
        this.order_no = order_no;
    }

    /**
     * These fields are declared after their accessors; nowdiscount is a double, unlike the float
     * discounts elsewhere in this package.
     */
    private double nowdiscount;
    private String order_no;
}
