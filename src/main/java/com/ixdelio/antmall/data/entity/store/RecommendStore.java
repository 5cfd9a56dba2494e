/*
 * Describes a recommended store as shown in lists: id, name, remark, logo, item counts, images, a
 * collected flag, opening hours, phone, a total and a check flag. It can hold two item counts,
 * itemcount and item_count, and getItemcount folds them into one. The object is Serializable as
 * well as a BaseEntity.
 */
package com.ixdelio.antmall.data.entity.store;

import com.ixdelio.antmall.data.entity.BaseEntity;

import java.io.Serializable;
import java.util.List;

public class RecommendStore extends BaseEntity implements Serializable {

    private int id;
    private String name;
    private String remark;
    private String logo_url;
    /**
     * Alongside item_count below; getItemcount reports the larger of the two and may overwrite
     * this field.
     */
    private int itemcount;
    private int item_count;
    private List<String> img_urls;
    private int collected_flag; //是否已收藏标志

    private String opening_hours;
    private String shop_tel;
    private int total_num;

    /**
     * Not set by either constructor, so it starts false and changes only through setCheck.
     */
    private boolean isCheck;


    public RecommendStore() {
    }

    /**
     * Maps title to name and description to remark; collected_flag, item_count, opening hours,
     * phone, total and check keep their defaults.
     */
    public RecommendStore(int id, String title, String description, String logo_url, int itemcount, List<String> img_urls) {
        this.id = id;
        this.name = title;
        this.remark = description;
        this.logo_url = logo_url;
        this.itemcount = itemcount;
        this.img_urls = img_urls;
    }

    public int getCollected_flag() {
        return collected_flag;
    }

    public int getId() {
        return id;
    }

    public List<String> getImg_urls() {
        return img_urls;
    }

    public int getItem_count() {
        return item_count;
    }

    /**
     * Returns the larger of the two counts and writes it back into itemcount as a side effect. For
     * example, with itemcount 3 and item_count 7 it sets itemcount to 7 and returns 7; a later
     * setItem_count(2) leaves it at 7, because only a larger item_count replaces it.
     */
    public int getItemcount() {
        if (item_count > itemcount)
            itemcount = item_count;
        return itemcount;
    }


    public String getLogo_url() {
        return logo_url;
    }


    public String getName() { //店名
        return name;
    }

    public String getOpening_hours() {
        return opening_hours;
    }


    public String getRemark() {
        return remark;
    }

    public String getShop_tel() {
        return shop_tel;
    }

    public int getTotal_num() {
        return total_num;
    }

    public boolean isCheck() {
        return isCheck;
    }

    public void setCheck(boolean check) {
        isCheck = check;
    }


    public void setCollected_flag(int collected_flag) {
        this.collected_flag = collected_flag;
    }

    public void setId(int id) {
        this.id = id;
    }

    public void setImg_urls(List<String> img_urls) {
        this.img_urls = img_urls;
    }

    public void setItem_count(int item_count) {
        this.item_count = item_count;
    }

    public void setItemcount(int itemcount) {
        this.itemcount = itemcount;
    }

    public void setLogo_url(String logo_url) {
        this.logo_url = logo_url;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setOpening_hours(String opening_hours) {
        this.opening_hours = opening_hours;
    }

    public void setRemark(String remark) {
        this.remark = remark;
    }

    public void setShop_tel(String shop_tel) {
        this.shop_tel = shop_tel;
    }

    public void setTotal_num(int total_num) {
        this.total_num = total_num;
    }
}
