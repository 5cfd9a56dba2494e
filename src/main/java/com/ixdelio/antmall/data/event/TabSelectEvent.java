package com.ixdelio.antmall.data.event;

public class TabSelectEvent {
    public int index;

    public TabSelectEvent(int value){
        this.index = value;
    }
}
