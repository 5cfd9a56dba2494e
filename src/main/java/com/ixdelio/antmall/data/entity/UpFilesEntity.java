/*
 * Holds one file url; AvatarView.showUploadedFiles receives a list of these.
 */
package com.ixdelio.antmall.data.entity;

public class UpFilesEntity {

    private String url;

    public String getUrl() {
        return url;
    }
}
