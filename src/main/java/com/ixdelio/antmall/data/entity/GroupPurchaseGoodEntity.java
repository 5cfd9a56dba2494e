/*
 * Product record for group purchases: the same item, price, stock, status, postage, SKU, image,
 * quantity and cart fields as GoodEntity, plus groupon_type, now_num, limit_num and the limit_st
 * to limit_et window. It extends BaseEntity but, unlike GoodEntity and AntGroupsEntity, does not
 * implement Serializable, so it cannot pass through Java serialization as it is. It has antbi
 * prices only, with no antbei prices, no discount fields and no shop data. Accessors copy values
 * unchanged and check nothing.
 */
package com.ixdelio.antmall.data.entity;

import java.util.List;

public class GroupPurchaseGoodEntity extends BaseEntity {

    private int item_id;  //col_undefined 	是 	int 	商品id
    private int stock;  //col_undefined 	是 	int 	库存
    private float antbiprice_old;  //	col_undefined 	是 	float 	原价
    private float antbiprice_new;  //	col_undefined 	是 	float 	现价
    private String title;  //	col_undefined 	是 	string 	商品名称
    private String remark;  //	col_undefined 	是 	string 	商品副标题
    /**
     * status defaults to 0, which is none of the three listed codes, so an unset product matches
     * neither on sale nor taken down.
     */
    private int status;  //	col_undefined 	是 	int 	商品状态-1:下架,1:上架中,2:违规下架
    private String img_url;  //	col_undefined 	是 	string 	商品主图
    private float postage;  //	col_undefined 	是 	float 	商品邮费
    private String value_ids;  //	col_undefined 	是 	string 	商品格式值
    /**
     * groupon_type is also 0 by default, so an unset value reads as a normal group.
     */
    private int groupon_type;//: 団购模式：0为普通团购;1为新人团;2为新品团
    /**
     * now_num has no note, and nothing here relates it to limit_num or stock.
     */
    private int now_num;
    /**
     * Because 0 means no limit, an entity that never had this field set also reads as unlimited.
     */
    private int limit_num;//团购剩余数量:0-无限制
    /**
     * Start and end stay as raw strings; comparing them, or checking the current time against
     * them, requires parsing outside this class.
     */
    private String limit_st;//拼团开始时间
    private String limit_et;//拼团结束时间
    private List<String> img_urls;//: 图片列表
    private int count;//: 购买数量（购物车时有链接）
    /**
     * item_type defaults to 0, which is the group-buy code among the listed types.
     */
    private int item_type;//: 商品类型(0 -团购、1-免费、2-正品保障、3-优品城市、4-诚信40减32、5-值得买购买、6-萌宠专区、7-优惠卷类型、8-免费购类型)
    private int cartId;//: 购物车id（购物车时有链接）
    private String proStrs;

    public float getAntbiprice_new() {
        return antbiprice_new;
    }

    public float getAntbiprice_old() {
        return antbiprice_old;
    }

    public int getCartId() {
        return cartId;
    }

    public int getCount() {
        return count;
    }

    public String getImg_url() {
        return img_url;
    }

    public List<String> getImg_urls() {
        return img_urls;
    }

    public int getItem_id() {
        return item_id;
    }

    public int getItem_type() {
        return item_type;
    }

    public String getLimit_et() {
        return limit_et;
    }

    public int getLimit_num() {
        return limit_num;
    }

    public String getLimit_st() {
        return limit_st;
    }

    public int getNow_num() {
        return now_num;
    }

    public float getPostage() {
        return postage;
    }

    public String getProStrs() {
        return proStrs;
    }

    public String getRemark() {
        return remark;
    }

    public int getStatus() {
        return status;
    }

    public int getStock() {
        return stock;
    }

    public String getTitle() {
        return title;
    }

    public String getValue_ids() {
        return value_ids;
    }

    public void setAntbiprice_new(float antbiprice_new) {
        this.antbiprice_new = antbiprice_new;
    }

    public void setAntbiprice_old(float antbiprice_old) {
        this.antbiprice_old = antbiprice_old;
    }

    public void setCartId(int cartId) {
        this.cartId = cartId;
    }

    public void setCount(int count) {
        this.count = count;
    }

    public void setImg_url(String img_url) {
        this.img_url = img_url;
    }

    public void setImg_urls(List<String> img_urls) {
        this.img_urls = img_urls;
    }

    public void setItem_id(int item_id) {
        this.item_id = item_id;
    }

    public void setItem_type(int item_type) {
        this.item_type = item_type;
    }

    public void setLimit_et(String limit_et) {
        this.limit_et = limit_et;
    }

    public void setLimit_num(int limit_num) {
        this.limit_num = limit_num;
    }

    public void setLimit_st(String limit_st) {
        this.limit_st = limit_st;
    }

    public void setNow_num(int now_num) {
        this.now_num = now_num;
    }

    public void setPostage(float postage) {
        this.postage = postage;
    }

    public void setProStrs(String proStrs) {
        this.proStrs = proStrs;
    }

    public void setRemark(String remark) {
        this.remark = remark;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public void setStock(int stock) {
        this.stock = stock;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public void setValue_ids(String value_ids) {
        this.value_ids = value_ids;
    }
}
