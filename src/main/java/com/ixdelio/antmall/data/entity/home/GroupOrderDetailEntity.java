/*
 * Holds one placed order as it is read back: quantity, order time, group-buy ids and state, image,
 * item, tracking number, order ids and status, amount, attribute text and title. Each field has
 * one getter and one setter that copy it without checks, and create_time is kept as text rather
 * than as a parsed date.
 */
package com.ixdelio.antmall.data.entity.home;

public class GroupOrderDetailEntity {
    private int buy_num;//	购买数量
    private String create_time;//	下单时间
    private int groupon_id;//	拼团活动id
    private int groupon_type;//	拼团状态  0 正常购买（不参与拼团） 1 参与拼团
    private String img_url;//	商品图主图
    private int item_id;//	主宝贝id
    private String mail_no;//		物流单号
    private int mpid;//	订单id
    private String order_no;//	订单编号
    private int order_status;//	订单状态
    /**
     * Unlike in GroupOrderCommand, the setter stores this amount without rounding.
     */
    private float price_total;//	订单金额
    private String remark;//	商品属性

    /**
     * The title accessors sit above the field they use. Java resolves field references anywhere in
     * the class, so this order has no effect.
     */
    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    private String title;//	商品标题
    /**
     * Both status and order_status are plain ints with no range check here, so codes outside the
     * documented values are stored as they arrive.
     */
    private int status;//	拼团状态 0失败 1成功 2未参与

    public int getBuy_num() {
        return buy_num;
    }

    public String getCreate_time() {
        return create_time;
    }

    public int getGroupon_id() {
        return groupon_id;
    }

    public int getGroupon_type() {
        return groupon_type;
    }

    public String getImg_url() {
        return img_url;
    }

    public int getItem_id() {
        return item_id;
    }

    public String getMail_no() {
        return mail_no;
    }

    public int getMpid() {
        return mpid;
    }

    public String getOrder_no() {
        return order_no;
    }

    public int getOrder_status() {
        return order_status;
    }

    public float getPrice_total() {
        return price_total;
    }

    public String getRemark() {
        return remark;
    }

    public int getStatus() {
        return status;
    }

    public void setBuy_num(int buy_num) {
        this.buy_num = buy_num;
    }

    public void setCreate_time(String create_time) {
        this.create_time = create_time;
    }

    public void setGroupon_id(int groupon_id) {
        this.groupon_id = groupon_id;
    }

    public void setGroupon_type(int groupon_type) {
        this.groupon_type = groupon_type;
    }

    public void setImg_url(String img_url) {
        this.img_url = img_url;
    }

    public void setItem_id(int item_id) {
        this.item_id = item_id;
    }

    public void setMail_no(String mail_no) {
        this.mail_no = mail_no;
    }

    public void setMpid(int mpid) {
        this.mpid = mpid;
    }

    public void setOrder_no(String order_no) {
        this.order_no = order_no;
    }

    public void setOrder_status(int order_status) {
        this.order_status = order_status;
    }

    public void setPrice_total(float price_total) {
        this.price_total = price_total;
    }

    public void setRemark(String remark) {
        this.remark = remark;
    }

    public void setStatus(int status) {
        this.status = status;
    }
}
