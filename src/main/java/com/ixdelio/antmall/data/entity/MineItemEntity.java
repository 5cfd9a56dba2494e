/*
 * Binds a label and an int picture id to an Activity subclass. All three come from the only
 * constructor and can be changed later by the setters; there is no no-argument constructor.
 */
package com.ixdelio.antmall.data.entity;

import android.app.Activity;

public class MineItemEntity {
    
    
    /**
     * The bounded wildcard admits only Activity or its subclasses, and the compiler checks this.
     */
    private Class<? extends Activity> clazz;
    private String itemName;
    private int picId;

    public MineItemEntity(Class<? extends Activity> clazz, String itemName, int picId) {
        this.clazz = clazz;
        this.itemName = itemName;
        this.picId = picId;
    }

    public Class<? extends Activity> getClazz() {
        return clazz;
    }

    public String getItemName() {
        return itemName;
    }

    public int getPicId() {
        return picId;
    }

    public void setClazz(Class<? extends Activity> clazz) {
        this.clazz = clazz;
    }

    public void setItemName(String itemName) {
        this.itemName = itemName;
    }

    public void setPicId(int picId) {
        this.picId = picId;
    }
}
