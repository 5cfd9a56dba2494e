/*
 * Event carrying an item id and its collect flag as public, mutable fields.
 */
package com.ixdelio.antmall.data.event;

public class CollectEvent {

    public int itemId;
    public int isCollect;
}
