/*
 * Represents one shopping cart line and can pass between Android components as a Parcelable. The
 * Parcel constructor reads fields in exactly the order writeToParcel writes them, and CREATOR uses
 * that constructor to rebuild single instances and to size arrays. The remaining methods are plain
 * getters and setters, and the boolean isChecked crosses the parcel as one byte.
 */
package com.ixdelio.antmall.data.entity;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * 购物车Item对象
 */

public class ShopCartItemEntity extends BaseEntity implements Parcelable{
    /**
     * The public no-argument constructor lets callers build an empty item and fill it through the
     * setters; the Parcel constructor is protected and is reached through CREATOR.
     */
    public ShopCartItemEntity(){}
    private int cart_id;
    private int item_id;
    private int num;
    private String title;
    private String value_ids;
    private String value_names;
    /**
     * stock is a String while num is an int, so comparing the two needs parsing first.
     */
    private String stock;
    //商品主图（规格图）
    private String img_url;

    private int mivid;

    private String remark;
    //蚂蚁币的抵扣金额
    private float antbiprice_new;
    //蚂蚁贝的押金金额
    private float antbei_bi_price;
    //蚂蚁贝抵扣的金额
    private float antbeiprice_new;
    //商品运费
    private float postage;
    //商品类型
    private int item_type;
    //商品折扣
    private float discount;

    /**
     * Follows the boolean accessor pattern: the getter is isChecked() and the setter is
     * setChecked().
     */
    private boolean isChecked;


    public float getAntbei_bi_price() {
        return antbei_bi_price;
    }

    public float getAntbeiprice_new() {
        return antbeiprice_new;
    }

    public float getAntbiprice_new() {
        return antbiprice_new;
    }

    public int getCart_id() {
        return cart_id;
    }

    public float getDiscount() {
        return discount;
    }

    public String getImg_url() {
        return img_url;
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

    public float getPostage() {
        return postage;
    }

    public String getRemark() {
        return remark;
    }

    public String getStock() {
        return stock;
    }

    public String getTitle() {
        return title;
    }

    public String getValue_ids() {
        return value_ids;
    }

    public String getValue_names() {
        return value_names;
    }

    public boolean isChecked() {
        return isChecked;
    }

    public void setAntbei_bi_price(float antbei_bi_price) {
        this.antbei_bi_price = antbei_bi_price;
    }

    public void setAntbeiprice_new(float antbeiprice_new) {
        this.antbeiprice_new = antbeiprice_new;
    }

    public void setAntbiprice_new(float antbiprice_new) {
        this.antbiprice_new = antbiprice_new;
    }

    public void setCart_id(int cart_id) {
        this.cart_id = cart_id;
    }

    public void setChecked(boolean checked) {
        isChecked = checked;
    }

    public void setDiscount(float discount) {
        this.discount = discount;
    }

    public void setImg_url(String img_url) {
        this.img_url = img_url;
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

    public void setPostage(float postage) {
        this.postage = postage;
    }

    public void setRemark(String remark) {
        this.remark = remark;
    }

    public void setStock(String stock) {
        this.stock = stock;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public void setValue_ids(String value_ids) {
        this.value_ids = value_ids;
    }

    public void setValue_names(String value_names) {
        this.value_names = value_names;
    }

    /**
     * A Parcel carries no field names, so this read order must match writeToParcel one for one:
     * cart_id, item_id, num, title, value_ids, value_names, mivid, remark, the three prices,
     * img_url, isChecked, postage, item_type, discount. Adding, removing or reordering a field on
     * one side only shifts every read that follows it.
     */
    protected ShopCartItemEntity(Parcel in) {
        cart_id = in.readInt();
        item_id = in.readInt();
        num = in.readInt();
        title = in.readString();
        value_ids = in.readString();
        value_names = in.readString();
        mivid = in.readInt();
        remark = in.readString();
        antbiprice_new = in.readFloat();
        antbei_bi_price = in.readFloat();
        antbeiprice_new = in.readFloat();
        img_url = in.readString();
        // A byte of 0 gives false and any other value gives true, matching the 1 or 0 that
        // writeToParcel emits.
        isChecked = in.readByte() != 0;
        postage = in.readFloat();
        item_type = in.readInt();
        discount = in.readFloat();
    }

    /**
     * Any change to this write order must be mirrored in the Parcel constructor.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(cart_id);
        dest.writeInt(item_id);
        dest.writeInt(num);
        dest.writeString(title);
        dest.writeString(value_ids);
        dest.writeString(value_names);
        dest.writeInt(mivid);
        dest.writeString(remark);
        dest.writeFloat(antbiprice_new);
        dest.writeFloat(antbei_bi_price);
        dest.writeFloat(antbeiprice_new);
        dest.writeString(img_url);
        // The boolean goes out as one byte, 1 for true and 0 for false, because the reader uses
        // readByte.
        dest.writeByte((byte) (isChecked ? 1 : 0));
        dest.writeFloat(postage);
        dest.writeInt(item_type);
        dest.writeFloat(discount);
    }

    /**
     * Returns 0 because nothing written to the parcel is a file descriptor.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Android looks up a public static field named CREATOR to rebuild the object; createFromParcel
     * hands the Parcel to the protected constructor.
     */
    public static final Creator<ShopCartItemEntity> CREATOR = new Creator<ShopCartItemEntity>() {
        @Override
        public ShopCartItemEntity createFromParcel(Parcel in) {
            return new ShopCartItemEntity(in);
        }

        @Override
        public ShopCartItemEntity[] newArray(int size) {
            return new ShopCartItemEntity[size];
        }
    };
}
