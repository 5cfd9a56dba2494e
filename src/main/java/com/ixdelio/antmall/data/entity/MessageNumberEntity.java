/*
 * Holds a single unread count as an int, which reads 0 until it is set.
 */
package com.ixdelio.antmall.data.entity;

public class MessageNumberEntity {

    private int unread_num;

    public int getUnread_num() {
        return unread_num;
    }

    public void setUnread_num(int unread_num) {
        this.unread_num = unread_num;
    }
}
