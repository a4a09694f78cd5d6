// Stand-in for the app's own server, which is not part of this project: a plain working replacement
// that answers each request the app sends (POST forms to "Controller/action" paths) in the
// {code, msg, data} envelope its beans read. Each answer is computed from the request and the state
// kept per user (gold, cash, sign-in, tasks, lives, quiz, lotteries, withdrawals, chat group).
// No Android classes: it also runs on a plain JVM, `java com.garrilix.stubserver.StubServer`,
// listening on 127.0.0.1 at the port of the system property walk.port (default 8787).
package com.garrilix.stubserver;

import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonNull;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;
import java.time.LocalDate;
import java.util.ArrayList;
import java.util.Base64;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Random;
import java.util.concurrent.ConcurrentHashMap;
import java.util.function.Function;

public final class StubServer {
    public static final int OK = 200, BAD = 400, NOT_FOUND = 404;

    /** A request: its form fields and the user who sent it. */
    static final class Req {
        final Map<String, String> form;
        final User user;
        final String base;

        Req(Map<String, String> form, User user, String base) {
            this.form = form;
            this.user = user;
            this.base = base;
        }

        String s(String key) {
            String v = form.get(key);
            return v == null ? "" : v;
        }

        int i(String key) {
            try {
                return Integer.parseInt(s(key).trim());
            } catch (NumberFormatException e) {
                throw new Bad("参数错误: " + key);
            }
        }
    }

    /** A web page answered as it is, for the app's web view. */
    record Page(String html) {
    }

    /** A refused request: answered with code 400 and this message. */
    static final class Bad extends RuntimeException {
        Bad(String msg) {
            super(msg);
        }
    }

    /** The pages answered without a user: the agreements and the pages of the rules this server applies. */
    static final java.util.Set<String> OPEN_PAGES = java.util.Set.of("Html/userProtocol", "Html/privacy", "Html/service", "Html/withdrawRule",
            "Html/rainRule", "Html/quizRule");

    private final HttpServer http;
    final Map<String, Function<Req, Object>> routes = new HashMap<>();
    final Map<String, User> users = new ConcurrentHashMap<>();
    final List<String> broadcasts = new ArrayList<>();
    final Random random = new Random();
    private final Gson gson = new Gson();

    private StubServer(int port) throws IOException {
        http = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
        http.createContext("/", this::handle);
        Routes.install(this);
    }

    /** Starts a server on the port (0: any free port). */
    public static StubServer start(int port) throws IOException {
        StubServer s = new StubServer(port);
        s.http.start();
        return s;
    }

    public int port() {
        return http.getAddress().getPort();
    }

    public void stop() {
        http.stop(0);
    }

    public static void main(String[] args) throws IOException {
        StubServer s = start(Integer.parseInt(System.getProperty("walk.port", "8787")));
        System.out.println("stub server on http://127.0.0.1:" + s.port() + "/");
    }

    private void handle(HttpExchange ex) throws IOException {
        String path = ex.getRequestURI().getPath().replaceFirst("^/+", "");
        if (path.matches("Music/tone/\\d+\\.wav")) {
            send(ex, 200, "audio/wav", Routes.tone(Integer.parseInt(path.replaceAll("\\D", ""))));
            return;
        }
        if (path.equals("Download/walk-" + Routes.LATEST_NAME + ".apk")) {
            send(ex, 200, "application/vnd.android.package-archive", Routes.apk());
            return;
        }
        if (path.matches("Icon/\\w+\\.png")) {
            send(ex, 200, "image/png", Routes.icon());
            return;
        }
        Function<Req, Object> route = routes.get(path);
        JsonObject out = new JsonObject();
        int status = 200;
        if (route == null) {
            status = NOT_FOUND;
            out.addProperty("code", NOT_FOUND);
            out.addProperty("msg", "no such path: " + path);
        } else {
            try {
                Map<String, String> form = parseForm(ex.getRequestURI().getRawQuery());
                form.putAll(parseForm(new String(ex.getRequestBody().readAllBytes(), StandardCharsets.UTF_8)));
                User user = user(ex.getRequestHeaders().getFirst("HEADER"), form);
                // The agreements are also opened before anyone signs in, and the rule pages name no user, so they are answered without a user too.
                if (user == null && !OPEN_PAGES.contains(path)) throw new Bad("缺少用户标识");
                Object data;
                synchronized (user == null ? this : user) {
                    if (user != null) user.challengeClock();
                    data = route.apply(new Req(form, user, "http://" + ex.getRequestHeaders().getFirst("Host") + "/"));
                }
                if (data instanceof Page page) {
                    send(ex, 200, "text/html; charset=utf-8", page.html().getBytes(StandardCharsets.UTF_8));
                    return;
                }
                out.addProperty("code", OK);
                out.addProperty("msg", "ok");
                out.add("data", data instanceof JsonElement ? (JsonElement) data : gson.toJsonTree(data));
            } catch (Bad e) {
                out.addProperty("code", BAD);
                out.addProperty("msg", e.getMessage());
                out.add("data", JsonNull.INSTANCE);
            } catch (RuntimeException e) {
                status = 500;
                out.addProperty("code", 500);
                out.addProperty("msg", String.valueOf(e));
            }
        }
        send(ex, status, "application/json; charset=utf-8", out.toString().getBytes(StandardCharsets.UTF_8));
    }

    private static void send(HttpExchange ex, int status, String type, byte[] body) throws IOException {
        ex.getResponseHeaders().set("Content-Type", type);
        ex.sendResponseHeaders(status, body.length);
        try (OutputStream os = ex.getResponseBody()) {
            os.write(body);
        }
    }

    /** The user named by the HEADER (plain or base64 JSON with uid and did) or the uid/device_id fields; null if none is. */
    private User user(String header, Map<String, String> form) {
        String uid = form.getOrDefault("uid", ""), did = form.getOrDefault("device_id", "");
        if (header != null && !header.isEmpty()) {
            try {
                String text = header.trim().startsWith("{") ? header
                        : new String(Base64.getDecoder().decode(header), StandardCharsets.UTF_8);
                JsonObject h = JsonParser.parseString(text).getAsJsonObject();
                if (h.has("uid") && !h.get("uid").getAsString().isEmpty()) uid = h.get("uid").getAsString();
                if (h.has("did") && !h.get("did").getAsString().isEmpty()) did = h.get("did").getAsString();
            } catch (RuntimeException e) {
                throw new Bad("HEADER 无效");
            }
        }
        // The id given at sign-in to a user known by the device names that user.
        if (!uid.isEmpty() && users.containsKey("d:" + uid)) return users.get("d:" + uid);
        String key = !uid.isEmpty() ? "u:" + uid : !did.isEmpty() ? "d:" + did : null;
        if (key == null) return null;
        return users.computeIfAbsent(key, k -> new User(k.substring(2)));
    }

    /** The query that names the user to a page which the app's web view opens without the app's HEADER. */
    String userQuery(User u) {
        String key = users.entrySet().stream().filter(e -> e.getValue() == u).map(Map.Entry::getKey).findFirst().orElse("");
        return (key.startsWith("u:") ? "uid=" : "device_id=") + URLEncoder.encode(key.substring(Math.min(2, key.length())), StandardCharsets.UTF_8);
    }

    /** The text made safe inside HTML. */
    static String html(String text) {
        return text.replace("&", "&amp;").replace("<", "&lt;").replace(">", "&gt;").replace("\"", "&quot;");
    }

    static Map<String, String> parseForm(String text) {
        Map<String, String> m = new HashMap<>();
        if (text == null || text.isEmpty()) return m;
        for (String pair : text.split("&")) {
            int eq = pair.indexOf('=');
            String k = eq < 0 ? pair : pair.substring(0, eq), v = eq < 0 ? "" : pair.substring(eq + 1);
            m.put(URLDecoder.decode(k, StandardCharsets.UTF_8), URLDecoder.decode(v, StandardCharsets.UTF_8));
        }
        return m;
    }

    /** A JSON object from key, value pairs; values may be JSON, strings, numbers, booleans, lists or null. */
    static JsonObject obj(Object... kv) {
        JsonObject o = new JsonObject();
        for (int i = 0; i < kv.length; i += 2) o.add((String) kv[i], json(kv[i + 1]));
        return o;
    }

    static JsonElement json(Object v) {
        if (v == null) return JsonNull.INSTANCE;
        if (v instanceof JsonElement) return (JsonElement) v;
        if (v instanceof Number) return new com.google.gson.JsonPrimitive((Number) v);
        if (v instanceof Boolean) return new com.google.gson.JsonPrimitive((Boolean) v);
        if (v instanceof List) {
            JsonArray a = new JsonArray();
            for (Object o : (List<?>) v) a.add(json(o));
            return a;
        }
        return new com.google.gson.JsonPrimitive(v.toString());
    }

    static String today() {
        return LocalDate.now().toString();
    }

    /** Money as the app shows it: yuan with two decimals. */
    static String yuan(long fen) {
        return String.format("%d.%02d", fen / 100, fen % 100);
    }
}
