/*
 * Carries a single postage amount as a float, 0 when unset.
 */
package com.ixdelio.antmall.data.entity.store;

public class PostageEntity {

    private float postage;

    public float getPostage() {
        return postage;
    }

    public void setPostage(float postage) {
        this.postage = postage;
    }
}
