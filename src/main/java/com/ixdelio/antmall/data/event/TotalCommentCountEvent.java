/*
 * Event holding a single comment count behind a getter and a setter.
 */
package com.ixdelio.antmall.data.event;

public class TotalCommentCountEvent {

    private int count;

    public int getCount() {
        return count;
    }

    public void setCount(int value) {
        count = value;
    }
}
