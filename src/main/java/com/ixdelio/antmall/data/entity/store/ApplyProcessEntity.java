/*
 * Holds one step of an application review process: a description of the step, whether it is done,
 * a status code and a QR code string. Instances are either built empty and filled through the
 * setters, or built with a description and a done flag.
 */
package com.ixdelio.antmall.data.entity.store;

public class ApplyProcessEntity {

    /**
     * 审核流程描述
     */
    private String description;
    /**
     * 是否已完成
     */
    private boolean isOk;
    /**
     * 状态
     */
    private int status;

    /**
     * 二维码
     */
    private String qrcode;

    public ApplyProcessEntity() {
    }

    /**
     * The title is stored as the description and isLighted as the done flag; status stays 0 and
     * qrcode stays null until set.
     */
    public ApplyProcessEntity(String title, boolean isLighted) {
        this.description = title;
        this.isOk = isLighted;
    }

    public String getDescription() {
        return description;
    }

    public String getQrcode() {
        return qrcode;
    }

    public int getStatus() {
        return status;
    }

    public boolean isOk() {
        return isOk;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public void setOk(boolean ok) {
        isOk = ok;
    }

    public void setQrcode(String qrcode) {
        this.qrcode = qrcode;
    }

    public void setStatus(int status) {
        this.status = status;
    }
}
