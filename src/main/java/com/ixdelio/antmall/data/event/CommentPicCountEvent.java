/*
 * Event holding one picture count, which is set and read through accessors.
 */
package com.ixdelio.antmall.data.event;

public class CommentPicCountEvent {

    private int size;

    public int getSize() {
        return size;
    }

    public void setSize(int value) {
        size = value;
    }
}
