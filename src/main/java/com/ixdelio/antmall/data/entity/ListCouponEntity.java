/*
 * Pairs a list of selectable coupons with a list of usable ones; both start empty, and each setter
 * replaces its list whole.
 */
package com.ixdelio.antmall.data.entity;

import com.ixdelio.antmall.data.entity.mine.CouponEntity;

import java.util.ArrayList;
import java.util.List;

/**
 * 优惠券列表数据合代理
 */

public class ListCouponEntity extends BaseEntity {
    //可选优惠券对象列表
    List<CouponEntity> selectEntitys = new ArrayList<>();
    //可用优惠券对象列表
    List<CouponEntity> userFulEntitys = new ArrayList<>();

    public List<CouponEntity> getSelectEntitys() {
        return selectEntitys;
    }

    public List<CouponEntity> getUserFulEntitys() {
        return userFulEntitys;
    }

    /**
     * Stores the caller's list itself, so later changes to that list show here, and passing null
     * replaces the empty default.
     */
    public void setSelectEntitys(List<CouponEntity> selectEntitys) {
        this.selectEntitys = selectEntitys;
    }

    public void setUserFulEntitys(List<CouponEntity> userFulEntitys) {
        this.userFulEntitys = userFulEntitys;
    }
}
