/*
 * Second-level goods category under a GoodsOneCateEntity, with an mcid, a name and an image; it is
 * Serializable and, unlike its parent, does not extend BaseEntity.
 */
package com.ixdelio.antmall.data.entity;

import java.io.Serializable;

public class GoodsTwoCateEntity implements Serializable {
    private int mcid;//分类id
    private String name;//: 分类名称
    private String img_url;//: 图片
    public int getMcid() {
        return mcid;
    }

    public void setMcid(int mcid) {
        this.mcid = mcid;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getImg_url() {
        return img_url;
    }

    public void setImg_url(String img_url) {
        this.img_url = img_url;
    }
}
