/*
 * Holds a goods detail link in detailUri and a rich_text string, both plain strings with no
 * checking, under BaseEntity.
 */
package com.ixdelio.antmall.data.entity;

public class GoodDetailUrlEntity extends BaseEntity {
    private String detailUri;
    private String rich_text;

    public String getDetailUri() {
        return detailUri;
    }

    public String getRich_text() {
        return rich_text;
    }

    public void setDetailUri(String detailUri) {
        this.detailUri = detailUri;
    }

    public void setRich_text(String rich_text) {
        this.rich_text = rich_text;
    }
}
