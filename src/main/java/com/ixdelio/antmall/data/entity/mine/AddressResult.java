/*
 * Wraps a single boxed maid value, which stays null until setMaid is called.
 */
package com.ixdelio.antmall.data.entity.mine;

public class AddressResult {
    private Integer maid;

    public Integer getMaid() {
        return maid;
    }

    public void setMaid(Integer maid) {
        this.maid = maid;
    }
}
