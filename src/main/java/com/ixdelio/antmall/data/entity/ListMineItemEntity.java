/*
 * Wraps one list of MineItemEntity rows that is supplied at construction and can be replaced later
 * through the setter.
 */
package com.ixdelio.antmall.data.entity;

import java.util.ArrayList;
import java.util.List;

public class ListMineItemEntity extends BaseEntity {


    private List<MineItemEntity> mineItemEntityList = new ArrayList<>();

    /**
     * Overwrites the empty default, so passing null makes the getter return null.
     */
    public ListMineItemEntity(List<MineItemEntity> mineItemEntityList) {
        this.mineItemEntityList = mineItemEntityList;
    }

    public List<MineItemEntity> getMineItemEntityList() {
        return mineItemEntityList;
    }

    public void setMineItemEntityList(List<MineItemEntity> mineItemEntityList) {
        this.mineItemEntityList = mineItemEntityList;
    }
}
