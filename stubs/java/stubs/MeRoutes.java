package stubs;

import com.google.gson.JsonElement;

import java.util.ArrayList;
import java.util.List;

import static stubs.Http.fail;
import static stubs.Http.o;

/** The user's likes, favourites (posts and programmes, and their lists) and block list. */
final class MeRoutes {
    static void register(StandIn s) {
        s.route("POST", "/api/v2/me/like/post/{id}", h -> like(h, true));
        s.route("DELETE", "/api/v2/me/like/post/{id}", h -> like(h, false));
        for (String kind : new String[]{"post", "campaign"}) {
            s.route("POST", "/api/v2/me/fav/" + kind + "/{id}", h -> fav(h, kind, true));
            s.route("DELETE", "/api/v2/me/fav/" + kind + "/{id}", h -> fav(h, kind, false));
        }
        // the favourites page: links to the two lists (fetched without a token, so they name the viewer)
        s.route("GET", "/api/v2/me/fav", h -> {
            String base = State.BASE + "/api/v2/fav/";
            h.ok(o("entries", o("campaigns", State.links(base + "campaigns?viewer=" + h.me(), "suprone://me/fav/campaigns", null),
                    "posts", State.links(base + "posts?viewer=" + h.me(), "suprone://me/fav/posts", null))));
        });
        // favourite programmes or posts, last added first
        s.route("GET", "/api/v2/fav/{kind}", h -> {
            if (h.uid == null) throw fail(401, "unauthorized", "A valid token or viewer is required");
            boolean camps = h.p("kind").equals("campaigns");
            if (!camps && !h.p("kind").equals("posts")) throw fail(404, "not_found", "No list " + h.p("kind"));
            List<JsonElement> list = new ArrayList<>();
            for (String id : h.st.set(h.st.favorites, h.uid)) {
                if (camps && h.st.campaigns.containsKey(id)) list.add(0, h.st.campaign(h.st.campaigns.get(id), h.uid, false));
                if (!camps && h.st.posts.containsKey(id)) list.add(0, h.st.post(h.st.posts.get(id), h.uid));
            }
            h.ok(h.page(list, 10));
        });
        s.route("GET", "/api/v2/me/blacklist", h -> {
            List<JsonElement> list = new ArrayList<>();
            for (String id : h.st.set(h.st.blocked, h.me())) {
                State.User u = h.st.users.get(id);
                list.add(o("id", u.id, "name", u.name, "image", State.img(u.image), "description", u.description, "type", "USER", "isBlock", true));
            }
            // the service hands out at most 5 blocked users a page, whatever show asks for
            h.ok(h.page(list, 100, 5));
        });
        s.route("POST", "/api/v2/me/blacklist/{auid}", h -> {
            State.User u = h.st.need(h.st.users, h.p("auid"), "user");
            if (u.id.equals(h.me())) throw fail(400, "self", "You cannot block yourself");
            h.st.set(h.st.blocked, h.me()).add(u.id);
            h.ok(o("blocked", true));
        });
        s.route("DELETE", "/api/v2/me/blacklist/{auid}", h -> h.ok(o("removed", h.st.set(h.st.blocked, h.me()).remove(h.p("auid")))));
    }

    static void like(Http h, boolean on) throws java.io.IOException {
        String id = h.st.need(h.st.posts, h.p("id"), "post").id;
        if (on) h.st.set(h.st.likes, id).add(h.me());
        else h.st.set(h.st.likes, id).remove(h.me());
        h.ok(h.st.favorite(id, h.uid));
    }

    static void fav(Http h, String kind, boolean on) throws java.io.IOException {
        String id = (kind.equals("post") ? h.st.need(h.st.posts, h.p("id"), kind).id : h.st.need(h.st.campaigns, h.p("id"), "programme").id);
        if (on) h.st.set(h.st.favorites, h.me()).add(id);
        else h.st.set(h.st.favorites, h.me()).remove(id);
        h.ok(h.st.favorite(id, h.uid));
    }
}
