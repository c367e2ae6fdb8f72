/*
 * The backend stand-in: a small HTTPS server that stands in for the media service's backend (its JSON API, login,
 * web pages and media files) for the app's tests and the start command. Every host the app names is mapped to one
 * loopback address by the build's hosts file; this server listens there on port 443 and serves every host alike
 * (next-page links keep the caller's host).
 * State lives in memory, seeded from stubs/seed.json; every answer is computed from that state and the request.
 * Nothing is ever paid unless a test calls markPaid.
 *
 * System properties: stubs.address (default 127.0.0.1), stubs.keystore (PKCS12, password "stubpass", alias "stub"),
 * stubs.seed (path of stubs/seed.json).
 */
package stubs;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpsConfigurator;
import com.sun.net.httpserver.HttpsServer;

import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.security.KeyStore;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Executors;
import java.util.function.Function;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import javax.net.ssl.KeyManagerFactory;
import javax.net.ssl.SSLContext;

public final class StandIn {
    /** One endpoint's work; throws Http.Fail to refuse. */
    interface Handler {
        void handle(Http h) throws Exception;
    }

    private static final class Route {
        final String method;
        final Pattern pattern;
        final Handler handler;

        Route(String method, Pattern pattern, Handler handler) {
            this.method = method;
            this.pattern = pattern;
            this.handler = handler;
        }
    }

    /** Where the running server's controls are kept for the whole JVM (Robolectric loads this class once per sandbox). */
    private static final String KEY = "stubs.control";
    private static StandIn running;

    private final List<Route> routes = new ArrayList<>();
    /** The running server's controls: this one's, or those of the server another class loader started. */
    private final Function<String, String> control;
    private String seedPath;
    private HttpsServer server;
    private volatile State state;
    private volatile boolean down;

    private StandIn(Function<String, String> control) {
        this.control = control != null ? control : this::command;
    }

    /** Starts the stand-in once per JVM (later calls return the running one). */
    @SuppressWarnings("unchecked")
    public static synchronized StandIn start() {
        Object control = System.getProperties().get(KEY);
        if (running != null && running.control == control) return running;
        if (control != null) return running = new StandIn((Function<String, String>) control);
        StandIn s = new StandIn(null);
        s.seedPath = System.getProperty("stubs.seed", "stubs/seed.json");
        s.state = State.load(s.seedPath);
        AuthRoutes.register(s);
        HomeRoutes.register(s);
        CampaignRoutes.register(s);
        ReplyRoutes.register(s);
        MeRoutes.register(s);
        MediaRoutes.register(s);
        SearchRoutes.register(s);
        PaymentRoutes.register(s);
        String address = System.getProperty("stubs.address", "127.0.0.1");
        try {
            char[] pass = "stubpass".toCharArray();
            KeyStore ks = KeyStore.getInstance("PKCS12");
            try (InputStream in = new FileInputStream(System.getProperty("stubs.keystore", "target/stubs/keystore.p12"))) {
                ks.load(in, pass);
            }
            KeyManagerFactory kmf = KeyManagerFactory.getInstance(KeyManagerFactory.getDefaultAlgorithm());
            kmf.init(ks, pass);
            SSLContext ssl = SSLContext.getInstance("TLS");
            ssl.init(kmf.getKeyManagers(), null, null);
            s.server = HttpsServer.create(new InetSocketAddress(address, 443), 0);
            s.server.setHttpsConfigurator(new HttpsConfigurator(ssl));
            s.server.setExecutor(Executors.newCachedThreadPool(r -> {
                Thread t = new Thread(r, "stand-in");
                t.setDaemon(true);
                return t;
            }));
            s.server.createContext("/", s::serve);
            // the server's dispatcher thread takes the daemon flag of the thread that starts it
            Thread starter = new Thread(s.server::start);
            starter.setDaemon(true);
            starter.start();
            starter.join();
        } catch (Exception e) {
            throw new IllegalStateException("stand-in could not listen on " + address + ":443: " + e, e);
        }
        System.getProperties().put(KEY, s.control);
        return running = s;
    }

    public static synchronized void stop() {
        Object control = System.getProperties().remove(KEY);
        if (control != null) ((Function<?, ?>) control).apply(null);
        running = null;
    }

    /** Back to the seed state: seed data only, no codes or tokens, nothing paid, not down. */
    public synchronized void reset() {
        control.apply("reset");
    }

    /** A fresh login code, as the login page issues. */
    public String issueCode() {
        return control.apply("code");
    }

    /** A valid token for the seed user (a code exchanged as the callback does). */
    public String login() {
        return control.apply("login");
    }

    /** Marks a programme (all its posts) or one post paid: the only way anything becomes paid. */
    public void markPaid(String campaignOrPostId) {
        control.apply("paid " + campaignOrPostId);
    }

    /** While down, every request answers 503. */
    public void setDown(boolean down) {
        control.apply(down ? "down" : "up");
    }

    /** The controls above, as plain strings so that other class loaders can call them; null stops the server. */
    private String command(String cmd) {
        if (cmd == null) {
            server.stop(0);
            return null;
        }
        State st = state;
        synchronized (st) {
            if (cmd.equals("reset")) {
                state = State.load(seedPath);
                down = false;
            } else if (cmd.equals("code")) {
                return st.issueCode();
            } else if (cmd.equals("login")) {
                return st.exchange(st.issueCode());
            } else if (cmd.startsWith("paid ")) {
                String id = cmd.substring(5);
                if (!st.campaigns.containsKey(id) && !st.posts.containsKey(id)) throw new IllegalArgumentException("no programme or post " + id);
                st.paid.add(id);
            } else {
                down = cmd.equals("down");
            }
            return null;
        }
    }

    void route(String method, String pattern, Handler handler) {
        String rx = pattern.replace(".", "\\.").replaceAll("\\{(\\w+)}", "(?<$1>[^/]+?)");
        routes.add(new Route(method, Pattern.compile(rx), handler));
    }

    private void serve(HttpExchange ex) {
        State st = state;
        try {
            if (down) throw Http.fail(503, "unavailable", "The service is down");
            String path = ex.getRequestURI().getPath();
            boolean pathKnown = false;
            for (Route r : routes) {
                Matcher m = r.pattern.matcher(path);
                if (!m.matches()) continue;
                pathKnown = true;
                if (!r.method.equals(ex.getRequestMethod())) continue;
                synchronized (st) {
                    Http h = new Http(ex, st, m);
                    if ((path.equals("/api/v2/me") || path.startsWith("/api/v2/me/")) && !h.signedIn)
                        throw Http.fail(401, "unauthorized", "A valid token is required");
                    r.handler.handle(h);
                }
                return;
            }
            throw pathKnown ? Http.fail(405, "method_not_allowed", ex.getRequestMethod() + " " + path)
                    : Http.fail(404, "not_found", "No endpoint " + path);
        } catch (Http.Fail f) {
            error(ex, f.code, f.key, f.getMessage());
        } catch (Exception e) {
            e.printStackTrace();
            error(ex, 500, "internal", String.valueOf(e));
        } finally {
            ex.close();
        }
    }

    private static void error(HttpExchange ex, int code, String key, String message) {
        byte[] b = Http.GSON.toJson(Http.o("error", Http.o("code", code, "key", key, "message", message))).getBytes(StandardCharsets.UTF_8);
        try {
            ex.getResponseHeaders().set("Content-Type", "application/json; charset=utf-8");
            ex.sendResponseHeaders(code, b.length);
            ex.getResponseBody().write(b);
        } catch (IOException e) {
            // the answer had already begun, or the caller left
        }
    }
}
