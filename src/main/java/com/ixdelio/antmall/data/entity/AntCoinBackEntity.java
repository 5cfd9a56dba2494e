/*
 * Flat record of one user's coin figures: id and uid as ints, nickname and head_url as text, antbi
 * and antbei as floats, and create and update times as strings. Accessors only copy values in and
 * out; nothing is converted or checked, and the class does not extend BaseEntity.
 */
package com.ixdelio.antmall.data.entity;

public class AntCoinBackEntity  {

    private int id;
    private String nickname;
    /**
     * uid is an int here, while AccessToken keeps uid as a String, so moving a value between the
     * two needs an explicit parse.
     */
    private int uid;
    private float antbi;
    private float antbei;
    private String head_url;
    private String update_time;
    private String create_time;

    public float getAntbei() {
        return antbei;
    }

    public float getAntbi() {
        return antbi;
    }

    public String getCreate_time() {
        return create_time;
    }

    public String getHead_url() {
        return head_url;
    }

    public int getId() {
        return id;
    }

    public String getNickname() {
        return nickname;
    }

    public int getUid() {
        return uid;
    }

    public String getUpdate_time() {
        return update_time;
    }

    public void setAntbei(float antbei) {
        this.antbei = antbei;
    }

    public void setAntbi(float antbi) {
        this.antbi = antbi;
    }

    public void setCreate_time(String create_time) {
        this.create_time = create_time;
    }

    public void setHead_url(String head_url) {
        this.head_url = head_url;
    }

    public void setId(int id) {
        this.id = id;
    }

    public void setNickname(String nickname) {
        this.nickname = nickname;
    }

    public void setUid(int uid) {
        this.uid = uid;
    }

    public void setUpdate_time(String update_time) {
        this.update_time = update_time;
    }
}
