/*
 * Full description of one product: its id, old and new prices in two currencies, discount values,
 * stock, status, postage, SKU value ids, a quantity and cart id, display text and images, and an
 * embedded RecommendStore for the shop. It extends BaseEntity and is Serializable. Serializing an
 * instance whose shopdata is non-null also requires that RecommendStore object to be serializable,
 * since it is written as part of the object graph. Accessors store and return values unchanged,
 * with no range checks and no derived values.
 */
package com.ixdelio.antmall.data.entity;

import com.ixdelio.antmall.data.entity.store.RecommendStore;

import java.io.Serializable;
import java.util.List;

public class GoodEntity extends BaseEntity implements Serializable {
    private int         item_id;//: 商品id
    /**
     * discount and discount_max are independent floats; nothing here applies either one to a price
     * or keeps discount within discount_max, so a discounted price has to come from the *_new
     * fields or be computed elsewhere.
     */
    private float       discount;//: 折扣1.00为无折扣
    private float       antbiprice_old;//: 消费币原价
    private float       antbiprice_new;//: 消费币现价
    private float       antbeiprice_old;//: 蚂蚱贝原价
    private float       antbeiprice_new;//: 蚂蚱贝现价
    /**
     * is_collect is an int flag that defaults to 0, so an entity built without it reads as not
     * collected.
     */
    private int         is_collect;//	1->收藏 0->未收藏
    /**
     * status defaults to 0, which matches none of the three listed states, so a check for 1 treats
     * an unset status as not on sale.
     */
    private int         status;//: 商品状态 -1->下架 1->出售中 2违规下架
    private int         stock;//: 库存数量
    private String      title;//: 标题
    private String      remark;//: 副标题
    private String      img_url;//: 图片
    private String      parity_link;//: 参考价格描述
    /**
     * antbei_bi_price has no note; it is a separate float, and no formula here ties it to the
     * other four prices.
     */
    private float       antbei_bi_price;
    private float       discount_max;//: 最大折扣
    private float       postage;//: 商品邮费
    /**
     * value_ids is a single string, and this class never splits it into separate spec values.
     */
    private String      value_ids;//: 商品规格值（生成SKU）
    /**
     * count and cartId are primitives, so they read 0 whenever the source supplies no cart data.
     */
    private int         count;//: 购买数量（购物车时有链接）
    /**
     * item_type is an int that defaults to 0, which in the list that follows is the group-buy
     * type, so an unset value cannot be told apart from that case.
     */
    private int         item_type;/**
     * 商品类型
     * 0 -团购
     * 1-免费
     * 2-正品保障
     * 3-优品城市
     * 4-诚信40减32
     * 5-值得买购买
     * 6-萌宠专区
     * 7-优惠卷类型
     * 8-免费购类型*
     */
    private String       proStrs;
    private int          cartId;//: 购物车id（购物车时有链接）
    private String       rich_text;//: html文本
    /**
     * img_urls keeps the reference to the caller's list and is null until setImg_urls runs.
     */
    private List<String> img_urls;//: 图片列表
    /**
     * shopdata embeds the shop's RecommendStore record and is null unless set.
     */
    private RecommendStore shopdata;//店铺信息
    public String getRich_text() {
        return rich_text;
    }

    public void setRich_text(String rich_text) {
        this.rich_text = rich_text;
    }

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public int getCartId() {
        return cartId;
    }

    public void setCartId(int cartId) {
        this.cartId = cartId;
    }

    public int getIs_collect() {
        return is_collect;
    }

    public void setIs_collect(int is_collect) {
        this.is_collect = is_collect;
    }

    public int getCount() {
        return count;
    }

    public void setCount(int count) {
        this.count = count;
    }

    public float getPostage() {
        return postage;
    }

    public void setPostage(float postage) {
        this.postage = postage;
    }

    public String getValue_ids() {
        return value_ids;
    }

    public void setValue_ids(String value_ids) {
        this.value_ids = value_ids;
    }

    public float getAntbiprice_new() {
        return antbiprice_new;
    }

    public void setAntbiprice_new(float antbiprice_new) {
        this.antbiprice_new = antbiprice_new;
    }

    public float getAntbiprice_old() {
        return antbiprice_old;
    }

    public void setAntbiprice_old(float antbiprice_old) {
        this.antbiprice_old = antbiprice_old;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getImg_url() {
        return img_url;
    }

    public void setImg_url(String img_url) {
        this.img_url = img_url;
    }


    public float getAntbei_bi_price() {
        return antbei_bi_price;
    }

    public void setAntbei_bi_price(float antbei_bi_price) {
        this.antbei_bi_price = antbei_bi_price;
    }

    public String getRemark() {
        return remark;
    }

    public void setRemark(String remark) {
        this.remark = remark;
    }

    public float getAntbeiprice_old() {
        return antbeiprice_old;
    }

    public void setAntbeiprice_old(float antbeiprice_old) {
        this.antbeiprice_old = antbeiprice_old;
    }

    public int getItem_id() {
        return item_id;
    }

    public void setItem_id(int item_id) {
        this.item_id = item_id;
    }

    public float getAntbeiprice_new() {
        return antbeiprice_new;
    }

    public void setAntbeiprice_new(float antbeiprice_new) {
        this.antbeiprice_new = antbeiprice_new;
    }

    public String getParity_link() {
        return parity_link;
    }

    public void setParity_link(String parity_link) {
        this.parity_link = parity_link;
    }

    public int getStock() {
        return stock;
    }

    public void setStock(int stock) {
        this.stock = stock;
    }

    public float getDiscount_max() {
        return discount_max;
    }

    public void setDiscount_max(float discount_max) {
        this.discount_max = discount_max;
    }

    public float getDiscount() {
        return discount;
    }

    public void setDiscount(float discount) {
        this.discount = discount;
    }

    public int getItem_type() {
        return item_type;
    }

    public void setItem_type(int item_type) {
        this.item_type = item_type;
    }

    public String getProStrs() {
        return proStrs;
    }

    public void setProStrs(String proStrs) {
        this.proStrs = proStrs;
    }

    public List<String> getImg_urls() {
        return img_urls;
    }

    public void setImg_urls(List<String> img_urls) {
        this.img_urls = img_urls;
    }

    public RecommendStore getShopdata() {
        return shopdata;
    }

    public void setShopdata(RecommendStore shopdata) {
        this.shopdata = shopdata;
    }
}
