/*
 * Wraps a single img string behind a getter, with no setter.
 */
package com.ixdelio.antmall.data.entity;

public class ImageEntity {

    private String img;

    public String getImg() {
        return img;
    }
}
