package backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.security.SecureRandom;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

/**
 * Accounts (table "users"), SMS codes and tokens. A user row holds login (the phone), password,
 * the profile fields the app stores, and "cities": [{city_code, groups: [{gid, gname}]}].
 */
public class Auth {

    /** What a token stands for. */
    public static class Session {
        public final JsonObject user;
        public final String cityCode;

        Session(JsonObject user, String cityCode) {
            this.user = user;
            this.cityCode = cityCode;
        }
    }

    private final Store store;
    private final SecureRandom random = new SecureRandom();
    private final Map<String, String> codes = new ConcurrentHashMap<>();
    private final Map<String, Session> tokens = new ConcurrentHashMap<>();

    Auth(Store store) {
        this.store = store;
    }

    String lastCode(String phone) {
        return codes.get(phone);
    }

    Session session(String token) {
        return token == null || token.isEmpty() ? null : tokens.get(token);
    }

    void register(BackendServer s) {
        s.route("/api/get_code", this::sendCode);
        s.route("/api/auth/token", this::token);
        s.route("/api/change/password/sms", this::resetPassword);
        s.route("/api/user/db/list", this::userCities);
    }

    /** Makes a 6-digit code for a registered phone, prints it and keeps it until it is used. */
    private JsonObject sendCode(Req r) {
        r.need("phone");
        String phone = r.get("phone");
        if (user(phone) == null) {
            return Reply.error(Reply.NO_ACCOUNT, "该手机号尚未开通账号，如有疑问请致电0571-88886666");
        }
        String code = String.format("%06d", random.nextInt(1000000));
        codes.put(phone, code);
        System.out.println("[backend] SMS code for " + phone + ": " + code);
        return Reply.ok("验证码已发送", null);
    }

    /** POST logs in (password or sms_code, or toggle_city_code with a valid token); DELETE logs out. */
    private JsonObject token(Req r) {
        if (r.method.equals("DELETE")) {
            if (tokens.remove(r.get("access_token")) == null) {
                return Reply.error(Reply.NOT_LOGGED_IN, "登录信息已过期，请重新登录");
            }
            return Reply.ok("退出成功", null);
        }
        r.need("login");
        JsonObject user = user(r.get("login"));
        String city = r.get("city_code");
        Session current = session(r.get("access_token"));
        boolean toggle = !r.get("toggle_city_code").isEmpty() && current != null && current.user == user;
        if (toggle) {
            city = r.get("toggle_city_code");
        } else if (!r.get("password").isEmpty()) {
            if (user == null || !r.get("password").equals(Store.str(user, "password"))) {
                return Reply.error(Reply.REFUSED, "账号或密码错误");
            }
        } else if (!r.get("sms_code").isEmpty()) {
            if (user == null || !r.get("sms_code").equals(codes.get(r.get("login")))) {
                return Reply.error(Reply.REFUSED, "验证码错误");
            }
            codes.remove(r.get("login"));
        } else {
            return Reply.error(Reply.BAD_PARAM, current == null ? "缺少参数: password" : "缺少参数: toggle_city_code");
        }
        JsonObject place = place(user, city, !toggle);
        if (place == null) {
            return Reply.error(Reply.REFUSED, "该账号在所选城市没有权限");
        }
        String token = new java.math.BigInteger(128, random).toString(16);
        tokens.put(token, new Session(user, Store.str(place, "city_code")));
        JsonObject city0 = store.find("cities", "city_code", Store.str(place, "city_code"));
        JsonObject d = new JsonObject();
        for (String f : new String[]{"uid", "name", "company", "banzu", "image_url"}) {
            d.add(f, user.get(f));
        }
        d.addProperty("access_token", token);
        d.addProperty("session_id", Long.toHexString(random.nextLong()));
        d.addProperty("city_db_name", city0 == null ? "" : Store.str(city0, "db"));
        JsonArray groups = place.getAsJsonArray("groups").deepCopy();
        JsonArray gids = new JsonArray();
        for (JsonElement g : groups) {
            gids.add(g.getAsJsonObject().get("gid"));
        }
        d.add("group_list", groups);
        d.add("gid", gids);
        return Reply.ok("登录成功", d);
    }

    /** Sets a new password after checking the SMS code sent to the phone. */
    private JsonObject resetPassword(Req r) {
        r.need("login", "sms_code", "new_password", "confirm_password");
        String phone = r.get("login");
        JsonObject user = user(phone);
        if (user == null || !r.get("sms_code").equals(codes.get(phone))) {
            return Reply.error(Reply.REFUSED, "验证码错误");
        }
        String pw = r.params.get("new_password");
        if (!pw.equals(r.params.get("confirm_password"))) {
            return Reply.error(Reply.REFUSED, "密码不一致，请重新输入");
        }
        if (pw.length() < 8 || pw.length() > 20) {
            return Reply.error(Reply.REFUSED, "密码必须是8-20位数字、字母、常用字符组合");
        }
        synchronized (store) {
            user.addProperty("password", pw);
        }
        codes.remove(phone);
        return Reply.ok("密码修改成功", null);
    }

    /** The cities an account belongs to, as rows of the "cities" table. */
    private JsonObject userCities(Req r) {
        r.need("login");
        JsonObject user = user(r.get("login"));
        if (user == null) {
            return Reply.error(Reply.REFUSED, "账号不存在");
        }
        JsonArray out = new JsonArray();
        for (JsonElement p : user.getAsJsonArray("cities")) {
            JsonObject c = store.find("cities", "city_code", Store.str(p.getAsJsonObject(), "city_code"));
            if (c != null) {
                out.add(c.deepCopy());
            }
        }
        return Reply.list(out, out.size());
    }

    private JsonObject user(String login) {
        return store.find("users", "login", login);
    }

    /** The user's entry for a city; else, with orFirst, the user's first city. */
    private static JsonObject place(JsonObject user, String city, boolean orFirst) {
        if (user == null) {
            return null;
        }
        JsonArray cities = user.getAsJsonArray("cities");
        for (JsonElement p : cities) {
            if (Store.str(p.getAsJsonObject(), "city_code").equals(city)) {
                return p.getAsJsonObject();
            }
        }
        return orFirst && cities.size() > 0 ? cities.get(0).getAsJsonObject() : null;
    }
}
