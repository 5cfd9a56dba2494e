package com.ixdelio.antmall.data.event;

import com.ixdelio.antmall.data.entity.goods.GroupPropsEntity;

/**
 * Posted by the goods edit dialog: the chosen props and count for a cart row or goods.
 */
public class GoodsCountEvent {

    /**
     * Stays 0 unless setCartId is called.
     */
    private int cartId;
    private int count;
    private GroupPropsEntity groupProps;

    public int getCartId() {
        return cartId;
    }

    public int getCount() {
        return count;
    }

    public GroupPropsEntity getGroupProps() {
        return groupProps;
    }

    public void setCartId(int cartId) {
        this.cartId = cartId;
    }

    public void setCount(int count) {
        this.count = count;
    }

    public void setGroupProps(GroupPropsEntity groupProps) {
        this.groupProps = groupProps;
    }

    /**
     * The cart screen reads the count under this name.
     */
    public int getNum() {
        return count;
    }

}
