/*
 * Holds a single int status, given to StoreFollowView's onFollowStatus overload.
 */
package com.ixdelio.antmall.data.entity;

public class StatusEntity {

    private int status;

    public int getStatus() {
        return status;
    }
}
