/*
 * Holds a single link string, parityLink, next to whatever BaseEntity supplies, with one getter
 * and one setter.
 */
package com.ixdelio.antmall.data.entity.goods;

import com.ixdelio.antmall.data.entity.BaseEntity;

public class GoodParityUrlEntity extends BaseEntity {
    private String parityLink;

    public String getParityLink() {
        return parityLink;
    }

    public void setParityLink(String parityLink) {
        this.parityLink = parityLink;
    }
}
