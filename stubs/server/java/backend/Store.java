package backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.io.InputStream;
import java.io.InputStreamReader;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * The records, in memory: tables of JSON objects, loaded at start from the resources
 * /server/AREA.json (each an object of table name to array of records).
 */
public class Store {

    private final Map<String, List<JsonObject>> tables = new LinkedHashMap<>();

    public Store(String... areas) {
        for (String area : areas) {
            String name = "/server/" + area + ".json";
            InputStream in = Store.class.getResourceAsStream(name);
            if (in == null) {
                throw new IllegalStateException("missing data file " + name);
            }
            JsonObject file = JsonParser.parseReader(new InputStreamReader(in, StandardCharsets.UTF_8)).getAsJsonObject();
            for (Map.Entry<String, JsonElement> e : file.entrySet()) {
                List<JsonObject> rows = table(e.getKey());
                for (JsonElement row : e.getValue().getAsJsonArray()) {
                    rows.add(row.getAsJsonObject());
                }
            }
        }
    }

    /** The live list of a table (created empty when unknown); synchronize on the store to change it. */
    public synchronized List<JsonObject> table(String name) {
        return tables.computeIfAbsent(name, k -> new ArrayList<>());
    }

    /** Copies of the rows, safe to read while the server runs. */
    public synchronized List<JsonObject> rows(String table) {
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject o : table(table)) {
            out.add(o.deepCopy());
        }
        return out;
    }

    public synchronized JsonObject find(String table, String field, String value) {
        for (JsonObject o : table(table)) {
            if (value.equals(str(o, field))) {
                return o;
            }
        }
        return null;
    }

    /** Adds at the front (lists show the newest first), with the next free numeric id. */
    public synchronized JsonObject insert(String table, JsonObject row) {
        int max = 0;
        for (JsonObject o : table(table)) {
            try {
                max = Math.max(max, Integer.parseInt(str(o, "id")));
            } catch (NumberFormatException ignored) {
                // ids that are not numbers do not take part
            }
        }
        row.addProperty("id", max + 1);
        table(table).add(0, row);
        return row;
    }

    public synchronized boolean remove(String table, JsonObject row) {
        return table(table).remove(row);
    }

    /** A field as text: "" when absent or null; numbers and booleans as written. */
    public static String str(JsonObject o, String field) {
        JsonElement e = o.get(field);
        if (e == null || e.isJsonNull()) {
            return "";
        }
        return e.isJsonPrimitive() ? e.getAsString() : e.toString();
    }

    static JsonArray array(List<JsonObject> rows) {
        JsonArray a = new JsonArray();
        for (JsonObject o : rows) {
            a.add(o.deepCopy());
        }
        return a;
    }
}
