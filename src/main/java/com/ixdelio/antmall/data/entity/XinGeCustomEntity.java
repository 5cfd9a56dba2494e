/*
 * Holds a single string named wrap, which is null until set and is returned unchanged.
 */
package com.ixdelio.antmall.data.entity;

public class XinGeCustomEntity {

    private String wrap;

    public String getWrap() {
        return wrap;
    }

    public void setWrap(String wrap) {
        this.wrap = wrap;
    }
}
