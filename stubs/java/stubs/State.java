package stubs;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.io.IOException;
import java.io.Reader;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.security.SecureRandom;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.stream.Collectors;

import static stubs.Http.o;

/**
 * The stand-in's data: read from stubs/seed.json (users, categories, programmes, posts, comments, ratings, home pages and
 * each user's favourites, likes, playlist, playback history and block list), then changed by requests. It also turns
 * records into the service's JSON shapes (Entity, User, Author, ReplyData) as seen by a given user.
 */
final class State {
    static final String BASE = "https://service.example";
    private static final SecureRandom RANDOM = new SecureRandom();

    static final class User { String id, name, email, image, description; }
    static final class Category { String key, name; }
    static final class Campaign { String id, title, owner, image, description, content, pinned; List<String> categories; double price; long published; }
    static final class Post { String id, campaign, type, contentType, title, description, content, image, media; List<String> medias; boolean free; long published; double duration; }
    static final class Comment { String id, post, parent, author, content; boolean isPrivate; long published; }
    static final class Rating { String id, campaign, author, content; float rating; long published; }
    static final class Section { String layout, title, more; List<String> items; }
    static final class Page { String title; List<Section> sections; }

    // from the seed
    String me;
    Map<String, User> users;
    List<Category> categories;
    Map<String, Campaign> campaigns;
    Map<String, Post> posts;
    Map<String, Comment> comments;
    List<Rating> ratings;
    List<Page> home;
    List<String> keywords;
    Map<String, LinkedHashSet<String>> favorites = new HashMap<>(), likes = new HashMap<>(), blocked = new HashMap<>(), playlist = new HashMap<>();
    Map<String, LinkedHashMap<String, Double>> history = new HashMap<>();
    // made by requests and tests
    final Set<String> paid = new HashSet<>();
    final Map<String, String> codes = new HashMap<>(), tokens = new HashMap<>();
    final Map<String, byte[]> avatars = new HashMap<>();
    final Map<String, Integer> searches = new HashMap<>();
    int seq = 1000;

    static State load(String seedPath) {
        try (Reader r = Files.newBufferedReader(Paths.get(seedPath), StandardCharsets.UTF_8)) {
            State s = Http.GSON.fromJson(r, State.class);
            s.users.forEach((id, u) -> u.id = id);
            s.campaigns.forEach((id, c) -> c.id = id);
            s.posts.forEach((id, p) -> p.id = id);
            s.comments.forEach((id, c) -> c.id = id);
            for (Rating x : s.ratings) x.id = "rt-" + x.campaign + "-" + x.author;
            return s;
        } catch (IOException e) {
            throw new IllegalStateException("stand-in seed " + seedPath + ": " + e, e);
        }
    }

    String newId(String prefix) {
        return prefix + (++seq);
    }

    static String random() {
        return Long.toHexString(RANDOM.nextLong() & Long.MAX_VALUE) + Long.toHexString(System.nanoTime());
    }

    /** A fresh one-time login code for the seed user. */
    String issueCode() {
        String code = random();
        codes.put(code, me);
        return code;
    }

    /** Trades a code issued by the login page for a token, once; null for a code never issued or already used. */
    String exchange(String code) {
        String uid = code == null ? null : codes.remove(code);
        if (uid == null) return null;
        String token = random() + random();
        tokens.put(token, uid);
        return token;
    }

    <T> T need(Map<String, T> map, String id, String what) {
        T t = id == null ? null : map.get(id);
        if (t == null) throw Http.fail(404, "not_found", "No " + what + " " + id);
        return t;
    }

    Set<String> set(Map<String, LinkedHashSet<String>> map, String key) {
        return key == null ? new LinkedHashSet<>() : map.computeIfAbsent(key, k -> new LinkedHashSet<>());
    }

    static String img(String name) {
        return name == null ? null : name.startsWith("https://") ? name : BASE + "/media/img/" + name + ".png";
    }

    boolean isPaid(Campaign c) {
        return c.price <= 0 || paid.contains(c.id);
    }

    boolean canAccess(Post p) {
        return p.free || paid.contains(p.id) || isPaid(campaigns.get(p.campaign));
    }

    /** Comments the viewer may see: not by someone they blocked; private ones only for their author and the host. */
    boolean visible(Comment c, String viewer) {
        if (set(blocked, viewer).contains(c.author)) return false;
        return !c.isPrivate || c.author.equals(viewer) || campaigns.get(posts.get(c.post).campaign).owner.equals(viewer);
    }

    List<Comment> thread(String postId, String parent, String viewer, boolean newestFirst) {
        Comparator<Comment> byTime = Comparator.comparingLong(c -> c.published);
        return comments.values().stream()
                .filter(c -> c.post.equals(postId) && (parent == null ? c.parent == null : parent.equals(c.parent)) && visible(c, viewer))
                .sorted(newestFirst ? byTime.reversed() : byTime).collect(Collectors.toList());
    }

    // ---- JSON shapes ----

    JsonObject user(String uid) {
        User u = users.get(uid);
        return o("id", u.id, "name", u.name, "accountEmail", u.email, "image", img(u.image), "description", u.description,
                "type", "USER", "permalinks", links(BASE + "/api/v2/me", "suprone://me", BASE + "/user/" + u.id));
    }

    JsonObject author(String uid) {
        User u = users.get(uid);
        return o("id", u.id, "name", u.name, "image", img(u.image), "avatar", img(u.image), "description", u.description,
                "type", "USER", "accountEmail", "");
    }

    static JsonObject links(String api, String app, String web) {
        return o("api", api, "app", app, "web", web);
    }

    JsonObject rating(Campaign c) {
        List<Rating> rs = ratings.stream().filter(r -> r.campaign.equals(c.id)).collect(Collectors.toList());
        double avg = rs.stream().mapToDouble(r -> r.rating).average().orElse(0);
        return o("avg", Math.round(avg * 10) / 10.0, "count", rs.size());
    }

    /** A programme as the small "campaign" object inside posts. */
    JsonObject campaignRef(Campaign c, String viewer) {
        return o("id", c.id, "title", c.title, "image", img(c.image), "description", c.description, "categories", c.categories,
                "author", author(c.owner), "permalinks", campaignLinks(c), "publishedTime", c.published, "type", "CAMPAIGN",
                "favorite", set(favorites, viewer).contains(c.id));
    }

    static JsonObject campaignLinks(Campaign c) {
        return links(BASE + "/api/v2/campaign/" + c.id, "suprone://campaign/" + c.id, BASE + "/campaign/" + c.id);
    }

    /** A programme as an Entity; full adds its description HTML, list links (entries) and pinned post. */
    JsonObject campaign(Campaign c, String viewer, boolean full) {
        JsonObject e = o("id", c.id, "type", "CAMPAIGN", "title", c.title, "description", c.description, "image", img(c.image),
                "categories", c.categories, "author", author(c.owner), "favorite", set(favorites, viewer).contains(c.id),
                "isBacker", c.price > 0 && paid.contains(c.id), "canAccess", true, "rating", rating(c),
                "likeCount", favorites.values().stream().filter(f -> f.contains(c.id)).count(),
                "publishedTime", c.published, "published", c.published, "permalinks", campaignLinks(c), "state", "PUBLISHED",
                "privateMode", "PUBLIC", "linkCode", c.id, "amt_onetime", (int) c.price, "allowOneTimeUnlock", c.price > 0,
                "cheapestAccessOpt", "", "access_settings", new JsonArray(), "tags", new JsonArray(), "childReplyList", new JsonArray());
        if (full) {
            String q = viewer == null ? "" : "?viewer=" + viewer;
            JsonObject entries = new JsonObject();
            for (String kind : new String[]{"posts", "audios", "videos", "ratings"})
                entries.add(kind, links(BASE + "/api/v2/campaign/" + c.id + "/" + kind + q, "suprone://campaign/" + c.id + "/" + kind,
                        BASE + "/campaign/" + c.id + "/" + kind));
            e.add("entries", entries);
            e.addProperty("content", c.content);
            if (c.pinned != null) {
                JsonObject pin = post(posts.get(c.pinned), viewer);
                pin.addProperty("isPinnedPost", true);
                e.add("pinnedPost", pin);
            }
        }
        return e;
    }

    /** A post, audio or video as an Entity; a locked one (canAccess false) keeps its content, files and media links back. */
    JsonObject post(Post p, String viewer) {
        Campaign c = campaigns.get(p.campaign);
        boolean open = canAccess(p);
        int replies = (int) comments.values().stream().filter(x -> x.post.equals(p.id) && visible(x, viewer)).count();
        String kind = p.type.equals("AUDIO") ? "audio" : p.type.equals("VIDEO") ? "video" : "post";
        JsonObject e = o("id", p.id, "type", p.type, "contentType", p.contentType, "title", p.title, "description", p.description,
                "content", open ? p.content : null, "image", img(p.image), "author", author(c.owner), "campaign", campaignRef(c, viewer),
                "categories", c.categories, "canAccess", open, "favorite", set(favorites, viewer).contains(p.id),
                "hasLiked", set(likes, p.id).contains(viewer), "likeCount", set(likes, p.id).size(), "replyCount", replies,
                "publishedTime", p.published, "published", p.published, "isPrivate", false, "editable", false, "deletable", false,
                "permalinks", links(BASE + "/api/v2/" + kind + "/" + p.id, "suprone://" + kind + "/" + p.id, BASE + "/" + kind + "/" + p.id),
                "addedToPlaylist", set(playlist, viewer).contains(p.id), "lastPlayEndSec", viewer == null ? 0.0 : history.getOrDefault(viewer, new LinkedHashMap<>()).getOrDefault(p.id, 0.0),
                "isBacker", c.price > 0 && paid.contains(c.id), "linkCode", p.id, "amt_onetime", (int) c.price,
                "allowOneTimeUnlock", c.price > 0, "arbitraryAmt", false, "cheapestAccessOpt", "", "access_settings", new JsonArray(),
                "mature", false, "privateMode", "PUBLIC", "state", "PUBLISHED", "tags", new JsonArray(), "rank", 0, "childReplyList", new JsonArray());
        if (p.type.equals("AUDIO"))
            e.add("audio", o("id", p.id, "hostType", "STAND_IN", "duration", p.duration, "url", open ? BASE + "/media/audio/" + p.media + ".wav" : null));
        if (p.type.equals("VIDEO")) {
            JsonArray sources = new JsonArray();
            for (String res : new String[]{"1080", "720", "480"})
                sources.add(o("resolution", "P" + res, "src", BASE + "/media/video/" + p.media + "-" + res + ".m3u8",
                        "type", "application/x-mpegURL", "size", 0, "length", (long) p.duration));
            e.add("video", o("id", p.id, "coverImage", img(p.image), "duration", (int) Math.ceil(p.duration), "encoded", true,
                    "hostType", "STAND_IN", "sources", open ? sources : null, "url", open ? BASE + "/media/video/" + p.media + ".m3u8" : ""));
        }
        if (open && p.medias != null) {
            JsonArray files = new JsonArray();
            for (String name : p.medias)
                files.add(o("id", name, "name", name + ".png", "type", "IMAGE", "url", img(name), "description", name,
                        "size", MediaRoutes.png(name).length));
            e.add("medias", files);
        }
        return e;
    }

    /** A post's or programme's flags for the viewer, as the service's Favorite. */
    JsonObject favorite(String id, String viewer) {
        return o("favorite", set(favorites, viewer).contains(id), "hasLiked", set(likes, id).contains(viewer),
                "likeCount", set(likes, id).size(), "addedToPlaylist", set(playlist, viewer).contains(id));
    }

    /** A comment (reply) as an Entity. */
    JsonObject comment(Comment c, String viewer) {
        boolean mine = c.author.equals(viewer);
        int replies = (int) comments.values().stream().filter(x -> c.id.equals(x.parent) && visible(x, viewer)).count();
        return o("id", c.id, "type", "COMMENT", "title", posts.get(c.post).title, "content", c.content, "isPrivate", c.isPrivate,
                "author", author(c.author), "publishedTime", c.published, "published", c.published, "replyCount", replies,
                "editable", mine, "deletable", mine, "canAccess", true, "likeCount", 0, "hasLiked", false, "favorite", false,
                "permalinks", links(BASE + "/api/v2/comment/" + c.id + "/comments", null, null), "childReplyList", new JsonArray());
    }

    /** A rating as ReplyData. */
    JsonObject ratingData(Rating r) {
        return o("id", r.id, "type", "RATING", "author", author(r.author), "content", r.content, "rating", r.rating,
                "publishedTime", r.published, "permalinks", links(BASE + "/api/v2/campaign/" + r.campaign + "/ratings", null, null));
    }

    /** A campaign or post id as an Entity. */
    JsonObject entity(String id, String viewer) {
        return campaigns.containsKey(id) ? campaign(campaigns.get(id), viewer, false) : post(need(posts, id, "post"), viewer);
    }

    /** Entities, most liked first, ranked 1, 2, 3... */
    List<JsonElement> ranked(List<JsonObject> entities) {
        List<JsonObject> sorted = new ArrayList<>(entities);
        sorted.sort(Comparator.comparingInt((JsonObject e) -> e.get("likeCount").getAsInt()).reversed());
        for (int i = 0; i < sorted.size(); i++) sorted.get(i).addProperty("rank", i + 1);
        return new ArrayList<>(sorted);
    }
}
