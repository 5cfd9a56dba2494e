/*
 * Collects the data for creating an order: an optional cuids, maid, postage, remark, two price
 * totals and a list of nested Good lines, each with cart, item, quantity, type and mivid ids. Two
 * accessor pairs, getList/setList and getGoodlist/setGoodlist, read and replace the same list
 * field, so changes made through either name show through the other. Both classes implement
 * Serializable.
 */
package com.ixdelio.antmall.data.entity.order;

import com.ixdelio.antmall.utils.PriceFormatter;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 * 生成订单的数据
 */
public class OrderCommand implements Serializable {
    /**
     * Boxed Integer, so it stays null until setCuids is called, unlike the int maid, which reads
     * 0.
     */
    private Integer cuids;
    private int maid;
    private float postage;
    private String remark;
    private float price_total;
    private float price_totalbei;
    /**
     * Starts as an empty ArrayList, so goods can be added without calling a setter; setList or
     * setGoodlist may replace it, including with null.
     */
    private List<Good> list = new ArrayList<>();

    public Integer getCuids() {
        return cuids;
    }

    public List<Good> getGoodlist() {
        return list;
    }

    public List<Good> getList() {
        return list;
    }

    public Integer getMaid() {
        // Returns the int field autoboxed to Integer, so the result is never null.
        return maid;
    }

    public float getPostage() {
        return postage;
    }

    public float getPrice_total() {
        return price_total;
    }

    public float getPrice_totalbei() {
        return price_totalbei;
    }

    public String getRemark() {
        return remark;
    }

    public void setCuids(Integer cuids) {
        this.cuids = cuids;
    }

    public void setGoodlist(List<Good> list) {
        this.list = list;
    }

    public void setList(List<Good> list) {
        this.list = list;
    }

    public void setMaid(int maid) {
        this.maid = maid;
    }

    /**
     * This overload unboxes its argument, so passing null throws NullPointerException; a call with
     * a plain int resolves to setMaid(int) instead.
     */
    public void setMaid(Integer maid) {
        this.maid = maid;
    }

    public void setPostage(float postage) {
        this.postage = postage;
    }

    /**
     * Stores the result of PriceFormatter.round rather than the raw argument, unlike
     * setPrice_totalbei.
     */
    public void setPrice_total(float price) {
        // The cast narrows the result of PriceFormatter.round back to float, so the stored value
        // carries float precision.
        this.price_total = (float) PriceFormatter.round(price);
    }

    public void setPrice_totalbei(float price_totalbei) {
        this.price_totalbei = price_totalbei;
    }

    public void setRemark(String remark) {
        this.remark = remark;
    }


    /**
     * Static nested class holding one order line: cart_id, num, item_id, item_type and mivid, all
     * ints that read 0 when unset.
     */
    public static class Good implements Serializable {

        private int cart_id;
        private int num;
        private int item_id;
        private int item_type;
        private int mivid;

        public int getCart_id() {
            return cart_id;
        }

        public int getItem_id() {
            return item_id;
        }

        public int getItem_type() {
            return item_type;
        }

        public int getMivid() {
            return mivid;
        }

        public int getNum() {
            return num;
        }

        public void setCart_id(int cart_id) {
            this.cart_id = cart_id;
        }

        public void setItem_id(int item_id) {
            this.item_id = item_id;
        }

        public void setItem_type(int item_type) {
            this.item_type = item_type;
        }

        public void setMivid(int mivid) {
            this.mivid = mivid;
        }

        public void setNum(int num) {
            this.num = num;
        }

        @Override
        public String toString() {
            // Builds a brace-wrapped text listing num, item_id and item_type; mivid does not
            // appear in it.
            return "{" +
                    "cart_id=" +
                    ", num=" + num +
                    ", item_id=" + item_id +
                    ", item_type=" + item_type +
                    '}';
        }
    }
}
