/*
 * Wraps one int mpid with a getter and setter; it reads 0 when never set.
 */
package com.ixdelio.antmall.data.entity.order;

public class FillOrderResultEntity {
    private int mpid;

    public int getMpid() {
        return mpid;
    }

    public void setMpid(int mpid) {
        this.mpid = mpid;
    }
}
