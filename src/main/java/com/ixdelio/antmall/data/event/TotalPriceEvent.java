package com.ixdelio.antmall.data.event;

public class TotalPriceEvent {

    public float x;
    public float y;
}
