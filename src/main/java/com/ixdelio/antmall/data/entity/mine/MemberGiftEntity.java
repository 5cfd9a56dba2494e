/*
 * Holds one membership gift activity: its name, type, said, image, start and end times, day
 * counts, experience level, and a numeric status with its text message. Every value except status
 * is a String, so day counts, levels and times arrive as text and must be parsed before any
 * arithmetic or comparison.
 */
package com.ixdelio.antmall.data.entity.mine;

/**
 * 会员礼包查询实体
 */
public class MemberGiftEntity {

    /**
     * accumulate_day and continue_day are separate strings, and nothing here enforces a relation
     * between them.
     */
    private String accumulate_day;
    private String act_name;
    private String act_type;
    private String continue_day;
    private String end_time;
    private String experience_level;
    private String img_url;
    private String said;
    private String start_time;
    /**
     * The only primitive field, so it reads 0 until set while every String field reads null.
     * status_msg is stored separately and is not derived from status.
     */
    private int status;
    private String status_msg;

    public String getAccumulate_day() {
        return accumulate_day;
    }

    public String getAct_name() {
        return act_name;
    }

    public String getAct_type() {
        return act_type;
    }

    public String getContinue_day() {
        return continue_day;
    }

    public String getEnd_time() {
        return end_time;
    }

    public String getExperience_level() {
        return experience_level;
    }

    public String getImg_url() {
        return img_url;
    }

    public String getSaid() {
        return said;
    }

    public String getStart_time() {
        return start_time;
    }

    public int getStatus() {
        return status;
    }

    public String getStatus_msg() {
        return status_msg;
    }

    public void setAccumulate_day(String accumulate_day) {
        this.accumulate_day = accumulate_day;
    }

    public void setAct_name(String act_name) {
        this.act_name = act_name;
    }

    public void setAct_type(String act_type) {
        this.act_type = act_type;
    }

    public void setContinue_day(String continue_day) {
        this.continue_day = continue_day;
    }

    public void setEnd_time(String end_time) {
        this.end_time = end_time;
    }

    public void setExperience_level(String experience_level) {
        this.experience_level = experience_level;
    }

    public void setImg_url(String img_url) {
        this.img_url = img_url;
    }

    public void setSaid(String said) {
        this.said = said;
    }

    public void setStart_time(String start_time) {
        this.start_time = start_time;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public void setStatus_msg(String status_msg) {
        this.status_msg = status_msg;
    }
}
