/*
 * Mutable holder that pairs an id and a quantity with a GroupPropsEntity. Each field is set
 * through its setter after construction, so props stays null and both numbers stay zero until they
 * are set.
 */
package com.ixdelio.antmall.data.event;

import com.ixdelio.antmall.data.entity.goods.GroupPropsEntity;

public class GroupPropsHolder {

    private int id;
    private GroupPropsEntity props;
    private int quantity;

    public int getQuantity() {
        return quantity;
    }

    public void setQuantity(int quantity) {
        this.quantity = quantity;
    }

    public void setProps(GroupPropsEntity props) {
        this.props = props;
    }

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public GroupPropsEntity getProps() {
        return props;
    }

}
