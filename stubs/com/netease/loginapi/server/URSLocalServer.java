// Stands in for the URS sign-in service that the login SDK calls (not to be had here): JDK http server
// on 127.0.0.1, state in memory. The SMS code it "sends" for a phone is kept and can be read with sentCode.
package com.netease.loginapi.server;

import com.netease.loginapi.NEConfig;
import com.netease.loginapi.util.json.SJson;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpHandler;
import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.security.SecureRandom;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.UUID;
import java.util.concurrent.ConcurrentHashMap;

public final class URSLocalServer {

    private static final Map<String, String> sentCodes = new ConcurrentHashMap<String, String>();
    private static final Map<String, String> tokens = new ConcurrentHashMap<String, String>();
    private static final SecureRandom random = new SecureRandom();
    private static HttpServer server;

    /**
     * Starts on the given port (0: a free one) and points the SDK at it; returns its address.
     */
    public static synchronized String start(int port) throws IOException {
        if (server == null) {
            server = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
            server.createContext("/v1/api/m/login/", new HttpHandler() {
                @Override
                public void handle(HttpExchange exchange) throws IOException {
                    answer(exchange);
                }
            });
            server.start();
        }
        String address = "http://127.0.0.1:" + server.getAddress().getPort();
        System.setProperty("urs.host", address);
        NEConfig.HOST = address;
        NEConfig.HTTPS_HOST = address;
        return address;
    }

    public static synchronized void stop() {
        if (server != null) {
            server.stop(0);
            server = null;
        }
    }

    /** The code last sent to this phone and not yet used, or null. */
    public static String sentCode(String mobile) {
        return sentCodes.get(mobile);
    }

    /** The phone a token was issued for, or null. */
    public static String mobileOf(String token) {
        return tokens.get(token);
    }

    private static void answer(HttpExchange exchange) throws IOException {
        Map<String, String> form = readForm(exchange.getRequestBody());
        String path = exchange.getRequestURI().getPath();
        String mobile = form.get("mobile");
        Map<String, Object> body = new LinkedHashMap<String, Object>();
        if (path.endsWith("/login/sms")) {
            if (mobile == null || !mobile.matches("1\\d{10}")) {
                body.put("code", 400);
                body.put("msg", "invalid mobile");
            } else {
                sentCodes.put(mobile, String.format("%06d", random.nextInt(1000000)));
                body.put("code", 201);
                body.put("msg", "sms code sent");
            }
        } else if (path.endsWith("/login/smslogin")) {
            String code = form.get("smsCode");
            if (mobile != null && code != null && code.length() > 0 && sentCodes.remove(mobile, code)) {
                String token = UUID.randomUUID().toString().replace("-", "");
                tokens.put(token, mobile);
                body.put("code", 201);
                body.put("msg", "ok");
                body.put("result", token);
            } else {
                body.put("code", 413);
                body.put("msg", "wrong sms code");
            }
        } else {
            exchange.sendResponseHeaders(404, -1);
            exchange.close();
            return;
        }
        byte[] bytes = SJson.toJson(body).getBytes("UTF-8");
        exchange.getResponseHeaders().set("Content-Type", "application/json; charset=utf-8");
        exchange.sendResponseHeaders(200, bytes.length);
        OutputStream out = exchange.getResponseBody();
        out.write(bytes);
        out.close();
    }

    private static Map<String, String> readForm(InputStream in) throws IOException {
        ByteArrayOutputStream buf = new ByteArrayOutputStream();
        byte[] b = new byte[1024];
        for (int n; (n = in.read(b)) != -1; ) {
            buf.write(b, 0, n);
        }
        Map<String, String> form = new HashMap<String, String>();
        for (String pair : buf.toString("UTF-8").split("&")) {
            int eq = pair.indexOf('=');
            if (eq > 0) {
                form.put(URLDecoder.decode(pair.substring(0, eq), "UTF-8"), URLDecoder.decode(pair.substring(eq + 1), "UTF-8"));
            }
        }
        return form;
    }
}
