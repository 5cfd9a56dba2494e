package com.ixdelio.antmall.data;

/**
 * Order status codes the server sends.
 */
public class OrderStatus {

    /**
     * 待付款
     */
    public static int WAIT_PAY = 1;
}
