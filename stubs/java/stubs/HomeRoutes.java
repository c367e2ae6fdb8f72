package stubs;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;
import java.util.stream.Collectors;

import static stubs.Http.o;

/** The home pages, the category list and each category's page, and the signed-in user's feed. */
final class HomeRoutes {
    static void register(StandIn s) {
        s.route("GET", "/api/v2/home", h -> {
            JsonArray pages = new JsonArray();
            for (State.Page p : h.st.home) {
                JsonArray sections = new JsonArray();
                for (State.Section sec : p.sections) {
                    List<JsonObject> items = sec.items.stream().map(id -> h.st.entity(id, h.uid)).collect(Collectors.toList());
                    addSection(h.st, sections, sec.layout, sec.title, sec.layout.startsWith("RANKED") ? h.st.ranked(items) : items, sec.more);
                }
                pages.add(o("title", p.title, "sections", sections));
            }
            h.ok(o("pages", pages));
        });
        s.route("GET", "/api/v2/home/categories", h -> {
            JsonArray list = new JsonArray();
            // name is the key; message is what the menu row and the home title show
            for (State.Category c : h.st.categories) {
                list.add(o("name", c.key, "message", c.name, "endpoints", o("more", more(c.key))));
            }
            h.ok(o("list", list));
        });
        s.route("GET", "/api/v2/home/category/{key}", h -> {
            State.Category cat = h.st.categories.stream().filter(c -> c.key.equals(h.p("key"))).findFirst()
                    .orElseThrow(() -> Http.fail(404, "not_found", "No category " + h.p("key")));
            List<JsonObject> camps = h.st.campaigns.values().stream().filter(c -> c.categories.contains(cat.key))
                    .map(c -> h.st.campaign(c, h.uid, false)).collect(Collectors.toList());
            List<State.Post> posts = newest(h.st, p -> h.st.campaigns.get(p.campaign).categories.contains(cat.key));
            List<JsonObject> cards = posts.stream().limit(10).map(p -> h.st.post(p, h.uid)).collect(Collectors.toList());
            List<JsonObject> audios = posts.stream().filter(p -> p.type.equals("AUDIO")).map(p -> h.st.post(p, h.uid)).collect(Collectors.toList());
            JsonArray sections = new JsonArray();
            addSection(h.st, sections, "SLIDER_BANNER", "Featured in " + cat.name, camps, null);
            addSection(h.st, sections, "TILE", cat.name + " programmes", camps, cat.key);
            addSection(h.st, sections, "AUDIO_LIST", "Listen", audios, null);
            addSection(h.st, sections, "RANKED_AUDIO_LIST", "Most liked", h.st.ranked(audios), null);
            addSection(h.st, sections, "CARD_LIST", "Latest posts", cards, null);
            h.ok(o("pages", List.of(o("title", cat.name, "sections", sections))));
        });
        // posts of the programmes the user has bookmarked, newest first
        s.route("GET", "/api/v2/me/feeds", h -> {
            List<JsonElement> list = newest(h.st, p -> h.st.set(h.st.favorites, h.uid).contains(p.campaign)).stream()
                    .map(p -> h.st.post(p, h.uid)).collect(Collectors.toList());
            h.ok(h.page(list, 20));
        });
    }

    static JsonObject more(String key) {
        return State.links(State.BASE + "/api/v2/home/category/" + key, "suprone://category/" + key, State.BASE + "/category/" + key);
    }

    static void addSection(State st, JsonArray sections, String layout, String title, List<? extends JsonElement> items, String more) {
        if (items.isEmpty()) return;
        JsonArray entities = new JsonArray();
        items.forEach(entities::add);
        sections.add(o("layout", layout, "title", title, "entities", entities, "endpoints", o("more", more == null ? null : more(more))));
    }

    static List<State.Post> newest(State st, java.util.function.Predicate<State.Post> which) {
        List<State.Post> list = st.posts.values().stream().filter(which).collect(Collectors.toCollection(ArrayList::new));
        list.sort(Comparator.comparingLong((State.Post p) -> p.published).reversed());
        return list;
    }
}
