// Replacement server, member area: registration, WeChat sign-in by openid, SMS codes, password reset and the
// member's messages. No SMS is sent: the code issued for a phone is kept here and printed on the console.
package apiserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonNull;
import com.google.gson.JsonObject;

import java.security.SecureRandom;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.HashMap;
import java.util.Map;

public class MemberEndpoints {
    /** errcode of member/index/wechat-login for an openid no member is bound to. */
    static final int OPENID_UNBOUND = 1200;

    private static final SecureRandom RANDOM = new SecureRandom();

    static void register(ApiServer s) {
        s.state.add("sms_codes", new JsonObject());
        s.routes.put("sms/index/register", p -> sendCode(s, p, "register"));
        s.routes.put("sms/index/forget", p -> {
            if (byField(s, "phone", p.get("phone")) == null) throw new ApiServer.ApiException(1, "该手机号未注册");
            return sendCode(s, p, "forget");
        });
        s.routes.put("member/index/register", p -> {
            if (byField(s, "phone", p.get("phone")) != null) throw new ApiServer.ApiException(1, "该手机号已注册");
            checkCode(s, p, "register");
            JsonObject m = newMember(s, p);
            return logIn(s, m);
        });
        s.routes.put("member/index/wechat-login", p -> {
            JsonObject m = byField(s, "openid", p.get("openid"));
            if (m == null) throw new ApiServer.ApiException(OPENID_UNBOUND, "该微信尚未绑定手机号");
            return logIn(s, m);
        });
        s.routes.put("member/index/wechat-register", p -> {
            if (empty(p.get("openid"))) throw new ApiServer.ApiException(1, "缺少openid");
            if (byField(s, "openid", p.get("openid")) != null) throw new ApiServer.ApiException(1, "该微信已绑定手机号");
            checkCode(s, p, "register");
            JsonObject m = byField(s, "phone", p.get("phone"));
            if (m == null) m = newMember(s, p);
            else if (m.has("openid")) throw new ApiServer.ApiException(1, "该手机号已绑定其他微信");
            else if (empty(p.get("password"))) throw new ApiServer.ApiException(1, "请输入密码");
            else m.addProperty("password", p.get("password"));   // a phone already registered is linked: the SMS code proves it is theirs
            m.addProperty("openid", p.get("openid"));
            return logIn(s, m);
        });
        s.routes.put("member/index/forget", p -> {
            JsonObject m = byField(s, "phone", p.get("phone"));
            if (m == null) throw new ApiServer.ApiException(1, "该手机号未注册");
            checkCode(s, p, "forget");
            if (empty(p.get("password"))) throw new ApiServer.ApiException(1, "请输入新密码");
            m.addProperty("password", p.get("password"));
            return JsonNull.INSTANCE;
        });
        s.routes.put("push/mail-api/index", p -> {
            int uid = s.member(p).get("uid").getAsInt();
            JsonArray mine = new JsonArray();
            for (JsonElement e : s.state.getAsJsonArray("messages")) {
                if (e.getAsJsonObject().get("uid").getAsInt() == uid) mine.add(e);
            }
            return ApiServer.page(mine, ApiServer.intParam(p, "start_page"), ApiServer.intParam(p, "pages"));
        });
        s.routes.put("push/mail-api/change-status", p -> {
            int uid = s.member(p).get("uid").getAsInt(), id = ApiServer.intParam(p, "mail_id");
            for (JsonElement e : s.state.getAsJsonArray("messages")) {
                JsonObject msg = e.getAsJsonObject();
                if (msg.get("mail_id").getAsInt() == id && msg.get("uid").getAsInt() == uid) {
                    msg.addProperty("status", 1);
                    return JsonNull.INSTANCE;
                }
            }
            throw new ApiServer.ApiException(1, "消息不存在");
        });
    }

    /** The SMS code last issued for the phone (what its owner would read in the SMS), or null. */
    public static String smsCode(ApiServer s, String phone) {
        JsonObject sent = s.state.getAsJsonObject("sms_codes").getAsJsonObject(phone);
        return sent == null ? null : sent.get("code").getAsString();
    }

    static JsonElement sendCode(ApiServer s, Map<String, String> p, String purpose) {
        String phone = p.get("phone");
        if (phone == null || !phone.matches("1\\d{10}")) throw new ApiServer.ApiException(1, "手机号格式不正确");
        JsonObject sent = new JsonObject();
        sent.addProperty("code", String.format("%06d", RANDOM.nextInt(1000000)));
        sent.addProperty("purpose", purpose);
        s.state.getAsJsonObject("sms_codes").add(phone, sent);
        System.out.println("SMS code for " + phone + " (" + purpose + "): " + sent.get("code").getAsString());
        return JsonNull.INSTANCE;
    }

    /** The request's code must be the one issued to its phone for this purpose; it is used up. */
    static void checkCode(ApiServer s, Map<String, String> p, String purpose) {
        JsonObject sent = s.state.getAsJsonObject("sms_codes").getAsJsonObject(String.valueOf(p.get("phone")));
        if (sent == null || !sent.get("purpose").getAsString().equals(purpose)
                || !sent.get("code").getAsString().equals(p.get("code"))) {
            throw new ApiServer.ApiException(1, "验证码错误");
        }
        s.state.getAsJsonObject("sms_codes").remove(p.get("phone"));
    }

    private static JsonObject newMember(ApiServer s, Map<String, String> p) {
        if (empty(p.get("password"))) throw new ApiServer.ApiException(1, "请输入密码");
        JsonArray members = s.state.getAsJsonArray("members");
        int uid = 0;
        for (JsonElement e : members) uid = Math.max(uid, e.getAsJsonObject().get("uid").getAsInt());
        JsonObject m = new JsonObject();
        m.addProperty("uid", uid + 1);
        m.addProperty("phone", p.get("phone"));
        m.addProperty("password", p.get("password"));
        m.addProperty("paypass", p.get("paypass"));
        for (JsonElement e : members) {   // the invitation code names the inviting member
            JsonElement code = e.getAsJsonObject().get("invitation_code");
            if (code != null && code.getAsString().equals(p.get("invitation_code"))) m.add("inviter_uid", e.getAsJsonObject().get("uid"));
        }
        m.addProperty("invitation_code", String.format("ANT%04d", uid + 1));   // the member's own, as the seeded ones
        m.addProperty("nickname", p.get("phone"));
        m.addProperty("head_url", "");
        m.addProperty("level", 1);
        m.addProperty("score", 0);
        m.addProperty("antbi_balance", 0.0);
        m.addProperty("antbei_balance", 0.0);
        m.addProperty("investment_balance", 0.0);
        m.addProperty("name", "");
        m.addProperty("id_card", "");
        m.addProperty("create_time", new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date()));
        members.add(m);
        return m;
    }

    /** A token for the member, issued as member/index/login issues it. */
    private static JsonElement logIn(ApiServer s, JsonObject m) {
        Map<String, String> login = new HashMap<>();
        login.put("login", m.get("phone").getAsString());
        login.put("password", m.get("password").getAsString());
        return s.dispatch("member/index/login", login);
    }

    private static JsonObject byField(ApiServer s, String field, String value) {
        for (JsonElement e : s.state.getAsJsonArray("members")) {
            JsonObject m = e.getAsJsonObject();
            if (m.has(field) && !m.get(field).isJsonNull() && m.get(field).getAsString().equals(value)) return m;
        }
        return null;
    }

    private static boolean empty(String s) {
        return s == null || s.isEmpty();
    }
}
