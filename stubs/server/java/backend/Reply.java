package backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

/** The envelope the app's models read: rstcode, message, count, data. */
public final class Reply {

    public static final int OK = 200;
    public static final int BAD_PARAM = 400;
    public static final int NOT_FOUND = 404;
    /** Missing, unknown or logged-out access_token: "登录信息已过期". */
    public static final int NOT_LOGGED_IN = 40010;
    /** get_code for a phone with no account; the login screen opens its contact dialog. */
    public static final int NO_ACCOUNT = 1001;
    /** Wrong SMS code or password, or a rule of the submitted values broken. */
    public static final int REFUSED = 1002;

    private Reply() {
    }

    public static JsonObject ok(String message, JsonElement data) {
        JsonObject o = new JsonObject();
        o.addProperty("rstcode", OK);
        o.addProperty("message", message);
        o.addProperty("count", data != null && data.isJsonArray() ? data.getAsJsonArray().size() : data == null ? 0 : 1);
        if (data != null) {
            o.add("data", data);
        }
        return o;
    }

    public static JsonObject list(JsonArray page, int total) {
        JsonObject o = ok("成功", page);
        o.addProperty("count", total);
        return o;
    }

    public static JsonObject error(int code, String message) {
        JsonObject o = new JsonObject();
        o.addProperty("rstcode", code);
        o.addProperty("message", message);
        o.addProperty("count", 0);
        return o;
    }
}
