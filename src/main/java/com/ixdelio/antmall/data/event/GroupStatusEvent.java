package com.ixdelio.antmall.data.event;

public class GroupStatusEvent {

    public int low;
    public int high;

    public GroupStatusEvent(int low, int high) {
        this.low = low;
        this.high = high;
    }
}
