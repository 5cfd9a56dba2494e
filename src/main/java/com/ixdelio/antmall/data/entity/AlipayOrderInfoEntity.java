/*
 * Carries an order record made of an id, an order_string and an int type, which are set and read
 * through plain accessors with no checks.
 */
package com.ixdelio.antmall.data.entity;

public class AlipayOrderInfoEntity  {
    private String id;
    private String order_string;

    public String getId() {
        return id;
    }

    public String getOrder_string() {
        return order_string;
    }

    /**
     * Declared between the getters; type stays 0 until setType is called.
     */
    private int type;

    public int getType() {
        return type;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setOrder_string(String order_string) {
        this.order_string = order_string;
    }

    public void setType(int type) {
        this.type = type;
    }
}
