// Stand-in for the app's backend server: accounts, SMS codes, profile, bindings, settings, messages, static pages, uploads, points and study-currency ledgers.
package stubs.backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.security.SecureRandom;
import java.util.*;

import static stubs.backend.Backend.*;

/**
 * Registers route handlers on a Backend `b` and keeps all state in b's tables and maps. Users,
 * messages, feedback and ledger rows live in tables, codes in `b.sms`, and tokens in `b.sessions`.
 * `sendSmsCode` stores a random six-digit code per phone and prints it to standard output rather
 * than sending a text. Register, login, binding, password reset and phone change all check that
 * code through `checkCode`. Register, login and binding then return a new token that maps to the
 * user's id. Other handlers read that user back through `r.user()` or `r.uid()` and edit the
 * stored JSON objects in place. `book` adds ledger rows and adjusts the user's integer points or
 * their balance rounded to cents. `myIntegral` and `studyCurrency` return those rows newest first,
 * filtered by date strings and paged.
 */
final class Users {
    private static final SecureRandom RANDOM = new SecureRandom();
    private static final Map<String, String> OAUTH = Map.of("OAUTH_QQ", "qqUser", "OAUTH_WEIXIN", "wechatUser", "OAUTH_WEIBO", "weiboUser",
            "QQ", "qqUser", "WEIXIN", "wechatUser", "WECHAT", "wechatUser", "WEIBO", "weiboUser");
    private static final String[] SETTINGS = {"VIDEO_CONTINUE_PLAY", "ALLOW_DOWNLOAD_VIDEO", "ALLOW_WATCH_VIDEO"};

    private Users() {}

    static void register(Backend b) {
        // ---- auth ----
        b.on("POST", "app/api/auth/sendSmsCode", r -> {
            String phone = r.s("phone");
            if (phone == null || !phone.matches("1\\d{10}")) throw fail("请输入正确的手机号");
            String code = String.format("%06d", RANDOM.nextInt(1_000_000));
            b.sms.put(phone, code);
            System.out.println("[backend] SMS code for " + phone + ": " + code);
            return "";
        });
        b.on("POST", "app/api/auth/register", r -> {
            String phone = r.s("phone"), pwd = r.has("password") ? r.s("password") : r.s("pwd");
            checkCode(b, phone, r.s("code"));
            if (b.userByPhone(phone) != null) throw fail("该手机号已注册");
            if (pwd == null || pwd.length() < 6) throw fail("密码至少6位");
            JsonObject u = newUser(b, phone, pwd);
            u.addProperty("registerPoint", r.s("registerPoint"));
            return session(b, u);
        });
        b.on("POST", "app/api/auth/login", r -> {
            String type = String.valueOf(r.s("loginType"));
            JsonObject u;
            if (OAUTH.containsKey(type)) {
                String openid = r.s("openid"), key = OAUTH.get(type);
                u = openid == null ? null : b.find("users", x -> x.has(key) && x.get(key).isJsonObject() && openid.equals(str(x.getAsJsonObject(key), "openid")));
                if (u == null) throw new Fail(4001, "请先绑定手机号");
            } else if (!"CODE".equals(type)) {
                String account = r.s("account");
                u = account == null ? null : b.find("users", x -> account.equals(str(x, "phone")));
                if (u == null || !Objects.equals(str(u, "password"), r.s("pwd"))) throw fail("账号或密码错误");
            } else {
                String phone = r.has("phone") ? r.s("phone") : r.s("account");
                checkCode(b, phone, r.has("code") ? r.s("code") : r.s("pwd"));
                u = b.userByPhone(phone);
                if (u == null) throw fail("该手机号未注册");
            }
            u.addProperty("loginPoint", r.s("loginPoint"));
            return session(b, u);
        });
        b.on("POST", "app/api/auth/binding", r -> {
            String phone = r.s("phone"), key = OAUTH.get(String.valueOf(r.s("loginType"))), openid = r.s("openid");
            checkCode(b, phone, r.s("code"));
            if (key == null || openid == null) throw fail("绑定信息不完整");
            JsonObject owner = b.find("users", x -> x.has(key) && x.get(key).isJsonObject() && openid.equals(str(x.getAsJsonObject(key), "openid")));
            if (owner != null && !phone.equals(str(owner, "phone"))) throw fail("该账号已绑定其他手机号");
            JsonObject u = b.userByPhone(phone);
            if (u == null) u = newUser(b, phone, null);
            JsonObject info = null;
            for (String k : new String[]{"qqInfo", "wechatInfo", "weiboInfo"}) if (r.b.has(k) && r.b.get(k).isJsonObject()) info = r.b.getAsJsonObject(k).deepCopy();
            if (info == null) info = new JsonObject();
            info.addProperty("openid", openid);
            u.add(key, info);
            if (str(u, "nickname") == null && info.has("nickname")) u.addProperty("nickname", str(info, "nickname"));
            return session(b, u);
        });
        b.on("POST", "app/api/auth/modifyPassword", r -> {
            String pwd = r.has("password") ? r.s("password") : r.s("pwd");
            if (pwd == null || pwd.length() < 6) throw fail("密码至少6位");
            JsonObject u;
            if (r.has("oldPassword")) {
                u = r.user();
                if (!Objects.equals(str(u, "password"), r.s("oldPassword"))) throw fail("原密码错误");
            } else {
                checkCode(b, r.s("phone"), r.s("code"));
                u = b.userByPhone(r.s("phone"));
                if (u == null) throw fail("该手机号未注册");
            }
            u.addProperty("password", pwd);
            return null;
        });
        b.on("POST", "app/api/auth/userInfo", r -> {
            try { return view(b, r.user()); } catch (Fail f) { f.data = new JsonObject(); throw f; } // MineViewModel fills in the refusal's user
        });
        b.on("POST", "app/api/auth/destroy", r -> {
            String uid = r.uid();
            b.remove("users", u -> uid.equals(str(u, "id")));
            b.sessions.values().removeIf(uid::equals);
            return null;
        });
        b.on("POST", "app/api/auth/check/{phoneNumber}", r -> b.userByPhone(r.p("phoneNumber")) != null);
        b.on("POST", "app/api/auth/category/all", r -> categoryTree(b));
        b.on("POST", "app/api/auth/bindCategory", r -> {
            JsonObject u = r.user();
            List<String> ids = strs(r.b, "categoryIds");
            if (ids.size() > 6) throw fail("最多选择6个");
            u.add("categoryIds", arr(ids));
            return r.token;
        });

        // ---- profile and bindings ----
        b.on("POST", "app/api/app/my/accountInfo", r -> {
            JsonObject u = r.user();
            for (String k : new String[]{"nickname", "sex", "hospital", "department", "location", "realm", "remark"})
                if (r.b.has(k) && !r.b.get(k).isJsonNull()) u.add(k, r.b.get(k));
            if (r.has("fileImg")) u.addProperty("avatar", r.s("fileImg"));
            if (r.b.has("firstLogin") && !r.b.get("firstLogin").isJsonNull()) u.addProperty("firstLogin", bool(r.b, "firstLogin"));
            return true;
        });
        b.on("POST", "app/api/app/my/avatar/upload", r -> { r.user(); return b.storeFile(r); });
        b.on("POST", "app/api/app/my/unbind", r -> {
            JsonObject u = r.user();
            String key = OAUTH.get(String.valueOf(r.s("unbindType")));
            if (key == null || !u.has(key) || u.get(key).isJsonNull()) throw fail("未绑定该账号");
            u.remove(key);
            return null;
        });
        b.on("POST", "app/api/app/my/changePhone", r -> {
            JsonObject u = r.user();
            String phone = r.s("phone");
            checkCode(b, phone, r.s("code"));
            if (b.userByPhone(phone) != null) throw fail("该手机号已被使用");
            u.addProperty("phone", phone);
            return null;
        });
        b.on("POST", "app/api/app/my/changeQQ", r -> bind(b, r, "qqUser"));
        b.on("POST", "app/api/app/my/changeWechat", r -> bind(b, r, "wechatUser"));
        b.on("POST", "app/api/app/my/changeWeibo", r -> bind(b, r, "weiboUser"));
        b.on("GET", "app/api/app/my/invitationRecord", r -> {
            String uid = r.uid();
            List<JsonObject> out = new ArrayList<>();
            for (JsonObject u : b.where("users", x -> uid.equals(str(x, "invitedBy"))))
                out.add(o("id", str(u, "id"), "nickname", str(u, "nickname"), "avatar", str(u, "avatar"), "phone", mask(str(u, "phone")), "createTime", str(u, "createTime")));
            return out;
        });
        b.on("POST", "app/api/app/my/backgroundImg", r -> { r.user(); return b.t("backgroundImgs"); });
        b.on("POST", "app/api/app/base/dataDict", r -> {
            String name = r.s("name");
            return b.where("dataDicts", d -> name == null || name.equals(str(d, "name")));
        });

        // ---- settings, feedback, static pages ----
        b.on("GET", "app/api/app/my/appSetting", r -> {
            JsonObject u = r.me(), s = u == null ? new JsonObject() : settings(u); // a guest gets the defaults
            List<JsonObject> out = new ArrayList<>();
            for (String k : SETTINGS) {
                boolean v = s.has(k) ? bool(s, k) : "VIDEO_CONTINUE_PLAY".equals(k);
                out.add(o("key", k, "value", v, "isValue", v));
            }
            return out;
        });
        b.on("POST", "app/api/app/my/appSetting", r -> {
            JsonObject u = r.user();
            String k = r.s("appSettingType");
            if (!Arrays.asList(SETTINGS).contains(k)) throw fail("未知设置项");
            settings(u).addProperty(k, bool(r.b, "value"));
            return null;
        });
        b.on("POST", "app/api/app/my/feedBack", r -> {
            String uid = r.uid();
            if (!r.has("content")) throw fail("请填写反馈内容");
            b.add("feedback", o("userId", uid, "problemType", r.s("problemType"), "content", r.s("content"), "fileList", r.b.has("fileList") ? r.b.get("fileList") : new JsonArray()));
            return null;
        });
        b.on("POST", "app/api/app/my/feedback/upload", r -> { r.user(); return b.storeFile(r); });
        for (String[] page : new String[][]{{"about", "aboutUs"}, {"userAgreement", "userAgreement"}, {"secret", "secret"}, {"integralRule", "integralRule"}, {"userPay", "balanceRule"}})
            b.on("GET", "app/api/app/my/" + page[0], r -> b.text(page[1]));
        b.on("GET", "app/api/app/my/problem", r -> b.t("problems"));
        b.on("GET", "app/api/app/base/advertisingPage", r -> b.t("adverts").stream().findFirst().orElse(null));
        b.on("GET", "app/api/app/base/navigationPages", r -> b.t("navigationPages"));
        b.on("POST", "app/api/app/home/version/{point}", r -> b.find("versions", v -> r.p("point").equals(str(v, "point"))));
        b.on("POST", "app/api/app/ksbao/login/guid", r -> "ksbao-" + r.uid());
        b.on("POST", "app/api/app/duiba/autoLoginUrl", r -> {
            JsonObject u = r.user();
            return str(b.conf, "mallUrl") + "?uid=" + str(u, "id") + "&credits=" + num(u, "integral", 0);
        });
        b.on("POST", "app/api/app/hjedu/dataPush", r -> {
            b.add("dataPush", o("userId", r.guestOrUid(), "courseName", r.query.get("courseName")));
            return null;
        });

        // ---- messages ----
        b.on("POST", "app/api/app/my/myMessages", r -> {
            String uid = r.uid();
            List<JsonObject> l = new ArrayList<>();
            for (JsonObject m : newest(b.where("messages", m -> uid.equals(str(m, "userId"))))) l.add(message(m));
            return page(l, r);
        });
        b.on("POST", "app/api/app/my/myMessage/detail/{id}", r -> {
            String uid = r.uid();
            JsonObject m = b.find("messages", x -> r.p("id").equals(str(x, "id")) && uid.equals(str(x, "userId")));
            if (m == null) throw fail("消息不存在");
            m.addProperty("isRead", true);
            return message(m);
        });
        b.on("POST", "app/api/app/my/myMessage/readAll", r -> {
            String uid = r.uid();
            b.where("messages", m -> uid.equals(str(m, "userId"))).forEach(m -> m.addProperty("isRead", true));
            return null;
        });
        b.on("POST", "app/api/app/my/myMessage/delAll", r -> {
            String uid = r.uid();
            b.remove("messages", m -> uid.equals(str(m, "userId")));
            return null;
        });
        b.on("POST", "app/api/app/my/count/myMessages", r -> {
            String uid = r.guestOrUid(); // a guest has no messages
            return b.where("messages", m -> uid.equals(str(m, "userId")) && !bool(m, "isRead")).size();
        });

        // ---- points and study currency ----
        b.on("POST", "app/api/app/pay/user/integral", r -> num(r.user(), "integral", 0));
        b.on("POST", "app/api/app/my/myIntegral", r -> ledger(b, r, "INTEGRAL"));
        b.on("POST", "app/api/app/my/studyCurrency", r -> ledger(b, r, "BALANCE"));
    }

    // ---- shared by other groups ----

    /** Adds a ledger row and changes the user's "integral" (points) or "balance" (study currency). */
    static void book(Backend b, JsonObject u, String kind, double amount, String title) {
        String field = "INTEGRAL".equals(kind) ? "integral" : "balance";
        if ("INTEGRAL".equals(kind)) u.addProperty(field, num(u, field, 0) + (int) amount);
        else u.addProperty(field, Math.round((dbl(u, field) + amount) * 100) / 100.0);
        b.add("ledger", o("userId", str(u, "id"), "kind", kind, "title", title, "remark", title, "integralType", amount < 0 ? "OUT" : "IN",
                "number", (int) Math.abs(amount), "money", amount));
    }

    /** The public face of a user, as shown beside their content. */
    static JsonObject author(Backend b, String userId) {
        JsonObject u = b.byId("users", userId);
        return u == null ? o("userId", userId, "nickname", "已注销用户", "avatar", null)
                : o("userId", userId, "nickname", str(u, "nickname"), "avatar", str(u, "avatar"));
    }

    static String nick(Backend b, String userId) { return str(author(b, userId), "nickname"); }

    static String avatar(Backend b, String userId) { return str(author(b, userId), "avatar"); }

    static void checkCode(Backend b, String phone, String code) {
        if (phone == null || code == null || !code.equals(b.sms.get(phone))) throw fail("验证码错误");
    }

    // ---- private helpers ----

    private static JsonObject newUser(Backend b, String phone, String pwd) {
        return b.add("users", o("phone", phone, "password", pwd, "nickname", "用户" + phone.substring(phone.length() - 4), "avatar", null,
                "sex", null, "hospital", null, "department", null, "location", null, "realm", null, "remark", null, "accountType", "NORMAL",
                "balance", 0.0, "integral", 0, "categoryIds", new JsonArray(), "firstLogin", true));
    }

    private static String session(Backend b, JsonObject u) {
        String token = UUID.randomUUID().toString().replace("-", "");
        b.sessions.put(token, str(u, "id"));
        return token;
    }

    private static JsonObject view(Backend b, JsonObject u) {
        JsonObject v = o("id", str(u, "id"));
        for (String k : new String[]{"nickname", "avatar", "phone", "sex", "hospital", "department", "location", "realm", "remark", "accountType", "firstLogin"})
            v.add(k, u.has(k) ? u.get(k) : null);
        v.addProperty("balance", dbl(u, "balance"));
        v.addProperty("integral", num(u, "integral", 0));
        List<JsonObject> cats = new ArrayList<>();
        for (String id : strs(u, "categoryIds")) {
            JsonObject c = b.byId("categories", id);
            if (c != null) cats.add(o("id", id, "name", str(c, "name"), "parentId", str(c, "parentId"), "parent", o("id", str(c, "parentId"))));
        }
        v.add("categories", arr(cats));
        for (String k : new String[]{"qqUser", "wechatUser", "weiboUser"}) v.add(k, u.has(k) && u.get(k).isJsonObject() ? u.get(k) : null);
        return v;
    }

    static List<JsonObject> categoryTree(Backend b) {
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject top : b.where("categories", c -> str(c, "parentId") == null)) {
            JsonObject t = copy(top);
            List<JsonObject> kids = new ArrayList<>();
            for (JsonObject c : b.where("categories", c -> str(top, "id").equals(str(c, "parentId")))) {
                JsonObject k = copy(c);
                k.add("parent", o("id", str(top, "id"), "name", str(top, "name")));
                k.add("children", new JsonArray());
                kids.add(k);
            }
            t.add("children", arr(kids));
            out.add(t);
        }
        return out;
    }

    private static Object bind(Backend b, Backend.Req r, String key) {
        JsonObject u = r.user();
        JsonObject info = r.b.deepCopy();
        String openid = str(info, "openid");
        if (openid != null && b.find("users", x -> x != u && x.has(key) && x.get(key).isJsonObject() && openid.equals(str(x.getAsJsonObject(key), "openid"))) != null)
            throw fail("该账号已绑定其他用户");
        if (openid == null) info.addProperty("openid", key + "-" + str(u, "id"));
        u.add(key, info);
        return null;
    }

    private static JsonObject settings(JsonObject u) {
        if (!u.has("settings")) u.add("settings", new JsonObject());
        return u.getAsJsonObject("settings");
    }

    private static JsonObject message(JsonObject m) {
        JsonObject v = copy(m);
        boolean read = bool(m, "isRead");
        v.addProperty("myMessageId", str(m, "id"));
        v.addProperty("summary", str(m, "content"));
        v.addProperty("actualPushTime", str(m, "createTime"));
        v.addProperty("readStatus", read);
        v.addProperty("isReadStatus", read);
        return v;
    }

    private static JsonObject ledger(Backend b, Backend.Req r, String kind) {
        String uid = r.uid(), from = r.s("startDate"), to = r.s("endDate");
        List<JsonObject> l = newest(b.where("ledger", x -> uid.equals(str(x, "userId")) && kind.equals(str(x, "kind"))
                && (from == null || from.isEmpty() || str(x, "createTime").compareTo(from) >= 0)
                && (to == null || to.isEmpty() || str(x, "createTime").substring(0, Math.min(to.length(), 19)).compareTo(to) <= 0)));
        return page(l, r);
    }

    private static String mask(String phone) { return phone == null || phone.length() < 11 ? phone : phone.substring(0, 3) + "****" + phone.substring(7); }

    static JsonElement listOr(JsonObject o, String k) { return o.has(k) ? o.get(k) : new JsonArray(); }
}
