/*
 * Leaf of the floor tree: one tile with fid, room_id, sequence, type, title, image, param, and
 * creation and update times. It is Serializable and keeps every field except type as a String.
 */
package com.ixdelio.antmall.data.entity;

import java.io.Serializable;

public class FloorItmEntity implements Serializable {

    private String fid;//固定位:	1：最上面的固定位;2：中间的轮播位（店铺商品）;3:最下面的固定位(1)
    private String create_time;
    private String update_time;
    private String room_id;
    private String sequence;
    /**
     * type is a boxed Integer, so it is null when never set, and unboxing it into an int or
     * switching on it then throws NullPointerException; FloorDataEntity uses a primitive int for
     * the same kind of code.
     */
    private Integer type;//: 此楼层项类型 1-分类 2-轮播【排除】 3-店铺(排除) 4-商品,5---优品城市,6---免费专区,7---筑客,8---新人有礼,9---活动专区,10---单品,11---优惠券红包,12---抢红包(11分享有礼,12---抢红包没有定义)
    private String title;
    private String img_url;
    /**
     * param is untyped text whose meaning follows from type, so readers must branch on type before
     * interpreting it.
     */
    private String param;//3  类型 5---url，g-单品-商品id,f-不做处理--暂时废弃3-type 4 商品-goodsId,6-店铺-storeId,7-目前不做处理0,

    public String getCreate_time() {
        return create_time;
    }

    public String getFid() {
        return fid;
    }

    public String getImg_url() {
        return img_url;
    }

    public String getParam() {
        return param;
    }

    public String getRoom_id() {
        return room_id;
    }

    public String getSequence() {
        return sequence;
    }

    public String getTitle() {
        return title;
    }

    public Integer getType() {
        return type;
    }

    public String getUpdate_time() {
        return update_time;
    }

    public void setCreate_time(String create_time) {
        this.create_time = create_time;
    }

    public void setFid(String fid) {
        this.fid = fid;
    }

    public void setImg_url(String img_url) {
        this.img_url = img_url;
    }

    public void setParam(String param) {
        this.param = param;
    }

    public void setRoom_id(String room_id) {
        this.room_id = room_id;
    }

    public void setSequence(String sequence) {
        this.sequence = sequence;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public void setType(Integer type) {
        this.type = type;
    }

    public void setUpdate_time(String update_time) {
        this.update_time = update_time;
    }
}
