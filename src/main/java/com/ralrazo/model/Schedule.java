package com.ralrazo.model;

/**
 * 行程
 */
public class Schedule {
    /**
     * 年
     */
    public int year;
    /**
     * 月
     */
    public int month;
    /**
     * 日
     */
    public int day;
    /**
     * 标题
     */
    public String title;
    /**
     * 类型
     * 1.休息日、2.调休
     */
    public int type;
    /**
     * 备注
     */
    public String remark;
}
