/*
 * Top of the floor layout tree: a FloorEntity carries block_id, list_id and title, and its
 * floor_info list holds FloorInfoEntity groups, each of which holds FloorDataEntity sections that
 * in turn list FloorItmEntity items.
 */
package com.ixdelio.antmall.data.entity;

import java.util.List;

public class FloorEntity extends BaseEntity {
    private String block_id;//T	1配置楼层编号 2/家有萌宠
    private String list_id;//N	栏目id
    private String title;
    /**
     * Null until setFloor_info is called.
     */
    private List<FloorInfoEntity> floor_info;

    public String getBlock_id() {
        return block_id;
    }

    public List<FloorInfoEntity> getFloor_info() {
        return floor_info;
    }

    public String getList_id() {
        return list_id;
    }

    public String getTitle() {
        return title;
    }

    public void setBlock_id(String block_id) {
        this.block_id = block_id;
    }

    public void setFloor_info(List<FloorInfoEntity> floor_info) {
        this.floor_info = floor_info;
    }

    public void setList_id(String list_id) {
        this.list_id = list_id;
    }

    public void setTitle(String title) {
        this.title = title;
    }

}
