/*
 * Holds one page of results: a list of T, empty by default, and a total page count, 0 by default.
 */
package com.ixdelio.antmall.data.entity;

import java.util.ArrayList;
import java.util.List;

/**
 * 所有带分页的通用返回数据类型
 */

public class PageEntity<T> extends BaseEntity {

    /**
     * Both fields are public, so they can be set directly as well as through the setters.
     */
    public  int total_pages;
    public List<T> list =new ArrayList<>();

    public List<T> getList() {
        return list;
    }

    public int getTotal_pages() {
        return total_pages;
    }

    public void setList(List<T> list) {
        this.list = list;
    }

    public void setTotal_pages(int total_pages) {
        this.total_pages = total_pages;
    }
}
