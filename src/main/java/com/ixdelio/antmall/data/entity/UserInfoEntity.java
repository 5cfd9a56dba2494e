/*
 * Holds a user's profile and balances as Serializable state, with a plain getter and setter for
 * each field. The one exception is location: getLocation lazily builds a default AMapLocation
 * whenever the field is null, so it never returns null. That default is created on the first call
 * after construction or deserialization, or after setLocation(null).
 */
package com.ixdelio.antmall.data.entity;

import com.amap.api.location.AMapLocation;

import java.io.Serializable;

/**
 * 用户信息对象
 */

public class UserInfoEntity extends BaseEntity implements Serializable{

    /**
     * Balances are double, unlike the float amounts in the cart and payment entities.
     */
    private double antbei_balance;
    private double antbi_balance;
    private String create_time;
    private String head_url;
    /**
     * id_card and phone are plain strings, with no format checks here.
     */
    private String id_card;
    private double investment_balance;
    /**
     * level and score are ints, and no range is enforced on them here.
     */
    private int level;
    private String name;
    private String nickname;
    private String phone;
    private int score;
    private int uid;
    /**
     * Java serialization of this object does not write location.
     */
    private transient AMapLocation location;

    public double getAntbei_balance() {
        return antbei_balance;
    }

    public double getAntbi_balance() {
        return antbi_balance;
    }

    public String getCreate_time() {
        return create_time;
    }

    public String getHead_url() {
        return head_url;
    }

    public String getId_card() {
        return id_card;
    }

    public double getInvestment_balance() {
        return investment_balance;
    }

    public int getLevel() {
        return level;
    }

    public AMapLocation getLocation() {
        // A null field is filled on first use; the string is only passed to the AMapLocation
        // constructor, and no coordinates are set here.
        if (location==null){
            location =new AMapLocation("杭州市");
        }
        return location;
    }

    public String getName() {
        return name;
    }

    public String getNickname() {
        return nickname;
    }

    public String getPhone() {
        return phone;
    }

    public int getScore() {
        return score;
    }

    public int getUid() {
        return uid;
    }

    public void setAntbei_balance(double antbei_balance) {
        this.antbei_balance = antbei_balance;
    }

    public void setAntbi_balance(double antbi_balance) {
        this.antbi_balance = antbi_balance;
    }

    public void setCreate_time(String create_time) {
        this.create_time = create_time;
    }

    public void setHead_url(String head_url) {
        this.head_url = head_url;
    }

    public void setId_card(String id_card) {
        this.id_card = id_card;
    }

    public void setInvestment_balance(double investment_balance) {
        this.investment_balance = investment_balance;
    }

    public void setLevel(int level) {
        this.level = level;
    }

    /**
     * Setting null makes the next getLocation call build the default again.
     */
    public void setLocation(AMapLocation location) {
        this.location = location;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setNickname(String nickname) {
        this.nickname = nickname;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }

    public void setScore(int score) {
        this.score = score;
    }

    public void setUid(int uid) {
        this.uid = uid;
    }
}
