package stubs;

import com.google.gson.JsonElement;

import java.util.List;
import java.util.stream.Collectors;

import static stubs.Http.fail;
import static stubs.Http.o;

/** Posts, audios and videos by id, and their comments (replies): paged lists, child replies, new, edit, delete. */
final class ReplyRoutes {
    static void register(StandIn s) {
        for (String kind : new String[]{"post", "audio", "video"})
            s.route("GET", "/api/v2/" + kind + "/{id}", h -> {
                State.Post p = h.st.need(h.st.posts, h.p("id"), kind);
                if (!kind.equals("post") && !p.type.equals(kind.toUpperCase())) throw fail(404, "not_found", "No " + kind + " " + p.id);
                h.ok(h.st.post(p, h.uid));
            });
        // top-level comments of a post; sort=DESC (newest first, the default) or ASC
        s.route("GET", "/api/v2/post/{id}/comments", h -> {
            State.Post p = h.st.need(h.st.posts, h.p("id"), "post");
            h.ok(h.page(list(h, p.id, null), 10));
        });
        s.route("GET", "/api/v2/comment/{id}/comments", h -> {
            State.Comment c = h.st.need(h.st.comments, h.p("id"), "comment");
            h.ok(h.page(list(h, c.post, c.id), 10));
        });
        s.route("POST", "/api/v2/me/comment/post/{id}", h -> {
            State.Post p = h.st.need(h.st.posts, h.p("id"), "post");
            h.ok(h.st.comment(add(h, p.id, null), h.uid));
        });
        s.route("POST", "/api/v2/me/comment/comment/{id}", h -> {
            State.Comment parent = h.st.need(h.st.comments, h.p("id"), "comment");
            h.ok(h.st.comment(add(h, parent.post, parent.id), h.uid));
        });
        s.route("PUT", "/api/v2/me/comment/{id}", h -> {
            State.Comment c = own(h);
            Say say = say(h);
            c.content = say.content;
            c.isPrivate = say.isPrivate;
            h.ok(h.st.comment(c, h.uid));
        });
        // deleting a comment deletes its replies (and theirs) too
        s.route("DELETE", "/api/v2/me/comment/{id}", h -> {
            java.util.Set<String> gone = new java.util.HashSet<>(List.of(own(h).id));
            while (h.st.comments.values().stream().filter(x -> gone.contains(x.parent)).map(x -> x.id).anyMatch(gone::add)) ;
            h.st.comments.keySet().removeAll(gone);
            h.ok(o("deleted", true));
        });
    }

    static final class Say { String content; boolean isPrivate; }

    static List<JsonElement> list(Http h, String postId, String parent) {
        boolean newestFirst = !"ASC".equalsIgnoreCase(h.q("sort"));
        return h.st.thread(postId, parent, h.uid, newestFirst).stream().map(c -> h.st.comment(c, h.uid)).collect(Collectors.toList());
    }

    static Say say(Http h) throws java.io.IOException {
        Say say = h.body(Say.class);
        if (say.content == null || say.content.trim().isEmpty()) throw fail(400, "empty_comment", "A comment needs some text");
        return say;
    }

    static State.Comment add(Http h, String postId, String parent) throws java.io.IOException {
        Say say = say(h);
        State.Comment c = new State.Comment();
        c.id = h.st.newId("r");
        c.post = postId;
        c.parent = parent;
        c.author = h.me();
        c.content = say.content;
        c.isPrivate = say.isPrivate;
        c.published = System.currentTimeMillis();
        h.st.comments.put(c.id, c);
        return c;
    }

    static State.Comment own(Http h) {
        State.Comment c = h.st.need(h.st.comments, h.p("id"), "comment");
        if (!c.author.equals(h.me())) throw fail(403, "not_yours", "Only the author may change this comment");
        return c;
    }
}
