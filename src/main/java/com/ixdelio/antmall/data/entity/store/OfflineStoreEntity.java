/*
 * Describes one offline store as listed: ids, category, type, owner, recommend flag, text fields,
 * images, address, distance, discount, timestamps, phone, hours and sort order. Latitude and
 * longitude are kept as strings but read and written as doubles, so getters parse and setters turn
 * the number into text. The class is Serializable as well as a BaseEntity, so the whole object,
 * image list included, can be written out with Java serialization.
 */
package com.ixdelio.antmall.data.entity.store;

import com.hy.libs.utils.NumberUtils;
import com.ixdelio.antmall.data.entity.BaseEntity;

import java.io.Serializable;
import java.util.List;

/**
 * 线下店铺Bean
 */

public class OfflineStoreEntity extends BaseEntity implements Serializable {

    /**
     * The int fields read 0 when absent, so an id, distance or discount of 0 may just mean no
     * value.
     */
    private int id;
    private int cid;
    private int type;
    private int uid;
    private int is_recommend;
    private String name;
    private String remark;
    private String logo_url;
    /**
     * Held as text and converted by the getter and setter below; the same holds for longitude.
     */
    private String latitude;
    private String longitude;
    private String content;
    /**
     * Serializing this object needs the list instance held here to be serializable too.
     */
    private List<String> img_urls;
    private String address;
    private int distance;
    private int discount;
    private String create_time;
    private String update_time;
    private String shop_tel;
    private String opening_hours;
    private int sequence;

    public String getAddress() {
        return address;
    }

    public int getCid() {
        return cid;
    }


    public String getContent() {
        return content;
    }


    public String getCreate_time() {
        return create_time;
    }


    public int getDiscount() {
        return discount;
    }


    public int getDistance() {
        return distance;
    }


    public int getId() {
        return id;
    }

    public List<String> getImg_urls() {
        return img_urls;
    }

    public int getIs_recommend() {
        return is_recommend;
    }

    public double getLatitude() {
        return NumberUtils.toDouble(latitude);
    } //纬度


    public String getLogo_url() { //店铺logo
        return logo_url;
    }

    public double getLongitude() { //经度
        return NumberUtils.toDouble(longitude);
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


    public int getSequence() {
        return sequence;
    }


    public String getShop_tel() {
        return shop_tel;
    }


    public int getType() {
        return type;
    }


    public int getUid() {
        return uid;
    }


    public String getUpdate_time() {
        return update_time;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    public void setCid(int cid) {
        this.cid = cid;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public void setCreate_time(String create_time) {
        this.create_time = create_time;
    }

    public void setDiscount(int discount) {
        this.discount = discount;
    }

    public void setDistance(int distance) {
        this.distance = distance;
    }

    public void setId(int id) {
        this.id = id;
    }

    public void setImg_urls(List<String> img_urls) {
        this.img_urls = img_urls;
    }

    public void setIs_recommend(int is_recommend) {
        this.is_recommend = is_recommend;
    }

    /**
     * Stores the number through string concatenation, which uses Double.toString: 31.5 becomes
     * "31.5", while very small values such as 0.0001 become "1.0E-4".
     */
    public void setLatitude(double latitude) {
        this.latitude = latitude + "";
    }

    public void setLogo_url(String logo_url) {
        this.logo_url = logo_url;
    }

    /**
     * Works the same way as setLatitude, turning the double into its Double.toString text.
     */
    public void setLongitude(double longitude) {
        this.longitude = longitude + "";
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

    public void setSequence(int sequence) {
        this.sequence = sequence;
    }

    public void setShop_tel(String shop_tel) {
        this.shop_tel = shop_tel;
    }

    public void setType(int type) {
        this.type = type;
    }

    public void setUid(int uid) {
        this.uid = uid;
    }

    public void setUpdate_time(String update_time) {
        this.update_time = update_time;
    }

}
