// Local stand-in for the app's server (BimDeskApi paths, upload store, downloads); data held in memory.
package com.netease.bimdesk.stub.server;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.Executors;

/**
 * HTTP front: parses query and form parameters, finds the caller from the token, routes to {@link Api}
 * and wraps the answer in the BaseDTO envelope {code, msg, ts, result}. Success code is {@link #OK}.
 * Also serves the upload store ({@code nos/<bucket>/<object>}, PUT or POST raw bytes) and
 * downloads ({@code files/<object>}, with Range; {@code ?tile=} gives a drawing's tile).
 */
public final class LocalServer {
    public static final int OK = 200;
    static final Gson GSON = new GsonBuilder().create();

    private static LocalServer running;
    final HttpServer http;
    final Api api;
    final String base;

    private LocalServer(int port) throws IOException {
        http = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
        base = "http://127.0.0.1:" + http.getAddress().getPort() + "/";
        api = new Api(base);
        http.createContext("/", this::handle);
        http.setExecutor(Executors.newCachedThreadPool());
        http.start();
        api.bim = new BimStream(api);
    }

    /** Starts the server on 127.0.0.1 (port 0 = a free one) and returns its base URL, ending in "/". */
    public static synchronized String start(int port) throws IOException {
        if (running == null) running = new LocalServer(port);
        return running.base;
    }

    /** The running server's state, for tests that set the rules the server decides. */
    public static synchronized Api api() {
        return running == null ? null : running.api;
    }

    public static synchronized void stop() {
        if (running != null) {
            running.http.stop(0);
            running.api.bim.close();
            running = null;
        }
    }

    public static void main(String[] args) throws IOException {
        int port = args.length > 0 ? Integer.parseInt(args[0]) : 8080;
        System.out.println("local server at " + start(port));
    }

    /** One request: its parameters (query, form or JSON body), the body bytes and the caller. */
    static final class Req {
        final String method, path;
        final Map<String, String> p = new HashMap<>();
        byte[] body;
        Api.User user;
        String token;
        HttpExchange ex;

        Req(String method, String path) {
            this.method = method;
            this.path = path;
        }

        String s(String k) {
            String v = p.get(k);
            return v == null || v.isEmpty() || "null".equals(v) ? null : v;
        }

        int i(String k, int def) {
            String v = s(k);
            if (v == null) return def;
            if ("true".equals(v)) return 1;
            if ("false".equals(v)) return 0;
            return Integer.parseInt(v);
        }

        long l(String k, long def) {
            String v = s(k);
            return v == null ? def : Long.parseLong(v);
        }

        boolean b(String k) {
            String v = s(k);
            return "true".equals(v) || "1".equals(v);
        }

        String need(String k) throws Fail {
            String v = s(k);
            if (v == null) throw new Fail(20400, "缺少参数 " + k);
            return v;
        }
    }

    /** A failed answer: code, message and optional result data. */
    static final class Fail extends Exception {
        final int code;
        final Object data;

        Fail(int code, String msg) {
            this(code, msg, null);
        }

        Fail(int code, String msg, Object data) {
            super(msg);
            this.code = code;
            this.data = data;
        }
    }

    private void handle(HttpExchange ex) throws IOException {
        try {
            String path = ex.getRequestURI().getPath().replaceAll("^/+|/+$", "");
            Req r = new Req(ex.getRequestMethod(), path);
            r.ex = ex;
            parse(ex.getRequestURI().getRawQuery(), r.p);
            r.body = readAll(ex.getRequestBody());
            String type = ex.getRequestHeaders().getFirst("Content-Type");
            if (type != null && type.contains("x-www-form-urlencoded")) {
                parse(new String(r.body, StandardCharsets.UTF_8), r.p);
            } else if (type != null && type.contains("json") && r.body.length > 0 && r.body[0] == '{') {
                JsonObject o = JsonParser.parseString(new String(r.body, StandardCharsets.UTF_8)).getAsJsonObject();
                for (String k : o.keySet()) {
                    if (o.get(k).isJsonPrimitive()) r.p.put(k, o.get(k).getAsString());
                }
            }
            if (path.startsWith("nos/")) {
                store(r);
            } else if (path.startsWith("files/")) {
                download(ex, path.substring(6) + (r.s("tile") == null ? "" : "@" + r.s("tile")));
            } else {
                r.token = token(ex, r);
                reply(ex, 200, envelope(r));
            }
        } catch (Exception e) {
            e.printStackTrace();
            reply(ex, 500, GSON.toJson(fail(500, String.valueOf(e), null)));
        } finally {
            ex.close();
        }
    }

    private String envelope(Req r) throws Exception {
        try {
            Object result = api.call(r);
            Map<String, Object> m = new HashMap<>();
            m.put("code", OK);
            m.put("msg", "ok");
            m.put("ts", System.currentTimeMillis());
            m.put("result", result);
            return GSON.toJson(m);
        } catch (Fail f) {
            return GSON.toJson(fail(f.code, f.getMessage(), f.data));
        } catch (NumberFormatException e) {
            return GSON.toJson(fail(20400, "参数错误 " + e.getMessage(), null));
        }
    }

    private static Map<String, Object> fail(int code, String msg, Object data) {
        Map<String, Object> m = new HashMap<>();
        m.put("code", code);
        m.put("msg", msg);
        m.put("ts", System.currentTimeMillis());
        m.put("result", data);
        return m;
    }

    /** The token comes in a header (Authorization [Bearer], access-token, accessToken, token) or query/form (accessToken, access-token, token). */
    private static String token(HttpExchange ex, Req r) {
        for (String h : new String[]{"Authorization", "access-token", "accessToken", "token", "X-Access-Token"}) {
            String v = ex.getRequestHeaders().getFirst(h);
            if (v != null && !v.isEmpty()) return v.startsWith("Bearer ") ? v.substring(7) : v;
        }
        for (String q : new String[]{"accessToken", "access-token", "token"}) {
            if (r.s(q) != null) return r.s(q);
        }
        return null;
    }

    /** Upload store: nos/<bucket>/<object> keeps the raw PUT/POST body under <object>; GET gives it back. */
    private void store(Req r) throws IOException {
        String rest = r.path.substring(4);
        String key = rest.substring(rest.indexOf('/') + 1); // drop the bucket
        if ("GET".equals(r.method)) {
            download(r.ex, key);
            return;
        }
        api.blobs.put(key, r.body);
        reply(r.ex, 200, GSON.toJson(fail(OK, "ok", key)));
    }

    private void download(HttpExchange ex, String key) throws IOException {
        byte[] data = api.blobs.get(URLDecoder.decode(key, "UTF-8"));
        if (data == null) {
            reply(ex, 404, GSON.toJson(fail(404, "not found", null)));
            return;
        }
        long from = 0, to = data.length - 1;
        String range = ex.getRequestHeaders().getFirst("Range");
        int status = 200;
        if (range != null && range.startsWith("bytes=")) {
            String[] ab = range.substring(6).split("-", -1);
            if (!ab[0].isEmpty()) from = Long.parseLong(ab[0]);
            if (ab.length > 1 && !ab[1].isEmpty()) to = Math.min(to, Long.parseLong(ab[1]));
            if (ab[0].isEmpty() && ab.length > 1) from = Math.max(0, data.length - Long.parseLong(ab[1]));
            if (from > to || from >= data.length) {
                ex.getResponseHeaders().set("Content-Range", "bytes */" + data.length);
                ex.sendResponseHeaders(416, -1);
                return;
            }
            status = 206;
            ex.getResponseHeaders().set("Content-Range", "bytes " + from + "-" + to + "/" + data.length);
        }
        ex.getResponseHeaders().set("Accept-Ranges", "bytes");
        ex.getResponseHeaders().set("Content-Type", "application/octet-stream");
        int len = (int) (to - from + 1);
        ex.sendResponseHeaders(status, len);
        try (OutputStream out = ex.getResponseBody()) {
            out.write(data, (int) from, len);
        }
    }

    static void parse(String s, Map<String, String> into) throws IOException {
        if (s == null || s.isEmpty()) return;
        for (String pair : s.split("&")) {
            int eq = pair.indexOf('=');
            String k = URLDecoder.decode(eq < 0 ? pair : pair.substring(0, eq), "UTF-8");
            into.put(k, eq < 0 ? "" : URLDecoder.decode(pair.substring(eq + 1), "UTF-8"));
        }
    }

    static byte[] readAll(InputStream in) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        byte[] buf = new byte[8192];
        for (int n; (n = in.read(buf)) > 0; ) out.write(buf, 0, n);
        return out.toByteArray();
    }

    private static void reply(HttpExchange ex, int status, String json) throws IOException {
        byte[] b = json.getBytes(StandardCharsets.UTF_8);
        ex.getResponseHeaders().set("Content-Type", "application/json;charset=UTF-8");
        ex.sendResponseHeaders(status, b.length);
        try (OutputStream out = ex.getResponseBody()) {
            out.write(b);
        }
    }
}
