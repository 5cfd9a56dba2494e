/*
 * Middle layer of the floor tree, grouping a floor title and a position type with its list of
 * FloorDataEntity sections.
 */
package com.ixdelio.antmall.data.entity;

import java.util.List;

public class FloorInfoEntity {
    private String floor;//楼层标题
    /**
     * type is an int that stays 0 until set, which lies outside the 1 to 3 range described in the
     * field's note.
     */
    private int    type;//第1个为1，第2个为2，第3个为3 ;'1','2','3'后台赋值 固定
    private List<FloorDataEntity> floor_data;

    public String getFloor() {
        return floor;
    }

    public List<FloorDataEntity> getFloor_data() {
        return floor_data;
    }

    public int getType() {
        return type;
    }

    public void setFloor(String floor) {
        this.floor = floor;
    }

    public void setFloor_data(List<FloorDataEntity> floor_data) {
        this.floor_data = floor_data;
    }

    public void setType(int type) {
        this.type = type;
    }

}
