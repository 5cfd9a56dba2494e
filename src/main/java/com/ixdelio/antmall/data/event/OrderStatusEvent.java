/*
 * Event pairing an mpid with a status value, both assigned by the constructor.
 */
package com.ixdelio.antmall.data.event;

public class OrderStatusEvent {

    public int mpid;
    public int status;

    public OrderStatusEvent(int mpid, int status) {
        this.mpid = mpid;
        this.status = status;
    }
}
