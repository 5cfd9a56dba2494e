/*
 * Event whose single constructor value is the one returned by getLineupNo.
 */
package com.ixdelio.antmall.data.event;

public class LineUpDeleteEvent {

    private int value;

    public LineUpDeleteEvent(int value){
        this.value=value;
    }

    public int getLineupNo() {
        return value;
    }
}
