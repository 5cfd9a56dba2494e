/*
 * Pairs a MessageEntity payload with an Integer type; because type is boxed, it stays null when
 * unset, and unboxing it then throws.
 */
package com.ixdelio.antmall.data.entity;

import java.io.Serializable;

public class MessageNotifyEntity implements Serializable{

    private MessageEntity data;
    private Integer type;

    public MessageEntity getData() {
        return data;
    }

    public Integer getType() {
        return type;
    }

    public void setData(MessageEntity data) {
        this.data = data;
    }

    public void setType(Integer type) {
        this.type = type;
    }
}
