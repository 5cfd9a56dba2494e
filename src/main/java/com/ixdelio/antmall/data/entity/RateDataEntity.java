package com.ixdelio.antmall.data.entity;

/**
 * Fee rate in percent.
 */
public class RateDataEntity {

    /**
     * A percent, not a fraction: a rate of 0.6 on 100 gives a fee of 0.6.
     */
    private float rate;

    public float getRate() {
        return rate;
    }
}
