// Replacement for the shop's API server (no such server can be had): a small working HTTP server on loopback.
// Every endpoint is a POST answering the {errcode, errmsg, data} envelope; state lives in memory, seeded from
// seed.json beside this file. Run alone: see README ("The replacement server").
package apiserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.HashMap;
import java.util.Map;
import java.util.UUID;

public class ApiServer {
    /** errcode the app reads as "token invalid or expired". */
    public static final int TOKEN_INVALID = 10000;
    static final long TOKEN_LIFETIME_MS = 2 * 60 * 60 * 1000L;

    /** An endpoint of an area: the request's fields in, the envelope's data out. */
    interface Endpoint {
        JsonElement handle(Map<String, String> p);
    }

    private final HttpServer http;
    final JsonObject state;
    private final Map<String, JsonObject> tokens = new HashMap<>();   // access_token -> member
    /** Endpoints registered by the area classes beside this one, by path. */
    final Map<String, Endpoint> routes = new HashMap<>();

    private ApiServer(int port) throws IOException {
        try (InputStream in = ApiServer.class.getResourceAsStream("seed.json")) {
            state = new JsonParser().parse(new InputStreamReader(in, StandardCharsets.UTF_8)).getAsJsonObject();
        }
        http = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        http.createContext("/", this::handle);
        CartEndpoints.register(this);
        MemberEndpoints.register(this);
        MineEndpoints.register(this);
        OfflineEndpoints.register(this);
        LineUpEndpoints.register(this);
        StoreEndpoints.register(this);
        OrderEndpoints.register(this);
        HomeEndpoints.register(this);   // after the order area: group orders share its pay paths
        AccountEndpoints.register(this);
        WalletEndpoints.register(this);
    }

    /** Starts on the loopback port (0 = a free one). */
    public static ApiServer start(int port) throws IOException {
        ApiServer server = new ApiServer(port);
        server.http.start();
        return server;
    }

    public String url() {
        return "http://127.0.0.1:" + http.getAddress().getPort() + "/";
    }

    public void stop() {
        http.stop(0);
    }

    public static void main(String[] args) throws IOException {
        ApiServer server = start(args.length > 0 ? Integer.parseInt(args[0]) : 0);
        System.out.println("API server at " + server.url());
    }

    static class ApiException extends RuntimeException {
        final int errcode;

        ApiException(int errcode, String errmsg) {
            super(errmsg);
            this.errcode = errcode;
        }
    }

    private void handle(HttpExchange ex) throws IOException {
        if ("GET".equals(ex.getRequestMethod())) {   // the API is all POST; a GET fetches an uploaded file
            MineEndpoints.upload(this, ex);
            return;
        }
        JsonObject reply = new JsonObject();
        try {
            Map<String, String> p = params(ex);
            JsonElement data;
            synchronized (this) {
                data = dispatch(ex.getRequestURI().getPath().replaceAll("^/+", ""), p);
            }
            reply.addProperty("errcode", 0);
            reply.addProperty("errmsg", "");
            reply.add("data", data);
        } catch (ApiException e) {
            reply.addProperty("errcode", e.errcode);
            reply.addProperty("errmsg", e.getMessage());
        }
        byte[] body = reply.toString().getBytes(StandardCharsets.UTF_8);
        ex.getResponseHeaders().set("Content-Type", "application/json; charset=utf-8");
        ex.sendResponseHeaders(200, body.length);
        try (OutputStream out = ex.getResponseBody()) {
            out.write(body);
        }
    }

    /** Form fields (repeated keys: the first wins; array keys "x[]": all, joined by commas), multipart parts or the members of a JSON body. */
    static Map<String, String> params(HttpExchange ex) throws IOException {
        ByteArrayOutputStream buf = new ByteArrayOutputStream();
        try (InputStream in = ex.getRequestBody()) {
            byte[] b = new byte[8192];
            for (int n; (n = in.read(b)) > 0; ) buf.write(b, 0, n);
        }
        String body = buf.toString("UTF-8");
        Map<String, String> p = new HashMap<>();
        String type = ex.getRequestHeaders().getFirst("Content-Type");
        if (type != null && type.startsWith("application/json")) {
            for (Map.Entry<String, JsonElement> e : new JsonParser().parse(body).getAsJsonObject().entrySet()) {
                p.put(e.getKey(), e.getValue().isJsonPrimitive() ? e.getValue().getAsString() : e.getValue().toString());
            }
            return p;
        }
        if (type != null && type.startsWith("multipart/")) return MineEndpoints.multipart(type, buf.toByteArray());
        for (String pair : body.split("&")) {
            if (pair.isEmpty()) continue;
            int eq = pair.indexOf('=');
            String key = URLDecoder.decode(eq < 0 ? pair : pair.substring(0, eq), "UTF-8");
            p.merge(key, eq < 0 ? "" : URLDecoder.decode(pair.substring(eq + 1), "UTF-8"), (a, b) -> key.endsWith("[]") ? a + "," + b : a);
        }
        return p;
    }

    JsonElement dispatch(String path, Map<String, String> p) {
        switch (path) {
            case "member/index/login":
                return login(p);
            case "member/index/info":
                return member(p).deepCopy();
            case "member/index/is-sign": {   // signed when the member's last sign day is today
                JsonObject status = new JsonObject(), m = member(p);
                status.addProperty("status", m.has("last_sign_day") && m.get("last_sign_day").getAsString().equals(MineEndpoints.day(0)) ? 1 : 0);
                return status;
            }
            case "push/mail-api/unreadnum": {
                int uid = member(p).get("uid").getAsInt(), unread = 0;
                for (JsonElement m : state.getAsJsonArray("messages")) {
                    JsonObject msg = m.getAsJsonObject();
                    if (msg.get("uid").getAsInt() == uid && msg.get("status").getAsInt() == 0) unread++;
                }
                JsonObject count = new JsonObject();
                count.addProperty("unread_num", unread);
                return count;
            }
            case "adv/index/index":
                return page(matching("banners", p), 0, Integer.MAX_VALUE);
            case "floor/index/index":
                return page(matching("floors", p), intParam(p, "start_page"), intParam(p, "pages"));
            default:
                Endpoint endpoint = routes.get(path);
                if (endpoint == null) throw new ApiException(404, "unknown path " + path);
                return endpoint.handle(p);
        }
    }

    private JsonObject login(Map<String, String> p) {
        for (JsonElement e : state.getAsJsonArray("members")) {
            JsonObject m = e.getAsJsonObject();
            if (m.get("phone").getAsString().equals(p.get("login"))
                    && m.get("password").getAsString().equals(p.get("password"))) {
                SimpleDateFormat f = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
                long now = System.currentTimeMillis();
                JsonObject token = new JsonObject();
                token.addProperty("access_token", UUID.randomUUID().toString().replace("-", ""));
                token.addProperty("start_time", f.format(new Date(now)));
                token.addProperty("end_time", f.format(new Date(now + TOKEN_LIFETIME_MS)));
                token.addProperty("uid", m.get("uid").getAsString());
                token.addProperty("phone", m.get("phone").getAsString());
                token.addProperty("password_md5", m.get("password").getAsString());
                tokens.put(token.get("access_token").getAsString(), m);
                return token;
            }
        }
        throw new ApiException(1, "账号或密码错误");
    }

    /** The member the request's access_token belongs to. */
    JsonObject member(Map<String, String> p) {
        JsonObject m = tokens.get(p.get("access_token"));
        if (m == null) throw new ApiException(TOKEN_INVALID, "token invalid");
        return m;
    }

    /** Seed rows of a list whose "place" (else "type": a banner's own type is what a tap on it opens) and "shop_id", when sent, equal the request's "type" and "shop_id". */
    JsonArray matching(String list, Map<String, String> p) {
        JsonArray rows = new JsonArray();
        for (JsonElement e : state.getAsJsonArray(list)) {
            JsonObject row = e.getAsJsonObject();
            if (row.get(row.has("place") ? "place" : "type").getAsString().equals(p.get("type"))
                    && String.valueOf(p.get("shop_id")).equals(row.has("shop_id") ? row.get("shop_id").getAsString() : "null")) {
                rows.add(row);
            }
        }
        return rows;
    }

    /** PageEntity: the slice [offset, offset + size) and, in total_pages, the total item count. */
    static JsonObject page(JsonArray rows, int offset, int size) {
        JsonArray slice = new JsonArray();
        for (int i = Math.max(offset, 0); i < rows.size() && slice.size() < size; i++) slice.add(rows.get(i));
        JsonObject page = new JsonObject();
        page.addProperty("total_pages", rows.size());
        page.add("list", slice);
        return page;
    }

    static int intParam(Map<String, String> p, String key) {
        try {
            return (int) Float.parseFloat(p.get(key));
        } catch (RuntimeException e) {
            return 0;
        }
    }
}
