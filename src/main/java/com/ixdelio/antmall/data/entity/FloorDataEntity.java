/*
 * Holds one floor section inside a FloorInfoEntity: its title, image, room_id, sequence and type
 * code, plus the list of FloorItmEntity items shown in it.
 */
package com.ixdelio.antmall.data.entity;

import java.util.List;

public class FloorDataEntity {
    private String img_url;
    private String room_id;
    /**
     * sequence is text, so sorting sections by it compares strings: "10" sorts before "9" unless
     * the caller parses it.
     */
    private String sequence;
    private String title;
    private int type; //  Y 此楼层项类型 1-分类 2-轮播 3-店铺 4-商品,5---优品城市,6---免费专区,7---筑客,8---新人有礼,9---活动专区,10---单品
    /**
     * The list reference is stored and returned exactly as given, and is null until setFloorItems
     * runs.
     */
    private List<FloorItmEntity> floorItems;


    public List<FloorItmEntity> getFloorItems() {
        return floorItems;
    }

    public String getImg_url() {
        return img_url;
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

    public int getType() {
        return type;
    }

    public void setFloorItems(List<FloorItmEntity> floorItems) {
        this.floorItems = floorItems;
    }

    public void setImg_url(String img_url) {
        this.img_url = img_url;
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

    public void setType(int type) {
        this.type = type;
    }
}
