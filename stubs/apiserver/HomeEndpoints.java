// The home area of the replacement server: the global search (online shops and goods by name) and the group buys
// (open groups by type, one group, the member's group orders: join by ordering, pay, cancel, delete). Seed keys:
// groupons, groupon_orders (and shops, goods, comments, members, addresses of the others).
package apiserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;
import java.util.Map;

final class HomeEndpoints {
    /** Group order status as the app reads it: 1 grouping, 2 cancelled, 3 failed, 4 succeeded. */
    static final int GROUPING = 1, CANCELLED = 2;
    static final int FIRST_MPID = 5001;

    private HomeEndpoints() {
    }

    static void register(ApiServer s) {
        // ---- global search by name: type 1 online shops, 3 goods (type 2, offline shops, is the offline area's) ----
        ApiServer.Endpoint offlineShops = s.routes.get("shop/index/all-search");
        s.routes.put("shop/index/all-search", p -> {
            String name = p.getOrDefault("name", "").trim().toLowerCase(Locale.ROOT);
            JsonArray found = new JsonArray();
            switch (ApiServer.intParam(p, "type")) {
                case 1:
                    for (JsonElement e : s.state.getAsJsonArray("shops")) {
                        JsonObject shop = e.getAsJsonObject();
                        if (!contains(shop, "name", name)) continue;
                        JsonObject row = new JsonObject();
                        row.add("id", shop.get("shop_id"));
                        row.add("name", shop.get("name"));
                        row.add("remark", shop.get("address"));
                        row.add("logo_url", shop.get("img_url"));
                        row.addProperty("item_count", onSale(s, shop.get("shop_id").getAsInt()).size());
                        found.add(row);
                    }
                    break;
                case 2:
                    if (offlineShops != null) return offlineShops.handle(p);
                    throw new ApiServer.ApiException(1, "搜索类型错误");
                case 3:
                    for (JsonElement e : onSale(s, 0)) {
                        if (contains(e.getAsJsonObject(), "title", name)) found.add(e);
                    }
                    break;
                default:
                    throw new ApiServer.ApiException(1, "搜索类型错误");
            }
            return ApiServer.page(found, ApiServer.intParam(p, "start_page"), ApiServer.intParam(p, "pages"));
        });

        // ---- group buys ----
        s.routes.put("groupon/groupon-api/list", p -> {
            JsonObject m = optionalMember(s, p);
            JsonArray rows = new JsonArray();
            for (JsonElement e : s.state.getAsJsonArray("groupons")) {
                JsonObject g = e.getAsJsonObject();
                if (g.get("groupon_type").getAsInt() == ApiServer.intParam(p, "groupon_type")) rows.add(forMember(s, g, m));
            }
            return ApiServer.page(rows, ApiServer.intParam(p, "start_page"), ApiServer.intParam(p, "pages"));
        });
        s.routes.put("groupon/groupon-api/detail", p ->
                forMember(s, find(s, "groupons", "id", ApiServer.intParam(p, "groupon_id"), "拼团活动不存在"), optionalMember(s, p)));
        s.routes.put("groupon/groupon-api/my-groupon", p -> {
            int uid = s.member(p).get("uid").getAsInt();
            JsonArray rows = new JsonArray();
            for (JsonElement e : s.state.getAsJsonArray("groupon_orders")) {
                JsonObject o = e.getAsJsonObject();
                if (o.get("uid").getAsInt() != uid || !o.get("paid").getAsBoolean()) continue;   // listed once paid
                JsonObject g = find(s, "groupons", "id", o.get("groupon_id").getAsInt(), "拼团活动不存在");
                JsonObject row = o.deepCopy();
                for (String key : new String[]{"groupon_type", "title", "img_url"}) row.add(key, g.get(key));
                rows.add(row);
            }
            return ApiServer.page(rows, ApiServer.intParam(p, "start_page"), ApiServer.intParam(p, "pages"));
        });
        s.routes.put("groupon/groupon-api/cancel", p -> {
            JsonObject order = ownOrder(s, p);
            if (order.get("status").getAsInt() != GROUPING) throw new ApiServer.ApiException(1, "该订单不在拼团中");
            order.addProperty("status", CANCELLED);
            JsonObject g = find(s, "groupons", "id", order.get("groupon_id").getAsInt(), "拼团活动不存在");
            if (order.get("paid").getAsBoolean()) {   // leave the group; refund what was paid, in the group's currency
                g.addProperty("now_num", g.get("now_num").getAsInt() - 1);
                JsonObject m = s.member(p);
                String balance = g.get("groupon_type").getAsInt() == 1 ? "antbei_balance" : "antbi_balance";
                m.addProperty(balance, m.get(balance).getAsDouble() + order.get("price_total").getAsDouble());
            }
            return null;
        });
        s.routes.put("groupon/groupon-api/delete", p -> {
            JsonObject order = ownOrder(s, p);
            if (order.get("status").getAsInt() == GROUPING) throw new ApiServer.ApiException(1, "正在拼团中的订单无法直接删除！");
            s.state.getAsJsonArray("groupon_orders").remove(order);
            return null;
        });
        s.routes.put("groupon/groupon-api/create-order", p -> createOrder(s, p));

        // ---- paying a group order: by balance with the pay password, or the Alipay/WeChat order info (no payment
        // follows: the served SDKs answer unpaid). Other orders on these paths go to the area that serves them. ----
        share(s, "pay/pay/index", p -> payByBalance(s, p));
        share(s, "pay/pay-api/make", p -> thirdPartyOrder(s, p, "alipay"));
        share(s, "pay/pay/make-pay", p -> thirdPartyOrder(s, p, "wechat"));
    }

    /** Puts the endpoint on the path for the member's group orders (by mpid, no shop_id); other requests go to what was there. */
    private static void share(ApiServer s, String path, ApiServer.Endpoint groupOrders) {
        ApiServer.Endpoint other = s.routes.get(path);
        s.routes.put(path, p -> {
            boolean groupOrder = !p.containsKey("shop_id") && p.containsKey("mpid") && orderOrNull(s, ApiServer.intParam(p, "mpid")) != null;
            if (groupOrder || other == null) return groupOrders.handle(p);
            return other.handle(p);
        });
    }

    /** Pays the member's unpaid group order from the balances: type 0 all in ant coins (gold_expense), type 1 ant bei
     * (gold_expense) plus ant coins (union_expense); the pay password (MD5, as sent) must be the member's. */
    private static JsonElement payByBalance(ApiServer s, Map<String, String> p) {
        JsonObject m = s.member(p), order = unpaidOrder(s, p);
        if (!m.has("paypass")) throw new ApiServer.ApiException(1, "请先设置交易密码");
        if (!m.get("paypass").getAsString().equals(p.get("password"))) throw new ApiServer.ApiException(10002, "交易密码错误");
        boolean bei = ApiServer.intParam(p, "type") == 1;
        double gold = Double.parseDouble(p.getOrDefault("gold_expense", "0")), union = Double.parseDouble(p.getOrDefault("union_expense", "0"));
        double coins = bei ? union : gold, shells = bei ? gold : 0;
        if (Math.abs(coins + shells - order.get("price_total").getAsDouble()) > 0.005) throw new ApiServer.ApiException(1, "支付金额与订单金额不符");
        if (coins > m.get("antbi_balance").getAsDouble() + 0.005) throw new ApiServer.ApiException(1, "蚁币余额不足");
        if (shells > m.get("antbei_balance").getAsDouble() + 0.005) throw new ApiServer.ApiException(1, "蚁贝余额不足");
        JsonObject g = find(s, "groupons", "id", order.get("groupon_id").getAsInt(), "拼团活动不存在");
        if (g.get("now_num").getAsInt() >= g.get("limit_num").getAsInt()) throw new ApiServer.ApiException(1, "该拼团人数已满");
        g.addProperty("now_num", g.get("now_num").getAsInt() + 1);   // a paid order counts toward the group
        m.addProperty("antbi_balance", m.get("antbi_balance").getAsDouble() - coins);
        m.addProperty("antbei_balance", m.get("antbei_balance").getAsDouble() - shells);
        order.addProperty("paid", true);
        order.addProperty("order_status", 1);
        return null;
    }

    /** AlipayOrderInfoEntity / WXPayOrderInfoEntity for the member's unpaid group order. */
    private static JsonElement thirdPartyOrder(ApiServer s, Map<String, String> p, String channel) {
        JsonObject order = unpaidOrder(s, p);
        return OfflineEndpoints.payInfo(channel, order.get("mpid").getAsInt(), order.get("order_no").getAsString(),
                BigDecimal.valueOf(order.get("price_total").getAsDouble()).setScale(2, RoundingMode.HALF_UP), "拼团订单");
    }

    private static JsonObject unpaidOrder(ApiServer s, Map<String, String> p) {
        JsonObject order = ownOrder(s, p);
        if (order.get("paid").getAsBoolean()) throw new ApiServer.ApiException(1, "订单已支付");
        if (order.get("status").getAsInt() != GROUPING) throw new ApiServer.ApiException(1, "该订单不在拼团中");
        return order;
    }

    private static JsonObject orderOrNull(ApiServer s, int mpid) {
        for (JsonElement e : s.state.getAsJsonArray("groupon_orders")) {
            if (e.getAsJsonObject().get("mpid").getAsInt() == mpid) return e.getAsJsonObject();
        }
        return null;
    }

    /** Gives the member an unpaid order of the group for num goods in spec mivid, sent to address maid (the member's
     * unpaid order of the group, when there is one, is taken again with these); paying it joins the group. */
    private static JsonElement createOrder(ApiServer s, Map<String, String> p) {
        JsonObject m = s.member(p);
        int uid = m.get("uid").getAsInt();
        JsonObject g = find(s, "groupons", "id", ApiServer.intParam(p, "groupon_id"), "拼团活动不存在");
        JsonObject order = null;
        for (JsonElement e : s.state.getAsJsonArray("groupon_orders")) {
            JsonObject o = e.getAsJsonObject();
            if (o.get("uid").getAsInt() == uid && o.get("groupon_id").getAsInt() == g.get("id").getAsInt() && o.get("status").getAsInt() == GROUPING) {
                if (o.get("paid").getAsBoolean()) throw new ApiServer.ApiException(1, "您已参加该拼团");
                order = o;
            }
        }
        if (order == null && g.get("now_num").getAsInt() >= g.get("limit_num").getAsInt()) throw new ApiServer.ApiException(1, "该拼团人数已满");
        if (g.get("limit_et").getAsString().compareTo(now()) < 0) throw new ApiServer.ApiException(1, "该拼团已结束");
        JsonObject address = null;
        for (JsonElement e : s.state.getAsJsonArray("addresses")) {
            JsonObject a = e.getAsJsonObject();
            if (a.get("maid").getAsInt() == ApiServer.intParam(p, "maid") && a.get("uid").getAsInt() == uid) address = a;
        }
        if (address == null) throw new ApiServer.ApiException(1, "请选择收货地址");
        JsonObject item = find(s, "goods", "item_id", g.get("item_id").getAsInt(), "商品不存在");
        int num = ApiServer.intParam(p, "num"), mivid = ApiServer.intParam(p, "mivid");
        JsonObject sku = item;
        if (item.has("skus")) sku = find(item.getAsJsonArray("skus"), "mivid", mivid, "请选择商品规格");
        if (num < 1) throw new ApiServer.ApiException(1, "请选择商品数量");
        if (num > sku.get("stock").getAsInt()) throw new ApiServer.ApiException(1, "商品库存不足");
        JsonArray orders = s.state.getAsJsonArray("groupon_orders");
        if (order == null) {
            int mpid = FIRST_MPID;   // group orders number apart from the shop's other orders (one mpid space on the pay paths)
            for (JsonElement e : orders) mpid = Math.max(mpid, e.getAsJsonObject().get("mpid").getAsInt() + 1);
            order = new JsonObject();
            order.addProperty("mpid", mpid);
            orders.add(order);
        }
        int mpid = order.get("mpid").getAsInt();
        order.addProperty("uid", uid);
        order.add("groupon_id", g.get("id"));
        order.add("item_id", g.get("item_id"));
        order.addProperty("mivid", mivid);
        order.addProperty("maid", address.get("maid").getAsInt());
        order.addProperty("buy_num", num);
        order.addProperty("status", GROUPING);
        order.addProperty("order_status", 0);
        order.addProperty("paid", false);
        order.addProperty("order_no", String.format(Locale.ROOT, "G%06d", mpid));
        order.addProperty("price_total", g.get("groupon_price_new").getAsDouble() * num
                + Double.parseDouble(p.getOrDefault("postage", "0")));
        order.addProperty("remark", sku.has("value_names") ? sku.get("value_names").getAsString() : "");
        order.addProperty("create_time", now());
        JsonObject result = new JsonObject();
        result.addProperty("mpid", mpid);
        return result;
    }

    /** The group as the member sees it: status 1 while the member is in it (paid), else the member's last order's status (0: never joined). */
    private static JsonObject forMember(ApiServer s, JsonObject g, JsonObject m) {
        int status = 0;
        for (JsonElement e : s.state.getAsJsonArray("groupon_orders")) {
            JsonObject o = e.getAsJsonObject();
            if (m != null && o.get("uid").getAsInt() == m.get("uid").getAsInt() && o.get("groupon_id").getAsInt() == g.get("id").getAsInt()
                    && status != GROUPING && (o.get("paid").getAsBoolean() || o.get("status").getAsInt() != GROUPING)) {
                status = o.get("status").getAsInt();
            }
        }
        JsonObject row = g.deepCopy();
        row.addProperty("status", status);
        return row;
    }

    /** The member's group order mpid. */
    private static JsonObject ownOrder(ApiServer s, Map<String, String> p) {
        JsonObject order = find(s, "groupon_orders", "mpid", ApiServer.intParam(p, "mpid"), "订单不存在");
        if (order.get("uid").getAsInt() != s.member(p).get("uid").getAsInt()) throw new ApiServer.ApiException(1, "订单不存在");
        return order;
    }

    /** The member of the token when one is sent (an invalid one is refused); null for a guest. */
    private static JsonObject optionalMember(ApiServer s, Map<String, String> p) {
        return p.containsKey("access_token") ? s.member(p) : null;
    }

    /** Goods on sale, of one shop (0: of all). */
    private static JsonArray onSale(ApiServer s, int shopId) {
        JsonArray rows = new JsonArray();
        for (JsonElement e : s.state.getAsJsonArray("goods")) {
            JsonObject g = e.getAsJsonObject();
            if (g.get("status").getAsInt() == 1 && (shopId == 0 || g.get("shop_id").getAsInt() == shopId)) rows.add(g);
        }
        return rows;
    }

    private static boolean contains(JsonObject row, String key, String lowerCasePart) {
        return row.get(key).getAsString().toLowerCase(Locale.ROOT).contains(lowerCasePart);
    }

    private static JsonObject find(ApiServer s, String list, String key, int id, String missing) {
        return find(s.state.getAsJsonArray(list), key, id, missing);
    }

    private static JsonObject find(JsonArray rows, String key, int id, String missing) {
        for (JsonElement e : rows) {
            if (e.getAsJsonObject().get(key).getAsInt() == id) return e.getAsJsonObject();
        }
        throw new ApiServer.ApiException(1, missing);
    }

    private static String now() {
        return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.ROOT).format(new Date());
    }
}
