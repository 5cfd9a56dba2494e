/*
 * Carries one id string; PayTypeView.onPayResult receives it inside BaseData.
 */
package com.ixdelio.antmall.data.entity;

public class LineUpIdEntity {

    private String id;

    public String getId() {
        return id;
    }
}
