/*
 * Drives an anonymous ErrorHandlingSubscriber directly through onError and onNext, recording what
 * reaches its onApiError and handleResult hooks in one shared list. Each assertion reads the first
 * recorded entry. Runs under Robolectric with a plain Application, so Android classes such as
 * android.net.ParseException are available.
 */
package com.ixdelio.antmall.data.api.client;

import android.app.Application;

import com.google.gson.JsonParseException;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import okhttp3.MediaType;
import okhttp3.ResponseBody;

import org.json.JSONException;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import retrofit2.Response;
import retrofit2.adapter.rxjava.HttpException;

import static org.junit.Assert.assertEquals;

/** HTTP codes and failures are turned into the messages the screens toast; results reach handleResult. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class ErrorHandlingSubscriberTest {

    /**
     * Both hooks append here, and messageFor clears it before each call, so entries never carry
     * over between cases.
     */
    private final List<String> seen = new ArrayList<>();

    private final ErrorHandlingSubscriber<String> subscriber = new ErrorHandlingSubscriber<String>() {
        @Override
        protected void onApiError(ApiError error) {
            seen.add(error.getMessage());
        }

        @Override
        public void handleResult(String s) {
            seen.add("result " + s);
        }

        @Override
        public void onCompleted() {
        }
    };

    private String messageFor(Throwable e) {
        seen.clear();
        subscriber.onError(e);
        // Returns null when onError delivered nothing to either hook, which would make the
        // equality checks fail.
        return seen.isEmpty() ? null : seen.get(0);
    }

    private static HttpException http(int code) {
        // Only the status code varies; the body is empty. Retrofit's Response.error rejects codes
        // below 400, so only error codes can be built this way.
        return new HttpException(Response.error(code, ResponseBody.create(MediaType.parse("text/plain"), "")));
    }

    @Test
    public void httpCodesMapToFixedMessages() {
        String[][] expected = {{"400", "请求出错"}, {"401", "未授权"}, {"403", "禁止访问"}, {"404", "访问地址不存在"},
                {"405", "请求方法错误"}, {"408", "请求超时"}, {"500", "服务器响应出错"},
                {"502", "网络连接错误"}, {"503", "网络连接错误"}, {"504", "网络连接错误"}};
        for (String[] pair : expected) {
            // The code string is the assertion message, so a failure names the code whose text was
            // wrong.
            assertEquals(pair[0], pair[1], messageFor(http(Integer.parseInt(pair[0]))));
        }
        assertEquals("未知错误", messageFor(http(418)));   // other codes get the catch-all message
    }

    @Test
    public void parseNetworkAndOtherFailures() {
        assertEquals("数据解析出错", messageFor(new JsonParseException("bad")));
        assertEquals("数据解析出错", messageFor(new JSONException("bad")));
        assertEquals("数据解析出错", messageFor(new android.net.ParseException("bad")));
        assertEquals("网络连接错误", messageFor(new IOException("down")));
        assertEquals("未知错误", messageFor(new IllegalStateException()));
    }

    @Test
    public void onNextHandsTheResultToHandleResult() {
        // onNext("ok") should reach handleResult and record "result ok" as the first entry.
        subscriber.onNext("ok");
        assertEquals("result ok", seen.get(0));
    }
}
