/*
 * Holds a member's profile as plain fields: uid, id_card, level and points as strings, a list of
 * MemberGiftEntity gifts and a list of point notice strings; each getter returns the stored
 * reference and each setter replaces it without checks.
 */
package com.ixdelio.antmall.data.entity.mine;

import java.util.ArrayList;
import java.util.List;

public class MemberInfoEntity {

    private String uid;
    private String id_card;
    private String level;
    private String points;
    private List<MemberGiftEntity> gift_list;
    /**
     * Declared as ArrayList rather than List in the field and both accessors, so setPoint_notice
     * needs an ArrayList and cannot take another List type.
     */
    private ArrayList<String> point_notice;

    public List<MemberGiftEntity> getGift_list() {
        return gift_list;
    }

    public String getId_card() {
        return id_card;
    }

    public String getLevel() {
        return level;
    }

    public ArrayList<String> getPoint_notice() {
        return point_notice;
    }

    public String getPoints() {
        return points;
    }

    public String getUid() {
        return uid;
    }

    public void setGift_list(List<MemberGiftEntity> gift_list) {
        this.gift_list = gift_list;
    }

    public void setId_card(String id_card) {
        this.id_card = id_card;
    }

    public void setLevel(String level) {
        this.level = level;
    }

    public void setPoint_notice(ArrayList<String> point_notice) {
        this.point_notice = point_notice;
    }

    public void setPoints(String points) {
        this.points = points;
    }

    public void setUid(String uid) {
        this.uid = uid;
    }
}
