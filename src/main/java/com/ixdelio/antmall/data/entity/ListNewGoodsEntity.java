/*
 * Holds a list of NewGoodsEntity entries that starts empty and can be replaced whole; the getter
 * returns the live list, not a copy.
 */
package com.ixdelio.antmall.data.entity;

import java.util.ArrayList;
import java.util.List;

public class ListNewGoodsEntity  extends BaseEntity {

    List<NewGoodsEntity> goodsEntities=new ArrayList<>();

    public List<NewGoodsEntity> getGoodsEntities() {
        return goodsEntities;
    }

    public void setGoodsEntities(List<NewGoodsEntity> goodsEntities) {
        this.goodsEntities = goodsEntities;
    }
}
