/*
 * Serializable read-only holder of a store category: its name, numeric scid and image URL, exposed
 * only through getters.
 */
package com.ixdelio.antmall.data.entity.store;

import java.io.Serializable;

public class StoreCategoryEntity implements Serializable {

    private String name;
    private int scid;
    private String img_url;

    public String getName() {
        return name;
    }

    public int getScid() {
        return scid;
    }

    public String getImg_url() {
        return img_url;
    }
}
