/*
 * Holds one goods comment: text, creation time, the commenter's head image and nickname, and a
 * list of image strings; it has getters only and no setters.
 */
package com.ixdelio.antmall.data.entity;

import java.util.List;

public class GoodsCommentEntity extends BaseEntity {

    private String content;
    /**
     * Kept as a string, not parsed into a date.
     */
    private String create_time;
    private String head_url;
    private String nickname;
    private List<String> imgs;

    public String getContent() {
        return content;
    }

    public String getCreate_time() {
        return create_time;
    }

    public String getHead_url() {
        return head_url;
    }

    public String getNickname() {
        return nickname;
    }

    public List<String> getImgs() {
        return imgs;
    }
}
