/*
 * Event carrying a single public integer error code for a payment result.
 */
package com.ixdelio.antmall.data.event;

public class WXPayResultEvent {
    public int errCode = -1;  // -1: 默认
}
