package stubs;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.sun.net.httpserver.HttpExchange;

import java.io.IOException;
import java.io.OutputStream;
import java.net.URLDecoder;
import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.regex.Matcher;

/**
 * One request to the stand-in: its path parameters, query, body and caller, and the ways to answer it.
 * JSON answers use the service's envelope {"error": ..., "success": ...}.
 */
final class Http {
    static final Gson GSON = new GsonBuilder().disableHtmlEscaping().create();

    final HttpExchange ex;
    final State st;
    final Matcher m;
    final String method, path;
    final Map<String, String> q = new LinkedHashMap<>();
    /** The caller's user id: from the token in Authorization (raw or "Bearer <token>"), else the link's "viewer". */
    String uid;
    /** True when uid came from a valid token. */
    boolean signedIn;

    Http(HttpExchange ex, State st, Matcher m) {
        this.ex = ex;
        this.st = st;
        this.m = m;
        this.method = ex.getRequestMethod();
        this.path = ex.getRequestURI().getPath();
        String raw = ex.getRequestURI().getRawQuery();
        if (raw != null) for (String kv : raw.split("&")) {
            if (kv.isEmpty()) continue;
            int i = kv.indexOf('=');
            q.putIfAbsent(dec(i < 0 ? kv : kv.substring(0, i)), i < 0 ? "" : dec(kv.substring(i + 1)));
        }
        String auth = ex.getRequestHeaders().getFirst("Authorization");
        if (auth != null) uid = st.tokens.get(auth.startsWith("Bearer ") ? auth.substring(7).trim() : auth.trim());
        signedIn = uid != null;
        if (uid == null && q.get("viewer") != null && st.users.containsKey(q.get("viewer"))) uid = q.get("viewer");
    }

    /** A refusal: becomes {"error": {code, key, message}} with that HTTP status. */
    static final class Fail extends RuntimeException {
        final int code;
        final String key;

        Fail(int code, String key, String message) {
            super(message);
            this.code = code;
            this.key = key;
        }
    }

    static Fail fail(int code, String key, String message) {
        return new Fail(code, key, message);
    }

    String p(String name) {
        return m.group(name);
    }

    String q(String name) {
        return q.get(name);
    }

    int qi(String name, int def) {
        try {
            return Integer.parseInt(q.get(name));
        } catch (RuntimeException e) {
            return def;
        }
    }

    /** The signed-in caller (a valid token), or 401. */
    String me() {
        if (!signedIn) throw fail(401, "unauthorized", "Sign in first");
        return uid;
    }

    byte[] raw() throws IOException {
        return ex.getRequestBody().readAllBytes();
    }

    <T> T body(Class<T> type) throws IOException {
        T t = null;
        try {
            t = GSON.fromJson(new String(raw(), StandardCharsets.UTF_8), type);
        } catch (RuntimeException ignored) {
        }
        if (t == null) throw fail(400, "bad_body", "Expected a JSON body");
        return t;
    }

    void ok(Object success) throws IOException {
        json(200, o("success", success));
    }

    void json(int code, JsonElement body) throws IOException {
        send(code, "application/json; charset=utf-8", GSON.toJson(body).getBytes(StandardCharsets.UTF_8));
    }

    void html(int code, String title, String body) throws IOException {
        String page = "<!DOCTYPE html><html><head><meta charset=\"utf-8\"><title>" + esc(title) + "</title></head><body><h1>"
                + esc(title) + "</h1>" + body + "</body></html>";
        send(code, "text/html; charset=utf-8", page.getBytes(StandardCharsets.UTF_8));
    }

    void send(int code, String type, byte[] bytes) throws IOException {
        ex.getResponseHeaders().set("Content-Type", type);
        ex.sendResponseHeaders(code, bytes.length == 0 ? -1 : bytes.length);
        try (OutputStream out = ex.getResponseBody()) {
            out.write(bytes);
        }
    }

    /** This request's URL (https, same host and path) with the given query parameters changed. */
    String self(String... kv) {
        Map<String, String> qs = new LinkedHashMap<>(q);
        for (int i = 0; i < kv.length; i += 2) qs.put(kv[i], kv[i + 1]);
        if (uid != null && !path.startsWith("/api/v2/me")) qs.putIfAbsent("viewer", uid);
        StringBuilder sb = new StringBuilder("https://").append(host()).append(path);
        char sep = '?';
        for (Map.Entry<String, String> e : qs.entrySet()) {
            sb.append(sep).append(enc(e.getKey())).append('=').append(enc(e.getValue()));
            sep = '&';
        }
        return sb.toString();
    }

    String host() {
        String h = ex.getRequestHeaders().getFirst("Host");
        if (h == null || h.isEmpty()) return "service.example";
        return h.endsWith(":443") ? h.substring(0, h.length() - 4) : h;
    }

    /**
     * One page of items, chosen by the query's "show" (page size) and "page" (from 1):
     * {hasNext, list, next, show, total, hasPrev, prev, nextCount, prevCount}; next is null on the last page.
     */
    JsonObject page(List<? extends JsonElement> all, int defShow) {
        return page(all, defShow, 100);
    }

    /** The same, with at most maxShow items a page whatever the query asks. */
    JsonObject page(List<? extends JsonElement> all, int defShow, int maxShow) {
        int show = Math.max(1, Math.min(maxShow, qi("show", defShow)));
        int page = Math.max(1, qi("page", 1));
        int from = Math.min(all.size(), (page - 1) * show), to = Math.min(all.size(), from + show);
        JsonArray list = new JsonArray();
        for (JsonElement e : all.subList(from, to)) list.add(e);
        boolean hasNext = to < all.size(), hasPrev = page > 1;
        return o("hasNext", hasNext, "list", list, "next", hasNext ? self("page", String.valueOf(page + 1)) : null,
                "show", show, "total", all.size(), "hasPrev", hasPrev,
                "prev", hasPrev ? self("page", String.valueOf(page - 1)) : null,
                "nextCount", all.size() - to, "prevCount", from);
    }

    /** A JSON object from name/value pairs (values go through Gson; null values are left out). */
    static JsonObject o(Object... kv) {
        JsonObject o = new JsonObject();
        for (int i = 0; i < kv.length; i += 2) {
            Object v = kv[i + 1];
            if (v != null) o.add((String) kv[i], v instanceof JsonElement ? (JsonElement) v : GSON.toJsonTree(v));
        }
        return o;
    }

    static String esc(String s) {
        return s.replace("&", "&amp;").replace("<", "&lt;").replace(">", "&gt;").replace("\"", "&quot;");
    }

    static String enc(String s) {
        return URLEncoder.encode(s, StandardCharsets.UTF_8);
    }

    static String dec(String s) {
        return URLDecoder.decode(s, StandardCharsets.UTF_8);
    }
}
