/*
 * Holds an access token with its start_time and end_time, and the uid, password_md5 and phone it
 * goes with, all as plain strings behind getters and setters. It extends BaseEntity and does no
 * validation or parsing, so time values stay in whatever text form they were given.
 */
package com.ixdelio.antmall.data.entity;

public class AccessToken extends BaseEntity {
    private String          access_token;

    private String          start_time;

    private String          end_time;
    private String          uid;
    private String          password_md5;
    private String          phone;

    public String getAccess_token() {
        return access_token;
    }

    public String getEnd_time() {
        return end_time;
    }

    public String getPassword_md5() {
        return password_md5;
    }

    public String getPhone() {
        return phone;
    }

    public String getStart_time() {
        return start_time;
    }

    public String getUid() {
        return uid;
    }

    public void setAccess_token(String access_token) {
        this.access_token = access_token;
    }

    public void setEnd_time(String end_time) {
        this.end_time = end_time;
    }

    public void setPassword_md5(String password_md5) {
        this.password_md5 = password_md5;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }

    public void setStart_time(String start_time) {
        this.start_time = start_time;
    }

    public void setUid(String uid) {
        this.uid = uid;
    }

    /**
     * Prints only access_token, start_time, end_time and uid; password_md5 and phone never appear
     * in the output.
     */
    @Override
    public String toString() {
        return "AccessToken{" +
                "access_token='" + access_token + '\'' +
                ", start_time='" + start_time + '\'' +
                ", end_time='" + end_time + '\'' +
                ", uid='" + uid + '\'' +
                '}';
    }
}
