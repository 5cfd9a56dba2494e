// Replacement server, line-up area: the queue that balance payments at offline shops join (state "lineups", rows made
// by OfflineEndpoints), read as the head of the queue, the member's waiting entries and finished ones; cancelling an
// entry, which returns its rebate as ant-bei; and the rebate rankings (ant coins / ant-bei per member over a period).
package apiserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonNull;
import com.google.gson.JsonObject;

import java.math.BigDecimal;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.Date;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.function.Predicate;

import apiserver.ApiServer.ApiException;

final class LineUpEndpoints {
    /** Entry status: rebated (paid out in ant coins); waiting is OfflineEndpoints.LINEUP_WAITING. */
    static final int LINEUP_REBATED = 1;
    /** Entry status: cancelled (its rebate returned as ant-bei). */
    static final int LINEUP_CANCELLED = 2;
    private static final String TIME = "yyyy-MM-dd HH:mm:ss";

    private final ApiServer s;

    private LineUpEndpoints(ApiServer s) {
        this.s = s;
    }

    static void register(ApiServer s) {
        LineUpEndpoints l = new LineUpEndpoints(s);
        s.routes.put("lineup/lineup-api/now-line", l::head);
        s.routes.put("lineup/lineup-api/my-line", p -> l.mine(p, e -> status(e) == OfflineEndpoints.LINEUP_WAITING,
                Comparator.comparingInt(LineUpEndpoints::number)));
        s.routes.put("lineup/lineup-api/history-line", p -> l.mine(p, e -> status(e) != OfflineEndpoints.LINEUP_WAITING,
                Comparator.comparing((JsonObject e) -> e.get("update_time").getAsString()).thenComparingInt(LineUpEndpoints::number).reversed()));
        s.routes.put("lineup/lineup-api/cancel", l::cancel);
        s.routes.put("lineup/lineup-api/rebate", p -> l.ranking(p, "antbi", e -> status(e) == LINEUP_REBATED));
        s.routes.put("lineup/lineup-api/rebate-bei", p -> l.ranking(p, "antbei", e -> status(e) != OfflineEndpoints.LINEUP_WAITING));
    }

    private static int status(JsonObject entry) {
        return entry.get("status").getAsInt();
    }

    private static int number(JsonObject entry) {
        return entry.get("lineup_no").getAsInt();
    }

    private List<JsonObject> entries(Predicate<JsonObject> which) {
        List<JsonObject> found = new ArrayList<>();
        for (JsonElement e : s.state.getAsJsonArray("lineups")) {
            if (which.test(e.getAsJsonObject())) found.add(e.getAsJsonObject());
        }
        return found;
    }

    /** LineUpCurrentEntity: the first waiting entry of the whole queue, whose rebate is paid next; none: no data. */
    private JsonElement head(Map<String, String> p) {
        s.member(p);
        List<JsonObject> waiting = entries(e -> status(e) == OfflineEndpoints.LINEUP_WAITING);
        if (waiting.isEmpty()) return JsonNull.INSTANCE;
        JsonObject first = waiting.stream().min(Comparator.comparingInt(LineUpEndpoints::number)).get(), head = new JsonObject();
        head.addProperty("nickname", first.get("nickname").getAsString());
        head.addProperty("nowdiscount", first.get("antbi").getAsDouble());
        head.addProperty("order_no", first.get("order_no").getAsString());
        return head;
    }

    /** The member's entries of that kind, in that order, paged (LineUpEntity). */
    private JsonObject mine(Map<String, String> p, Predicate<JsonObject> which, Comparator<JsonObject> order) {
        int uid = s.member(p).get("uid").getAsInt();
        List<JsonObject> found = entries(e -> e.get("uid").getAsInt() == uid && which.test(e));
        found.sort(order);
        JsonArray rows = new JsonArray();
        for (JsonObject e : found) rows.add(e);
        return ApiServer.page(rows, ApiServer.intParam(p, "start_page"), ApiServer.intParam(p, "pages"));
    }

    /** Takes the member's waiting entry out of the queue; its rebate comes back as ant-bei (AntBeiEntity). */
    private JsonObject cancel(Map<String, String> p) {
        JsonObject member = s.member(p);
        int uid = member.get("uid").getAsInt(), no = ApiServer.intParam(p, "lineup_no");
        List<JsonObject> found = entries(e -> e.get("uid").getAsInt() == uid && number(e) == no);
        if (found.isEmpty()) throw new ApiException(1, "排队信息不存在");
        JsonObject entry = found.get(0);
        if (status(entry) != OfflineEndpoints.LINEUP_WAITING) throw new ApiException(1, "该排队已结束");
        BigDecimal back = new BigDecimal(entry.get("antbi").getAsString());
        BigDecimal balance = new BigDecimal(member.get("antbei_balance").getAsString()).add(back).setScale(2, BigDecimal.ROUND_HALF_UP);
        member.addProperty("antbei_balance", balance.doubleValue());
        entry.addProperty("antbei", back.doubleValue());
        entry.addProperty("status", LINEUP_CANCELLED);
        entry.addProperty("update_time", new SimpleDateFormat(TIME).format(new Date()));
        JsonObject reply = new JsonObject();
        reply.addProperty("antbei", back.doubleValue());
        reply.addProperty("antbei_balance", balance.doubleValue());
        return reply;
    }

    /**
     * The members ranked by what finished entries brought them (field antbi or antbei) in the last `day` days
     * (-1: ever), most first (AntCoinBackEntity, one per member; update_time: their latest).
     */
    private JsonArray ranking(Map<String, String> p, String field, Predicate<JsonObject> which) {
        s.member(p);
        int day = ApiServer.intParam(p, "day");
        String since = day < 0 ? "" : new SimpleDateFormat(TIME).format(new Date(System.currentTimeMillis() - day * 24L * 3600 * 1000));
        Map<Integer, JsonObject> byMember = new LinkedHashMap<>();
        for (JsonObject e : entries(which)) {
            if (e.get(field).getAsDouble() <= 0 || e.get("update_time").getAsString().compareTo(since) < 0) continue;
            int uid = e.get("uid").getAsInt();
            JsonObject row = byMember.get(uid);
            if (row == null) {
                byMember.put(uid, row = new JsonObject());
                JsonObject member = memberOf(uid);
                row.addProperty("id", uid);
                row.addProperty("uid", uid);
                row.addProperty("nickname", member != null ? member.get("nickname").getAsString() : e.get("nickname").getAsString());
                row.addProperty("head_url", member != null && member.has("head_url") ? member.get("head_url").getAsString() : "");
                row.addProperty("create_time", member != null ? member.get("create_time").getAsString() : "");
                row.addProperty("antbi", 0.0);
                row.addProperty("antbei", 0.0);
                row.addProperty("update_time", "");
            }
            row.addProperty(field, new BigDecimal(row.get(field).getAsString()).add(new BigDecimal(e.get(field).getAsString())).doubleValue());
            if (e.get("update_time").getAsString().compareTo(row.get("update_time").getAsString()) > 0) {
                row.addProperty("update_time", e.get("update_time").getAsString());
            }
        }
        List<JsonObject> ranked = new ArrayList<>(byMember.values());
        ranked.sort(Comparator.comparingDouble((JsonObject r) -> r.get(field).getAsDouble()).reversed());
        JsonArray rows = new JsonArray();
        for (JsonObject r : ranked) rows.add(r);
        return rows;
    }

    private JsonObject memberOf(int uid) {
        for (JsonElement m : s.state.getAsJsonArray("members")) {
            if (m.getAsJsonObject().get("uid").getAsInt() == uid) return m.getAsJsonObject();
        }
        return null;
    }
}
