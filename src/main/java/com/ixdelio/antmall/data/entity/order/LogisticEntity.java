/*
 * Read-only holder with getters and no setters; the status is a bare int code.
 */
package com.ixdelio.antmall.data.entity.order;

/**
 * 物流信息（order/postage-api/find-mail）：快递单号、订单编号和订单状态
 */
public class LogisticEntity {
    private String mail_no;
    private String order_no;
    private int status;

    public String getMail_no() {
        return mail_no;
    }

    public String getOrder_no() {
        return order_no;
    }

    public int getStatus() {
        return status;
    }
}
