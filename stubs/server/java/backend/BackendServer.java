package backend;

import com.google.gson.JsonObject;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.util.Arrays;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;

/**
 * The stand-in for the app's backend: routes by path only (the app's HTTP layer sends every
 * *.example host here), keeps its records in memory and answers in the app's envelope.
 */
public class BackendServer {

    public interface Handler {
        JsonObject handle(Req r);
    }

    /** The data files under /server/ on the class path, one per area. */
    static final String[] AREAS = {"users", "home", "projects", "workers", "attendance", "wages",
            "complaints", "accounts", "misc"};

    /** Paths answered without an access_token. */
    private static final Set<String> PUBLIC = new HashSet<>(Arrays.asList("/api/get_code", "/api/auth/token",
            "/api/change/password/sms", "/api/user/db/list", "/api/city", "/api/v3/city/list", "/sysArea/pcc",
            "/nopwd/pda/codeOrCard", "/middle/auth/login"));

    private final Map<String, Handler> routes = new HashMap<>();
    private final Store store = new Store(AREAS);
    private final Auth auth = new Auth(store);
    private HttpServer server;

    public static BackendServer start() throws IOException {
        return start(0);
    }

    public static BackendServer start(int port) throws IOException {
        BackendServer s = new BackendServer();
        s.auth.register(s);
        Areas.register(s);
        s.server = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
        s.server.createContext("/", s::serve);
        s.server.start();
        return s;
    }

    public int port() {
        return server.getAddress().getPort();
    }

    public String baseUrl() {
        return "http://127.0.0.1:" + port();
    }

    public void stop() {
        server.stop(0);
    }

    /** The last SMS code made for the phone, or null. */
    public String lastCode(String phone) {
        return auth.lastCode(phone);
    }

    /** Copies of a table's current records, for tests to check what was stored. */
    public java.util.List<JsonObject> records(String table) {
        return store.rows(table);
    }

    /** Adds a record with the next free id, as another user's work would reach the backend. */
    public JsonObject insert(String table, JsonObject row) {
        synchronized (store) {
            return store.insert(table, row).deepCopy();
        }
    }

    Store store() {
        return store;
    }

    /** The handler registered for the path, or null. */
    Handler handler(String path) {
        return routes.get(path);
    }

    void route(String path, Handler h) {
        routes.put(path, h);
    }

    Route list(String path, String table) {
        return add(path, new Route(store, Route.Kind.LIST, table, null));
    }

    Route detail(String path, String table, String key) {
        return add(path, new Route(store, Route.Kind.DETAIL, table, key));
    }

    Route record(String path, String table) {
        return add(path, new Route(store, Route.Kind.RECORD, table, null));
    }

    Route insert(String path, String table) {
        return add(path, new Route(store, Route.Kind.ADD, table, null));
    }

    Route edit(String path, String table, String key) {
        return add(path, new Route(store, Route.Kind.EDIT, table, key));
    }

    Route delete(String path, String table, String key) {
        return add(path, new Route(store, Route.Kind.DELETE, table, key));
    }

    Route counts(String path, String table) {
        return add(path, new Route(store, Route.Kind.COUNTS, table, null));
    }

    Route group(String path, String table, String field) {
        return add(path, new Route(store, Route.Kind.GROUP, table, field));
    }

    private Route add(String path, Route r) {
        routes.put(path, r);
        return r;
    }

    private void serve(HttpExchange ex) throws IOException {
        JsonObject reply;
        int status = 200;
        try {
            Req r = new Req(ex);
            Handler h = routes.get(r.path);
            r.session = auth.session(r.get("access_token"));
            if (h == null) {
                status = 404;
                reply = Reply.error(Reply.NOT_FOUND, "接口不存在: " + r.path);
            } else if (r.session == null && !PUBLIC.contains(r.path)) {
                reply = Reply.error(Reply.NOT_LOGGED_IN, "登录信息已过期，请重新登录");
            } else {
                reply = h.handle(r);
            }
        } catch (Req.Fail f) {
            reply = Reply.error(f.code, f.getMessage());
        } catch (RuntimeException e) {
            e.printStackTrace();
            status = 500;
            reply = Reply.error(500, "服务器错误: " + e);
        }
        System.out.println("[backend] " + ex.getRequestMethod() + " " + ex.getRequestURI().getPath()
                + " -> " + reply.get("rstcode"));
        byte[] body = reply.toString().getBytes(StandardCharsets.UTF_8);
        ex.getResponseHeaders().set("Content-Type", "application/json; charset=utf-8");
        ex.sendResponseHeaders(status, body.length);
        try (OutputStream out = ex.getResponseBody()) {
            out.write(body);
        }
    }

    public static void main(String[] args) throws IOException {
        BackendServer s = start(args.length > 0 ? Integer.parseInt(args[0]) : 0);
        System.out.println(s.baseUrl());
    }
}
