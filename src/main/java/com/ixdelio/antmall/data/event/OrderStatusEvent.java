package com.ixdelio.antmall.data.event;

public class OrderStatusEvent {

    public int start;
    public int end;

    public OrderStatusEvent(int start, int end) {
        this.start = start;
        this.end = end;
    }
}
