package backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonPrimitive;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

/**
 * A generic handler over one table, configured per path. A spec "param>field|skip" reads the
 * request param into the record field (field defaults to param); a filter is left out when the
 * param is empty or equals skip.
 */
public class Route implements BackendServer.Handler {

    public enum Kind { LIST, DETAIL, RECORD, ADD, EDIT, DELETE, COUNTS, GROUP }

    private final Store store;
    private final Kind kind;
    private final String table;
    private final List<String> by = new ArrayList<>();
    private final List<String> maps = new ArrayList<>();
    private final List<String[]> lookups = new ArrayList<>();
    private final List<String[]> outs = new ArrayList<>();
    private final JsonObject sets = new JsonObject();
    private String[] need = {};
    private String searchParam;
    private String[] searchFields = {};
    private String key;
    private String joinTable;
    private String joinField;
    private String stamp;
    private String countField = "count";
    private int okCode = Reply.OK;
    private boolean anyCity;

    Route(Store store, Kind kind, String table, String key) {
        this.store = store;
        this.kind = kind;
        this.table = table;
        this.key = key;
    }

    /**
     * Equality filters (LIST, RECORD, COUNTS, GROUP) or extra match conditions (DETAIL, EDIT,
     * DELETE); a spec "field=value" is a fixed condition.
     */
    public Route by(String... specs) {
        for (String s : specs) {
            by.add(s);
        }
        return this;
    }

    /** A text param matched as a substring of any of the fields. */
    public Route search(String param, String... fields) {
        searchParam = param;
        searchFields = fields;
        return this;
    }

    public Route need(String... params) {
        need = params;
        return this;
    }

    /**
     * Renames of params when stored (ADD, EDIT): "param>field", or "param+field" to keep the
     * param's field too. Other params keep their names.
     */
    public Route map(String... specs) {
        for (String s : specs) {
            maps.add(s);
        }
        return this;
    }

    /**
     * On ADD or EDIT, copies fields ("src>dst" or "name") from the record of another table whose
     * id is the stored value of field.
     */
    public Route lookup(String field, String table, String... specs) {
        for (String spec : specs) {
            lookups.add(new String[]{field, table, spec});
        }
        return this;
    }

    /** A fixed value written into the record on ADD or EDIT. */
    public Route set(String field, Object value) {
        sets.add(field, value instanceof Number ? new JsonPrimitive((Number) value) : new JsonPrimitive(String.valueOf(value)));
        return this;
    }

    /** The field that gets the current time on ADD or EDIT. */
    public Route stamp(String field) {
        stamp = field;
        return this;
    }

    /** COUNTS output: name = "count", "count:field=value", "sum:field" or "sum:field:field2=value". */
    public Route out(String name, String expr) {
        outs.add(new String[]{name, expr});
        return this;
    }

    /** GROUP: one row per record of the join table, with "count" of rows whose key field equals its joinField. */
    public Route join(String table, String field) {
        joinTable = table;
        joinField = field;
        return this;
    }

    /** GROUP: the name of the count field (default "count"). */
    public Route as(String field) {
        countField = field;
        return this;
    }

    /** Lists records of every city (the records' city_code is their subject, not their owner). */
    public Route anyCity() {
        anyCity = true;
        return this;
    }

    /** The rstcode of success when the screen checks another one than 200. */
    public Route code(int rstcode) {
        okCode = rstcode;
        return this;
    }

    @Override
    public JsonObject handle(Req r) {
        JsonObject reply = answer(r);
        reply.addProperty("rstcode", okCode);
        return reply;
    }

    private JsonObject answer(Req r) {
        r.need(need);
        switch (kind) {
            case LIST:
                return page(r, filter(r));
            case RECORD: {
                List<JsonObject> rows = filter(r);
                return Reply.ok("成功", rows.isEmpty() ? new JsonObject() : rows.get(0));
            }
            case DETAIL:
                return Reply.ok("成功", one(r).deepCopy());
            case ADD: {
                JsonObject row = values(r);
                synchronized (store) {
                    store.insert(table, row);
                }
                return Reply.ok("提交成功", row.deepCopy());
            }
            case EDIT: {
                synchronized (store) {
                    JsonObject row = one(r);
                    JsonObject v = values(r);
                    v.remove(param(key));
                    for (String f : v.keySet()) {
                        row.add(f, v.get(f));
                    }
                    return Reply.ok("修改成功", row.deepCopy());
                }
            }
            case DELETE:
                synchronized (store) {
                    store.remove(table, one(r));
                }
                return Reply.ok("删除成功", null);
            case COUNTS: {
                List<JsonObject> rows = filter(r);
                JsonObject o = new JsonObject();
                for (String[] out : outs) {
                    o.addProperty(out[0], compute(rows, out[1]));
                }
                return Reply.ok("成功", o);
            }
            default: {
                List<JsonObject> rows = filter(r);
                JsonArray a = new JsonArray();
                for (JsonObject g : store.rows(joinTable)) {
                    int n = 0;
                    for (JsonObject o : rows) {
                        if (Store.str(o, key).equals(Store.str(g, joinField))) {
                            n++;
                        }
                    }
                    g.addProperty(countField, String.valueOf(n));
                    a.add(g);
                }
                return Reply.ok("成功", a);
            }
        }
    }

    /** The page of rows that the request asks for (all when it sends no page), with the total as count. */
    static JsonObject page(Req r, List<JsonObject> rows) {
        int total = rows.size();
        if (!r.get("page").isEmpty()) {
            int page = Math.max(1, r.getInt("page", 1));
            int size = r.getInt("limit", r.getInt("page_size", 10));
            int from = Math.min(total, (page - 1) * size);
            rows = rows.subList(from, Math.min(total, from + size));
        }
        return Reply.list(Store.array(rows), total);
    }

    private List<JsonObject> filter(Req r) {
        List<JsonObject> out = new ArrayList<>();
        String q = searchParam == null ? "" : r.get(searchParam);
        for (JsonObject o : store.rows(table)) {
            if ((anyCity || ownCity(r, o)) && matches(r, o) && (q.isEmpty() || contains(o, q))) {
                out.add(o);
            }
        }
        return out;
    }

    private boolean matches(Req r, JsonObject o) {
        for (String spec : by) {
            if (spec.contains("=")) {
                String[] kv = spec.split("=", 2);
                if (!Store.str(o, kv[0]).equals(kv[1])) {
                    return false;
                }
                continue;
            }
            String[] skip = spec.split("\\|", 2);
            String value = r.get(param(skip[0]));
            if (value.isEmpty() || (skip.length > 1 && skip[1].equals(value))) {
                continue;
            }
            if (!value.equals(Store.str(o, field(skip[0])))) {
                return false;
            }
        }
        return true;
    }

    /** A record with a city_code belongs to that city's database: only its users see it. */
    static boolean ownCity(Req r, JsonObject o) {
        return r.session == null || !o.has("city_code") || Store.str(o, "city_code").equals(r.session.cityCode);
    }

    private boolean contains(JsonObject o, String q) {
        for (String f : searchFields) {
            if (Store.str(o, f).contains(q)) {
                return true;
            }
        }
        return false;
    }

    /** The live record named by the key spec (and the by conditions); 404 when none. */
    private JsonObject one(Req r) {
        r.need(param(key));
        synchronized (store) {
            for (JsonObject o : store.table(table)) {
                if (r.get(param(key)).equals(Store.str(o, field(key))) && ownCity(r, o) && matches(r, o)) {
                    return o;
                }
            }
        }
        throw new Req.Fail(Reply.NOT_FOUND, "记录不存在");
    }

    private JsonObject values(Req r) {
        JsonObject v = r.fields();
        for (String spec : maps) {
            String[] copy = spec.split("\\+", 2);
            JsonElement e = copy.length > 1 ? v.get(copy[0]) : v.remove(param(spec));
            if (e != null) {
                v.add(copy.length > 1 ? copy[1] : field(spec), e);
            }
        }
        for (String[] l : lookups) {
            JsonObject ref = v.has(l[0]) ? store.find(l[1], "id", Store.str(v, l[0])) : null;
            if (ref != null) {
                v.add(field(l[2]), ref.get(param(l[2])));
            }
        }
        if (kind == Kind.ADD && r.session != null) {
            v.addProperty("city_code", r.session.cityCode);
        }
        for (String f : sets.keySet()) {
            v.add(f, sets.get(f));
        }
        for (String f : r.files.keySet()) {
            v.addProperty(f, "/uploads/" + r.files.get(f).replaceAll(":\\d+$", ""));
        }
        if (stamp != null) {
            v.addProperty(stamp, new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date()));
        }
        return v;
    }

    static String compute(List<JsonObject> rows, String expr) {
        String[] p = expr.split(":");
        String cond = p[0].equals("count") ? (p.length > 1 ? p[1] : null) : (p.length > 2 ? p[2] : null);
        double sum = 0;
        int n = 0;
        for (JsonObject o : rows) {
            if (cond != null) {
                String[] kv = cond.split("=", 2);
                if (!Store.str(o, kv[0]).equals(kv[1])) {
                    continue;
                }
            }
            n++;
            if (p[0].equals("sum")) {
                try {
                    sum += Double.parseDouble(Store.str(o, p[1]));
                } catch (NumberFormatException ignored) {
                    // a missing amount adds nothing
                }
            }
        }
        if (p[0].equals("count")) {
            return String.valueOf(n);
        }
        return sum == Math.rint(sum) ? String.valueOf((long) sum) : String.format("%.2f", sum);
    }

    static String param(String spec) {
        String s = spec.split("\\|")[0];
        int gt = s.indexOf('>');
        return gt < 0 ? s : s.substring(0, gt);
    }

    static String field(String spec) {
        String s = spec.split("\\|")[0];
        int gt = s.indexOf('>');
        return gt < 0 ? s : s.substring(gt + 1);
    }
}
