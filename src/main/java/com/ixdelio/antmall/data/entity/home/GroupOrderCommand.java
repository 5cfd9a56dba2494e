/*
 * Carries the fields of one order request: cart and combination ids, quantity, address, postage,
 * total, coupon ids, the group-buy flag and activity, and the item. Only setPrice_total changes
 * its input; every other setter and getter passes values straight through.
 */
package com.ixdelio.antmall.data.entity.home;

import com.ixdelio.antmall.utils.PriceFormatter;

public class GroupOrderCommand {
    /**
     * 购物车id
     */
    private int cart_id;
    /**
     * 销售属性组合id
     */
    private int mivid;
    /**
     * 购买数量
     */
    private int num;
    /**
     * 地址id
     */
    private int maid;

    /**
     * 运费
     */
    private float postage;

    /**
     * Every set passes through PriceFormatter.round, so the stored total can differ from the
     * argument. postage is stored exactly as given.
     */
    private float price_total;

    /**
     * 优惠券
     */
    private Integer[] cuids;

    /**
     * 是否是拼团0否1是
     */
    private int groupon_type;

    /**
     * 关联的拼团活动ID
     */
    private int groupon_id;

    private int item_id;

    private int item_type;

    public int getCart_id() {
        return cart_id;
    }

    /**
     * Returns the stored array itself, not a copy, so changes to its elements show through this
     * command. It is null until setCuids is called.
     */
    public Integer[] getCuids() {
        return cuids;
    }

    public int getGroupon_id() {
        return groupon_id;
    }

    public int getGroupon_type() {
        return groupon_type;
    }

    public int getItem_id() {
        return item_id;
    }

    public int getItem_type() {
        return item_type;
    }

    /**
     * Boxes the int field, so it never returns null, and an unset address reads back as 0.
     */
    public Integer getMaid() {
        return maid;
    }

    public int getMivid() {
        return mivid;
    }

    public int getNum() {
        return num;
    }

    public float getPostage() {
        return postage;
    }

    public float getPrice_total() {
        return price_total;
    }

    public void setCart_id(int cart_id) {
        this.cart_id = cart_id;
    }

    public void setCuids(Integer[] cuids) {
        this.cuids = cuids;
    }

    public void setGroupon_id(int groupon_id) {
        this.groupon_id = groupon_id;
    }

    public void setGroupon_type(int groupon_type) {
        this.groupon_type = groupon_type;
    }

    public void setItem_id(int item_id) {
        this.item_id = item_id;
    }

    public void setItem_type(int item_type) {
        this.item_type = item_type;
    }

    public void setMaid(int maid) {
        this.maid = maid;
    }

    /**
     * Unboxes its argument into the int field, so passing null throws NullPointerException.
     * Primitive int arguments go to the overload above instead.
     */
    public void setMaid(Integer maid) {
        this.maid = maid;
    }

    public void setMivid(int mivid) {
        this.mivid = mivid;
    }

    public void setNum(int num) {
        this.num = num;
    }

    public void setPostage(float postage) {
        this.postage = postage;
    }

    /**
     * The cast narrows round's result back to float, so the stored total is the float nearest the
     * rounded value, not necessarily an exact decimal.
     */
    public void setPrice_total(float price_total) {
        this.price_total = (float) PriceFormatter.round(price_total);
    }

}
