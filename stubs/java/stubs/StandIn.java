/*
 * The backend stand-in: a small HTTPS server that stands in for the media service's backend (its JSON API, login,
 * web pages and media files) for the app's tests and the start command. Every host the app names is mapped to one
 * loopback address by the build's hosts file; this server listens there on port 443 and ignores the Host header.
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
import java.security.KeyStore;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Executors;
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

    private static StandIn running;

    private final List<Route> routes = new ArrayList<>();
    private final String seedPath;
    private HttpsServer server;
    private volatile State state;
    private volatile boolean down;

    private StandIn(String seedPath) {
        this.seedPath = seedPath;
        this.state = State.load(seedPath);
        AuthRoutes.register(this);
        HomeRoutes.register(this);
        MediaRoutes.register(this);
    }

    /** Starts the stand-in once per JVM (later calls return the running one). */
    public static synchronized StandIn start() {
        if (running != null) return running;
        StandIn s = new StandIn(System.getProperty("stubs.seed", "stubs/seed.json"));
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
        running = s;
        return s;
    }

    public static synchronized void stop() {
        if (running == null) return;
        running.server.stop(0);
        running = null;
    }

    /** Back to the seed state: seed data only, no codes or tokens, nothing paid, not down. */
    public synchronized void reset() {
        state = State.load(seedPath);
        down = false;
    }

    /** A fresh login code, as the login page issues. */
    public String issueCode() {
        State st = state;
        synchronized (st) {
            return st.issueCode();
        }
    }

    /** A valid token for the seed user (a code exchanged as the callback does). */
    public String login() {
        State st = state;
        synchronized (st) {
            return st.exchange(st.issueCode());
        }
    }

    /** Marks a programme (all its posts) or one post paid: the only way anything becomes paid. */
    public void markPaid(String campaignOrPostId) {
        State st = state;
        synchronized (st) {
            if (!st.campaigns.containsKey(campaignOrPostId) && !st.posts.containsKey(campaignOrPostId))
                throw new IllegalArgumentException("no programme or post " + campaignOrPostId);
            st.paid.add(campaignOrPostId);
        }
    }

    /** While down, every request answers 503. */
    public void setDown(boolean down) {
        this.down = down;
    }

    void route(String method, String pattern, Handler handler) {
        String rx = pattern.replace(".", "\\.").replaceAll("\\{(\\w+)}", "(?<$1>[^/]+?)");
        routes.add(new Route(method, Pattern.compile(rx), handler));
    }

    private void serve(HttpExchange ex) throws IOException {
        State st = state;
        Http h = null;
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
                    h = new Http(ex, st, m);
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

    private static void error(HttpExchange ex, int code, String key, String message) throws IOException {
        byte[] b = Http.GSON.toJson(Http.o("error", Http.o("code", code, "key", key, "message", message))).getBytes("UTF-8");
        ex.getResponseHeaders().set("Content-Type", "application/json; charset=utf-8");
        ex.sendResponseHeaders(code, b.length);
        ex.getResponseBody().write(b);
    }
}
