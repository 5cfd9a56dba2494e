/*
 * Runs requests through an OkHttpClient whose second interceptor records the rewritten request and
 * answers locally, so only the body AccessTokenInterceptor produced is checked. Each test sets the
 * session through UserManager and UserManager2 first; the base class clears their statics between
 * tests. The refresh case starts its own HTTP server for the login route and points the API URL
 * property at it until it finishes.
 */
package com.ixdelio.antmall.data.api.client;

import com.ixdelio.antmall.AppTestBase;
import com.ixdelio.antmall.data.cache.UserManager;
import com.ixdelio.antmall.data.cache.UserManager2;
import com.ixdelio.antmall.data.cache.UserManagerTest;
import com.ixdelio.antmall.data.entity.LoginInfo;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.util.Scanner;

import okhttp3.FormBody;
import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Protocol;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;
import okhttp3.ResponseBody;
import okio.Buffer;

import org.junit.Test;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

/** access_token is added to form and JSON bodies; an expired token is fetched again through LoginApi. */
public class AccessTokenInterceptorTest extends AppTestBase {

    /**
     * The last request that reached the recording interceptor; post reads its body.
     */
    private Request sent;
    /**
     * Raw form body received by the stub login route.
     */
    private String loginBody;

    /** Posts body through the interceptor and answers without a network; returns the body that was sent. */
    private String post(RequestBody body) throws IOException {
        // Interceptors run in the order they are added, so the recorder sees the request after
        // AccessTokenInterceptor has changed it.
        OkHttpClient client = new OkHttpClient.Builder()
                .addInterceptor(new AccessTokenInterceptor())
                .addInterceptor(chain -> {
                    sent = chain.request();
                    return new Response.Builder().request(sent).protocol(Protocol.HTTP_1_1).code(200).message("OK")
                            .body(ResponseBody.create(MediaType.parse("application/json"), "{}")).build();
                }).build();
        // This URL is never contacted, because the recorder returns a response without calling
        // proceed.
        client.newCall(new Request.Builder().url("http://127.0.0.1:9/x").post(body).build()).execute().close();
        Buffer buffer = new Buffer();
        // Copies the body bytes the interceptor produced into a buffer, so they can be compared as
        // UTF-8 text.
        sent.body().writeTo(buffer);
        return buffer.readUtf8();
    }

    private static RequestBody form() {
        return new FormBody.Builder().add("a", "1").build();
    }

    @Test
    public void tokenIsAddedToFormAndJsonBodies() throws Exception {
        // A positive offset gives an unexpired token; the refresh test passes a negative one to
        // get an expired token.
        UserManager.save(UserManagerTest.token("T1", 3600000));
        // Form bodies get access_token appended as the last field, and JSON bodies get it as the
        // last property.
        assertEquals("a=1&access_token=T1", post(form()));
        assertEquals("{\"x\":1,\"access_token\":\"T1\"}",
                post(RequestBody.create(MediaType.parse("application/json"), "{\"x\":1}")));
    }

    @Test
    public void withoutSessionTheBodyIsLeftAlone() throws Exception {
        // No token is saved in this test, and the body comes back exactly as it was.
        assertEquals("a=1", post(form()));
    }

    @Test
    public void expiredTokenIsFetchedAgainWithTheStoredLogin() throws Exception {
        HttpServer server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        // Stub of the login route the interceptor calls to get a new token.
        server.createContext("/member/index/login", exchange -> {
            // The \A delimiter makes next() return the whole request body at once.
            loginBody = new Scanner(exchange.getRequestBody(), "UTF-8").useDelimiter("\\A").next();
            // end_time is taken from a freshly made unexpired token, so the refreshed session is
            // not itself expired.
            byte[] answer = ("{\"errcode\":0,\"errmsg\":\"\",\"data\":{\"access_token\":\"T2\",\"uid\":\"9\",\"end_time\":\""
                    + UserManagerTest.token("", 3600000).getEnd_time() + "\"}}").getBytes("UTF-8");
            exchange.sendResponseHeaders(200, answer.length);
            try (OutputStream out = exchange.getResponseBody()) {
                out.write(answer);
            }
        });
        server.start();
        String saved = System.getProperty(API_URL);
        // Points the app at the stub. The finally block restores the property, so later tests use
        // the shared server again.
        System.setProperty(API_URL, "http://127.0.0.1:" + server.getAddress().getPort() + "/");
        try {
            // Expired one minute ago, which forces a refresh before the body is rewritten.
            UserManager.save(UserManagerTest.token("OLD", -60000));
            // The stored login that the interceptor reuses for the refresh request.
            UserManager2.save(new LoginInfo("13800000000", "pw"));
            assertEquals("a=1&access_token=T2", post(form()));
            // The refresh posts the stored login and password with type=2.
            assertEquals("login=13800000000&password=pw&type=2", loginBody);
            // The new token is saved as well as used for this request, so the next call needs no
            // refresh.
            assertEquals("T2", UserManager.get().getAccess_token());
            assertFalse(UserManager.isTokenExpired2());
        } finally {
            if (saved == null) System.clearProperty(API_URL); else System.setProperty(API_URL, saved);
            server.stop(0);
        }
    }
}
