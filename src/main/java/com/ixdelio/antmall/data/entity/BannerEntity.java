package com.ixdelio.antmall.data.entity;

/**
 * Banner picture; name, param and type say where a tap leads (see HomeModuleEntity).
 */
public class BannerEntity {

    private String img_url;
    private String name;
    private String param;
    /**
     * Left unset, type reads as 0, while HomeModuleEntity's Integer type would be null.
     */
    private int type;

    public String getImg_url() {
        return img_url;
    }

    public String getName() {
        return name;
    }

    public String getParam() {
        return param;
    }

    public int getType() {
        return type;
    }
}
