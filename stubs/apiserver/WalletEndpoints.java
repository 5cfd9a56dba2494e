// Replacement server, wallet area of the mine tab: the member's three balances (wallet "investment_balance", ant
// coins "antbi_balance", ant-bei "antbei_balance"), buying coins with the wallet, selling coins (rate), withdrawals,
// Alipay/WeChat order info for a top-up (kept unpaid in "topups": no payment follows, the served SDKs answer unpaid)
// and the bills of each balance (state "bills", newest first, paged).
package apiserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Map;
import java.util.UUID;
import java.util.function.Predicate;

import apiserver.ApiServer.ApiException;

final class WalletEndpoints {
    /** Bill kinds, as the app's bill_type: ant coins, wallet, ant-bei. */
    static final int COIN = 0, WALLET = 1, BEI = 2;
    private static final String[] BALANCE = {"antbi_balance", "investment_balance", "antbei_balance"};
    /** Fee in percent for selling coins into the wallet. */
    static final float SELL_RATE = 2f;
    /** Smallest withdrawal (amount and fee together). */
    private static final BigDecimal MIN_WITHDRAWAL = new BigDecimal(10);

    private WalletEndpoints() {
    }

    static void register(ApiServer s) {
        for (String key : new String[]{"bills", "topups", "withdrawals"}) {
            if (!s.state.has(key)) s.state.add(key, new JsonArray());
        }
        s.routes.put("pay/pay-antbi-api/percentage", p -> {
            s.member(p);
            JsonObject rate = new JsonObject();
            rate.addProperty("rate", SELL_RATE);
            return rate;
        });
        s.routes.put("pay/pay-antbi-api/buy-antbi", p -> {
            JsonObject m = s.member(p);
            BigDecimal coins = amount(p.get("antbi_price"));
            move(s, m, WALLET, coins.negate(), "购买蚁币", null, null);
            move(s, m, COIN, coins, "钱包购买蚁币", null, null);
            return balances(m);
        });
        s.routes.put("pay/pay-antbi-api/sell-antbi", p -> {
            JsonObject m = s.member(p);
            BigDecimal coins = amount(p.get("antbi_price"));
            BigDecimal net = coins.multiply(BigDecimal.valueOf(100 - SELL_RATE)).divide(new BigDecimal(100), 2, RoundingMode.HALF_UP);
            move(s, m, COIN, coins.negate(), "蚁币转出", null, "手续费" + coins.subtract(net).toPlainString());
            move(s, m, WALLET, net, "蚁币转入", null, null);
            return balances(m);
        });
        s.routes.put("pay/epay/index", p -> {
            JsonObject m = s.member(p);
            for (String key : new String[]{"name", "bank_name", "bank_city", "bank_no", "money", "extra_money"}) {
                if (AccountEndpoints.empty(p.get(key))) throw new ApiException(1, "提现信息不完整");
            }
            BigDecimal money = amount(p.get("money")), total = money.add(money(p.get("extra_money")));
            if (total.compareTo(MIN_WITHDRAWAL) < 0) throw new ApiException(1, "提现金额必须大于10元");
            String orderNo = orderNo("TX");
            move(s, m, WALLET, total.negate(), "提现", orderNo, p.get("bank_name") + " " + p.get("bank_no"));
            JsonObject withdrawal = new JsonObject();
            withdrawal.addProperty("order_no", orderNo);
            withdrawal.addProperty("uid", m.get("uid").getAsInt());
            for (String key : new String[]{"name", "bank_name", "bank_city", "bank_no", "money", "extra_money"}) {
                withdrawal.addProperty(key, p.get(key));
            }
            withdrawal.addProperty("status", 0);   // waiting to be paid out
            s.state.getAsJsonArray("withdrawals").add(withdrawal);
            return null;
        });
        // a top-up (no order, no shop): the other variants of these paths belong to the order and offline-pay areas
        share(s, "pay/pay-api/make", p -> AccountEndpoints.empty(p.get("mpid")) && !p.containsKey("shop_id"), p -> topUp(s, p, "alipay"));
        share(s, "pay/pay/make-pay", p -> AccountEndpoints.empty(p.get("mpid")) && !p.containsKey("shop_id"), p -> topUp(s, p, "wechat"));
        s.routes.put("pay/pay-antbi-api/antbi-detail", p -> bills(s, p, COIN));
        s.routes.put("pay/pay/purse-detail", p -> bills(s, p, WALLET));
        s.routes.put("pay/pay-antbei-api/antbei-detail", p -> bills(s, p, BEI));
    }

    /** Puts the endpoint on the path for the requests it takes; the rest go to what the path had. */
    private static void share(ApiServer s, String path, Predicate<Map<String, String>> mine, ApiServer.Endpoint endpoint) {
        ApiServer.Endpoint other = s.routes.get(path);
        s.routes.put(path, p -> {
            if (mine.test(p)) return endpoint.handle(p);
            if (other == null) throw new ApiException(404, "unknown path " + path);
            return other.handle(p);
        });
    }

    /**
     * Changes one balance of the member by delta (refused below zero) and writes the bill, with every balance after it.
     * Other areas may call it for their payments.
     */
    static void move(ApiServer s, JsonObject m, int kind, BigDecimal delta, String title, String orderNo, String remark) {
        BigDecimal after = money(m.get(BALANCE[kind]).getAsString()).add(delta);
        if (after.signum() < 0) throw new ApiException(1, kind == COIN ? "蚁币余额不足" : kind == WALLET ? "钱包余额不足" : "蚁贝余额不足");
        m.addProperty(BALANCE[kind], after.doubleValue());
        JsonObject bill = new JsonObject();
        bill.addProperty("uid", m.get("uid").getAsInt());
        bill.addProperty("kind", kind);
        bill.addProperty("title", title);
        bill.addProperty("is_add", delta.signum() > 0 ? 1 : 0);
        bill.addProperty("money", delta.abs().setScale(2, RoundingMode.HALF_UP).toPlainString());
        bill.addProperty("order_no", orderNo == null ? "" : orderNo);
        bill.addProperty("remark", remark == null ? "" : remark);
        bill.addProperty("create_time", new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date()));
        bill.addProperty("balance", m.get(BALANCE[WALLET]).getAsDouble());
        bill.addProperty("antbi", money(m.get(BALANCE[COIN]).getAsString()).toPlainString());
        bill.addProperty("antbei", money(m.get(BALANCE[BEI]).getAsString()).toPlainString());
        s.state.getAsJsonArray("bills").add(bill);
    }

    /** AntCoinSellEntity: the coin balance in antbi_price, the wallet in rmb_price. */
    private static JsonObject balances(JsonObject m) {
        JsonObject b = new JsonObject();
        b.addProperty("antbi_price", m.get(BALANCE[COIN]).getAsDouble());
        b.addProperty("rmb_price", m.get(BALANCE[WALLET]).getAsDouble());
        return b;
    }

    private static JsonElement bills(ApiServer s, Map<String, String> p, int kind) {
        int uid = s.member(p).get("uid").getAsInt();
        JsonArray mine = new JsonArray();
        JsonArray all = s.state.getAsJsonArray("bills");
        for (int i = all.size() - 1; i >= 0; i--) {   // newest first
            JsonObject bill = all.get(i).getAsJsonObject();
            if (bill.get("uid").getAsInt() == uid && bill.get("kind").getAsInt() == kind) mine.add(bill);
        }
        return ApiServer.page(mine, ApiServer.intParam(p, "start_page"), ApiServer.intParam(p, "pages"));
    }

    /** Order info for topping up by Alipay or WeChat; the order stays unpaid in "topups". */
    private static JsonObject topUp(ApiServer s, Map<String, String> p, String channel) {
        JsonObject m = s.member(p);
        BigDecimal price = amount(p.get("price"));
        JsonArray topups = s.state.getAsJsonArray("topups");
        String orderNo = orderNo("CZ");
        JsonObject order = new JsonObject();
        order.addProperty("id", topups.size() + 1);
        order.addProperty("order_no", orderNo);
        order.addProperty("uid", m.get("uid").getAsInt());
        order.addProperty("price", price.doubleValue());
        order.addProperty("channel", channel);
        order.addProperty("status", 0);   // unpaid
        topups.add(order);

        JsonObject info = new JsonObject();
        info.addProperty("id", order.get("id").getAsString());
        if (channel.equals("alipay")) {
            info.addProperty("order_string", "method=alipay.trade.app.pay&charset=utf-8&version=1.0&biz_content={\"out_trade_no\":\""
                    + orderNo + "\",\"total_amount\":\"" + price.toPlainString() + "\",\"subject\":\"充值\"}");
            info.addProperty("type", 0);
        } else {
            info.addProperty("appid", "wx0000000000000000");
            info.addProperty("partnerid", "1900000000");
            info.addProperty("prepayid", "wx" + orderNo);
            info.addProperty("noncestr", UUID.randomUUID().toString().replace("-", ""));
            info.addProperty("timestamp", String.valueOf(System.currentTimeMillis() / 1000));
            info.addProperty("sign", UUID.randomUUID().toString().replace("-", "").toUpperCase());
        }
        return info;
    }

    private static String orderNo(String prefix) {
        return prefix + new SimpleDateFormat("yyyyMMddHHmmssSSS").format(new Date());
    }

    /** A positive sum of money from the request. */
    private static BigDecimal amount(String value) {
        BigDecimal amount = money(value);
        if (amount.signum() <= 0) throw new ApiException(1, "金额必须大于0");
        return amount;
    }

    static BigDecimal money(String value) {
        try {
            return new BigDecimal(value.trim()).setScale(2, RoundingMode.HALF_UP);
        } catch (RuntimeException e) {
            throw new ApiException(1, "金额格式不正确");
        }
    }
}
