/*
 * Holds the full detail of one offline store for display: remark, phone, name, opening hours, user
 * proportion, id, address and service id, plus two image lists of different element types. All
 * scalar values are strings and every field stays null until its setter runs.
 */
package com.ixdelio.antmall.data.entity.store;

import com.ixdelio.antmall.data.entity.BannerEntity;
import com.ixdelio.antmall.data.entity.BaseEntity;

import java.util.List;

public class OfflineStoreDetailEntity extends BaseEntity {

    private String remark;
    private String shop_tel;
    private String name;
    private String opening_hours;
    /**
     * A String, so any numeric use of the proportion needs parsing by the caller.
     */
    private String user_proportion;
    private String id;
    private String address;
    private String serviceid;
    /**
     * BannerEntity images, kept apart from storeImgs, which holds StoreImageEntity items; code
     * that shows both must read both lists.
     */
    private List<BannerEntity> imgs;
    private List<StoreImageEntity> storeImgs;

    public String getRemark() {
        return remark;
    }

    public String getShop_tel() {
        return shop_tel;
    }

    public String getName() {
        return name;
    }

    public String getOpening_hours() {
        return opening_hours;
    }

    public String getUser_proportion() {
        return user_proportion;
    }

    public String getId() {
        return id;
    }

    public String getAddress() {
        return address;
    }

    public String getServiceid() {
        return serviceid;
    }

    public List<BannerEntity> getImgs() {
        return imgs;
    }

    public List<StoreImageEntity> getStoreImgs() {
        return storeImgs;
    }

    public void setRemark(String remark) {
        this.remark = remark;
    }

    public void setShop_tel(String shop_tel) {
        this.shop_tel = shop_tel;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setOpening_hours(String opening_hours) {
        this.opening_hours = opening_hours;
    }

    public void setUser_proportion(String user_proportion) {
        this.user_proportion = user_proportion;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    public void setServiceid(String serviceid) {
        this.serviceid = serviceid;
    }

    /**
     * Stores the given list reference, not a copy; the same applies to setStoreImgs.
     */
    public void setImgs(List<BannerEntity> imgs) {
        this.imgs = imgs;
    }

    public void setStoreImgs(List<StoreImageEntity> storeImgs) {
        this.storeImgs = storeImgs;
    }

}
