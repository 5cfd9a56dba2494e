/*
 * Holds two strings, invitation_code and pay, each null until set and returned exactly as stored.
 */
package com.ixdelio.antmall.data.entity;

public class QRCodeEntity {

    private String invitation_code;
    private String pay;

    public String getInvitation_code() {
        return invitation_code;
    }

    public String getPay() {
        return pay;
    }

    public void setInvitation_code(String invitation_code) {
        this.invitation_code = invitation_code;
    }

    public void setPay(String pay) {
        this.pay = pay;
    }
}
