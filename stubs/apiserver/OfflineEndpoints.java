// Replacement server, offline-shop area: offline categories and cities, nearby offline shops (filter, distance, paging),
// shop detail and pictures, shop coupons, paying a shop from the ant-coin balance (which puts the member in the
// line-up queue, state "lineups"), Alipay/WeChat order info for paying a shop (no payment follows: the served SDKs
// answer unpaid), and the line-up alert shown after a payment.
package apiserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.math.BigDecimal;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;
import java.util.UUID;
import java.util.function.Predicate;

import apiserver.ApiServer.ApiException;

/**
 * Registers handlers in the server's route table that read and change its shared JSON state in
 * place: offline_shops, offline_coupons, lineups and offline_orders. Three paths are wrapped, so a
 * request matching a predicate is answered here and any other goes to the handler registered
 * before. For that reason register must run after those areas, or the others answer 404. Failures
 * come back as ApiException with the app's errcode and message.
 */
final class OfflineEndpoints {
    /** Line-up entry status: waiting in the queue (1 = rebated, 2 = cancelled, set by the line-up area). */
    static final int LINEUP_WAITING = 0;
    /** errcode of a wrong pay password (the app counts these). */
    static final int WRONG_PAY_PASSWORD = 10002;

    private static final String WECHAT_APP_ID = "wx0000000000000000";
    private static final String WECHAT_MCH_ID = "1900000000";
    private static final String WECHAT_KEY = "replacement-server-sign-key";
    private static final String ALIPAY_APP_ID = "2016000000000000";

    private final ApiServer s;

    private OfflineEndpoints(ApiServer s) {
        this.s = s;
    }

    static void register(ApiServer s) {
        OfflineEndpoints o = new OfflineEndpoints(s);
        s.routes.put("shop/index/offline-category", p -> s.state.getAsJsonArray("offline_categories").deepCopy());
        s.routes.put("base/district-api/city-list", p -> o.cities());
        s.routes.put("shop/shop-api/index", o::shops);
        s.routes.put("shop/index/shop-data", o::detail);
        s.routes.put("shop/index/shop-conf", o::pictures);
        s.routes.put("offline/offlinepay-api/getname", o::payee);
        s.routes.put("offline/offlinepay-api/shop-coupon", o::coupons);
        s.routes.put("offline/offlinepay-api/pay", o::payByBalance);
        s.routes.put("lineup/lineup-api/lineup-alert", o::alert);
        // Paths shared with other areas: this area answers the offline-shop variant, the rest goes to what was there.
        o.share("shop/index/all-search", p -> "2".equals(p.get("type")), o::search);
        o.share("pay/pay-api/make", p -> p.containsKey("shop_id"), p -> o.thirdPartyOrder(p, "alipay"));
        o.share("pay/pay/make-pay", p -> p.containsKey("shop_id"), p -> o.thirdPartyOrder(p, "wechat"));
    }

    private void share(String path, Predicate<Map<String, String>> mine, ApiServer.Endpoint endpoint) {
        ApiServer.Endpoint other = s.routes.get(path);
        s.routes.put(path, p -> mine.test(p) ? endpoint.handle(p) : other != null ? other.handle(p) : unknown(path));
    }

    private static JsonElement unknown(String path) {
        throw new ApiException(404, "unknown path " + path);
    }

    /** City names grouped by initial, each group led by its letter (the app shows letters as headers). */
    private JsonArray cities() {
        Map<String, JsonArray> groups = new TreeMap<>();
        for (JsonElement e : s.state.getAsJsonArray("offline_cities")) {
            String initial = e.getAsJsonObject().get("initial").getAsString();
            JsonArray group = groups.get(initial);
            if (group == null) {
                groups.put(initial, group = new JsonArray());
                group.add(initial);
            }
            group.add(e.getAsJsonObject().get("name").getAsString());
        }
        JsonArray all = new JsonArray();
        for (JsonArray group : groups.values()) all.add(group);
        return all;
    }

    private JsonObject shop(Map<String, String> p) {
        String id = String.valueOf(ApiServer.intParam(p, "shop_id"));
        for (JsonElement e : s.state.getAsJsonArray("offline_shops")) {
            if (e.getAsJsonObject().get("id").getAsString().equals(id)) return e.getAsJsonObject();
        }
        throw new ApiException(1, "商家不存在");
    }

    /** A shop as a list row (OfflineStoreEntity), with its distance in metres from the position sent. */
    private static JsonObject row(JsonObject shop, double lng, double lat) {
        JsonObject row = shop.deepCopy();
        row.remove("pictures");
        row.addProperty("distance", lng == 0 && lat == 0 ? 0 : (int) Math.round(metres(lng, lat,
                shop.get("longitude").getAsDouble(), shop.get("latitude").getAsDouble())));
        return row;
    }

    /** Great-circle distance. */
    private static double metres(double lng1, double lat1, double lng2, double lat2) {
        double dLat = Math.toRadians(lat2 - lat1), dLng = Math.toRadians(lng2 - lng1);
        double a = Math.pow(Math.sin(dLat / 2), 2)
                + Math.cos(Math.toRadians(lat1)) * Math.cos(Math.toRadians(lat2)) * Math.pow(Math.sin(dLng / 2), 2);
        return 6371000 * 2 * Math.asin(Math.sqrt(a));
    }

    /** Shops of the city / category / name sent (each only when sent), nearest first; no position: seed order. */
    private JsonObject shops(Map<String, String> p) {
        double lng = parse(p.get("longitude")), lat = parse(p.get("latitude"));
        String city = p.get("city_name"), cid = p.get("cid"), name = p.get("name");
        List<JsonObject> found = new ArrayList<>();
        for (JsonElement e : s.state.getAsJsonArray("offline_shops")) {
            JsonObject shop = e.getAsJsonObject();
            if ((isEmpty(city) || city.equals(shop.get("city").getAsString()))
                    && (cid == null || cid.equals(shop.get("cid").getAsString()))
                    && (isEmpty(name) || contains(shop, name))) {
                found.add(row(shop, lng, lat));
            }
        }
        found.sort((a, b) -> Integer.compare(a.get("distance").getAsInt(), b.get("distance").getAsInt()));
        JsonArray rows = new JsonArray();
        for (JsonObject row : found) rows.add(row);
        return ApiServer.page(rows, ApiServer.intParam(p, "start_page"), ApiServer.intParam(p, "pages"));
    }

    /** all-search type 2: offline shops whose name holds the words sent. */
    private JsonObject search(Map<String, String> p) {
        JsonArray rows = new JsonArray();
        for (JsonElement e : s.state.getAsJsonArray("offline_shops")) {
            if (contains(e.getAsJsonObject(), String.valueOf(p.get("name")))) rows.add(row(e.getAsJsonObject(), 0, 0));
        }
        return ApiServer.page(rows, ApiServer.intParam(p, "start_page"), ApiServer.intParam(p, "pages"));
    }

    private static boolean contains(JsonObject shop, String words) {
        return shop.get("name").getAsString().toLowerCase().contains(words.trim().toLowerCase());
    }

    /** The shop's pictures (StoreImageEntity), paged. */
    private JsonObject pictures(Map<String, String> p) {
        JsonObject shop = shop(p);
        return ApiServer.page(shop.has("pictures") ? shop.getAsJsonArray("pictures") : new JsonArray(),
                ApiServer.intParam(p, "start_page"), ApiServer.intParam(p, "pages"));
    }

    /** OfflineStoreDetailEntity. */
    private JsonObject detail(Map<String, String> p) {
        JsonObject shop = shop(p), d = new JsonObject();
        for (String key : new String[]{"id", "name", "remark", "shop_tel", "opening_hours", "user_proportion", "address"}) {
            if (shop.has(key)) d.addProperty(key, shop.get(key).getAsString());
        }
        d.addProperty("serviceid", shop.get("id").getAsString());
        return d;
    }

    /** OfflinePayStoreEntity: the shop as the pay screen shows it. */
    private JsonObject payee(Map<String, String> p) {
        JsonObject shop = shop(p), payee = new JsonObject(), service = new JsonObject();
        payee.addProperty("id", shop.get("id").getAsString());
        payee.addProperty("name", shop.get("name").getAsString());
        payee.addProperty("logo_url", shop.get("logo_url").getAsString());
        service.addProperty("id", shop.get("id").getAsString());
        service.addProperty("shop_proportion", proportion(shop, "shop_proportion"));
        service.addProperty("user_proportion", proportion(shop, "user_proportion"));
        payee.add("serviceid", service);
        return payee;
    }

    private static String proportion(JsonObject shop, String key) {
        return shop.has(key) ? shop.get(key).getAsString() : "0";
    }

    /** The member's unused coupons for the shop (OfflineCouponEntity). */
    private JsonObject coupons(Map<String, String> p) {
        int uid = s.member(p).get("uid").getAsInt();
        String shopId = shop(p).get("id").getAsString();
        JsonArray rows = new JsonArray();
        for (JsonElement e : s.state.getAsJsonArray("offline_coupons")) {
            JsonObject c = e.getAsJsonObject();
            if (c.get("uid").getAsInt() == uid && c.get("shop_id").getAsString().equals(shopId) && c.get("status").getAsInt() == 0) {
                JsonObject row = c.deepCopy();
                row.remove("shop_id");
                row.remove("status");
                rows.add(row);
            }
        }
        return ApiServer.page(rows, 0, Integer.MAX_VALUE);
    }

    /** The amount to pay the shop: price less the coupon sent (cuid), which must be the member's, unused, met. */
    private BigDecimal amount(Map<String, String> p, JsonObject member, JsonObject shop, JsonObject[] coupon) {
        BigDecimal price = money(p.get("price"));
        if (price.signum() <= 0) throw new ApiException(1, "请输入正确的金额");
        if (isEmpty(p.get("cuid"))) return price;
        for (JsonElement e : s.state.getAsJsonArray("offline_coupons")) {
            JsonObject c = e.getAsJsonObject();
            if (c.get("cuid").getAsString().equals(p.get("cuid")) && c.get("uid").getAsInt() == member.get("uid").getAsInt()
                    && c.get("shop_id").getAsString().equals(shop.get("id").getAsString()) && c.get("status").getAsInt() == 0) {
                if (price.compareTo(money(c.get("m").getAsString())) < 0) throw new ApiException(1, "不满足优惠券使用条件");
                coupon[0] = c;
                return price.subtract(money(c.get("j").getAsString())).max(BigDecimal.ZERO);
            }
        }
        throw new ApiException(1, "优惠券不可用");
    }

    /** Pays the shop from the ant-coin balance after the pay password; the member joins the line-up queue. */
    private JsonObject payByBalance(Map<String, String> p) {
        JsonObject member = s.member(p), shop = shop(p);
        if (!member.has("paypass")) throw new ApiException(1, "请先设置交易密码");
        if (!member.get("paypass").getAsString().equals(p.get("password"))) throw new ApiException(WRONG_PAY_PASSWORD, "交易密码错误");
        JsonObject[] coupon = new JsonObject[1];
        BigDecimal pay = amount(p, member, shop, coupon);
        BigDecimal balance = money(member.get("antbi_balance").getAsString());
        if (balance.compareTo(pay) < 0) throw new ApiException(1, "蚁币余额不足");
        member.addProperty("antbi_balance", balance.subtract(pay).doubleValue());
        if (coupon[0] != null) coupon[0].addProperty("status", 1);

        JsonArray lineups = s.state.getAsJsonArray("lineups");
        int id = 1, no = 1;
        for (JsonElement e : lineups) {
            id = Math.max(id, e.getAsJsonObject().get("lineup_id").getAsInt() + 1);
            no = Math.max(no, e.getAsJsonObject().get("lineup_no").getAsInt() + 1);
        }
        String now = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date());
        JsonObject item = new JsonObject();
        item.addProperty("title", shop.get("name").getAsString());
        item.addProperty("img_url", shop.get("logo_url").getAsString());
        item.addProperty("num", 1);
        JsonObject lineup = new JsonObject();
        lineup.addProperty("lineup_id", id);
        lineup.addProperty("lineup_no", no);
        lineup.addProperty("uid", member.get("uid").getAsInt());
        lineup.addProperty("nickname", member.get("nickname").getAsString());
        lineup.addProperty("order_no", new SimpleDateFormat("yyyyMMddHHmmss").format(new Date()) + String.format("%04d", id));
        lineup.addProperty("shop_id", shop.get("id").getAsInt());
        lineup.addProperty("price", pay.doubleValue());
        lineup.addProperty("antbi", pay.multiply(money(proportion(shop, "user_proportion"))).movePointLeft(2)
                .setScale(2, BigDecimal.ROUND_HALF_UP).doubleValue());
        lineup.addProperty("antbei", 0.0);
        lineup.addProperty("status", LINEUP_WAITING);
        lineup.add("item", item);
        lineup.addProperty("create_time", now);
        lineup.addProperty("update_time", now);
        lineups.add(lineup);

        JsonObject result = new JsonObject();
        result.addProperty("id", String.valueOf(id));
        return result;
    }

    /** Order info for paying the shop by Alipay or WeChat; the unpaid order is kept in "offline_orders". */
    private JsonObject thirdPartyOrder(Map<String, String> p, String channel) {
        JsonObject member = s.member(p), shop = shop(p);
        BigDecimal pay = amount(p, member, shop, new JsonObject[1]);
        JsonArray orders = s.state.getAsJsonArray("offline_orders");
        int id = orders.size() + 1;
        String orderNo = "OP" + new SimpleDateFormat("yyyyMMddHHmmss").format(new Date()) + String.format("%04d", id);
        JsonObject order = new JsonObject();
        order.addProperty("id", id);
        order.addProperty("order_no", orderNo);
        order.addProperty("uid", member.get("uid").getAsInt());
        order.addProperty("shop_id", shop.get("id").getAsInt());
        order.addProperty("cuid", p.get("cuid"));
        order.addProperty("price", pay.doubleValue());
        order.addProperty("channel", channel);
        order.addProperty("status", 0);
        orders.add(order);
        return payInfo(channel, id, orderNo, pay, shop.get("name").getAsString());
    }

    /** What the app hands to the Alipay (order_string) or WeChat (signed prepay fields) SDK for a payment. */
    static JsonObject payInfo(String channel, int id, String orderNo, BigDecimal pay, String subject) {
        JsonObject info = new JsonObject();
        info.addProperty("id", String.valueOf(id));
        if (channel.equals("alipay")) {
            info.addProperty("order_string", "app_id=" + ALIPAY_APP_ID + "&method=alipay.trade.app.pay&charset=utf-8&version=1.0"
                    + "&biz_content={\"out_trade_no\":\"" + orderNo + "\",\"total_amount\":\"" + pay.toPlainString()
                    + "\",\"subject\":\"" + subject + "\"}");
            info.addProperty("type", 4);
            return info;
        }
        Map<String, String> req = new TreeMap<>();
        req.put("appid", WECHAT_APP_ID);
        req.put("partnerid", WECHAT_MCH_ID);
        req.put("prepayid", "wx" + orderNo);
        req.put("noncestr", UUID.randomUUID().toString().replace("-", ""));
        req.put("timestamp", String.valueOf(System.currentTimeMillis() / 1000));
        req.put("package", "Sign=WXPay");
        StringBuilder signed = new StringBuilder();
        for (Map.Entry<String, String> e : req.entrySet()) signed.append(e.getKey()).append('=').append(e.getValue()).append('&');
        req.remove("package");
        for (Map.Entry<String, String> e : req.entrySet()) info.addProperty(e.getKey(), e.getValue());
        info.addProperty("sign", md5(signed.append("key=").append(WECHAT_KEY).toString()).toUpperCase());
        return info;
    }

    /** The member's line-up entry (by id, else by order_no) with, in "data", where it stands in the queue. */
    private JsonObject alert(Map<String, String> p) {
        int uid = s.member(p).get("uid").getAsInt();
        JsonArray lineups = s.state.getAsJsonArray("lineups");
        for (JsonElement e : lineups) {
            JsonObject l = e.getAsJsonObject();
            boolean match = !isEmpty(p.get("id")) ? l.get("lineup_id").getAsString().equals(p.get("id"))
                    : l.get("order_no").getAsString().equals(p.get("order_no"));
            if (match && l.get("uid").getAsInt() == uid) {
                int ahead = 0;
                for (JsonElement o : lineups) {
                    JsonObject other = o.getAsJsonObject();
                    if (other.get("status").getAsInt() == LINEUP_WAITING && other.get("lineup_no").getAsInt() < l.get("lineup_no").getAsInt()) ahead++;
                }
                JsonObject reply = l.deepCopy();
                reply.addProperty("data", "排队成功！您的排队号为" + l.get("lineup_no").getAsInt() + "，前面还有" + ahead + "人，分红可返"
                        + new BigDecimal(l.get("antbi").getAsString()).setScale(2, BigDecimal.ROUND_HALF_UP).toPlainString() + "蚁币");
                return reply;
            }
        }
        throw new ApiException(1, "排队信息不存在");
    }

    private static BigDecimal money(String s) {
        try {
            return new BigDecimal(s.trim()).setScale(2, BigDecimal.ROUND_HALF_UP);
        } catch (RuntimeException e) {
            return BigDecimal.ZERO;
        }
    }

    private static double parse(String s) {
        try {
            return Double.parseDouble(s);
        } catch (RuntimeException e) {
            return 0;
        }
    }

    private static boolean isEmpty(String s) {
        return s == null || s.isEmpty();
    }

    private static String md5(String text) {
        try {
            StringBuilder hex = new StringBuilder();
            for (byte b : MessageDigest.getInstance("MD5").digest(text.getBytes(StandardCharsets.UTF_8))) {
                hex.append(String.format("%02x", b & 0xff));
            }
            return hex.toString();
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
    }
}
