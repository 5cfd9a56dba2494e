/*
 * Adds the stored access token to outgoing POST requests whose body is form-encoded or JSON,
 * refreshing the token first when UserManager reports it expired, and logs each request and
 * response. intercept reads the token from UserManager and, when it has expired, calls
 * refreshAccessToken synchronously. That method logs in again with the credentials held by
 * UserManager2 and saves the new token through UserManager.save, after which intercept rebuilds
 * the body with an access_token field. Because intercept is synchronized, all calls through one
 * instance run one at a time, including the network call, so two expired requests never refresh at
 * once.
 */
package com.ixdelio.antmall.data.api.client;

import android.text.TextUtils;

import com.hy.libs.utils.Logger;
import com.ixdelio.antmall.data.entity.AccessToken;
import com.ixdelio.antmall.data.entity.BaseData;
import com.ixdelio.antmall.data.cache.LoginApi;
import com.ixdelio.antmall.data.cache.UserManager;
import com.ixdelio.antmall.data.cache.UserManager2;

import java.io.IOException;

import okhttp3.FormBody;
import okhttp3.Interceptor;
import okhttp3.MediaType;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;
import okio.Buffer;

import retrofit2.Call;

/**
 * 对Request、Response中的数据进行处理，添加全局的access_token(目前只针对form表单提交的POST和json提交的POST)，以及处理JWT过期的token。
 */
public class AccessTokenInterceptor implements Interceptor {

    /**
     * 请求过期的token，并保存新的token
     *
     * @return 新的token
     * @throws IOException
     */
    private String refreshAccessToken() throws IOException {
        Logger.debug("AccessTokenInterceptor", "into synchGetNewToken()");
        Logger.debug("AccessTokenInterceptor", "thread id :" + Thread.currentThread().getId());
        Logger.debug("AccessTokenInterceptor", "thread name :" + Thread.currentThread().getName());
        // Starts empty so that missing credentials, an unsuccessful HTTP reply or a null token all
        // give an empty string, which intercept treats as "add no token".
        String accessToken = "";
        String account = UserManager2.get().getLogin();
        String password = UserManager2.get().getPassword();
        String type = UserManager2.get().getType();
        if (!TextUtils.isEmpty(account)
                && !TextUtils.isEmpty(password)
                && !TextUtils.isEmpty(type)) {
            Call<BaseData<AccessToken>> tokenCall = LoginApi.fetchAccessToken(account, password, type);
            //Ps: 由于是在拦截器中执行，因此必须是同步请求，不能enqueue
            retrofit2.Response<BaseData<AccessToken>> tokenResponse = tokenCall.execute();
            if (tokenResponse.isSuccessful()) {
                BaseData<AccessToken> baseData = tokenResponse.body();
                // errcode 0 saves the returned token and uses it; errcode 1200 returns the literal
                // string "1200" in place of a token; any other errcode leaves the result empty.
                if (baseData.geterrcode() == 0) {
                    AccessToken token = baseData.getData();
                    if (token != null) {
                        UserManager.save(token);
                        accessToken = token.getAccess_token();
                    }
                } else if (baseData.geterrcode() == 1200) {
                    accessToken = "1200";
                }
            }
        }
        return accessToken;
    }

    /**
     * 将POST请求的请求体转换为String
     *
     * @param requestBody RequestBody
     * @return String Request的String形式
     */
    private static String requestBodyToString(final RequestBody requestBody) {
        // Writes the body into an in-memory buffer and reads it back as UTF-8; a null body or an
        // IOException while writing both give an empty string.
        String requsetBodyString = "";
        try {
            final Buffer buffer = new Buffer();
            if (requestBody != null) {
                requestBody.writeTo(buffer);
                requsetBodyString = buffer.readUtf8();
            }
        } catch (final IOException e) {
        }
        return requsetBodyString;
    }

    /**
     * 判断是请求是否是表单或json的POST请求
     *
     * @return true:是表单或json的POST提交, false:不符合条件的POST
     */
    private boolean isFormOrJsonPost(Request request) {
        boolean isFormPost = false;
        if (request != null && TextUtils.equals(request.method(), "POST")) {
            RequestBody requestBody = request.body();
            if (requestBody != null) {
                MediaType contentType = requestBody.contentType();
                if (contentType != null) {
                    // Only the subtype is compared, so application/json, text/json and
                    // application/x-www-form-urlencoded all match, while multipart and other POST
                    // bodies pass through without a token.
                    if (TextUtils.equals(contentType.subtype(), "x-www-form-urlencoded") || TextUtils.equals(contentType.subtype(), "json"))
                        isFormPost = true;
                }
            }
        }
        return isFormPost;
    }

    @Override
    public synchronized Response intercept(Interceptor.Chain chain) throws IOException {
        Request request = chain.request();
        Logger.info(String.format("发送请求 %s on %s%n请求体长度: %d",
                request.url(), request.headers(), requestBodyToString(request.body()).length()));
        Request.Builder builder = request.newBuilder();
        String accssToken = "";

        //给POST请求添加token
        if (isFormOrJsonPost(request)) {
            AccessToken token = UserManager.get();
            accssToken = token.getAccess_token();
            //JWT是否过期
            if (UserManager.isTokenExpired2()) {
                Logger.debug("AccessTokenInterceptor", "token 过期");
                accssToken = refreshAccessToken();
            }
            Logger.debug("AccessTokenInterceptor", "accssToken :" + token.toString());

            //给POST的表单或json添加token
            RequestBody requestBody = request.body();
            if (TextUtils.equals(requestBody.contentType().subtype(), "json")) {//POST非表单提交
                String requsetBodyString = requestBodyToString(requestBody);
                if (TextUtils.isEmpty(requsetBodyString) || TextUtils.isEmpty(accssToken)) {
                } else {
                    // Drops the last character, expected to be the closing brace, and appends the
                    // field, so {"a":1} with token T becomes {"a":1,"access_token":"T"}.
                    String newBodyString = requsetBodyString.substring(0, requsetBodyString.length() - 1)
                            + ",\"access_token\":\"?\"}".replace("?", accssToken);
                    builder.post(RequestBody.create(MediaType.parse("application/json;charset=UTF-8"), newBodyString));
                    Logger.debug("AccessTokenInterceptor", "POST json 长度：" + newBodyString.length());
                }
            } else {//POST表单提交
                if (TextUtils.isEmpty(accssToken)) {
                } else {
                    FormBody.Builder formBuilder = new FormBody.Builder();
                    formBuilder.add("access_token", accssToken);
                    FormBody formBody = formBuilder.build();
                    String bodyString = requestBodyToString(request.body());
                    if (bodyString != null) {
                        // FormBody encodes the token, so body a=1 with token T becomes
                        // a=1&access_token=T; an empty body gets no leading ampersand.
                        bodyString = bodyString + (bodyString.length() > 0 ? "&" : "") + requestBodyToString(formBody);
                        builder.post(RequestBody.create(request.body().contentType(), bodyString));
                        Logger.debug("AccessTokenInterceptor", "POST 表单长度：" + bodyString.length());
                    }
                }
            }
        }

        // Every request leaves with Content-Type set to application/json;charset=UTF-8 by this
        // header call, whatever its body type.
        Response response = chain.proceed(builder.header("Content-Type", "application/json;charset=UTF-8").build());
        // peekBody copies up to 1048576 bytes (1 MiB) of the body for logging without consuming
        // it, so the caller can still read the full response.
        Logger.info(String.format("接收响应: [%s] %n返回json:【%s】 %s",
                response.request().url(),
                response.peekBody(1048576L).string(),
                response.headers()));

        return response;
    }
}
