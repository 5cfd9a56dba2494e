/*
 * Wraps a list of store categories in a BaseEntity subtype, so that a plain list can be carried
 * where that type is expected.
 */
package com.ixdelio.antmall.data.entity.store;

import com.ixdelio.antmall.data.entity.BaseEntity;

import java.util.ArrayList;
import java.util.List;

public class ListStoreCategoryEntity extends BaseEntity {
    /**
     * The empty list set here is always replaced by the constructor, so passing null to it leaves
     * this field null.
     */
    private List<StoreCategoryEntity> storeCategoryEntities = new ArrayList<>();

    public ListStoreCategoryEntity(List<StoreCategoryEntity> list) {
        setStoreCategoryEntities(list);
    }

    public List<StoreCategoryEntity> getStoreCategoryEntities() {
        return storeCategoryEntities;
    }

    /**
     * Keeps the caller's list itself rather than a copy, so later changes to that list show up
     * here.
     */
    public void setStoreCategoryEntities(List<StoreCategoryEntity> storeCategoryEntities) {
        this.storeCategoryEntities = storeCategoryEntities;
    }
}
