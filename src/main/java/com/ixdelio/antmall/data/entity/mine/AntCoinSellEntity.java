/*
 * Pairs an antbi_price with an rmb_price, both as doubles.
 */
package com.ixdelio.antmall.data.entity.mine;

import java.io.Serializable;

/**
 * 积分兑换人民币实体
 */
public class AntCoinSellEntity implements Serializable {

    private double antbi_price;
    private double rmb_price;

    /**
     * Sets only antbi_price. rmb_price stays 0.0 until setRmb_price is called, and there is no
     * no-argument constructor.
     */
    public AntCoinSellEntity(double antbi_price) {
        this.antbi_price = antbi_price;
    }

    public double getAntbi_price() {
        return antbi_price;
    }

    public double getRmb_price() {
        return rmb_price;
    }

    public void setAntbi_price(double antbi_price) {
        this.antbi_price = antbi_price;
    }

    public void setRmb_price(double rmb_price) {
        this.rmb_price = rmb_price;
    }
}
