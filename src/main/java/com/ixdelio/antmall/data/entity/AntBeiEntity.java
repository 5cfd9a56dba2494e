/*
 * Pairs two float amounts, antbei and antbei_balance, with plain accessors; both default to 0 and
 * are stored without any rounding.
 */
package com.ixdelio.antmall.data.entity;

public class AntBeiEntity {
    private float antbei;
    private float antbei_balance;

    public float getAntbei() {
        return antbei;
    }

    public float getAntbei_balance() {
        return antbei_balance;
    }

    public void setAntbei(float antbei) {
        this.antbei = antbei;
    }

    public void setAntbei_balance(float antbei_balance) {
        this.antbei_balance = antbei_balance;
    }
}
