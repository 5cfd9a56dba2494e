package com.ixdelio.antmall.data.entity;

/**
 * WeChat pay order the server prepared; the fields fill the SDK's PayReq. id is the line-up id
 * of an offline payment.
 */
public class WXPayOrderInfoEntity {

    private String appid;
    private String partnerid;
    private String prepayid;
    private String noncestr;
    /**
     * timestamp stays a String, as PayReq takes it, so it needs no conversion.
     */
    private String timestamp;
    /**
     * sign is the server's signature over the other PayReq fields, so none of them may be altered
     * before paying.
     */
    private String sign;
    private String id;

    public String getAppid() {
        return appid;
    }

    public String getPartnerid() {
        return partnerid;
    }

    public String getPrepayid() {
        return prepayid;
    }

    public String getNoncestr() {
        return noncestr;
    }

    public String getTimestamp() {
        return timestamp;
    }

    public String getSign() {
        return sign;
    }

    public String getId() {
        return id;
    }
}
