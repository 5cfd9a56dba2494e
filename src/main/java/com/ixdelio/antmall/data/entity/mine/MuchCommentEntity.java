/*
 * Bundles several order comments into one object: an access_token, an mpid and a list of
 * CommetItemEntity items.
 */
package com.ixdelio.antmall.data.entity.mine;

import java.util.ArrayList;
import java.util.List;

/**
 * 订单评价
 */
public class MuchCommentEntity {

    private String access_token;
    private String mpid;
    /**
     * Starts as an empty ArrayList, so getCommets returns a list callers can add to until
     * setCommets replaces it, possibly with null.
     */
    private List<CommetItemEntity> commets = new ArrayList<>();


    public String getAccess_token() {
        return access_token;
    }

    public List<CommetItemEntity> getCommets() {
        return commets;
    }

    public String getMpid() {
        return mpid;
    }

    public void setAccess_token(String access_token) {
        this.access_token = access_token;
    }

    public void setCommets(List<CommetItemEntity> commets) {
        this.commets = commets;
    }

    public void setMpid(String mpid) {
        this.mpid = mpid;
    }


}
