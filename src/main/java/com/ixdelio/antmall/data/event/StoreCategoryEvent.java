/*
 * Event carrying one StoreCategoryEntity, which stays null until setCategory is called on the
 * instance.
 */
package com.ixdelio.antmall.data.event;

import com.ixdelio.antmall.data.entity.store.StoreCategoryEntity;

public class StoreCategoryEvent {

    private StoreCategoryEntity category;

    public StoreCategoryEntity getCategory() {
        return category;
    }

    public void setCategory(StoreCategoryEntity category) {
        this.category = category;
    }
}
