// Stand-in for the app's backend server: core (HTTP server, router, envelope, token auth, paging, uploads, in-memory state seeded from seed.json).
package stubs.backend;

import com.google.gson.*;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.*;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.text.SimpleDateFormat;
import java.util.*;
import java.util.concurrent.Executors;
import java.util.function.Predicate;
import java.util.regex.Matcher;
import java.util.regex.Pattern;
import java.util.stream.Collectors;

public final class Backend {
    static final Gson GSON = new GsonBuilder().serializeNulls().create();

    /** A refused request: answered as HTTP 200 with this code and message. */
    static final class Fail extends RuntimeException {
        final int code;
        JsonElement data = JsonNull.INSTANCE;
        Fail(int code, String msg) { super(msg); this.code = code; }
    }

    interface Handler { Object handle(Req r); }

    private record Route(String verb, String[] parts, Handler handler) {}

    /** One request: path parameters, query, JSON body (empty object when none), raw bytes, token. */
    final class Req {
        final String verb, path, token;
        final Map<String, String> params = new HashMap<>(), query = new HashMap<>();
        final byte[] raw;
        final String contentType;
        final JsonObject b;

        Req(String verb, String path, String token, byte[] raw, String contentType) {
            this.verb = verb; this.path = path; this.token = token == null ? "" : token; this.raw = raw; this.contentType = contentType == null ? "" : contentType;
            JsonObject body = new JsonObject();
            if (!this.contentType.startsWith("multipart") && raw.length > 0) {
                try {
                    JsonElement e = JsonParser.parseString(new String(raw, StandardCharsets.UTF_8));
                    if (e.isJsonObject()) body = e.getAsJsonObject();
                } catch (JsonParseException ignored) { }
            }
            b = body;
        }

        String p(String k) { return params.get(k); }
        String s(String k) { return str(b, k); }
        int i(String k, int def) { return num(b, k, def); }
        boolean has(String k) { return b.has(k) && !b.get(k).isJsonNull() && !(b.get(k).isJsonPrimitive() && b.get(k).getAsString().isEmpty()); }

        /** The signed-in user or null. */
        JsonObject me() {
            String uid = sessions.get(token);
            return uid == null ? null : find("users", u -> uid.equals(str(u, "id")));
        }

        /** The signed-in user; a missing or unknown token answers code 401. */
        JsonObject user() {
            JsonObject u = me();
            if (u == null) throw new Fail(401, "登录已过期，请重新登录");
            return u;
        }

        String uid() { return str(user(), "id"); }

        /** The signed-in user's id; "" for a guest (no token); an unknown token answers code 401. */
        String guestOrUid() { return token.isEmpty() ? "" : uid(); }

        String myId() { JsonObject u = me(); return u == null ? "" : str(u, "id"); }

        /** The first file part of a multipart body: {name, type, bytes}. */
        Object[] file() {
            Matcher m = Pattern.compile("boundary=\"?([^\";]+)").matcher(contentType);
            if (!m.find()) throw fail("没有上传文件");
            String text = new String(raw, StandardCharsets.ISO_8859_1), sep = "--" + m.group(1);
            for (String part : text.split(Pattern.quote(sep))) {
                int head = part.indexOf("\r\n\r\n");
                if (head < 0 || !part.substring(0, head).contains("filename")) continue;
                String headers = part.substring(0, head);
                Matcher fn = Pattern.compile("filename=\"([^\"]*)\"").matcher(headers);
                Matcher ct = Pattern.compile("(?i)content-type:\\s*(\\S+)").matcher(headers);
                String content = part.substring(head + 4);
                if (content.endsWith("\r\n")) content = content.substring(0, content.length() - 2);
                return new Object[]{fn.find() ? fn.group(1) : "file", ct.find() ? ct.group(1) : "application/octet-stream", content.getBytes(StandardCharsets.ISO_8859_1)};
            }
            throw fail("没有上传文件");
        }
    }

    private final HttpServer server;
    private final List<Route> routes = new ArrayList<>();
    final Map<String, JsonArray> tables = new HashMap<>();
    JsonObject conf = new JsonObject();
    final Map<String, String> sessions = new HashMap<>(), sms = new HashMap<>();
    final Map<String, Object[]> files = new HashMap<>();
    private long seq;

    private Backend(int port) throws IOException {
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
        server.createContext("/", this::serve);
        server.setExecutor(Executors.newCachedThreadPool(r -> { Thread t = new Thread(r, "backend"); t.setDaemon(true); return t; }));
        Users.register(this);
        Courses.register(this);
        Social.register(this);
        Org.register(this);
        reset();
        server.start();
    }

    // ---- public API for tests and the start command ----

    public static Backend start(int port) {
        try { return new Backend(port); } catch (IOException e) { throw new UncheckedIOException(e); }
    }

    public int port() { return server.getAddress().getPort(); }

    public String baseUrl() { return "http://127.0.0.1:" + port() + "/"; }

    /** Drops every change and reloads seed.json. */
    public synchronized void reset() {
        String text = readSeed().replace("{base}", baseUrl());
        Matcher m = Pattern.compile("\\{now([+-]\\d+)h}").matcher(text);
        StringBuilder sb = new StringBuilder();
        while (m.find()) m.appendReplacement(sb, time(System.currentTimeMillis() + Long.parseLong(m.group(1)) * 3_600_000L));
        m.appendTail(sb);
        JsonObject seed = JsonParser.parseString(sb.toString()).getAsJsonObject();
        tables.clear(); sessions.clear(); sms.clear(); files.clear(); seq = 1000;
        conf = new JsonObject();
        for (Map.Entry<String, JsonElement> e : seed.entrySet()) {
            if (e.getValue().isJsonArray()) tables.put(e.getKey(), e.getValue().getAsJsonArray());
            else conf.add(e.getKey(), e.getValue());
        }
        for (JsonObject u : t("users")) if (u.has("token")) sessions.put(str(u, "token"), str(u, "id"));
    }

    public void stop() { server.stop(0); }

    /** The last SMS code sent to a phone, or null. */
    public synchronized String lastSmsCode(String phone) { return sms.get(phone); }

    /** The live state object of the user with this phone (tests may change e.g. "balance" or "integral"), or null. */
    public synchronized JsonObject userByPhone(String phone) { return find("users", u -> phone.equals(str(u, "phone"))); }

    /** The live state table with this name (e.g. "orders", "messages"), created when absent. */
    public synchronized List<JsonObject> table(String name) { return t(name); }

    public static void main(String[] args) throws InterruptedException {
        Backend b = start(Integer.getInteger("backend.port", 8080));
        System.out.println("backend listening on " + b.baseUrl());
        Thread.currentThread().join();
    }

    private static String readSeed() {
        try {
            String prop = System.getProperty("backend.seed");
            if (prop != null) return Files.readString(Path.of(prop));
            for (String res : new String[]{"/stubs/backend/seed.json", "/seed.json"}) {
                try (InputStream in = Backend.class.getResourceAsStream(res)) {
                    if (in != null) return new String(in.readAllBytes(), StandardCharsets.UTF_8);
                }
            }
            for (String f : new String[]{"stubs/backend/seed.json", "seed.json", "../stubs/backend/seed.json"})
                if (Files.exists(Path.of(f))) return Files.readString(Path.of(f));
        } catch (IOException e) { throw new UncheckedIOException(e); }
        throw new IllegalStateException("seed.json not found (set -Dbackend.seed=path)");
    }

    // ---- routing ----

    void on(String verb, String path, Handler handler) { routes.add(new Route(verb, path.replaceAll("/+", "/").split("/"), handler)); }

    private void serve(HttpExchange ex) throws IOException {
        String verb = ex.getRequestMethod();
        java.net.URI uri = ex.getRequestURI();
        String target = uri.getScheme() == null ? uri.getRawSchemeSpecificPart() : uri.getRawPath();
        String path = target.split("\\?", 2)[0].replaceAll("/+", "/").replaceAll("^/|/$", "");
        byte[] raw = ex.getRequestBody().readAllBytes();
        int status = 200;
        byte[] out;
        String type = "application/json;charset=utf-8";
        synchronized (this) {
            Object[] file = path.startsWith("files/") ? fileAt(path.substring(6)) : null;
            if (file != null) {
                type = (String) file[1];
                out = (byte[]) file[2];
            } else {
                Req r = new Req(verb, path, ex.getRequestHeaders().getFirst("token"), raw, ex.getRequestHeaders().getFirst("Content-Type"));
                String q = uri.getRawQuery();
                if (q != null) for (String kv : q.split("&")) {
                    String[] p = kv.split("=", 2);
                    r.query.put(dec(p[0]), p.length > 1 ? dec(p[1]) : "");
                }
                Route route = match(verb, path.split("/"), r.params);
                JsonObject env = new JsonObject();
                if (route == null) {
                    status = 404;
                    env.addProperty("code", 404);
                    env.addProperty("message", "no route " + verb + " /" + path);
                    env.add("data", JsonNull.INSTANCE);
                } else {
                    try {
                        Object data = route.handler.handle(r);
                        env.addProperty("code", 200);
                        env.addProperty("message", "操作成功");
                        JsonElement d = stripNulls(data instanceof JsonElement e ? e.deepCopy() : GSON.toJsonTree(data));
                        env.add("data", d);
                        if (d.isJsonPrimitive() && d.getAsJsonPrimitive().isBoolean()) env.add("isData", d);
                    } catch (Fail f) {
                        env.addProperty("code", f.code);
                        env.addProperty("message", f.getMessage());
                        env.add("data", f.data);
                    } catch (RuntimeException e) {
                        e.printStackTrace();
                        status = 500;
                        env.addProperty("code", 500);
                        env.addProperty("message", String.valueOf(e));
                        env.add("data", JsonNull.INSTANCE);
                    }
                }
                out = GSON.toJson(env).getBytes(StandardCharsets.UTF_8);
            }
        }
        ex.getResponseHeaders().set("Content-Type", type);
        ex.sendResponseHeaders(status, out.length);
        try (OutputStream os = ex.getResponseBody()) { os.write(out); }
    }

    /** Drops null members inside the data, so the app's beans keep their defaults for absent values. */
    private static JsonElement stripNulls(JsonElement e) {
        if (e.isJsonObject()) {
            JsonObject o = e.getAsJsonObject();
            for (String k : new ArrayList<>(o.keySet())) if (o.get(k).isJsonNull()) o.remove(k); else stripNulls(o.get(k));
        } else if (e.isJsonArray()) for (JsonElement x : e.getAsJsonArray()) stripNulls(x);
        return e;
    }

    private static String dec(String s) { return java.net.URLDecoder.decode(s, StandardCharsets.UTF_8); }

    /** The matching route with the fewest path parameters, so literal segments win. */
    private Route match(String verb, String[] parts, Map<String, String> params) {
        Route best = null;
        Map<String, String> bestParams = null;
        for (Route rt : routes) {
            if (!rt.verb.equals(verb) || rt.parts.length != parts.length) continue;
            Map<String, String> p = new HashMap<>();
            boolean ok = true;
            for (int i = 0; i < parts.length && ok; i++) {
                String s = rt.parts[i];
                if (s.startsWith("{")) p.put(s.substring(1, s.length() - 1), dec(parts[i]));
                else ok = s.equals(parts[i]);
            }
            if (ok && (best == null || p.size() < bestParams.size())) { best = rt; bestParams = p; }
        }
        if (best != null) params.putAll(bestParams);
        return best;
    }

    // ---- files: uploads and built-in sample media ----

    String storeFile(Req r) {
        Object[] f = r.file();
        String name = (String) f[0], ext = name.contains(".") ? name.substring(name.lastIndexOf('.')) : "";
        String id = id("file") + ext;
        files.put(id, f);
        return baseUrl() + "files/" + id;
    }

    private Object[] fileAt(String id) {
        if (files.containsKey(id)) return files.get(id);
        JsonObject media = conf.has("media") ? conf.getAsJsonObject("media") : new JsonObject();
        String ext = id.contains(".") ? id.substring(id.lastIndexOf('.') + 1).toLowerCase() : "";
        if (!media.has(ext)) return null;
        String type = switch (ext) {
            case "png" -> "image/png"; case "jpg" -> "image/jpeg"; case "mp4" -> "video/mp4";
            case "mp3" -> "audio/mpeg"; case "pdf" -> "application/pdf"; default -> "application/octet-stream";
        };
        return new Object[]{id, type, Base64.getDecoder().decode(str(media, ext))};
    }

    // ---- state helpers ----

    List<JsonObject> t(String name) {
        JsonArray a = tables.computeIfAbsent(name, k -> new JsonArray());
        List<JsonObject> out = new ArrayList<>();
        for (JsonElement e : a) out.add(e.getAsJsonObject());
        return out;
    }

    List<JsonObject> where(String table, Predicate<JsonObject> p) { return t(table).stream().filter(p).collect(Collectors.toList()); }

    JsonObject find(String table, Predicate<JsonObject> p) { return t(table).stream().filter(p).findFirst().orElse(null); }

    JsonObject byId(String table, String id) { return find(table, o -> Objects.equals(str(o, "id"), id)); }

    JsonObject get(String table, String id) {
        JsonObject o = byId(table, id);
        if (o == null) throw fail("内容不存在或已删除");
        return o;
    }

    /** Adds a row; gives it an id and createTime when it has none. */
    JsonObject add(String table, JsonObject o) {
        if (!o.has("id")) o.addProperty("id", id(table));
        if (!o.has("createTime")) o.addProperty("createTime", now());
        tables.computeIfAbsent(table, k -> new JsonArray()).add(o);
        return o;
    }

    void remove(String table, Predicate<JsonObject> p) {
        JsonArray a = tables.computeIfAbsent(table, k -> new JsonArray()), keep = new JsonArray();
        for (JsonElement e : a) if (!p.test(e.getAsJsonObject())) keep.add(e);
        tables.put(table, keep);
    }

    String id(String prefix) { return prefix.replaceAll("[^A-Za-z]", "").toLowerCase() + "-" + (++seq); }

    /** A notice in the user's message list. */
    void message(String userId, String title, String content) {
        add("messages", o("userId", userId, "title", title, "content", content, "isRead", false, "messageType", "SYSTEM"));
    }

    String text(String key) { return str(conf.getAsJsonObject("texts"), key); }

    // ---- JSON helpers ----

    static Fail fail(String msg) { return new Fail(500, msg); }

    static JsonObject o(Object... kv) {
        JsonObject o = new JsonObject();
        for (int i = 0; i < kv.length; i += 2) put(o, (String) kv[i], kv[i + 1]);
        return o;
    }

    static void put(JsonObject o, String k, Object v) {
        if (v instanceof JsonElement e) o.add(k, e);
        else if (v == null) o.add(k, JsonNull.INSTANCE);
        else if (v instanceof Number n) o.addProperty(k, n);
        else if (v instanceof Boolean b) o.addProperty(k, b);
        else if (v instanceof Collection<?> c) o.add(k, arr(c));
        else o.addProperty(k, v.toString());
    }

    static JsonArray arr(Collection<?> c) {
        JsonArray a = new JsonArray();
        for (Object x : c) a.add(x instanceof JsonElement e ? e : GSON.toJsonTree(x));
        return a;
    }

    static String str(JsonObject o, String k) {
        if (o == null || !o.has(k) || o.get(k).isJsonNull()) return null;
        JsonElement e = o.get(k);
        return e.isJsonPrimitive() ? e.getAsString() : e.toString();
    }

    static int num(JsonObject o, String k, int def) {
        try { String s = str(o, k); return s == null || s.isEmpty() ? def : (int) Double.parseDouble(s); } catch (NumberFormatException e) { return def; }
    }

    static double dbl(JsonObject o, String k) {
        try { String s = str(o, k); return s == null || s.isEmpty() ? 0 : Double.parseDouble(s); } catch (NumberFormatException e) { return 0; }
    }

    static boolean bool(JsonObject o, String k) { return "true".equals(str(o, k)); }

    static List<String> strs(JsonObject o, String k) {
        List<String> out = new ArrayList<>();
        if (o != null && o.has(k) && o.get(k).isJsonArray()) for (JsonElement e : o.getAsJsonArray(k)) out.add(e.isJsonPrimitive() ? e.getAsString() : e.toString());
        return out;
    }

    static JsonObject copy(JsonObject o) { return o.deepCopy(); }

    static String time(long ms) { return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date(ms)); }

    static String now() { return time(System.currentTimeMillis()); }

    static boolean contains(JsonObject o, String key, String words) {
        return words == null || words.isEmpty() || (str(o, key) != null && str(o, key).contains(words));
    }

    /** A 0-based page of items, with both Spring-style "last" and "isLast". */
    static JsonObject page(List<? extends JsonElement> items, Req r) {
        int total = items.size(), asked = r.i("pageSize", 20), size = asked > 0 ? asked : Math.max(1, total), num = Math.max(0, r.i("pageNum", 0)); // page size 0: everything
        int pages = (total + size - 1) / size, from = Math.min(total, num * size), to = Math.min(total, from + size);
        boolean last = to >= total;
        return o("content", arr(items.subList(from, to)), "totalElements", total, "totalPages", pages, "number", num, "size", size,
                "numberOfElements", to - from, "first", num == 0, "last", last, "isLast", last, "empty", to == from);
    }

    /** Newest first by createTime. */
    static <T extends JsonObject> List<T> newest(List<T> l) {
        Collections.reverse(l);
        l.sort(Comparator.comparing((JsonObject x) -> String.valueOf(str(x, "createTime"))).reversed());
        return l;
    }
}
