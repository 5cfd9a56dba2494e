/*
 * First-level goods category with an mcid, a name and an image, holding its second-level
 * GoodsTwoCateEntity children in a list; it extends BaseEntity and is Serializable.
 */
package com.ixdelio.antmall.data.entity;

import java.io.Serializable;
import java.util.List;

public class GoodsOneCateEntity extends BaseEntity implements Serializable {
    private int mcid;//: 分类id
    private String name;//: 分类名称
    private String img_url;//: 图片
    /**
     * children is null until set; serializing this entity writes the list and each
     * GoodsTwoCateEntity in it, so the list type passed to setChildren must itself be
     * serializable.
     */
    private List<GoodsTwoCateEntity> children;

    public List<GoodsTwoCateEntity> getChildren() {
        return children;
    }

    public String getImg_url() {
        return img_url;
    }

    public int getMcid() {
        return mcid;
    }

    public String getName() {
        return name;
    }

    public void setChildren(List<GoodsTwoCateEntity> children) {
        this.children = children;
    }

    public void setImg_url(String img_url) {
        this.img_url = img_url;
    }

    public void setMcid(int mcid) {
        this.mcid = mcid;
    }

    public void setName(String name) {
        this.name = name;
    }
}
