/*
 * Holds one mail's id, owner uid, title, body, read status and creation time; implementing
 * Serializable lets a whole instance go through Java serialization.
 */
package com.ixdelio.antmall.data.entity;

import java.io.Serializable;

/**
 * Mail message; status 0 is unread, 1 read.
 */
public class MessageEntity implements Serializable {

    private int mail_id;
    private String uid;
    private String title;
    private String content;
    private int status;
    /**
     * Kept as the string received, not a date.
     */
    private String create_time;

    public int getMail_id() {
        return mail_id;
    }

    public String getUid() {
        return uid;
    }

    public String getTitle() {
        return title;
    }

    public String getContent() {
        return content;
    }

    public int getStatus() {
        return status;
    }

    public String getCreate_time() {
        return create_time;
    }
}
