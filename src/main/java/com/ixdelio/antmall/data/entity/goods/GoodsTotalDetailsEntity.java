/*
 * Gathers the details of one good into a single object: the GoodEntity itself, the list of
 * combination entries, the list of properties and a flag for whether the good is a combination
 * good.
 */
package com.ixdelio.antmall.data.entity.goods;

import com.ixdelio.antmall.data.entity.GoodEntity;

import java.util.ArrayList;
import java.util.List;

/**
 * 商品信息总实体
 */
public class GoodsTotalDetailsEntity {
    private GoodEntity goodEntity;//商品信息
    /**
     * Both lists start empty, so their getters return non-null until a setter is given null. The
     * getters hand back the live list, so adding to it changes this object.
     */
    private List<GroupPropsEntity> groupPropsList = new ArrayList<>();//组合属性列表
    private List<PropsEntity> propsList = new ArrayList<>();//属性列表
    private boolean isGroupGood;//是否为组合商品

    public GoodEntity getGoodEntity() {
        return goodEntity;
    }

    public List<GroupPropsEntity> getGroupPropsList() {
        return groupPropsList;
    }

    public List<PropsEntity> getPropsList() {
        return propsList;
    }

    public boolean isGroupGood() {
        return isGroupGood;
    }

    public void setGoodEntity(GoodEntity goodEntity) {
        this.goodEntity = goodEntity;
    }

    public void setGroupGood(boolean groupGood) {
        isGroupGood = groupGood;
    }

    public void setGroupPropsList(List<GroupPropsEntity> groupPropsList) {
        this.groupPropsList = groupPropsList;
    }

    public void setPropsList(List<PropsEntity> propsList) {
        this.propsList = propsList;
    }
}
