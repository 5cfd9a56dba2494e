// The "mine" area of the replacement server: profile and avatar upload, addresses and regions, real name,
// invitations, collections, coupons and service vouchers, member centre and gifts, sign-in. Each endpoint works on
// the server's in-memory state (seed.json) for the member of the request's access_token.
package apiserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonPrimitive;
import com.sun.net.httpserver.HttpExchange;

import java.io.IOException;
import java.io.OutputStream;
import java.nio.charset.StandardCharsets;
import java.text.SimpleDateFormat;
import java.util.Base64;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Locale;
import java.util.Map;
import java.util.Set;
import java.util.UUID;

final class MineEndpoints {
    private static final String DAY = "yyyy-MM-dd";

    private MineEndpoints() {
    }

    static void register(ApiServer s) {
        // ---- profile ----
        s.routes.put("member/index/change-info", p -> {
            JsonObject m = s.member(p);
            if (p.containsKey("head_url")) m.addProperty("head_url", p.get("head_url"));
            if (p.containsKey("nickname")) {
                if (p.get("nickname").trim().isEmpty()) throw new ApiServer.ApiException(1, "昵称不能为空");
                m.addProperty("nickname", p.get("nickname"));
            }
            return null;
        });
        // multipart: no access_token is sent with it (AccessTokenInterceptor adds none to multipart bodies)
        s.routes.put("material/index/batch-upload", p -> {
            JsonArray uploaded = new JsonArray();
            JsonArray stored = list(s, "uploads");
            for (JsonElement e : new com.google.gson.JsonParser().parse(p.getOrDefault("files[]", "[]")).getAsJsonArray()) {
                JsonObject file = e.getAsJsonObject();
                JsonObject row = new JsonObject();
                row.addProperty("path", "material/" + UUID.randomUUID().toString().replace("-", "") + "/" + file.get("filename").getAsString());
                row.addProperty("url", s.url() + row.get("path").getAsString());
                row.addProperty("size", file.get("size").getAsInt());
                row.add("type", file.get("type"));
                row.add("bytes", file.get("bytes"));   // served back by upload()
                stored.add(row);
                JsonObject url = new JsonObject();
                url.addProperty("url", row.get("url").getAsString());
                uploaded.add(url);
            }
            if (uploaded.size() == 0) throw new ApiServer.ApiException(1, "没有上传文件");
            JsonObject data = new JsonObject();
            data.add("uploaded_files", uploaded);
            return data;
        });

        // ---- addresses ----
        s.routes.put("base/index/region-list", p -> {
            JsonArray children = new JsonArray();
            for (JsonElement e : list(s, "regions")) {
                JsonObject r = e.getAsJsonObject();
                if (r.get("level").getAsString().equals(p.get("type")) && r.get("parent").getAsString().equals(p.get("region_id"))) {
                    JsonObject c = new JsonObject();
                    c.addProperty("id", r.get("id").getAsString());
                    c.addProperty("name", r.get("name").getAsString());
                    children.add(c);
                }
            }
            return children;
        });
        s.routes.put("shop/address-api/index", p -> {
            int uid = uid(s, p);
            JsonArray mine = new JsonArray();
            for (JsonElement e : list(s, "addresses")) {
                if (e.getAsJsonObject().get("uid").getAsInt() == uid) mine.add(e);
            }
            return mine;
        });
        s.routes.put("shop/address-api/add", p -> {
            int uid = uid(s, p);
            JsonObject a = new JsonObject();
            a.addProperty("maid", nextId(list(s, "addresses"), "maid"));
            a.addProperty("uid", uid);
            boolean first = true;
            for (JsonElement e : list(s, "addresses")) {
                if (e.getAsJsonObject().get("uid").getAsInt() == uid) first = false;
            }
            a.addProperty("is_top", first ? 1 : 0);
            fillAddress(s, a, p);
            list(s, "addresses").add(a);
            JsonObject result = new JsonObject();
            result.addProperty("maid", a.get("maid").getAsInt());
            return result;
        });
        s.routes.put("shop/address-api/modify", p -> {
            fillAddress(s, address(s, p), p);
            return null;
        });
        s.routes.put("shop/address-api/delete", p -> {
            JsonObject a = address(s, p);
            list(s, "addresses").remove(a);
            return null;
        });
        s.routes.put("shop/address-api/top", p -> {
            JsonObject top = address(s, p);
            for (JsonElement e : list(s, "addresses")) {
                JsonObject a = e.getAsJsonObject();
                if (a.get("uid").getAsInt() == top.get("uid").getAsInt()) a.addProperty("is_top", a == top ? 1 : 0);
            }
            return null;
        });

        // ---- real name ----
        s.routes.put("member/index/check-idcard", p -> {
            JsonObject m = s.member(p);
            String name = p.getOrDefault("name", "").trim(), card = p.getOrDefault("cardno", "").trim().toUpperCase(Locale.ROOT);
            if (name.isEmpty()) throw new ApiServer.ApiException(1, "真实姓名不能为空");
            if (!validIdCard(card)) throw new ApiServer.ApiException(1, "身份证号码不正确");
            m.addProperty("name", name);
            m.addProperty("id_card", card);
            return null;
        });

        // ---- invitation ----
        s.routes.put("member/index/my-invitationlist", p -> {
            JsonObject m = s.member(p);
            JsonArray invited = new JsonArray();
            for (JsonElement e : list(s, "members")) {
                JsonObject other = e.getAsJsonObject();
                if (other.has("inviter_uid") && other.get("inviter_uid").getAsInt() == m.get("uid").getAsInt()) {
                    JsonObject head = new JsonObject();
                    head.addProperty("nickname", other.get("nickname").getAsString());
                    JsonObject row = new JsonObject();
                    row.add("head", head);
                    row.addProperty("type", 1);
                    row.addProperty("create_time", other.get("create_time").getAsString());
                    invited.add(row);
                }
            }
            JsonObject data = new JsonObject();
            data.addProperty("me_invitation_code", m.has("invitation_code") ? m.get("invitation_code").getAsString() : "");
            data.addProperty("img", m.has("invitation_img") ? m.get("invitation_img").getAsString() : "");
            data.addProperty("money", String.format(Locale.ROOT, "%.2f", invited.size() * s.state.get("invitation_reward").getAsDouble()));
            data.add("info", ApiServer.page(invited, ApiServer.intParam(p, "start_page"), ApiServer.intParam(p, "pages")));
            return data;
        });

        // ---- collections (goods and shops the member collected) ----
        s.routes.put("shop/collection-api/index", p -> {
            int uid = uid(s, p);
            JsonArray goods = new JsonArray();
            for (JsonElement e : list(s, "collections")) {
                JsonObject c = e.getAsJsonObject();
                JsonObject g = find(list(s, "goods"), "item_id", c.get("item_id").getAsInt());
                if (c.get("uid").getAsInt() != uid || g == null) continue;
                JsonObject row = new JsonObject();
                row.addProperty("item_id", g.get("item_id").getAsInt());
                row.addProperty("item_type", c.get("item_type").getAsInt());
                row.addProperty("title", g.get("title").getAsString());
                row.addProperty("img_url", g.get("img_url").getAsString());
                row.addProperty("antbiprice_new", g.get("antbiprice_new").getAsFloat());
                goods.add(row);
            }
            return ApiServer.page(goods, ApiServer.intParam(p, "start_page"), ApiServer.intParam(p, "pages"));
        });
        s.routes.put("shop/collection-api/shop-list", p -> {
            int uid = uid(s, p);
            JsonArray shops = new JsonArray();
            for (JsonElement e : list(s, "shop_collections")) {
                JsonObject c = e.getAsJsonObject();
                JsonObject shop = find(list(s, "shops"), "shop_id", c.get("shop_id").getAsInt());
                if (c.get("uid").getAsInt() != uid || shop == null) continue;
                int count = 0;
                for (JsonElement g : list(s, "goods")) {
                    if (g.getAsJsonObject().get("shop_id").getAsInt() == shop.get("shop_id").getAsInt()) count++;
                }
                JsonObject row = new JsonObject();
                row.addProperty("id", shop.get("shop_id").getAsInt());
                row.addProperty("name", shop.get("name").getAsString());
                row.addProperty("logo_url", shop.get("img_url").getAsString());
                row.addProperty("remark", shop.get("address").getAsString());
                row.addProperty("itemcount", count);
                row.addProperty("collected_flag", 1);
                shops.add(row);
            }
            return ApiServer.page(shops, ApiServer.intParam(p, "start_page"), ApiServer.intParam(p, "pages"));
        });
        s.routes.put("shop/collection-api/delete-item", p -> uncollect(s, p, "collections", "item_id", ids(p, "items[]")));
        s.routes.put("shop/collection-api/cancel", p -> uncollect(s, p, "collections", "item_id", ids(p, "item_id")));
        s.routes.put("shop/collection-api/delete-shop", p -> uncollect(s, p, "shop_collections", "shop_id", ids(p, "shopid[]")));

        // ---- coupons (满抵券) and service vouchers (服务券), by status 0 unused / 1 used / 2 expired ----
        s.routes.put("coupon/coupon-api/index", p -> byStatus(s, p, "coupons", row -> row.getAsJsonObject("info").get("end_time").getAsString()));
        s.routes.put("member/index/my-service", p -> byStatus(s, p, "service_coupons", row -> row.get("end_date").getAsString()));

        // ---- member centre and gifts ----
        s.routes.put("member/user-data-api/index", p -> {
            JsonObject m = s.member(p);
            JsonObject data = new JsonObject();
            data.addProperty("uid", m.get("uid").getAsString());
            data.addProperty("id_card", m.get("id_card").getAsString());
            data.addProperty("level", m.get("level").getAsString());
            data.addProperty("points", m.get("score").getAsString());
            JsonArray gifts = new JsonArray();
            for (JsonElement e : list(s, "gifts")) gifts.add(giftFor(s, m, e.getAsJsonObject()));
            data.add("gift_list", gifts);
            data.add("point_notice", s.state.get("level_rules").deepCopy());
            return data;
        });
        s.routes.put("gift/sign-api/receive-gift", p -> {
            JsonObject m = s.member(p);
            JsonObject gift = find(list(s, "gifts"), "said", ApiServer.intParam(p, "said"));
            if (gift == null) throw new ApiServer.ApiException(1, "礼包不存在");
            int status = giftFor(s, m, gift).get("status").getAsInt();
            if (status == 2) throw new ApiServer.ApiException(1, "礼包已领取");
            if (status == 1) throw new ApiServer.ApiException(1, "未达到领取条件");
            JsonObject receipt = new JsonObject();
            receipt.addProperty("uid", m.get("uid").getAsInt());
            receipt.addProperty("said", gift.get("said").getAsInt());
            list(s, "gift_receipts").add(receipt);
            m.addProperty("score", m.get("score").getAsInt() + gift.get("points").getAsInt());
            return null;
        });

        // ---- sign-in ----
        s.routes.put("info/news-api/sign-detail", p -> {
            JsonObject m = s.member(p);
            Set<String> days = signDays(s, m);
            JsonArray rewards = list(s, "sign_rewards");
            JsonObject data = new JsonObject();
            data.addProperty("total_sign", monthCount(days));
            // is_sign 0 = signed today; count is the streak + 1 (SignInfoEntity.getCount() subtracts one)
            data.addProperty("is_sign", days.contains(day(0)) ? 0 : 1);
            data.addProperty("count", streak(days) + 1);
            JsonArray reward = new JsonArray(), noSign = new JsonArray();
            for (JsonElement e : rewards) {
                JsonObject r = new JsonObject(), n = new JsonObject();
                r.addProperty("img_url", e.getAsJsonObject().get("img_url").getAsString());
                n.addProperty("no_sign_url", e.getAsJsonObject().get("no_sign_url").getAsString());
                reward.add(r);
                noSign.add(n);
            }
            data.add("reward", reward);
            data.add("no_sign", noSign);
            return data;
        });
        s.routes.put("info/news-api/sign", p -> {
            JsonObject m = s.member(p);
            JsonObject r = signToday(s, m);
            JsonObject data = new JsonObject();
            Set<String> days = signDays(s, m);
            data.addProperty("img_url", r.get("img_url").getAsString());
            data.addProperty("type", r.get("type").getAsInt());
            data.addProperty("reward", r.get("reward").getAsString());
            data.addProperty("name", r.get("reward").getAsString());
            data.addProperty("total_sign", String.valueOf(monthCount(days)));
            data.addProperty("count", streak(days));
            return data;
        });
        // the older sign screen (SignActivity): status with the gift list, and signing
        s.routes.put("gift/sign-api/index", p -> {
            JsonObject m = s.member(p);
            Set<String> days = signDays(s, m);
            JsonObject data = new JsonObject();
            data.addProperty("is_sign", days.contains(day(0)) ? 1 : 0);
            data.addProperty("sign", streak(days));
            data.addProperty("points", m.get("score").getAsString());
            data.addProperty("start_time", day(-streak(days) + (days.contains(day(0)) ? 1 : 0)));
            data.addProperty("end_time", day(0));
            data.addProperty("link", "");
            JsonArray gifts = new JsonArray();
            for (JsonElement e : list(s, "gifts")) {
                JsonObject g = giftFor(s, m, e.getAsJsonObject()), row = new JsonObject();
                row.addProperty("said", g.get("said").getAsInt());
                row.addProperty("act_name", g.get("act_name").getAsString());
                row.addProperty("img_url", g.get("img_url").getAsString());
                row.addProperty("start_time", g.get("start_time").getAsString());
                row.addProperty("status", g.get("status").getAsInt());
                gifts.add(row);
            }
            data.add("gift_list", gifts);
            return data;
        });
        s.routes.put("gift/sign-api/sign", p -> {
            signToday(s, s.member(p));
            return null;
        });
    }

    /** A GET of an uploaded file's URL: its bytes and type (404 for any other path). */
    static void upload(ApiServer s, HttpExchange ex) throws IOException {
        String path = ex.getRequestURI().getPath().replaceAll("^/+", "");
        JsonObject found = null;
        synchronized (s) {
            for (JsonElement e : list(s, "uploads")) if (e.getAsJsonObject().get("path").getAsString().equals(path)) found = e.getAsJsonObject();
        }
        if (found == null) {
            ex.sendResponseHeaders(404, -1);
            ex.close();
            return;
        }
        byte[] body = Base64.getDecoder().decode(found.get("bytes").getAsString());
        ex.getResponseHeaders().set("Content-Type", found.get("type").getAsString());
        ex.sendResponseHeaders(200, body.length);
        try (OutputStream out = ex.getResponseBody()) {
            out.write(body);
        }
    }

    /** Multipart form data: text parts as fields, file parts as one JSON array per name ({filename, size, type, bytes in Base64}). */
    static Map<String, String> multipart(String contentType, byte[] body) {
        Map<String, String> p = new HashMap<>();
        String boundary = "--" + contentType.replaceAll(".*boundary=\"?([^\";]+)\"?.*", "$1");
        String text = new String(body, StandardCharsets.ISO_8859_1);
        Map<String, JsonArray> files = new HashMap<>();
        for (String part : text.split(java.util.regex.Pattern.quote(boundary))) {
            int headerEnd = part.indexOf("\r\n\r\n");
            if (headerEnd < 0) continue;
            String headers = part.substring(0, headerEnd);
            String content = part.substring(headerEnd + 4, Math.max(headerEnd + 4, part.length() - 2));
            String name = headers.replaceAll("(?s).*?[; ]name=\"([^\"]*)\".*", "$1");
            if (headers.contains("filename=\"")) {
                JsonObject file = new JsonObject();
                file.addProperty("filename", headers.replaceAll("(?s).*filename=\"([^\"]*)\".*", "$1"));
                file.addProperty("size", content.length());
                file.addProperty("type", headers.matches("(?si).*content-type:.*") ? headers.replaceAll("(?si).*content-type:\\s*([^\r\n;]+).*", "$1").trim() : "application/octet-stream");
                file.addProperty("bytes", Base64.getEncoder().encodeToString(content.getBytes(StandardCharsets.ISO_8859_1)));
                files.computeIfAbsent(name, k -> new JsonArray()).add(file);
            } else {
                p.putIfAbsent(name, new String(content.getBytes(StandardCharsets.ISO_8859_1), StandardCharsets.UTF_8));
            }
        }
        for (Map.Entry<String, JsonArray> e : files.entrySet()) p.put(e.getKey(), e.getValue().toString());
        return p;
    }

    private static JsonArray list(ApiServer s, String key) {
        if (!s.state.has(key)) s.state.add(key, new JsonArray());
        return s.state.getAsJsonArray(key);
    }

    private static int uid(ApiServer s, Map<String, String> p) {
        return s.member(p).get("uid").getAsInt();
    }

    private static JsonObject find(JsonArray rows, String key, int id) {
        for (JsonElement e : rows) {
            if (e.getAsJsonObject().get(key).getAsInt() == id) return e.getAsJsonObject();
        }
        return null;
    }

    private static int nextId(JsonArray rows, String key) {
        int max = 0;
        for (JsonElement e : rows) max = Math.max(max, e.getAsJsonObject().get(key).getAsInt());
        return max + 1;
    }

    /** Ids of a repeated field (joined by commas) or of a single one. */
    private static Set<Integer> ids(Map<String, String> p, String key) {
        Set<Integer> ids = new HashSet<>();
        for (String id : p.getOrDefault(key, "").split(",")) {
            if (!id.trim().isEmpty()) ids.add((int) Float.parseFloat(id.trim()));
        }
        if (ids.isEmpty()) throw new ApiServer.ApiException(1, "请至少选择一个");
        return ids;
    }

    private static JsonElement uncollect(ApiServer s, Map<String, String> p, String list, String key, Set<Integer> ids) {
        int uid = uid(s, p);
        JsonArray rows = list(s, list), kept = new JsonArray();
        for (JsonElement e : rows) {
            JsonObject c = e.getAsJsonObject();
            if (c.get("uid").getAsInt() != uid || !ids.contains(c.get(key).getAsInt())) kept.add(c);
        }
        s.state.add(list, kept);
        return null;
    }

    /** The member's address of the request's maid. */
    private static JsonObject address(ApiServer s, Map<String, String> p) {
        JsonObject a = find(list(s, "addresses"), "maid", ApiServer.intParam(p, "maid"));
        if (a == null || a.get("uid").getAsInt() != uid(s, p)) throw new ApiServer.ApiException(1, "地址不存在");
        return a;
    }

    /** Copies the sent fields onto the address; absent region ids leave the region as it was. */
    private static void fillAddress(ApiServer s, JsonObject a, Map<String, String> p) {
        for (String key : new String[]{"name", "tel", "address", "post_code"}) {
            if (p.containsKey(key)) a.addProperty(key, p.get(key));
        }
        String[][] levels = {{"p_id", "pname"}, {"city_id", "cname"}, {"d_id", "dname"}};
        for (String[] level : levels) {
            if (!p.containsKey(level[0])) continue;
            JsonObject region = find(list(s, "regions"), "id", ApiServer.intParam(p, level[0]));
            if (region == null) throw new ApiServer.ApiException(1, "地区不存在");
            a.addProperty(level[0], region.get("id").getAsInt());
            a.addProperty(level[1], region.get("name").getAsString());
        }
        for (String key : new String[]{"name", "tel", "address", "pname"}) {
            if (!a.has(key) || a.get(key).getAsString().trim().isEmpty()) throw new ApiServer.ApiException(1, "地址信息不完整");
        }
        a.addProperty("full_name", a.get("pname").getAsString() + a.get("cname").getAsString() + a.get("dname").getAsString()
                + a.get("address").getAsString());
    }

    /** 18 characters: 17 digits and the ISO 7064 MOD 11-2 check character. */
    static boolean validIdCard(String card) {
        if (!card.matches("\\d{17}[0-9X]")) return false;
        int[] weights = {7, 9, 10, 5, 8, 4, 2, 1, 6, 3, 7, 9, 10, 5, 8, 4, 2};
        int sum = 0;
        for (int i = 0; i < 17; i++) sum += (card.charAt(i) - '0') * weights[i];
        return "10X98765432".charAt(sum % 11) == card.charAt(17);
    }

    private interface EndDate {
        String of(JsonObject row);
    }

    /** The member's rows of a list with the request's status (an unused row past its end date counts as expired), paged. */
    private static JsonElement byStatus(ApiServer s, Map<String, String> p, String list, EndDate end) {
        int uid = uid(s, p), status = ApiServer.intParam(p, "status");
        String today = day(0);
        JsonArray rows = new JsonArray();
        for (JsonElement e : list(s, list)) {
            JsonObject row = e.getAsJsonObject();
            if (row.get("uid").getAsInt() != uid) continue;
            int effective = row.get("status").getAsInt();
            if (effective == 0 && end.of(row).compareTo(today) < 0) effective = 2;
            if (effective != status) continue;
            JsonObject copy = row.deepCopy();
            copy.addProperty("status", effective);
            rows.add(copy);
        }
        // the offset comes as total_page here (MemberApi.getCoupons / getServiceCoupons)
        return ApiServer.page(rows, ApiServer.intParam(p, "total_page"), ApiServer.intParam(p, "pages"));
    }

    /** A gift as the member sees it: status 0 claimable, 1 level not reached, 2 received. */
    private static JsonObject giftFor(ApiServer s, JsonObject m, JsonObject gift) {
        JsonObject g = gift.deepCopy();
        boolean received = false;
        for (JsonElement e : list(s, "gift_receipts")) {
            JsonObject r = e.getAsJsonObject();
            received |= r.get("uid").getAsInt() == m.get("uid").getAsInt() && r.get("said").getAsInt() == gift.get("said").getAsInt();
        }
        int status = received ? 2 : m.get("level").getAsInt() >= gift.get("experience_level").getAsInt() ? 0 : 1;
        g.addProperty("status", status);
        g.addProperty("status_msg", status == 2 ? "已领取" : status == 1 ? "未达成" : "领取");
        return g;
    }

    static String day(int offset) {
        Calendar c = Calendar.getInstance();
        c.add(Calendar.DAY_OF_MONTH, offset);
        return new SimpleDateFormat(DAY, Locale.ROOT).format(c.getTime());
    }

    private static Set<String> signDays(ApiServer s, JsonObject m) {
        Set<String> days = new HashSet<>();
        for (JsonElement e : list(s, "signs")) {
            JsonObject r = e.getAsJsonObject();
            if (r.get("uid").getAsInt() == m.get("uid").getAsInt()) days.add(r.get("day").getAsString());
        }
        return days;
    }

    /** Consecutive signed days ending today, or yesterday when today is not signed yet. */
    private static int streak(Set<String> days) {
        int n = 0;
        for (int back = days.contains(day(0)) ? 0 : -1; days.contains(day(back)); back--) n++;
        return n;
    }

    private static int monthCount(Set<String> days) {
        String month = new SimpleDateFormat("yyyy-MM", Locale.ROOT).format(new Date());
        int n = 0;
        for (String d : days) if (d.startsWith(month)) n++;
        return n;
    }

    /** Records today's sign-in (refused when already signed) and credits the day's reward of the cycle; returns it. */
    private static JsonObject signToday(ApiServer s, JsonObject m) {
        Set<String> days = signDays(s, m);
        if (days.contains(day(0))) throw new ApiServer.ApiException(1, "今天已经签到过了");
        JsonArray rewards = list(s, "sign_rewards");
        JsonObject reward = rewards.get(streak(days) % rewards.size()).getAsJsonObject();
        JsonObject row = new JsonObject();
        row.addProperty("uid", m.get("uid").getAsInt());
        row.addProperty("day", day(0));
        list(s, "signs").add(row);
        m.addProperty("last_sign_day", day(0));
        // type 1: the reward is an amount of 蚁贝 (ant-bei)
        if (reward.get("type").getAsInt() == 1) {
            m.addProperty("antbei_balance", m.get("antbei_balance").getAsDouble() + reward.get("reward").getAsDouble());
        }
        return reward;
    }
}
