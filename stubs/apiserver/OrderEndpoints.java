// Orders and their payment, on the replacement server: postage to an address, the cross-border (real-name) check,
// coupons usable for the goods ordered, creating an order from cart lines or a "buy now" line (totals checked against
// the server's prices, stock taken, cart lines and coupon used up), the member's orders (view, list by status,
// cancel an unpaid one, confirm receipt into the line-up queue, hide), tracking, and paying an order from the
// balances with the pay password (MD5, as the app sends it) or by Alipay/WeChat order info (no payment follows:
// the served SDKs answer unpaid). State: "orders" (OrderDetailEntity fields, with bills and address), "order_payments".
// Seed: goods may be "abroad" (cross-border: the member's real name is needed).
package apiserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.math.BigDecimal;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Date;
import java.util.List;
import java.util.Map;

import apiserver.ApiServer.ApiException;

final class OrderEndpoints {
    /** Order status: cancelled, unpaid, paid (awaiting delivery), shipped, received (awaiting comment). */
    static final int CANCELLED = 0, UNPAID = 1, PAID = 2, SHIPPED = 3, RECEIVED = 4;
    /** errcode of order/postage-api/abroad: the goods need the member's real name, which is missing. */
    static final int NEED_REAL_NAME = 50000;
    /** errcode of order/postage-api/abroad: none of the goods is cross-border. */
    static final int NOT_ABROAD = 200;

    private final ApiServer s;

    private OrderEndpoints(ApiServer s) {
        this.s = s;
    }

    static void register(ApiServer s) {
        OrderEndpoints o = new OrderEndpoints(s);
        s.routes.put("shop/index/check-postage", o::postage);
        s.routes.put("order/postage-api/abroad", o::abroad);
        s.routes.put("coupon/coupon-api/list", p -> {
            JsonObject member = s.member(p);
            JsonArray usable = new JsonArray();
            for (JsonElement e : s.state.getAsJsonArray("coupons")) {
                if (o.usable(e.getAsJsonObject(), member, items(s, ids(p.get("item_ids[]"))))) usable.add(e);
            }
            return ApiServer.page(usable, 0, Integer.MAX_VALUE);
        });
        s.routes.put("order/postage-api/create", o::create);
        s.routes.put("order/postage-api/view", p -> o.order(p, "mpid"));
        s.routes.put("order/postage-api/index", p -> {
            int uid = s.member(p).get("uid").getAsInt(), status = ApiServer.intParam(p, "status");
            JsonArray rows = new JsonArray();
            for (JsonElement e : s.state.getAsJsonArray("orders")) {
                JsonObject order = e.getAsJsonObject();
                if (order.get("uid").getAsInt() == uid && order.get("del_flag").getAsInt() == 0
                        && (status <= 0 || order.get("status").getAsInt() == status)
                        && order.get("order_no").getAsString().contains(p.getOrDefault("order_no", ""))) {
                    rows.add(order);
                }
            }
            JsonArray newest = new JsonArray();
            for (int i = rows.size() - 1; i >= 0; i--) newest.add(rows.get(i));
            return ApiServer.page(newest, ApiServer.intParam(p, "start_page"), ApiServer.intParam(p, "pages"));
        });
        s.routes.put("order/postage-api/delete", p -> {
            JsonObject order = o.order(p, "mpid");
            o.expect(order, UNPAID, "只能取消未付款的订单");
            for (JsonElement e : order.getAsJsonArray("bill")) {
                JsonObject bill = e.getAsJsonObject(), item = CartEndpoints.item(s, bill.get("item_id").getAsInt());
                JsonObject sku = CartEndpoints.sku(item, bill.get("mivid").getAsInt());
                JsonObject stocked = sku != null ? sku : item;
                stocked.addProperty("stock", stocked.get("stock").getAsInt() + bill.get("num").getAsInt());
            }
            JsonObject coupon = o.coupon(order.has("cuid") ? order.get("cuid").getAsInt() : 0);
            if (coupon != null) coupon.addProperty("status", 0);
            o.setStatus(order, CANCELLED);
            return null;
        });
        s.routes.put("order/postage-api/affirm", p -> {
            JsonObject order = o.order(p, "order_no");
            o.expect(order, SHIPPED, "订单尚未发货");
            o.setStatus(order, RECEIVED);
            o.lineUp(s.member(p), order);
            return null;
        });
        s.routes.put("order/postage-api/del-flag", p -> {
            JsonObject order = o.order(p, "mpid");
            int status = order.get("status").getAsInt();
            if (status == UNPAID || status == PAID || status == SHIPPED) throw new ApiException(1, "进行中的订单不能删除");
            order.addProperty("del_flag", 1);
            return null;
        });
        s.routes.put("order/postage-api/find-mail", p -> {
            int uid = s.member(p).get("uid").getAsInt();
            for (JsonElement e : s.state.getAsJsonArray("orders")) {
                JsonObject order = e.getAsJsonObject();
                if (order.get("uid").getAsInt() == uid && order.get("mail_no").getAsString().equals(p.get("mail_no"))
                        && !order.get("mail_no").getAsString().isEmpty()) {
                    JsonObject track = new JsonObject();
                    track.add("mail_no", order.get("mail_no"));
                    track.add("order_no", order.get("order_no"));
                    track.add("status", order.get("status"));
                    return track;
                }
            }
            throw new ApiException(1, "暂无物流信息");
        });
        s.routes.put("pay/pay/index", o::payByBalance);
        // shared with the offline area (which answers the requests naming a shop): these name an order (mpid)
        for (String path : Arrays.asList("pay/pay-api/make", "pay/pay/make-pay")) {
            ApiServer.Endpoint other = s.routes.get(path);
            String channel = path.equals("pay/pay-api/make") ? "alipay" : "wechat";
            s.routes.put(path, p -> p.containsKey("mpid") || other == null ? o.thirdPartyOrder(p, channel) : other.handle(p));
        }
    }

    // ---- goods, postage, real name, coupons ----

    private static List<Integer> ids(String joined) {
        List<Integer> ids = new ArrayList<>();
        for (String id : (joined == null ? "" : joined).split(",")) {
            if (!id.trim().isEmpty()) ids.add((int) Float.parseFloat(id.trim()));
        }
        return ids;
    }

    private static List<JsonObject> items(ApiServer s, List<Integer> ids) {
        List<JsonObject> items = new ArrayList<>();
        for (int id : ids) items.add(CartEndpoints.item(s, id));
        return items;
    }

    private static double number(JsonObject row, String key) {
        return row != null && row.has(key) ? row.get(key).getAsDouble() : 0;
    }

    /** Postage per unit of the goods in that spec; the address must be the member's. */
    private JsonObject postage(Map<String, String> p) {
        address(s.member(p), ApiServer.intParam(p, "maid"));
        JsonObject item = CartEndpoints.item(s, ApiServer.intParam(p, "item_id"));
        JsonObject sku = CartEndpoints.sku(item, ApiServer.intParam(p, "mivid"));
        JsonObject postage = new JsonObject();
        postage.addProperty("postage", sku != null ? number(sku, "postage") : number(item, "postage"));
        return postage;
    }

    /** Cross-border goods need the member's name and ID number: 50000 when missing, 200 when no goods is cross-border. */
    private JsonObject abroad(Map<String, String> p) {
        JsonObject member = s.member(p);
        boolean abroad = false;
        for (JsonObject item : items(s, ids(p.get("item[]")))) abroad |= item.has("abroad") && item.get("abroad").getAsBoolean();
        if (!abroad) throw new ApiException(NOT_ABROAD, "");
        if (!member.has("id_card") || member.get("id_card").getAsString().isEmpty()) throw new ApiException(NEED_REAL_NAME, "请先实名认证");
        JsonObject info = new JsonObject();
        for (String key : Arrays.asList("uid", "name", "id_card", "phone", "nickname")) info.add(key, member.get(key));
        return info;
    }

    private JsonObject address(JsonObject member, int maid) {
        for (JsonElement e : s.state.getAsJsonArray("addresses")) {
            JsonObject a = e.getAsJsonObject();
            if (a.get("maid").getAsInt() == maid && a.get("uid").getAsInt() == member.get("uid").getAsInt()) return a;
        }
        throw new ApiException(1, "请选择收货地址");
    }

    private JsonObject coupon(int cuid) {
        for (JsonElement e : s.state.getAsJsonArray("coupons")) {
            if (e.getAsJsonObject().get("cuid").getAsInt() == cuid) return e.getAsJsonObject();
        }
        return null;
    }

    /** The member's unused, unexpired online coupon for the whole platform, a shop of the goods or one of the goods. */
    private boolean usable(JsonObject coupon, JsonObject member, List<JsonObject> items) {
        JsonObject info = coupon.getAsJsonObject("info");
        if (coupon.get("uid").getAsInt() != member.get("uid").getAsInt() || coupon.get("status").getAsInt() != 0
                || info.get("is_online").getAsInt() != 0
                || info.get("end_time").getAsString().compareTo(new SimpleDateFormat("yyyy-MM-dd").format(new Date())) < 0) {
            return false;
        }
        String shop = info.get("shop_id").getAsString(), goods = info.get("item_id").getAsString();
        for (JsonObject item : items) {
            if ((shop.isEmpty() || shop.equals(item.get("shop_id").getAsString()))
                    && (goods.isEmpty() || goods.equals(item.get("item_id").getAsString()))) {
                return true;
            }
        }
        return false;
    }

    // ---- orders ----

    private static BigDecimal money(double value) {
        return BigDecimal.valueOf(value).setScale(2, BigDecimal.ROUND_HALF_UP);
    }

    private static String now() {
        return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date());
    }

    private static int nextId(JsonArray rows, String key) {
        int max = 0;
        for (JsonElement e : rows) max = Math.max(max, e.getAsJsonObject().get(key).getAsInt());
        return max + 1;
    }

    /** An unpaid order of the JSON OrderCommand: one bill a goods line, totals as the server's prices make them. */
    private JsonObject create(Map<String, String> p) {
        JsonObject member = s.member(p);
        JsonObject address = address(member, ApiServer.intParam(p, "maid"));
        JsonArray lines = new JsonParser().parse(p.getOrDefault("list", "[]")).getAsJsonArray();
        if (lines.size() == 0) throw new ApiException(1, "请选择商品");
        JsonArray orders = s.state.getAsJsonArray("orders"), bills = new JsonArray();
        int mpid = nextId(orders, "mpid"), orderId = 0, count = 0;
        for (JsonElement e : orders) orderId = Math.max(orderId, nextId(e.getAsJsonObject().getAsJsonArray("bill"), "order_id"));
        BigDecimal coins = BigDecimal.ZERO, beis = BigDecimal.ZERO, postage = BigDecimal.ZERO;
        List<JsonObject> items = new ArrayList<>(), stocked = new ArrayList<>();
        String time = now();
        for (JsonElement e : lines) {
            JsonObject line = e.getAsJsonObject();
            JsonObject item = CartEndpoints.item(s, line.get("item_id").getAsInt());
            JsonObject sku = CartEndpoints.sku(item, line.get("mivid").getAsInt());
            int num = line.get("num").getAsInt(), type = item.has("item_type") ? item.get("item_type").getAsInt() : 0;
            if (item.get("status").getAsInt() != 1) throw new ApiException(1, item.get("title").getAsString() + "已下架");
            if (num < 1 || num > (sku != null ? sku : item).get("stock").getAsInt()) throw new ApiException(1, item.get("title").getAsString() + "库存不足");
            BigDecimal coin = money(type == 1 ? number(sku != null ? sku : item, "antbei_bi_price")
                    : sku != null ? number(sku, "antprice_new") : number(item, "antbiprice_new"));
            BigDecimal bei = type == 1 ? money(sku != null ? number(sku, "antprice_new") : number(item, "antbeiprice_new")) : BigDecimal.ZERO;
            BigDecimal units = BigDecimal.valueOf(num);
            coins = coins.add(coin.multiply(units));
            beis = beis.add(bei.multiply(units));
            postage = postage.add(money(number(sku != null ? sku : item, "postage")).multiply(units));
            count += num;
            items.add(item);
            stocked.add(sku != null ? sku : item);

            JsonObject bill = new JsonObject();
            bill.addProperty("order_id", orderId + bills.size());
            bill.addProperty("mpid", mpid);
            bill.add("uid", member.get("uid"));
            bill.add("item_id", item.get("item_id"));
            bill.addProperty("mivid", sku != null ? sku.get("mivid").getAsInt() : 0);
            bill.addProperty("num", num);
            bill.addProperty("type", type);
            bill.addProperty("status", UNPAID);
            bill.addProperty("price", coin.doubleValue());
            bill.addProperty("antbiprice", coin.doubleValue());
            bill.addProperty("antbeiprice", bei.doubleValue());
            bill.addProperty("antbiprice_total", coin.multiply(units).doubleValue());
            bill.addProperty("antbeiprice_total", bei.multiply(units).doubleValue());
            bill.addProperty("create_time", time);
            bill.addProperty("update_time", time);
            bill.add("shop", StoreEndpoints.store(s, StoreEndpoints.shop(s, item.get("shop_id").getAsInt()), member));
            JsonObject meItem = new JsonObject();
            meItem.add("title", item.get("title"));
            meItem.add("img_url", item.get("img_url"));
            bill.add("meItem", meItem);
            JsonObject value = new JsonObject();
            value.addProperty("item_id", item.get("item_id").getAsString());
            value.addProperty("mivid", String.valueOf(bill.get("mivid").getAsInt()));
            value.addProperty("value_names", sku != null ? sku.get("value_names").getAsString() : "");
            value.addProperty("discount", number(sku != null ? sku : item, "discount"));
            bill.add("meItemValue", value);
            bills.add(bill);
        }
        BigDecimal goods = coins, total = coins.add(postage), discount = BigDecimal.ZERO;
        JsonObject coupon = null;
        if (p.containsKey("cuids")) {
            coupon = coupon(ApiServer.intParam(p, "cuids"));
            if (coupon == null || !usable(coupon, member, items)) throw new ApiException(1, "优惠券不可用");
            if (total.compareTo(new BigDecimal(coupon.getAsJsonObject("info").get("m").getAsString())) < 0) {
                throw new ApiException(1, "不满足优惠券使用条件");
            }
            discount = new BigDecimal(coupon.getAsJsonObject("info").get("j").getAsString());
            total = total.subtract(discount).max(BigDecimal.ZERO);
        }
        if (differs(total, p.get("price_total")) || differs(beis, p.get("price_totalbei")) || differs(postage, p.get("postage"))) {
            throw new ApiException(1, "订单金额有误，请重新下单");
        }

        for (int i = 0; i < stocked.size(); i++) {
            JsonObject row = stocked.get(i);
            row.addProperty("stock", row.get("stock").getAsInt() - bills.get(i).getAsJsonObject().get("num").getAsInt());
        }
        for (JsonElement e : lines) {
            JsonObject line = e.getAsJsonObject();
            if (!line.has("cart_id")) continue;
            JsonArray carts = s.state.getAsJsonArray("carts");
            for (int i = carts.size() - 1; i >= 0; i--) {
                JsonObject cart = carts.get(i).getAsJsonObject();
                if (cart.get("cart_id").getAsInt() == line.get("cart_id").getAsInt() && cart.get("uid").equals(member.get("uid"))) carts.remove(i);
            }
        }
        if (coupon != null) coupon.addProperty("status", 1);

        JsonObject order = new JsonObject();
        order.addProperty("mpid", mpid);
        order.addProperty("order_id", mpid);
        order.add("uid", member.get("uid"));
        order.addProperty("order_no", "P" + new SimpleDateFormat("yyyyMMdd").format(new Date()) + String.format("%04d", mpid));
        order.addProperty("status", UNPAID);
        order.addProperty("type", beis.signum() > 0 ? 1 : 0);
        order.addProperty("num", count);
        order.addProperty("item_price", goods.doubleValue());
        order.addProperty("coupon_price", discount.doubleValue());
        order.addProperty("postage", postage.doubleValue());
        order.addProperty("price_total", total.doubleValue());
        order.addProperty("price_total_antbi", total.doubleValue());
        order.addProperty("price_total_antbei", beis.doubleValue());
        order.addProperty("remark", p.getOrDefault("remark", ""));
        order.add("name", address.get("name"));
        order.add("tel", address.get("tel"));
        order.add("address", address.get("full_name"));
        order.addProperty("mail_no", "");
        order.addProperty("order_code", "");
        order.addProperty("bill_type", "");
        order.addProperty("create_time", time);
        order.addProperty("update_time", time);
        order.addProperty("del_flag", 0);
        if (coupon != null) order.add("cuid", coupon.get("cuid"));
        order.add("bill", bills);
        JsonArray meaddress = new JsonArray();
        meaddress.add(address.deepCopy());
        order.add("meaddress", meaddress);
        orders.add(order);

        JsonObject result = new JsonObject();
        result.addProperty("mpid", mpid);
        return result;
    }

    private static boolean differs(BigDecimal expected, String sent) {
        try {
            return expected.subtract(new BigDecimal(sent.trim())).abs().compareTo(new BigDecimal("0.01")) >= 0;
        } catch (RuntimeException e) {
            return true;
        }
    }

    /** The member's order whose field key (mpid or order_no) is the request's. */
    private JsonObject order(Map<String, String> p, String key) {
        int uid = s.member(p).get("uid").getAsInt();
        for (JsonElement e : s.state.getAsJsonArray("orders")) {
            JsonObject order = e.getAsJsonObject();
            if (order.get("uid").getAsInt() == uid && order.get(key).getAsString().equals(p.get(key))) return order;
        }
        throw new ApiException(1, "订单不存在");
    }

    private void expect(JsonObject order, int status, String otherwise) {
        if (order.get("status").getAsInt() != status) throw new ApiException(1, otherwise);
    }

    private void setStatus(JsonObject order, int status) {
        String time = now();
        order.addProperty("status", status);
        order.addProperty("update_time", time);
        for (JsonElement e : order.getAsJsonArray("bill")) {
            e.getAsJsonObject().addProperty("status", status);
            e.getAsJsonObject().addProperty("update_time", time);
        }
    }

    /** A received order joins the line-up queue with its goods' rebate (discount per unit), as an offline payment does. */
    private void lineUp(JsonObject member, JsonObject order) {
        JsonArray lineups = s.state.getAsJsonArray("lineups");
        BigDecimal rebate = BigDecimal.ZERO;
        for (JsonElement e : order.getAsJsonArray("bill")) {
            JsonObject bill = e.getAsJsonObject();
            rebate = rebate.add(money(number(bill.getAsJsonObject("meItemValue"), "discount")).multiply(BigDecimal.valueOf(bill.get("num").getAsInt())));
        }
        JsonObject first = order.getAsJsonArray("bill").get(0).getAsJsonObject(), item = first.getAsJsonObject("meItem").deepCopy();
        item.add("num", order.get("num"));
        JsonObject lineup = new JsonObject();
        lineup.addProperty("lineup_id", nextId(lineups, "lineup_id"));
        lineup.addProperty("lineup_no", nextId(lineups, "lineup_no"));
        lineup.add("uid", member.get("uid"));
        lineup.add("nickname", member.get("nickname"));
        lineup.add("order_no", order.get("order_no"));
        lineup.add("shop_id", first.getAsJsonObject("shop").get("id"));
        lineup.add("price", order.get("price_total_antbi"));
        lineup.addProperty("antbi", rebate.doubleValue());
        lineup.addProperty("antbei", 0.0);
        lineup.addProperty("status", OfflineEndpoints.LINEUP_WAITING);
        lineup.add("item", item);
        lineup.addProperty("create_time", now());
        lineup.addProperty("update_time", now());
        lineups.add(lineup);
    }

    // ---- payment ----

    /** Pays an unpaid order from the balances: type 0 gold_expense coins; type 1 gold_expense ant-bei and union_expense coins. */
    private JsonObject payByBalance(Map<String, String> p) {
        JsonObject member = s.member(p), order = order(p, "mpid");
        if (!member.has("paypass")) throw new ApiException(1, "请先设置交易密码");
        if (!member.get("paypass").getAsString().equals(p.get("password"))) {
            throw new ApiException(OfflineEndpoints.WRONG_PAY_PASSWORD, "交易密码错误");
        }
        expect(order, UNPAID, "订单已支付或已取消");
        boolean withBei = ApiServer.intParam(p, "type") == 1;
        BigDecimal coins = money(order.get("price_total_antbi").getAsDouble()), beis = money(order.get("price_total_antbei").getAsDouble());
        if (differs(coins, p.get(withBei ? "union_expense" : "gold_expense")) || differs(beis, withBei ? p.get("gold_expense") : "0")) {
            throw new ApiException(1, "支付金额与订单不符");
        }
        BigDecimal coinBalance = money(member.get("antbi_balance").getAsDouble()), beiBalance = money(member.get("antbei_balance").getAsDouble());
        if (coinBalance.compareTo(coins) < 0) throw new ApiException(1, "蚁币余额不足");
        if (beiBalance.compareTo(beis) < 0) throw new ApiException(1, "蚁贝余额不足");
        member.addProperty("antbi_balance", coinBalance.subtract(coins).doubleValue());
        member.addProperty("antbei_balance", beiBalance.subtract(beis).doubleValue());
        order.addProperty("pay_type", "balance");
        setStatus(order, PAID);
        return null;
    }

    /** Alipay / WeChat order info for paying an unpaid order (kept in "order_payments"; nothing is paid here). */
    private JsonObject thirdPartyOrder(Map<String, String> p, String channel) {
        JsonObject order = order(p, "mpid");
        expect(order, UNPAID, "订单已支付或已取消");
        JsonArray payments = s.state.getAsJsonArray("order_payments");
        JsonObject payment = new JsonObject();
        payment.addProperty("id", payments.size() + 1);
        payment.add("mpid", order.get("mpid"));
        payment.add("uid", order.get("uid"));
        payment.addProperty("channel", channel);
        payment.add("price", order.get("price_total_antbi"));
        payment.addProperty("status", 0);
        payments.add(payment);
        return OfflineEndpoints.payInfo(channel, payments.size(), order.get("order_no").getAsString(),
                money(order.get("price_total_antbi").getAsDouble()), order.getAsJsonArray("bill").get(0).getAsJsonObject()
                        .getAsJsonObject("meItem").get("title").getAsString());
    }
}
