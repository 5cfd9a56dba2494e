package com.ixdelio.antmall.data.event;

public class CollectEvent {

    public int first;
    public int second;
}
