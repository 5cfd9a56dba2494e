package com.ixdelio.antmall.data.entity.mine;

/**
 * A region (province, city or district) to pick from.
 */
public class ChooseAddressEntity {

    /**
     * id identifies the region and name is its display text.
     */
    private String id;
    private String name;

    public String getId() {
        return id;
    }

    public String getName() {
        return name;
    }
}
