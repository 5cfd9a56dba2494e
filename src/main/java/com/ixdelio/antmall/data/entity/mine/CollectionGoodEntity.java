/*
 * Holds one collected item's id, type, title, image address and price; check is the only field
 * with a setter.
 */
package com.ixdelio.antmall.data.entity.mine;

/**
 * A collected goods row; check is the local selection state.
 */
public class CollectionGoodEntity {

    private int item_id;
    private int item_type;
    private String title;
    private String img_url;
    private float antbiprice_new;
    /**
     * A boolean field defaults to false when not set, so a row starts unselected until setCheck
     * changes it.
     */
    private boolean check;

    public int getItem_id() {
        return item_id;
    }

    public int getItem_type() {
        return item_type;
    }

    public String getTitle() {
        return title;
    }

    public String getImg_url() {
        return img_url;
    }

    public float getAntbiprice_new() {
        return antbiprice_new;
    }

    public boolean isCheck() {
        return check;
    }

    public void setCheck(boolean check) {
        this.check = check;
    }
}
