/*
 * Pairs a numeric error code with its message; only the message can be read back after
 * construction.
 */
package com.ixdelio.antmall.data.api.client;

/**
 * 将错误的code和message解析出来，让用户更直观的知道有什么错误
 */
public class ApiError {

    private int code;
    private String message;

    public ApiError(int code, String message) {
        this.code = code;
        this.message = message;
    }

    public String getMessage() {
        return message;
    }

}
