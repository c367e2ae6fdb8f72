/*
 * Registers the login, signed-in user, profile, picture and control-centre routes on a StandIn,
 * reading and changing its shared state of users, tokens, one-time codes and avatars; part pulls
 * one named field out of a multipart/form-data body by splitting on its boundary.
 */
package stubs;

import java.nio.charset.StandardCharsets;

import static stubs.Http.esc;
import static stubs.Http.fail;
import static stubs.Http.o;

/** Login (page, code exchange), the signed-in user, their name and picture, and the control-centre page. */
final class AuthRoutes {
    static final String CALLBACK = "suprone://auth/callback";

    static void register(StandIn s) {
        // the login page signs in the seed user and sends the browser back to the app with a one-time code
        s.route("GET", "/auth/app/login", h -> {
            String link = CALLBACK + "?code=" + h.st.issueCode() + (h.q("state") == null ? "" : "&state=" + Http.enc(h.q("state")));
            h.ex.getResponseHeaders().set("Location", link);
            h.html(302, "Signed in", "<p>Signed in as " + esc(h.st.users.get(h.st.me).name) + ".</p><p><a href=\"" + esc(link)
                    + "\">Back to the app</a></p>");
        });
        s.route("GET", "/auth/app/callback", h -> {
            String token = h.st.exchange(h.q("code"));
            if (token == null) throw fail(400, "invalid_code", "Unknown or used login code");
            String uid = h.st.tokens.get(token);
            com.google.gson.JsonObject me = h.st.author(uid);
            me.addProperty("accountEmail", h.st.users.get(uid).email);
            h.ok(o("userToken", token, "state", h.q("state"), "me", me));
        });
        s.route("GET", "/api/v2/me", h -> h.ok(h.st.user(h.me())));
        s.route("POST", "/api/v2/me/profile", h -> {
            String name = h.q("name") == null ? "" : h.q("name").trim();
            if (name.isEmpty()) throw fail(400, "bad_name", "A name is required");
            h.st.users.get(h.me()).name = name;
            h.ok(h.st.user(h.me()));
        });
        // multipart upload, part "file": becomes the user's picture, served under /media/avatar/
        s.route("POST", "/api/v2/me/image", h -> {
            byte[] file = part(h.ex.getRequestHeaders().getFirst("Content-Type"), h.raw(), "file");
            if (file == null || file.length == 0) throw fail(400, "bad_file", "Expected a multipart part \"file\"");
            String key = h.me() + "-" + h.st.newId("");
            h.st.avatars.put(key, file);
            h.st.users.get(h.me()).image = State.BASE + "/media/avatar/" + key;
            h.ok(h.st.user(h.me()));
        });
        // control centre (WebView, Authorization: Bearer <token>)
        s.route("GET", "/page/me/m", h -> {
            if (!h.signedIn) {
                h.html(401, "Sign in", "<p>Sign in to open the control centre.</p>");
                return;
            }
            State.User u = h.st.users.get(h.uid);
            h.html(200, "Control centre", "<p>" + esc(u.name) + " (" + esc(u.email) + ")</p><ul>"
                    + "<li>Favourites: " + h.st.set(h.st.favorites, h.uid).size() + "</li>"
                    + "<li>Playlist: " + h.st.set(h.st.playlist, h.uid).size() + "</li>"
                    + "<li>Blocked users: " + h.st.set(h.st.blocked, h.uid).size() + "</li></ul>"
                    + "<p><a href=\"suprone://navigation/go/archive\">My archive</a></p>"
                    + "<p><a href=\"suprone://logout\">Log out</a></p>");
        });
    }

    /** The bytes of the named part of a multipart/form-data body, or null. */
    static byte[] part(String contentType, byte[] body, String name) {
        int b = contentType == null ? -1 : contentType.indexOf("boundary=");
        if (b < 0) return null;
        String boundary = contentType.substring(b + 9).replace("\"", "").split(";")[0].trim();
        String text = new String(body, StandardCharsets.ISO_8859_1);
        String delim = "--" + boundary;
        for (int at = text.indexOf(delim); at >= 0; ) {
            int next = text.indexOf("\r\n" + delim, at + delim.length());
            int headEnd = text.indexOf("\r\n\r\n", at);
            if (next < 0 || headEnd < 0 || headEnd > next) return null;
            String head = text.substring(at, headEnd);
            if (head.contains("name=\"" + name + "\"")) return text.substring(headEnd + 4, next).getBytes(StandardCharsets.ISO_8859_1);
            at = next + 2;
        }
        return null;
    }
}
