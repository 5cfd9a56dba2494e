/*
 * Event carrying the id of a selected tab, fixed by the constructor.
 */
package com.ixdelio.antmall.data.event;

public class TabSelectEvent {
    public int tabId;

    public TabSelectEvent(int value){
        this.tabId = value;
    }
}
