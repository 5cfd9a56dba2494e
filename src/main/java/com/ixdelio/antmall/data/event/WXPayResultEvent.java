package com.ixdelio.antmall.data.event;

public class WXPayResultEvent {
    public int index = -1;  // -1: 默认
}
