/*
 * Base RxJava subscriber that passes each emitted value to handleResult and turns any error into
 * an ApiError carrying a code and a Chinese message, which it delivers to onApiError. Subclasses
 * supply onApiError and onCompleted and override handleResult, which does nothing by default.
 */
package com.ixdelio.antmall.data.api.client;

import android.net.ParseException;

import com.google.gson.JsonParseException;
import com.hy.libs.utils.Logger;

import java.io.IOException;

import org.json.JSONException;

import retrofit2.adapter.rxjava.HttpException;

import rx.Subscriber;

/**
 * 转换错误码
 */
public abstract class ErrorHandlingSubscriber<T> extends Subscriber<T> {

    protected abstract void onApiError(ApiError error);

    public void handleResult(T t) {
    }

    @Override
    public void onNext(T t) {
        handleResult(t);
    }

    @Override
    public void onError(Throwable e) {
        if (e != null) {
            Logger.info("ReSubscriber", e.getMessage());
            e.printStackTrace();
        }

        if (e != null && e.getCause() != null) {
        }

        // HTTP errors keep their status code, except 502, 503 and 504, which all become code 1; an
        // unlisted status such as 409 gives ApiError(409, "未知错误").
        if (e instanceof HttpException) {
            switch (((HttpException) e).code()) {
                case 400:
                    onApiError(new ApiError(400, "请求出错"));
                    break;
                case 401:
                    onApiError(new ApiError(401, "未授权"));
                    break;
                case 403:
                    onApiError(new ApiError(403, "禁止访问"));
                    break;
                case 404:
                    onApiError(new ApiError(404, "访问地址不存在"));
                    break;
                case 405:
                    onApiError(new ApiError(405, "请求方法错误"));
                    break;
                case 408:
                    onApiError(new ApiError(408, "请求超时"));
                    break;
                case 500:
                    onApiError(new ApiError(500, "服务器响应出错"));
                    break;
                case 502:
                case 503:
                case 504:
                    onApiError(new ApiError(1, "网络连接错误"));
                    break;
                default:
                    onApiError(new ApiError(((HttpException) e).code(), "未知错误"));
                    break;
            }
        } else if (e instanceof JsonParseException
                || e instanceof JSONException
                || e instanceof ParseException) {
            // Gson, org.json and android.net parse failures share code 0 with the I/O and unknown
            // cases below, so only the message tells them apart.
            onApiError(new ApiError(0, "数据解析出错"));
        } else if (e instanceof IOException) {//请求异常
            onApiError(new ApiError(0, "网络连接错误"));
        } else {
            // A null error also ends up here, because instanceof is false for null.
            onApiError(new ApiError(0, "未知错误"));
        }
    }
}
