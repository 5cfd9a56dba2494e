// Replacement server, account area of the mine tab: the login password, the pay password (member field "paypass",
// stored as the app sends it: the MD5 of the digits; the pay endpoints of other areas compare against it), SMS codes
// for a pay-password reset, maker/agent applications, shop applications and the member's own shops, feedback.
package apiserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonNull;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.Date;
import java.util.List;
import java.util.Map;

import apiserver.ApiServer.ApiException;

public final class AccountEndpoints {
    /** Application status, as the progress screens read it: none, submitted (under review), passed, refused. */
    static final int APPLY_NONE = 0, APPLY_SUBMITTED = 1, APPLY_PASSED = 3, APPLY_REFUSED = 4;
    /** Order status (the order area's): received, awaiting a comment; commented. */
    static final int ORDER_RECEIVED = 4, ORDER_COMMENTED = 5;
    private AccountEndpoints() {
    }

    static void register(ApiServer s) {
        // ---- login password ----
        s.routes.put("member/index/reset", p -> {
            JsonObject m = s.member(p);
            if (!m.get("password").getAsString().equals(p.get("oldpwd"))) throw new ApiException(1, "原密码错误");
            if (empty(p.get("newpwd"))) throw new ApiException(1, "新密码不能为空");
            m.addProperty("password", p.get("newpwd"));
            return JsonNull.INSTANCE;
        });
        // ---- pay password ----
        // status 1: none set yet (every caller reads 1 as "set one first"), 0: set
        s.routes.put("member/index/is-paypass", p -> {
            JsonObject status = new JsonObject();
            status.addProperty("status", payPassword(s.member(p)) == null ? 1 : 0);
            return status;
        });
        s.routes.put("member/index/check-paypw", p -> {
            checkPayPassword(s.member(p), p.get("old_password"));
            return JsonNull.INSTANCE;
        });
        s.routes.put("member/index/change-paypw", p -> {
            JsonObject m = s.member(p);
            checkPayPassword(m, p.get("old_password"));
            return setPayPassword(m, p.get("New_password"));
        });
        s.routes.put("sms/index/findpaypass", p -> {
            ownPhone(s, p);
            return MemberEndpoints.sendCode(s, p, "findpaypass");
        });
        // checks a code without using it up (the reset that follows uses it)
        s.routes.put("member/index/check-code", p -> {
            if (empty(p.get("code")) || !p.get("code").equals(MemberEndpoints.smsCode(s, p.get("phone")))) {
                throw new ApiException(1, "验证码错误");
            }
            return JsonNull.INSTANCE;
        });
        s.routes.put("member/index/findpaypass", p -> {
            JsonObject m = ownPhone(s, p);
            MemberEndpoints.checkCode(s, p, "findpaypass");
            return setPayPassword(m, p.get("newpaypass"));
        });
        // ---- maker, agent and shop applications (state "applications"; nothing reviews them here) ----
        if (!s.state.has("applications")) s.state.add("applications", new JsonArray());
        s.routes.put("sms/index/apply", p -> MemberEndpoints.sendCode(s, p, "apply"));
        s.routes.put("audit/auditimg-api/index", p -> {
            for (JsonElement e : s.state.getAsJsonArray("audit_images")) {
                if (e.getAsJsonObject().get("type").getAsString().equals(p.get("type"))) return e.getAsJsonObject().deepCopy();
            }
            throw new ApiException(1, "图片不存在");
        });
        s.routes.put("audit/audit-agent-api/is-audit-maker", p -> progress(s, p, "maker"));
        s.routes.put("audit/audit-agent-api/is-audit-agent", p -> progress(s, p, "agent"));
        s.routes.put("audit/audit-agent-api/audit-maker", p -> apply(s, p, "maker", "name", "phone"));
        s.routes.put("audit/audit-agent-api/audit-agent", p -> apply(s, p, "agent", "name", "phone"));
        // ---- shop applications; the member's own shops (state "shop_owners": an online "shops" row or an offline
        // "offline_shops" row by shop_id), their deals (line-up entries paid at the shop) and orders (bills of its goods) ----
        s.routes.put("audit/index/isapplyshop", p -> progress(s, p, "shop"));
        s.routes.put("audit/index/apply-shop", p -> {
            if (ApiServer.intParam(p, "cid") <= 0) throw new ApiException(1, "请选择店铺分类");
            if (ownShop(s, s.member(p), ApiServer.intParam(p, "type") == 1) != null) throw new ApiException(1, "您已开通该类型的店铺");
            return apply(s, p, "shop", "shop_name", "address", "name", "phone");
        });
        s.routes.put("member/index/my-shop", p -> {
            JsonObject m = s.member(p), shops = new JsonObject();
            shops.add("online", shopStatus(ownShop(s, m, true)));
            shops.add("offline", shopStatus(ownShop(s, m, false)));
            return shops;
        });
        s.routes.put("member/index/my-offline", p -> {
            JsonObject m = s.member(p), shop = ownShop(s, m, false);
            if (shop == null) throw new ApiException(1, "您还没有线下店");
            JsonArray deals = new JsonArray();
            List<JsonObject> lineups = new ArrayList<>();
            for (JsonElement e : s.state.getAsJsonArray("lineups")) lineups.add(e.getAsJsonObject());
            lineups.sort(Comparator.comparing(l -> l.get("create_time").getAsString()));
            for (int i = lineups.size() - 1; i >= 0; i--) {   // newest first
                JsonObject paid = lineups.get(i);
                if (paid.get("shop_id").getAsInt() != shop.get("id").getAsInt()) continue;
                JsonObject deal = new JsonObject();
                deal.addProperty("id", paid.get("lineup_id").getAsString());
                deal.add("create_time", paid.get("create_time"));
                deal.add("nickname", paid.get("nickname"));
                deal.addProperty("price", WalletEndpoints.money(paid.get("price").getAsString()).toPlainString());
                deal.addProperty("uid", paid.get("uid").getAsString());
                deals.add(deal);
            }
            JsonObject store = new JsonObject();
            store.addProperty("id", shop.get("id").getAsString());
            store.add("name", shop.get("name"));
            store.addProperty("qrcode", shop.has("qrcode") ? shop.get("qrcode").getAsString() : "");
            store.addProperty("invitation_code", m.has("invitation_code") ? m.get("invitation_code").getAsString() : "");
            store.add("order", ApiServer.page(deals, ApiServer.intParam(p, "start_page"), ApiServer.intParam(p, "pages")));
            return store;
        });
        s.routes.put("member/index/my-online", p -> {
            JsonObject m = s.member(p), shop = ownShop(s, m, true);
            if (shop == null) throw new ApiException(1, "您还没有线上店");
            int shopId = shop.get("shop_id").getAsInt(), goods = 0;
            for (JsonElement e : s.state.getAsJsonArray("goods")) {
                if (e.getAsJsonObject().get("shop_id").getAsInt() == shopId) goods++;
            }
            JsonArray sold = new JsonArray(), orders = s.state.has("orders") ? s.state.getAsJsonArray("orders") : new JsonArray();
            for (int i = orders.size() - 1; i >= 0; i--) {   // newest first; unpaid and cancelled orders are no sales
                JsonObject order = orders.get(i).getAsJsonObject();
                if (order.get("status").getAsInt() < 2) continue;
                for (JsonElement e : order.getAsJsonArray("bill")) {
                    JsonObject bill = e.getAsJsonObject();
                    if (bill.getAsJsonObject("shop").get("id").getAsInt() != shopId) continue;
                    JsonObject deal = new JsonObject();
                    deal.addProperty("order_id", bill.get("order_id").getAsString());
                    deal.addProperty("num", bill.get("num").getAsString());
                    deal.add("title", bill.getAsJsonObject("meItem").get("title"));
                    deal.add("create_time", order.get("create_time"));
                    deal.add("order_no", order.get("order_no"));
                    sold.add(deal);
                }
            }
            JsonObject store = new JsonObject();
            store.addProperty("id", String.valueOf(shopId));
            store.add("name", shop.get("name"));
            store.addProperty("logo_url", logo(shop));
            store.addProperty("itemcount", String.valueOf(goods));
            store.add("order", ApiServer.page(sold, ApiServer.intParam(p, "start_page"), ApiServer.intParam(p, "pages")));
            return store;
        });
        // ---- comments on a received order (the order area's "orders"), one a goods line, into the goods' "comments" ----
        if (!s.state.has("comments")) s.state.add("comments", new JsonArray());
        s.routes.put("shop/commet-api/batch-add", p -> {
            JsonObject m = s.member(p), order = null;
            for (JsonElement e : s.state.has("orders") ? s.state.getAsJsonArray("orders") : new JsonArray()) {
                JsonObject o = e.getAsJsonObject();
                if (o.get("mpid").getAsString().equals(p.get("mpid")) && o.get("uid").getAsInt() == m.get("uid").getAsInt()) order = o;
            }
            if (order == null) throw new ApiException(1, "订单不存在");
            if (order.get("status").getAsInt() != ORDER_RECEIVED) throw new ApiException(1, "该订单不能评价");
            JsonArray given = new JsonParser().parse(p.getOrDefault("commets", "[]")).getAsJsonArray(), made = new JsonArray();
            for (JsonElement e : order.getAsJsonArray("bill")) {
                JsonObject bill = e.getAsJsonObject(), comment = null;
                for (JsonElement c : given) {
                    if (c.getAsJsonObject().get("order_id").getAsInt() == bill.get("order_id").getAsInt()) comment = c.getAsJsonObject();
                }
                if (comment == null || !comment.has("content") || empty(comment.get("content").getAsString())) {
                    throw new ApiException(1, "请评价每件商品");
                }
                JsonObject row = new JsonObject();
                row.add("item_id", bill.get("item_id"));
                row.add("order_id", bill.get("order_id"));
                row.add("uid", m.get("uid"));
                row.add("nickname", m.get("nickname"));
                row.add("head_url", m.get("head_url"));
                row.add("content", comment.get("content"));
                row.add("imgs", comment.has("img_urls") && comment.get("img_urls").isJsonArray() ? comment.get("img_urls") : new JsonArray());
                row.addProperty("create_time", now());
                made.add(row);
            }
            s.state.getAsJsonArray("comments").addAll(made);
            order.addProperty("status", ORDER_COMMENTED);
            for (JsonElement e : order.getAsJsonArray("bill")) e.getAsJsonObject().addProperty("status", ORDER_COMMENTED);
            return JsonNull.INSTANCE;
        });
        // ---- feedback ----
        if (!s.state.has("feedback")) s.state.add("feedback", new JsonArray());
        s.routes.put("member/index/complaint", p -> {
            JsonObject m = s.member(p);
            for (String key : new String[]{"name", "phone", "content"}) {
                if (empty(p.get(key))) throw new ApiException(1, "请填写姓名、电话和内容");
            }
            JsonObject feedback = new JsonObject();
            feedback.addProperty("uid", m.get("uid").getAsInt());
            for (String key : new String[]{"name", "phone", "content"}) feedback.addProperty(key, p.get(key));
            feedback.add("img_urls", list(p.get("img_urls[]")));
            feedback.addProperty("create_time", now());
            s.state.getAsJsonArray("feedback").add(feedback);
            return JsonNull.INSTANCE;
        });
    }

    /** ApplyProcessEntity of the member's latest application of that kind (status 0: none yet). */
    private static JsonObject progress(ApiServer s, Map<String, String> p, String kind) {
        JsonObject latest = latestApplication(s, s.member(p), kind), progress = new JsonObject();
        progress.addProperty("status", latest == null ? APPLY_NONE : latest.get("status").getAsInt());
        progress.addProperty("description", latest == null ? "" : latest.get("description").getAsString());
        progress.addProperty("isOk", latest != null && latest.get("status").getAsInt() == APPLY_PASSED);
        progress.addProperty("qrcode", "");
        return progress;
    }

    static JsonObject latestApplication(ApiServer s, JsonObject m, String kind) {
        JsonObject latest = null;
        for (JsonElement e : s.state.getAsJsonArray("applications")) {
            JsonObject a = e.getAsJsonObject();
            if (a.get("uid").getAsInt() == m.get("uid").getAsInt() && a.get("kind").getAsString().equals(kind)) latest = a;
        }
        return latest;
    }

    /**
     * Records an application of that kind with every field of the request, once the SMS code sent for applications is
     * right; refused while one is under review. Required: the named fields and a region.
     */
    static JsonElement apply(ApiServer s, Map<String, String> p, String kind, String... required) {
        JsonObject m = s.member(p), latest = latestApplication(s, m, kind);
        if (latest != null && latest.get("status").getAsInt() == APPLY_SUBMITTED) throw new ApiException(1, "您的申请正在审核中");
        for (String key : required) {
            if (empty(p.get(key))) throw new ApiException(1, "申请信息不完整");
        }
        for (String key : new String[]{"p_id", "city_id", "d_id"}) {
            if (ApiServer.intParam(p, key) <= 0) throw new ApiException(1, "请选择地区");
        }
        MemberEndpoints.checkCode(s, p, "apply");
        JsonObject application = new JsonObject();
        application.addProperty("uid", m.get("uid").getAsInt());
        application.addProperty("kind", kind);
        for (Map.Entry<String, String> e : p.entrySet()) {
            if (e.getKey().endsWith("[]")) application.add(e.getKey().substring(0, e.getKey().length() - 2), list(e.getValue()));
            else if (!e.getKey().equals("access_token") && !e.getKey().equals("code")) application.addProperty(e.getKey(), e.getValue());
        }
        application.addProperty("status", APPLY_SUBMITTED);
        application.addProperty("description", "申请已提交，请等待审核");
        application.addProperty("create_time", now());
        s.state.getAsJsonArray("applications").add(application);
        return JsonNull.INSTANCE;
    }

    /** The member's own online ("shops" row) or offline ("offline_shops" row) shop, or null. */
    private static JsonObject ownShop(ApiServer s, JsonObject m, boolean online) {
        for (JsonElement e : s.state.getAsJsonArray("shop_owners")) {
            JsonObject owner = e.getAsJsonObject();
            if (owner.get("uid").getAsInt() != m.get("uid").getAsInt() || owner.get("online").getAsBoolean() != online) continue;
            for (JsonElement shop : s.state.getAsJsonArray(online ? "shops" : "offline_shops")) {
                JsonObject row = shop.getAsJsonObject();
                if (row.get(online ? "shop_id" : "id").getAsInt() == owner.get("shop_id").getAsInt()) return row;
            }
        }
        return null;
    }

    /** MyStoreEntity's online/offline part: status 1 with the name and logo when the member has that shop. */
    private static JsonObject shopStatus(JsonObject shop) {
        JsonObject status = new JsonObject();
        status.addProperty("status", shop == null ? 0 : 1);
        status.addProperty("name", shop == null ? "" : shop.get("name").getAsString());
        status.addProperty("show", shop == null ? "" : logo(shop));
        return status;
    }

    private static String logo(JsonObject shop) {
        return shop.has("logo_url") ? shop.get("logo_url").getAsString() : shop.has("img_url") ? shop.get("img_url").getAsString() : "";
    }

    /** The values of an array field ("x[]", joined by commas), as a list. */
    static JsonArray list(String joined) {
        JsonArray list = new JsonArray();
        if (!empty(joined)) {
            for (String value : joined.split(",")) list.add(value);
        }
        return list;
    }

    static String now() {
        return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date());
    }

    /** The server's state (what a test may read). */
    public static JsonObject state(ApiServer s) {
        return s.state;
    }

    /** The member with this phone, as the server holds it (what a test may read), or null. */
    public static JsonObject memberByPhone(ApiServer s, String phone) {
        for (JsonElement e : s.state.getAsJsonArray("members")) {
            if (e.getAsJsonObject().get("phone").getAsString().equals(phone)) return e.getAsJsonObject();
        }
        return null;
    }

    /** The member's pay password as stored (MD5 of the digits), or null when none is set. */
    static String payPassword(JsonObject m) {
        JsonElement pay = m.get("paypass");
        return pay == null || pay.isJsonNull() || pay.getAsString().isEmpty() ? null : pay.getAsString();
    }

    /** Refuses a missing or wrong pay password with errcode 10002, as the pay screens read it. */
    static void checkPayPassword(JsonObject m, String given) {
        if (payPassword(m) == null) throw new ApiException(1, "请先设置交易密码");
        if (!payPassword(m).equals(given)) throw new ApiException(10002, "交易密码错误");
    }

    private static JsonElement setPayPassword(JsonObject m, String md5) {
        if (empty(md5)) throw new ApiException(1, "交易密码不能为空");
        m.addProperty("paypass", md5);
        return JsonNull.INSTANCE;
    }

    /** The member, whose own phone the request's must be (codes for a pay password go to the account's phone only). */
    private static JsonObject ownPhone(ApiServer s, Map<String, String> p) {
        JsonObject m = s.member(p);
        if (!m.get("phone").getAsString().equals(p.get("phone"))) throw new ApiException(1, "手机号与账号不符");
        return m;
    }

    static boolean empty(String value) {
        return value == null || value.trim().isEmpty();
    }
}
